package com.pelleza.movies.mvp.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SettingSaveTask extends AroundClosure {
  public SettingSaveTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Two slots only: the activity at 0 and the JoinPoint at 1; no View is read.
    SettingAcitivity.toAccountBody((SettingAcitivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
