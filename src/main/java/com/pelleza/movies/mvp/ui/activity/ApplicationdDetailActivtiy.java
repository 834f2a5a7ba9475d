/*
 * Shows the detail of one application, picked by the order number and release id in the launching
 * Intent, as a paged, pull-to-refresh list of LeaveBean messages with a box for adding a new
 * message. initData reads the extras and builds the adapter. It then asks the presenter to mark
 * messages read and to load the first page. Later pages are requested from the adapter's load-more
 * callback, and a fresh first page from swipe refresh. Results arrive through the LeaveView
 * methods, which replace, append or end the list. Taps go through SingleClickAspect before they
 * reach handleClick.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.adapter.LeaveAdapter;
import com.pelleza.movies.contract.LeaveView;
import com.pelleza.movies.mvp.model.entity.LeaveBean;
import com.pelleza.movies.mvp.presenter.ApplicationDetailPresenter;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import timber.log.Timber;

public class ApplicationdDetailActivtiy extends BaseActivity<ApplicationDetailPresenter> implements LeaveView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rethrows any Throwable, checked or not, without a throws clause. At the call site T is
     * inferred as an unchecked type, so callers write throw sneakyThrow(t), and the return is
     * never reached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of onClick's signature. onClick pairs it with each call's receiver and
     * View to build the JoinPoint that SingleClickAspect receives.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("ApplicationdDetailActivtiy.java", ApplicationdDetailActivtiy.class).makeSJP("method-execution",
            new Factory("ApplicationdDetailActivtiy.java", ApplicationdDetailActivtiy.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.ApplicationdDetailActivtiy", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.dialog_comment_et)
    EditText dialogCommentEt;
    @BindView(R.id.dialog_comment_bt)
    TextView dialogCommentBt;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    private LeaveAdapter adapter;
    /**
     * Both are set once from the Intent in initData and reused by every presenter request.
     * releaseId falls back to 0 when the extra is absent.
     */
    private String orderNumber;
    private int releaseId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_application_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("申请详情");
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("orderNumber");
        releaseId = intent.getIntExtra("releaseId", 0);
        initViews();
        // initViews must run before this line, because it creates the adapter that is attached
        // here and that setupListeners configures.
        recyclerView.setAdapter(adapter);
        setupListeners();
        // The boolean is true for this first request and in onRefresh, and false only in the
        // load-more callback.
        presenter.readMessage(ParamsBuilder.build(this, orderNumber));
        presenter.getLeavaHis(ParamsBuilder.build(this, true, orderNumber));
        tvWorkType.setText("视频剪辑");
    }

    public void initViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new LeaveAdapter(this);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    private void setupListeners() {
        // Requests the next page for the same order number with the flag set to false.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getLeavaHis(ParamsBuilder.build(ApplicationdDetailActivtiy.this, false, orderNumber));
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not triggered while the loaded items do not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        Timber.tag("dev").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Packs the two extras that initData reads back, then starts the activity through ArmsUtils,
     * so no Context flags are set here.
     */
    public static void launch(Context context, String orderNumber, int releaseId) {
        Intent intent = new Intent(context, ApplicationdDetailActivtiy.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("releaseId", releaseId);
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.tv_look_detail, R.id.dialog_comment_bt})
    @SingleClick(ids = {R.id.tv_look_detail, R.id.dialog_comment_bt}, value = 2000)
    public void onClick(View view) {
        // Builds this call's JoinPoint and passes a closure over the activity, the View and the
        // JoinPoint to SingleClickAspect, together with the SingleClick annotation read by
        // reflection from this method. Any throwable from the aspect or from getDeclaredMethod is
        // rethrown unchanged.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new ApplicationDetailClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), ApplicationdDetailActivtiy.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static bridge that takes the activity as an argument and forwards to its private
     * handleClick.
     */
    static final void handleClick(ApplicationdDetailActivtiy target, View view, JoinPoint joinPoint) {
        target.handleClick(view);
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_detail:
                OrderDetailActivtity.start(this, 1, orderNumber);
                break;
            case R.id.dialog_comment_bt:
                // Trimming makes whitespace-only input count as empty. For example, "   " becomes
                // "", so the prompt message is shown and nothing is sent.
                String content = dialogCommentEt.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The keyboard is hidden before the message is sent with the order number, the
                    // text and releaseId.
                    DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                    presenter.addMessage(ParamsBuilder.build(this, orderNumber, content, releaseId));
                } else {
                    showMessage("请输入内容");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ApplicationDetailPresenter createPresenter() {
        return new ApplicationDetailPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onRefresh() {
        presenter.getLeavaHis(ParamsBuilder.build(this, true, orderNumber));
    }

    @Override
    public void appendLeaves(List<LeaveBean> leaveList) {
        adapter.addData(leaveList);
    }

    @Override
    public void showLeaves(List<LeaveBean> leaveList) {
        adapter.setList(leaveList);
    }

    @Override
    public void showLoadMoreComplete() {
    }

    @Override
    public void showLoadMoreEnd() {
        // Tells the load-more module that no further pages exist, which stops further load-more
        // callbacks.
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void showLeaveDetail(LeaveBean leaveBean) {
        // Sets item type 2 on the new message, appends it to the end of the list and then clears
        // the input box.
        leaveBean.setItemType(2);
        adapter.addData(leaveBean);
        dialogCommentEt.setText("");
    }

    @Override
    public void showEmpty() {

    }
}
