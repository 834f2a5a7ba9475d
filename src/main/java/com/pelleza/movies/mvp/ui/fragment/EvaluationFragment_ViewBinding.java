/*
 * Fills the fragment's recyclerView and swipeRefreshLayout fields from the inflated view once the
 * base binding is done, and unbind clears them again.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListFragment_ViewBinding;

public class EvaluationFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private EvaluationFragment target;

  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw when the id is absent or the view is of another type, so the layout must
    // provide both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationFragment target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
