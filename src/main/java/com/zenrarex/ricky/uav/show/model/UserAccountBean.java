/*
 * Wraps the sign-up or login response: Gson maps user_info to the nested bean holding the token,
 * the user type and profile strings. The wrapper's getter may return null, while every string
 * getter returns "" in place of null.
 */
package com.zenrarex.ricky.uav.show.model;

import com.google.gson.annotations.SerializedName;

/**
 * 注册/登录结果。
 */
public class UserAccountBean {
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * The signed-in user, as UserEntry.updateUserInfo stores it.
     */
    public static class UserInfoBean {
        private String token;
        /**
         * There is no annotation, so under Gson's default naming the JSON key user_type matches
         * the field name; an absent key gives 0.
         */
        private int user_type; // 0 观众, 1 专业观众
        private String avatar; // 完整URL
        private String username;
        private String nickname;
        private String mobile;

        public String getToken() {
            return token == null ? "" : token;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getAvatar() {
            return avatar == null ? "" : avatar;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }
    }
}
