// Stand-in for the app's API server: the LoginDataObtainer calls (SMS codes, accounts).
package apiserver;

import static apiserver.ApiServer.refuse;
import static apiserver.Store.obj;

import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Accounts: register, log in, SMS codes per phone and event, phone and password changes, reset,
 * log off and profile.
 */
class AccountApi {

    /** Events a code is sent for; the register screens send none, which counts as "register". */
    private static final Set<String> EVENTS = Set.of("register", "changemobile", "freedom", "resetpwd");

    private final Store s;
    private final Random random = new Random();

    AccountApi(Store s) {
        this.s = s;
    }

    void register(Map<String, ApiServer.Route> r) {
        r.put("sms/send", this::sendSms);
        r.put("user/register", this::registerAudience);
        r.put("user/registerBusiness", this::registerBusiness);
        r.put("user/login", this::login);
        r.put("user/resetpwd", this::resetPassword);
        r.put("user/freedom", this::logoff);
        r.put("user/profile", this::profile);
        r.put("user/changemobile", this::changePhone);
        r.put("user/updatePwd", this::changePassword);
    }

    /** The user_info object of a register or login answer; avatar is a full URL. */
    static Map<String, Object> userInfo(Store.User u, ApiServer.Req q) {
        return obj("token", u.token == null ? "" : u.token, "user_type", u.user_type,
                "avatar", q.url(u.avatar), "username", u.username, "nickname", u.nickname, "mobile", u.phone);
    }

    private static String phone(ApiServer.Req q, String key) {
        String phone = q.need(key, "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw refuse("手机号格式错误");
        }
        return phone;
    }

    /** Checks code against the one last sent to phone for event and uses it up. */
    private void checkCode(String phone, String event, String code) {
        String key = phone + "|" + event;
        if (code.isEmpty() || !code.equals(s.smsCodes.get(key))) {
            throw refuse("验证码错误");
        }
        s.smsCodes.remove(key);
    }

    private Object sendSms(ApiServer.Req q) {
        String phone = phone(q, "mobile");
        String event = q.str("event").isEmpty() ? "register" : q.str("event");
        if (!EVENTS.contains(event)) {
            throw refuse("事件类型错误");
        }
        boolean known = s.userByPhone(phone) != null;
        if (known && (event.equals("register") || event.equals("changemobile"))) {
            throw refuse("该手机号已注册");
        }
        if (!known && (event.equals("resetpwd") || event.equals("freedom"))) {
            throw refuse("该手机号未注册");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        s.smsCodes.put(phone + "|" + event, code);
        s.lastSms.put(phone, code);
        System.out.println("SMS " + phone + " " + event + " " + code);
        q.msg = "发送成功";
        return "";
    }

    /** The password, or a refusal when it is shorter than 6. */
    private static String checkPassword(String password) {
        if (password.length() < 6) {
            throw refuse("密码至少6位");
        }
        return password;
    }

    private Store.User newUser(String phone, String password, int type, String code) {
        checkPassword(password);
        if (s.userByPhone(phone) != null) {
            throw refuse("该手机号已注册");
        }
        checkCode(phone, "register", code);
        Store.User u = new Store.User();
        u.id = s.newId();
        u.phone = phone;
        u.password = password;
        u.user_type = type;
        u.username = phone;
        s.users.add(u);
        return u;
    }

    private Object registerAudience(ApiServer.Req q) {
        String name = q.need("username", "请输入姓名");
        String phone = phone(q, "mobile");
        String password = q.need("password", "请输入密码");
        String idCard = q.str("id_card");
        if (!idCard.isEmpty() && idCard.length() != 18) {
            throw refuse("身份证号格式错误");
        }
        int type = q.integer("user_type", -1);
        if (type != 0 && type != 1) {
            throw refuse("用户类型错误");
        }
        Store.User u = newUser(phone, password, type, q.str("mobile_code"));
        u.username = name;
        u.token = s.newToken();
        q.msg = "注册成功";
        return obj("user_info", userInfo(u, q));
    }

    private Object registerBusiness(ApiServer.Req q) {
        String phone = phone(q, "phone");
        String password = q.need("password", "请输入密码");
        newUser(phone, password, 2, q.str("mobile_code"));
        q.msg = "注册成功";
        return "";
    }

    private Object login(ApiServer.Req q) {
        String phone = phone(q, "phone");
        String password = q.need("password", "请输入密码");
        Store.User u = s.userByPhone(phone);
        if (u == null) {
            throw refuse("账号不存在");
        }
        if (!u.password.equals(password)) {
            throw refuse("密码错误");
        }
        u.token = s.newToken();
        q.msg = "登录成功";
        return obj("user_info", userInfo(u, q));
    }

    private Object resetPassword(ApiServer.Req q) {
        String phone = phone(q, "mobile");
        String password = checkPassword(q.need("newpassword", "请输入新密码"));
        Store.User u = s.userByPhone(phone);
        if (u == null) {
            throw refuse("账号不存在");
        }
        checkCode(phone, "resetpwd", q.str("captcha"));
        u.password = password;
        u.token = null;
        q.msg = "密码重置成功";
        return "";
    }

    private Object logoff(ApiServer.Req q) {
        Store.User u = q.user();
        checkCode(u.phone, "freedom", q.str("captcha"));
        s.users.remove(u);
        s.cart.removeIf(c -> c.user_id == u.id);
        s.addresses.removeIf(a -> a.user_id == u.id);
        q.msg = "账号已注销";
        return "";
    }

    private Object profile(ApiServer.Req q) {
        Store.User u = q.user();
        String avatar = q.need("avatar", "请上传头像");
        u.avatar = avatar.startsWith(q.root) ? avatar.substring(q.root.length()) : avatar;
        if (!q.str("nickname").isEmpty()) {
            u.nickname = q.str("nickname");
        }
        q.msg = "修改成功";
        return "";
    }

    private Object changePhone(ApiServer.Req q) {
        Store.User u = q.user();
        if (!q.str("old_mobile").equals(u.phone)) {
            throw refuse("原手机号错误");
        }
        String phone = phone(q, "new_mobile");
        if (phone.equals(u.phone)) {
            throw refuse("新手机号不能与原手机号相同");
        }
        if (s.userByPhone(phone) != null) {
            throw refuse("该手机号已注册");
        }
        checkCode(phone, "changemobile", q.str("captcha"));
        u.phone = phone;
        q.msg = "修改成功";
        return "";
    }

    private Object changePassword(ApiServer.Req q) {
        Store.User u = q.user();
        if (!u.password.equals(q.str("password"))) {
            throw refuse("原密码错误");
        }
        String password = checkPassword(q.need("newPassword", "请输入新密码"));
        if (!password.equals(q.str("confirmPassword"))) {
            throw refuse("两次密码输入不一致");
        }
        u.password = password;
        q.msg = "修改成功";
        return "";
    }
}
