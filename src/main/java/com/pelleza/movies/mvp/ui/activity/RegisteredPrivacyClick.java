package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class RegisteredPrivacyClick extends AroundClosure {
  public RegisteredPrivacyClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slot 0 must be the PrivacySpan, not the activity. Slots 1 and 2 are the View and j.a.a.a_2.
    RegisteredActivity.PrivacySpan.openPrivacyPage(
        (RegisteredActivity.PrivacySpan) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
