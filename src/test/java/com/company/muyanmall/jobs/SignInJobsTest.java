/*
 * Sign-in job tests that drive the password, SMS, register and forgot-password screens with
 * JobsSteps' type, tap and text and with MallTest's startApp, next, settle, waitFor and toast.
 * Every test starts the app and reaches a login screen from the main tabs. Results are checked in
 * three places: the screen and toast text, the mall state's users and smsCodes, and the user the
 * application keeps. The SMS-based flows wait until the mall state has recorded a code for the
 * phone, then type that recorded code back in.
 */
package com.company.muyanmall.jobs;

import static com.company.muyanmall.jobs.JobsSteps.tap;
import static com.company.muyanmall.jobs.JobsSteps.text;
import static com.company.muyanmall.jobs.JobsSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.company.muyanmall.MainActivity;
import com.company.muyanmall.MainApplication;
import com.company.muyanmall.MallTest;
import com.company.muyanmall.R;
import com.company.muyanmall.ui.sign.ForgetPasswordActivity;
import com.company.muyanmall.ui.sign.PasswordLoginActivity;
import com.company.muyanmall.ui.sign.RegisterActivity;
import com.company.muyanmall.ui.sign.SMSLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign-in jobs: password login, SMS login, register, forgot password. */
public class SignInJobsTest extends MallTest {

