/*
 * Lets AspectJ around advice run LoginAcitivity.PrivacySpan.openPrivacyPage with the span, clicked
 * View and JoinPoint from state slots 0 to 2.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class LoginPrivacyClick extends AroundClosure {
  public LoginPrivacyClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 must be the span, not the activity.
    LoginAcitivity.PrivacySpan.openPrivacyPage(
        (LoginAcitivity.PrivacySpan) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
