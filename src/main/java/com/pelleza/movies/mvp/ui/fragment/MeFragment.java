/*
 * Shows the signed-in user's profile page (avatar, name, grade, reputation, certification state,
 * red dots on several entries and a service phone number) and turns taps on its rows into activity
 * launches. initData draws the page from the account held by App, and onResume asks the presenter
 * for fresh user info and dot data each time the page comes back. The results arrive through the
 * view callbacks this class implements, such as showDotList, showDotDetail and showServicePhone. A
 * tap goes through three stages: onClick passes it to InterceptAspect, interceptOnClick passes it
 * to SingleClickAspect, and handleClick launches the screen. loadAccount passes saveUserInfo to
 * PrefsAspect in the same way. For a signed-in user, updateUserInfoViews decides which blocks are
 * visible and records the userBean that the avatar tap reads.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;

import com.pelleza.core.base.BaseFragment;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.DotEditView;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.DotBean;
import com.pelleza.movies.mvp.model.entity.MAccount;
import com.pelleza.movies.mvp.model.entity.UserBean;
import com.pelleza.movies.mvp.presenter.MePresenter;
import com.pelleza.movies.mvp.ui.activity.ApplicationActivity;
import com.pelleza.movies.mvp.ui.activity.CompanyMainActivity;
import com.pelleza.movies.mvp.ui.activity.Ding2Activity;
import com.pelleza.movies.mvp.ui.activity.EditDataActivtiy;
import com.pelleza.movies.mvp.ui.activity.MyWorkDingActivity;
import com.pelleza.movies.mvp.ui.activity.MyWorkOrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderCarryoutActivity;
import com.pelleza.movies.mvp.ui.activity.OrderConfirmActivity;
import com.pelleza.movies.mvp.ui.activity.OrderOverdueActivity;
import com.pelleza.movies.mvp.ui.activity.OrderWaitPayActivity;
import com.pelleza.movies.mvp.ui.activity.RefundActivity;
import com.pelleza.movies.mvp.ui.activity.SettingAcitivity;
import com.pelleza.movies.mvp.ui.activity.UserInfoMainActivity;
import com.pelleza.movies.mvp.ui.activity.WalletActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pelleza.movies.utils.image.ImageConfigImpl;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.InterceptAspect;
import cn.com.superLei.aoparms.annotation.Intercept;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;
import cn.com.superLei.aoparms.annotation.SingleClick;
import cn.com.superLei.aoparms.aspect.PrefsAspect;
import cn.com.superLei.aoparms.annotation.Prefs;

    public class MeFragment extends BaseFragment<MePresenter> implements DotEditView {

        /**
         * Static description of the loadAccount execution (its signature, the parameter name
         * userBean and the return type MAccount), built once when the class loads. On each call,
         * loadAccount combines it with this and the argument to make a JoinPoint.
         */
        private static final JoinPoint.StaticPart loadAccountJoinPoint = new Factory("MeFragment.java", MeFragment.class).makeSJP("method-execution",
                new Factory("MeFragment.java", MeFragment.class).makeMethodSig("1", "loadAccount", "com.pelleza.movies.mvp.ui.fragment.MeFragment", "com.pelleza.movies.mvp.model.entity.UserBean", "userBean", "", "com.pelleza.movies.mvp.model.entity.MAccount"), 0);

    /**
     * Rethrows any Throwable without declaring it. The unchecked cast to T lets checked
     * exceptions, such as those from getDeclaredMethod or from an aspect, leave loadAccount,
     * onClick and interceptOnClick, which have no throws clause. The throw always runs, so the
     * return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

        /**
         * The same kind of static description for onClick(View). onClick uses it to build the
         * JoinPoint for each tap, and that JoinPoint is then carried through interceptOnClick to
         * handleClick.
         */
        private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("MeFragment.java", MeFragment.class).makeSJP("method-execution",
                new Factory("MeFragment.java", MeFragment.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.fragment.MeFragment", "android.view.View", "view", "", "void"), 0);
        /**
         * Filled in by MeFragment_ViewBinding and set back to null in its unbind, so these fields
         * may only be used while the view is bound.
         */
        @BindView(R.id.civ_user_avator) CircleImageView civUserAvator;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_reputation) TextView tvReputation;
        @BindView(R.id.tv_grade) TextView tvGrade;
        @BindView(R.id.tv_company_cert) TextView tvCompanyCert;
        @BindView(R.id.tv_service_phone) TextView tvServicePhone;
        @BindView(R.id.cl_work_order) ConstraintLayout clWorkOrder;
        /**
         * Every path in this class that sets cl_'s visibility makes it VISIBLE. No branch hides
         * it.
         */
        @BindView(R.id.cl_) ConstraintLayout cl_;
        /**
         * vDot1 and vDot2 follow showDotList; vDot3 and vDot4 follow showDotDetail.
         */
        @BindView(R.id.v_dot_1) View vDot1;
        @BindView(R.id.v_dot_2) View vDot2;
        @BindView(R.id.v_dot_3) View vDot3;
        @BindView(R.id.v_dot_4) View vDot4;
        @BindView(R.id.v_dot_5) View vDot5;
        /**
         * Taken from the app component in initData. loadAvatar uses it, so it must be set before
         * updateUserInfoViews runs.
         */
        private ImageLoader imageLoader;
        /**
         * The user currently shown. initData sets it when the user is logged in, and every
         * updateUserInfoViews call sets it again; it stays null while logged out. The avatar tap
         * in handleClick reads its userType, nickName, grade, reputation, id and avatar.
         */
        UserBean userBean;
        /**
         * Number dialled by ServicePhoneCallback. Only showServicePhone sets it, so it stays null until
         * that has run.
         */
        String servicePhone;

        /**
         * A flag of 1 shows its dot and any other value hides it. For example, underway 1 with
         * haveApplied 0 shows vDot1 and hides vDot2.
         */
        @Override public void showDotList(DotBean dotBean) {
            vDot1.setVisibility(dotBean.getUnderway() == 1 ? View.VISIBLE : View.GONE);
            vDot2.setVisibility(dotBean.getHaveApplied() == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * Same rule: 1 shows the dot, anything else hides it. vDot4 uses the underway flag just as
         * vDot1 does, but reads it from the DotBean passed to this callback.
         */
        @Override public void showDotDetail(DotBean dotBean) {
            vDot3.setVisibility(dotBean.getOverdue() == 1 ? View.VISIBLE : View.GONE);
            vDot4.setVisibility(dotBean.getUnderway() == 1 ? View.VISIBLE : View.GONE);
        }

        /**
         * The image loader is fetched first because the logged-in path below ends in loadAvatar,
         * which needs it. The service phone request is sent whether or not the user is logged in.
         */
        @Override public void initData(Bundle savedInstanceState) {
            imageLoader =
                    ArmsUtils.obtainAppComponentFromContext(requireContext()).imageLoader();
            presenter.getServicePhone(ParamsBuilder.build(this));
            //根据登陆状态显示显示主view
            if (App.getInstance().isLoggedIn()) {
                // The stored account's user info is drawn at once, before onResume's userInfo
                // request returns. updateUserInfoViews stores the same bean in userBean again.
                MAccount mAccount = App.getInstance().getAccount();
                updateUserInfoViews(userBean = mAccount.getUserInfo());
            } else {
                // Logged out, only the two blocks change visibility. Name, avatar and labels keep
                // their layout defaults, and userBean stays null.
                clWorkOrder.setVisibility(View.GONE);
                cl_.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Loads the URL into the view, cropped to a circle. The launcher icon is shown both while
         * loading and when the load fails.
         */
        private void loadAvatar(ImageView avatarView, String input) {
            imageLoader.loadImage(avatarView.getContext(),
                    ImageConfigImpl.builder()
                            .url(input)
                            .placeholder(R.mipmap.ic_launcher).errorPic(R.mipmap.ic_launcher)
                            .isCircle(true)
                            .imageView(avatarView)
                            .build());
        }

        /**
         * Keeps the raw number for ServicePhoneCallback and shows it unchanged after a fixed label
         * prefix.
         */
        @Override public void showServicePhone(String message) {
            servicePhone = message;
            tvServicePhone.setText("客服电话：" + message);
        }

        /**
         * Inflates fragment_me with attachToRoot false, because the fragment framework adds the
         * returned view to the container itself.
         */
        @Override public View initView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_me, container, false);
        }

        /**
         * 保存登陆信息
         * @return 返回登录信息
         */
        @Override
        @Prefs(key = "user_info_cache")
        public MAccount loadAccount(UserBean userBean) {
            // Builds the JoinPoint for this call and passes PrefsAspect two things: an invocation
            // carrying this, userBean and the JoinPoint, and the @Prefs annotation (key
            // user_info_cache) read back by reflection. The static saveUserInfo below takes
            // exactly that triple. Whatever PrefsAspect returns is cast to MAccount.
            JoinPoint joinPoint = Factory.makeJP(loadAccountJoinPoint, this, this, userBean);
            try {
                return (MAccount) PrefsAspect.aspectOf().doPrefsMethod(new MeFragmentSaveUserInfoInvocation(new Object[]{this, userBean, joinPoint}).linkClosureAndJoinPoint(69648), MeFragment.class.getDeclaredMethod("loadAccount", UserBean.class).getAnnotation(Prefs.class));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Takes the (target, userBean, joinPoint) triple packed by loadAccount and forwards
         * userBean to the instance saveUserInfo on target.
         */
        static final MAccount saveUserInfo(MeFragment target, UserBean userBean, JoinPoint joinPoint) {
            return target.saveUserInfo(userBean);
        }

        /**
         * Writes userBean into the account object that App.getInstance().getAccount() returns,
         * redraws the header from it, and returns that same account.
         */
        private MAccount saveUserInfo(UserBean userBean) {
            MAccount account = App.getInstance().getAccount();
            account.setUserInfo(userBean);
            updateUserInfoViews(userBean);
            return account;
        }

        @OnClick({R.id.rl_wallet,
                R.id.rl_order_ding,
                R.id.rl_order_carry_out,
                R.id.rl_order_overdue,
                R.id.rl_order_wait_pay,
                R.id.rl_order_confirm,
                R.id.rl_order_refund,
                R.id.rl_ding,
                R.id.rl_wait,
                R.id.rl_application,
                R.id.tv_edit_personal,
                R.id.iv_setting,
                R.id.civ_user_avator,
                R.id.tv_service_phone
        })
        @Intercept("login_intercept")
        @SingleClick(ids = {R.id.rl_wallet,
                R.id.rl_order_ding,
                R.id.rl_order_carry_out,
                R.id.rl_order_overdue,
                R.id.rl_order_wait_pay,
                R.id.rl_order_confirm,
                R.id.rl_order_refund,
                R.id.rl_ding,
                R.id.rl_wait,
                R.id.rl_application,
                R.id.tv_edit_personal,
                R.id.iv_setting,
                R.id.civ_user_avator,
                R.id.tv_service_phone
        }, value = 2000L)
        public void onClick(View view) {
            // Each tap first builds a JoinPoint from onClickJoinPoint. InterceptAspect then
            // receives an invocation holding this, the view and that JoinPoint, together with the
            // @Intercept annotation (login_intercept). onClick itself does not call handleClick.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try {
                InterceptAspect.aspectOf().doInterceptMethod(new MeFragmentInterceptOnClickInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), MeFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(Intercept.class));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void interceptOnClick(MeFragment target, View view, JoinPoint joinPoint) {
            try {
                SingleClickAspect.aspectOf().doSingleClickMethod(new MeFragmentHandleClickInvocation(new Object[]{target, view, joinPoint}).linkClosureAndJoinPoint(69648), MeFragment.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Last stage: forwards the view to the instance handleClick on target.
         */
        static final void handleClick(MeFragment target, View view, JoinPoint joinPoint) {
            target.handleClick(view);
        }

        /**
         * Maps the tapped view's id to a screen. Most rows start an activity by class. The two
         * ding rows instead build an Intent with a status extra: 1 for Ding2Activity and 2 for
         * MyWorkDingActivity. An id that is not in the switch does nothing.
         */
        private void handleClick(View view) {
            Intent intent;
            ApplyPersonBean personBean;
            switch (view.getId()) {
                case R.id.rl_wallet:
                    ArmsUtils.startActivity(WalletActivity.class);
                    break;
                case R.id.rl_order_ding:
                    intent = new Intent(getContext(), Ding2Activity.class);
                    intent.putExtra("status", 1);
                    ArmsUtils.startActivity(intent);
                    break;
                case R.id.rl_order_carry_out:
                    ArmsUtils.startActivity(OrderCarryoutActivity.class);
                    break;
                case R.id.rl_order_overdue:
                    ArmsUtils.startActivity(OrderOverdueActivity.class);
                    break;
                case R.id.rl_order_wait_pay:
                    ArmsUtils.startActivity(OrderWaitPayActivity.class);
                    break;
                case R.id.rl_order_confirm:
                    ArmsUtils.startActivity(OrderConfirmActivity.class);
                    break;
                case R.id.rl_order_refund:
                    ArmsUtils.startActivity(RefundActivity.class);
                    break;
                case R.id.tv_edit_personal:
                    ArmsUtils.startActivity(EditDataActivtiy.class);
                    break;
                case R.id.iv_setting:
                    ArmsUtils.startActivity(SettingAcitivity.class);
                    break;
                case R.id.rl_ding:
                    intent = new Intent(getContext(), MyWorkDingActivity.class);
                    intent.putExtra("status", 2);
                    ArmsUtils.startActivity(intent);
                    break;
                case R.id.rl_wait:
                    ArmsUtils.startActivity(MyWorkOrderCarryoutActivity.class);
                    break;
                case R.id.rl_application:
                    ArmsUtils.startActivity(ApplicationActivity.class);
                    break;
                // userType 1 opens UserInfoMainActivity and userType 2 opens CompanyMainActivity.
                // Any other type reaches break and opens nothing. Both branches build the same
                // ApplyPersonBean from userBean.
                case R.id.civ_user_avator:
                    if (userBean.userType == 1) {
                        personBean = new ApplyPersonBean(userBean.nickName, userBean.grade, userBean.reputation, userBean.id, userBean.userType,
                                userBean.avatar);
                        UserInfoMainActivity.start(getContext(), personBean);
                    } else if (userBean.userType == 2) {
                        personBean = new ApplyPersonBean(userBean.nickName, userBean.grade, userBean.reputation, userBean.id, userBean.userType,
                                userBean.avatar);
                        CompanyMainActivity.launch(getContext(), personBean);
                    }
                    break;
                case R.id.tv_service_phone:
                    // Requests the phone permission through an RxPermissions instance bound to
                    // this fragment. On success, ServicePhoneCallback dials servicePhone; errors
                    // go to the app component's rxErrorHandler.
                    PermissionUtil.callPhone(
                                    new ServicePhoneCallback(this),
                                    new RxPermissions(this),
                                    ArmsUtils.obtainAppComponentFromContext(requireContext()).rxErrorHandler());
                    break;
            }
        }


        /**
         * Redraws the header for userBean and decides which blocks show. userType 2 shows the
         * certification label and hides grade and reputation, and clWorkOrder stays visible only
         * when authentication is 2. userType 1 always hides clWorkOrder and shows grade and
         * reputation only when authentication is 2, showing the certification label otherwise. Any
         * other userType hides grade, reputation and clWorkOrder. Both initData and saveUserInfo
         * call it, so it must reset whatever an earlier call set.
         */
        private void updateUserInfoViews(UserBean userBean) {
            this.userBean = userBean;
            loadAvatar(civUserAvator, userBean.avatar);
            tvName.setText(userBean.nickName);
            //动态控制各标签显示
            if (userBean.userType == 2) {
                //企业
                clWorkOrder.setVisibility(View.VISIBLE);
                cl_.setVisibility(View.VISIBLE);
                tvGrade.setVisibility(View.GONE);
                tvReputation.setVisibility(View.GONE);
                tvCompanyCert.setVisibility(View.VISIBLE);
                // Certification badge sized to a 15dp square, because setCompoundDrawables draws a
                // drawable at its own bounds. For example, at a screen density of 2 that is about
                // 30 by 30 pixels.
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_cert);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, ArmsUtils.dip2px(context, 15f), ArmsUtils.dip2px(context, 15f));

                // Clears any badge left by an earlier call, so only the authentication == 2 branch
                // ends with an icon on the label.
                tvCompanyCert.setCompoundDrawables(null, null, null, null);
                if (userBean.authentication == 2) {
                    // The badge sits left of the text with a 5dp gap, and clWorkOrder stays
                    // visible from the start of this branch.
                    tvCompanyCert.setCompoundDrawables(drawable, null, null, null);// 根据上下左右四个参数设置drawable
                    tvCompanyCert.setCompoundDrawablePadding(ArmsUtils.dip2px(context, 5f));// 设置图片和text之间的间距
                    tvCompanyCert.setText("已认证企业");
                } else if (userBean.authentication == 1) {
                    tvCompanyCert.setText("认证中");
                    // Authentication 1, 3 or any other value hides the work order block again,
                    // overriding the VISIBLE set when this company branch began.
                    clWorkOrder.setVisibility(View.GONE);
                    cl_.setVisibility(View.VISIBLE);
                } else if (userBean.authentication == 3) {
                    tvCompanyCert.setText("认证失败");
                    tvGrade.setVisibility(View.GONE);
                    tvReputation.setVisibility(View.GONE);
                    tvCompanyCert.setVisibility(View.VISIBLE);
                    clWorkOrder.setVisibility(View.GONE);
                    cl_.setVisibility(View.VISIBLE);
                } else {
                    tvCompanyCert.setText("未认证");
                    tvGrade.setVisibility(View.GONE);
                    tvReputation.setVisibility(View.GONE);
                    tvCompanyCert.setVisibility(View.VISIBLE);
                    clWorkOrder.setVisibility(View.GONE);
                    cl_.setVisibility(View.VISIBLE);
                }
            } else if (userBean.userType == 1) {
                // A user of type 1 never sees the work order block.
                clWorkOrder.setVisibility(View.GONE);
                cl_.setVisibility(View.VISIBLE);
                // Reputation is shown as the raw number after a label, so reputation 80 reads as
                // the label followed by 80.
                tvReputation.setText("信誉值 " + userBean.reputation);
                // Grades 0 to 3 map to four level labels. Any other grade leaves whatever text
                // tvGrade already had.
                switch (userBean.grade) {
                    case 0:
                        tvGrade.setText("等级   初级");
                        break;
                    case 1:
                        tvGrade.setText("等级   中级");
                        break;
                    case 2:
                        tvGrade.setText("等级   高级");
                        break;
                    case 3:
                        tvGrade.setText("等级   优秀");
                        break;
                }
                // Only authentication 2 shows grade and reputation; the other states show the
                // certification label in their place.
                if (userBean.authentication == 2) {
                    tvCompanyCert.setVisibility(View.GONE);
                    tvGrade.setVisibility(View.VISIBLE);
                    tvReputation.setVisibility(View.VISIBLE);
                } else if (userBean.authentication == 1) {
                    tvCompanyCert.setText("认证中");
                    tvCompanyCert.setVisibility(View.VISIBLE);
                    tvGrade.setVisibility(View.GONE);
                    tvReputation.setVisibility(View.GONE);
                } else if (userBean.authentication == 3) {
                    tvCompanyCert.setText("认证失败");
                    tvCompanyCert.setVisibility(View.VISIBLE);
                    tvGrade.setVisibility(View.GONE);
                    tvReputation.setVisibility(View.GONE);
                } else {
                    tvCompanyCert.setText("未认证");
                    tvCompanyCert.setVisibility(View.VISIBLE);
                    tvGrade.setVisibility(View.GONE);
                    tvReputation.setVisibility(View.GONE);
                }
            } else {
                // Unknown userType: grade, reputation and the work order block are hidden, and
                // tvCompanyCert is shown with whatever text it already holds.
                tvGrade.setVisibility(View.GONE);
                tvReputation.setVisibility(View.GONE);
                tvCompanyCert.setVisibility(View.VISIBLE);
                clWorkOrder.setVisibility(View.GONE);
                cl_.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Runs every time the page comes back, so user info and both dot sets are requested again
         * each time. The three requests are sent in this order, but nothing here waits for one to
         * finish before the next.
         */
        @Override public void onResume() {
            super.onResume();
            presenter.userInfo(ParamsBuilder.build(this));
            presenter.operationDot(ParamsBuilder.build(this));
            presenter.ordersDot(ParamsBuilder.build(this));
        }

        @Override public MePresenter createPresenter() {
            // Built from the app component of the current context. requireContext throws if the
            // fragment is not attached.
            return new MePresenter(ArmsUtils.obtainAppComponentFromContext(requireContext()));
        }

        @Override public void showLoading() {
            // Showing and hiding the loading state for this fragment is left to MvpLifecycle.
            MvpLifecycle.showLoading(this);
        }

        @Override public void hideLoading() {
            MvpLifecycle.hideLoading(this);
        }
    }
