/*
 * Shows two tabs, each an AppliactionFragment created with a different integer argument, in a
 * horizontal ViewPager2 linked to a TabLayout. initData fills the titles and fragments lists in
 * matching order and sets the adapter. It then attaches a TabLayoutMediator that labels each tab
 * from titles by position. Loading display is delegated to MvpLifecycle.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.base.FragmentPageAdapter;
import com.pelleza.core.mvp.MvpLifecycle;
import com.pelleza.core.mvp.MvpView;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.ApplicationPresenter;
import com.pelleza.movies.mvp.ui.fragment.AppliactionFragment;

import java.util.ArrayList;
import java.util.List;

public class ApplicationActivity extends BaseActivity<ApplicationPresenter> implements MvpView {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager2 viewpager;
    /**
     * fragments and titles are matched by index. A new page needs an entry in both at the same
     * position, or titles.get(position) in the mediator fails.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_application;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("\u5df2\u7533\u8bf7\u5de5\u5355");

        titles.add("\u7533\u8bf7\u4e2d");
        titles.add("\u7533\u8bf7\u5931\u8d25");
        fragments.add(AppliactionFragment.newInstance(4));
        fragments.add(AppliactionFragment.newInstance(5));
        viewpager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        FragmentPageAdapter adapter = new FragmentPageAdapter(this, fragments);
        // The adapter must be set before attach, which requires the ViewPager2 to already have
        // one.
        viewpager.setAdapter(adapter);
        new TabLayoutMediator(tablayout, viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }

    @Override
    public void showLoading() {
        MvpLifecycle.showLoading(this);
    }

    @Override
    public void hideLoading() {
        MvpLifecycle.hideLoading(this);
    }

    @Override
    public ApplicationPresenter createPresenter() {
        return new ApplicationPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

}
