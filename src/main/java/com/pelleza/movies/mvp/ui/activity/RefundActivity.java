/*
 * Shows the user's refund records as a pull-to-refresh list that pages in more rows as the user
 * scrolls. initView first runs initData to create the adapter and wire the views, then attaches
 * the adapter, turns on load-more and asks the presenter for records with the flag true. The
 * presenter answers through the view callbacks: showCarryouts replaces the list, appendCarryouts
 * adds to it, and showLoading and hideLoading turn the refresh spinner on and off. A
 * pull-to-refresh or any SyncEvent on the event bus asks for records again with true, load-more
 * asks with false, and tapping a row opens the detail screen for that record.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.CarryoutRecordView;
import com.pelleza.movies.adapter.RefundAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.RefundPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class RefundActivity extends BaseListActivity<RefundPresenter> implements CarryoutRecordView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RefundAdapter adapter;

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("退款");
        // initData has to run first because it creates the adapter; without it setAdapter would
        // get null and setupLoadMore would throw on adapter.getLoadMoreModule().
        initData();
        recyclerView.setAdapter(adapter);
        setupLoadMore();
        // This first request is issued only after load-more is wired, so a later page call can
        // find its listener in place.
        presenter.getReFund(ParamsBuilder.build(this, true));
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showCarryouts(List<OrderCarryoutBean> carryouts) {
        // setList replaces everything the adapter holds, so a refresh drops the rows from earlier
        // pages instead of adding to them.
        this.adapter.setList(carryouts);
    }

    @Override
    public void appendCarryouts(List<OrderCarryoutBean> carryouts) {
        // addData appends after the rows already shown; it is the load-more path, so the positions
        // used in onItemClick keep running across pages.
        adapter.addData(carryouts);
    }

    @Override
    public void hideLoading() {
        Timber.tag("dev").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRefresh() {
        presenter.getReFund(ParamsBuilder.build(this, true));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    private void setupLoadMore() {
        // 设置加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(
                () -> presenter.getReFund(ParamsBuilder.build(
                        this, false)));
        // With auto load-more on, the listener fires by itself once the user scrolls to the end of
        // the list.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // A first page too short to fill the screen does not trigger a load-more request on its
        // own.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // position indexes adapter.getData().
        ReFundDetailActivity.start(this, adapter.getData().get(position));
    }

    @Override
    public void initData() {
        // The activity itself is the refresh listener, so a pull gesture lands in onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        //适配器设置
        adapter = new RefundAdapter();
        adapter.setOnItemClickListener((quickAdapter, v, pos) -> onItemClick(quickAdapter, v, pos));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.color_black_ffe5e5e5, 10)
                .setNoShowDivider(0, 2));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * useEventBus returning true is what registers this subscriber; each SyncEvent reloads with
     * the same flag as a pull-to-refresh.
     */
    @Subscribe
    public void setRefreshEvent(SyncEvent event) {
        presenter.getReFund(ParamsBuilder.build(
                this, true));
    }
}
