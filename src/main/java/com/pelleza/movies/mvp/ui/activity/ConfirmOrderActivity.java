/*
 * Shows an order's details for confirmation and lets the user choose a payment route and pay.
 * initData reads the pay_status and orderNumber extras, registers with EventBusHelper and asks the
 * presenter for the order detail and the bank info. showOrderDetail fills the text views and
 * sample grid, and showBankInfo builds one or two payment tabs in a ViewPager2 with a
 * MagicIndicator strip. Three fields carry the payment choice between callbacks: payStatus is
 * fixed from the intent, payPageIndex follows the selected tab and payMethod follows ItemCount
 * events. onPayViewClick reads all three to choose the corporate-account request, WeChat or
 * Alipay, and the showPay* overrides send outcomes to PayResultActivity or PayDialogHelper.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.base.FragmentPageAdapter;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.ItemCount;
import com.pelleza.movies.contract.WithdrawInfoView;
import com.pelleza.movies.adapter.WorkTypeAdapter;
import com.pelleza.movies.module.ui.ninegrid.adapter.SampleAdapter;
import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;
import com.pelleza.movies.mvp.model.entity.BankBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.pelleza.movies.mvp.presenter.ConfirmOrderPresenter;
import com.pelleza.movies.mvp.ui.fragment.PayType1Fragment;
import com.pelleza.movies.mvp.ui.fragment.PayType2Fragment;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;
import com.pelleza.movies.utils.IndicatorBinder;
import com.pelleza.movies.utils.pay.EventBusHelper;
import com.pelleza.movies.utils.pay.EventBusSubscriber;
import com.pelleza.movies.utils.pay.PayDialogHelper;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import cn.com.superLei.aoparms.annotation.SingleClick;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements WithdrawInfoView, EventBusSubscriber {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_work_type)
    TextView tvOrderWorkType;
    @BindView(R.id.rv_work_type)
    RecyclerView rvWorkType;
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
    @BindView(R.id.tv_order_work_frameNumber)
    TextView tvOrderWorkFrameNumber;
    @BindView(R.id.tv_order_work_theLens)
    TextView tvOrderWorkTheLens;
    @BindView(R.id.nvg_t_d)
    NineGridViewGroup tvWorkExample;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    @BindView(R.id.v_desc_10)
    TextView vDesc10;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.v_desc_9)
    TextView vDesc9;
    @BindView(R.id.tv_dispatch_type)
    TextView tvDispatchType;


    /**
     * payTabTitles and payFragments are parallel lists: showBankInfo appends to both in the same
     * order, so title i always labels fragment i, and the navigator's getCount reads the size of
     * payTabTitles.
     */
    private List<String> payTabTitles = new ArrayList<>();
    /**
     * Comes from the "pay_status" extra, 0 when absent. With 0, showBankInfo builds two tabs
     * (corporate account, then online); with 1 it builds one online tab; any other value builds no
     * tabs.
     */
    private int payStatus = 0;
    private List<Fragment> payFragments = new ArrayList<>();
    private String orderNumber;
    /**
     * Last count received through setPayTypeEnum. onPayViewClick sends WeChat for 0 and Alipay for
     * 1, so with no event yet the default 0 selects WeChat.
     */
    private int payMethod = 0;
    /**
     * Index of the selected pager page, written by onPageSelected; it starts at 0, matching the
     * pager's first page.
     */
    private int payPageIndex = 0;

    @Override
    public ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_confirm_order;
    }


    /**
     * Puts the status and order number under the same keys initData reads back ("pay_status",
     * "orderNumber"), so renaming a key on one side breaks the other. context only builds the
     * Intent; ArmsUtils.startActivity launches it.
     */
    public static void start(Context context, int status, String orderNumber) {
        Intent i = new Intent(context, ConfirmOrderActivity.class);
        i.putExtra("pay_status", status);
        i.putExtra("orderNumber", orderNumber);
        ArmsUtils.startActivity(i);
    }


    private WorkTypeAdapter workTypeAdapter;

    /**
     * Chips flow left to right and wrap onto new rows, aligned to the start. This must run before
     * showOrderDetail, which calls workTypeAdapter.setList, so initData calls it before issuing
     * any request.
     */
    private void setupWorkTypeList() {
        workTypeAdapter = new WorkTypeAdapter();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvWorkType.setLayoutManager(layoutManager);
        rvWorkType.setAdapter(workTypeAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy.
        EventBusHelper.getInstance(this).register(this);
        Intent intent = getIntent();
        payStatus = intent.getIntExtra("pay_status", 0);
        orderNumber = intent.getStringExtra("orderNumber");
        setupWorkTypeList();
        // The two requests are independent: the order detail fills the text views and stores
        // orderDetail, while the bank info builds the payment tabs.
        presenter.getConfirmOrder(ParamsBuilder.build(this, orderNumber));
        presenter.getBank(ParamsBuilder.build(this));


    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public BigDecimal getBudget() {
        // Reads the stored detail, so it has a value only after showOrderDetail has run.
        return orderDetail.getBudget();
    }

    @Override
    public void showPaySuccess() {
        // Success, failure and cancel pass the codes 1, 2 and 3 to PayResultActivity, each with
        // the current order number.
        PayResultActivity.startWithOrderNumber(this, 1, orderNumber);
    }


    @Override
    public void showPayFailure() {
        PayResultActivity.startWithOrderNumber(this, 2, orderNumber);
    }

    @Override
    public void showPayCancel() {
        PayResultActivity.startWithOrderNumber(this, 3, orderNumber);
    }

    @Override
    public void showWxPayResult(WxBean wxBean) {
        // PayDialogHelper is initialised with this activity before every payment call.
        PayDialogHelper.init(this);
        PayDialogHelper.payWx(wxBean);
    }

    @Override
    public void showPayError(String message) {
        PayDialogHelper.init(this);
        PayDialogHelper.payAli(message);
    }

    private OrderDetailBean orderDetail;

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // Kept so that getBudget can return the budget later.
        this.orderDetail = orderDetailBean;
        tvOrderNum.setText(orderDetailBean.getOrderNumber());
        tvOrderWorkType.setText(orderDetailBean.getServeName());
        workTypeAdapter.setList(orderDetailBean.getWorkNames());
        // The day count is shown with the "天" (days) suffix appended.
        tvOrderWorkPeriod.setText((orderDetailBean.getTimeProject() + "天"));
        // R.string.balance is used as the format pattern, with "元" appended, and the budget
        // BigDecimal as its only argument, so the pattern needs exactly one placeholder that
        // accepts a BigDecimal.
        tvOrderPriceBudget.setText(String.format(getString(R.string.balance) + "元", orderDetailBean.getBudget()));
        tvOrderMakeClaim.setText(orderDetailBean.getMakeDescription());

        // Each of the four optional fields shows "无" when its value is null or empty, because
        // TextUtils.isEmpty is true for both.
        String orderDetailBeanSpecialRequirements = orderDetailBean.getSpecialRequirements();
        tvOrderWorkClaim.setText(TextUtils.isEmpty(orderDetailBeanSpecialRequirements) ? "无" : orderDetailBeanSpecialRequirements);

        String orderDetailBeanStyleRequirements = orderDetailBean.getStyleRequirements();
        tvOrderWorkStyle.setText(TextUtils.isEmpty(orderDetailBeanStyleRequirements) ? "无" : orderDetailBeanStyleRequirements);

        String orderDetailBeanFrameNumber = orderDetailBean.getFrameNumber();
        tvOrderWorkFrameNumber.setText(TextUtils.isEmpty(orderDetailBeanFrameNumber) ? "无" : orderDetailBeanFrameNumber);

        String orderDetailBeanTheLens = orderDetailBean.getTheLens();
        tvOrderWorkTheLens.setText(TextUtils.isEmpty(orderDetailBeanTheLens)?"无":orderDetailBeanTheLens);
        // Each sample URL is used both as the ForSampleItem constructor argument and as its image
        // URL. An empty list gives an empty grid, and every call builds and sets a new
        // SampleAdapter.
        List<ForSampleItem> forSampleItems = new ArrayList<>();
        for (String item : orderDetailBean.getForSamples()) {
            ForSampleItem data = new ForSampleItem(item);
            data.setImageUrl(item);
            forSampleItems.add(data);
        }
        SampleAdapter sampleAdapter = new SampleAdapter(forSampleItems);
        tvWorkExample.setAdapter(sampleAdapter);

    }

    /**
     * Built once in the static initializer, before any click. It describes onClick's declaring
     * class, its single View parameter named view and its void return, and each call to onClick
     * reuses it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ConfirmOrderActivity.java", ConfirmOrderActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.pelleza.movies.mvp.ui.activity.ConfirmOrderActivity", "android.view.View", "view", "", "void"), 184);
    }

    /**
     * Cached SingleClick annotation of onClick. The first click reads it by reflection and later
     * clicks reuse the cached value.
     */
    private static Annotation onClickAnnotation;

    /**
     * ButterKnife routes both buttons here. The method does no dispatch itself: it wraps this, v
     * and a fresh join point in a ConfirmOrderClick closure and passes it, with this method's
     * SingleClick annotation (2000 ms, both ids), to SingleClickAspect.doSingleClickMethod.
     */
    @OnClick({R.id.tv_no_pay, R.id.tv_pay})
    @SingleClick(value = 2000L, ids = {R.id.tv_no_pay, R.id.tv_pay})
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspectHandler = SingleClickAspect.aspectOf();
            ProceedingJoinPoint pjp = new ConfirmOrderClick(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                // getDeclaredMethod throws NoSuchMethodException if onClick's name or parameter
                // list changes; the catch below rethrows that.
                annotation = ConfirmOrderActivity.class.getDeclaredMethod("onClick", new Class[]{View.class}).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aspectHandler.doSingleClickMethod(pjp, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no runtime check and any Throwable passes through as
        // it is.
        throw (T) thrown;
    }


    /**
     * Static and given the activity explicitly, so every field it uses is read from targetObject.
     * Traced cases: payStatus 0 with page 0 calls payPublic; page 1 with payMethod 0 calls WeChat,
     * and with payMethod 1 calls Alipay. payStatus 1 on page 0 calls WeChat for payMethod 0 and
     * Alipay for payMethod 1. A payMethod of 2 on an online page sends nothing, and ids other than
     * the two buttons are ignored.
     */
    static final void onPayViewClick(ConfirmOrderActivity targetObject, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_no_pay:
                // A centred notice with a single confirm button. Unlike showVoucherHint, no click
                // listener is set, so confirming does not leave this screen.
                ConfimDialogFragment fragment = new ConfimDialogFragment(targetObject);
                fragment.setTitle(targetObject.getString(R.string.pay_tips));
                // The voucher message is for the corporate-account tab, page 0 when payStatus is 0.
                if (targetObject.payStatus == 0 && targetObject.payPageIndex == 0) {
                    fragment.setContentText("您需要在 个人中心-订单管理中上传支付凭证，审核通过后发布订单！");
                } else {
                    fragment.setContentText("您需要在 我的-待支付 中继续支付该订单，完成支付后发布订单！");
                }
                fragment.setConfirmText("我知道了");
                fragment.setPopupGravity(Gravity.CENTER);
                fragment.showPopupWindow();
                break;
            case R.id.tv_pay:
                if (targetObject.payStatus == 0) {
                    if (targetObject.payPageIndex == 0) {
                        targetObject.presenter.payPublic(ParamsBuilder.build(targetObject, targetObject.orderNumber));
                    } else if (targetObject.payPageIndex == 1 && targetObject.payMethod == 0) {
                        // The installed check comes before the request, so no WeChat order is
                        // requested when WeChat is missing; the user sees a message instead.
                        boolean result = App.getInstance().wxApi.isWXAppInstalled();
                        if (result) {
                            targetObject.presenter.payOnLineWx(ParamsBuilder.build(targetObject, targetObject.orderNumber));
                        } else {
                            targetObject.showMessage("你未安装微信，请使用其他方式支付");
                        }
                    } else if (targetObject.payPageIndex == 1 && targetObject.payMethod == 1) {
                        targetObject.presenter.payOnLineAliPay(ParamsBuilder.build(targetObject, targetObject.orderNumber));
                    }
                } else {
                    // Reached for payStatus 1 and any other non-zero status. Only status 1 builds
                    // a tab, and that single online tab is page 0.
                    if (targetObject.payPageIndex == 0 && targetObject.payMethod == 0) {
                        //查询是否安装微信
                        boolean result = App.getInstance().wxApi.isWXAppInstalled();
                        if (result) {
                            targetObject.presenter.payOnLineWx(ParamsBuilder.build(targetObject, targetObject.orderNumber));
                        } else {
                            targetObject.showMessage("你未安装微信，请使用其他方式支付");
                        }

                    } else if (targetObject.payPageIndex == 0 && targetObject.payMethod == 1) {
                        targetObject.presenter.payOnLineAliPay(ParamsBuilder.build(targetObject, targetObject.orderNumber));
                    }
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true, but this class registers its @Subscribe method itself through
        // EventBusHelper in initData and unregisters in onDestroy.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops setPayTypeEnum from being called on a destroyed activity, which
        // would use its presenter and fields.
        EventBusHelper.getInstance(this).unregister(this);
    }

    @Override
    public void showBankInfo(BankBean bankBean) {
        // Only the corporate-account fragment receives bankBean. Titles and fragments are appended
        // together so their indexes match.
        if (payStatus == 0) {
            payTabTitles.add("对公账号");
            payTabTitles.add("线上支付");
            payFragments.add(PayType2Fragment.newInstance(bankBean));
            payFragments.add(PayType1Fragment.newInstance());
        } else if (payStatus == 1) {
            payTabTitles.add("线上支付");
            payFragments.add(PayType1Fragment.newInstance());
        }

        vp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp2.setAdapter(new FragmentPageAdapter(this, payFragments));

        // Each page change records the index and reports the payment kind: page 0 with payStatus 0
        // sends "2", and every other case sends "1".
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The corporate-account tab (page 0 when payStatus is 0) sends "2"; the online tab "1".
                payPageIndex = position;
                if (position == 0 && payStatus == 0)
                    presenter.payStatus(ParamsBuilder.build(ConfirmOrderActivity.this, orderNumber, "2"));
                else {
                    presenter.payStatus(ParamsBuilder.build(ConfirmOrderActivity.this, orderNumber, "1"));
                }
            }
        });
        // 指示器
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The rounded background is set on the indicator view itself, and the line indicator below
        // is sized to sit inside it.
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return payTabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#15A2FF"));


                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title text is #15A2FF, and the clip colour white redraws the part covered by
                // the indicator in white. A click jumps the pager to the captured index, which in
                // turn fires onPageSelected.
                BadgePagerTitleView titleContainer = new BadgePagerTitleView(context);
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(payTabTitles.get(index));
                simplePagerTitleView.setTextColor(Color.parseColor("#15A2FF"));
                simplePagerTitleView.setClipColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp2.setCurrentItem(index);
                    }
                });
                titleContainer.setInnerPagerTitleView(simplePagerTitleView);
                return titleContainer;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(magicIndicator, vp2);

    }

    /**
     * The count from an ItemCount event becomes payMethod. A count of 2 reports "2", the same
     * value the corporate-account page sends, and any other count reports "1".
     */
    @Subscribe
    public void setPayTypeEnum(ItemCount count) {
        payMethod = count.getCount();
        if (payMethod == 2) {
            presenter.payStatus(ParamsBuilder.build(this, orderNumber, "2"));
        } else {
            presenter.payStatus(ParamsBuilder.build(ConfirmOrderActivity.this, orderNumber, "1"));
        }
    }

    @Override
    public void showVoucherHint() {
        // Shows the same voucher text as the tv_no_pay popup. Only a click on tv_confirm acts: it
        // calls AppManager.killAll(MainActivity.class) and then starts MainActivity, leaving this
        // screen.
        ConfimDialogFragment fragment = new ConfimDialogFragment(this);
        fragment.setTitle(getString(R.string.pay_tips));
        fragment.setContentText("您需要在 个人中心-订单管理中上传支付凭证，审核通过后发布订单！");
        fragment.setConfirmText("我知道了");
        fragment.setClickListener(clickedView -> {
            if (clickedView.getId() == R.id.tv_confirm) {
                AppManager.getAppManager().killAll(MainActivity.class);
                ArmsUtils.startActivity(MainActivity.class);
            }
        });
        fragment.setPopupGravity(Gravity.CENTER);
        fragment.showPopupWindow();
    }
}
