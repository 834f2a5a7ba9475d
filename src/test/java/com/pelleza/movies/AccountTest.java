/*
 * Drives the account screens end to end against the test backend: registration, refusals, password
 * reset and password setting, changing the phone, settings and logout, and the login gate on the
 * Me tab. Each test uses its own phone number, so data one test leaves on the shared server cannot
 * affect another. Outcomes are checked through toasts, dialog texts, started activities and direct
 * API logins.
 */
package com.pelleza.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelleza.movies.mvp.ui.activity.AccountVerificationActivity;
import com.pelleza.movies.mvp.ui.activity.AccoutActivity;
import com.pelleza.movies.mvp.ui.activity.ChangePhoneActivity;
import com.pelleza.movies.mvp.ui.activity.FotgetActivity;
import com.pelleza.movies.mvp.ui.activity.IdentitySelActivity;
import com.pelleza.movies.mvp.ui.activity.LoginAcitivity;
import com.pelleza.movies.mvp.ui.activity.MainActivity;
import com.pelleza.movies.mvp.ui.activity.RegisteredActivity;
import com.pelleza.movies.mvp.ui.activity.ResetActivity;
import com.pelleza.movies.mvp.ui.activity.SetPwdActivity;
import com.pelleza.movies.mvp.ui.activity.SettingAcitivity;
import com.pelleza.movies.mvp.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import android.app.Activity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AccountTest extends AppTest {

    /**
     * Returns once the server has recorded a code for this phone and purpose, so the caller can
     * read it with lastCode.
     */
    private static void sendCode(Activity activity, String phone, String type) {
        tap(activity, R.id.send_code_tv);
        waitFor(() -> SERVER.lastCode(phone, type) != null);
    }

    @Test
    public void registrationThenLogin() {
        LoginAcitivity login = LoginTest.openLogin();
        tap(login, R.id.tv_registered);
        RegisteredActivity registered = next(RegisteredActivity.class);
        type(registered, R.id.registered_phone_et, "13822220001");
        sendCode(registered, "13822220001", "REGISTER_CODE");
        type(registered, R.id.registered_code_et, SERVER.lastCode("13822220001", "REGISTER_CODE"));
        // A five-character password is typed first so that the length check can be seen after the
        // agreement check.
        type(registered, R.id.registered_pwd_et, "12345");
        // Refused before the password is judged, because the agreement box is still unticked.
        tap(registered, R.id.tv_registered_now);
        toast("您还未同意");
        tap(registered, R.id.iv_agreement);
        // Each later() moves the clock past the single-click window, so the next tap on the same
        // button is not swallowed.
        later();
        tap(registered, R.id.tv_registered_now);
        toast("密码位数最少是6位");
        type(registered, R.id.registered_pwd_et, "secret1");
        later();
        tap(registered, R.id.tv_registered_now);
        toast("注册成功");
        // On success the register screen finishes and login opens again.
        assertTrue(registered.isFinishing());
        LoginAcitivity again = next(LoginAcitivity.class);
        // Login also needs the agreement ticked on this fresh screen.
        tap(again, R.id.iv_agreement);
        LoginTest.loginWithPassword(again, "13822220001", "secret1");
        next(IdentitySelActivity.class);
    }

    @Test
    public void aRegisteredPhoneIsRefused() {
        // The phone is registered directly through the API, so only the screen's duplicate refusal
        // is under test.
        register("13822220002");
        RegisteredActivity registered = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(registered, R.id.registered_phone_et, "13822220002");
        sendCode(registered, "13822220002", "REGISTER_CODE");
        type(registered, R.id.registered_code_et, SERVER.lastCode("13822220002", "REGISTER_CODE"));
        type(registered, R.id.registered_pwd_et, "secret1");
        tap(registered, R.id.iv_agreement);
        tap(registered, R.id.tv_registered_now);
        toast("该手机号已注册");
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        register("13822220003");
        FotgetActivity forget = Robolectric.buildActivity(FotgetActivity.class).setup().get();
        type(forget, R.id.forgot_phone_et, "13822220003");
        sendCode(forget, "13822220003", "MODIFY_PASSWORD_CODE");
        // A five-digit code fails the format check; the real code is typed next.
        type(forget, R.id.forgot_code_et, "12345");
        tap(forget, R.id.tv_forgot_now);
        toast("验证码格式不正确");
        type(forget, R.id.forgot_code_et, SERVER.lastCode("13822220003", "MODIFY_PASSWORD_CODE"));
        later();
        tap(forget, R.id.tv_forgot_now);
        ResetActivity reset = next(ResetActivity.class);
        // The new password goes into reset_phone_et, and reset_pwd_confirm must match it.
        type(reset, R.id.reset_phone_et, "secret2");
        type(reset, R.id.reset_pwd_confirm, "secret3");
        tap(reset, R.id.tv_reset_ok);
        toast("两次密码不相同");
        type(reset, R.id.reset_pwd_confirm, "secret2");
        later();
        tap(reset, R.id.tv_reset_ok);
        next(LoginAcitivity.class);
        // The old password is now refused and the new one accepted, checked through the API rather
        // than the login screen.
        assertEquals("密码错误", api().loginPwd("13822220003", "NAME_PASSWORD", "secret1").blockingFirst().getMsg());
        assertEquals("200", api().loginPwd("13822220003", "NAME_PASSWORD", "secret2").blockingFirst().getCode());
    }

    @Test
    public void phoneIsChangedAfterVerifyingTheOldOne() {
        signUp("13822220004");
        SettingAcitivity setting = Robolectric.buildActivity(SettingAcitivity.class).setup().get();
        tap(setting, R.id.accout_layout);
        AccoutActivity account = next(AccoutActivity.class);
        // The phone shows with its middle four digits hidden.
        assertEquals("138****0004", ((TextView) account.findViewById(R.id.tv_phone_user)).getText().toString());
        tap(account, R.id.rl_phone);
        tap(account, R.id.tv_confirm);
        AccountVerificationActivity verify = next(AccountVerificationActivity.class);
        // Both the old and the new number are verified with codes of type MODIFY_PASSWORD_CODE.
        sendCode(verify, "13822220004", "MODIFY_PASSWORD_CODE");
        type(verify, R.id.login_code_et, SERVER.lastCode("13822220004", "MODIFY_PASSWORD_CODE"));
        tap(verify, R.id.tv_login_now);
        ChangePhoneActivity change = next(ChangePhoneActivity.class);
        type(change, R.id.login_phone_et, "13822220005");
        sendCode(change, "13822220005", "MODIFY_PASSWORD_CODE");
        type(change, R.id.login_code_et, SERVER.lastCode("13822220005", "MODIFY_PASSWORD_CODE"));
        tap(change, R.id.tv_login_now);
        waitFor(() -> dialogText().contains("更改成功"));
        tap(change, R.id.tv_confirm);
        next(LoginAcitivity.class);
        // A changed phone logs the user out, and the new number keeps the old password.
        assertNull(App.getInstance().getAccount());
        assertEquals("200", api().loginPwd("13822220005", "NAME_PASSWORD", "secret1").blockingFirst().getCode());
    }

    @Test
    public void passwordIsSetFromAccountSecurity() {
        signUp("13822220006");
        AccoutActivity account = Robolectric.buildActivity(AccoutActivity.class).setup().get();
        tap(account, R.id.rl_set_pwd);
        AccountVerificationActivity verify = next(AccountVerificationActivity.class);
        sendCode(verify, "13822220006", "MODIFY_PASSWORD_CODE");
        type(verify, R.id.login_code_et, SERVER.lastCode("13822220006", "MODIFY_PASSWORD_CODE"));
        tap(verify, R.id.tv_login_now);
        SetPwdActivity setPwd = next(SetPwdActivity.class);
        type(setPwd, R.id.set_pwd_et, "secret9");
        tap(setPwd, R.id.tv_login_now);
        // Success shows in a dialog, whose confirm button is tapped next.
        waitFor(() -> dialogText().contains("重置成功"));
        tap(setPwd, R.id.tv_confirm);
        next(LoginAcitivity.class);
        assertEquals("200", api().loginPwd("13822220006", "NAME_PASSWORD", "secret9").blockingFirst().getCode());
    }

    @Test
    public void settingsShowThePagesAndLogOut() {
        signUp("13822220007");
        SettingAcitivity setting = Robolectric.buildActivity(SettingAcitivity.class).setup().get();
        tap(setting, R.id.rl_about_us);
        // About us opens as a WebActivity with that title.
        assertEquals("关于我们", next(WebActivity.class).getTitle().toString());
        later();
        tap(setting, R.id.tv_out_login);
        next(LoginAcitivity.class);
        // Logging out clears the stored account and closes the settings screen.
        assertNull(App.getInstance().getAccount());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void meTabTapsWithoutAnAccountOpenLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.menu_me);
        // The Me page's views exist only after the tab switch is handled, so the test waits for
        // them.
        waitFor(() -> main.findViewById(R.id.rl_wallet) != null);
        tap(main, R.id.rl_wallet);
        // With no account, the wallet row sends the user to login.
        next(LoginAcitivity.class);
    }
}
