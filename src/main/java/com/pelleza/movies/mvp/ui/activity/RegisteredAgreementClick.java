package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class RegisteredAgreementClick extends a_2 {
  public RegisteredAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slot 0 holds the AgreementSpan rather than the activity; a wrong type there throws
    // ClassCastException.
    RegisteredActivity.AgreementSpan.openAgreementPage(
        (RegisteredActivity.AgreementSpan) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
