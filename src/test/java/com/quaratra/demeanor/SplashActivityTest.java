/*
 * Runs the splash screen through the first-start agreement prompt, the app version check and the
 * update dialog. Before launch, tests edit the backend's appVersion object to offer an optional
 * update (appForce "1") or a forced one ("0"). Helpers get past the prompt and the animation,
 * assert the update dialog's fields, and grant storage permissions for the download tests. Tests
 * then follow the next started activity or service. One test also runs DownAPKService itself and
 * checks the file it writes and the request it makes.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.service.DownAPKService;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.dialog.PromptDocDialog;
import com.quaratra.praise.dialog.UpdateDialog;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class SplashActivityTest extends AppTest {

    private static PromptDocDialog prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the type before casting, so a missing prompt fails with this message rather than
        // a ClassCastException.
        assertTrue("agreement prompt shows", dialog instanceof PromptDocDialog && dialog.isShowing());
        return (PromptDocDialog) dialog;
    }

    /** Agree to the prompt (first start only), let the version check answer, and let the splash animation end. */
    private static void pastSplash(Activity splash) {
        // Later starts show no prompt, so the agree click happens only when the newest dialog is
        // one. firstStartAgreeGoesOnAndIsRemembered resets ShadowDialog between launches so that
        // an old prompt cannot match.
        if (ShadowDialog.getLatestDialog() instanceof PromptDocDialog) prompt().getForce().performClick();
        settle();
        advance(1000);
    }

    private void newVersion(String force) {
        JsonObject app = backend.state().getAsJsonObject("appVersion");
        app.addProperty("appVersion", "1.2.0");
        // The doubled backslash puts a literal backslash-n into the value. updateDialog expects
        // the dialog to show it as a real line break.
        app.addProperty("appDesc", "1.新增赛事\\n2.修复问题");
        // 2048 bytes must show as "2 KB" in the dialog and is also the APK length the download
        // test expects.
        app.addProperty("appLen", "2048");
        app.addProperty("appForce", force);
    }

    private UpdateDialog updateDialog(Activity splash) {
        pastSplash(splash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("update dialog shows: " + dialog, dialog instanceof UpdateDialog && dialog.isShowing());
        UpdateDialog update = (UpdateDialog) dialog;
        assertEquals("1.2.0", update.getVersion().getText().toString());
        assertEquals("1.新增赛事\n2.修复问题", update.getDesc().getText().toString());
        assertEquals("2 KB", update.getSize().getText().toString());
        return update;
    }

    @Test
    public void firstStartAgreeGoesOnAndIsRemembered() throws Exception {
        Activity splash = launch().get();
        assertEquals("温馨提示", prompt().getTitle().getText().toString());
        pastSplash(splash);
        assertFalse(UserUtils.getInstance().getIsFirstShowProtocol());
        assertTrue(backend.requests().contains("/app/user/appVersion"));
        next(splash, MainActivity.class);

        // Clears the recorded dialogs so the null check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        Activity again = launch().get();
        assertNull("no prompt on the next start", ShadowDialog.getLatestDialog());
        pastSplash(again);
        next(again, MainActivity.class);
    }

    @Test
    public void firstStartQuitClosesTheApp() throws Exception {
        Activity splash = launch().get();
        prompt().getQuit().performClick();
        assertTrue(splash.isFinishing());
        assertTrue(UserUtils.getInstance().getIsFirstShowProtocol());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        Activity splash = launch().get();
        TextView desc = prompt().getDesc();
        // Exactly two clickable spans are expected in the prompt text, in the same order as the
        // pages array.
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"/page/agreement.html", "/page/usege.jsp"};
        for (int i = 0; i < links.length; i++) {
            // Calls each span's onClick directly. Each one must start a web page screen that loads
            // the path at the same index.
            links[i].onClick(desc);
            NormalWebViewActivity web = next(splash, NormalWebViewActivity.class);
            assertEquals("https://www.app-host.example" + pages[i], shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void optionalUpdateCanBeClosed() throws Exception {
        newVersion("1");
        Activity splash = launch().get();
        UpdateDialog update = updateDialog(splash);
        assertEquals(View.VISIBLE, update.getClose().getVisibility());
        update.getClose().performClick();
        assertFalse(update.isShowing());
        next(splash, MainActivity.class);
    }

    @Test
    public void forcedUpdateCannotBeClosed() throws Exception {
        newVersion("0");
        Activity splash = launch().get();
        UpdateDialog update = updateDialog(splash);
        assertEquals(View.GONE, update.getClose().getVisibility());
        // Pressing back on a forced update leaves it showing and starts nothing.
        update.onBackPressed();
        assertTrue(update.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A new optional version, storage granted, the app started. */
    private Activity launchWithAnOptionalUpdate() throws Exception {
        newVersion("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return launch().get();
    }

    @Test
    public void updateDownloadsTheApk() throws Exception {
        Activity splash = launchWithAnOptionalUpdate();
        updateDialog(splash).getForce().performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();  // no wifi: confirm first
        // Accepting the confirmation starts the download service and, as next() checks below, the
        // main screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(100);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("url").startsWith("https://"));
        next(splash, MainActivity.class);

        // The recorded intent is only stored, not run, so the service is built and started by hand
        // in Android's order: create, then startCommand.
        Robolectric.buildService(DownAPKService.class, service).create().startCommand(0, 1);
        File apk = new File(splash.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), DownAPKService.APK_NAME);
        // The file appears only after the download has written it, so the test waits for it. Its
        // length must equal appLen.
        waitFor(apk::exists);
        assertEquals(2048, apk.length());
        assertTrue(backend.requests().contains("/upload/apk/demeanor.apk"));
    }

    @Test
    public void onWifiTheUpdateDownloadsAndOpensTheMainScreenOnce() throws Exception {
        Activity splash = launchWithAnOptionalUpdate();
        // A connected wifi network means no confirmation dialog, so the service starts straight
        // from the update button.
        shadowOf((ConnectivityManager) splash.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        updateDialog(splash).getForce().performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownAPKService.class.getName(), service.getComponent().getClassName());
        next(splash, MainActivity.class);
        // After the download starts, only one start of the main screen is allowed.
        assertNull("the main screen opens once", shadowOf(splash).getNextStartedActivity());
    }
}
