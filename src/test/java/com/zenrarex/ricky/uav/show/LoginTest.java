/*
 * Drives the account screens end to end under Robolectric against the `server` fixture. The tests
 * cover logging in from the Me tab, registering audience and exhibitor users, resetting a
 * forgotten password, and leaving screens while a code request is still open. Each test sets up
 * its user through base-class helpers, works views by id, and checks both the text on screen and
 * the values UserEntry keeps for the signed-in user. Tests wait on toasts or conditions instead of
 * fixed delays because replies come asynchronously; the one explicit clock jump is the 60-second
 * resend countdown.
 */
package com.zenrarex.ricky.uav.show;

import android.view.View;
import android.view.ViewGroup;

import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.account.LoginSelectActivity;
import com.zenrarex.ricky.uav.show.activity.account.LogoffActivity;
import com.zenrarex.ricky.uav.show.activity.account.ModifyPhoneOrPwdActivity;
import com.zenrarex.ricky.uav.show.activity.account.RegisterAudienceActivity;
import com.zenrarex.ricky.uav.show.activity.account.RegisterExhibitorActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void loginRefusesWrongPasswordThenShowsUserOnMeTab() {
        // signIn(0) yields the new account's phone; the test signs out at once so the Me tab has
        // to ask for a login.
        String phone = signIn(0);
        // The avatar is stored on the server before logout, so the later login has a relative path
        // to turn into a full URL (checked below).
        await(LoginDataObtainer.modifyAvatar(app(), "uploads/a.png", null));
        UserEntry.userLoginOut();
        ActivityController<MainActivity> main = openMeTab();
        assertEquals("请先登录", toast());
        LoginSelectActivity login = follow(LoginSelectActivity.class);
        // A wrong password must leave the user signed out; 123456 is the password the assertions
        // below expect UserEntry to keep.
        logIn(login, phone, "654321");
        waitToast("密码错误");
        assertFalse(UserEntry.isUserLogin());
        logIn(login, phone, "123456");
        // Waiting for the login screen to finish means UserEntry has been written before it is
        // read.
        waitUntil(login::isFinishing);
        assertTrue(UserEntry.isUserLogin());
        assertFalse(UserEntry.getUserToken().isEmpty());
        assertEquals(0, UserEntry.getUserType());
        assertEquals(phone, UserEntry.getUserPhone());
        // Example: the stored path uploads/a.png comes back prefixed with HttpUrls.URL_ROOT.
        assertEquals(HttpUrls.URL_ROOT + "uploads/a.png", UserEntry.getUserAvatar());
        assertEquals("123456", UserEntry.getUserPsd());
        // Child 4 of ll_tab is the Me tab; clicking it after login shows the header for the stored
        // user.
        click(((ViewGroup) main.get().findViewById(R.id.ll_tab)).getChildAt(4));
        // These assertions assume an 11-digit phone starting with 139: for 13900001234,
        // substring(7) is 1234, so the name reads 用户1234 and the masked phone 139****1234.
        assertEquals("用户" + phone.substring(7), text(main.get(), R.id.tv_name));
        assertEquals("手机号：139****" + phone.substring(7), text(main.get(), R.id.tv_phone));
    }

    @Test
    public void audienceRegistersAsProfessionalAndLogsIn() {
        LoginSelectActivity login = start(LoginSelectActivity.class);
        click(login, R.id.tv_registerAudience);
        RegisterAudienceActivity reg = follow(RegisterAudienceActivity.class);
        String phone = newPhone();
        // An invalid ID number is entered up front, so validation stops on its format once the
        // earlier checks pass (see the second checks call).
        type(reg, R.id.ed_card, "123");
        // checks takes groups of expected message, view id and text; these groups follow the
        // form's order, name before phone, and leave the phone at seven digits.
        checks(reg, R.id.tv_reg, "请输入姓名", R.id.ed_name, "李四", "请输入电话号", R.id.ed_phone, "1390000");
        click(reg, R.id.tv_send);
        // The seven-digit phone is rejected before any code is requested.
        assertEquals("请输入正确的手机号", toast());
        type(reg, R.id.ed_phone, phone);
        click(reg, R.id.tv_send);
        // After a successful send, the button shows a 60-second countdown and cannot be clicked.
        waitUntil(() -> "60s重新发送".equals(text(reg, R.id.tv_send)));
        assertFalse(reg.findViewById(R.id.tv_send).isClickable());
        // Advancing the main looper clock by 60 seconds runs the countdown out, which restores the
        // resend label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", text(reg, R.id.tv_send));
        // An empty ID number is enough to pass that check. The password must reach 6 characters,
        // the confirmation must match, and the code is the one the server last sent to this phone.
        checks(reg, R.id.tv_reg, "身份证号格式错误", R.id.ed_card, "",
                "请输入密码", R.id.ed_password, "12345", "密码至少6位", R.id.ed_password, "123456",
                "请输入确认密码", R.id.ed_confirm, "1234567", "俩次密码输入不一致", R.id.ed_confirm, "123456",
                "请输入验证码", R.id.ed_code, server.lastSmsCode(phone));
        // The second radio option is the one whose account later reports user type 1.
        click(reg, R.id.radioButton_2);
        click(reg, R.id.tv_reg);
        waitToast("注册成功，请登录");
        // Registration closes its screen, so the login screen started at the top is used again.
        assertTrue(reg.isFinishing());
        logIn(login, phone, "123456");
        waitUntil(UserEntry::isUserLogin);
        assertEquals(1, UserEntry.getUserType());
    }

    @Test
    public void exhibitorRegistersAndLogsIn() {
        LoginSelectActivity login = start(LoginSelectActivity.class);
        click(login, R.id.tv_registerExhibitor);
        RegisterExhibitorActivity reg = follow(RegisterExhibitorActivity.class);
        String phone = newPhone();
        // The exhibitor form checks phone, password and confirmation before the code, so those are
        // filled first.
        checks(reg, R.id.tv_reg, "请输入电话号", R.id.ed_phone, phone,
                "请输入密码", R.id.ed_password, "12345", "密码至少6位", R.id.ed_password, "123456",
                "请输入确认密码", R.id.ed_confirm, "12345", "俩次密码输入不一致", R.id.ed_confirm, "123456");
        click(reg, R.id.tv_send);
        waitUntil(() -> "60s重新发送".equals(text(reg, R.id.tv_send)));
        // The code is requested only after the other fields pass; the code field is the last check
        // before registering.
        checks(reg, R.id.tv_reg, "请输入验证码", R.id.ed_code, server.lastSmsCode(phone));
        click(reg, R.id.tv_reg);
        waitToast("注册成功，请登录");
        assertTrue(reg.isFinishing());
        logIn(login, phone, "123456");
        waitUntil(UserEntry::isUserLogin);
        // Exhibitor accounts report user type 2, audience ones 1, and the signIn(0) account 0.
        assertEquals(2, UserEntry.getUserType());
    }

    @Test
    public void forgottenPasswordIsResetFromLoginScreen() {
        String phone = signIn(0);
        UserEntry.userLoginOut();
        LoginSelectActivity login = start(LoginSelectActivity.class);
        click(login, R.id.tv_forget);
        // The forget link swaps the login form for the reset form on the same screen.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_forget).getVisibility());
        type(login, R.id.ed_forgetPhone, phone);
        click(login, R.id.tv_send);
        waitUntil(() -> "60s重新发送".equals(text(login, R.id.tv_send)));
        type(login, R.id.ed_forgetCode, server.lastSmsCode(phone));
        type(login, R.id.ed_newPassword, "abcdef");
        click(login, R.id.btn_reset);
        waitToast("密码已重置，请登录");
        // After the reset, the login form returns with the phone carried over, so only the new
        // password is typed.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
        assertEquals(phone, text(login, R.id.ed_phone));
        type(login, R.id.ed_password, "abcdef");
        click(login, R.id.btn_login);
        waitUntil(UserEntry::isUserLogin);
    }

    @Test
    public void leavingBeforeTheCodeIsSentKeepsTheAppRunning() {
        String phone = signIn(0);
        // Each screen is built with setup(), which takes it through create, start and resume. Its
        // controller is then handed to leaveBeforeAnswer with the id of the view that sends the
        // request.
        ActivityController<LoginSelectActivity> login = Robolectric.buildActivity(LoginSelectActivity.class).setup();
        // A phone is typed first so the send button has a number to request a code for.
        type(login.get(), R.id.ed_forgetPhone, phone);
        leaveBeforeAnswer(login, R.id.tv_send);
        ActivityController<RegisterAudienceActivity> audience = Robolectric.buildActivity(RegisterAudienceActivity.class).setup();
        type(audience.get(), R.id.ed_phone, newPhone());
        leaveBeforeAnswer(audience, R.id.tv_send);
        ActivityController<RegisterExhibitorActivity> exhibitor = Robolectric.buildActivity(RegisterExhibitorActivity.class).setup();
        type(exhibitor.get(), R.id.ed_phone, newPhone());
        leaveBeforeAnswer(exhibitor, R.id.tv_send);
        ActivityController<ModifyPhoneOrPwdActivity> modify = Robolectric.buildActivity(ModifyPhoneOrPwdActivity.class).setup();
        type(modify.get(), R.id.ed_phone, newPhone());
        leaveBeforeAnswer(modify, R.id.tv_code);
        // The logoff screen needs no input before its next button.
        leaveBeforeAnswer(Robolectric.buildActivity(LogoffActivity.class).setup(), R.id.tv_next);
    }
}
