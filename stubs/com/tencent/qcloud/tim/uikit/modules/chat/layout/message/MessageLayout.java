// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The conversation, one bubble a message: own messages on the right. */
public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {

        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemClickListener listener;
    private int nameFontSize = 12;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                TextView bubble = new TextView(parent.getContext());
                int padding = (int) (10 * getResources().getDisplayMetrics().density);
                bubble.setPadding(padding, padding / 2, padding, padding / 2);
                row.setPadding(padding, padding / 2, padding, padding / 2);
                row.addView(bubble);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MessageInfo info = messages.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
                TextView bubble = (TextView) row.getChildAt(0);
                bubble.setText(info.getTimMessage().getText());
                bubble.setBackgroundColor(info.isSelf() ? Color.parseColor("#1E7DEF") : Color.parseColor("#E5E5E5"));
                bubble.setTextColor(info.isSelf() ? Color.WHITE : Color.BLACK);
                row.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                    }
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Offers to copy the message's text. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        // No item listener is set, so picking the entry copies nothing; TUIKit's menu copies the
        // text to the clipboard.
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.show();
    }

    /**
     * Empty here: no avatars are drawn, so onUserIconClick is never called; TUIKit shows the given
     * avatar beside each message.
     */
    public void setAvatar(int resId) {
    }

    public void setAvatarSize(int[] size) {
    }

    public void setNameFontSize(int size) {
        // Stored but never used, because rows show no sender name; TUIKit applies it to the name
        // above each bubble.
        this.nameFontSize = size;
    }
}
