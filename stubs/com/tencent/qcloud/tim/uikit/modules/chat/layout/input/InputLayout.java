// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A text box and a send button; the chat layout decides what sending does. */
public class InputLayout extends LinearLayout {

    public interface onStartActivityListener {

        boolean handleStartGroupLiveActivity();

        void onStartGroupMemberSelectActivity();
    }

    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText input;
    private final Button send;
    private MessageHandler handler;
    private onStartActivityListener startActivityListener;

    public InputLayout(Context context) {
        super(context);
        input = new EditText(context);
        input.setHint("说点什么");
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty() && handler != null) {
                handler.sendMessage(text);
                input.setText("");
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** Puts an @mention of the picked member into the text. */
    public void updateInputText(String name, String id) {
        // The id is dropped, so the mention is only text; TUIKit keeps the id so the message
        // becomes an @ mention.
        input.append("@" + name + " ");
    }

    /**
     * Empty here; TUIKit hides the voice input button.
     */
    public void disableAudioInput(boolean disable) {
    }

    /**
     * Empty here; TUIKit removes the photo capture action.
     */
    public void disableCaptureAction(boolean disable) {
    }
}
