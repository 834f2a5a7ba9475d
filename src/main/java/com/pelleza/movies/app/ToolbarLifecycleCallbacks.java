/*
 * Application-wide activity callbacks that log each lifecycle step. On each start they apply an
 * immersive status bar with dark text and wire up a toolbar. The toolbar setup runs once per
 * activity, guarded by an isInitToolbar boolean extra that is put on the activity's Intent at
 * first start and removed on destroy.
 */
package com.pelleza.movies.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.pelleza.movies.R;

import timber.log.Timber;

public class ToolbarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
        // Undoes the flag set in onActivityStarted so it does not outlive this activity on its
        // Intent.
        activity.getIntent().removeExtra("isInitToolbar");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
        // Runs before the flag check, so the status bar style is reapplied on every start,
        // including a return from another activity.
        ImmersionBar.with(activity).fitsSystemWindows(true).statusBarDarkFont(true).init();
        if (!activity.getIntent().getBooleanExtra("isInitToolbar", false)) {
            //只有在Intent中没有"isInitToolbar"标志位时才去将Activity中的ToolBar初始化(防止多次初始化)
            activity.getIntent().putExtra("isInitToolbar", true);
            //自动查找ToolBar,如果找到了则初始化
            if (activity.findViewById(R.id.toolbar) != null) {
                // A toolbar in a non-AppCompat activity is not made the action bar, but the title
                // and back steps below still run.
                if (activity instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    appCompatActivity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
                    // Hides the action bar's own title so only the toolbar_title text shows.
                    appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            }
            //自动将Activity的title设置在ToolBar上,如果有的话
            if (activity.findViewById(R.id.toolbar_title) != null) {
                ((TextView) activity.findViewById(R.id.toolbar_title)).setText(TextUtils.equals(activity.getTitle(), activity.getResources().getString(R.string.app_name)) ? "" : activity.getTitle());
            }
            if (activity.findViewById(R.id.toolbar_back) != null) {
                // The back view behaves like the system back button.
                activity.findViewById(R.id.toolbar_back).setOnClickListener(view -> activity.onBackPressed());
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }
}
