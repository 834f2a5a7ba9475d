/*
 * Shows one order's details and lets the user change its budget and then pay for it. initData
 * reads the status and order number from the launching Intent, hides the pay and certificate
 * blocks, and asks the presenter for the order detail and the bank info. showOrderDetail fills the
 * text fields and image grids, and showBankInfo builds the payment-method pages and their tab
 * strip. EventBus events then feed state back: ItemCount picks the pay type, Price replaces the
 * shown budget and reveals the pay controls, and Placeholder closes the screen. onClick combines
 * orderStatus, the current page and the pay type to choose WeChat, Alipay or public-account
 * payment, and the presenter reports results through the show* callbacks.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.base.FragmentPageAdapter;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.ItemCount;
import com.pelleza.movies.app.event.Placeholder;
import com.pelleza.movies.app.event.Price;
import com.pelleza.movies.contract.WithdrawView;
import com.pelleza.movies.adapter.WorkTypeAdapter;
import com.pelleza.movies.module.ui.ninegrid.adapter.SampleAdapter;
import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.pelleza.movies.mvp.presenter.OrderDetailPresenter;
import com.pelleza.movies.mvp.ui.fragment.PayType1Fragment;
import com.pelleza.movies.mvp.ui.fragment.PayType2Fragment;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.mvp.ui.pop.InputDialogFragment;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;
import com.pelleza.movies.utils.IndicatorBinder;
import com.pelleza.movies.utils.pay.EventBusHelper;
import com.pelleza.movies.utils.pay.EventBusSubscriber;
import com.pelleza.movies.utils.pay.PayDialogHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class OrderDetailActivtity extends BaseActivity<OrderDetailPresenter> implements WithdrawView, EventBusSubscriber {


    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_work_type)
    TextView tvOrderWorkType;
    @BindView(R.id.rv_work_type)
    RecyclerView rvWorkType;
    private WorkTypeAdapter workTypeAdapter;
    @BindView(R.id.tv_order_work_period)
    TextView tvOrderWorkPeriod;
    @BindView(R.id.tv_order_price_budget)
    TextView tvOrderPriceBudget;
    @BindView(R.id.tv_order_make_claim)
    TextView tvOrderMakeClaim;
    @BindView(R.id.tv_order_work_claim)
    TextView tvOrderWorkClaim;
    @BindView(R.id.tv_order_work_style)
    TextView tvOrderWorkStyle;
    @BindView(R.id.nvg_t_d)
    NineGridViewGroup tvWorkExample;
    @BindView(R.id.v_desc_10)
    TextView vDesc10;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.v_desc_9)
    TextView vDesc9;
    @BindView(R.id.tv_dispatch_type)
    TextView tvDispatchType;
    @BindView(R.id.tv_updata_budget)
    TextView tvUpdataBudget;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.v_85)
    View v_85;
    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.tv_order_work_frameNumber)
    TextView tvOrderWorkFrameNumber;
    @BindView(R.id.tv_order_work_theLens)
    TextView tvOrderWorkTheLens;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.ngvg_certificate)
    NineGridViewGroup ngvgCertificate;
    @BindView(R.id.cl_certificate)
    ConstraintLayout clCertificate;

    /**
     * Parallel with pageFragments: index i holds the tab title for fragment i. Both lists are
     * filled only in showBankInfo and read by the pager adapter and the navigator adapter.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> pageFragments = new ArrayList<>();

    /**
     * Set from ItemCount events. In onClick, 0 selects WeChat and 1 selects Alipay; it only
     * matters when the current page is the online-payment page.
     */
    private int payTypeIndex = 0;
    /**
     * Tracks the selected ViewPager2 page. Its meaning depends on orderStatus: with status 0 the
     * only page is online payment; otherwise page 0 is the public account and page 1 is online
     * payment.
     */
    private int pagerPosition = 0;
    /**
     * Replaced in initData by the Intent extra, which falls back to 0 when absent, so the initial
     * 2 is never read.
     */
    private int orderStatus = 2;


    /**
     * Must run before showOrderDetail, which fills workTypeAdapter. initData calls it before
     * issuing the presenter request for that reason.
     */
    private void initWorkTypeList() {
        workTypeAdapter = new WorkTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // row direction, wrapping, aligned to the start
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        rvWorkType.setLayoutManager(flexboxLayoutManager);
        rvWorkType.setAdapter(workTypeAdapter);
    }

    /**
     * Null until showOrderDetail runs. The budget-edit click and updateBudget both read it, so
     * they rely on the detail having loaded first.
     */
    OrderDetailBean orderDetail;

    /**
     * The extra keys "orderNumber" and "status" must match the ones read in initData.
     */
    public static void start(Context mContext, int orderStatus, String orderNumber) {
        Intent intent = new Intent(mContext, OrderDetailActivtity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("status", orderStatus);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_order_detail;
    }

    /**
     * Read from the Intent once. It is sent with every presenter request and passed to
     * PayResultActivity.
     */
    private String orderNumber;

    @Override
    public void initData(Bundle bundle) {
        // Registration is paired with the unregister call in onDestroy, so the @Subscribe methods
        // receive events only while this screen exists.
        EventBusHelper.getInstance(this).register(this);
        setTitle("订单详情");
        Intent intent = getIntent();
        // A missing extra yields 0, the status that shows the budget edit button and offers online
        // payment only.
        orderStatus = intent.getIntExtra("status", 0);
        orderNumber = intent.getStringExtra("orderNumber");
        initWorkTypeList();
        vDesc10.setVisibility(View.VISIBLE);
        tvPayType.setVisibility(View.VISIBLE);
        vDesc9.setVisibility(View.VISIBLE);
        tvDispatchType.setVisibility(View.VISIBLE);
        // Only statuses 0 and 1 set the edit button's visibility here. Other statuses keep the
        // layout's default, and showOrderDetail may still hide the button for statuses 2 and 4.
        if (orderStatus == 0) {
            tvUpdataBudget.setVisibility(View.VISIBLE);

        } else if (orderStatus == 1) {
            tvUpdataBudget.setVisibility(View.GONE);
        }

        // The pay controls stay hidden until updateBudget receives a new price.
        tvPay.setVisibility(View.GONE);
        v_85.setVisibility(View.GONE);
        clPay.setVisibility(View.GONE);
        clCertificate.setVisibility(View.GONE);

        // Both results arrive later: the order data through showOrderDetail and the bank data
        // through showBankInfo.
        presenter.getOrderDetail(ParamsBuilder.build(this, orderNumber));
        presenter.getBank(ParamsBuilder.build(this));
    }


    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Kept so the budget dialog and updateBudget can read the original budget after the
        // displayed text has changed.
        this.orderDetail = bean;
        tvOrderNum.setText(bean.getOrderNumber());
        tvOrderWorkType.setText(bean.getServeName());
        workTypeAdapter.setList(bean.getWorkNames());
        tvOrderWorkPeriod.setText(bean.getTimeProject() + "天");
        // getBudget parses this text back by stripping "元". The formatted result must therefore
        // be a bare number followed by 元.
        tvOrderPriceBudget.setText(String.format(getString(R.string.balance) + "元", bean.getBudget()));

        tvOrderMakeClaim.setText(bean.getMakeDescription());
        // TextUtils.isEmpty is true for both null and "", so a missing requirement is shown as "无"
        // rather than blank.
        tvOrderWorkClaim.setText(TextUtils.isEmpty(bean.getSpecialRequirements()) ? "无" : bean.getSpecialRequirements());
        tvOrderWorkStyle.setText(TextUtils.isEmpty(bean.getStyleRequirements()) ? "无" : bean.getStyleRequirements());
        tvOrderWorkFrameNumber.setText(TextUtils.isEmpty(bean.getFrameNumber()) ? "无" : bean.getFrameNumber());
        tvOrderWorkTheLens.setText(TextUtils.isEmpty(bean.getTheLens()) ? "无" : bean.getTheLens());
        tvPayType.setText("线上支付");
        tvDispatchType.setText("自助派单");
        // Each sample URL is wrapped in a ForSampleItem, both as constructor argument and as image
        // URL, so the nine-grid adapter can load it.
        List<ForSampleItem> forSampleItems1 = new ArrayList<>();
        for (String url : bean.getForSamples()) {
            ForSampleItem forSampleItem = new ForSampleItem(url);
            forSampleItem.setImageUrl(url);
            forSampleItems1.add(forSampleItem);
        }
        tvWorkExample.setAdapter(new SampleAdapter(forSampleItems1));

        // The certificate block appears for status 2 with at least one voucher, or status 4 with
        // at least one refusal voucher, and it also hides the budget edit button.
        List<ForSampleItem> forSampleItems2 = new ArrayList<>();
        if (orderStatus == 2) {

            if ( bean.getVouchers() != null && ! bean.getVouchers().isEmpty()) {//凭证
                for (String url : bean.getVouchers()) {
                    ForSampleItem forSampleItem = new ForSampleItem(url);
                    forSampleItem.setImageUrl(url);
                    forSampleItems2.add(forSampleItem);
                }
                ngvgCertificate.setAdapter(new SampleAdapter(forSampleItems2));
                tvCertificate.setText(getResources().getString(R.string.certificate));
                tvUpdataBudget.setVisibility(View.GONE);
                clCertificate.setVisibility(View.VISIBLE);


            }
        }
            // Runs after the status-2 branch but only acts for status 4, so forSampleItems2 is
            // still empty here and ends up holding only refusal images.
            if (bean.getRefusalVouchers() != null && ! bean.getRefusalVouchers().isEmpty()) {//退款图片
                    if (orderStatus == 4){
                     for (String url : bean.getRefusalVouchers()) {
                         ForSampleItem forSampleItem = new ForSampleItem(url);
                         forSampleItem.setImageUrl(url);
                         forSampleItems2.add(forSampleItem);
                     }
                     ngvgCertificate.setAdapter(new SampleAdapter(forSampleItems2));
                     tvCertificate.setText(getResources().getString(R.string.refund_certificate));
                     tvUpdataBudget.setVisibility(View.GONE);
                     clCertificate.setVisibility(View.VISIBLE);
                 }
            }

    }


    @OnClick({R.id.tv_pay, R.id.tv_updata_budget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_updata_budget:
                // The dialog is seeded with the budget from the loaded order, not with any edited
                // value shown on screen.
                InputDialogFragment dialogFragment = new InputDialogFragment(this, orderDetail.getBudget());
                dialogFragment.setTitleText("修改价格预算");
                dialogFragment.setCancelText("取消");
                dialogFragment.setConfirmText("确定");
                dialogFragment.setAdjustInputMethod(true)
                        .setAutoShowInputMethod((EditText) dialogFragment.findViewById(R.id.dialog_comment_et), true)
                        .setAdjustInputMode(R.id.dialog_comment_et, 655360)
                        .showPopupWindow();
                break;
            case R.id.tv_pay:
                // Status 0 offers only the online page, so pagerPosition is 0 and payTypeIndex
                // alone decides: 0 goes to WeChat and 1 goes to Alipay. Any other pay type sends
                // nothing.
                if (orderStatus == 0) {
                    if (pagerPosition == 0 && payTypeIndex == 0) {
                        // WeChat payment is requested only when the WeChat app is installed.
                        // Otherwise a message is shown and no request is made.
                        if (App.getInstance().wxApi.isWXAppInstalled())
                            presenter.payOnLineWx(ParamsBuilder.build(this, orderNumber));
                        else showMessage("你未安装微信，请使用其他方式支付");

                    } else if (pagerPosition == 0 && payTypeIndex == 1) {
                        presenter.payOnLineAliPay(ParamsBuilder.build(this, orderNumber));

                    }

                } else {
                    // For other statuses, page 0 is the public account and pays through payPublic
                    // whatever payTypeIndex is. On page 1, payTypeIndex picks the method, e.g.
                    // pagerPosition 1 with payTypeIndex 1 calls payOnLineAliPay.
                    if (pagerPosition == 0) {
                        presenter.payPublic(ParamsBuilder.build(this, orderNumber));
                    } else if (pagerPosition == 1 && payTypeIndex == 0) {
                        if (App.getInstance().wxApi.isWXAppInstalled())
                            presenter.payOnLineWx(ParamsBuilder.build(this, orderNumber));
                        else
                            showMessage("你未安装微信，请使用其他方式支付");

                    } else if (pagerPosition == 1 && payTypeIndex == 1) {
                        presenter.payOnLineAliPay(ParamsBuilder.build(this, orderNumber));

                    }
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register in initData so that no events
        // reach a destroyed activity.
        EventBusHelper.getInstance(this).unregister(this);

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void setCloseEvent(Placeholder placeholder) {
        finish();
    }

    @Subscribe
    public void setPayTypeEnum(ItemCount itemCount) {
        // Only stores the count; nothing is sent until the pay button is clicked.
        payTypeIndex = itemCount.getCount();
    }

    @Subscribe
    public void updateBudget(Price price) {
        if (price != null) {
            // Two decimals, e.g. 1200.5 is shown as "1200.50元". This is the form getBudget
            // parses.
            tvOrderPriceBudget.setText(String.format("%.2f元", price.amount));
            // orderDetail still holds the loaded budget, because only the displayed text changes.
            // The edit button therefore becomes a grey "before" label showing the old value.
            tvUpdataBudget.setText(String.format("修改前的预算：%.2f元", orderDetail.getBudget()));
            tvUpdataBudget.setTextColor(getResources().getColor(R.color.color_black_999999));
            v_85.setVisibility(View.VISIBLE);
            clPay.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public BigDecimal getBudget() {
        String remove = tvOrderPriceBudget.getText().toString().trim();
        return new BigDecimal(remove.replace("元", ""));
    }

    @Override
    public void showWxPayResult(WxBean wxBean) {
        // PayDialogHelper is bound to this activity before the WeChat payment data from the
        // presenter is handed over.
        PayDialogHelper.init(this);
        PayDialogHelper.payWx(wxBean);
    }

    @Override
    public void showPayError(String message) {
        // The presenter's message goes to PayDialogHelper.payAli after the helper is bound to this
        // activity.
        PayDialogHelper.init(this);
        PayDialogHelper.payAli(message);
    }

    @Override
    public void showBankInfo(BankBean bankBean) {
        // The tab order must match onClick's use of pagerPosition. Status 0 gets one
        // online-payment tab. Other statuses get the public-account tab with the bank data first,
        // then the online tab.
        if (orderStatus == 0) {
            tabTitles.add("线上支付");
            pageFragments.add(PayType1Fragment.newInstance());

        } else {
            tabTitles.add("对公账号");
            tabTitles.add("线上支付");
            pageFragments.add(PayType2Fragment.newInstance(bankBean));
            pageFragments.add(PayType1Fragment.newInstance());
        }

        vp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp2.setAdapter(new FragmentPageAdapter(this, pageFragments));
        // Keeps pagerPosition in step with swipes and tab clicks, so onClick sees the page the
        // user is on.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pagerPosition = position;
            }
        });
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The strip has as many tabs as there are entries in tabTitles, which matches the
                // fragment count.
                return tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                // The pill fills the strip minus a 1dp border at top and bottom. For example, a
                // 40px strip with a 3px border gives a 34px line with a 17px corner radius,
                // shifted down by 3px.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#15A2FF"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The clipping title sits inside a badge container. Clicking it selects the
                // matching page, and the page-change callback then updates pagerPosition.
                BadgePagerTitleView simplePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(tabTitles.get(position));
                titleView.setTextColor(Color.parseColor("#15A2FF"));
                titleView.setClipColor(Color.WHITE);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp2.setCurrentItem(position);
                    }
                });
                simplePagerTitleView.setInnerPagerTitleView(titleView);
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(magicIndicator, vp2);

    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);

    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);

    }

    @Override
    public void showMessage(String message) {
        // A null message throws before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);

    }

    @Override
    public void showVoucherHint() {
        ConfimDialogFragment sureCommentDialog = new ConfimDialogFragment(this);
        sureCommentDialog.setTitle(getString(R.string.pay_tips));
        sureCommentDialog.setContentText("您需要在 个人中心-订单管理中上传支付凭证，审核通过后发布订单！");
        sureCommentDialog.setConfirmText("我知道了");
        // Only the tv_confirm button navigates: it calls AppManager.killAll with MainActivity and
        // then starts MainActivity. Other clicks in the dialog do nothing here.
        sureCommentDialog.setClickListener(v -> {
            if (v.getId() == R.id.tv_confirm) {
                AppManager.getAppManager().killAll(MainActivity.class);
                ArmsUtils.startActivity(MainActivity.class);
            }
        });
        sureCommentDialog.setPopupGravity(17).showPopupWindow();
    }

    @Override
    public void showPaySuccess() {
        // Result code 1 marks success. Failure and cancel both pass 2, so the result screen shows
        // them the same way.
        PayResultActivity.startWithOrderNumber(this, 1, orderNumber);
    }

    @Override
    public void showPayFailure() {
        PayResultActivity.startWithOrderNumber(this, 2, orderNumber);

    }

    @Override
    public void showPayCancel() {
        PayResultActivity.startWithOrderNumber(this, 2, orderNumber);
    }

}
