// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMManager;

public class MessageInfo {

    private final V2TIMMessage message;

    public MessageInfo(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getTimMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.getSender().equals(V2TIMManager.getInstance().getLoginUser());
    }
}
