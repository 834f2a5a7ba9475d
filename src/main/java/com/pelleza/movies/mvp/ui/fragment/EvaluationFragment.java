/*
 * Shows a paged vertical list of EvaluationBean items for one user id given at creation. The
 * initial load and swipe refresh request a fresh first page through ParamsBuilder.build(this,
 * true, userId), and scrolling to the end requests more with false. Results return through
 * showEvaluations, which replaces the list, or appendEvaluations, which adds to it.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListFragment;
import com.pelleza.movies.contract.EvaluationListView;
import com.pelleza.movies.adapter.EvaluationAdapter;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;
import com.pelleza.movies.mvp.presenter.EvaluationFPresenter;

import java.util.List;

public class EvaluationFragment extends BaseListFragment<EvaluationFPresenter> implements EvaluationListView {

  private EvaluationAdapter adapter;

  private int userId;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The id travels in the arguments, and initData reads it back with 0 as the default if the key
   * is absent.
   */
  public static EvaluationFragment newInstance(int userId) {
    Bundle bundle = new Bundle();
    bundle.putInt("userId", userId);
    EvaluationFragment fragment = new EvaluationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The adapter is created in initView, so initView must run before setAdapter and
    // bindAdapterEvents use it.
    userId = getArguments().getInt("userId", 0);
    initView();
    recyclerView.setAdapter(adapter);
    bindAdapterEvents();
  }

  public void initView() {
    adapter = new EvaluationAdapter(requireContext());
    adapter.setUseClerkScore(true);
    swipeRefreshLayout.setOnRefreshListener(this);
    // A plain LinearLayoutManager gives a single vertical column, unlike the two-column grid in
    // AppliactionFragment.
    ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(requireContext()));
  }

  @NonNull
  @Override
  public View initView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.include_swiperefreshlayout, container, false);
  }

  private void bindAdapterEvents() {
    // Load-more passes false where onRefresh and loadData pass true. Auto load fires at the end of
    // the list, but not while the loaded items fail to fill the page.
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        presenter.getEvaluation(ParamsBuilder.build(EvaluationFragment.this, false, userId));
      }
    });
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
  }

  @Override
  public EvaluationFPresenter createPresenter() {
    return new EvaluationFPresenter(ArmsUtils.obtainAppComponentFromContext(requireContext()));
  }

  @Override
  public void onRefresh() {
    presenter.getEvaluation(ParamsBuilder.build(this, true, userId));
  }

  @Override
  protected void loadData() {
    presenter.getEvaluation(ParamsBuilder.build(this, true, userId));
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return adapter;
  }

  /**
   * Adds a further page after the items already shown. showEvaluations replaces them instead.
   */
  @Override
  public void appendEvaluations(List<EvaluationBean> evaluations) {
    adapter.addData(evaluations);
  }

  @Override
  public void showEvaluations(List<EvaluationBean> evaluations) {
    adapter.setList(evaluations);
  }
}
