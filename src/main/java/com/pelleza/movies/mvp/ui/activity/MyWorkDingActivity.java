/*
 * Lists ongoing applications in a paged list with pull-to-refresh and load-more. initView reads a
 * status extra, builds the adapter and list setup in initData, attaches the adapter and starts the
 * first load. getDing gets true for that first load and for each refresh, and false when the list
 * asks for more. The presenter replies through showApplications, which replaces the list, or
 * appendApplications, which adds a page. hideLoading stops the refresh spinner.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.adapter.ApplicationDingAdapter;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.contract.ApplicationPagingView;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.presenter.MyWorkDingPresenter;

import java.util.List;
import timber.log.Timber;

public class MyWorkDingActivity extends BaseListActivity<MyWorkDingPresenter> implements ApplicationPagingView {


    private ApplicationDingAdapter adapter;

    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Read from the intent extra, 0 when absent; a value of 1 hides rl2.
     */
    private int status = 0;


    /**
     * Must run after initData, which creates the adapter these calls use.
     */
    private void setupLoadingCallbacks() {

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getDing(ParamsBuilder.build(MyWorkDingActivity.this, false));
            }
        });

        // Load-more fires on its own when the list is scrolled to its end, but not while the items
        // do not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    private void onDingItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The item is looked up by position in the adapter's data. Only tv_ding_detail is
        // registered as a child click id, so clicks from other views never reach here.
        ApplicationBean applicationBean = this.adapter.getData().get(position);

        if (view.getId() == R.id.tv_ding_detail) {
            DingDetailActivity.startWithApplication(this, 0, applicationBean);
        }

    }


    @Override
    public MyWorkDingPresenter createPresenter() {
        return new MyWorkDingPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("正在进行");
        status = getIntent().getIntExtra("status", 0);
        rl2.setVisibility(status == 1 ? View.GONE : View.VISIBLE);

        // initData must run before setAdapter and setupLoadingCallbacks, because it creates the
        // adapter both of them use.
        initData();

        recyclerView.setAdapter(adapter);
        setupLoadingCallbacks();

        presenter.getDing(ParamsBuilder.build(this, true));
    }

    @Override
    public void appendApplications(List<ApplicationBean> applicationBeans) {

        // addData keeps the existing rows and appends the new page after them.
        adapter.addData(applicationBeans);
    }

    @Override
    public void showApplications(List<ApplicationBean> applicationBeans) {

        // setList drops all current rows, so a refresh starts from a clean list.
        adapter.setList(applicationBeans);
    }

    @Override
    public void hideLoading() {
        Timber.tag("wlx").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.getDing(ParamsBuilder.build(this, true));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {

        // The activity itself is the refresh listener, so a pull calls onRefresh, which repeats
        // the first-load request.
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ApplicationDingAdapter();

        adapter.addChildClickViewIds(R.id.tv_ding_detail);
        // The lambda's adapter1 is the adapter from the callback; the handler reads items from
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onDingItemChildClick(adapter1, view, position));

        recyclerView.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.color_black_ffe5e5e5, 10).setNoShowDivider(0, 2));

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ding_list;
    }
}
