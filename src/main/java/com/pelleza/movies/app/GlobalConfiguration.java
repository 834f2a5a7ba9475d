/*
 * Fills the MVPArms global configuration: base URL, image loader, the request header handler, the
 * error listener, and Gson, OkHttp and RxCache options. It also adds lifecycle callbacks to the
 * application, activity and fragment lists. Each method only sets the builder or appends to the
 * list it is given.
 */
package com.pelleza.movies.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import com.pelleza.movies.utils.image.GlideImageLoaderStrategy;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import com.jess.arms.base.delegate.AppLifecycles;
import me.jessyan.progressmanager.ProgressManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);
        // Uses the movies.api system property when it is set, and the literal URL otherwise.
        builder.baseurl(System.getProperty("movies.api", "https://api.movies.example"));
        builder.imageLoaderStrategy(new GlideImageLoaderStrategy());
        builder.globalHttpHandler(new AuthHeaderInterceptor(context));
        builder.responseErrorListener(new ApiErrorHandler());
        builder.gsonConfiguration(
                ((context1, gsonBuilder) -> { //这里可以自己自定义配置 Gson 的参数
                    // Null fields are written out as JSON nulls instead of being omitted, and map
                    // keys that are objects are written as arrays of key-value pairs.
                    gsonBuilder.serializeNulls();
                    gsonBuilder.registerTypeAdapterFactory(new StringAdapterFactory<>());
                    gsonBuilder.enableComplexMapKeySerialization();
                })
        );
        builder.retrofitConfiguration(
                (context1, retrofitBuilder) -> {

                }
        );
        builder.okhttpConfiguration(
                (context1, okhttpBuilder) -> { //这里可以自己自定义配置 OkHttp 的参数
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    // Both calls wrap the OkHttp builder: ProgressManager tracks upload and
                    // download progress, and RetrofitUrlManager lets the base URL be swapped at
                    // runtime.
                    ProgressManager.getInstance().with(okhttpBuilder);
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                }
        );
        builder.rxCacheConfiguration(
                (context1, rxCacheBuilder) -> {
                    // Expired cached data is served when the loader cannot supply fresh data.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                }
        );

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        // 向 Application 的生命周期中注入一个 Fragment 生命周期回调
        fragmentLifecycles.add(new FragmentLifecycleCallbacksImpl());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> list) {
        // 向 Application 的生命周期中注入一个 Application 生命周期回调
        list.add(new UtilsInitializer());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        // 向 Application 的生命周期中注入一个 {@link Application.ActivityLifecycleCallbacks}
        list.add(new ToolbarLifecycleCallbacks());
    }
}
