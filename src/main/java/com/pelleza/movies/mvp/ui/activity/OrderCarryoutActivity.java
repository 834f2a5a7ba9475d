/*
 * Shows a pageable list of completed orders as OrderCarryoutBean rows, loaded through
 * OrderCarryoutPresenter.getOrderCarry. initData(Bundle) first calls the no-argument initData to
 * create the adapter and its click and refresh listeners, then attaches the adapter, wires
 * load-more and requests the first page. The presenter replies through showCarryouts, which
 * replaces the list, or appendCarryouts, which adds rows at the end, and hideLoading ends the
 * spinner. Row buttons open invoicing, order detail or evaluation screens, and a RefreshEvent
 * reloads the list.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.app.event.RefreshEvent;
import com.pelleza.movies.contract.CarryoutPagingView;
import com.pelleza.movies.adapter.OrderCarryoutInvoiceAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.OrderCarryoutPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

/**
 * 订单-已完成
 */
public class OrderCarryoutActivity extends BaseListActivity<OrderCarryoutPresenter> implements CarryoutPagingView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private OrderCarryoutInvoiceAdapter adapter;


    /**
     * 初始化列表加载更多
     */
    private void initLoadMore() {
        // Triggered on reaching the list end; only here is the request built with the flag false,
        // while first load, refresh and RefreshEvent use true.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getOrderCarry(ParamsBuilder.build(OrderCarryoutActivity.this, false));
            }
        });
        this.adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Keeps load-more from firing when the rows do not fill the screen.
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The item comes from the adapter's data at the tapped position, so it matches what was on
        // screen.
        OrderCarryoutBean item = adapter.getData().get(position);
        switch (view.getId()) {
            // Both invoice buttons share one action: they open InvoicingActivity with the row's
            // order number.
            case R.id.tv_apply_reset:
            case R.id.tv_apply_ticket:
                InvoicingActivity.start(this, item.getOrderNumber());
                break;
            case R.id.tv_ding_detail:
                // Evaluate 0 maps to detail mode 1 and evaluate 1 to mode 2; other values do
                // nothing.
                if (item.getEvaluate() == 0) {
                    DingDetailActivity.startWithOrder(this, 1, item);
                } else if (item.getEvaluate() == 1) {
                    DingDetailActivity.startWithOrder(this, 2, item);
                }
                break;
            case R.id.tv_ding_refund:
                //评价
                EvaluationActivity.startWithOrder(this, item);
                break;
            default:
                break;
        }
    }

    @Override
    public OrderCarryoutPresenter createPresenter() {
        return new OrderCarryoutPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        setTitle("已完成");
        // Creates the adapter, so it must precede setAdapter and initLoadMore, which would
        // otherwise receive null.
        initData();
        recyclerView.setAdapter(adapter);
        initLoadMore();
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }

    @Override
    public void appendCarryouts(List<OrderCarryoutBean> carryouts) {
        // Adds the page after the rows already shown, as opposed to showCarryouts, which discards
        // them.
        adapter.addData(carryouts);
    }

    @Override
    public void showCarryouts(List<OrderCarryoutBean> carryouts) {
        adapter.setList(carryouts);
    }

    @Override
    public void hideLoading() {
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
        adapter = new OrderCarryoutInvoiceAdapter();
        // Child clicks are delivered only for ids registered here; all four are handled in
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.tv_ding_detail, R.id.tv_ding_refund,R.id.tv_apply_reset,R.id.tv_apply_ticket);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.color_black_ffe5e5e5, 10).setNoShowDivider(0, 2));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs for each RefreshEvent while the activity is registered, which useEventBus returning
     * true allows, and reloads with the flag true.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }
}
