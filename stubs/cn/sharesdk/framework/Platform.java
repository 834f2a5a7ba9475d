// Stand-in for ShareSDK / MobSDK (Mob, not served; a sign-in service): the members the app calls.
// Signing in hands back a stand-in identity for this machine, so the app's own bind-and-login code
// runs.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * One sign-in platform. The signed-in user is this machine's stand-in identity: its open id is
 * the system property "sharesdk.openid.<platform name>", or "<platform name>-local-user".
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds with a local open id and contacts nothing, unlike ShareSDK, where showUser
     * fetches the user from the platform.
     */
    public void showUser(String account) {
        String openId = System.getProperty("sharesdk.openid." + name, name + "-local-user");
        db.put("unionid", openId);
        db.put("openid", openId);
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", openId);
        res.put("unionid", openId);
        res.put("nickname", name + " user");
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this, ACTION_USER_INFOR, res));
    }
}
