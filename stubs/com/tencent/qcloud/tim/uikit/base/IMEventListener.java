// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.base;

public abstract class IMEventListener {

    /** The account was logged in on another device. */
    public void onForceOffline() {
    }
}
