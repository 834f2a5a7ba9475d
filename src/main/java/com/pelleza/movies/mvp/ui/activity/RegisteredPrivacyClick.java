package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RegisteredPrivacyClick extends AroundClosure {
  public RegisteredPrivacyClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 must be the PrivacySpan, not the activity. Slots 1 and 2 are the View and JoinPoint.
    RegisteredActivity.PrivacySpan.openPrivacyPage(
        (RegisteredActivity.PrivacySpan) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
