package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class PlaceOrderClick extends a_2 {
  public PlaceOrderClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Slots 0 to 2 must hold the activity, View and j.a.a.a_2, or the cast throws.
    PlaceOrderActivity.handleClick(
        (PlaceOrderActivity) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
