/*
 * Binds ServiceDetailActivity's title, web container and two buttons from a source view, and
 * undoes those bindings in unbind. Each button gets a DebouncingOnClickListener that calls
 * target.onClick, so the activity's onClick handles both ids. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  private ServiceDetailActivity target;

  /**
   * Button references are kept so that unbind can remove the listeners set here.
   */
  private View rerviceView;

  private View placeOrderView;

  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when an id is missing or a view has another type, and the string
    // names the field or method in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webcontent = Utils.findRequiredViewAsType(source, R.id.webcontent, "field 'webcontent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rervice, "method 'onClick'");
    rerviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_order, "method 'onClick'");
    placeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webcontent = null;

    rerviceView.setOnClickListener(null);
    rerviceView = null;
    placeOrderView.setOnClickListener(null);
    placeOrderView = null;
  }
}
