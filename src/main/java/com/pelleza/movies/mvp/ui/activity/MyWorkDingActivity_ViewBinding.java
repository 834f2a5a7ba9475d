/*
 * Looks up the rl_2 layout, recycler view and swipe refresh layout in the given root view and
 * stores them on a MyWorkDingActivity, then clears the same fields on unbind.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class MyWorkDingActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyWorkDingActivity activity;

  public MyWorkDingActivity_ViewBinding(MyWorkDingActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the layout must contain all three views.
    activity.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyWorkDingActivity target = activity;
    // A second unbind finds the reference already nulled and throws here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rl2 = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
