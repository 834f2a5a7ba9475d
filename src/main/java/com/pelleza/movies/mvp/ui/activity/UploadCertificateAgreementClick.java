package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class UploadCertificateAgreementClick extends AroundClosure {
  public UploadCertificateAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slot 0 holds the AgreementSpan, not the activity; slots 1 and 2 are the View and j.a.a.a_2.
    UploadCertificateActivity.AgreementSpan.onClickAdvice(
        (UploadCertificateActivity.AgreementSpan) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return null;
  }
}
