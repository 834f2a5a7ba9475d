/*
 * Robolectric tests of how the app starts. Each test builds and sets up a SplashActivity, waits on
 * its skip label's countdown, and then takes the activity it opened through next() or started().
 * With no account signed in that activity is LoginAcitivity, and after signUp it is MainActivity.
 * The last test also switches MainActivity's bottom tabs and presses back to leave it.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {

    @Test
    public void loggedOutStartEndsOnLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The countdown label must show before next() looks for the login screen that the splash
        // opened.
        waitFor(() -> texts(splash.getWindow().getDecorView()).contains("跳过 5秒"));
        LoginAcitivity login = next(LoginAcitivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("手机号快捷登录"));
    }

    @Test
    public void aSplashLeftEarlyOrSkippedAtItsLastSecondOpensTheNextScreenOnce() {
        // This splash is left at once with back. Any timer it left running would start a stray
        // activity later, and the check at the end of the test would catch it.
        Robolectric.buildActivity(SplashActivity.class).setup().get().onBackPressed();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.skip);
        waitFor(() -> skip.getText().toString().equals("跳过 2秒"));
        // Once the countdown passes its last numbered value, the label shows the plain skip
        // string. The tap lands in that moment, when both the timer and the click could open the
        // next screen.
        waitFor(() -> skip.getText().toString().equals(splash.getString(R.string.skip)));
        tap(splash, R.id.skip);
        started(LoginAcitivity.class);
        letTimePass(2000);
        // The login screen taken just above must be the only one. After 2000 ms nothing else may
        // be queued, neither from the splash left by back nor from the timer racing the tap.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void loggedInStartShowsHomeAndItsTabs() {
        signUp("13800000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Plain "跳过" matches any countdown value, so the skip is tapped as soon as the label
        // appears.
        waitFor(() -> texts(splash.getWindow().getDecorView()).contains("跳过"));
        splash.findViewById(R.id.skip).performClick();
        MainActivity main = next(MainActivity.class);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("视频剪辑"));
        assertTrue(texts(main.getWindow().getDecorView()).contains("热门服务"));

        BottomNavigationView tabs = main.findViewById(R.id.bnv_main);
        tabs.setSelectedItemId(R.id.menu_me);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("客服电话：400-820-8820"));
        tabs.setSelectedItemId(R.id.menu_center);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("您还未认证"));

        // The first back press only shows the toast. The second, sent right after it, finishes
        // MainActivity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
