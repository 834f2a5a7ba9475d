// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler), which no registry serves: the members the app calls.
package me.jessyan.rxerrorhandler.handler;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public class ErrorHandlerFactory {

    private final Context context;
    private final ResponseErrorListener listener;

    public ErrorHandlerFactory(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Hands the error to the app's listener. */
    public void handleError(Throwable throwable) {
        if (listener != null) {
            listener.handleResponseError(context, throwable);
        }
    }
}
