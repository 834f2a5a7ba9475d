package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class AccountVerificationClick extends AroundClosure {
  public AccountVerificationClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // The state order is fixed: the activity, then the View, then JoinPoint. A null slot still
    // passes its cast.
    AccountVerificationActivity.handleClick(
        (AccountVerificationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
