// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The options a ConfigModule sets for the network stack and the image loader.
 */
public class GlobalConfigModule {

    public String baseUrl;
    public GlobalHttpHandler globalHttpHandler;
    public ResponseErrorListener responseErrorListener;
    public BaseImageLoaderStrategy imageLoaderStrategy;
    public RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.ALL;
    public AppModule.GsonConfiguration gsonConfiguration;
    public ClientModule.OkhttpConfiguration okhttpConfiguration;
    public ClientModule.RetrofitConfiguration retrofitConfiguration;
    public ClientModule.RxCacheConfiguration rxCacheConfiguration;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final GlobalConfigModule module = new GlobalConfigModule();

        /**
         * Accepts null or an empty string, unlike MVPArms, whose builder throws on an empty base
         * URL.
         */
        public Builder baseurl(String baseUrl) { module.baseUrl = baseUrl; return this; }
        public Builder globalHttpHandler(GlobalHttpHandler handler) { module.globalHttpHandler = handler; return this; }
        public Builder responseErrorListener(ResponseErrorListener listener) { module.responseErrorListener = listener; return this; }
        public Builder imageLoaderStrategy(BaseImageLoaderStrategy strategy) { module.imageLoaderStrategy = strategy; return this; }
        public Builder printHttpLogLevel(RequestInterceptor.Level level) { module.printHttpLogLevel = level; return this; }
        public Builder gsonConfiguration(AppModule.GsonConfiguration configuration) { module.gsonConfiguration = configuration; return this; }
        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) { module.okhttpConfiguration = configuration; return this; }
        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) { module.retrofitConfiguration = configuration; return this; }
        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) { module.rxCacheConfiguration = configuration; return this; }

        public GlobalConfigModule build() {
            // Returns the one module the builder fills, so builder calls after build() still
            // change it, while MVPArms builds a new module from the builder.
            return module;
        }
    }
}
