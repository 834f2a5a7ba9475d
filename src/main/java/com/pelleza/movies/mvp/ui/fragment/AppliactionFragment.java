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

import c.b.a.c.a.b_2;
import c.b.a.c.a.f.f_2;
import c.h.a.d.a_2;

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

/**
 * Grid of applications for one status. First load and refresh send {true, status} to the
 * presenter, and load-more sends {false, status}.
 */
public class AppliactionFragment extends BaseListFragment<ApplicationPresenter> implements ApplicationListView {

  private ApplicationAdapter adapter;

  private int status;

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Status is kept in the arguments so that it survives fragment recreation.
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
    // A missing status reads as 0.
    status = getArguments().getInt("status", 0);
    // initView creates the adapter, so it must run before setAdapter and bindAdapterEvents.
    initView();
    recyclerView.setAdapter(adapter);
    bindAdapterEvents();
  }

  public void initView() {
    adapter = new ApplicationAdapter();
    adapter.setStatus(status);
    // Registers tv_application_detail as a child view whose clicks reach onItemChildClick.
    adapter.c(R.id.tv_application_detail);
    adapter.X(this::onItemChildClick);
    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.addItemDecoration(
        new GridSpaceItemDecoration(a_2.b(requireContext(), 10), true));
    // Two columns, with a spacing of 10 converted through a_2.b.
    a_2.a(recyclerView, new GridLayoutManager(requireContext(), 2));
  }

  private void onItemChildClick(b_2 quickAdapter, View view, int position) {
    // The item is fetched before the id check, so position must be inside the adapter data.
    ApplicationBean data = adapter.getData().get(position);
    if (view.getId() == R.id.tv_application_detail) {
      // Only status 4 opens the detail screen. Clicks under any other status do nothing.
      if (status == 4) {
        ApplicationdDetailActivtiy
            .launch(requireContext(), data.getOrderNumber(), data.getOrderMaker());
      }
    }
  }

  @NonNull
  @Override
  public View createView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.include_swiperefreshlayout, container, false);
  }

  private void bindAdapterEvents() {
    // Load-more passes false as the first parameter, while refresh and first load pass true.
    adapter.B().y(new f_2() {
      @Override
      public void a() {
        presenter.getApplication(ParamsBuilder.obtain(AppliactionFragment.this, new Object[]{false, status}));
      }
    });
    adapter.B().v(true);
    adapter.B().x(false);
  }

  @Override
  public ApplicationPresenter obtainPresenter() {
    return new ApplicationPresenter(a_2.h(requireContext()));
  }

  @Override
  public void onRefresh() {
    presenter.getApplication(ParamsBuilder.obtain(this, new Object[]{true, status}));
  }

  @Override
  protected void loadData() {
    // Same request as onRefresh.
    presenter.getApplication(ParamsBuilder.obtain(this, new Object[]{true, status}));
  }

  @Override
  public b_2 getAdapter() {
    return adapter;
  }

  @Override
  public void showApplications(List<ApplicationBean> applications) {
    adapter.e(applications);
  }

  @Override
  public void appendApplications(List<ApplicationBean> applications) {
    adapter.V(applications);
  }
}
