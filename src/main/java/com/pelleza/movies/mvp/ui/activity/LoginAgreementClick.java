/*
 * Lets AspectJ around advice run LoginAcitivity.AgreementSpan.openAgreementPage with the span,
 * clicked View and JoinPoint from state slots 0 to 2.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class LoginAgreementClick extends AroundClosure {
  public LoginAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 must be the span, not the activity.
    LoginAcitivity.AgreementSpan.openAgreementPage(
        (LoginAcitivity.AgreementSpan) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
