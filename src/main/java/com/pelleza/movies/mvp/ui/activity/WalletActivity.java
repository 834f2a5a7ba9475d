/*
 * Shows the user's wallet balance above a paged list of wallet records, and routes to the
 * withdrawal, account-detail and margin screens. initData builds the adapter, attaches it with its
 * load-more listener, then asks WalletPresenter for the wallet and for the first page of records.
 * The presenter answers through the WalletView callbacks, which replace or append adapter rows and
 * end or complete the load-more state. A SyncEvent from EventBus reloads the first page. Button
 * taps pass through SingleClickAspect before reaching handleClick, and the wallet field, set only
 * by showWallet, gates the withdraw and margin actions.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.mvp.model.entity.WalletBean;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.presenter.WalletPresenter;
import com.pelleza.movies.contract.WalletView;
import com.pelleza.movies.adapter.WalletDetailAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletView {

    /**
     * Rethrows any Throwable, checked or not, without declaring it. The unchecked cast to T lets a
     * caller write "throw sneakyThrow(t)", and T is inferred as RuntimeException there, so onClick
     * needs no throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * A static description of onClick(View) as a method-execution join point. It is built once per
     * class, and onClick combines it with the receiver and the View on every tap.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("WalletActivity.java", WalletActivity.class).makeSJP("method-execution",
            new Factory("WalletActivity.java", WalletActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.WalletActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.tv_balance)TextView tvBalance;
    @BindView(R.id.rv_recording) RecyclerView rvRecording;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private WalletDetailAdapter adapter;

    /**
     * Holds the last wallet received in showWallet. It stays null until the presenter answers, so
     * withdraw and margin taps do nothing before then.
     */
    WalletBean wallet;

    @OnClick({R.id.tv_apply_withdraw, R.id.tv_account_detail, R.id.tv_margin})
    @SingleClick(ids = {R.id.tv_apply_withdraw, R.id.tv_account_detail, R.id.tv_margin}, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new WalletClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), WalletActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            // Any exception from the aspect or from the reflective method lookup propagates
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge matching the closure's argument layout of target, view and join point. The
     * join point is ignored and the work goes to the instance handleClick.
     */
    static final void handleClick(WalletActivity target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_withdraw:
                if (wallet != null) {
                    // Status 2 and the wallet's earnings tell WithdrawActivity which title to show
                    // and which upper limit to enforce.
                    WithdrawActivity.start(this,2,wallet.getEarnings());
                }
                break;
            case R.id.tv_account_detail:
                ArmsUtils.startActivity(WalletDetailActivity.class);
                break;
            case R.id.tv_margin:
                if (wallet != null) {
                    ArmsUtils.startActivity(MarginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void refreshEvent(SyncEvent event) {
        // Reloads the first page of records with the true flag, the same call initData makes. The
        // balance itself is not refetched here.
        presenter.getWalletDetail(ParamsBuilder.build(this, true));
    }

    /**
     * Creates the adapter before anything else touches it, because setupRefresh and the setAdapter
     * call in initData both use this field.
     */
    public void initRecyclerView() {
        adapter = new WalletDetailAdapter();
        // Tapping an item opens the billing detail for the record at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        rvRecording.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.color_black_ffe5e5e5,1).setNoShowDivider(0,2));
        ArmsUtils.configRecyclerView(rvRecording, new LinearLayoutManager(this));

    }

    private void setupRefresh() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getWalletDetail(ParamsBuilder.build(WalletActivity.this, false));
            }
        });
        // Auto load-more fires the listener as the list nears its end. The next line stops it
        // firing when the first page is too short to fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void showWallet(WalletBean wallet) {
        // Stored before formatting, so later taps see the newest wallet.
        this.wallet = wallet;
        tvBalance.setText(String.format(getString(R.string.balance),wallet.getEarnings()));
    }

    @Override
    public void appendWalletDetails(List<WalletDetailBean> walletDetailBeans) {
        // Later pages are added after the existing rows, whereas showWalletDetails replaces them
        // with setList.
        adapter.addData(walletDetailBeans);
    }

    @Override
    public void showWalletDetails(List<WalletDetailBean> walletDetailBeans) {
        adapter.setList(walletDetailBeans);
    }

    @Override
    public void showLoadMoreEnd() {
        // loadMoreEnd marks that no pages remain so the listener stops firing. loadMoreComplete
        // below instead lets the next scroll request another page.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u6211\u7684\u94b1\u5305");
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, so the back arrow matches the white title
        // text set next.
        ivBack.setColorFilter(-1);
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // The order matters: the adapter must exist before it is attached and before setupRefresh
        // reads its load-more module.
        initRecyclerView();
        rvRecording.setAdapter(adapter);
        setupRefresh();
        // These are two independent requests: the wallet feeds showWallet, and the first page of
        // records follows with the true flag.
        presenter.getMyWallet(ParamsBuilder.build(this));
        presenter.getWalletDetail(ParamsBuilder.build(this, true));

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's adapter field, not from the lambda parameter of the same name,
        // and passes the record's id to BillingDetailActivity.
        BillingDetailActivity.launch(this,this.adapter.getData().get(position).getId());
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public boolean useEventBus() {
        // Opting in to EventBus is what lets refreshEvent receive SyncEvent.
        return true;
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

}
