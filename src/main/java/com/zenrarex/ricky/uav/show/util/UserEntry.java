package com.zenrarex.ricky.uav.show.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrarex.ricky.uav.show.constant.SPKeys;
import com.zenrarex.ricky.uav.show.model.UserAccountBean;
import com.melmerex.www.utils.Utils;

/**
 * The signed-in user and the first-run flags, kept in SharedPreferences under the SPKeys names.
 * Needs the app context set by the Application class.
 */
public class UserEntry {

    private static final String PREFS_NAME = "user_entry";

    private UserEntry() {
    }

    private static SharedPreferences prefs() {
        return Utils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True until the guide has been passed.
     */
    public static boolean isFirstIn() {
        return prefs().getBoolean(SPKeys.IS_FIRST, true);
    }

    public static void setIsFirstIn(boolean isFirstIn) {
        prefs().edit().putBoolean(SPKeys.IS_FIRST, isFirstIn).apply();
    }

    /**
     * True until the agreement has been accepted.
     */
    public static boolean isAgreementShow() {
        return prefs().getBoolean(SPKeys.IS_AGREEMENT, true);
    }

    public static void setAgreementShow(boolean show) {
        prefs().edit().putBoolean(SPKeys.IS_AGREEMENT, show).apply();
    }

    public static boolean isUserLogin() {
        return prefs().getBoolean(SPKeys.IS_LOGIN, false);
    }

    /**
     * Set by the login screen after a successful sign-in.
     */
    public static void setUserLogin(boolean login) {
        prefs().edit().putBoolean(SPKeys.IS_LOGIN, login).apply();
    }

    /**
     * "" when nobody is signed in.
     */
    public static String getUserToken() {
        return prefs().getString(SPKeys.USER_TOKEN, "");
    }

    /**
     * 0 观众, 1 专业观众.
     */
    public static int getUserType() {
        return prefs().getInt(SPKeys.USER_TYPE, 0);
    }

    public static String getUserPhone() {
        return prefs().getString(SPKeys.USER_PHONE, "");
    }

    /**
     * Set by ModifyPhoneOrPwdActivity after the phone was changed.
     */
    public static void setUserPhone(String phone) {
        prefs().edit().putString(SPKeys.USER_PHONE, phone).apply();
    }

    /**
     * A full URL.
     */
    public static String getUserAvatar() {
        return prefs().getString(SPKeys.USER_AVATAR, "");
    }

    /**
     * Set by SettingActivity after the avatar was changed; url must be a full URL.
     */
    public static void setUserAvatar(String url) {
        prefs().edit().putString(SPKeys.USER_AVATAR, url).apply();
    }

    public static String getUserName() {
        return prefs().getString(SPKeys.USER_NAME, "");
    }

    /**
     * Set by SettingActivity after the nickname was changed.
     */
    public static void setUserName(String name) {
        prefs().edit().putString(SPKeys.USER_NAME, name).apply();
    }

    public static String getUserPsd() {
        return prefs().getString(SPKeys.USER_PASSWORD, "");
    }

    public static void setUserPsd(String password) {
        prefs().edit().putString(SPKeys.USER_PASSWORD, password).apply();
    }

    /**
     * Saves the account of a register or login answer; the login flag is left as it is. The
     * name is the nickname, or the user name when there is none. A null info changes nothing.
     */
    public static void updateUserInfo(UserAccountBean.UserInfoBean info) {
        if (info == null) {
            return;
        }
        String name = info.getNickname().isEmpty() ? info.getUsername() : info.getNickname();
        prefs().edit()
                .putString(SPKeys.USER_TOKEN, info.getToken())
                .putInt(SPKeys.USER_TYPE, info.getUser_type())
                .putString(SPKeys.USER_AVATAR, info.getAvatar())
                .putString(SPKeys.USER_NAME, name)
                .putString(SPKeys.USER_PHONE, info.getMobile())
                .apply();
    }

    /**
     * Clears the login flag and the account; the first-run flags stay.
     */
    public static void userLoginOut() {
        prefs().edit()
                .putBoolean(SPKeys.IS_LOGIN, false)
                .remove(SPKeys.USER_TOKEN)
                .remove(SPKeys.USER_TYPE)
                .remove(SPKeys.USER_AVATAR)
                .remove(SPKeys.USER_NAME)
                .remove(SPKeys.USER_PASSWORD)
                .remove(SPKeys.USER_PHONE)
                .apply();
    }
}
