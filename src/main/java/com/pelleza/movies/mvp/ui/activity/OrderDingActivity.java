/*
 * Shows one order's progress. initData reads the order number that launch put in the intent,
 * builds the applicant list, and asks the presenter for the order summary and its applicants. The
 * presenter answers through showOrderDetail and showApplyPersons. Buttons on an applicant row open
 * LeaveActivity or a profile screen, or show a confirm dialog whose confirm button asks the
 * presenter to pick that applicant, after which onApplySuccess closes the screen. The more-details
 * link passes through SingleClickAspect before it opens the order detail screen, and any
 * CloseEvent on the event bus also finishes the activity.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.HorizontalDividerItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.CloseEvent;
import com.pelleza.movies.contract.ApplyPersonView;
import com.pelleza.movies.adapter.ApplyPersonAdapter;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.OrderDetailBean;
import com.pelleza.movies.mvp.presenter.OrderDingPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;

public class OrderDingActivity extends BaseActivity<OrderDingPresenter> implements ApplyPersonView {

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. T is inferred as an
     * unchecked type at the call site and the cast is erased, so onClick passes on whatever the
     * aspect throws unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of the onClick(View) execution point, built once for the class; onClick
     * pairs it with each call's arguments to form the JoinPoint handed to the aspect.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("OrderDingActivity.java", OrderDingActivity.class).makeSJP("method-execution",
            new Factory("OrderDingActivity.java", OrderDingActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.OrderDingActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_tips_num)
    TextView tvTipsNum;

    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

    @BindView(R.id.tv_order_ding)
    TextView tvOrderDing;

    @BindView(R.id.tv_order_apply_num)
    TextView tvOrderApplyNum;

    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;

    @BindView(R.id.tv_order_more)
    TextView tvOrderMore;

    @BindView(R.id.tv_detail_apply_num)
    TextView tvDetailApplyNum;

    @BindView(R.id.rv_apply)
    RecyclerView rvApply;

    /**
     * Order number from the launch intent, reused by every presenter request and every screen
     * opened from here; it stays null if the activity was started without the extra.
     */
    private String orderNumber;

    private ApplyPersonAdapter applyAdapter;


    /**
     * Stores the order number under the "orderNumber" extra, the same key initData reads back; the
     * context only builds the intent, and ArmsUtils does the actual start.
     */
    public static void launch(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderDingActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showToast(String text) {
        Preconditions.checkNotNull(text);
        ArmsUtils.snackbarText(text);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("进度详情");
        orderNumber = getIntent().getStringExtra("orderNumber");

        // initRecyclerView creates the adapter, so it has to run before setAdapter; otherwise a
        // null adapter is attached and the later setList call fails.
        initRecyclerView();
        rvApply.setAdapter(applyAdapter);


        // Two separate requests whose answers fill different views, so they can arrive in either
        // order.
        presenter.getConfirmOrder(ParamsBuilder.build(this, orderNumber));
        presenter.getApplyPerson(ParamsBuilder.build(this, orderNumber));
    }

    @Override
    public void showApplyPersons(List<ApplyPersonBean> applyPersons) {
        // The header counts the list it was given, e.g. three applicants show 申请人（3）; setList then
        // replaces the rows rather than adding to them.
        tvDetailApplyNum.setText(String.format("申请人（%s）", applyPersons.size() + ""));
        applyAdapter.setList(applyPersons);
    }

    @Override
    public void onApplySuccess() {
        finish();
    }

    @Override
    public void showOrderDetail(OrderDetailBean bean) {
        // Fills the order number, creation time and service name, then hides tvTipsNum,
        // tvOrderDing, tvOrderApplyNum, tvCancelOrder and tvOrderDetail and shows tvOrderMore.
        tvOrderNumber.setText(String.format("订单号：%s", bean.getOrderNumber()));
        tvTipsNum.setVisibility(View.GONE);
        tvOrderCreateTime.setText(String.format(getString(R.string.create_time_2), bean.getCreateTime()));
        tvOrderType.setText(String.format(getString(R.string.work_type4), bean.getServeName()));
        tvOrderDing.setVisibility(View.GONE);
        tvOrderApplyNum.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);
        tvOrderDetail.setVisibility(View.GONE);
        tvOrderMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
    }

    @SingleClick(ids = R.id.tv_order_more, value = 2000L)
    @OnClick({R.id.tv_order_more})
    public void onClick(View view) {
        // Pairs the static part with this call's target and view, then lets SingleClickAspect
        // decide whether the body runs. The annotation is read by reflection so the aspect sees
        // the configured id and 2000 ms window. The reflective lookup and the handler may throw
        // checked exceptions, which sneakyThrow passes on unwrapped.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new OrderDingClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), OrderDingActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Takes the activity explicitly and forwards to the instance handler; the join point argument
     * is not used here.
     */
    static final void handleOrderMoreClick(OrderDingActivity target, View view, JoinPoint joinPoint) {
        target.handleOrderMoreClick(view);
    }

    /**
     * Only the more-details id is handled, opening OrderDetailActivtity with 0 and this order
     * number; any other id falls through and does nothing.
     */
    private void handleOrderMoreClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_more:
                OrderDetailActivtity.start(this, 0,orderNumber);
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen in to event bus delivery, which setCloseEvent needs in
        // order to receive CloseEvent.
        return true;
    }

    @Subscribe
    public void setCloseEvent(CloseEvent closeEvent) {
        finish();
    }

    /**
     * Creates the applicant adapter and registers the three row children that report clicks;
     * children not listed in addChildClickViewIds never reach onApplyChildClick. It then adds a 1
     * dp divider and a vertical linear layout.
     */
    public void initRecyclerView() {
        applyAdapter = new ApplyPersonAdapter(this);
        applyAdapter.addChildClickViewIds(R.id.tv_leave, R.id.tv_look_more, R.id.tv_sel_);
        applyAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            onApplyChildClick(adapter, view, position);
        });


        rvApply.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.color_black_ffe5e5e5)
                .size(ArmsUtils.dip2px(this, 1.0F))
                .build());
        ArmsUtils.configRecyclerView(rvApply, new LinearLayoutManager(this));
    }

    /**
     * The dialog's listener also fires for its other buttons, and only the confirm id sends the
     * pick request, built from the order number and the applicant's id.
     */
    private void confirmSelectPerson(ApplyPersonBean person, View view) {
        if (view.getId() == R.id.tv_confirm) {
            presenter.selPickPerson(ParamsBuilder.build(this, orderNumber, person.getId()));
        }
    }

    private void onApplyChildClick(BaseQuickAdapter adapter, View view, int position) {


        // position indexes the adapter's current data, so the applicant is captured at click time,
        // and the dialog lambda keeps that same object even if the list is replaced meanwhile.
        ApplyPersonBean item = applyAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_sel_:
                ConfimDialogFragment dialogFragment = new ConfimDialogFragment(this);
                dialogFragment.setTitle("提示");
                dialogFragment.setContentText("确定选择这个人接单吗");
                dialogFragment.setCancelText("取消");
                dialogFragment.setConfirmText("确定");
                dialogFragment.setClickListener(contentView -> confirmSelectPerson(item, contentView));

                dialogFragment.setPopupGravity(Gravity.CENTER);
                dialogFragment.showPopupWindow();
                break;
            case R.id.tv_leave:
                LeaveActivity.start(this, item, orderNumber);
                break;
            case R.id.tv_look_more:
                // User type 1 opens UserInfoMainActivity and 2 opens CompanyMainActivity; any
                // other value does nothing.
                if (item.getUserType() == 1) {
                    UserInfoMainActivity.start(this, item);
                } else if (item.getUserType() == 2) {
                    CompanyMainActivity.launch(this, item);
                }
                break;
        }
    }

    @Override
    public OrderDingPresenter createPresenter() {
        return new OrderDingPresenter(ArmsUtils.obtainAppComponentFromContext(this));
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
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_ding;
    }
}
