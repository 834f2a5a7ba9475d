package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class OrderDingClick extends AroundClosure {
  public OrderDingClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Expects the activity, View and JoinPoint in state slots 0 to 2; any other order fails the
    // cast.
    OrderDingActivity.handleOrderMoreClick(
        (OrderDingActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
