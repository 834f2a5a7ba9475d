/*
 * Lists orders awaiting confirmation, loaded page by page through
 * OrderConfirmPresenter.getOrderConfirm, and lets the user cancel an order or open its detail.
 * initData(Bundle) creates the adapter through the no-argument initData before attaching it,
 * wiring load-more and requesting the first page. The presenter replies through showOrders,
 * appendOrders, removeOrder, showMessage and the loading callbacks. Cancelling goes through a
 * confirmation dialog whose confirm button calls orderRefund with the order number and row
 * position. A CloseEvent finishes the activity, and a RefreshEvent reloads the list.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.utils.Preconditions;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.app.event.CloseEvent;
import com.pelleza.movies.app.event.RefreshEvent;
import com.pelleza.movies.contract.OrderListView;
import com.pelleza.movies.adapter.OrderConfirmAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.OrderConfirmPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

/**
 * 待确认
 */
public class OrderConfirmActivity extends BaseListActivity<OrderConfirmPresenter> implements OrderListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private OrderConfirmAdapter adapter;

    /**
     * 初始化列表加载更多
     */
    private void initLoadMore() {
        // Runs when the user scrolls to the list end and is the only request here built with the
        // flag false.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getOrderConfirm(ParamsBuilder.build(OrderConfirmActivity.this, false));
            }
        });
        this.adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more stays off while the rows do not fill the screen.
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter shadows the field, so the item is read from the field's data.
        OrderCarryoutBean item = this.adapter.getData().get(position);
        switch (view.getId()) {
            // The cancel button does not call the presenter directly; it only shows a dialog, and
            // the request is sent from confirmRefund.
            case R.id.tv_cancel_order:      //取消订单
                ConfimDialogFragment dialogFragment = new ConfimDialogFragment(this);
                dialogFragment.setTitle("提示");
                dialogFragment.setContentText("您确定取消订单吗？");
                dialogFragment.setCancelText("取消");
                dialogFragment.setConfirmText("确定");
                // The item and position are captured now, so the request targets the row that was
                // tapped even if the user waits before answering.
                dialogFragment.setClickListener(view1 -> confirmRefund(item, position, view1));
                dialogFragment.setPopupGravity(Gravity.CENTER);
                dialogFragment.showPopupWindow();
                break;
            case R.id.tv_order_detail:
                // Order detail is opened by order number alone, not by passing the whole item.
                OrderDingActivity.launch(this, item.getOrderNumber());
                break;
            default:
                break;
        }
    }

    /**
     * Receives the dialog view that was clicked; only tv_confirm sends the request, so any other
     * button, such as cancel, does nothing.
     */
    private void confirmRefund(OrderCarryoutBean item, int position, View view1) {
        switch (view1.getId()) {
            case R.id.tv_confirm:
                // The row position goes into the params next to the order number, matching the
                // index removeOrder expects.
                presenter.orderRefund(ParamsBuilder.build(this, item.getOrderNumber(), position));
                break;
        }
    }

    @Override
    public OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(final String string) {
        // Throws on a null message instead of passing it to the snackbar.
        Preconditions.checkNotNull(string);
        ArmsUtils.snackbarText(string);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        setTitle("待确认");
        // Builds the adapter, so it has to run before setAdapter and initLoadMore use it.
        initData();
        recyclerView.setAdapter(adapter);
        initLoadMore();
        presenter.getOrderConfirm(ParamsBuilder.build(this, true));
    }

    @Override
    public void showLoading() {
        // Shows the spinner for any request, not only for pull-to-refresh.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void appendOrders(List<OrderCarryoutBean> orders) {
        adapter.addData(orders);
    }

    @Override
    public void removeOrder(int position) {
        // Drops the row at that index, which shifts every later row up by one.
        adapter.removeAt(position);
    }

    @Override
    public void hideLoading() {
        Timber.tag("wlx").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        presenter.getOrderConfirm(ParamsBuilder.build(this, true));
    }

    @Override
    public void showOrders(List<OrderCarryoutBean> orders) {
        adapter.setList(orders);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OrderConfirmAdapter();
        // The lambda's adapter parameter is not the field; onItemChildClick reads rows from the
        // field.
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
     * Any posted CloseEvent finishes this screen, whatever its contents.
     */
    @Subscribe
    public void setCloseEvent(CloseEvent event) {
        finish();
    }

    /**
     * 刷新订单
     */
    @Subscribe
    public void setRefreshEvent(RefreshEvent event) {
        presenter.getOrderConfirm(ParamsBuilder.build(this, true));
    }
}
