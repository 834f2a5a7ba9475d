package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.MAccount;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class EnterpriseAccountTask extends AroundClosure {
  public EnterpriseAccountTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    EnterpriseActivity activity = (EnterpriseActivity) state[0];
    MAccount account = (MAccount) state[1];
    // Slot 1 must be an MAccount. The same object is returned after returnAccount, so a null
    // slot returns null.
    EnterpriseActivity.returnAccount(activity, account, (JoinPoint) state[2]);
    return account;
  }
}
