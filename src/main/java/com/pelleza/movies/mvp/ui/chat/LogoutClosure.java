package com.pelleza.movies.mvp.ui.chat;

import android.content.Context;

public class LogoutClosure extends org.aspectj.runtime.internal.AroundClosure {

  public LogoutClosure(Object[] state) {
    super(state);
  }

  /**
   * state[0] is the context and state[1] the join point, in the order t1 stores them. args is
   * ignored.
   */
  @Override
  public Object run(Object[] args) {
    BaseActivity.redirectToLogin((Context) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return null;
  }
}
