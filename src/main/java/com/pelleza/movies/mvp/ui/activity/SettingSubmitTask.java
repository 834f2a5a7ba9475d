package com.pelleza.movies.mvp.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class SettingSubmitTask extends AroundClosure {
  public SettingSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Two slots only: the activity at 0 and the j.a.a.a_2 at 1; no View is read.
    SettingAcitivity.logoutBody((SettingAcitivity) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return null;
  }
}
