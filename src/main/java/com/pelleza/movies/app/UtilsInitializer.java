package com.pelleza.movies.app;

import android.app.Application;
import android.content.Context;

import b.r.a_2;

import com.pelleza.core.base.h.e_2;

/**
 * Only a(Context) does work. It makes the same b.r.a_2.k call App makes in attachBaseContext.
 */
public class UtilsInitializer implements e_2 {
    @Override
    public void a(Context context) {
        a_2.k(context);
    }

    @Override
    public void c(Application application) {

    }

    @Override
    public void d(Application application) {

    }
}
