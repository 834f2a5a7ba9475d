/*
 * Applies fixed styling to a ChatLayout. It hides the title bar's right icon, sets a default
 * avatar drawable at size 48 by 48 with a name font size of 12, and turns off audio input and
 * capture in the input bar.
 */
package com.pelleza.movies.mvp.ui.chat.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.pelleza.movies.R;

public class ChatLayoutConfigurator {

  public ChatLayoutConfigurator(Context context) {
  }

  public void applyStyle(ChatLayout chatLayout) {
    // 标题样式修改
    ImageView mRightImg = chatLayout.getTitleBar().getRightIcon();
    mRightImg.setVisibility(View.GONE);
    // 设置头像样式
    MessageLayout messageLayout = chatLayout.getMessageLayout();
    messageLayout.setAvatar(R.drawable.ic_more_file);
    messageLayout.setAvatarSize(new int[]{48, 48});
    messageLayout.setNameFontSize(12);
    InputLayout inputLayout = chatLayout.getInputLayout();
    inputLayout.disableAudioInput(true);
    inputLayout.disableCaptureAction(true);

  }
}
