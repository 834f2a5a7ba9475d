package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class UploadCertificateAgreementClick extends a_2 {
  public UploadCertificateAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slot 0 holds the AgreementSpan, not the activity; slots 1 and 2 are the View and j.a.a.a_2.
    UploadCertificateActivity.AgreementSpan.onClickAdvice(
        (UploadCertificateActivity.AgreementSpan) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
