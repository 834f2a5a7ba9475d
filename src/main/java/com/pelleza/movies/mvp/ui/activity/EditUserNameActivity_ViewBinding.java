/*
 * Binds EditUserNameActivity's views from a source view. The update-info EditText is stored in the
 * activity field, and the save view gets a debouncing click listener that forwards to the
 * activity's onClick. unbind undoes both steps and may run only once.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class EditUserNameActivity_ViewBinding implements Unbinder {
  private EditUserNameActivity target;

  private View saveView;

  /**
   * The findRequired lookups fail when an id is missing from source, rather than leaving a null
   * field behind.
   */
  public EditUserNameActivity_ViewBinding(final EditUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.layoutUpdateInfoEt = Utils.findRequiredViewAsType(source, R.id.layout_update_info_et, "field 'layoutUpdateInfoEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditUserNameActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutUpdateInfoEt = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
