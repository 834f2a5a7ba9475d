/*
 * Lets AspectJ around advice call EditDataActivtiy.saveUserInfo with the activity, UserBean and
 * JoinPoint held in state slots 0 to 2.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.pelleza.movies.mvp.model.entity.UserBean;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class EditDataUserTask extends AroundClosure {
  public EditDataUserTask(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // The result of saveUserInfo is returned unchanged.
    return EditDataActivtiy.saveUserInfo(
        (EditDataActivtiy) state[0], (UserBean) state[1], (JoinPoint) state[2]);
  }
}
