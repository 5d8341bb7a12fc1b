package com.quaratra.demeanor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quaratra.demeanor.base.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import butterknife.internal.DebouncingOnClickListener;

import backend.Backend;

/** Base of the app's tests: the backend stand-in started and reset, and helpers to drive the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start();
        // Every test starts from a reset backend, so records a test or its @Before adds are built
        // on the same starting state.
        backend.reset();
        // The app's static activity stack is emptied so activities of an earlier test are not
        // counted.
        MyApplication.atyStack.clear();
        // frames (and so animations) only when a test moves the clock, not while it waits for the network
        ShadowChoreographer.setPaused(true);
        // ButterKnife's click debounce is a static flag that a frame re-enables: a test may end before it runs;
        // and a new process has a new EventBus: no screen of an earlier test is still subscribed
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the instance argument is null.
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // EventBus.getDefault() builds a new default instance once this static field is null.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If a library renames these fields, fail loudly rather than run with state left from
            // an earlier test.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until no request is in flight and every answer is delivered. A frame runs between
     * rounds: a pending layout holds back the main looper's messages (the answers among them) until it is done.
     */
    protected static void settle() {
        // The app's requests go through OkHttpUtils' single client, so its dispatcher tells when
        // all of them are done.
        BooleanSupplier noCalls = () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0;
        do {
            waitFor(noCalls);
            // One 16 ms frame per round, about one 60 Hz frame, lets a pending layout finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        } while (!noCalls.getAsBoolean() || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // Wall-clock time, not the looper's clock: the calls run on OkHttp's own threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Gives the network threads time to answer between looper runs.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the clock frame by frame, so that animations run. */
    protected static void advance(long millis) {
        // Rounds up to whole 16 ms frames: advance(300) runs 19 frames (304 ms), advance(100) runs
        // 7, and advance(0) runs none.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The app as the launcher starts it: the manifest's launcher activity. */
    protected static ActivityController<Activity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** The activity the given one started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Each call consumes one started intent, so two calls on the same activity check two
        // starts in turn.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // One frame so the new screen's first layout and posted work run before the test reads it.
        advance(16);
        return activity;
    }
}
