// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The objects the whole app shares, built once from the global configuration.
 */
public class AppComponent {

    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public AppComponent(Application application, GlobalConfigModule config) {
        OkHttpClient.Builder okhttp = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler, config.printHttpLogLevel));
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, okhttp);
        }
        GsonBuilder gson = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gson);
        }
        Gson builtGson = gson.create();
        // A null baseUrl makes Retrofit throw here, whereas MVPArms falls back to a default
        // address when none is set.
        Retrofit.Builder retrofit = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okhttp.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(builtGson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, retrofit);
        }
        if (config.rxCacheConfiguration != null) {
            // The RxCache this returns is dropped and none is built, unlike MVPArms, which uses
            // the returned one or else builds one kept on disk.
            config.rxCacheConfiguration.configRxCache(application, new RxCache.Builder());
        }
        repositoryManager = new RepositoryManager(retrofit.build());
        rxErrorHandler = RxErrorHandler.builder().with(application).responseErrorListener(config.responseErrorListener).build();
        imageLoader = new ImageLoader(config.imageLoaderStrategy);
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }
}
