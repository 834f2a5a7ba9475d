// Stand-in for AopArms (cn.com.superLei:aop-arms), which no registry serves: the members the app calls.
package cn.com.superLei.aoparms;

import android.content.Context;

import cn.com.superLei.aoparms.callback.Interceptor;

public final class AopArms {

    private static Context context;
    private static Interceptor interceptor;

    private AopArms() {
    }

    public static void init(Context application) {
        context = application.getApplicationContext() == null ? application : application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setInterceptor(Interceptor value) {
        interceptor = value;
    }

    public static Interceptor getInterceptor() {
        return interceptor;
    }
}
