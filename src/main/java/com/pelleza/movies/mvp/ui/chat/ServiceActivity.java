/*
 * Opens a chat from an incoming intent, both in onCreate and again in onNewIntent. When the extras
 * carry a ChatInfo and the IM login status is 1, it shows a ChatFragment with those extras as its
 * arguments. Otherwise it hands off to SplashActivity and finishes.
 */
package com.pelleza.movies.mvp.ui.chat;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.pelleza.movies.R;
import com.pelleza.movies.mvp.ui.activity.SplashActivity;
import timber.log.Timber;

public class ServiceActivity extends BaseActivity {

  private ChatFragment chatFragment;
  private ChatInfo mChatInfo;

  private void processIntent(Intent intent) {
    Bundle bundle = intent.getExtras();
    Timber.tag("dev").i("bundle: " + bundle + " intent: " + intent);
    if (bundle == null) {
      launchSplash(null);
      return;
    }
    mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");

    if (mChatInfo == null) {
      Timber.tag("dev").v("mChatInfo == null: ");
      launchSplash(null);
      return;
    }

    // With chat info present but any login status other than 1, the whole bundle goes to the
    // splash screen so the chat info is carried along.
    if (V2TIMManager.getInstance().getLoginStatus() != 1) {
      launchSplash(bundle);
      return;
    }

    chatFragment = new ChatFragment();
    chatFragment.setArguments(bundle);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.empty_view, chatFragment);
    // Allowing state loss lets the replace go through even if this runs after the activity state
    // was saved, where a plain commit would throw.
    transaction.commitAllowingStateLoss();
  }

  private void launchSplash(Bundle bundle) {
    Intent intent = new Intent(this, SplashActivity.class);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service);
    processIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    Timber.tag("dev").v("onNewIntent");
    super.onNewIntent(intent);
    processIntent(intent);
  }

  @Override
  protected void onResume() {
    Timber.tag("dev").v("onResume");
    super.onResume();
  }
}
