/*
 * Connects MeFragment to its inflated layout. The constructor looks up each view by id and stores
 * it in the fragment's fields. On fourteen of those views it also installs a debouncing click
 * listener that forwards to MeFragment.onClick. The views that got a listener are kept in this
 * object's own fields as well, because unbind needs them to remove the listeners after it has
 * nulled the fragment's fields. unbind throws if called a second time.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private MeFragment target;

  /**
   * Views that received a click listener, kept so unbind can detach it. avatarView and
   * servicePhoneView are also stored in the fragment; the other rows are held only here.
   */
  private View avatarView;

  private View servicePhoneView;

  private View walletView;

  private View orderDingView;

  private View orderCarryOutView;

  private View orderOverdueView;

  private View orderWaitPayView;

  private View orderConfirmView;

  private View orderRefundView;

  private View editPersonalView;

  private View settingView;

  private View dingView;

  private View waitView;

  private View applicationView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the field or
   * method, when an id is missing from source. A layout lacking any of these ids therefore fails
   * at bind time rather than on first use.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // The avatar and the service phone text are both a fragment field and a click target. Each is
    // looked up once, cast to the field type, remembered here, and then given its listener.
    view = Utils.findRequiredView(source, R.id.civ_user_avator, "field 'civUserAvator' and method 'onClick'");
    target.civUserAvator = Utils.castView(view, R.id.civ_user_avator, "field 'civUserAvator'", CircleImageView.class);
    avatarView = view;
    // doClick passes the clicked view itself to onClick, and its id later selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReputation = Utils.findRequiredViewAsType(source, R.id.tv_reputation, "field 'tvReputation'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvCompanyCert = Utils.findRequiredViewAsType(source, R.id.tv_company_cert, "field 'tvCompanyCert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onClick'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    servicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clWorkOrder = Utils.findRequiredViewAsType(source, R.id.cl_work_order, "field 'clWorkOrder'", ConstraintLayout.class);
    target.cl_ = Utils.findRequiredViewAsType(source, R.id.cl_, "field 'cl_'", ConstraintLayout.class);
    // The dot views are stored as plain View, since the fragment only changes their visibility.
    target.vDot1 = Utils.findRequiredView(source, R.id.v_dot_1, "field 'vDot1'");
    target.vDot2 = Utils.findRequiredView(source, R.id.v_dot_2, "field 'vDot2'");
    target.vDot3 = Utils.findRequiredView(source, R.id.v_dot_3, "field 'vDot3'");
    target.vDot4 = Utils.findRequiredView(source, R.id.v_dot_4, "field 'vDot4'");
    target.vDot5 = Utils.findRequiredView(source, R.id.v_dot_5, "field 'vDot5'");
    // From here on, the rows are click targets only and have no field in the fragment. Each
    // reference is kept here solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_ding, "method 'onClick'");
    orderDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_carry_out, "method 'onClick'");
    orderCarryOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_overdue, "method 'onClick'");
    orderOverdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_wait_pay, "method 'onClick'");
    orderWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_confirm, "method 'onClick'");
    orderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_refund, "method 'onClick'");
    orderRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_personal, "method 'onClick'");
    editPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ding, "method 'onClick'");
    dingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait, "method 'onClick'");
    waitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_application, "method 'onClick'");
    applicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final MeFragment target = this.target;
    // A second call finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds the old view tree after unbinding.
    target.civUserAvator = null;
    target.tvName = null;
    target.tvReputation = null;
    target.tvGrade = null;
    target.tvCompanyCert = null;
    target.tvServicePhone = null;
    target.clWorkOrder = null;
    target.cl_ = null;
    target.vDot1 = null;
    target.vDot2 = null;
    target.vDot3 = null;
    target.vDot4 = null;
    target.vDot5 = null;

    // Detaches each listener the constructor installed and drops the reference. The fourteen pairs
    // mirror the fourteen setOnClickListener calls above.
    avatarView.setOnClickListener(null);
    avatarView = null;
    servicePhoneView.setOnClickListener(null);
    servicePhoneView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    orderDingView.setOnClickListener(null);
    orderDingView = null;
    orderCarryOutView.setOnClickListener(null);
    orderCarryOutView = null;
    orderOverdueView.setOnClickListener(null);
    orderOverdueView = null;
    orderWaitPayView.setOnClickListener(null);
    orderWaitPayView = null;
    orderConfirmView.setOnClickListener(null);
    orderConfirmView = null;
    orderRefundView.setOnClickListener(null);
    orderRefundView = null;
    editPersonalView.setOnClickListener(null);
    editPersonalView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    dingView.setOnClickListener(null);
    dingView = null;
    waitView.setOnClickListener(null);
    waitView = null;
    applicationView.setOnClickListener(null);
    applicationView = null;
  }
}
