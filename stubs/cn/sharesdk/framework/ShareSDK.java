// Stand-in for ShareSDK / MobSDK (Mob, not served; a sign-in service): the members the app calls.
// Signing in hands back a stand-in identity for this machine, so the app's own bind-and-login code
// runs.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return platforms.computeIfAbsent(name, Platform::new);
    }
}
