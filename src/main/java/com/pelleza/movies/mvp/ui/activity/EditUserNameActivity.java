/*
 * Collects a new nickname and submits it through UserNamePresenter. Loading and snackbar messages
 * go through the shared MVP helpers.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;

import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.ParamsBuilder;
import com.pelleza.movies.R;
import com.pelleza.movies.contract.CountdownView;
import com.pelleza.movies.mvp.presenter.UserNamePresenter;

/**
 * Edits the nickname. Through CountdownView, onNameSaved is the point where the screen closes.
 */
public class EditUserNameActivity extends BaseActivity<UserNamePresenter> implements CountdownView {

    @BindView(R.id.layout_update_info_et)
    EditText layoutUpdateInfoEt;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_edit_user_name;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("修改名称");
    }

    @Override
    public UserNamePresenter createPresenter() {
        return new UserNamePresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    /**
     * Hides the soft keyboard, then sends the trimmed text, so input of only spaces reaches the
     * presenter as an empty string.
     */
    @OnClick({R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                DeviceUtils.hideSoftKeyboard(this, getWindow().getDecorView());
                presenter.saveName(ParamsBuilder.build(this, layoutUpdateInfoEt.getText().toString().trim()));
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        // A null message throws before it reaches the snackbar.
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    @Override
    public void onNameSaved() {
        // Finishing lets the previous activity resume. EditDataActivtiy refetches the profile in
        // its onStart.
        finish();
    }
}
