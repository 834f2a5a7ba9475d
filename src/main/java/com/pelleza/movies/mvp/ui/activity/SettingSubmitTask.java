package com.pelleza.movies.mvp.ui.activity;

import j.a.b.a.a_2;

public class SettingSubmitTask extends a_2 {
  public SettingSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Two slots only: the activity at 0 and the j.a.a.a_2 at 1; no View is read.
    SettingAcitivity.logoutBody((SettingAcitivity) state[0], (j.a.a.a_2) state[1]);
    return null;
  }
}
