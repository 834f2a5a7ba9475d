package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class RegisteredClick extends AroundClosure {
  public RegisteredClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slots 0 to 2 must hold the activity, View and j.a.a.a_2, or the cast throws.
    RegisteredActivity.handleClick(
        (RegisteredActivity) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
