/*
 * Assigns ResumeFragment's skill text view and RecyclerView from the inflated layout. Both lookups
 * are required. unbind clears them along with the target reference.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ResumeFragment_ViewBinding implements Unbinder {
  private ResumeFragment target;

  public ResumeFragment_ViewBinding(ResumeFragment target, View source) {
    this.target = target;

    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * This is a one-shot teardown. Calling it again throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkill = null;
    target.recyclerView = null;
  }
}
