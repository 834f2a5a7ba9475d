package com.pelleza.movies.mvp.ui.activity;

import j.a.b.a.a_2;

public class ChangePhoneSubmitTask extends a_2 {
  public ChangePhoneSubmitTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Only two slots are read here: the activity at 0 and the j.a.a.a_2 at 1.
    ChangePhoneActivity.clearAccountAndRedirect(
        (ChangePhoneActivity) state[0], (j.a.a.a_2) state[1]);
    return null;
  }
}
