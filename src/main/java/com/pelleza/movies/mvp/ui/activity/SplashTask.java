package com.pelleza.movies.mvp.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class SplashTask extends AroundClosure {
  public SplashTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Only two slots are read: the activity at 0 and the j.a.a.a_2 at 1.
    SplashActivity.navigateToMain((SplashActivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return null;
  }
}
