/*
 * Lets AspectJ around advice run RegisteredActivity.AgreementSpan.openAgreementPage with the span,
 * clicked View and JoinPoint from state slots 0 to 2.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class RegisteredAgreementClick extends AroundClosure {
  public RegisteredAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 must hold the AgreementSpan, not the activity, or the cast throws.
    RegisteredActivity.AgreementSpan.openAgreementPage(
        (RegisteredActivity.AgreementSpan) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