    /** A signed-out user taps My: the login screen opens. */
    private PasswordLoginActivity openLogin() {
        // Works only while signed out; otherwise My would show its own tab and next would not
        // return a login screen.
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.rb_main_my).performClick();
        return next();
    }

    @Test
    public void passwordLogin() {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.rb_main_cart).performClick();
        // Reads the started intent directly, so the login opened by Cart is checked by class only
        // and never driven.
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // While signed out, tapping Cart leaves Home as the checked tab.
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_main_home)).isChecked());
        main.findViewById(R.id.rb_main_my).performClick();
        PasswordLoginActivity login = next();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "654321");
        tap(login, R.id.btn_login);
        settle();
        // A wrong password stays on this screen and stores no user.
        assertEquals("密码错误，请重新输入", toast());
        assertNull(MainApplication.getApplication().getUser_2());

        // The same screen is retried with the right password; waitFor on isFinishing catches the
        // login closing itself on success.
        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        assertEquals("登录成功", toast());
        // The kept token must equal the token of userId 1, so the mall data has to tie this phone
        // to that user.
        assertEquals(mall.state.find("users", "userId", "1").get("token").getAsString(),
                MainApplication.getApplication().getUser_2().getToken());
    }

    @Test
    public void smsLogin() {
        tap(openLogin(), R.id.tv_sms_login);
        SMSLoginActivity sms = next();
        type(sms, R.id.et_phone, "13800000002");
        tap(sms, R.id.btn_code);
        // Waits until the server side has recorded a code for this phone; settle then lets the
        // toast and the countdown show.
        waitFor("the code", () -> mall.state.smsCodes.containsKey("13800000002"));
        settle();
        assertEquals("验证码已发送", toast());
        assertFalse(sms.findViewById(R.id.btn_code).isEnabled());
        // The button shows the remaining seconds: the pattern accepts 0S to 69S, so "59S" and
        // "60S" match and "70S" does not.
        assertTrue(text(sms.getWindow().getDecorView(), R.id.btn_code).matches("[1-6]?\\dS"));

        type(sms, R.id.et_code, mall.state.smsCodes.get("13800000002"));
        tap(sms, R.id.btn_login);
        waitFor("login", sms::isFinishing);
        assertEquals("李华", MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getUserName());
    }

    /** A wrong code is refused with the server's message: no user is kept and the screen stays. */
    @Test
    public void smsLoginWithAWrongCodeStoresNoUser() {
        tap(openLogin(), R.id.tv_sms_login);
        SMSLoginActivity sms = next();
        type(sms, R.id.et_phone, "13800000002");
        tap(sms, R.id.btn_code);
        waitFor("the code", () -> mall.state.smsCodes.containsKey("13800000002"));
        settle();
        // Picks a code that is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(sms, R.id.et_code, "000000".equals(mall.state.smsCodes.get("13800000002")) ? "111111" : "000000");
        tap(sms, R.id.btn_login);
        settle();
        assertEquals("验证码错误", toast());
        assertFalse(sms.isFinishing());
        assertNull(MainApplication.getApplication().getUser_2());
        // Nothing is saved under the "user" key in preferences either.
        assertFalse(SPUtils.getInstance().contains("user"));
    }

    /** An empty phone fails the format check before anything is sent. */
    @Test
    public void smsCodeWithoutAPhoneIsRefused() {
        tap(openLogin(), R.id.tv_sms_login);
        SMSLoginActivity sms = next();
        // No phone is typed, so the format check fails before any code is requested.
        tap(sms, R.id.btn_code);
        settle();
        assertEquals("手机格式不正确", toast());
        assertTrue(sms.findViewById(R.id.btn_code).isEnabled());
        // An empty smsCodes map shows no request reached the server.
        assertTrue(mall.state.smsCodes.isEmpty());
    }

    @Test
    public void register() {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.rb_main_my).performClick();
        PasswordLoginActivity login = next();
        tap(login, R.id.tv_register);
        RegisterActivity register = next();
        type(register, R.id.et_phone, "13900000009");
        tap(register, R.id.btn_code);
        waitFor("the code", () -> mall.state.smsCodes.containsKey("13900000009"));
        settle();
        type(register, R.id.et_code, mall.state.smsCodes.get("13900000009"));
        type(register, R.id.et_invite_code, "A1B2C3");
        type(register, R.id.et_county_code, "320102");
        type(register, R.id.et_password, "abc12345");
        // The first attempt is refused with a toast because the agreement box is not yet checked;
        // the next line checks it and the retry goes through.
        tap(register, R.id.btn_register);
        assertEquals("请阅读《注册服协务议》", toast());
        register.findViewById(R.id.cb_argument).performClick();
        tap(register, R.id.btn_register);
        waitFor("registered", register::isFinishing);
        settle();

        JsonObject user = mall.state.find("users", "phone", "13900000009");
        assertEquals("abc12345", user.get("password").getAsString());
        // The invite code typed above must resolve to inviter 1 in the mall data.
        assertEquals("1", user.get("inviterId").getAsString());
        assertEquals("320102", user.get("registerCountyCode").getAsString());
        // Registering also closes the login screen it was opened from.
        assertTrue(login.isFinishing());
        // lands on My, showing the new user
        assertEquals("用户0009", text(main.getWindow().getDecorView(), R.id.tv_username));
        // The id field shows the new user's invite code from the stored record.
        assertEquals(user.get("yqCode").getAsString(), text(main.getWindow().getDecorView(), R.id.tv_id));
    }

    @Test
    public void forgotPassword() {
        tap(openLogin(), R.id.tv_forget_password);
        ForgetPasswordActivity forget = next();
        type(forget, R.id.et_phone, "13800000001");
        tap(forget, R.id.btn_code);
        waitFor("the code", () -> mall.state.smsCodes.containsKey("13800000001"));
        settle();
        type(forget, R.id.et_code, mall.state.smsCodes.get("13800000001"));
        type(forget, R.id.et_password, "newpass88");
        tap(forget, R.id.btn_submit);
        // A successful reset closes this screen and starts a fresh login screen, which the next
        // block drives.
        waitFor("reset", forget::isFinishing);
        assertEquals("密码重置成功，请重新登录", toast());

        PasswordLoginActivity login = next();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "newpass88");
        tap(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        // The new password logs into the same account, so the reset changed the stored password.
        assertEquals("小明", MainApplication.getApplication().getUser_2().getUserInfoCommonVo().getUserName());
    }
}
