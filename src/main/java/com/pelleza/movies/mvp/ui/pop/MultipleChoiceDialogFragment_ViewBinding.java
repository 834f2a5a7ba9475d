/*
 * Binds MultipleChoiceDialogFragment's title, RecyclerView and two buttons from an inflated view,
 * failing at once if a required id is missing or has the wrong type. Only cancel and confirm get
 * click listeners, each forwarding the tapped view to onViewClicked; the RecyclerView is bound as
 * a field only. unbind nulls the four fields, removes both listeners and throws
 * IllegalStateException if called again after target was cleared.
 */
package com.pelleza.movies.mvp.ui.pop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class MultipleChoiceDialogFragment_ViewBinding implements Unbinder {
  private MultipleChoiceDialogFragment target;

  private View cancelView;

  private View confirmView;

  public MultipleChoiceDialogFragment_ViewBinding(MultipleChoiceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // Both listeners call the same onViewClicked, which tells cancel from confirm by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleChoiceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // cancelView and confirmView are kept only so their listeners can be removed here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
