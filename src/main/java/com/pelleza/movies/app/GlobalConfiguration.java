package com.pelleza.movies.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.m;

import c.h.a.a.b.n;
import c.h.a.b.f.c_2;
import c.h.a.c.e_2;

import com.pelleza.movies.app.l.StringAdapterFactory;
import com.pelleza.movies.utils.h.b_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * Sets up the network stack (base URL, headers, error handling, Gson, OkHttp) and registers the
 * app's lifecycle callbacks.
 */
public final class GlobalConfiguration implements e_2 {

    @Override
    public void a(Context context, n.b_2 builder) {
        builder.v(c_2.a_2.NONE);
        builder.p("https://api.movies.example");
        builder.t(new b_2());
        // Runs on every request to add the token and the "model" header.
        builder.r(new AuthHeaderInterceptor(context));
        // Turns any failed request into a single user-facing message.
        builder.w(new ApiErrorHandler());
        builder.s(
                ((context1, gsonBuilder) -> { //这里可以自己自定义配置 Gson 的参数
                    gsonBuilder.f();
                    // Registered adapter factory applies to every type this Gson instance parses.
                    gsonBuilder.e(new StringAdapterFactory<>());
                    gsonBuilder.c();
                })
        );
        builder.x(
                (context1, httpClientBuilder) -> {

                }
        );
        builder.u(
                (context1, okhttpBuilder) -> { //这里可以自己自定义配置 OkHttp 的参数
                    // Only the write timeout is changed here. Connect and read timeouts keep the
                    // OkHttp defaults.
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    h.a.a.b_2.a().f(okhttpBuilder);
                    // Lets the base URL be switched at runtime. It must run on this builder so the
                    // change reaches the Retrofit client.
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                }
        );
        builder.y(
                (context1, retrofitBuilder) -> {
                    retrofitBuilder.b(true);
                    return null;
                }
        );

    }

    @Override
    public void b(Context context, List<m.g_2> fragmentLifecycles) {
        // 向 Application 的生命周期中注入一个 Fragment 生命周期回调
        fragmentLifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void c(Context context, List<com.pelleza.core.base.h.e_2> list) {
        // 向 Application 的生命周期中注入一个 Application 生命周期回调
        list.add(new UtilsInitializer());
    }

    @Override
    public void d(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        // 向 Application 的生命周期中注入一个 {@link Application.ActivityLifecycleCallbacks}
        list.add(new ToolbarLifecycleCallbacks());
    }
}
