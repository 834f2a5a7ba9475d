/*
 * Rewrites each outgoing request to carry a model=android header. When a cached account exists and
 * the path contains /api, it also adds the account token under Authorization_Api. Responses pass
 * through unchanged.
 */
package com.pelleza.movies.app;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import com.pelleza.movies.App;
import com.pelleza.movies.mvp.model.entity.MAccount;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements GlobalHttpHandler {

    public AuthHeaderInterceptor(Context context) {
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        String encodedPath = request.url().encodedPath();
        Request.Builder builder = request.newBuilder();
        MAccount account = App.getInstance().getAccount();
        // A substring test, so /v1/api/list and /apiary both match while /login does not.
        if (account != null && encodedPath.contains("/api")) {
            // addHeader appends, so a request that already has this header ends up with two
            // values.
            builder.addHeader("Authorization_Api", account.getToken());
        }
        builder.addHeader("model", "android");
        return builder.build();
    }

    @Override
    public Response onHttpResultResponse(String domain, Interceptor.Chain chain, Response chainResponse) {
        if (!TextUtils.isEmpty(domain)) {
            RequestInterceptor.isJson(chainResponse.body().contentType());
        }
        return chainResponse;
    }
}
