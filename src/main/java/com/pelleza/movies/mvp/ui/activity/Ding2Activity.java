/*
 * Shows a pull-to-refresh, self-paging list of orders and lets the user open an order's detail
 * screen or cancel the order after a confirm dialog. The integer "status" extra is read once in
 * initView and sent unchanged with every list request. The presenter's results arrive through
 * showCarryouts, which replaces the rows, and appendCarryouts, which adds a page; removeOrder
 * drops a single row. A full reload can come from the first load, the swipe gesture or a
 * SyncEvent, and each passes true to ParamsBuilder, while the load-more listener sends the same
 * request with false.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.contract.CarryoutDetailView;
import com.pelleza.movies.adapter.OrderCarryoutAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.Ding2Presenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

/**
 * 正在进行订单
 */
public class Ding2Activity extends BaseListActivity<Ding2Presenter> implements CarryoutDetailView {

    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OrderCarryoutAdapter adapter;

    /**
     * Status filter from the launching Intent, 0 when the extra is absent; a value of 1 hides rl2
     * and any other value shows it.
     */
    private int status = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ding_list;
    }

    @Override
    public Ding2Presenter createPresenter() {
        return new Ding2Presenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("正在进行");
        Intent intent = getIntent();
        this.status = intent.getIntExtra("status", 0);
        rl2.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        // initData must run before setAdapter and initLoadMore because it creates the adapter they
        // use; if it ran after them, both would get null.
        initData();
        recyclerView.setAdapter(adapter);
        initLoadMore();
        // The first load passes true, as onRefresh and the SyncEvent handler do; only load-more
        // passes false.
        presenter.getDing(ParamsBuilder.build(this, true, status));
    }

    @Override
    public void appendCarryouts(List<OrderCarryoutBean> newsBeans) {
        adapter.addData(newsBeans);
    }

    @Override
    public void hideLoading() {
        Timber.tag("dev").i(" hideLoading ");
        // Stops the swipe spinner, whichever of the three reload sources started the request.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.getDing(ParamsBuilder.build(this, true, status));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Subscribe
    public void refresh(SyncEvent event) {
        // Any SyncEvent, whatever it carries, triggers a full reload with the current status.
        presenter.getDing(ParamsBuilder.build(this, true, status));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OrderCarryoutAdapter();
        // Only these two child views report taps to onItemChildClick; taps elsewhere on a row do
        // nothing here.
        adapter.addChildClickViewIds(R.id.tv_ding_detail, R.id.tv_ding_refund);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.color_black_ffe5e5e5, 10)
                .setNoShowDivider(0, 2));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        OrderCarryoutBean item = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_ding_detail:
                // The detail screen is always opened with status 0, whatever status this list
                // uses; DingDetailActivity treats an order bean at status 0 as the case where
                // steps can be confirmed.
                DingDetailActivity.startWithOrder(this, 0, item);
                break;
            case R.id.tv_ding_refund:
                ConfimDialogFragment fragment = new ConfimDialogFragment(this);
                fragment.setTitle("提示");
                fragment.setContentText("您确定取消订单吗？");
                fragment.setCancelText("取消");
                fragment.setConfirmText("确定");
                // item and position are captured at tap time; the dialog reports clicks on both of
                // its buttons, and onRefundConfirm filters them.
                fragment.setClickListener(v -> this.onRefundConfirm(item, position, v));
                fragment.setPopupGravity(Gravity.CENTER);
                fragment.showPopupWindow();
                break;
        }
    }

    private void onRefundConfirm(OrderCarryoutBean item, int position, View v) {
        switch (v.getId()) {
            // Only the confirm button sends the cancel request, carrying the order number and the
            // row position; the cancel button falls through and does nothing.
            case R.id.tv_confirm:
                presenter.orderRefund(ParamsBuilder.build(this, item.getOrderNumber(), position));
                break;
        }
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getDing(ParamsBuilder.build(Ding2Activity.this, false, status));
            }
        });
        // Pages load automatically when the list is scrolled to its end, but not when the loaded
        // rows do not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    public void showCarryouts(List<OrderCarryoutBean> data) {
        // setList replaces every row and is the full-reload path; appendCarryouts adds rows after
        // the existing ones.
        adapter.setList(data);
    }

    @Override
    public void removeOrder(int position) {
        adapter.removeAt(position);
    }
}
