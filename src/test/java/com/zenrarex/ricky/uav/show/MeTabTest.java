/*
 * Exercises the Me tab's account actions: confirming logout, opening the three agreement pages and
 * the customer-service page in WebActivity, and changing avatar and nickname in settings. Pages
 * opened in WebActivity are checked through the url extra of the started intent, compared with
 * HttpUrls constants. The settings test verifies the change in the Me tab header. It also logs in
 * again through LoginDataObtainer to compare the server's avatar with the one UserEntry holds.
 */
package com.zenrarex.ricky.uav.show;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenrarex.ricky.uav.show.activity.GuideActivity;
import com.zenrarex.ricky.uav.show.activity.MainActivity;
import com.zenrarex.ricky.uav.show.activity.WebActivity;
import com.zenrarex.ricky.uav.show.activity.account.PrivacyActivity;
import com.zenrarex.ricky.uav.show.activity.account.SettingActivity;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.network.LoginDataObtainer;
import com.zenrarex.ricky.uav.show.util.UserEntry;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends AppTestCase {

    @Test
    public void logoutAfterConfirmGoesHome() {
        signIn(0);
        ActivityController<MainActivity> main = openMeTab();
        click(main.get(), R.id.iv_button_9);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确认要退出登录吗？", shadowOf(dialog).getTitle());
        // Confirming with the positive button signs out and returns the main pager to the home
        // page.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("已退出登录", toast());
        assertFalse(UserEntry.isUserLogin());
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void agreementsOpenTheirPages() {
        signIn(0);
        click(openMeTab().get(), R.id.iv_button_7);
        PrivacyActivity privacy = follow(PrivacyActivity.class);
        // rows and urls are parallel arrays: row i must open urls[i].
        int[] rows = {R.id.rl_agreement_1, R.id.rl_agreement_2, R.id.rl_agreement_3};
        String[] urls = {HttpUrls.URL_AGREEMENT_USER, HttpUrls.URL_AGREEMENT_PRIVACY, HttpUrls.URL_AGREEMENT_LOGOFF};
        for (int i = 0; i < rows.length; i++) {
            click(privacy, rows[i]);
            assertEquals(urls[i], follow(WebActivity.class).getIntent().getStringExtra("url"));
        }
        // The guide screen's dialog links the same user and privacy agreements through clickable
        // spans in its text.
        start(GuideActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content1);
        Spanned text = (Spanned) content.getText();
        // Offsets 49..50 and 56..57 fall inside the first and second clickable ranges of that
        // text; they must move if the wording changes.
        text.getSpans(49, 50, ClickableSpan.class)[0].onClick(content);
        assertEquals(urls[0], follow(WebActivity.class).getIntent().getStringExtra("url"));
        text.getSpans(56, 57, ClickableSpan.class)[0].onClick(content);
        assertEquals(urls[1], follow(WebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void avatarAndNicknameAreChangedInSettings() throws IOException {
        String phone = signIn(0);
        ActivityController<MainActivity> main = openMeTab();
        click(main.get(), R.id.tv_setting);
        SettingActivity setting = follow(SettingActivity.class);
        pictures("avatar.png");
        // After the album pick, the upload's loading dialog is captured at once and awaited until
        // it hides.
        pick(setting, R.id.iv_avatar, R.id.dialog_album, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        type(setting, R.id.ed_nickname, "飞手小王");
        click(setting, R.id.btn_save);
        waitToast("修改成功");
        // Pausing and resuming the main screen makes the Me tab show the new nickname.
        main.pause().resume();
        assertEquals("飞手小王", text(main.get(), R.id.tv_name));
        // A fresh login returns the server's avatar, which must equal the one saved locally and be
        // non-empty.
        String avatar = await(LoginDataObtainer.userLogin(setting, phone, "123456")).getUserInfo().getAvatar();
        assertEquals(avatar, UserEntry.getUserAvatar());
        assertFalse(avatar.isEmpty());
    }

    @Test
    public void onlineServiceOpensItsPage() {
        signIn(0);
        click(openMeTab().get(), R.id.iv_button_8);
        assertEquals(HttpUrls.URL_ONLINE_CUSTOMER_SERVICE, follow(WebActivity.class).getIntent().getStringExtra("url"));
    }
}
