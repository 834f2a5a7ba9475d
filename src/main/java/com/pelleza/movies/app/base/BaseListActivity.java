/*
 * Base activity for a pull-to-refresh list. It binds a RecyclerView and a SwipeRefreshLayout from
 * a shared layout. Loading calls drive the refresh spinner, and load-more calls go to the subclass
 * adapter's load-more module. When there is no data, a tappable empty view is shown. Subclasses
 * supply getAdapter, initData and onRefresh. Both a swipe and a tap on the empty view end in
 * onRefresh.
 */
package com.pelleza.movies.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.IPresenter;
import com.pelleza.core.mvp.IView;
import com.pelleza.movies.R;

public abstract class BaseListActivity<P extends IPresenter> extends BaseActivity<P> implements IView, BaseListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void showMessage(String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData runs before this activity becomes the refresh listener, so a swipe can't start
        // a refresh before the initial setup is done.
        initData();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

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
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        // The old items are dropped first, because the adapter shows its empty view only when it
        // holds no data.
        getAdapter().setNewInstance(null);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, recyclerView, false);
        // A tap on the empty view reloads the list through the same onRefresh path that a swipe
        // uses.
        emptyView.setOnClickListener(v -> onEmptyViewClick(v));
        getAdapter().setEmptyView(emptyView);
    }

    private void onEmptyViewClick(View v) {
        onRefresh();
    }

    public abstract BaseQuickAdapter getAdapter();


    public abstract void initData();
}
