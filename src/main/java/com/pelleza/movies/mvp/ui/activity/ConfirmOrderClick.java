package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ConfirmOrderClick extends AroundClosure {
  public ConfirmOrderClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // State order is activity, View, then JoinPoint; a null slot passes its cast unchecked.
    ConfirmOrderActivity.onPayViewClick(
        (ConfirmOrderActivity) state[0],
        (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
