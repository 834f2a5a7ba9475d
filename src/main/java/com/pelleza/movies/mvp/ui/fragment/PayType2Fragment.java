/*
 * Shows a bank-transfer payment option. It reads a BankBean from the fragment arguments and fills
 * three text views with the company name, account and opening bank, then makes the bank label
 * visible. There is no presenter and no click handling, so all of its content comes from the bean
 * passed to newInstance.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelleza.core.base.BaseFragment;
import com.pelleza.core.mvp.MvpPresenter;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.model.entity.BankBean;

public class PayType2Fragment extends BaseFragment {

    @BindView(R.id.tv_pay_company_name)
    TextView tvPayCompanyName;
    @BindView(R.id.tv_pay_company_account)
    TextView tvPayCompanyAccount;
    @BindView(R.id.tv_pay_bank)
    TextView tvPayBank;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    /**
     * The bean is stored under the "bankbean" key, which initView reads back. The fragment must be
     * created through this method with a non-null bean, or initView will dereference null.
     */
    public static PayType2Fragment newInstance(BankBean bankBean) {
        Bundle args = new Bundle();
        args.putSerializable("bankbean", bankBean);
        PayType2Fragment fragment = new PayType2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_type2, container, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast assumes the value under "bankbean" is a BankBean. If the arguments or the bean
        // are missing, the first setText line throws a NullPointerException.
        BankBean bankBean = (BankBean) getArguments().getSerializable("bankbean");
        tvPayCompanyName.setText(bankBean.getCompanyName());
        tvPayCompanyAccount.setText(bankBean.getCorporateAccount());
        tvPayBank.setText(bankBean.getOpeningBank());
        //设置银行卡是否显示
        tv_bank.setVisibility(View.VISIBLE);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
