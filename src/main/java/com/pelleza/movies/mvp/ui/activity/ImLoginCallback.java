/*
 * Logs the outcome of the IM login that LoginAcitivity.toMain starts through TUIKit.login, writing
 * success data or the error module's code and text under the "wlx" Timber tag.
 */
package com.pelleza.movies.mvp.ui.activity;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import timber.log.Timber;

     class ImLoginCallback implements IUIKitCallBack {

        /**
         * The activity argument is not kept, so both callbacks only log.
         */
        ImLoginCallback(LoginAcitivity activity) {
        }

        // IMLogin的回调接口
        @Override
        public void onSuccess(Object data) {
            Timber.tag("wlx").i("通讯 " + "登录成功  " + data);

        }

        @Override
        public void onError(String module, int errCode, String errInfo) {
            // Failures are only logged; nothing is retried or shown to the user.
            Timber.tag("wlx").i("通讯 " + "imLogin errorCode = " + errCode + ", errorInfo = " + errInfo);
        }

    }
