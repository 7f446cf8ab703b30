/*
 * Each test signs in a fresh account and opens the account-safety screen from the Me tab. It then
 * changes the phone or the password, or logs the account off. Form steps go through checks, SMS
 * codes are read back from the API server, and results are read from UserEntry.
 */
package com.zenrarex.ricky.uav.show;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.account.AccountSafeActivity;
import com.zenrarex.ricky.uav.show.activity.account.LogoffActivity;
import com.zenrarex.ricky.uav.show.activity.account.ModifyPhoneOrPwdActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountSafeTest extends AppTestCase {

    /**
     * Kept so the log-off test can look at the main screen's pager after both account screens
     * close.
     */
    private ActivityController<MainActivity> main;

    private AccountSafeActivity openAccountSafe() {
        main = openMeTab();
        click(main.get(), R.id.iv_button_6);
        return follow(AccountSafeActivity.class);
    }

    @Test
    public void phoneIsChangedWithCodeAndKept() {
        String phone = signIn(0);
        AccountSafeActivity safe = openAccountSafe();
        // newPhone gives 11 digits starting with 139, so the screen masks the middle four:
        // 13900000012 shows as 139****0012.
        assertEquals("139****" + phone.substring(7), text(safe, R.id.tv_phone));
        click(safe, R.id.rl_modifyPhone);
        ModifyPhoneOrPwdActivity modify = follow(ModifyPhoneOrPwdActivity.class);
        assertEquals("手机号修改", text(modify, R.id.tv_title));
        String newPhone = newPhone();
        // An empty field and then the seven-digit 1390000 each get their own toast before the
        // valid new number is typed.
        checks(modify, R.id.btn_phoneConfirm, "请输入手机号", R.id.ed_phone, "1390000",
                "请输入正确的手机号", R.id.ed_phone, newPhone);
        click(modify, R.id.tv_code);
        // Waiting for the countdown gives the code request time to reach the server before its
        // code is read below.
        waitUntil(() -> "60s重新发送".equals(text(modify, R.id.tv_code)));
        checks(modify, R.id.btn_phoneConfirm, "请输入验证码", R.id.ed_code, server.lastSmsCode(newPhone));
        click(modify, R.id.btn_phoneConfirm);
        waitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals(newPhone, UserEntry.getUserPhone());
    }

    @Test
    public void passwordIsChangedAfterChecksAndKept() {
        signIn(0);
        click(openAccountSafe(), R.id.rl_modifyPwd);
        ModifyPhoneOrPwdActivity modify = follow(ModifyPhoneOrPwdActivity.class);
        assertEquals("密码修改", text(modify, R.id.tv_title));
        // Local checks run in the order old, new, confirm, match. Only then does the server reject
        // the seven-character old password, which is then corrected to the real 123456.
        checks(modify, R.id.btn_pwdConfirm, "请输入原密码", R.id.ed_oldPsd, "1234567",
                "请输入新密码", R.id.ed_newPsd, "abcdef", "请输入确认密码", R.id.ed_confirmPsd, "abcdeg",
                "新密码俩次输入不一致", R.id.ed_confirmPsd, "abcdef", "原密码输入错误", R.id.ed_oldPsd, "123456");
        click(modify, R.id.btn_pwdConfirm);
        waitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("abcdef", UserEntry.getUserPsd());
    }

    @Test
    public void accountIsLoggedOffWithCode() {
        String phone = signIn(0);
        // The code sent at registration, kept so the wait below can tell when step two has asked
        // for a new one.
        String registerCode = server.lastSmsCode(phone);
        AccountSafeActivity safe = openAccountSafe();
        click(safe, R.id.rl_logoff);
        LogoffActivity logoff = follow(LogoffActivity.class);
        assertEquals("139****" + phone.substring(7), text(logoff, R.id.tv_phone));
        click(logoff, R.id.tv_agreement);
        assertEquals(HttpUrls.URL_AGREEMENT_LOGOFF, nextStarted().getStringExtra("url"));
        click(logoff, R.id.tv_next);
        assertEquals(View.VISIBLE, logoff.findViewById(R.id.rl_step_2).getVisibility());
        waitUntil(() -> !registerCode.equals(server.lastSmsCode(phone)));
        checks(logoff, R.id.btn_logoff, "请输入正确的验证码", R.id.ed_code, server.lastSmsCode(phone));
        click(logoff, R.id.btn_logoff);
        waitToast("账号已注销");
        idle();
        assertFalse(UserEntry.isUserLogin());
        assertTrue(safe.isFinishing());
        assertTrue(logoff.isFinishing());
        // After log-off the main screen is back on its first page.
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.viewPager)).getCurrentItem());
    }
}
