package com.zenrarex.ricky.uav.show.constant;

/**
 * SP保存的Key
 */
public interface SPKeys {

    /**
     * 是否首次打开应用
     */
    String IS_FIRST = "isFirst";
    /**
     * 是否已同意用户协议
     */
    String IS_AGREEMENT = "isFirstAgreement";
    /**
     * 是否登录
     */
    String IS_LOGIN = "isLogin";
    /**
     * 用户ID
     */
    String USER_ID = "userId";
    /**
     * 用户Token
     */
    String USER_TOKEN = "userToken";
    /**
     * 用户类型
     */
    String USER_TYPE = "userType";
    /**
     * 用户头像地址
     */
    String USER_AVATAR = "userAvatar";
    /**
     * 用户名称
     */
    String USER_NAME = "userName";
    /**
     * 用户密码
     */
    String USER_PASSWORD = "userPassword";
    /**
     * 用户电话
     */
    String USER_PHONE = "userPhone";
    /**
     * 用户身份证号码
     */
    String USER_ID_CARD = "userIdCard";
}
