/*
 * Connects RefundActivity to its layout by filling its two list views after the base class has
 * bound its own views. unbind clears both fields before handing over to the base unbind, and
 * calling it a second time throws.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity_ViewBinding;

public class RefundActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private RefundActivity target5;

    public RefundActivity_ViewBinding(RefundActivity target5, View source) {
        super(target5, source);
        this.target5 = target5;

        // findRequiredViewAsType throws if the layout has no view with this id or if that view is
        // not a RecyclerView.
        target5.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target5.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RefundActivity target5 = this.target5;
        if (target5 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind reaches the null check and
        // throws instead of running twice.
        this.target5 = null;

        target5.recyclerView = null;
        target5.swipeRefreshLayout = null;

        super.unbind();
    }
}
