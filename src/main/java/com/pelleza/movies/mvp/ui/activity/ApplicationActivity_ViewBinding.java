/*
 * Looks up the tab strip and the ViewPager2 in an ApplicationActivity's view tree and stores them
 * in its fields, then clears them on unbind. The constructor fails through Utils if either id is
 * missing or has the wrong type, and unbind throws if it has already run.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelleza.movies.R;

public class ApplicationActivity_ViewBinding implements Unbinder {
  private ApplicationActivity target;

  public ApplicationActivity_ViewBinding(ApplicationActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
