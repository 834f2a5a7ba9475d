// Backend replacement: accounts — codes, login and binding, registration, passwords, phone
// numbers and the user's own data.
package com.pelleza.backend;

import static com.pelleza.backend.BackendServer.obj;

import com.pelleza.backend.BackendServer.Fail;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class AccountApi {

    private final BackendServer server;
    private final Store store;
    private final byte[] imSecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    AccountApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("/home/verify/sendVerifyCode", request -> {
            String phone = phone(request);
            String type = request.need("codeType", "验证码类型不能为空");
            String code = String.format("%06d", store.random.nextInt(1_000_000));
            store.codes.put(phone + "/" + type, code);
            // The code is only printed on this console and kept in the store; no text message
            // reaches the phone, as it would from the app's server.
            System.out.println("[backend] verification code for " + phone + " (" + type + "): " + code);
            return "验证码已发送";
        });
        server.route("/api/login", request -> {
            String loginType = request.need("loginType", "登录方式不能为空");
            Store.User user;
            switch (loginType) {
                case "NAME_PASSWORD":
                    user = store.userByPhone(phone(request));
                    if (user == null) {
                        throw new Fail("该手机号未注册");
                    }
                    if (!user.password.equals(request.get("passWord"))) {
                        throw new Fail("密码错误");
                    }
                    break;
                case "PHONE_CODE":
                    String phone = phone(request);
                    checkCode(phone, "LOGIN_CODE", request.get("loginValue"));
                    user = store.userByPhone(phone);
                    if (user == null) {
                        user = store.newUser(phone, null);
                    }
                    break;
                case "WE_CHAT":
                case "QQ_CHAT":
                    user = platformUser(request, loginType);
                    break;
                default:
                    throw new Fail("不支持的登录方式");
            }
            return account(user);
        });
        server.route("/api/sign", request -> {
            String phone = phone(request);
            if (store.userByPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            checkCode(phone, "REGISTER_CODE", request.get("loginValue"));
            store.newUser(phone, password(request));
            return null;
        });
        server.route("/home/forgePassword", request -> {
            String phone = phone(request);
            Store.User user = store.userByPhone(phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            checkCode(phone, "MODIFY_PASSWORD_CODE", request.get("loginValue"));
            user.password = password(request);
            user.token = null;
            return "密码已重置";
        });
        server.route("/api/updatePhoneVerifyCode", request -> {
            Store.User user = request.user();
            if (!phone(request).equals(user.phone)) {
                throw new Fail("请输入当前绑定的手机号");
            }
            checkCode(user.phone, "MODIFY_PASSWORD_CODE", request.get("loginValue"));
            return "验证成功";
        });
        server.route("/api/updatePhone", request -> {
            Store.User user = request.user();
            String phone = phone(request);
            if (store.userByPhone(phone) != null) {
                throw new Fail("该手机号已被使用");
            }
            checkCode(phone, "MODIFY_PASSWORD_CODE", request.get("loginValue"));
            user.phone = phone;
            user.token = null;
            return "更改成功";
        });
        server.route("/api/userInfoApi/selectUserInfoByUserId", request -> server.userJson(request.user()));
        server.route("/api/userInfoApi/updateUserInfoByUserId", request -> {
            Store.User user = request.user();
            String avatar = request.get("avatar");
            String nickName = request.get("nickName");
            if (avatar == null && nickName == null) {
                throw new Fail("没有要修改的内容");
            }
            if (avatar != null) {
                user.avatar = avatar;
            }
            if (nickName != null) {
                if (nickName.trim().isEmpty()) {
                    throw new Fail("名字不能为空");
                }
                user.nickName = nickName.trim();
            }
            return null;
        });
        server.route("/api/userInfoApi/selectUpOnlineUserId", request -> obj("id", String.valueOf(store.service.id), "nickName", store.service.nickName));
    }

    /** The user signed in with a platform's open id; without one bound, code 1011 (or bind now). */
    private Store.User platformUser(BackendServer.Request request, String loginType) {
        String openId = request.need("openId", "授权失败");
        for (Store.User user : store.users.values()) {
            if (openId.equals(user.openIds.get(loginType))) {
                return user;
            }
        }
        if (request.get("phone") == null) {
            throw new Fail("1011", "请先绑定手机号");
        }
        String phone = phone(request);
        checkCode(phone, "LOGIN_CODE", request.get("loginValue"));
        Store.User user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser(phone, password(request));
        } else if (user.password != null && !user.password.equals(request.get("passWord"))) {
            throw new Fail("密码错误");
        }
        user.openIds.put(loginType, openId);
        return user;
    }

    private static String phone(BackendServer.Request request) {
        String phone = request.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(BackendServer.Request request) {
        String password = request.need("passWord", "请输入密码");
        if (password.length() < 6) {
            throw new Fail("密码位数最少是6位");
        }
        return password;
    }

    /** The code last sent to phone for type must be the one given; it can be used once. */
    private void checkCode(String phone, String type, String code) {
        String sent = store.codes.get(phone + "/" + type);
        if (code == null || code.trim().isEmpty()) {
            throw new Fail("请输入验证码");
        }
        if (sent == null || !sent.equals(code.trim())) {
            throw new Fail("验证码错误");
        }
        store.codes.remove(phone + "/" + type);
    }

    private Map<String, Object> account(Store.User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.userSig = sign(user.id);
        return obj("token", user.token, "userInfoDO", server.userJson(user));
    }

    /** The user's signature for the IM service, made from the user id. */
    private String sign(int userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(imSecret, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(String.valueOf(userId).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
