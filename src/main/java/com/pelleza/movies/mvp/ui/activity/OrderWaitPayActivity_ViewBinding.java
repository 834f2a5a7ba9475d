/*
 * Binds the list and swipe-refresh views of OrderWaitPayActivity in addition to the parent
 * bindings from BaseListActivity_ViewBinding, and releases both on unbind.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class OrderWaitPayActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private OrderWaitPayActivity target;

  /**
   * super binds first, so the parent's fields are set before this class adds its own.
   */
  public OrderWaitPayActivity_ViewBinding(OrderWaitPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws before anything is cleared, and the parent is released only after
    // this class's fields are nulled.
    OrderWaitPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
