// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** Title bar, the conversation and the input box of one C2C chat. */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        inputLayout.setMessageHandler(text -> {
            // The list is rebuilt only after a local send or setChatInfo; incoming messages are
            // never added as they arrive, unlike TUIKit's chat, which listens for new messages.
            if (chatInfo != null && V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId()) != null) {
                loadMessages();
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName());
        loadMessages();
    }

    private void loadMessages() {
        List<MessageInfo> list = new ArrayList<>();
        for (V2TIMMessage message : V2TIMManager.getInstance().getC2CHistoryMessageList(chatInfo.getId())) {
            list.add(new MessageInfo(message));
        }
        messageLayout.setMessages(list);
    }

    public void exitChat() {
        inputLayout.setMessageHandler(null);
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
