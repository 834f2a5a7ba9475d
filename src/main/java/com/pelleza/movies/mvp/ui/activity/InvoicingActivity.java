/*
 * Collects invoice details for one order. Seven text fields feed the FormView getters, each of
 * which returns its field's trimmed text, and the order number comes from the launching intent. A
 * tap on submit passes the SingleClick aspect with a 2000 ms window, hides the keyboard, and gives
 * the presenter's submitInvoicing the result of ParamsBuilder.build(this, orderNumber).
 * showMessage shows a snackbar and onInvoiceSubmitted closes the screen. Without the extra that
 * start sets, orderNumber is null.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import cn.com.superLei.aoparms.annotation.SingleClick;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.FormView;
import com.pelleza.movies.mvp.presenter.InvoicingPresenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import cn.com.superLei.aoparms.aspect.SingleClickAspect;

public class InvoicingActivity extends BaseActivity<InvoicingPresenter> implements FormView {

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Built once per class so that each tap only creates a join point from this description of
     * onClick.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint = new Factory("InvoicingActivity.java", InvoicingActivity.class).makeSJP("method-execution",
            new Factory("InvoicingActivity.java", InvoicingActivity.class).makeMethodSig("1", "onClick", "com.pelleza.movies.mvp.ui.activity.InvoicingActivity", "android.view.View", "view", "", "void"), 0);
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Read by getOpeningBank.
     */
    @BindView(R.id.et_blank)
    EditText etBlank;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_mailing)
    EditText etMailing;
    /**
     * Is null if the activity was started without the orderNumber extra, and it is passed to
     * ParamsBuilder as it is on each submit.
     */
    String orderNumber;

    @Override
    public void releaseActivityComponent() {
        MvpLifecycle.releaseActivityComponent(this);
    }

    public static void start(Context context, String orderNumber) {
        Intent intent = new Intent(context, InvoicingActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(String s) {
        // Preconditions.checkNotNull throws a NullPointerException for a null message before any
        // snackbar is attempted.
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    @Override
    public void onInvoiceSubmitted() {
        // finish closes this screen and returns to whatever started it.
        finish();
    }

    @Override
    public void initData(Bundle bundle) {
        setTitle("申请开票");
        orderNumber = getIntent().getStringExtra("orderNumber");
    }

    /**
     * Every getter trims, so input of only spaces comes back as an empty string.
     */
    @Override
    public String getMailingAddress() {
        return etMailing.getText().toString().trim();
    }

    @Override
    public String getOpeningBank() {
        return etBlank.getText().toString().trim();
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return etAddress.getText().toString().trim();
    }

    @Override
    public String getCompanyName() {
        return etCompanyName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getTaxNumber() {
        return etTaxNumber.getText().toString().trim();
    }


    @OnClick({R.id.tv_submit})
    @SingleClick(ids = R.id.tv_submit, value = 2000L)
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // The SingleClick annotation is read reflectively on every tap and passed to the
            // aspect along with the closure. Checked exceptions come back out through sneakyThrow
            // without wrapping.
            SingleClickAspect.aspectOf().doSingleClickMethod(new InvoicingClick(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648), InvoicingActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Receives the activity as a parameter because it is static, and ignores the join point.
     */
    static final void onClickImpl(InvoicingActivity target, View view, JoinPoint joinPoint) {
        target.onClickImpl(view);
    }

    private void onClickImpl(View view) {
        switch (view.getId()) {
            // Only the submit view is bound to onClick, so this is the only case that can match.
            case R.id.tv_submit:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                // ParamsBuilder receives this activity, which as a FormView exposes the trimmed
                // getters, along with the order number.
                presenter.submitInvoicing(ParamsBuilder.build(this,orderNumber ));
                break;
        }
    }

    @Override
    public InvoicingPresenter createPresenter() {
        return new InvoicingPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void setupActivityComponent() {
        MvpLifecycle.setupActivityComponent(this);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_invoicing;
    }
}
