/*
 * Builds the home screen: a two-column grid of mixed items headed by a picture banner, filled by
 * presenter callbacks and refreshed by swipe. initView must call initAdapter first, because that
 * creates both the adapter and the banner header that the later lines attach. Taps are routed by
 * each item's type to other screens. Ordering runs as a chain: placeOrder checks the stored
 * account, the presenter's contract check answers through showMessage, and that either opens the
 * order page or offers a signing dialog whose confirm button asks the presenter for an online
 * user, which arrives in showChat and opens a chat.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.adapter.BannerPictureAdapter;
import com.pelleza.movies.adapter.HomeMerAdapter;
import com.pelleza.movies.app.base.BaseListFragment;
import com.pelleza.movies.contract.HomeView;
import com.pelleza.movies.mvp.model.entity.BannerBean;
import com.pelleza.movies.mvp.model.entity.ChatBean;
import com.pelleza.movies.mvp.model.entity.HomeMerBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.presenter.HomePresenter;
import com.pelleza.movies.mvp.ui.activity.PlaceOrderActivity;
import com.pelleza.movies.mvp.ui.activity.PopularActivity;
import com.pelleza.movies.mvp.ui.activity.ServiceDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WorkDetailActivity;
import com.pelleza.movies.mvp.ui.activity.WorkOrderActivity;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

public class HomeFragment extends BaseListFragment<HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by HomeFragment_ViewBinding and set back to null when the binding is unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null until initAdapter runs, so getAdapter returns null before initView.
     */
    private HomeMerAdapter adapter;

    /**
     * Inflated in initAdapter and used as the adapter header, so the banner scrolls with the list
     * above the grid items.
     */
    private View headerView;
    private Banner banner;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both requests start together and answer separately, through showMerchants for the list
        // and showBanners for the banner.
        presenter.getHome(ParamsBuilder.build(this, true));
        presenter.homeBanner(ParamsBuilder.build(this));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();

        recyclerView.setAdapter(adapter);

        // Uses the header that initAdapter inflated, so this line must stay after initAdapter.
        adapter.setHeaderView(headerView);

    }

    public void initAdapter() {
        adapter = new HomeMerAdapter(requireContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // item types 1 and 4 span the full row
                if (viewType == 1 || viewType == 4) {
                    // With the 2-column manager set below, a span of 2 fills a whole row, while
                    // other types take 1 cell each, so two of them sit side by side.
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        // Inflated with no parent; the adapter adds it to the list when setHeaderView is called.
        headerView = getLayoutInflater().inflate(R.layout.head_banner, null);
        banner = headerView.findViewById(R.id.home_banner);

        // Only this child id is registered, so the child-click listener fires only for the
        // create-order button.
        adapter.addChildClickViewIds(R.id.tv_home_create_order);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCreateOrderClick(adapter, view, position);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });


        // Uses a 12dp gap converted to pixels; setStartFrom(1) starts the spacing after position
        // 0, which is where the header sits.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(ArmsUtils.dip2px(requireContext(), 12.0F), true).
                setStartFrom(1));

        // The span count of 2 here is what the span lookup above relies on.
        ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(requireContext(), 2));
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the fragment's adapter field, not the lambda parameter; both refer to the
        // same adapter.
        HomeMerBean homeMerBean = this.adapter.getData().get(position);
        // Types not listed here ignore the tap. Type 3 needs a work-order bean and type 2 needs a
        // home bean; the other cases read neither.
        switch (homeMerBean.getItemType()) {
            case 1:
                ArmsUtils.startActivity(PopularActivity.class);
                break;
            case 3:
                WorkDetailActivity.start(requireContext(), homeMerBean.getWorkOrderBean().getOrderNumber());
                break;
            case 4:
                ArmsUtils.startActivity(WorkOrderActivity.class);
                break;
            case 2:
                ServiceDetailActivity.start(requireContext(), homeMerBean.getHomeBean().getId(),
                        homeMerBean.getHomeBean().getServeName());
                break;
        }
    }

    private void onCreateOrderClick(BaseQuickAdapter adapter, View view, int position) {
        HomeMerBean homeMerBean = this.adapter.getData().get(position);
        if (view.getId() == R.id.tv_home_create_order) {
            placeOrder(homeMerBean.getHomeBean().getId(), homeMerBean.getHomeBean().getServeName());

        }
    }

    @Override
    public void showMerchants(List<HomeMerBean> receipts) {
        // setList replaces the whole data set, so the first load and each swipe refresh both show
        // only the latest result.
        adapter.setList(receipts);
    }

    @Override
    public void showBanners(List<BannerBean> data) {
        // Each slide stays for 4000 ms and the move between slides takes 1500 ms.
        banner.setAdapter(new BannerPictureAdapter(context, data))
                .setIndicator(new RectangleIndicator(requireContext()))
                .setLoopTime(4000L)
                .setScrollTime(1500)
                .start();
    }

    private void placeOrder(int serveId, String serveName) {
        MAccount account = App.getInstance().getAccount();
        // Only userType 2 with authentication 2 reaches the contract check. userType 1 gets one
        // refusal message, and any other combination, such as userType 2 without authentication 2,
        // gets the other.
        if (account.getUserInfo().userType == 2 && account.getUserInfo().authentication == 2) {
            // serveId and serveName go along with the request so that showMessage gets them back
            // and can open the order page.
            presenter.isContract(ParamsBuilder.build(this, serveId, serveName));
        } else if (account.getUserInfo().userType == 1) {
            ArmsUtils.snackbarText("您不是企业认证不可下单");
        } else {
            ArmsUtils.snackbarText("只有企业认证后才能下单");
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(ArmsUtils.obtainAppComponentFromContext(requireContext()));
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @Override
    public void onRefresh() {
        presenter.getHome(ParamsBuilder.build(this, true));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts the auto-play that onStop paused, so the banner only turns while the fragment
        // is started.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void showMessage(String isContract, int serveId, String serveName) {
        // Only the exact value "0" shows the signing dialog; any other value opens the order page
        // straight away.
        if (isContract.equals("0")) {
            ConfimDialogFragment confimDialogFragment = new ConfimDialogFragment(activity);
            confimDialogFragment.setTitle("签约提示");
            confimDialogFragment.setContentText("您需要和平台签约订服合同才能下单");
            confimDialogFragment.setCancelText("暂不签约");
            confimDialogFragment.setConfirmText("马上签约");
            confimDialogFragment.setClickListener(view -> onConfirmClick(view));
            confimDialogFragment.setPopupGravity(Gravity.CENTER);
            confimDialogFragment.showPopupWindow();
        } else {
            PlaceOrderActivity.start(requireContext(), serveId, serveName);
        }
    }


    /**
     * 在线客服
     */
    private void onConfirmClick(View view) {
        // Only the confirm button leads on; the cancel button and any other click do nothing here.
        if (view.getId() == R.id.tv_confirm) {
            presenter.onLineUser(ParamsBuilder.build(this));
        }
    }

    @Override
    public void showChat(ChatBean chatBean) {
        ChatInfo chatInfo = new ChatInfo();
        // The chat id is the numeric id turned into a string.
        chatInfo.setType(1);
        chatInfo.setId("" + chatBean.id);
        chatInfo.setChatName(chatBean.nickName);
        Intent intent = new Intent(App.getInstance(), ServiceActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // Needed because the intent is built from the application context rather than an activity,
        // and Android requires this flag to start an activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ArmsUtils.startActivity(intent);
    }
}
