/*
 * A work dashboard whose sections depend on the logged-in user's type and authentication value.
 * initView and updateUserBean both choose the visible sections through updateViewsByUserType. Four
 * dot badges are toggled by the DotView callbacks. Each resume issues user-info and dot requests
 * through WorkPresenter. onClick and loadAccount do not run their bodies directly. Each builds an
 * AspectJ join point and passes it, with its method's annotation, to SingleClickAspect or
 * PrefsAspect. The real work is in the private dispatchClick and updateUserBean methods, reached
 * through the static forwarders.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.base.BaseMvpFragment;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.DotView;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.WorkPresenter;
import com.pelleza.movies.mvp.ui.activity.ApplicationActivity;
import com.pelleza.movies.mvp.ui.activity.Ding2Activity;
import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkDingActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkOrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderOverdueActivity;
import com.pelleza.movies.mvp.ui.activity.OrderWaitPayActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.annotation.SingleClick;
import cn.com.superLei.aoparms.aspect.PrefsAspect;
import cn.com.superLei.aoparms.annotation.Prefs;

public class WorkFragment extends BaseMvpFragment<WorkPresenter> implements DotView {

    /**
     * This describes the loadAccount signature: one UserBean parameter and an MAccount return. It
     * is built once per class and used by Factory.makeJP each time loadAccount runs.
     */
    private static final JoinPoint.StaticPart loadAccountJoinPoint = new Factory("WorkFragment.java", WorkFragment.class).makeSJP("method-execution",
            new Factory("WorkFragment.java", WorkFragment.class).makeMethodSig("1", "loadAccount", "com.pelleza.movies.mvp.ui.fragment.WorkFragment", "com.pelleza.movies.mvp.model.entity.UserBean", "userBean", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * This rethrows any Throwable, including checked ones such as the NoSuchMethodException that
     * getDeclaredMethod can raise, without declaring it. It never returns; callers write "throw
     * sneakyThrow(...)" only to satisfy the compiler's flow check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("WorkFragment.java", WorkFragment.class).makeSJP("method-execution",
            new Factory("WorkFragment.java", WorkFragment.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.fragment.WorkFragment", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.v_dot_1)
    View vDot1;
    @BindView(R.id.v_dot_2)
    View vDot2;
    @BindView(R.id.v_dot_3)
    View vDot3;
    @BindView(R.id.v_dot_4)
    View vDot4;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_work_hit)
    TextView tvWorkHit;
    @BindView(R.id.tv_work_cert)
    TextView tvWorkCert;
    @BindView(R.id.tv_work_not_cert)
    TextView tvWorkNotCert;

    @BindView(R.id.cl_work)
    ConstraintLayout clWork;
    @BindView(R.id.cl_order)
    ConstraintLayout clOrder;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    /**
     * Exactly one layout is chosen from the two fields. For userType 2 with authentication 2, ll_1
     * is hidden and both the order and work sections are shown. For userType 1 with authentication
     * 2, only the work section is shown. Every other combination shows ll_1 and hides both
     * sections; for example, userType 2 with authentication 1 gives ll_1 shown, order hidden and
     * work hidden.
     */
    private void updateViewsByUserType(UserBean userBean) {
        if (userBean.userType == 2) {
            if (userBean.authentication == 2) {
                ll_1.setVisibility(View.GONE);
                clOrder.setVisibility(View.VISIBLE);
                clWork.setVisibility(View.VISIBLE);
            } else {
                ll_1.setVisibility(View.VISIBLE);
                clOrder.setVisibility(View.GONE);
                clWork.setVisibility(View.GONE);
            }
        } else if (userBean.userType == 1) {
            if (userBean.authentication == 2) {
                ll_1.setVisibility(View.GONE);
                clOrder.setVisibility(View.GONE);
                clWork.setVisibility(View.VISIBLE);
            } else {
                ll_1.setVisibility(View.VISIBLE);
                clOrder.setVisibility(View.GONE);
                clWork.setVisibility(View.GONE);
            }
        } else {
            ll_1.setVisibility(View.VISIBLE);
            clOrder.setVisibility(View.GONE);
            clWork.setVisibility(View.GONE);
        }
    }

    /**
     * A dot is shown only when its flag equals 1. Any other value hides it. The underway flag
     * drives vDot1 here and vDot4 in showDotDetail.
     */
    @Override
    public void showDotList(DotBean dotBean) {
        vDot1.setVisibility(dotBean.getUnderway() == 1 ? View.VISIBLE : View.GONE);
        vDot2.setVisibility(dotBean.getHaveApplied() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * This follows the same rule as showDotList, showing a dot only when its flag is 1, but for
     * the overdue and underway flags.
     */
    @Override
    public void showDotDetail(DotBean dotBean) {
        vDot3.setVisibility(dotBean.getOverdue() == 1 ? View.VISIBLE : View.GONE);
        vDot4.setVisibility(dotBean.getUnderway() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hiding ll_1 first is only provisional, because updateViewsByUserType sets ll_1 again and
        // may show it. The branch expects a non-null account and user info whenever the user is
        // logged in.
        if (App.getInstance().isLoggedIn()) {
            ll_1.setVisibility(View.GONE);
            UserBean userBean = App.getInstance().getAccount().getUserInfo();
            updateViewsByUserType(userBean);
        } else {
            ll_1.setVisibility(View.VISIBLE);
            clOrder.setVisibility(View.GONE);
            clWork.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work, container, false);
    }

    @OnClick({R.id.tv_work_cert, R.id.rl_ding, R.id.rl_wait, R.id.rl_order_wait_pay, R.id.rl_order_carry_out, R.id.rl_order_ding, R.id.rl_order_overdue, R.id.rl_application})
    @SingleClick(ids = {R.id.tv_work_cert, R.id.rl_ding, R.id.rl_wait, R.id.rl_order_wait_pay, R.id.rl_order_carry_out, R.id.rl_order_ding, R.id.rl_order_overdue, R.id.rl_application}, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            SingleClickAspect.aspectOf().doSingleClickMethod(new WorkFragmentDispatchClickInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), WorkFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This static forwarder takes the three values packed in the invocation array and calls the
     * private handler. The join point argument is unused.
     */
    static final void dispatchClick(WorkFragment target, View view, JoinPoint joinPoint) {
        target.dispatchClick(view);
    }

    private void dispatchClick(View view) {
        switch (view.getId()) {
            case R.id.tv_work_cert: {
                MAccount it = App.getInstance().getAccount();
                // An authentication value of 0 or 3 opens identity selection with argument 0. A
                // value of 1 shows a snackbar refusing submission while certification is in
                // progress. Any other value, such as 2, does nothing. The account and its user
                // info must be non-null here.
                if (it.getUserInfo().authentication == 0 ||
                        it.getUserInfo().authentication == 3) {
                    IdentitySelActivity.start(getContext(), 0);
                } else if (it.getUserInfo().authentication == 1) {
                    ArmsUtils.snackbarText("认证中不允许提交");
                }
            }
            break;
            case R.id.rl_order_wait_pay: {
                ArmsUtils.startActivity(OrderWaitPayActivity.class);
            }
            break;
            case R.id.rl_order_carry_out: {
                ArmsUtils.startActivity(OrderCarryoutActivity.class);
            }
            break;
            case R.id.rl_order_ding: {
                // The order-side entry opens Ding2Activity with status extra 1. The work-side
                // entry opens MyWorkDingActivity with status extra 2.
                ArmsUtils.startActivity(new Intent(getContext(), Ding2Activity.class).putExtra("status", 1));
            }
            break;
            case R.id.rl_order_overdue: {
                ArmsUtils.startActivity(OrderOverdueActivity.class);
            }
            break;
            case R.id.rl_wait: {
                ArmsUtils.startActivity(MyWorkOrderCarryoutActivity.class);
            }
            break;
            case R.id.rl_ding: {
                ArmsUtils.startActivity(new Intent(getContext(), MyWorkDingActivity.class).putExtra("status", 2));
            }
            break;
            case R.id.rl_application: {
                ArmsUtils.startActivity(ApplicationActivity.class);
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three requests are sent on every resume, not only the first, and each uses a fresh
        // ParamsBuilder bound to this fragment.
        presenter.userInfo(ParamsBuilder.build(this));
        presenter.operationDot(ParamsBuilder.build(this));
        presenter.ordersDot(ParamsBuilder.build(this));
    }

    @Override
    public WorkPresenter createPresenter() {
        return new WorkPresenter(ArmsUtils.obtainAppComponentFromContext(requireContext()));
    }

    @Prefs(key = "user_info_cache")
    @Override
    public MAccount loadAccount(UserBean userBean) {
        // Like onClick, this hands a join point and the @Prefs annotation, keyed
        // "user_info_cache", to PrefsAspect. The aspect's result is cast to MAccount, so it must
        // return that type or null. Exceptions are rethrown unchecked.
        JoinPoint joinPoint = Factory.makeJP(loadAccountJoinPoint, this, this, userBean);
        try {
            return (MAccount) PrefsAspect.aspectOf().doPrefsMethod(new WorkFragmentUpdateUserBeanInvocation(new Object[]{this, userBean, joinPoint}).linkClosureAndJoinPoint(69648), WorkFragment.class.getDeclaredMethod("loadAccount", UserBean.class).getAnnotation(Prefs.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final MAccount updateUserBean(WorkFragment target, UserBean userBean, JoinPoint joinPoint) {
        return target.updateUserBean(userBean);
    }

    /**
     * This updates the user info on the shared App account object in place and refreshes the
     * section visibility from the new bean. It then returns that same account object.
     */
    private MAccount updateUserBean(UserBean userBean) {
        MAccount account = App.getInstance().getAccount();
        account.setUserInfo(userBean);
        updateViewsByUserType(userBean);
        return account;
    }
}
