package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import c.b.a.c.a.f.f_2;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.VerticalDividerItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.mvp.model.entity.WalletDetailBean;
import com.pelleza.movies.mvp.presenter.WalletDetailPresenter;
import com.pelleza.movies.contract.WalletDetailListView;
import com.pelleza.movies.adapter.WalletDetailAdapter;

import java.util.List;

public class WalletDetailActivity extends BaseListActivity<WalletDetailPresenter> implements WalletDetailListView {

    private WalletDetailAdapter adapter;

    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void initList() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new WalletDetailAdapter();
        adapter.a0((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).color(R.color.line).build());
        c.h.a.d.a_2.a(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    @Override
    public WalletDetailPresenter createPresenter() {
        return new WalletDetailPresenter(c.h.a.d.a_2.h(this));
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u8d26\u6237\u660e\u7ec6");
        initList();
        recyclerView.setAdapter(adapter);
        setupAdapterListeners();
        presenter.getWalletDetail(ParamsBuilder.buildWithArgs(this, new Object[]{true}));
    }

    private void setupAdapterListeners() {
        adapter.B().y(new f_2() {
            @Override
            public void a() {
                presenter.getWalletDetail(ParamsBuilder.buildWithArgs(WalletDetailActivity.this, new Object[]{false}));
            }
        });
        adapter.B().v(true);
        adapter.B().x(false);
    }

    @Override
    public void showWalletDetails(List<WalletDetailBean> walletDetailBeans) {
        adapter.e(walletDetailBeans);
    }

    @Override
    public void appendWalletDetails(List<WalletDetailBean> walletDetailBeans) {
        adapter.V(walletDetailBeans);
    }

    @Override
    public void onRefresh() {
        presenter.getWalletDetail(ParamsBuilder.buildWithArgs(this, new Object[]{true}));
    }

    @Override
    public void hideLoading() {
        l.a.a_2.b("dev").b(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onItemClick(c.b.a.c.a.b_2 adapter, View view, int position) {
        BillingDetailActivity.launch(this,((WalletDetailBean)this.adapter.getData().get(position)).getId());
    }

    @Override
    public c.b.a.c.a.b_2 getAdapter() {
        return adapter;
    }
}
