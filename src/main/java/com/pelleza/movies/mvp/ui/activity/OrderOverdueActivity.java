package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import c.b.a.c.a.f.f_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.contract.CarryoutListView;
import com.pelleza.movies.adapter.OverdueOrderAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.OrderOverduePresenter;

import java.util.List;

/**
 * Paged list of overdue orders. First load and pull-to-refresh pass true, and load-more passes
 * false.
 */
public class OrderOverdueActivity extends BaseListActivity<OrderOverduePresenter> implements CarryoutListView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OverdueOrderAdapter adapter;

    private void initLoadMore() {
        adapter.B().y(new f_2() {
            @Override
            public void a() {
                // Load-more requests pass false. Results arrive through appendCarryouts, not
                // showCarryouts.
                mPresenter.getOrderCarry(ParamsBuilder.obtain(OrderOverdueActivity.this, new Object[]{false}));
            }
        });
        adapter.B().v(true);
        adapter.B().x(false);
    }

    private void onItemChildClick(c.b.a.c.a.b_2 adapter, View view, int position) {
        // Reads from the field, not the lambda parameter of the same name, so the row always comes
        // from this screen's adapter.
        OrderCarryoutBean item = this.adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.tv_ding_detail:
                // Passes mode 3 together with the whole order item rather than only its number.
                DingDetailActivity.startWithOrder(this, 3, item);
                break;
        }
    }

    @Override
    public OrderOverduePresenter createPresenter() {
        return new OrderOverduePresenter(c.h.a.d.a_2.h(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("逾期未交");
        // initList creates the adapter, so it must come before setAdapter and initLoadMore. Either
        // would otherwise hit a null adapter.
        initList();
        recyclerView.setAdapter(adapter);
        initLoadMore();

        mPresenter.getOrderCarry(ParamsBuilder.obtain(this, new Object[]{true}));
    }

    @Override
    public void showCarryouts(List<OrderCarryoutBean> carryoutBeans) {
        adapter.e(carryoutBeans);
    }

    @Override
    public void appendCarryouts(List<OrderCarryoutBean> carryoutBeans) {
        adapter.V(carryoutBeans);
    }

    @Override
    public void hideLoading() {
        l.a.a_2.b("wlx").b(" hideLoading ");
        // Also stops the pull-to-refresh spinner, so it ends after any request, whichever call
        // started it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.getOrderCarry(ParamsBuilder.obtain(this, new Object[]{true}));
    }

    @Override
    public c.b.a.c.a.b_2 getAdapter() {
        return adapter;
    }

    @Override
    public void initList() {
        // The activity itself is the refresh listener, and onRefresh reloads with true.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OverdueOrderAdapter();
        adapter.c(R.id.tv_ding_detail);
        adapter.X((adapter, view, position) ->
        {
            onItemChildClick(adapter, view, position);
        });

        recyclerView.addItemDecoration(new SpacesItemDecoration(this)
                .setParam(R.color.color_black_ffe5e5e5, 10)
                .setNoShowDivider(0, 2));

        c.h.a.d.a_2.a(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }
}
