/*
 * Tests the customer-service chat built on the Tencent IM UIKit. The first test opens
 * ServiceActivity from the main screen's floating button and sends two messages. It then logs the
 * same IM user in again, which forces the app to log out. The second test opens the chat without
 * any IM login: ServiceActivity finishes and hands its chatInfo to SplashActivity. Both tests
 * depend on the IM state being cleared before each run.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.PlaceOrderActivity;
import com.pelleza.movies.mvp.ui.activity.SplashActivity;
import com.pelleza.movies.mvp.ui.chat.ServiceActivity;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChatTest extends AppTest {

    /** No IM login is left over from another test. */
    @Before
    public void loggedOutOfIm() {
        // chatWithoutImLoginGoesBackToSplash relies on this logout, since nothing in that test
        // logs into IM.
        V2TIMManager.getInstance().logout();
    }

    @Test
    public void floatingButtonOpensTheServiceChatUntilAnotherDeviceLogsIn() {
        register("13812120001");
        // The full password login is used instead of signUp so that an IM user is logged in, which
        // the re-login at 232 reads back through getLoginUser().
        LoginTest.loginWithPassword(LoginTest.openLogin(), "13812120001", "secret1");
        next(IdentitySelActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        floatingButton(main).performClick();
        Intent intent = started(ServiceActivity.class);
        assertEquals("在线客服", ((ChatInfo) intent.getSerializableExtra("chatInfo")).getChatName());
        ServiceActivity chat = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertTrue(texts(layout.getTitleBar()).contains("在线客服"));
        send(layout, "你好，我想签约下单");
        send(layout, "请问合同怎么签？");
        waitFor(() -> texts(layout.getMessageLayout()).contains("请问合同怎么签？"));
        // Exactly two items means the list holds only the two sent messages and nothing else.
        assertEquals(2, layout.getMessageLayout().getAdapter().getItemCount());
        // The text collected from a message row ends with a line break.
        assertEquals("你好，我想签约下单\n", texts(layout.getMessageLayout().findViewHolderForAdapterPosition(0).itemView));

        // Logging in the same IM user again with a different second argument stands in for another
        // device. The callbacks are empty because the result is checked through the toast and the
        // started LoginAcitivity.
        V2TIMManager.getInstance().login(V2TIMManager.getInstance().getLoginUser(), "another-phone", new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        toast("您的账号已在其他设备登录，请重新登录");
        // The "logout" extra tells the login screen it was opened by a forced logout, and the
        // app's own session is cleared as well.
        assertTrue(started(LoginAcitivity.class).getBooleanExtra("logout", false));
        assertTrue(!App.getInstance().isLoggedIn());
    }

    @Test
    public void chatWithoutImLoginGoesBackToSplash() {
        enterprise("13812120002");
        SERVER.platform().signContract("13812120002");
        // A signed enterprise may open the order form, whose toolbar_more button starts the
        // service chat.
        PlaceOrderActivity place = Robolectric.buildActivity(PlaceOrderActivity.class, new Intent().putExtra("id", 0).putExtra("serveName", "视频剪辑")).setup().get();
        tap(place, R.id.toolbar_more);
        Intent intent = started(ServiceActivity.class);
        ServiceActivity chat = Robolectric.buildActivity(ServiceActivity.class, intent).setup().get();
        assertTrue(chat.isFinishing());
        assertTrue(started(SplashActivity.class).hasExtra("chatInfo"));
    }
}
