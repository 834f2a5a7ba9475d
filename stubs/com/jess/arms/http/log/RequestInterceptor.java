// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Hands every request and its result to the app's GlobalHttpHandler, and logs them at the chosen
 * level.
 */
public class RequestInterceptor implements Interceptor {

    public enum Level { NONE, REQUEST, RESPONSE, ALL }

    private final GlobalHttpHandler handler;
    private final Level level;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.handler = handler;
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.onHttpRequestBefore(chain, request);
        }
        if (level == Level.ALL || level == Level.REQUEST) {
            Timber.tag("Request").d("%s %s", request.method(), request.url());
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        // Only JSON bodies are read, and any other body gives an empty string, while MVPArms also
        // reads text, XML and HTML bodies.
        String result = body != null && isJson(body.contentType()) ? response.peekBody(Long.MAX_VALUE).string() : "";
        if (level == Level.ALL || level == Level.RESPONSE) {
            Timber.tag("Response").d("%s %s", response.code(), result);
        }
        return handler == null ? response : handler.onHttpResultResponse(result, chain, response);
    }

    public static boolean isJson(MediaType mediaType) {
        return mediaType != null && mediaType.subtype() != null && mediaType.subtype().toLowerCase().contains("json");
    }
}
