/*
 * Finds the home screen's list and refresh views by id and stores them in the fragment's fields,
 * after the base class does its own binding. unbind clears those fields and may be called only
 * once.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListFragment_ViewBinding;

/**
 * 首页
 */
public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);
        this.target = target;
        // The lookup fails with an error naming the field if the id is missing from the layout or
        // has another view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call throw the exception above.
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        super.unbind();
    }
}
