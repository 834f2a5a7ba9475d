/*
 * Shows a fixed success screen after an upload, then closes when the confirm view is tapped.
 * initData fills the four bound views with one icon and fixed text. onClick posts a ClearEvent to
 * EventBus and finishes, so other screens can react. The binding class must fill the views before
 * initData touches them.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.MvpView;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.ClearEvent;
import com.pelleza.movies.mvp.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;

public class PayResult2Activity extends BaseActivity<PayPresenter> implements MvpView {

    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_hit)
    TextView tvPayHit;
    @BindView(R.id.tv_pay_detail)
    TextView tvPayDetail;

    /**
     * 返回一个用于显示页面的布局 Id
     *
     * @param savedInstanceState
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
       // The layout is shared with PayResultActivity, so all four ids bound here must stay in that
       // layout.
       return R.layout.activity_pay_result;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The status is read but this page always shows the upload-success state
        int station = getIntent().getIntExtra("status", 0);

        setTitle("支付结果");

        // Icon and texts are set without checking the status, so every status value, including a
        // missing extra read as 0, gives the same screen.
        ivPayResult.setImageResource(R.drawable.ic_pay_success);
        tvPayResult.setText("上传成功");
        tvPayHit.setText("等待系统平台审核，审核通过后自动发布需求");
        // The detail view serves as the confirm button: its text is replaced here and its tap goes
        // to onClick.
        tvPayDetail.setText("确定");
    }

    @OnClick(R.id.tv_pay_detail)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay_detail) {
            // ClearEvent is built with no arguments and posted before finish is requested, so
            // subscribers react only to its arrival.
            EventBus.getDefault().post(new ClearEvent());
            finish();
        }
    }

    @Override
    public PayPresenter createPresenter() {
        // The presenter takes its dependencies from the application component reached through this
        // activity's context.
        return new PayPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }


    @Override
    public void showLoading() {
        // The loading indicator is delegated to MvpLifecycle with this activity as its host.
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }
}
