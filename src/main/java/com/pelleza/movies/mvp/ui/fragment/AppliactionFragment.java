/*
 * Shows a paged two-column grid of ApplicationBean items for one status given at creation. The
 * initial load and swipe refresh ask the presenter for a fresh first page with
 * ParamsBuilder.build(this, true, status), and scrolling to the end asks for more with false. The
 * presenter's results come back through showApplications, which replaces the list, or
 * appendApplications, which adds to it. Tapping an item's detail view opens
 * ApplicationdDetailActivtiy only when the status is 4.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.GridSpaceItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListFragment;
import com.pelleza.movies.contract.ApplicationListView;
import com.pelleza.movies.adapter.ApplicationAdapter;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.presenter.ApplicationPresenter;
import com.pelleza.movies.mvp.ui.activity.ApplicationdDetailActivtiy;

import java.util.List;

public class AppliactionFragment extends BaseListFragment<ApplicationPresenter> implements ApplicationListView {

  private ApplicationAdapter adapter;

  private int status;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The status is stored in the arguments so it survives fragment recreation. initData reads it
   * back, using 0 as the default when the key is absent.
   */
  public static AppliactionFragment newInstance(int status) {
    Bundle bundle = new Bundle();
    bundle.putInt("status", status);
    AppliactionFragment fragment = new AppliactionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Order matters here. The status must be read before initView hands it to the adapter, and the
    // adapter must exist before setAdapter and bindAdapterEvents use it.
    status = getArguments().getInt("status", 0);
    initView();
    recyclerView.setAdapter(adapter);
    bindAdapterEvents();
  }

  public void initView() {
    adapter = new ApplicationAdapter();
    adapter.setStatus(status);
    adapter.addChildClickViewIds(R.id.tv_application_detail);
    adapter.setOnItemChildClickListener(this::onItemChildClick);
    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.addItemDecoration(
        new GridSpaceItemDecoration(ArmsUtils.dip2px(requireContext(), 10), true));
    // Two columns, with a spacing of 10 converted through ArmsUtils.dip2px.
    ArmsUtils.configRecyclerView(recyclerView, new GridLayoutManager(requireContext(), 2));
  }

  /**
   * position indexes the adapter's current data list, so the bean is the one under the tapped
   * item. For any status other than 4, the tap does nothing.
   */
  private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
    ApplicationBean data = adapter.getData().get(position);
    if (view.getId() == R.id.tv_application_detail) {
      if (status == 4) {
        ApplicationdDetailActivtiy
            .launch(requireContext(), data.getOrderNumber(), data.getOrderMaker());
      }
    }
  }

  @NonNull
  @Override
  public View initView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.include_swiperefreshlayout, container, false);
  }

  private void bindAdapterEvents() {
    // Load-more requests pass false where onRefresh and loadData pass true.
    adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        presenter.getApplication(ParamsBuilder.build(AppliactionFragment.this, false, status));
      }
    });
    // Auto load fires when the list scrolls to its end, but not while the loaded items fail to
    // fill the page.
    adapter.getLoadMoreModule().setAutoLoadMore(true);
    adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
  }

  @Override
  public ApplicationPresenter createPresenter() {
    return new ApplicationPresenter(ArmsUtils.obtainAppComponentFromContext(requireContext()));
  }

  @Override
  public void onRefresh() {
    presenter.getApplication(ParamsBuilder.build(this, true, status));
  }

  @Override
  protected void loadData() {
    presenter.getApplication(ParamsBuilder.build(this, true, status));
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return adapter;
  }

  /**
   * Adds a further page after the items already shown. showApplications below replaces them all
   * instead.
   */
  @Override
  public void appendApplications(List<ApplicationBean> applications) {
    adapter.addData(applications);
  }

  @Override
  public void showApplications(List<ApplicationBean> applications) {
    adapter.setList(applications);
  }
}
