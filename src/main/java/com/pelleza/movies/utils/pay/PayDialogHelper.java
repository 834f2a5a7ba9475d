/*
 * Holds the paying activity weakly from init, then turns a server-prepared order into a WeChat
 * request or an Alipay call. Results travel as PayResult posts on the default EventBus, where
 * EventBusHelper's bridge hands them on. A screen must therefore register before it pays.
 */
package com.pelleza.movies.utils.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.pelleza.movies.mvp.model.entity.WxBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts a WeChat or Alipay payment for the screen given to init, and posts how it ended as a
 * PayResult.
 */
public class PayDialogHelper {

    /**
     * The reference is weak, so a finished activity can be collected. Until init is called, get()
     * returns null and both pay methods do nothing.
     */
    private static WeakReference<Activity> activityRef = new WeakReference<>(null);

    private PayDialogHelper() {
    }

    public static class PayResult {

        public static final int SUCCESS = 1;
        public static final int FAILURE = 2;
        public static final int CANCEL = 3;
        public final int status;

        PayResult(int status) {
            this.status = status;
        }
    }

    public static void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /** Hands the order to WeChat; without WeChat to take it the payment fails. */
    public static void payWx(WxBean wxBean) {
        Activity activity = activityRef.get();
        // Returns without posting any result, so the screen is told nothing.
        if (activity == null || wxBean == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxBean.appid);
        api.registerApp(wxBean.appid);
        PayReq req = new PayReq();
        req.appId = wxBean.appid;
        req.partnerId = wxBean.partnerid;
        req.prepayId = wxBean.prepayid;
        req.packageValue = wxBean.packageValue;
        req.nonceStr = wxBean.noncestr;
        req.timeStamp = wxBean.timestamp;
        req.sign = wxBean.sign;
        // Only a refused send posts a result here; an accepted request posts nothing from this
        // method.
        if (!api.sendReq(req)) {
            EventBus.getDefault().post(new PayResult(PayResult.FAILURE));
        }
    }

    /** Pays the signed Alipay order: "9000" is paid, "6001" cancelled, "8000" and "6004" pending. */
    public static void payAli(String orderInfo) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // payV2 blocks until Alipay finishes, so it runs on the io scheduler and the outcome is
        // posted on the main thread. Any error thrown becomes FAILURE.
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> EventBus.getDefault().post(new PayResult(statusOf(result))),
                        error -> EventBus.getDefault().post(new PayResult(PayResult.FAILURE)));
    }

    private static int statusOf(Map<String, String> result) {
        // A missing resultStatus, or any code not listed here, falls through to FAILURE, while the
        // pending codes map to CANCEL.
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            return PayResult.SUCCESS;
        }
        if ("6001".equals(status) || "8000".equals(status) || "6004".equals(status)) {
            return PayResult.CANCEL;
        }
        return PayResult.FAILURE;
    }
}
