package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class WalletClick extends AroundClosure {
  public WalletClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Reads the activity, View and JoinPoint from slots 0 to 2; other types fail the cast.
    WalletActivity.handleClick(
        (WalletActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
