/*
 * Wires the detail activity's five annotated view fields from its view tree and routes taps on the
 * comment button and on the look-detail view to onClick. Both listeners are
 * DebouncingOnClickListeners. Both clickable views are kept so that unbind can detach their
 * listeners after nulling the fields, and unbind throws if it is called a second time.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;

public class ApplicationdDetailActivtiy_ViewBinding implements Unbinder {
  private ApplicationdDetailActivtiy target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View dialogCommentView;

  private View lookDetailView;

  public ApplicationdDetailActivtiy_ViewBinding(final ApplicationdDetailActivtiy target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dialogCommentEt = Utils.findRequiredViewAsType(source, R.id.dialog_comment_et, "field 'dialogCommentEt'", EditText.class);
    // Looked up once as a plain View, so the same reference serves as the typed field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.dialog_comment_bt, "field 'dialogCommentBt' and method 'onClick'");
    target.dialogCommentBt = Utils.castView(view, R.id.dialog_comment_bt, "field 'dialogCommentBt'", TextView.class);
    dialogCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    // The activity has no field for this view; it is looked up only so that a listener can be
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "method 'onClick'");
    lookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationdDetailActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.dialogCommentEt = null;
    target.dialogCommentBt = null;
    target.tvWorkType = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    dialogCommentView.setOnClickListener(null);
    dialogCommentView = null;
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
  }
}
