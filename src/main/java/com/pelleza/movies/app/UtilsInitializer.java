package com.pelleza.movies.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Only attachBaseContext does work. It makes the same MultiDex.install call App makes in its own
 * attachBaseContext.
 */
public class UtilsInitializer implements AppLifecycles {
    @Override
    public void attachBaseContext(Context context) {
        MultiDex.install(context);
    }

    @Override
    public void onCreate(Application application) {

    }

    @Override
    public void onTerminate(Application application) {

    }
}
