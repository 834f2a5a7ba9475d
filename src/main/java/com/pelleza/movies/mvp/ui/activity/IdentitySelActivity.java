/*
 * Shows a screen with enterprise, person and skip choices, and each choice opens a different
 * activity. Callers launch it with start, passing a status code. initData reads that code to hide
 * the skip row (status 1) or the back toolbar (status 2). Taps arrive in onClick, which hands
 * SingleClickAspect a closure built from this activity, the view and the join point, together with
 * the method's SingleClick annotation and its 2000 ms window. The static onClickImpl takes those
 * same three objects and forwards to the private switch that picks the activity to open.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.MvpView;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.IdentitySelPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class IdentitySelActivity extends BaseActivity<IdentitySelPresenter> implements MvpView {

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Describes onClick once per class: public, one View parameter named view, void return. Each
     * click then only builds a join point from it.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("IdentitySelActivity.java", IdentitySelActivity.class).makeSJP("method-execution",
            new Factory("IdentitySelActivity.java", IdentitySelActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.IdentitySelActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.ll_jump)
    LinearLayout llJump;
    /**
     * Is 0 when the extra is missing, and then both the skip row and the back toolbar stay
     * visible.
     */
    private int status;

    public static void start(Context context,int status) {
        Intent intent = new Intent(context, IdentitySelActivity.class);
        intent.putExtra("status",status);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }

    @Override
    public void initData(Bundle bundle) {
        status = getIntent().getIntExtra("status",0);
        // Example: start(ctx, 2) hides only toolbarBack. Any value other than 1 or 2 hides
        // nothing.
        if (status==1){
            llJump.setVisibility(View.GONE);
        }
        if (status==2){
            toolbarBack.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_enterprise, R.id.ll_person, R.id.ll_jump})
    @SingleClick(ids = {R.id.ll_enterprise, R.id.ll_person, R.id.ll_jump}, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // The SingleClick annotation is looked up reflectively on every tap. A
            // NoSuchMethodException from that lookup, or any Throwable from the aspect, is
            // rethrown below without wrapping.
            SingleClickAspect.aspectOf().doSingleClickMethod(new IdentitySelClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), IdentitySelActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Is static, so the activity arrives as a parameter. The join point is accepted but not used.
     */
    static final void onClickImpl(IdentitySelActivity target, View view, JoinPoint joinPoint) {
        target.onClickImpl(view);
    }

    private void onClickImpl(View view) {
        // Ids other than the three listed fall through without starting anything.
        switch (view.getId()) {
            case R.id.ll_enterprise:
                ArmsUtils.startActivity(EnterpriseActivity.class);
                break;
            case R.id.ll_person:
                ArmsUtils.startActivity(PersonActivity.class);
                break;
            case R.id.ll_jump:
                ArmsUtils.startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public IdentitySelPresenter createPresenter() {
        return new IdentitySelPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_identiy_sel;
    }
}
