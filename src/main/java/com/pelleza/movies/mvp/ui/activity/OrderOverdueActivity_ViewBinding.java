/*
 * Binds the list and swipe-refresh views of OrderOverdueActivity on top of what
 * BaseListActivity_ViewBinding binds, and clears them again on unbind.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class OrderOverdueActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private OrderOverdueActivity target;

  public OrderOverdueActivity_ViewBinding(OrderOverdueActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Clears this class's two fields and then lets the parent release its own bindings; a second
   * call throws before touching anything.
   */
  @Override
  public void unbind() {
    OrderOverdueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
