/*
 * Shows the outcome of a withdrawal. start packs a WithDrawResultBean into the intent, and
 * initView reads it back under the same key to fill the bank and number labels. A click on the
 * back-to-wallet button goes through onClick, which builds an AspectJ join point and closure and
 * hands them to SingleClickAspect; handleBackClick holds the actual behaviour. The static
 * join-point data is created once, when the class loads.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.BackToWalletEvent;
import com.pelleza.movies.mvp.model.entity.WithDrawResultBean;
import com.pelleza.movies.mvp.presenter.WithDrawPresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Annotation;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class WithdrawResultActivity extends BaseActivity<WithDrawPresenter> {
    /**
     * Join-point descriptor for onClick, set by the static initializer.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    /**
     * Filled by reflection on the first click and reused after that. If the method carries no
     * runtime SingleClick annotation, it stays null and is looked up again on every click.
     */
    private static Annotation onClickAnnotation;

    @BindView(R.id.tv_blank)
    TextView tvBlank;

    @BindView(R.id.tv_blank_number)
    TextView tvBlankNumber;
    WithDrawResultBean resultBean;

    private static void initJoinPoints() {
        Factory factory = new Factory("WithdrawResultActivity.java", WithdrawResultActivity.class);
        // Describes onClick(View) returning void as a method-execution join point; the name,
        // declaring type and parameter given here describe the real method.
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.WithdrawResultActivity", "android.view.View", "view", "", "void"), 78);
    }

    // Body of onClick, invoked through the around closure.
    static final void handleBackClick(WithdrawResultActivity withdrawResultActivity, View view, JoinPoint joinPoint) {
        // Only the back-to-wallet id acts; any other view is ignored.
        if (view.getId() == R.id.tv_back_wallet) {
            // The event goes out on the default bus before the screen closes.
            EventBus.getDefault().post(new BackToWalletEvent());
            withdrawResultActivity.finish();
        }
    }

    public static void start(Context context, WithDrawResultBean withDrawResultBean) {
        Intent intent = new Intent(context, WithdrawResultActivity.class);
        // This key must match the one initView reads.
        intent.putExtra("drawResultBean", withDrawResultBean);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initView(Bundle bundle) {
        setTitle("提现结果");
        // Precondition: the screen is opened through start, which supplies this bean.
        WithDrawResultBean withDrawResultBean = (WithDrawResultBean) getIntent().getSerializableExtra("drawResultBean");
        this.resultBean = withDrawResultBean;
        this.tvBlank.setText(withDrawResultBean.bank);
        this.tvBlankNumber.setText(this.resultBean.creditNumbers);
    }

    // Routes the click through the single-click aspect.
    @OnClick({R.id.tv_back_wallet})
    @SingleClick(value = 2000, ids = {R.id.tv_back_wallet})
    public void onClick(View view) {
        try {
            // Wraps this call as a join point, with this activity as both this and target and the
            // view as its single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure carries the activity, view and join point so the aspect can proceed with
            // them.
            ProceedingJoinPoint proceedingJoinPoint = new WithdrawResultClick(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = WithdrawResultActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            // The aspect gets the proceeding join point and the SingleClick settings (2000 and the
            // back-wallet id) read from this method.
            aspect.doSingleClickMethod(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public WithDrawPresenter createPresenter() {
        return new WithDrawPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_with_draw_result;
    }

    static {
        // Runs once when the class loads, before any onClick can read onClickPart.
        initJoinPoints();
    }

    /**
     * T is inferred as RuntimeException at the call, so the unchecked cast lets a checked
     * Throwable leave without a throws clause. The return type exists only so callers can write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
