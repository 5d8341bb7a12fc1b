// Stand-in for ShareSDK's Platform (a share/sign-in service): one share platform, known by its name only.
package cn.sharesdk.framework;

public class Platform {
    /** Test hook: the account the next showUser call reports as authorized, once; otherwise it reports a cancel. */
    public static volatile PlatformDb nextAuthorized;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb(null, null, null, null);

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Sign-in and read the user's profile: answers the listener (cancel, unless a test set nextAuthorized). */
    public void showUser(String account) {
        // Answers before showUser returns; the real one answers after a network round trip.
        PlatformDb authorized;
        synchronized (Platform.class) {
            authorized = nextAuthorized;
            nextAuthorized = null;
        }
        if (listener == null) {
            return;
        }
        if (authorized == null) {
            listener.onCancel(this, 8);
        } else {
            db = authorized;
            listener.onComplete(this, 8, new java.util.HashMap<String, Object>());
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
