/*
 * Lets AspectJ around advice run EditDataActivtiy.returnAccount on the activity, MAccount and
 * JoinPoint stored in state slots 0 to 2.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.MAccount;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class EditDataAccountTask extends AroundClosure {
  public EditDataAccountTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    EditDataActivtiy activtiy = (EditDataActivtiy) state[0];
    MAccount account = (MAccount) state[1];
    EditDataActivtiy.returnAccount(activtiy, account, (JoinPoint) state[2]);
    // Gives back the same MAccount that was passed in, null included.
    return account;
  }
}
