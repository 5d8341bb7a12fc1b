// Stand-in for ShareSDK's OnekeyShare GUI (the app's repackaged copy; a share service): keeps what is to be shared and, as nothing can be shared from here, reports the share as cancelled to the callback.
package onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    /** What the last share handed to the service (text, url, platform...). */
    public static volatile HashMap<String, Object> lastShared;

    private final HashMap<String, Object> params = new HashMap<>();
    private boolean disableSSO;
    private PlatformActionListener callback;

    public OnekeyShare() {
    }

    // 关闭sso授权
    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    // 启动分享: 这里分享不出去, 回调"取消"
    public void show(Context context) {
        lastShared = params;
        final PlatformActionListener listener = callback;
        if (listener == null) {
            return;
        }
        final Platform platform = ShareSDK.getPlatform((String) params.get("platform"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This is always onCancel with action 9; the real share UI reports onComplete or
                // onError after an actual share.
                listener.onCancel(platform, ACTION_SHARE);
            }
        });
    }
}
