/*
 * Binds WorkOrderActivity's list and swipe-refresh views on top of the base list binding, and
 * undoes both on unbind.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class WorkOrderActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private WorkOrderActivity target;

    public WorkOrderActivity_ViewBinding(WorkOrderActivity workOrderActivity, View view) {
        // The base binding is built first, then this class binds its own two fields.
        super(workOrderActivity, view);
        this.target = workOrderActivity;
        workOrderActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        workOrderActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WorkOrderActivity workOrderActivity = this.target;
        // A second unbind throws below; the parent's unbind runs only after these fields are
        // cleared.
        if (workOrderActivity != null) {
            this.target = null;
            workOrderActivity.recyclerView = null;
            workOrderActivity.swipeRefreshLayout = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
