/*
 * Shows the progress detail of one order: a header with the order number, times and type, a paged
 * list of progress steps, and, for finished orders, a read-only rating block. The screen is
 * started with either an ApplicationBean or an OrderCarryoutBean plus an integer status. initView
 * fills the header from whichever bean is present, takes the order number from it and loads the
 * step list; for status 1 or 2 it also requests the rating, which showOperating or
 * showOperatingDetail displays. A CommentItem event adds a comment to one step, and for an order
 * bean at status 0 each step can be confirmed as complete. The more button opens
 * OrderDetailActivtity through a SingleClick aspect that filters repeated taps.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.CommentItem;
import com.pelleza.movies.contract.OperatingView;
import com.pelleza.movies.adapter.DingDetailAdapter;
import com.pelleza.movies.module.ui.ninegrid.adapter.SampleAdapter;
import com.pelleza.movies.module.ui.ninegrid.entity.ForSampleItem;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.model.entity.DindDetailBean;
import com.pelleza.movies.mvp.model.entity.OperatingBean;
import com.pelleza.movies.mvp.model.entity.OrderCarryoutBean;
import com.pelleza.movies.mvp.presenter.DingDetailPresenter;
import com.pelleza.movies.mvp.ui.pop.ConfimDialogFragment;
import com.pelleza.movies.mvp.ui.viewpager.preview.NineGridViewGroup;
import com.pelleza.movies.mvp.weight.ratingbar.AndRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;

public class DingDetailActivity extends BaseActivity<DingDetailPresenter> implements OperatingView {

    /**
     * Rethrows any Throwable, checked ones included, without declaring it: the cast to T is
     * unchecked and erased, so the caller's throw statement compiles and the original exception
     * propagates unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of onClick's execution join point, built once and used by each JoinPoint
     * that onClick creates, so the aspect can see the method's signature.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("DingDetailActivity.java", DingDetailActivity.class).makeSJP("method-execution",
            new Factory("DingDetailActivity.java", DingDetailActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.DingDetailActivity", "android.view.View", "view", "", "void"), 0);

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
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
    @BindView(R.id.rv_dind_detail)
    RecyclerView rvDindDetail;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_order_more)
    TextView tvOrderMore;
    /**
     * Each bean is read from its own Intent extra and may be null; initView and onOrderMoreClick
     * check them separately, so if both are present the order bean's values are applied last and
     * both launches run.
     */
    private ApplicationBean applicationBean;
    private OrderCarryoutBean orderCarryoutBean;
    @BindView(R.id.tv_tips_num)
    TextView tvTipsNum;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    @BindView(R.id.rb_quality_start_1)
    AndRatingBar rbQualityStart1;
    @BindView(R.id.rb_quality_start_2)
    AndRatingBar rbQualityStart2;
    @BindView(R.id.tv_satisfaction_1)
    TextView tvSatisfaction1;
    @BindView(R.id.tv_satisfaction_2)
    TextView tvSatisfaction2;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.nvg_t_d)
    NineGridViewGroup nvgTD;
    @BindView(R.id.rb_quality_start_3)
    AndRatingBar rbQualityStart3;
    @BindView(R.id.tv_satisfaction_3)
    TextView tvSatisfaction3;
    @BindView(R.id.cl_carry_out_comment)
    ConstraintLayout clCarryOutComment;

    private DingDetailAdapter adapter;

    /**
     * Taken from whichever bean is present and used as the key for every step-list request,
     * load-more included; it stays null if neither bean was passed.
     */
    private String orderNumber;

    /**
     * 0 when the extra is absent. Here 1 or 2 shows completion info and requests the rating, 3
     * shows overdue days for an order bean, and 0 with an order bean enables step confirmation; it
     * is also the adapter's mode.
     */
    private int status;

    /**
     * Both launchers put the bean under its own key; initView reads it back with
     * getSerializableExtra, so the bean must be stored as a Serializable extra or it will come
     * back null.
     */
    public static void startWithApplication(Context context, int status, ApplicationBean applicationBean) {
        Intent intent = new Intent(context, DingDetailActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("applicationBean", applicationBean);
        ArmsUtils.startActivity(intent);
    }

    public static void startWithOrder(Context context, int status, OrderCarryoutBean orderCarryoutBean) {
        Intent intent = new Intent(context, DingDetailActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("orderCarryoutBean", orderCarryoutBean);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ding_detail;
    }

    @Override
    public DingDetailPresenter createPresenter() {
        return new DingDetailPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of producing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    public void showEmpty() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("进度详情");
        Intent intent = getIntent();
        applicationBean = (ApplicationBean) intent.getSerializableExtra("applicationBean");
        orderCarryoutBean = (OrderCarryoutBean) intent.getSerializableExtra("orderCarryoutBean");
        status = intent.getIntExtra("status", 0);
        // Sets the optional views to a baseline before the branches below show or hide some of
        // them according to the bean and status.
        tvTipsNum.setVisibility(View.GONE);
        tvOrderApplyNum.setVisibility(View.GONE);
        tvCancelOrder.setVisibility(View.GONE);
        tvOrderDetail.setVisibility(View.GONE);
        tvOrderMore.setVisibility(View.VISIBLE);
        clCarryOutComment.setVisibility(View.GONE);
        if (applicationBean != null) {
            orderNumber = applicationBean.getOrderNumber();
            tvOrderNumber.setText(String.format("订单号:%s", applicationBean.getOrderNumber()));
            tvOrderCreateTime.setText(String.format(getString(R.string.order_s), applicationBean.getOrderTime()));
            tvOrderType.setText(String.format(getString(R.string.order_type_2), applicationBean.getServeName()));
            // Status 1 or 2 adds the completion time and requests the personal rating; any other
            // status shows only the end time.
            if (status == 1 || status == 2) {
                tvOrderDing.setText(String.format(getString(R.string.order_stop), applicationBean.getEndTime()));
                tvOrderApplyNum.setText(String.format(getString(R.string.order_carry_out), applicationBean.getCompletionTime()));
                tvOrderApplyNum.setVisibility(View.VISIBLE);
                // 请求评论
                presenter.personageOperating(ParamsBuilder.build(this, applicationBean.getOrderNumber()));
            } else {
                tvOrderDing.setText(String.format(getString(R.string.order_stop), applicationBean.getEndTime()));
            }
        }
        if (orderCarryoutBean != null) {
            orderNumber = orderCarryoutBean.getOrderNumber();
            tvOrderNumber.setText(String.format("订单号:%s", orderCarryoutBean.getOrderNumber()));
            // Unlike the application branch, which uses the order time, this branch shows the
            // order's creation time.
            tvOrderCreateTime.setText(String.format(getString(R.string.create_time_2), orderCarryoutBean.getCreateTime()));
            tvOrderType.setText(String.format(getString(R.string.order_type_2), orderCarryoutBean.getServeName()));
            if (status == 1 || status == 2) {
                tvOrderDing.setText(String.format(getString(R.string.order_carry_out), orderCarryoutBean.getCompletionTime()));
                //请求评论
                presenter.enterpriseOperating(ParamsBuilder.build(this, orderCarryoutBean.getOrderNumber()));
            } else if (status == 3) {
                tvOrderDing.setText(String.format(getString(R.string.order_stop), orderCarryoutBean.getEndTime()));
                tvOrderApplyNum.setVisibility(View.VISIBLE);
                // The leading spaces are part of the displayed text; for status 3 the overdue days
                // appear in red and the more button is hidden.
                tvOrderApplyNum.setText("       逾期：" + orderCarryoutBean.getOverdueDays() + "天");
                tvOrderApplyNum.setTextColor(getResources().getColor(R.color.color_red_e02020));
                tvOrderMore.setVisibility(View.GONE);
            } else {
                tvOrderDing.setText(String.format(getString(R.string.order_stop), orderCarryoutBean.getEndTime()));
            }
        }

        // initAdapter reads status and orderCarryoutBean, so it must run after they are set above;
        // the adapter also has to exist before initLoadMore attaches its listener. The first
        // request passes true and load-more passes false.
        initAdapter();
        rvDindDetail.setAdapter(adapter);
        initLoadMore();
        presenter.getDingDetail(ParamsBuilder.build(this, true, orderNumber));
    }

    @Override
    public void appendDetails(List<DindDetailBean> dindDetailBeans) {
        adapter.addData(dindDetailBeans);
    }

    @Subscribe
    public void addComment(CommentItem item) {
        if (item == null) {
            return;
        }
        // item.position indexes the adapter's current data, so it must still refer to the step
        // that was commented on.
        final DindDetailBean dindDetailBean = adapter.getData().get(item.position);
        if (dindDetailBean.getComment() != null) {
            dindDetailBean.getComment().add(item.comment);
        } else {
            // Arrays.asList alone gives a fixed-size list, so it is wrapped in an ArrayList to
            // allow the add in the other branch the next time a comment arrives.
            dindDetailBean.setComment(new ArrayList<>(Arrays.asList(item.comment)));
        }
        // A full redraw is used because the changed row is found by position but not notified
        // individually.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getDingDetail(ParamsBuilder.build(DingDetailActivity.this, false, orderNumber));
            }
        });
        // Same paging rules as the order list: load automatically at the end, but not while the
        // first page does not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void showDetails(List<DindDetailBean> data) {
        adapter.setList(data);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void clearDetails() {
        // Clearing the details closes the screen rather than emptying the list.
        this.finish();
    }

    @Override
    public void showOperating(OperatingBean operatingBean) {
        // A null or empty content counts as no rating, so the block stays hidden as initView left
        // it.
        if (!TextUtils.isEmpty(operatingBean.content)) {
            clCarryOutComment.setVisibility(View.VISIBLE);
            tvCommentTitle.setText("接单员对您的评价");
            tvSatisfaction1.setText("企业满意度");
            tvSatisfaction2.setText("平台满意度");
            // This variant shows only two ratings, enterprise and platform, so the third bar and
            // its label are hidden.
            tvSatisfaction3.setVisibility(View.GONE);
            rbQualityStart3.setVisibility(View.GONE);
            // Each bar takes its value from the bean and is then disabled so it is display-only.
            rbQualityStart1.setProgress(operatingBean.enterprise);
            rbQualityStart1.setEnabled(false);
            rbQualityStart2.setProgress(operatingBean.platform);
            rbQualityStart2.setEnabled(false);
            tvCommentContent.setText(operatingBean.content);
            // Each picture url becomes a ForSampleItem for the nine-grid; with a null or empty
            // list the grid is hidden.
            if (operatingBean.pictureAddressList != null && !operatingBean.pictureAddressList.isEmpty()) {
                nvgTD.setVisibility(View.VISIBLE);
                List<ForSampleItem> pscList = new ArrayList<>();
                for (String url : operatingBean.pictureAddressList) {
                    ForSampleItem item = new ForSampleItem(url);
                    item.setImageUrl(url);
                    pscList.add(item);
                }
                nvgTD.setAdapter(new SampleAdapter(pscList));
            } else {
                nvgTD.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showOperatingDetail(OperatingBean operatingBean) {
        // Uses all three bars and does not set the satisfaction labels, so they keep the text the
        // layout gives them.
        if (!TextUtils.isEmpty(operatingBean.content)) {
            clCarryOutComment.setVisibility(View.VISIBLE);
            tvCommentTitle.setText("企业对您的评价");
            rbQualityStart1.setProgress(operatingBean.orderSatisfaction);
            rbQualityStart1.setEnabled(false);
            rbQualityStart2.setProgress(operatingBean.clerkOrdering);
            rbQualityStart2.setEnabled(false);
            rbQualityStart3.setProgress(operatingBean.customerService);
            rbQualityStart3.setEnabled(false);
            tvCommentContent.setText(operatingBean.content);
            if (operatingBean.pictureAddressList != null && !operatingBean.pictureAddressList.isEmpty()) {
                nvgTD.setVisibility(View.VISIBLE);
                List<ForSampleItem> pscList = new ArrayList<>();
                for (String url : operatingBean.pictureAddressList) {
                    ForSampleItem item = new ForSampleItem(url);
                    item.setImageUrl(url);
                    pscList.add(item);
                }
                nvgTD.setAdapter(new SampleAdapter(pscList));
            } else {
                nvgTD.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_order_more})
    @SingleClick(ids = R.id.tv_order_more, value = 2000L)
    public void onClick(View view) {
        // Builds the runtime join point from the static part, this activity as both this and
        // target, and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // Hands the SingleClick aspect a closure built from the activity, the view and the
            // join point, together with onClick's @SingleClick annotation read by reflection,
            // whose value is 2000 milliseconds.
            SingleClickAspect.aspectOf().doSingleClickMethod(new DingDetailClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), DingDetailActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or from the reflective method lookup is rethrown
            // unchanged, so onClick needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static entry that takes the same three values the closure is built from; it forwards to the
     * instance method and does not use the join point.
     */
    static final void onOrderMoreClick(DingDetailActivity target, View view, JoinPoint joinPoint) {
        target.onOrderMoreClick(view);
    }

    private void onOrderMoreClick(View view) {
        if (view.getId() == R.id.tv_order_more) {
            if (applicationBean != null) {
                // An application bean always opens the order detail with status 1, while an order
                // bean passes this screen's own status.
                OrderDetailActivtity.start(this, 1, applicationBean.getOrderNumber());
            }
            if (orderCarryoutBean != null) {
                OrderDetailActivtity.start(this, status, orderCarryoutBean.getOrderNumber());
            }
        }
    }

    public void initAdapter() {
        adapter = new DingDetailAdapter();
        adapter.setMode(status);
        adapter.addChildClickViewIds(R.id.tv_comment);
        // Only an order bean at status 0 makes tv_confirm clickable and turns on the adapter's
        // confirmable flag; in every other case, confirm taps never reach onItemChildClick.
        if (orderCarryoutBean != null && status == 0) {
            adapter.addChildClickViewIds(R.id.tv_confirm);
            adapter.setConfirmable(true);
        }
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        ArmsUtils.configRecyclerView(rvDindDetail, new LinearLayoutManager(this));
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The step is taken from the adapter's current data at the tapped position.
        DindDetailBean dindDetailBean = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_comment:
                CommentActivity.launch(this, position, dindDetailBean.getOrderNumber(), dindDetailBean.getId());
                break;
            case R.id.tv_confirm:
                ConfimDialogFragment fragment = new ConfimDialogFragment(DingDetailActivity.this);
                fragment.setTitle("提示");
                fragment.setContentText("确定完成了订单吗？");
                fragment.setCancelText("取消");
                fragment.setConfirmText("确定");
                // The dialog reports clicks on both of its buttons; onConfirmClick acts only on
                // tv_confirm.
                fragment.setClickListener(v -> onConfirmClick(dindDetailBean, v));
                fragment.setPopupGravity(Gravity.CENTER);
                fragment.showPopupWindow();
                break;
        }
    }

    private void onConfirmClick(DindDetailBean dindDetailBean, View v) {
        // The cancel button, or any other id, returns here without sending a request.
        if (v.getId() != R.id.tv_confirm) {
            return;
        }
        if (orderCarryoutBean != null) {
            // completeOrder sends the tapped step's own order number, not the screen-level
            // orderNumber field.
            presenter.completeOrder(ParamsBuilder.build(DingDetailActivity.this, dindDetailBean.getOrderNumber()));
        }
    }
}
