// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which no registry serves: the
// members the app calls. The app never switches its base URL, so the client is left as it is.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public final class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the library, adds no URL-switching interceptor.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
