// Stand-in for MVPArms (me.jessyan:arms), which no registry serves: the members the app calls.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Asks for runtime permissions and reports the outcome: all granted, some refused, or some
 * refused for good.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {

        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Unlike MVPArms, this stub ignores errorHandler. It also waits for the answers with
     * blockingGet on the calling thread instead of subscribing through the handler.
     */
    public static void requestPermission(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.onRequestPermissionSuccess();
            return;
        }
        List<String> refused = new ArrayList<>();
        List<String> refusedForGood = new ArrayList<>();
        for (Permission permission : rxPermissions.requestEach(needed.toArray(new String[0])).toList().blockingGet()) {
            if (!permission.granted) {
                (permission.shouldShowRequestPermissionRationale ? refused : refusedForGood).add(permission.name);
            }
        }
        if (!refused.isEmpty()) {
            callback.onRequestPermissionFailure(refused);
        } else if (!refusedForGood.isEmpty()) {
            callback.onRequestPermissionFailureWithAskNeverAgain(refusedForGood);
        } else {
            callback.onRequestPermissionSuccess();
        }
    }

    public static void callPhone(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }
}
