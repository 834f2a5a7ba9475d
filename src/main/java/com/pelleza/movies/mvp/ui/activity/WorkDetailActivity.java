/*
 * Shows one work order, fetched by its order number, and lets the user apply for it. initView sets
 * up the work-type list, stores the order number from the intent and asks the presenter for the
 * details; showWorkDetail then fills the labels, the tags and the sample image grid. A click on
 * the apply button passes through SingleClickAspect before handleApplyClick sends the stored order
 * number to the presenter's certicat call. The other WorkDetailView callbacks show the loading
 * state and prompt dialogs for low margin, certification under review, missing certification and
 * an applied state.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.WorkDetailView;
import com.pelleza.movies.adapter.WorkTypeAdapter;
import com.pelleza.movies.module.ui.ninegrid.adapter.SampleAdapter;
import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;
import com.pelleza.movies.mvp.model.entity.WorkDetailBean;
import com.pelleza.movies.mvp.presenter.WorkDetailPrsenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.mvp.ui.pop.EnterpriseApplicationDialog;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class WorkDetailActivity extends BaseActivity<WorkDetailPrsenter> implements WorkDetailView {

    /**
     * Join-point descriptor for onClick, built by the static initializer.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    /**
     * Filled by reflection on the first click and reused after that.
     */
    private static Annotation onClickAnnotation;
    @BindView(R.id.rv_work_type)
    RecyclerView rvWorkType;
    @BindView(R.id.tv_work_claim)
    TextView tvWorkClaim;
    @BindView(R.id.nvg_t_d)
    NineGridViewGroup tvWorkExample;
    @BindView(R.id.tv_work_frameNumber)
    TextView tvWorkFrameNumnber;
    @BindView(R.id.tv_work_make)
    TextView tvWorkMake;
    @BindView(R.id.tv_work_money)
    TextView tvWorkMoney;
    @BindView(R.id.tv_work_name)
    TextView tvWorkName;
    @BindView(R.id.tv_work_period)
    TextView tvWorkPeriod;
    @BindView(R.id.tv_work_style)
    TextView tvWorkStyle;
    @BindView(R.id.tv_work_theLens)
    TextView tvWorkTheLens;
    private WorkTypeAdapter workTypeAdapter;
    /**
     * Kept from the intent so that handleApplyClick can send it later.
     */
    private String orderNumber;

    private static void initJoinPoints() {
        Factory factory = new Factory("WorkDetailActivity.java", WorkDetailActivity.class);
        // The signature fields describe onClick(View) returning void, the method this join point
        // stands for.
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.WorkDetailActivity", "android.view.View", "view", "", "void"), 119);
    }

    /**
     * Must run before any showWorkDetail call, because that method writes into workTypeAdapter.
     */
    private void initWorkTypeList() {
        this.workTypeAdapter = new WorkTypeAdapter();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        this.rvWorkType.setLayoutManager(flexboxLayoutManager);
        this.rvWorkType.setAdapter(this.workTypeAdapter);
    }

    private void onConfirmClick(View view) {
        // Only the dialog's confirm id opens identity selection; any other id does nothing here.
        if (view.getId() == R.id.tv_confirm) {
            IdentitySelActivity.start(this, 1);
        }
    }

    // Body of onClick, invoked through the around closure.
    static final void handleApplyClick(WorkDetailActivity workDetailActivity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_apply_order) {
            // Uses the order number stored by initView, so initView must have run first.
            workDetailActivity.presenter.certicat(ParamsBuilder.build(workDetailActivity, workDetailActivity.orderNumber));
        }
    }

    public static void start(Context context, String str) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("orderNumber", str);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initView(Bundle bundle) {
        setTitle("工单详情");
        initWorkTypeList();
        String stringExtra = getIntent().getStringExtra("orderNumber");
        this.orderNumber = stringExtra;
        // orderNumber is assigned before the request, so a later apply click has it.
        this.presenter.getWorkDetail(ParamsBuilder.build(this, stringExtra));
    }

    @Override
    public void showMarginTooLow() {
        ConfimDialogFragment confimDialogFragment = new ConfimDialogFragment(this);
        confimDialogFragment.setTitle("提示");
        confimDialogFragment.setContentText("您的保证金余额不足，请先充值！");
        confimDialogFragment.setCancelText("取消");
        confimDialogFragment.setConfirmText("去充值");
        // Confirm opens MarginActivity; other buttons do nothing in this listener.
        confimDialogFragment.setClickListener(view -> {
            if (view.getId() == R.id.tv_confirm) {
                ArmsUtils.startActivity(MarginActivity.class);
            }
        });
        confimDialogFragment.setPopupGravity(17);
        confimDialogFragment.showPopupWindow();
    }

    @Override
    public void showCertificationInReview() {
        // Only a confirm button is configured, and no click listener is set.
        ConfimDialogFragment confimDialogFragment = new ConfimDialogFragment(this);
        confimDialogFragment.setTitle("提示");
        confimDialogFragment.setContentText("您身份还在认证中，请认证通过后继续操作");
        confimDialogFragment.setConfirmText("确定");
        confimDialogFragment.setPopupGravity(17);
        confimDialogFragment.showPopupWindow();
    }

    @Override
    public void showWorkDetail(WorkDetailBean workDetailBean) {
        this.tvWorkName.setText(workDetailBean.getServeName());
        // TextUtils.isEmpty is true for null or "", so an absent optional field shows the
        // placeholder "无" instead of a blank.
        this.tvWorkClaim.setText(TextUtils.isEmpty(workDetailBean.getSpecialRequirements()) ? "无" : workDetailBean.getSpecialRequirements());
        this.tvWorkMake.setText(workDetailBean.getMakeDescription());
        // The budget is inserted into the R.string.balance format string.
        this.tvWorkMoney.setText(String.format(getString(R.string.balance), workDetailBean.getBudget()));
        // The period is shown as the day count followed by 天.
        this.tvWorkPeriod.setText(workDetailBean.getTimeProject() + "天");
        this.tvWorkStyle.setText(TextUtils.isEmpty(workDetailBean.getStyleRequirements()) ? "无" : workDetailBean.getStyleRequirements());
        this.tvWorkFrameNumnber.setText(TextUtils.isEmpty(workDetailBean.getFrameNumber()) ? "无" : workDetailBean.getFrameNumber());
        this.tvWorkTheLens.setText(!TextUtils.isEmpty(workDetailBean.getTheLens()) ? workDetailBean.getTheLens() : "无");
        // Replaces the tag list with this order's work names.
        this.workTypeAdapter.setList(workDetailBean.getWorkNames());
        List<ForSampleItem> arrayList = new ArrayList<>();
        // Each sample URL becomes one grid item whose image URL is that same string.
        for (String str : workDetailBean.getForSamples()) {
            ForSampleItem forSampleItem = new ForSampleItem(str);
            forSampleItem.setImageUrl(str);
            arrayList.add(forSampleItem);
        }
        // A new adapter is set on every call, replacing any earlier grid content.
        SampleAdapter sampleAdapter = new SampleAdapter(arrayList);
        this.tvWorkExample.setAdapter(sampleAdapter);
    }

    // Routes the click through the single-click aspect.
    @OnClick({R.id.tv_apply_order})
    @SingleClick(value = 2000, ids = {R.id.tv_apply_order})
    public void onClick(View view) {
        try {
            // Join point for this execution: this activity as this and target, the view as its
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure holds the activity, view and join point for the aspect to proceed with.
            ProceedingJoinPoint proceedingJoinPoint = new WorkDetailClick(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = WorkDetailActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            // The SingleClick settings read from this method (2000 and the apply-order id) go to
            // the aspect along with the join point.
            aspect.doSingleClickMethod(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, checked ones included.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void showCertificationNeeded() {
        ConfimDialogFragment confimDialogFragment = new ConfimDialogFragment(this);
        confimDialogFragment.setTitle("提示");
        confimDialogFragment.setContentText("您还没有通过实名认证？请先去实名认证");
        confimDialogFragment.setCancelText("取消");
        confimDialogFragment.setConfirmText("去认证");
        // Confirm routes to onConfirmClick, which opens identity selection.
        confimDialogFragment.setClickListener(view -> onConfirmClick(view));
        confimDialogFragment.setPopupGravity(17);
        confimDialogFragment.showPopupWindow();
    }

    @Override
    public void showApplied() {
        // A confirm-only dialog with no listener attached here.
        EnterpriseApplicationDialog enterpriseApplicationDialog = new EnterpriseApplicationDialog(this);
        enterpriseApplicationDialog.setConfirmText("确定");
        enterpriseApplicationDialog.setPopupGravity(17);
        enterpriseApplicationDialog.showPopupWindow();
    }

    @Override
    public WorkDetailPrsenter createPresenter() {
        return new WorkDetailPrsenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_work_detail;
    }

    @Override
    public void showLoading() {
        // The loading state is delegated to the shared MvpLifecycle helpers.
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    static {
        // Runs once at class load, so onClickPart is ready before the first click.
        initJoinPoints();
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets checked
     * throwables escape onClick without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
