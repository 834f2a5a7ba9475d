package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class LoginAgreementClick extends a_2 {
  public LoginAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slot 0 must be the AgreementSpan rather than the activity; a wrong type there throws.
    LoginAcitivity.AgreementSpan.openAgreementPage(
        (LoginAcitivity.AgreementSpan) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
