package com.pelleza.movies.mvp.ui.activity;

import j.a.b.a.a_2;

public class SettingSaveTask extends a_2 {
  public SettingSaveTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Two slots only: the activity at 0 and the j.a.a.a_2 at 1; no View is read.
    SettingAcitivity.toAccountBody((SettingAcitivity) state[0], (j.a.a.a_2) state[1]);
    return null;
  }
}
