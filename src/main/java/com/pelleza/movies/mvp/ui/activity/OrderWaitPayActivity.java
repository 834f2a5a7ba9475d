/*
 * Lists orders awaiting payment page by page. Pages load through presenter.getOrderCarry, with
 * true for the first page and refresh and false for load-more; showCarryouts replaces the rows and
 * appendCarryouts extends them. Each row's pay, detail and cancel buttons lead to a payment
 * screen, the order detail screen, or a confirm dialog whose confirm sends a cancel request
 * carrying the row position, and removeOrder drops a row by position. A ClearEvent on the event
 * bus reloads the first page.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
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
import com.pelleza.movies.app.event.ClearEvent;
import com.pelleza.movies.contract.CarryoutPageView;
import com.pelleza.movies.adapter.OrderPaymentAdapter;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.OrderWaitPayPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class OrderWaitPayActivity extends BaseListActivity<OrderWaitPayPresenter> implements CarryoutPageView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private OrderPaymentAdapter adapter;

    /**
     * Same paging rule as the first load: false asks for the next page, and a first page shorter
     * than the screen does not trigger load-more by itself.
     */
    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getOrderCarry(ParamsBuilder.build(OrderWaitPayActivity.this, false));
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderCarryoutBean item = this.adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.tv_ding_pay:
                // Payment mode 1 opens ConfirmOrderActivity with 1 and the order number, and mode
                // 2 opens UploadCertificateActivity with the whole row; other modes do nothing.
                if (item.getModePayment() == 1) {
                    ConfirmOrderActivity.start(this, 1, item.getOrderNumber());
                } else if (item.getModePayment() == 2) {
                    UploadCertificateActivity.start(this,item);
                }
                break;
            case R.id.tv_ding_detail:
                OrderDetailActivtity.start(this, 1,item.getOrderNumber());
                break;
            case R.id.tv_ding_refund:
                // The row and its position are captured now, so a confirmed cancel targets the row
                // as it was when the button was pressed.
                ConfimDialogFragment dialogFragment = new ConfimDialogFragment(this);
                dialogFragment.setTitle("提示");
                dialogFragment.setContentText("您确定取消订单吗？");
                dialogFragment.setCancelText("取消");
                dialogFragment.setConfirmText("确定");
                dialogFragment.setClickListener(contentView -> {
                    confirmCancelOrder(item,position,contentView);
                });

                dialogFragment.setPopupGravity(Gravity.CENTER);
                dialogFragment.showPopupWindow();
                break;
        }
    }

    private void confirmCancelOrder(OrderCarryoutBean carryoutBean,int position,View view) {
        // The dialog's listener also receives its other buttons, and only the confirm id sends the
        // cancel request, built from the order id and the row position.
        if(view.getId()==R.id.tv_confirm){
            presenter.cancelOrder(ParamsBuilder.build(this, carryoutBean.getId(), position));
        }
    }

    @Override
    public OrderWaitPayPresenter createPresenter() {
        return new OrderWaitPayPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("待支付");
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
    public void removeOrder(int position) {
        adapter.removeAt(position);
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

    @Subscribe
    public void payResult(ClearEvent clearEvent){
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OrderPaymentAdapter();
        adapter.addChildClickViewIds(R.id.tv_ding_detail, R.id.tv_ding_refund, R.id.tv_ding_pay);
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
