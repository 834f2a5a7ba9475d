/*
 * Turns a failed request's Throwable into one message shown with a snackbar, after logging the
 * throwable's message under the Catch-Error tag. Types are tested in a fixed order and the first
 * match wins. A throwable that matches none shows the default unknown-error text.
 */
package com.pelleza.movies.app;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import com.pelleza.movies.mvp.model.rxhandler.ServerException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;
import com.jess.arms.utils.ArmsUtils;

public class ApiErrorHandler implements ResponseErrorListener {

    //将 HttpException 转译成需要的提示语
    private String toHttpErrorMessage(HttpException httpException) {
        String message;
        // Only 500, 404, 403 and 307 get fixed texts. Any other status, such as 401, shows
        // HttpException.message(), the response's reason phrase.
        if (httpException.code() == 500) {
            message = "服务器发生错误";
        } else if (httpException.code() == 404) {
            message = "请求地址不存在";
        } else if (httpException.code() == 403) {
            message = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            message = "请求被重定向到其他页面";
        } else {
            message = httpException.message();
        }
        return message;
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        //这里不光只能打印错误,还可以根据不同的错误做出不同的逻辑处理
        String errorMsg = "未知错误";
        if (t instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (t instanceof HttpException) {
            errorMsg = toHttpErrorMessage((HttpException) t);
        } else if (t instanceof JsonParseException ||
                t instanceof ParseException ||
                t instanceof JSONException ||
                t instanceof JsonIOException) {
            errorMsg = "数据解析错误";
        } else if (t instanceof ServerException) {
            // ServerException is the only case that shows the throwable's own message rather than
            // a fixed text.
            errorMsg = t.getMessage();
        }
        ArmsUtils.snackbarText(errorMsg);
    }
}
