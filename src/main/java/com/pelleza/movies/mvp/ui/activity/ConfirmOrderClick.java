package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmOrderClick extends AroundClosure {
  public ConfirmOrderClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // State order is activity, View, then j.a.a.a_2; a null slot passes its cast unchecked.
    ConfirmOrderActivity.onPayViewClick(
        (ConfirmOrderActivity) state[0],
        (View) state[1],
        (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
