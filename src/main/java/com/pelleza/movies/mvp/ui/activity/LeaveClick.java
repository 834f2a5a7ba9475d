package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import j.a.b.a.a_2;

public class LeaveClick extends a_2 {
  public LeaveClick(Object[] constructorArgs) {
    super(constructorArgs);
  }

  @Override
  public Object run(Object[] ajc$this) {
    // Expects the activity, View and j.a.a.a_2 in slots 0 to 2; a mismatch throws.
    LeaveActivity.handleClick(
        (LeaveActivity) state[0], (View) state[1], (j.a.a.a_2) state[2]);
    return null;
  }
}
