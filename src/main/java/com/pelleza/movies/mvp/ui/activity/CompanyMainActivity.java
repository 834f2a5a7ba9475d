/*
 * Profile page for one ApplyPersonBean passed in the launch Intent. It shows the avatar and name,
 * asks CompanMainPresenter for completed-order figures, and lists evaluations with pull-to-refresh
 * and paging. Evaluation requests carry a flag that is true for the first page (initial load,
 * swipe refresh, tap on the empty view) and false from the load-more listener. showEvaluations
 * replaces the adapter's list, appendEvaluations adds to it, and showLoadMoreComplete or
 * showLoadMoreEnd update the load-more footer.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.adapter.EvaluationAdapter;
import com.pelleza.movies.contract.EvaluationView;
import com.pelleza.movies.mvp.model.entity.ApplyPersonBean;
import com.pelleza.movies.mvp.model.entity.CompletedBean;
import com.pelleza.movies.mvp.model.entity.EvaluationBean;
import com.pelleza.movies.mvp.presenter.CompanMainPresenter;
import de.hdodenhof.circleimageview.CircleImageView;
import com.pelleza.movies.utils.image.ImageConfigImpl;

import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class CompanyMainActivity extends BaseActivity<CompanMainPresenter> implements EvaluationView,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.civ_user_avator)
    CircleImageView civUserAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_user_1)
    TextView tvUser1;
    @BindView(R.id.tv_user_2)
    TextView tvUser2;
    @BindView(R.id.tv_user_3)
    TextView tvUser3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ImageLoader imageLoader;
    private EvaluationAdapter adapter;
    /**
     * Set once in initView and read by every later request, including refresh and load-more
     * callbacks.
     */
    ApplyPersonBean applyPerson;

    /**
     * Loads the image at url as a circle, showing the launcher icon while it loads and on error.
     */
    private void loadAvatar(ImageView imageView, String url) {
        ImageConfigImpl.Builder builder = ImageConfigImpl.builder();
        builder.url(url);
        builder.placeholder(R.mipmap.ic_launcher);
        builder.errorPic(R.mipmap.ic_launcher);
        builder.isCircle(true);
        builder.imageView(imageView);
        imageLoader.loadImage(imageView.getContext(), builder.build());
    }

    private void setupLoadMore() {
        // Reaching the end of the list asks for the next page with the flag false.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.getEvaluation(
                        ParamsBuilder.build(CompanyMainActivity.this,
                                false, applyPerson.getId()));
            }
        });

        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // With automatic load-more on, a first page that does not fill the screen still does not
        // trigger load-more by itself.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * The bean travels as a Serializable extra under applyPersonBean and is read back with the
     * same key in initView.
     */
    public static void launch(Context context, ApplyPersonBean applyPerson) {
        Intent intent = new Intent(context, CompanyMainActivity.class);
        intent.putExtra("applyPersonBean", applyPerson);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showEvaluations(List<EvaluationBean> evaluationBeans) {
        adapter.setList(evaluationBeans);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_company_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("个人主页");
        imageLoader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        applyPerson = (ApplyPersonBean) getIntent().getSerializableExtra("applyPersonBean");
        // applyPerson must be read before any request, because both presenter calls and the
        // load-more listener use its id.
        presenter.getCompleted(ParamsBuilder.build(this, applyPerson.getId()));
        loadAvatar(civUserAvator, applyPerson.getAvatar());
        tvName.setText(applyPerson.getNickName());
        // The certificate label is shown at once; its text is set later in showCompleted.
        tvCertificate.setVisibility(View.VISIBLE);
        // initRecyclerView creates the adapter, so it must run before setAdapter and
        // setupLoadMore, which both use it.
        initRecyclerView();
        recyclerView.setAdapter(adapter);
        setupLoadMore();
        // Requests the first evaluation page with the flag true.
        presenter.getEvaluation(ParamsBuilder.build(CompanyMainActivity.this, true, applyPerson.getId()));
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showLoadMoreEnd() {
        adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void appendEvaluations(List<EvaluationBean> evaluationBeans) {
        adapter.addData(evaluationBeans);
    }

    @Override
    public void showLoadMoreComplete() {
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.getEvaluation(ParamsBuilder.build(CompanyMainActivity.this, true, applyPerson.getId()));
    }

    /**
     * Reloads from the first page; the tapped view is not used.
     */
    private void reloadEvaluation(View view) {
        presenter.getEvaluation(ParamsBuilder.build(CompanyMainActivity.this, true, applyPerson.getId()));
    }

    @Override
    public void showEmpty() {
        // Inflated against recyclerView for its layout params but not attached; the adapter shows
        // it while the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, recyclerView, false);
        TextView tvEmptyNoData = emptyView.findViewById(R.id.tv_empty_no_data);
        tvEmptyNoData.setText("暂无数据");
        // Tapping the empty view requests the first page again.
        emptyView.setOnClickListener(view -> reloadEvaluation(view));
        adapter.setEmptyView(emptyView);
    }

    public void initRecyclerView() {
        adapter = new EvaluationAdapter(this);
        adapter.setUseClerkScore(false);
        // Pull-to-refresh calls onRefresh on this activity.
        swipeRefreshLayout.setOnRefreshListener(this);

        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));

    }

    @Override
    public CompanMainPresenter createPresenter() {
        return new CompanMainPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showCompleted(CompletedBean completedBean) {
        // Appending "" turns each value into text for setText; the rating also gets a percent
        // sign, so 98 becomes "98%".
        tvUser1.setText(completedBean.getCompletedOrder() + "");
        tvUser2.setText(completedBean.getEmployersNumber() + "");
        tvUser3.setText(completedBean.getGoodReputation()+"%");
        // The shown user's certification: code 1 shows in progress, 2 certified, 3 failed. Any
        // other value, including 0, shows not certified.
        int authentication = completedBean.getAuthentication();
        if (authentication == 2) {
            tvCertificate.setText("已认证");
        } else if (authentication == 1) {
            tvCertificate.setText("认证中");
        } else if (authentication == 3) {
            tvCertificate.setText("认证失败");
        } else {
            tvCertificate.setText("未认证");
        }
    }
}
