/*
 * Looks up the three SelectPicPW rows from an inflated view and assigns them to its fields,
 * failing at once if an id is missing or not a TextView. No click listeners are attached here,
 * since SelectPicPW sets its own; unbind only nulls the fields and throws if run twice.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class SelectPicPW_ViewBinding implements Unbinder {
  private SelectPicPW target;

  public SelectPicPW_ViewBinding(SelectPicPW target, View source) {
    this.target = target;

    target.dismissTV = Utils.findRequiredViewAsType(source, R.id.select_photo_dismiss_tv, "field 'dismissTV'", TextView.class);
    target.photoTV = Utils.findRequiredViewAsType(source, R.id.select_take_photo_tv, "field 'photoTV'", TextView.class);
    target.albumTV = Utils.findRequiredViewAsType(source, R.id.select_photo_album_tv, "field 'albumTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPicPW target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dismissTV = null;
    target.photoTV = null;
    target.albumTV = null;
  }
}
