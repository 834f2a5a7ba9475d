package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class UploadCertificateAgreementClick extends AroundClosure {
  public UploadCertificateAgreementClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Slot 0 holds the AgreementSpan, not the activity; slots 1 and 2 are the View and JoinPoint.
    UploadCertificateActivity.AgreementSpan.onClickAdvice(
        (UploadCertificateActivity.AgreementSpan) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
