// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native library cannot load on the JVM:
// the members the app calls. Logins and C2C text messages are kept in this process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private String loginUser;
    private String loginSig;
    private V2TIMSDKListener sdkListener;
    private V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * sdkAppId and config are ignored here and only the listener is kept, whereas the SDK
     * initializes with them.
     */
    public void initSDK(int sdkAppId, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
    }

    /**
     * A login needs a user id and a signature; a missing one is refused with code 70001. The same
     * user logging in with another signature is another device: it takes the session, and this
     * one is kicked offline.
     */
    public void login(String userId, String userSig, V2TIMCallback callback) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(70001, "userSig is empty");
            return;
        }
        if (userId.equals(loginUser) && !userSig.equals(loginSig)) {
            logout();
            if (sdkListener != null) {
                sdkListener.onKickedOffline();
            }
            callback.onSuccess();
            return;
        }
        loginUser = userId;
        loginSig = userSig;
        // The callback runs at once on the caller's thread; the SDK reports the login result
        // asynchronously.
        callback.onSuccess();
    }

    public void logout() {
        loginUser = null;
        loginSig = null;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (loginUser == null) {
            callback.onError(6014, "not logged in");
            return;
        }
        selfInfo = info;
        callback.onSuccess();
    }

    /** Sends a C2C text message from the logged-in user; null when nobody is logged in. */
    public V2TIMMessage sendC2CTextMessage(String text, String userId) {
        if (loginUser == null) {
            return null;
        }
        // Nothing is sent: the message only joins the sender's own list, so the peer never
        // receives it, unlike the SDK, which delivers it and reports through a callback.
        V2TIMMessage message = new V2TIMMessage(loginUser, userId, text, System.currentTimeMillis());
        getC2CHistoryMessageList(userId).add(message);
        return message;
    }

    /** The conversation of the logged-in user with userId, oldest first. */
    public List<V2TIMMessage> getC2CHistoryMessageList(String userId) {
        return conversations.computeIfAbsent(loginUser + "/" + userId, key -> new ArrayList<>());
    }
}
