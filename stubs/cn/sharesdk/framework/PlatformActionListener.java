// Stand-in for ShareSDK / MobSDK (Mob, not served; a sign-in service): the members the app calls.
// Signing in hands back a stand-in identity for this machine, so the app's own bind-and-login code
// runs.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
