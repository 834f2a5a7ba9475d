/*
 * Shows the outcome of a payment picked by an integer status. From the detail tap it either opens
 * the order's detail page or closes and broadcasts events. Callers start it through one of two
 * static helpers that put the status, and optionally an order number, into the intent. initData
 * reads both back and maps status 1 to 4 onto an icon and two texts. It keeps the order number in
 * a field that onClick later checks to choose its branch.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.pelleza.movies.app.event.PayResultEvent;
import com.pelleza.movies.app.event.SyncEvent;
import com.pelleza.movies.mvp.presenter.PayPresenter;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity<PayPresenter> implements MvpView {

    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.tv_pay_hit)
    TextView tvPayHit;


    /**
     * No order number is put in the intent, so the field reads null and the detail tap takes the
     * close-and-notify branch.
     */
    public static void startWithStatus(Context context, int status) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("status", status);
        // Only the intent is passed on; context serves just to name the target class.
        ArmsUtils.startActivity(intent);
    }

    /**
     * Set once in initData from the intent extra; null when the page was started without an order
     * number.
     */
    private String orderNumber;

    public static void startWithOrderNumber(Context context, int status, String orderNumber) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("status", status);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 返回一个用于显示页面的布局 Id
     *
     * @param savedInstanceState
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing status extra reads as 0, which matches no branch below, so the views keep
        // whatever the layout defines.
        int station = getIntent().getIntExtra("status", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");

        setTitle("支付结果");
        // Statuses 1 and 4 use the success icon, 2 and 3 the fail icon, and each status picks its
        // own pair of string resources; for example, status 3 shows pay_result3 and
        // pay_result_hit3.
        if (station == 1) {
            ivPayResult.setImageResource(R.drawable.ic_pay_success);
            tvPayResult.setText(getString(R.string.pay_result1));
            tvPayHit.setText(getString(R.string.pay_result_hit1));
        } else if (station == 2) {
            ivPayResult.setImageResource(R.drawable.ic_pay_fail);
            tvPayResult.setText(getString(R.string.pay_result2));
            tvPayHit.setText(getString(R.string.pay_result_hit2));
        } else if (station == 3) {
            ivPayResult.setImageResource(R.drawable.ic_pay_fail);
            tvPayResult.setText(getString(R.string.pay_result3));
            tvPayHit.setText(getString(R.string.pay_result_hit3));
        } else if (station == 4) {
            ivPayResult.setImageResource(R.drawable.ic_pay_success);
            tvPayResult.setText(getString(R.string.pay_result4));
            tvPayHit.setText(getString(R.string.pay_result_hit4));
        }
    }

    @OnClick(R.id.tv_pay_detail)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay_detail) {
            // With an order, open its detail; otherwise close and notify listeners
            if (orderNumber != null) {
                // Example: started with startWithOrderNumber(ctx, 2, "A1"), the page shows the
                // fail icon, and the tap opens the detail for "A1" with the constant 2; this page
                // is not finished.
                OrderDetailActivtity.start(this, 2, orderNumber);
            } else {
                // finish only requests closing, so the events below are still posted from this
                // activity, SyncEvent first and then PayResultEvent.
                finish();
                EventBus.getDefault().post(new SyncEvent());
                EventBus.getDefault().post(new PayResultEvent());
            }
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
