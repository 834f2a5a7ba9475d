/*
 * Shows a pageable list of ApplicationBean rows with pull-to-refresh, filled by
 * MyWorkOrderCarryoutPresenter.getOrderCarry. Setup runs in initData(Bundle): the no-argument
 * initData builds the adapter, listeners and list layout, the adapter is attached, then load-more
 * is wired and a first request goes out. The presenter answers through showApplications, which
 * replaces the whole list, or appendApplications, which adds to its end, and hideLoading stops the
 * refresh spinner. Requests carry the flag true on first load, pull-to-refresh and each
 * RefreshEvent, and false only from the load-more callback.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.core.widget.divider.SpacesItemDecoration;
import com.pelleza.movies.R;
import com.pelleza.movies.app.base.BaseListActivity;
import com.pelleza.movies.app.event.RefreshEvent;
import com.pelleza.movies.contract.ApplicationRefreshView;
import com.pelleza.movies.adapter.ApplicationDingAdapter2;
import com.pelleza.movies.mvp.model.entity.ApplicationBean;
import com.pelleza.movies.mvp.presenter.MyWorkOrderCarryoutPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import com.jess.arms.utils.ArmsUtils;
import timber.log.Timber;

public class MyWorkOrderCarryoutActivity extends BaseListActivity<MyWorkOrderCarryoutPresenter> implements ApplicationRefreshView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ApplicationDingAdapter2 adapter;

    /**
     * 初始化列表加载更多
     */
    private void initLoadMore() {

        // Fires when the user scrolls to the end of the list; this is the one request sent with
        // the flag false.
        this.adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getOrderCarry(ParamsBuilder.build(MyWorkOrderCarryoutActivity.this, false));
            }
        });
        this.adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With this false, a list too short to fill the screen never starts load-more on its own.
        this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * position indexes the adapter's current data, so the item read is the row whose child view
     * was tapped.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ApplicationBean item = adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_ding_detail:
                // An evaluate of 0 opens the detail screen with mode 1 and an evaluate of 1 with
                // mode 2; any other value opens nothing.
                if (item.getEvaluate() == 0) {
                    DingDetailActivity.startWithApplication(this, 1, item);
                } else if (item.getEvaluate() == 1) {
                    DingDetailActivity.startWithApplication(this, 2, item);
                }
                break;
            case R.id.tv_ding_refund:
                //评价
                EvaluationActivity.startWithApplication(this, item);
                break;
            default:
                break;
        }
    }

    @Override
    public MyWorkOrderCarryoutPresenter createPresenter() {
        return new MyWorkOrderCarryoutPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        setTitle("已完成");
        // Must run before setAdapter and initLoadMore, because it creates the adapter both of them
        // use; called later, they would get null.
        initData();
        recyclerView.setAdapter(adapter);
        initLoadMore();
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }

    @Override
    public void appendApplications(List<ApplicationBean> appliactions) {
        adapter.addData(appliactions);
    }

    @Override
    public void showApplications(List<ApplicationBean> appliactions) {
        adapter.setList(appliactions);
    }

    @Override
    public void hideLoading() {
        Timber.tag("wlx").i(" hideLoading ");
        swipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ApplicationDingAdapter2();
        // Only taps on these registered ids reach onItemChildClick; of the four, tv_ding_detail
        // and tv_ding_refund lead to a screen, the rest fall to default.
        adapter.addChildClickViewIds(R.id.tv_ding_detail, R.id.tv_ding_refund,R.id.tv_apply_reset,R.id.tv_apply_ticket);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        recyclerView.addItemDecoration(new SpacesItemDecoration(this).setParam(R.color.color_black_ffe5e5e5, 10).setNoShowDivider(0, 2));
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
    }

    @Override
    public int getLayoutId(final Bundle savedInstanceState) {
        return R.layout.activity_common_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Called for each posted RefreshEvent, since useEventBus returning true registers the
     * activity, and reloads the list with the flag true.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        presenter.getOrderCarry(ParamsBuilder.build(this, true));
    }
}
