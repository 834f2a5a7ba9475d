/*
 * Tests for the login screen: accepting the agreement, password login, code login, WeChat sign-in
 * with phone binding, and the links to the agreement pages. openLogin accepts the first-run
 * agreement and grants permissions, and every test starts from it. loginWithPassword switches the
 * screen to password mode before typing. ChatTest reuses both helpers. Two tests also check that
 * the typed password never appears in the server's access log.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelleza.movies.mvp.ui.activity.BindAcitivity;
import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;
import com.pelleza.movies.mvp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

public class LoginTest extends AppTest {

    /** The login screen after the first-run agreement was accepted. */
    static LoginAcitivity openLogin() {
        LoginAcitivity login = Robolectric.buildActivity(LoginAcitivity.class).setup().get();
        // Confirming the first-run dialog marks the agreement box as selected. The password-login
        // test later relies on this when it untaps the box.
        tap(login, R.id.tv_confirm);
        assertTrue(login.findViewById(R.id.iv_agreement).isSelected());
        grant();
        return login;
    }

    static void loginWithPassword(LoginAcitivity login, String phone, String password) {
        // The password is typed into login_code_et, the same field code login uses, after
        // tv_login_pwd switches the mode.
        tap(login, R.id.tv_login_pwd);
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_code_et, password);
        tap(login, R.id.tv_login_now);
    }

    @Test
    public void passwordLoginKeepsTheAccountAndOpensIdentitySelection() {
        register("13811110001");
        loginWithPassword(openLogin(), "13811110001", "secret1");
        next(IdentitySelActivity.class);
        assertEquals("13811110001", App.getInstance().getAccount().getUserInfo().phone);
        // The password must not appear in any line the server logged.
        assertTrue(SERVER.accessLog().stream().noneMatch(line -> line.contains("secret1")));
    }

    @Test
    public void passwordLoginRefusesBadInput() {
        register("13811110002");
        LoginAcitivity login = openLogin();
        // A seven-digit number fails the phone check before any request is sent.
        loginWithPassword(login, "1381111", "secret1");
        toast("请输入正确的手机号");
        later();
        type(login, R.id.login_phone_et, "13811110099");
        tap(login, R.id.tv_login_now);
        toast("该手机号未注册");
        later();
        type(login, R.id.login_phone_et, "13811110002");
        type(login, R.id.login_code_et, "secret2");
        tap(login, R.id.tv_login_now);
        toast("密码错误");
        later();
        // Tapping the agreement box again clears it, so even valid input is refused.
        tap(login, R.id.iv_agreement);
        tap(login, R.id.tv_login_now);
        toast("您还未同意");
        assertNull(App.getInstance().getAccount());
    }

    @Test
    public void codeLoginCountsDownAndChecksTheCode() {
        LoginAcitivity login = openLogin();
        type(login, R.id.login_phone_et, "13811110003");
        tap(login, R.id.send_code_tv);
        TextView send = login.findViewById(R.id.send_code_tv);
        // Sending a code starts a countdown that begins at 60 seconds and disables the button.
        waitFor(() -> send.getText().toString().equals("60s后重新获取"));
        assertTrue(!send.isEnabled());
        tap(login, R.id.tv_login_now);
        toast("请输入验证码");
        later();
        // The wrong code is chosen so it always differs from the last code sent: if that code is
        // 000000, 111111 is used instead.
        type(login, R.id.login_code_et, "000000".equals(SERVER.lastCode("13811110003", "LOGIN_CODE")) ? "111111" : "000000");
        tap(login, R.id.tv_login_now);
        toast("验证码错误");
        later();
        type(login, R.id.login_code_et, SERVER.lastCode("13811110003", "LOGIN_CODE"));
        tap(login, R.id.tv_login_now);
        next(IdentitySelActivity.class);
    }

    @Test
    public void weChatSignInBindsAPhoneThenLogsStraightIn() {
        // The same open id is used for both WeChat sign-ins below, so the second one finds the
        // bound phone and skips BindAcitivity.
        System.setProperty("sharesdk.openid.Wechat", "wx-open-13811110004");
        LoginAcitivity login = openLogin();
        tap(login, R.id.iv_login_wx);
        BindAcitivity bind = next(BindAcitivity.class);
        type(bind, R.id.bind_phone_et, "13811110004");
        tap(bind, R.id.send_code_tv);
        waitFor(() -> SERVER.lastCode("13811110004", "LOGIN_CODE") != null);
        type(bind, R.id.bind_code_et, SERVER.lastCode("13811110004", "LOGIN_CODE"));
        type(bind, R.id.bind_pwd_et, "secret1");
        // Binding takes the phone, the code sent to it and a new password, and then logs in.
        tap(bind, R.id.tv_bind_now);
        next(IdentitySelActivity.class);
        assertEquals("13811110004", App.getInstance().getAccount().getUserInfo().phone);
        assertTrue(SERVER.accessLog().stream().noneMatch(line -> line.contains("secret1")));

        later();
        tap(login, R.id.iv_login_wx);
        next(IdentitySelActivity.class);
    }

    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        LoginAcitivity login = openLogin();
        TextView text = login.findViewById(R.id.tv_login_agreement);
        // The agreement text holds two clickable spans. The first opens the privacy page and the
        // second opens the user agreement.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(text);
        WebActivity privacy = next(WebActivity.class);
        // WebActivity puts its WebView as the first child of the container layout.
        WebView web = (WebView) ((LinearLayout) privacy.findViewById(R.id.container)).getChildAt(0);
        assertEquals("http://api.app.example:82/privacy", Shadows.shadowOf(web).getLastLoadedUrl());
        later();
        spans[1].onClick(text);
        WebActivity agreement = next(WebActivity.class);
        web = (WebView) ((LinearLayout) agreement.findViewById(R.id.container)).getChildAt(0);
        assertEquals("http://api.app.example:82/agreement", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
