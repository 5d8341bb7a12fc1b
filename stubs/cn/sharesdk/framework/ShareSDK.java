// Stand-in for MobSDK ShareSDK (a share/sign-in service, not served by Maven Central): a plain stand-in that lets the app's code run; it shares and signs in nowhere.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    /**
     * No-op here, unlike the real one.
     */
    public static void initSDK(Context context) {
    }

    /** The platform of this name (Wechat.NAME, QQ.NAME...), as the share GUI hands it to its listener. */
    public static Platform getPlatform(String name) {
        return name == null ? null : new Platform(name);
    }
}
