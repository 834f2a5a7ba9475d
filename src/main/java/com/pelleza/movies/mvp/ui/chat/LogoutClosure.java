package com.pelleza.movies.mvp.ui.chat;

import android.content.Context;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LogoutClosure extends AroundClosure {

  public LogoutClosure(Object[] state) {
    super(state);
  }

  /**
   * state[0] is the context and state[1] the join point, in the order logout stores them. args is
   * ignored.
   */
  @Override
  public Object run(Object[] args) {
    BaseActivity.redirectToLogin((Context) state[0], (JoinPoint) state[1]);
    return null;
  }
}
