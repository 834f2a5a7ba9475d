// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, a source module no registry serves): the
// members the app calls, over the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;

/** Picks a group member to mention; C2C chats, the only kind the app opens, never start it. */
public class StartGroupMemberSelectActivity extends Activity {
}
