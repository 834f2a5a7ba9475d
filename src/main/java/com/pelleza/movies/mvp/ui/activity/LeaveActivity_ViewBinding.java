/*
 * Binds LeaveActivity to a root view and later releases it. The constructor looks up each required
 * view by id, assigns it to the matching target field, attaches debouncing click listeners on the
 * look-more and send views that call target.onClick, and adds a TextWatcher that forwards text
 * changes to target.onTextChanged. unbind nulls every bound field and detaches those listeners,
 * and it may succeed only once.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleza.movies.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class LeaveActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a second unbind sees null and throws.
   */
  private LeaveActivity target;

  /**
   * The three listener-bearing views are kept here because unbind nulls the target's fields before
   * it detaches the listeners.
   */
  private View lookMoreView;

  private View commentEditView;

  private TextWatcher commentTextWatcher;

  private View commentButtonView;

  public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is absent or the
    // view has the wrong type.
    target.civUserAvator = Utils.findRequiredViewAsType(source, R.id.civ_user_avator, "field 'civUserAvator'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore' and method 'onClick'");
    target.tvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    lookMoreView = view;
    // The debouncing listener drops extra clicks that arrive before the next frame, and the aspect
    // in onClick applies the annotated window on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvReputation = Utils.findRequiredViewAsType(source, R.id.tv_reputation, "field 'tvReputation'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel_, "field 'tvSel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_comment_et, "field 'dialogCommentEt' and method 'onTextChanged'");
    target.dialogCommentEt = Utils.castView(view, R.id.dialog_comment_et, "field 'dialogCommentEt'", EditText.class);
    commentEditView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    commentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(commentTextWatcher);
    view = Utils.findRequiredView(source, R.id.dialog_comment_bt, "field 'dialogCommentBt' and method 'onClick'");
    target.dialogCommentBt = Utils.castView(view, R.id.dialog_comment_bt, "field 'dialogCommentBt'", TextView.class);
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civUserAvator = null;
    target.tvName = null;
    target.tvLookMore = null;
    target.tvReputation = null;
    target.tvGrade = null;
    target.tvLeave = null;
    target.tvSel = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.dialogCommentEt = null;
    target.dialogCommentBt = null;

    // Detaching uses the saved views, because the target's fields were cleared just above.
    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
    ((TextView) commentEditView).removeTextChangedListener(commentTextWatcher);
    commentTextWatcher = null;
    commentEditView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
