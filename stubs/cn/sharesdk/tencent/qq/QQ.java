// Stand-in for ShareSDK / MobSDK (Mob, not served; a sign-in service): the members the app calls.
// Signing in hands back a stand-in identity for this machine, so the app's own bind-and-login code
// runs.
package cn.sharesdk.tencent.qq;

public final class QQ {

    public static final String NAME = "QQ";
}
