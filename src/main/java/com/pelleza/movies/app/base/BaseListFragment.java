/*
 * Base fragment for a pull-to-refresh list. It inflates a shared layout whose RecyclerView and
 * SwipeRefreshLayout are bound to the fields. Loading calls drive the spinner, and load-more calls
 * go to the subclass adapter's module. When there is no data, a tappable empty view is shown.
 * Subclasses provide getAdapter and onRefresh. This class doesn't register itself as the refresh
 * listener.
 */
package com.pelleza.movies.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.pelleza.core.base.BaseFragment;
import com.pelleza.core.mvp.IPresenter;
import com.pelleza.core.mvp.IView;
import com.pelleza.movies.R;

public abstract class BaseListFragment<P extends IPresenter> extends BaseFragment<P> implements IView, BaseListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showLoadMoreEnd() {
        getAdapter().getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void showLoadMoreComplete() {
        getAdapter().getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain both bound ids, or binding fails.
        return inflater.inflate(R.layout.include_swiperefreshlayout, container, false);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        // Clearing the data first lets the adapter show the empty view, which it displays only
        // when it has no items.
        getAdapter().setList(null);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, recyclerView, false);
        // Tapping the empty view retries through onRefresh.
        emptyView.setOnClickListener(v->onEmptyViewClick(v));
        getAdapter().setEmptyView(emptyView);
    }

    private void onEmptyViewClick(View v) {
        onRefresh();
    }

    public abstract BaseQuickAdapter getAdapter();
}
