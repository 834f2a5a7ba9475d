package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class RegisteredPrivacyClick extends a_2 {
  public RegisteredPrivacyClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slot 0 must be the PrivacySpan, not the activity. Slots 1 and 2 are the View and j.a.a.a_2.
    RegisteredActivity.PrivacySpan.openPrivacyPage(
        (RegisteredActivity.PrivacySpan) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
