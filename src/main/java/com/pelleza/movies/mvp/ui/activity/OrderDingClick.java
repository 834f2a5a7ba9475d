package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class OrderDingClick extends AroundClosure {
  public OrderDingClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Expects the activity, View and j.a.a.a_2 in state slots 0 to 2; any other order fails the
    // cast.
    OrderDingActivity.handleOrderMoreClick(
        (OrderDingActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
