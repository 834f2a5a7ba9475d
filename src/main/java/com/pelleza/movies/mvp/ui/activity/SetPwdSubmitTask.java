package com.pelleza.movies.mvp.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SetPwdSubmitTask extends AroundClosure {
  public SetPwdSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Only two slots are read: the activity at 0 and the JoinPoint at 1.
    SetPwdActivity.removeAccountBody((SetPwdActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
