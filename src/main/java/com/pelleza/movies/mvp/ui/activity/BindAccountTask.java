package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.MAccount;

import j.a.b.a.a_2;

public class BindAccountTask extends a_2 {
  public BindAccountTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    BindAcitivity acitivity = (BindAcitivity) state[0];
    MAccount account = (MAccount) state[1];
    // toMain runs first. The slot-1 MAccount is then returned unchanged, so a null account returns
    // null.
    BindAcitivity.toMain(acitivity, account, (j.a.a.a_2) state[2]);
    return account;
  }
}
