/*
 * Robolectric tests of account screens reached from settings and login. They cover logout,
 * real-name verification with two photo uploads, shop sign-up with an SMS code and a city choice,
 * and a password reset followed by login. Each test drives real activities, then checks toasts,
 * UserUtils or the backend's stored records. settings() signs in as uid 1 first. pick() answers a
 * photo picker, waits for the upload request and lets its reply arrive.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.LoginTest.click;
import static com.quaratra.demeanor.LoginTest.shown;
import static com.quaratra.demeanor.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.event.LogoutEvent;
import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.SettingActivity;
import com.quaratra.demeanor.ui.activity.StoreSettleInActivity;
import com.quaratra.demeanor.ui.activity.UserForgotActivity;
import com.quaratra.demeanor.ui.activity.VerifiedIDActivity;
import com.quaratra.demeanor.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    /**
     * Counts LogoutEvents received while this object is registered with EventBus; only
     * logOutFromSettings registers it.
     */
    private int logouts;

    @Subscribe
    public void onLogout(LogoutEvent event) {
        logouts++;
    }

    private SettingActivity settings() {
        // Uid and phone are saved before the activity is built, so the screen is created signed in
        // as user 1.
        UserUtils.getInstance().saveUid("1");
        UserUtils.getInstance().saveTel("13800000001");
        return shown(Robolectric.buildActivity(SettingActivity.class).setup().get());
    }

    /**
     * Latest code the backend holds for the phone; it is valid only after a code was sent to that
     * phone.
     */
    private String code(String phone) {
        return backend.state().getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    /** Picks a small image file as the system picker would answer. */
    private void pick(Activity a, int id) throws Exception {
        // The click must start an activity for result, or the next line gets null and throws.
        click(a, id);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The name includes the view id, so the front and back picks write different files.
        File photo = new File(a.getCacheDir(), "id" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 PNG, so the app decodes actual image data.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request count taken before the result, so the wait below ends only on a new request, the
        // upload.
        int before = backend.requests().size();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)).putExtra("from", "picker"));
        // The clock moves 16 ms at a time until the backend has seen one more request. waitFor
        // fails after 10 s.
        waitFor(() -> {
            advance(16);
            return backend.requests().size() > before;
        });
        // Runs until the upload's answer is delivered.
        settle();
    }

    @Test
    public void logOutFromSettings() {
        // Registers on EventBus.getDefault(), which AppTest resets before each test.
        EventBus.getDefault().register(this);
        SettingActivity settings = settings();
        click(settings, R.id.setting_logout);
        assertFalse(UserUtils.getInstance().isLogin());
        // Exactly one LogoutEvent for one click.
        assertEquals(1, logouts);
        assertTrue(settings.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void realNameVerification() throws Exception {
        // Camera and storage are granted up front so the screen's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingActivity settings = settings();
        click(settings, R.id.setting_real_name);
        VerifiedIDActivity verify = shown(next(settings, VerifiedIDActivity.class));
        // Lets the screen's first load finish before anything is clicked.
        settle();
        click(verify, R.id.mine_personal_pwd_btn);
        // Submitting with no photos stops at the front photo.
        assertEquals("请上传正面证件照", ShadowToast.getTextOfLatestToast());
        pick(verify, R.id.rl_img_true);
        pick(verify, R.id.rl_img_false);
        type(verify, R.id.et_myinfo_name, "张三");
        type(verify, R.id.et_myinfo_id_num, "11010119900101123X");
        click(verify, R.id.mine_personal_pwd_btn);
        // User 1's record in the backend after submitting. The back photo's stored value is an
        // upload path.
        JsonObject realname = MineState.user(backend, "1").getAsJsonObject("realname");
        assertEquals("张三", realname.get("user_name").getAsString());
        assertTrue(realname.get("id_card_no_lower").getAsString().contains("/upload/"));

        // A fresh screen, loaded from the backend, shows the saved id number and hides the submit
        // button once verified.
        VerifiedIDActivity again = shown(Robolectric.buildActivity(VerifiedIDActivity.class).setup().get());
        settle();
        assertEquals("11010119900101123X", ((TextView) again.findViewById(R.id.tv_myinfo_idnum)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.mine_personal_pwd_btn).getVisibility());
        String upper = realname.get("id_card_no_upper").getAsString();  // the 正面 photo, the 反面 one below
        // The two paths must differ, or the Glide checks below couldn't catch swapped images.
        assertFalse(upper.equals(realname.get("id_card_no_lower").getAsString()));
        assertEquals(upper, glideModel(again.findViewById(R.id.iv_id_true)));
        assertEquals(realname.get("id_card_no_lower").getAsString(), glideModel(again.findViewById(R.id.iv_id_false)));
    }

    /** What Glide was last asked to load into the view (its request is the view's tag). */
    private static Object glideModel(View view) throws ReflectiveOperationException {
        // GenericRequest keeps its model in a private field, read here by reflection. The view's
        // tag must be a GenericRequest, or get throws IllegalArgumentException.
        java.lang.reflect.Field model = com.bumptech.glide.request.GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }

    @Test
    public void shopSignUpWithTheCodeSentToThePhone() {
        SettingActivity settings = settings();
        click(settings, R.id.setting_store);
        StoreSettleInActivity store = shown(next(settings, StoreSettleInActivity.class));
        type(store, R.id.tv_store_name, "柚子小店");
        type(store, R.id.tv_store_tel, "13700000007");
        // Sends a code to the store phone so code() has a value later.
        click(store, R.id.mine_personal_tel_verify);
        click(store, R.id.tv_city_);
        // Second entry of the city dialog; the stored storeCity below shows which city that is.
        MyInfoTest.popuItem(ShadowDialog.getLatestDialog(), 1).performClick();
        type(store, R.id.tv_city_detail, "人民路1号");
        type(store, R.id.et_myinfo_id_num, "11010119900101123X");
        // A code the test expects the backend to reject.
        type(store, R.id.mine_personal_tel_etverify, "000000");
        click(store, R.id.mine_personal_pwd_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(store, R.id.mine_personal_tel_etverify, code("13700000007"));
        click(store, R.id.mine_personal_pwd_btn);
        // First stored sign-up. Its userId comes from the uid that settings() saved.
        JsonObject settle = backend.state().getAsJsonArray("storeSettles").get(0).getAsJsonObject();
        assertEquals("柚子小店", settle.get("storeName").getAsString());
        assertEquals("上海市", settle.get("storeCity").getAsString());
        assertEquals("1", settle.get("userId").getAsString());
        assertTrue(store.isFinishing());
    }

    @Test
    public void forgotPasswordThenLogInWithTheNewOne() {
        LoginActivity login = LoginTest.openLogin();
        click(login, R.id.tv_forget_pwd);
        UserForgotActivity forgot = shown(next(login, UserForgotActivity.class));
        type(forgot, R.id.user_forgot_et_tel, "13800000002");
        // The login at the end shows this phone belongs to user 2.
        click(forgot, R.id.user_forgot_tv_send);
        type(forgot, R.id.user_forgot_et_verify, code("13800000002"));
        type(forgot, R.id.user_forgot_et_newpwd, "newpass");
        // The confirmation is one letter short and the screen rejects it.
        type(forgot, R.id.user_forgot_et_newconfirm, "newpas");
        click(forgot, R.id.user_forgot_btn_confirm);
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.user_forgot_et_newconfirm, "newpass");
        click(forgot, R.id.user_forgot_btn_confirm);
        assertTrue(forgot.isFinishing());

        // The login screen opened before the reset is still alive and is typed into directly.
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        // An unrelated password is refused.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "newpass");
        click(login, R.id.btn_login);
        assertEquals("2", UserUtils.getInstance().getUid());
    }
}
