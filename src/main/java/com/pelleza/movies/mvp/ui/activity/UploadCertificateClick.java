package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class UploadCertificateClick extends AroundClosure {
  public UploadCertificateClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] args) {
    // Expects the activity, the clicked View and JoinPoint in slots 0 to 2; any other type throws
    // ClassCastException.
    UploadCertificateActivity.onSubmitClickAdvice(
        (UploadCertificateActivity) state[0],
        (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
