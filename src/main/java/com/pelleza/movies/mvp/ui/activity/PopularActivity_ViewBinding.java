/*
 * Extends the base list activity's view binding with this screen's RecyclerView and
 * SwipeRefreshLayout.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class PopularActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private PopularActivity target;

  public PopularActivity_ViewBinding(PopularActivity target, View source) {
    // The superclass binds the base activity's views first, then this class fills its own two
    // fields.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PopularActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
