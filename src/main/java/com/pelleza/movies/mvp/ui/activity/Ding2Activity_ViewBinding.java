/*
 * Assigns Ding2Activity's three view fields to the views with matching ids in the source view,
 * after the base binding has done its own work, and sets them back to null on unbind.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class Ding2Activity_ViewBinding extends BaseListActivity_ViewBinding {
  private Ding2Activity activity;

  public Ding2Activity_ViewBinding(Ding2Activity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message, so a layout mismatch fails at bind time.
    activity.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Ding2Activity activity = this.activity;
    // Because activity is set to null on the first call, a second unbind throws instead of
    // silently clearing again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.rl2 = null;
    activity.recyclerView = null;
    activity.swipeRefreshLayout = null;

    // This class's fields are cleared before the base class clears its own.
    super.unbind();
  }
}
