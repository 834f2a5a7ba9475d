package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import c.h.a.d.a_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b_2;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.base.FragmentsAdapter;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.MvpView;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.ApplicationPresenter;
import com.pelleza.movies.mvp.ui.fragment.AppliactionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Two tabs, each an AppliactionFragment created with a different number.
 */
public class ApplicationActivity extends BaseActivity<ApplicationPresenter> implements MvpView {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_application;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u5df2\u7533\u8bf7\u5de5\u5355");

        // titles and fragments are matched by index, so entries must be added in the same order
        // and number.
        titles.add("\u7533\u8bf7\u4e2d");
        titles.add("\u7533\u8bf7\u5931\u8d25");
        fragments.add(AppliactionFragment.newInstance(4));
        fragments.add(AppliactionFragment.newInstance(5));
        viewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentsAdapter adapter = new FragmentsAdapter(this, fragments);
        viewpager.setAdapter(adapter);
        // The callback labels each tab with the title at the same position. A fragment with no
        // matching title would throw IndexOutOfBoundsException.
        new b_2(tablayout, viewpager, new b_2.b_3() {
            @Override
            public void a(TabLayout.g_2 tab, int position) {
                tab.q(titles.get(position));
            }
        }).a();
    }

    /**
     * showLoading and hideLoading register and unregister this view instead of showing a dialog.
     */
    @Override
    public void showLoading() {
        MvpLifecycle.register(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.unregister(this);
    }

    @Override
    public ApplicationPresenter createPresenter() {
        return new ApplicationPresenter(a_2.h(this));
    }

}
