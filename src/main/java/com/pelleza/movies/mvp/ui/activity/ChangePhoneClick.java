package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ChangePhoneClick extends AroundClosure {
  public ChangePhoneClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Expects the activity, View and j.a.a.a_2 in slots 0 to 2; a mismatch throws.
    ChangePhoneActivity.handleClick(
        (ChangePhoneActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
