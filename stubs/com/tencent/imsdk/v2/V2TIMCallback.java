// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native library cannot load on the JVM:
// the members the app calls. Logins and C2C text messages are kept in this process.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
