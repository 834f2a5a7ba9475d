/*
 * Lets AspectJ around advice call PersonActivity.returnAccount with the activity, MAccount and
 * JoinPoint held in state slots 0 to 2.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.MAccount;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class PersonAccountTask extends AroundClosure {
  public PersonAccountTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    PersonActivity activity = (PersonActivity) state[0];
    MAccount account = (MAccount) state[1];
    PersonActivity.returnAccount(activity, account, (JoinPoint) state[2]);
    // Returns the same account object from slot 1, so a null slot returns null.
    return account;
  }
}
