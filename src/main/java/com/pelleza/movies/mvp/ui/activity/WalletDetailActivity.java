/*
 * A full-screen, pageable list of wallet records with pull-to-refresh, reusing the wallet screen's
 * adapter type and presenter calls. initData(Bundle) first runs the no-argument initData to build
 * the adapter, then attaches it, installs load-more and requests the first page. Pull-to-refresh
 * repeats that first-page request, and load-more asks with the false flag. The presenter answers
 * through showWalletDetails (replace) or appendWalletDetails (append), and the swipe spinner
 * follows showLoading and hideLoading.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.VerticalDividerItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.presenter.WalletDetailPresenter;
import com.pelleza.movies.contract.WalletDetailListView;
import com.pelleza.movies.adapter.WalletDetailAdapter;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class WalletDetailActivity extends BaseListActivity<WalletDetailPresenter> implements WalletDetailListView {

    private WalletDetailAdapter adapter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Must run before recyclerView.setAdapter and setupAdapterListeners, since it creates the
     * adapter they use.
     */
    @Override
    public void initData() {
        // This activity is the refresh listener, so a pull calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new WalletDetailAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).color(R.color.line).build());
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    @Override
    public WalletDetailPresenter createPresenter() {
        return new WalletDetailPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        // The swipe spinner serves as the loading indicator for every request, including load-more
        // ones.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u8d26\u6237\u660e\u7ec6");
        initData();
        recyclerView.setAdapter(adapter);
        setupAdapterListeners();
        presenter.getWalletDetail(ParamsBuilder.build(this, true));
    }

    private void setupAdapterListeners() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getWalletDetail(ParamsBuilder.build(WalletDetailActivity.this, false));
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more never triggers automatically while the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void appendWalletDetails(List<WalletDetailBean> walletDetailBeans) {
        adapter.addData(walletDetailBeans);
    }

    @Override
    public void showWalletDetails(List<WalletDetailBean> walletDetailBeans) {
        adapter.setList(walletDetailBeans);
    }

    @Override
    public void onRefresh() {
        // The same first-page request initData makes, so a pull reloads from the start.
        presenter.getWalletDetail(ParamsBuilder.build(this, true));
    }

    @Override
    public void hideLoading() {
        Timber.tag("dev").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field rather than the lambda parameter, and opens the billing detail
        // for the tapped record's id.
        BillingDetailActivity.launch(this,this.adapter.getData().get(position).getId());
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
