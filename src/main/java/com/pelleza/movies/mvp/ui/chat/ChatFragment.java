/*
 * Hosts one chat screen. It inflates a layout that holds a ChatLayout. On each resume it reads the
 * serialized ChatInfo from its arguments, wires the title bar, message taps and input callbacks
 * through initChatLayout, and then applies the ChatLayoutConfigurator styling. Member picking goes
 * out through startActivityForResult and comes back in onActivityResult, which puts the picked
 * user into the input. Pausing stops any audio playback, and destruction exits the chat only if
 * the layout was ever set up.
 */
package com.pelleza.movies.mvp.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.pelleza.movies.App;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.chat.helper.ChatLayoutConfigurator;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatFragment extends BaseFragment {

  private TitleBarLayout titleBar;

  private ChatLayout chatLayout;
  private View rootView;

  private ChatInfo chatInfo;

  /**
   * Needs rootView from onCreateView and a non-null chatInfo, which onResume checks before calling
   * it.
   */
  private void initChatLayout() {
    chatLayout = rootView.findViewById(R.id.chat_layout);
    chatLayout.initDefault();
    // 设置标题栏
    chatLayout.setChatInfo(chatInfo);
    titleBar = chatLayout.getTitleBar();
    // The back button finishes the whole hosting activity, not just this fragment.
    titleBar.setOnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });

    MessageLayout messageLayout = chatLayout.getMessageLayout();
    messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
      @Override
      public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
      }

      @Override
      public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
      }
    });
    
    InputLayout inputLayout = chatLayout.getInputLayout();
    // handleStartGroupLiveActivity returns true and starts nothing. Member selection sends the
    // current chat's id and name as a GroupInfo under request code 1, which onActivityResult
    // checks.
    inputLayout.setStartActivityListener(new InputLayout.onStartActivityListener() {
      @Override
      public boolean handleStartGroupLiveActivity() {
        return true;
      }

      @Override
      public void onStartGroupMemberSelectActivity() {
        Intent intent = new Intent(App.getInstance(), StartGroupMemberSelectActivity.class);
        GroupInfo groupInfo = new GroupInfo();
        groupInfo.setId(chatInfo.getId());
        groupInfo.setChatName(chatInfo.getChatName());
        intent.putExtra("groupInfo", groupInfo);
        startActivityForResult(intent, 1);
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 1 with result code 3 is handled: the picked user id and name card go to the
    // input layout. Any other pair is ignored.
    if (requestCode == 1 && resultCode == 3) {
      String userId = data.getStringExtra("user_id_select");
      String nameCard = data.getStringExtra("user_namecard_select");
      chatLayout.getInputLayout().updateInputText(nameCard, userId);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.chat_fragment, container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // chatLayout stays null when onResume never got a ChatInfo, so this guard skips exitChat in
    // that case.
    if (chatLayout != null) {
      chatLayout.exitChat();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    AudioPlayer.getInstance().stopPlay();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the arguments are read again and the layout is rewired each time
    // the fragment comes back. A missing chatInfo leaves the screen unconfigured.
    chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
    if (chatInfo == null) {
      return;
    }

    initChatLayout();
    new ChatLayoutConfigurator(getActivity()).applyStyle(chatLayout);
  }

}
