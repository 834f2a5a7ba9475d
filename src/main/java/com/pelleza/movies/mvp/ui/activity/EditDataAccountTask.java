package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.MAccount;

import j.a.b.a.a_2;

public class EditDataAccountTask extends a_2 {
  public EditDataAccountTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    EditDataActivtiy activtiy = (EditDataActivtiy) state[0];
    MAccount account = (MAccount) state[1];
    // Slot 1 must be an MAccount. It is returned unchanged after returnAccount, so a null account
    // returns null.
    EditDataActivtiy.returnAccount(activtiy, account, (j.a.a.a_2) state[2]);
    return account;
  }
}
