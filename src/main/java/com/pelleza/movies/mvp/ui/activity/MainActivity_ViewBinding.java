/*
 * Binds the bottom navigation bar into MainActivity.navigationView and clears it in unbind(),
 * which throws if called a second time.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelleza.movies.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if bnv_main is missing or is not a BottomNavigationView.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.bnv_main, "field 'navigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
  }
}
