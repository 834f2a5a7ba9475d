package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class WithdrawClick extends AroundClosure {
  public WithdrawClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Slots 0 to 2 must hold the activity, View and JoinPoint, or the cast throws.
    WithdrawActivity.handleClick(
        (WithdrawActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
