// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native library cannot load on the JVM:
// what the SDK tells the UI kit about this device's session.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {

    /** Another device logged in as this user and took the session. */
    public void onKickedOffline() {
    }
}
