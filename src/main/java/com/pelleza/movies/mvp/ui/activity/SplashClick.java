package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SplashClick extends AroundClosure {
  public SplashClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Reads the activity, View and j.a.a.a_2 from slots 0 to 2; a wrong type throws.
    SplashActivity.skipAndFinish(
        (SplashActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
