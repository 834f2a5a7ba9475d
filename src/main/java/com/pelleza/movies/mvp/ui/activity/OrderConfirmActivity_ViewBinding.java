/*
 * Finds the recycler view and swipe refresh layout for an OrderConfirmActivity after the base
 * class binds its own views, and clears both on unbind.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class OrderConfirmActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private OrderConfirmActivity activity;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Throws, naming the field, if the id is absent or the view has another type.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = activity;
    // A second unbind throws here because the first call nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // The base class clears its bindings only after these fields are nulled.
    super.unbind();
  }
}
