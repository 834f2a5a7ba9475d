/*
 * Lists overdue orders page by page. initData(Bundle) builds the adapter and list, then requests
 * the first page; pull-to-refresh calls onRefresh, and scrolling to the end calls the load-more
 * listener, and both go through presenter.getOrderCarry. Answers come back through showCarryouts,
 * which replaces the rows, or appendCarryouts, which adds to them, while hideLoading stops the
 * refresh spinner. The detail button on a row opens the detail screen for that order.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.contract.CarryoutListView;
import com.pelleza.movies.adapter.OverdueOrderAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.OrderOverduePresenter;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class OrderOverdueActivity extends BaseListActivity<OrderOverduePresenter> implements CarryoutListView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OverdueOrderAdapter adapter;

    private void initLoadMore() {
        // Load-more asks with false, while the first load and refresh ask with true.
        // setEnableLoadMoreIfNotFullPage(false) keeps a first page too short to fill the screen
        // from triggering another request at once.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getOrderCarry(ParamsBuilder.build(OrderOverdueActivity.this, false));
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * tv_ding_detail is the only registered clickable child, so it is the only case; position
     * indexes the adapter's current data.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderCarryoutBean item = this.adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.tv_ding_detail:
                DingDetailActivity.startWithOrder(this, 3, item);
                break;
        }
    }

    @Override
    public OrderOverduePresenter createPresenter() {
        return new OrderOverduePresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("逾期未交");
        // Creates the adapter, so it must come before setAdapter and initLoadMore, which would
        // otherwise see null.
        initData();
        recyclerView.setAdapter(adapter);
        initLoadMore();

        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }

    @Override
    public void appendCarryouts(List<OrderCarryoutBean> carryoutBeans) {
        adapter.addData(carryoutBeans);
    }

    @Override
    public void showCarryouts(List<OrderCarryoutBean> carryoutBeans) {
        adapter.setList(carryoutBeans);
    }

    @Override
    public void hideLoading() {
        // Turning the spinner off here covers replies to both refresh and load-more requests.
        Timber.tag("wlx").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OverdueOrderAdapter();
        adapter.addChildClickViewIds(R.id.tv_ding_detail);
        adapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            onItemChildClick(adapter, view, position);
        });

        recyclerView.addItemDecoration(new SpacesItemDecoration(this)
                .setParam(R.color.color_black_ffe5e5e5, 10)
                .setNoShowDivider(0, 2));

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }
}
