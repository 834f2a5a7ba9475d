package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class ConfirmOrderClick extends a_2 {
  public ConfirmOrderClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // State order is activity, View, then j.a.a.a_2; a null slot passes its cast unchecked.
    ConfirmOrderActivity.onPayViewClick(
        (ConfirmOrderActivity) state[0],
        (View) state[1],
        (j.a.a.a_2) state[2]);
    return null;
  }
}
