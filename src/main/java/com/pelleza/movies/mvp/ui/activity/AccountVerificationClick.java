package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class AccountVerificationClick extends a_2 {
  public AccountVerificationClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // The state order is fixed: the activity, then the View, then j.a.a.a_2. A null slot still
    // passes its cast.
    AccountVerificationActivity.handleClick(
        (AccountVerificationActivity) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
