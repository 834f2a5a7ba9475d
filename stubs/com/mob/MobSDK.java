// Stand-in for ShareSDK / MobSDK (Mob, not served; a sign-in service): the members the app calls.
// Signing in hands back a stand-in identity for this machine, so the app's own bind-and-login code
// runs.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context value) {
        context = value.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Unlike MobSDK, this stub never calls the callback back.
     */
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
