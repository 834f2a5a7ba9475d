package com.pelleza.movies.app;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * Only a(Context) does work. It makes the same b.r.a_2.k call App makes in attachBaseContext.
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
