package com.pelleza.movies.mvp.ui.activity;

import j.a.b.a.a_2;

public class SetPwdSubmitTask extends a_2 {
  public SetPwdSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Only two slots are read: the activity at 0 and the j.a.a.a_2 at 1.
    SetPwdActivity.removeAccountBody((SetPwdActivity) state[0], (j.a.a.a_2) state[1]);
    return null;
  }
}
