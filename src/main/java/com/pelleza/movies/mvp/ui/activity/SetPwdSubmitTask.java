package com.pelleza.movies.mvp.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class SetPwdSubmitTask extends AroundClosure {
  public SetPwdSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Only two slots are read: the activity at 0 and the j.a.a.a_2 at 1.
    SetPwdActivity.removeAccountBody((SetPwdActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return null;
  }
}
