package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class AccountVerificationClick extends AroundClosure {
  public AccountVerificationClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // The state order is fixed: the activity, then the View, then j.a.a.a_2. A null slot still
    // passes its cast.
    AccountVerificationActivity.handleClick(
        (AccountVerificationActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
