/*
 * Lists all work orders in a two-column grid with pull-to-refresh and automatic load-more.
 * initView builds the adapter and list setup in initData, attaches the adapter, enables load-more
 * and requests the orders. showWorks replaces the list and appendWorks adds to its end. Tapping an
 * item opens WorkDetailActivity for that order's number.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.contract.WorkListView;
import com.pelleza.movies.adapter.WorkOrderAdapter;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;
import com.pelleza.movies.mvp.presenter.WorkOrderPresenter;

import java.util.List;

public class WorkOrderActivity extends BaseListActivity<WorkOrderPresenter> implements WorkListView {
    private WorkOrderAdapter orderAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private void initRefreshListener() {
        this.orderAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false, while the initial load and pull-to-refresh pass true.
                WorkOrderActivity.this.presenter.allOrder(ParamsBuilder.build(WorkOrderActivity.this, false));
            }
        });
        this.orderAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded items do not fill the screen.
        this.orderAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The position indexes the adapter's current data.
        WorkDetailActivity.start(this, this.orderAdapter.getData().get(i).getOrderNumber());
    }

    @Override
    public WorkOrderPresenter createPresenter() {
        return new WorkOrderPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle("所有工单");
        // initData must run before setAdapter and initRefreshListener because it creates
        // orderAdapter; called earlier, both would see null.
        initData();
        this.recyclerView.setAdapter(this.orderAdapter);
        initRefreshListener();
        this.presenter.allOrder(ParamsBuilder.build(this, true));
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_common_list;
    }

    @Override
    public void showLoading() {
        // The swipe layout's spinner serves as the loading indicator.
        this.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void appendWorks(List<WorkDetailBean> list) {
        this.orderAdapter.addData(list);
    }

    @Override
    public void showWorks(List<WorkDetailBean> list) {
        // setList replaces the current data, whereas appendWorks adds after it.
        this.orderAdapter.setList(list);
    }

    @Override
    public void hideLoading() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return this.orderAdapter;
    }

    @Override
    public void initData() {
        // This activity handles pull-to-refresh through its own onRefresh.
        this.swipeRefreshLayout.setOnRefreshListener(this);
        WorkOrderAdapter workOrderAdapter = new WorkOrderAdapter();
        this.orderAdapter = workOrderAdapter;
        workOrderAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Converts 5 dp of grid spacing to pixels for this screen's density.
        this.recyclerView.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 5.0f), true));
        // Two columns per row.
        ArmsUtils.configRecyclerView(this.recyclerView, new GridLayoutManager(this, 2));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the initial request.
        this.presenter.allOrder(ParamsBuilder.build(this, true));
    }
}
