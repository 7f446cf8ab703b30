/*
 * Sends the account requests: SMS code, user and business registration, login, password reset and
 * change, phone change, avatar update and log-off. Each method builds a new HashMap of form fields
 * and returns the Observable from RMHttpClient.get().doPost for its HttpUrls constant; nothing is
 * cached. Methods that act on an existing account read the token from UserEntry at call time
 * rather than taking it as an argument, so they depend on a token already held there, while login,
 * registration, reset and the SMS request send none.
 */
package com.zenrarex.ricky.uav.show.network;

import android.content.Context;
import android.text.TextUtils;

import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.zenrarex.ricky.uav.show.model.UserAccountBean;
import com.zenrarex.ricky.uav.show.util.UserEntry;
import com.melmerex.www.base.http.RMHttpClient;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LoginDataObtainer {

    public static Observable<String> getSmsCode(Context context, String mobile, String event) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // event is optional; a null or empty value leaves the key out, so the server receives only
        // the mobile number.
        if (!TextUtils.isEmpty(event)) {
            map.put("event", event);
        }

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_GET_SMS_CODE, context, map, String.class);
    }


    public static Observable<UserAccountBean> userRegister(Context context,
                                                           String username,
                                                           String password,
                                                           String idCard,
                                                           String mobile,
                                                           String mobileCode,
                                                           int userType) {
        Map<String, Object> map = new HashMap<>();
        // All six fields are put unchecked, so null values reach the map as they are.
        map.put("username", username);
        map.put("password", password);
        map.put("id_card", idCard);
        map.put("mobile", mobile);
        map.put("mobile_code", mobileCode);
        map.put("user_type", userType);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_USER_REGISTER, context, map, UserAccountBean.class);
    }

    public static Observable<UserAccountBean> userLogin(Context context, String phone, String password){
        Map<String, Object> map = new HashMap<>();
        // Login sends the number under "phone", while registration and the SMS request use
        // "mobile"; each key must match its own endpoint.
        map.put("phone",phone);
        map.put("password",password);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_USER_LOGIN,context,map,UserAccountBean.class);
    }

    public static Observable<String> forgetPassword(Context context,
                                                    String mobile,
                                                    String captcha,
                                                    String newPassword) {
        Map<String,Object> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("captcha",captcha);
        // type is fixed to "mobile", so this reset always goes through the phone captcha path.
        map.put("type", "mobile");
        // The key is all lower case here, unlike "newPassword" in changePassword; the two
        // endpoints do not share key names.
        map.put("newpassword",newPassword);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_USER_FORGET_PASSWORD,context,map, String.class);
    }

    public static Observable<String> userLogoff(Context context, String captcha) {
        Map<String,Object> map = new HashMap<>();
        // The token is put even when it is empty, because no check is made before the call.
        map.put("token",UserEntry.getUserToken());
        map.put("captcha",captcha);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_USER_LOGOFF,context, map, String.class);
    }


    public static Observable<String> businessRegister(Context context,
                                                      String phone,
                                                      String password,
                                                      String mobileCode) {
        Map<String, Object> map = new HashMap<>();
        // Business registration uses "phone" for the number but "mobile_code" for the code, mixing
        // the two naming styles.
        map.put("phone", phone);
        map.put("password", password);
        map.put("mobile_code", mobileCode);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_BUSINESS_REGISTER, context, map, String.class);
    }

    public static Observable<String> modifyAvatar(Context context,
                                                  String avatar,
                                                  String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("avatar", avatar);
        // A null or empty nickname leaves the key out, so the avatar can be changed alone.
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }
        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_MODIFY_MY_AVATAR, context, map, String.class);
    }

    public static Observable<String> changePhone(Context context,
                                                 String oldMobile,
                                                 String newMobile,
                                                 String captcha) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        // Both the old and the new number are sent together with the captcha; no comparison
        // between them is made here.
        map.put("old_mobile", oldMobile);
        map.put("new_mobile", newMobile);
        map.put("captcha", captcha);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_CHANGE_PHONE, context, map, String.class);
    }

    public static Observable<String> changePassword(Context context,
                                                    String password,
                                                    String newPassword,
                                                    String confirmPassword) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserEntry.getUserToken());
        map.put("password", password);
        // The new password and its confirmation are both sent as given; no check that they match
        // is made in this method.
        map.put("newPassword", newPassword);
        map.put("confirmPassword", confirmPassword);

        return RMHttpClient
                .get()
                .doPost(HttpUrls.API_CHANGE_PASSWORD, context, map, String.class);
    }

}
