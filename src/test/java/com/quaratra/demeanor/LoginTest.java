/*
 * Drives the login flows through Robolectric, starting from MainActivity, by typing into fields
 * and clicking buttons, then checks the toast, the user saved in UserUtils and the backend's
 * records. openLogin, shown, type and click are static so other test classes can reuse them. click
 * runs queued work and then moves the clock on, so that what a click started has finished before
 * the next assertion. SMS codes are read back from the backend's smsCodes object by phone, so a
 * test types the exact code the backend issued.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.ThirdLoginRegistActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

public class LoginTest extends AppTest {

    /**
     * Builds and starts MainActivity, asks IntentUtils to start login from it, then takes the
     * started LoginActivity with next and gives it its first frame.
     */
    static LoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentUtils.IntentToLogin(main);
        return shown(next(main, LoginActivity.class));
    }

    /** The first frame: views attach to the window (ButterKnife's click debouncing needs that). */
    static <T extends android.app.Activity> T shown(T activity) {
        advance(20);
        return activity;
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // settle comes before the 20 ms advance, so the click's queued work runs first and any UI
        // steps it posts then get their frame.
        settle();
        advance(20);
    }

    private String code(String phone) {
        // Gson's get returns null for a phone with no sent code, so this throws rather than
        // returning an empty code.
        return backend.state().getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    @Test
    public void passwordLoginAndItsErrors() {
        LoginActivity login = openLogin();
        // With both fields empty, the phone check must fail first and toast before any password
        // check.
        click(login, R.id.btn_login);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "000000");
        click(login, R.id.btn_login);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password only toasts and leaves the user logged out; the right one for the same
        // phone then logs in as uid 1 and finishes the screen.
        assertTrue(!UserUtils.getInstance().isLogin());
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("1", UserUtils.getInstance().getUid());
        assertEquals("13800000001", UserUtils.getInstance().getTel());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = openLogin();
        type(login, R.id.et_account, "13800000002");
        click(login, R.id.tv_send_code);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After a code is sent, et_pwd takes the code: "1" is rejected, and the code the backend
        // stored logs phone 13800000002 in as uid 2.
        type(login, R.id.et_pwd, "1");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, code("13800000002"));
        click(login, R.id.btn_login);
        assertEquals("2", UserUtils.getInstance().getUid());
    }

    @Test
    public void registerNewPhone() {
        LoginActivity login = openLogin();
        // Register opens ThirdLoginRegistActivity; a new phone with its sent code and matching
        // passwords becomes uid 4, and the backend keeps the password as typed.
        click(login, R.id.tv_register);
        ThirdLoginRegistActivity reg = shown(next(login, ThirdLoginRegistActivity.class));
        type(reg, R.id.et_account, "13900000009");
        click(reg, R.id.tv_send_code);
        type(reg, R.id.et_code, code("13900000009"));
        type(reg, R.id.et_pwd, "abcdef");
        type(reg, R.id.et_again_pwd, "abcdef");
        click(reg, R.id.btn_register);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", UserUtils.getInstance().getUid());
        assertEquals("abcdef", MineState.user(backend, "4").get("userPass").getAsString());
    }

    @Test
    public void qqLoginCancelsUnlessAuthorizedThenBindsThePhone() {
        LoginActivity login = openLogin();
        click(login, R.id.iv_qq_login);
        // No authorized platform is queued yet, so the first QQ click toasts; setting
        // Platform.nextAuthorized makes the next click succeed and open the binding screen.
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        Platform.nextAuthorized = new PlatformDb("qq-openid", "QQ用户", "/q.jpg", "f");
        click(login, R.id.iv_qq_login);
        ThirdLoginRegistActivity bind = shown(next(login, ThirdLoginRegistActivity.class));
        type(bind, R.id.et_account, "13800000001");
        click(bind, R.id.tv_send_code);
        type(bind, R.id.et_code, code("13800000001"));
        type(bind, R.id.et_pwd, "123456");
        type(bind, R.id.et_again_pwd, "123456");
        click(bind, R.id.btn_register);
        // Binding existing phone 13800000001 logs in as that user, uid 1, and writes the QQ openid
        // into its userQq field.
        assertEquals("1", UserUtils.getInstance().getUid());
        assertEquals("qq-openid", MineState.user(backend, "1").get("userQq").getAsString());
    }
}
