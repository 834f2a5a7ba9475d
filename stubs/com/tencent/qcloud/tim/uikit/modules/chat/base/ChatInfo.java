// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;

    public void setType(int type) { this.type = type; }
    public int getType() { return type; }
    public void setId(String id) { this.id = id; }
    public String getId() { return id; }
    public void setChatName(String chatName) { this.chatName = chatName; }
    public String getChatName() { return chatName; }
}
