/*
 * A payment-mode picker with two selectable image views and a tip text. The first option starts
 * selected. A tap on either option selects it, clears the other, and posts an ItemCount on the
 * default EventBus: index 0 for the first option and 1 for the second. The fragment has no
 * presenter and no arguments, so any listener learns the chosen mode only from these events.
 */
package com.pelleza.movies.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelleza.core.base.BaseFragment;
import com.pelleza.core.mvp.MvpPresenter;
import com.pelleza.movies.R;
import com.pelleza.movies.app.event.ItemCount;

import org.greenrobot.eventbus.EventBus;

public class PayType1Fragment extends BaseFragment {


    @BindView(R.id.include_pay_mode_wx_select_iv)
    ImageView includePayModeWxSelectIv;
    @BindView(R.id.include_pay_mode_zfb_select_iv)
    ImageView includePayModeZfbSelectIv;
    @BindView(R.id.tv_wx_zfb_tip)
    TextView tv_wx_zfb_tip;

    /**
     * The Bundle is always empty. It exists only so the fragment is set up the same way as its
     * siblings, which pass values through arguments.
     */
    public static PayType1Fragment newInstance() {
        Bundle args = new Bundle();
        PayType1Fragment fragment = new PayType1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pay_type1, container, false);
    }

    /**
     * Both ids route here, and the switch on view.getId() picks the branch. Each branch keeps
     * exactly one option selected and then posts its index. For example, tapping the second option
     * sets the first to unselected, sets the second to selected, and posts ItemCount(1). Any other
     * id falls through without effect.
     */
    @OnClick({R.id.include_pay_mode_wx_select_iv, R.id.include_pay_mode_zfb_select_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_pay_mode_wx_select_iv: {
                includePayModeWxSelectIv.setSelected(true);
                includePayModeZfbSelectIv.setSelected(false);
                EventBus.getDefault().post(new  ItemCount(0));
            }
            break;
            case R.id.include_pay_mode_zfb_select_iv: {
                includePayModeWxSelectIv.setSelected(false);
                includePayModeZfbSelectIv.setSelected(true);
                EventBus.getDefault().post(new  ItemCount(1));
            }
            break;
        }
    }

    /**
     * This reads bound views, so it must run after binding. It sets the same default as the first
     * click branch but posts no event, so a listener gets nothing until the user taps.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        includePayModeWxSelectIv.setSelected(true);
        includePayModeZfbSelectIv.setSelected(false);
        tv_wx_zfb_tip.setVisibility(View.VISIBLE);
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
