/*
 * Lists all services in a two-column grid with pull-to-refresh and load-more paging, and lets the
 * user open a service or start an order. Each load goes through PopularPresenter.allQuanTity. The
 * flag is true on first show and on pull-to-refresh and false from load-more, and the view then
 * receives showServices to replace the list or appendServices to extend it. Starting an order
 * first checks the stored account locally, then asks the presenter about the contract. showMessage
 * branches on the answer to either a signing dialog or PlaceOrderActivity.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.jess.arms.utils.ArmsUtils;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.adapter.ServiceAdapter;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.contract.ServiceListView;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.ServiceDetailBean;
import com.pelleza.movies.mvp.presenter.PopularPresenter;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;

import java.util.List;

/**
 * 全部服务
 */
public class PopularActivity extends BaseListActivity<PopularPresenter> implements ServiceListView {

    /**
     * Both views are assigned by the generated PopularActivity_ViewBinding and are only valid
     * between bind and unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ServiceAdapter adapter;

    @Override
    public PopularPresenter createPresenter() {
        return new PopularPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("全部服务");
        initData();
        recyclerView.setAdapter(adapter);
        initLoadMore();
        presenter.allQuanTity(ParamsBuilder.build(this, true));
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void appendServices(List<ServiceDetailBean> data) {
        adapter.addData(data);
    }

    @Override
    public void showChat(ChatBean chatBean) {
        ChatInfo chatInfo = new ChatInfo();
        // The chat target's id is the numeric id turned into a string, for example 42 becomes
        // "42".
        chatInfo.setType(1);
        chatInfo.setId("" + chatBean.id);
        chatInfo.setChatName(chatBean.nickName);
        Intent intent = new Intent(App.getInstance(), ServiceActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // The intent is started from the application context rather than an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String message, int serviceId, String serveName) {
        // A message of "0" means the user must first sign the platform ordering contract, so a
        // centered confirm dialog is shown. Any other value opens the order form for the chosen
        // service directly.
        if (message.equals("0")) {
            ConfimDialogFragment dialogFragment = new ConfimDialogFragment(this);
            dialogFragment.setTitle("签约提示");
            dialogFragment.setContentText("您需要和平台签约订服合同才能下单");
            dialogFragment.setCancelText("暂不签约");
            dialogFragment.setConfirmText("马上签约");
            dialogFragment.setClickListener(view -> onConfirmClick(view));
            dialogFragment.setPopupGravity(Gravity.CENTER);
            dialogFragment.showPopupWindow();
        } else {
            PlaceOrderActivity.start(this, serviceId, serveName);
        }
    }

    private void onConfirmClick(View view) {
        // Only the confirm button acts; the cancel button ("暂不签约") closes the dialog without a
        // request.
        if (view.getId()  == R.id.tv_confirm) {
            presenter.onLineUser(ParamsBuilder.build(this));
        }
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.allQuanTity(ParamsBuilder.build(this, true));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        // The activity itself is the refresh listener, so a pull gesture ends up in onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ServiceAdapter(this);
        // Child clicks are reported only for ids registered here. The create-order button must be
        // listed, or onCreateOrderClick never fires.
        adapter.addChildClickViewIds(R.id.tv_home_create_order);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            onCreateOrderClick(baseQuickAdapter, view, i);
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onItemClick(baseQuickAdapter, view, i);
        });
        // The 5 dp spacing is converted to pixels for this screen's density before it is handed to
        // the grid decoration.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(this, 5), true));
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(this, 2));
    }


    @Override
    public void showServices(List<ServiceDetailBean> data) {
        adapter.setList(data);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position comes from the adapter's own click callback, so it indexes the current data
        // list directly.
        ServiceDetailBean item = adapter.getData().get(position);
        ServiceDetailActivity.start(this, item.getId(), item.getServeName());
    }

    private void onCreateOrderClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ServiceDetailBean item = adapter.getData().get(position);
        // Only the create-order button is registered as a child click id, so other ids fall
        // through without effect.
        switch (view.getId()) {
            case R.id.tv_home_create_order:
                placeOrder(item.getId(), item.getServeName());
                break;
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    private void initLoadMore() {
        // Scrolling near the end requests the next page with the flag set to false, and the
        // results arrive through appendServices.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.allQuanTity(ParamsBuilder.build(PopularActivity.this, false));
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this set to false, load-more does not trigger when the first page is too short to
        // fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 下单
     */
    private void placeOrder(int id, String serveName) {
        // The order is only sent for userType 2 with authentication 2. For example, userType 2
        // with authentication 1 gets the "only after enterprise certification" snackbar, and
        // userType 1 gets the "not enterprise-certified" snackbar.
        MAccount account = App.getInstance().getAccount();
        if (account.getUserInfo().userType == 2 && account.getUserInfo().authentication == 2) {
            presenter.isContract(ParamsBuilder.build(this, id, serveName));
        } else if (account.getUserInfo().userType == 1) {
            ArmsUtils.snackbarText("您不是企业认证不可下单");
        } else {
            ArmsUtils.snackbarText("只有企业认证后才能下单");
        }

    }
}
