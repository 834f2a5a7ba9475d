/*
 * Runs the subclass's init once when the service is created. onBind always returns null, so
 * clients that bind get no interface.
 */
package com.pelleza.core.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void init();
}
