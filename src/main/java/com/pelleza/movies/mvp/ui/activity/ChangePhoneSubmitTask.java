package com.pelleza.movies.mvp.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ChangePhoneSubmitTask extends AroundClosure {
  public ChangePhoneSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Only two slots are read here: the activity at 0 and the JoinPoint at 1.
    ChangePhoneActivity.clearAccountAndRedirect(
        (ChangePhoneActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
