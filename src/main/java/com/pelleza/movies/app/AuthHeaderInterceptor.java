package com.pelleza.movies.app;

import android.content.Context;
import android.text.TextUtils;

import c.h.a.b.b_2;
import c.h.a.b.f.c_2;

import com.pelleza.movies.App;
import com.pelleza.movies.mvp.model.entity.MAccount;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements b_2 {

    public AuthHeaderInterceptor(Context context) {
    }

    @Override
    public Request a(Interceptor.Chain chain, Request request) {
        String encodedPath = request.url().encodedPath();
        Request.Builder builder = request.newBuilder();
        MAccount account = App.getInstance().getAccount();
        // The token is added only when logged in and the path contains "/api" anywhere, since this
        // is a substring match.
        if (account != null && encodedPath.contains("/api")) {
            builder.addHeader("Authorization_Api", account.getToken());
        }
        // Sent on every request, logged in or not.
        builder.addHeader("model", "android");
        return builder.build();
    }

    @Override
    public Response b(String domain, Interceptor.Chain chain, Response chainResponse) {
        if (!TextUtils.isEmpty(domain)) {
            c_2.d(chainResponse.body().contentType());
        }
        return chainResponse;
    }
}
