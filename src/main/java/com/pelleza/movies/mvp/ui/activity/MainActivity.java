/*
 * Hosts three tab fragments under a bottom navigation bar and exits the app on a quick second back
 * press. initView creates the fragments in a fixed array (home 0, work 1, me 2), shows home in
 * main_container and installs navigationListener. After that, each tab tap maps a menu id to an
 * index and calls switchFragment only when the index changes, keeping currentIndex in step.
 * Messages are shown as snackbars, and the presenter is built from the application component.
 */
package com.pelleza.movies.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelleza.core.base.BaseActivity;
import com.pelleza.core.base.BaseFragment;
import com.pelleza.core.mvp.IView;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.presenter.MainPresenter;
import com.pelleza.movies.mvp.ui.fragment.HomeFragment;
import com.pelleza.movies.mvp.ui.fragment.MeFragment;
import com.pelleza.movies.mvp.ui.fragment.WorkFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements IView {


    @BindView(R.id.bnv_main)
    BottomNavigationView navigationView;

    HomeFragment homeFragment;

    WorkFragment workFragment;

    MeFragment meFragment;


    /**
     * Indexed by tab position, and currentIndex names the fragment being shown. It is filled in
     * initView, so switchFragment must not run before that.
     */
    private BaseFragment[] fragments;

    private int currentIndex;

    /**
     * Time in ms of the last back press that showed the hint; 0 until the first press.
     */
    private long lastBackPressTime;


    /**
     * A second back press within 2000 ms of the last recorded one calls AppManager.appExit(). A
     * slower press shows the toast and restarts the window. For example, presses at t=0 and t=1500
     * ms take the else branch, while presses at t=0 and t=2500 ms only toast again.
     * lastBackPressTime starts at 0, so the first press always toasts.
     */
    private void handleBackPress() {

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast("再按一次退出");

            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().appExit();
        }
    }


    /**
     * Hides the old tab and caps it at STARTED, so it is paused but kept. The new tab is added to
     * main_container only on its first visit, then allowed to reach RESUMED and shown.
     * commitAllowingStateLoss lets a tap that lands after state saving go through instead of
     * throwing. Example: 0 to 2 on first visit adds the me fragment, and a later 2 to 0 only shows
     * home, which initView already added.
     */
    private void switchFragment(int from, int to) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[from]);

        transaction.setMaxLifecycle(fragments[from], Lifecycle.State.STARTED);
        if (!fragments[to].isAdded()) {
            transaction.add(R.id.main_container, fragments[to]);
        }
        transaction.setMaxLifecycle(fragments[to], Lifecycle.State.RESUMED);
        transaction.show(fragments[to]);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Returns true for the three known ids so the bar marks the item as selected, and false for
     * any other id. The icon is set again even when that tab was already current.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_main:
                    if (currentIndex != 0) {
                        switchFragment(currentIndex, 0);
                        currentIndex = 0;
                    }
                    item.setIcon(R.drawable.ic_home);
                    return true;
                case R.id.menu_center:
                    if (currentIndex != 1) {
                        switchFragment(currentIndex, 1);
                        currentIndex = 1;
                    }
                    item.setIcon(R.drawable.ic_application);
                    return true;
                case R.id.menu_me:
                    if (currentIndex != 2) {
                        switchFragment(currentIndex, 2);
                        currentIndex = 2;
                    }
                    item.setIcon(R.drawable.ic_me);
                    return true;
            }
            return false;
        }
    };


    @Override
    public void showToast(String msg) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(msg);
        ArmsUtils.snackbarText(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        homeFragment = new HomeFragment();
        workFragment = new WorkFragment();
        meFragment = new MeFragment();
        // Array order fixes the tab indices used by navigationListener.
        fragments = new BaseFragment[]{homeFragment, workFragment, meFragment};
        currentIndex = 0;
        navigationView.setOnNavigationItemSelectedListener(navigationListener);


        //初始化第一个加载Fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace clears whatever main_container holds; afterwards homeFragment is added, so
        // switchFragment never re-adds index 0.
        transaction.replace(R.id.main_container, homeFragment);
        transaction.show(homeFragment);
        transaction.commit();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and goes to handleBackPress instead of the default
        // handling. Every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return false;
    }


    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(ArmsUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


}
