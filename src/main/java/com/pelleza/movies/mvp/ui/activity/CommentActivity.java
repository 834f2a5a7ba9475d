/*
 * Collects comment text for an order and submits it through CommentPresenter with the position,
 * order number and schedule id. launch puts those values into the Intent and initView reads them
 * back. A tap on the commit view goes through SingleClickAspect: onClick wraps the call and its
 * SingleClick annotation, and the empty check and request happen in handleCommit.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.EmptyView;
import com.pelleza.movies.mvp.presenter.CommentPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

/**
 * Screen for writing a comment on an order. It closes itself when the presenter calls
 * onCommented.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements EmptyView{

    /**
     * Rethrows any Throwable, checked or not, without declaring it, through an unchecked cast to
     * T.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Static description of onClick(View) execution, shared by every click's JoinPoint.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("CommentActivity.java", CommentActivity.class).makeSJP("method-execution",
            new Factory("CommentActivity.java", CommentActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.CommentActivity", "android.view.View", "view", "", "void"), 0);


    @BindView(R.id.comment_et)
    EditText commentEt;
    private int position;
    private String orderNumber;
    private int scheduleId;

    /**
     * SingleClick's value 2000 and the commit id are read by reflection and handed to the aspect
     * with a closure over this activity, the view and the JoinPoint.
     */
    @OnClick(R.id.comment_commit_tv)
    @SingleClick(value = 2000, ids = {R.id.comment_commit_tv})
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        // Reflection failures and anything the aspect throws are caught and rethrown unchanged.
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new CommentClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), CommentActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static forwarder to the private handler; the JoinPoint is not used.
     */
    static final void handleCommit(CommentActivity target, View view, JoinPoint joinPoint) {
        target.handleCommit(view);
    }

    private void handleCommit(View view) {
        switch (view.getId()) {
            case R.id.comment_commit_tv:
                // Whitespace-only input counts as empty: "  " trims to "" and the method returns
                // without a request or any message.
                if (TextUtils.isEmpty(commentEt.getText().toString().trim())) {
                    return;
                }
                // The text is trimmed again here, so the comment sent never carries surrounding
                // spaces.
                presenter.comment(ParamsBuilder.build(this, position,
                        commentEt.getText().toString().trim(),
                                orderNumber,
                        scheduleId));
                break;
                default:
                    break;
            }
    }

    /**
     * These extra keys must match the ones read in initView.
     */
    public static void launch(Context context, int position, String orderNumber, int scheduleId) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("scheduleId", scheduleId);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(String str) {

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
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_comment;
    }

    @Override
    public void initView(Bundle bundle) {
        Intent intent = getIntent();
        // The int extras fall back to 0 when absent, and orderNumber is null when absent.
        position = intent.getIntExtra("position", 0);
        orderNumber = intent.getStringExtra("orderNumber");
        scheduleId = intent.getIntExtra("scheduleId", 0);
        setTitle("评论");
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void onCommented() {
        // Finishing is the only reaction to a successful comment; no message is shown.
        finish();
    }
}
