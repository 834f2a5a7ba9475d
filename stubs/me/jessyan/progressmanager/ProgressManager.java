// Stand-in for ProgressManager (me.jessyan:progressmanager), which no registry serves: the members
// the app calls. The app registers no progress listener, so the client is left as it is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the library, adds no interceptor here.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
