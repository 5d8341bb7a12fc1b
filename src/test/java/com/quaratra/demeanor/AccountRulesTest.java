/*
 * Robolectric tests of account rules, driven through the real screens. They cover the login
 * screen's phone checks, a registration that fails on an existing phone and then on a spent code,
 * and a phone change after which only the new phone logs in. Codes are read from the backend's
 * state, and UserUtils shows whether a session exists.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.LoginTest.click;
import static com.quaratra.demeanor.LoginTest.shown;
import static com.quaratra.demeanor.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.MinePersonalTelActivity;
import com.quaratra.demeanor.ui.activity.SettingActivity;
import com.quaratra.demeanor.ui.activity.ThirdLoginRegistActivity;
import com.quaratra.demeanor.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Codes are used once, a phone registers once, a changed phone is the one to log in with. */
public class AccountRulesTest extends AppTest {

    /**
     * Latest code the backend stored for the phone in its smsCodes map. Call it only after a code
     * was sent to that phone, since get returns null otherwise.
     */
    private String code(String phone) {
        return backend.state().getAsJsonObject("smsCodes").get(phone).getAsString();
    }

    @Test
    public void aPhoneRegistersOnceAndACodeIsUsedOnce() {
        LoginActivity login = LoginTest.openLogin();
        // An empty account is checked first; next, five digits fail the number-format check.
        click(login, R.id.tv_send_code);
        assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "12345");
        click(login, R.id.tv_send_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_register);
        ThirdLoginRegistActivity reg = shown(next(login, ThirdLoginRegistActivity.class));
        type(reg, R.id.et_account, "13800000001");
        click(reg, R.id.tv_send_code);
        String code = code("13800000001");
        type(reg, R.id.et_code, code);
        type(reg, R.id.et_pwd, "abcdef");
        // The confirmation differs in its last letter, which the screen rejects.
        type(reg, R.id.et_again_pwd, "abcdeg");
        click(reg, R.id.btn_register);
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_again_pwd, "abcdef");
        // With matching passwords and a valid code, the backend refuses because the phone is
        // already registered.
        click(reg, R.id.btn_register);
        assertEquals("该手机号已注册):201", ShadowToast.getTextOfLatestToast());
        // The same form again now fails on the code, so the first attempt spent it even though
        // registration failed.
        click(reg, R.id.btn_register);
        assertEquals("验证码错误):201", ShadowToast.getTextOfLatestToast());
        // Neither attempt leaves a session.
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void changedPhoneIsTheOneToLogInWith() {
        // Saving uid 1 signs in as that user before the settings screen is built.
        UserUtils.getInstance().saveUid("1");
        SettingActivity settings = shown(Robolectric.buildActivity(SettingActivity.class).setup().get());
        click(settings, R.id.setting_tel);
        MinePersonalTelActivity tel = shown(next(settings, MinePersonalTelActivity.class));
        type(tel, R.id.mine_personal_tel_ettel, "13800000002");
        click(tel, R.id.mine_personal_tel_verify);
        type(tel, R.id.mine_personal_tel_etverify, code("13800000002"));
        // This phone already belongs to another account, so the change is refused.
        click(tel, R.id.mine_personal_tel_btn);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // A fresh number with its own code is accepted: the screen finishes and UserUtils holds
        // the new phone.
        type(tel, R.id.mine_personal_tel_ettel, "13911112222");
        click(tel, R.id.mine_personal_tel_verify);
        type(tel, R.id.mine_personal_tel_etverify, code("13911112222"));
        click(tel, R.id.mine_personal_tel_btn);
        assertTrue(tel.isFinishing());
        assertEquals("13911112222", UserUtils.getInstance().getTel());

        UserUtils.getInstance().saveUid("");
        LoginActivity login = LoginTest.openLogin();
        // The old phone no longer belongs to any account.
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // Only the account changes and the password typed above stays in its field. The new phone
        // logging in as uid 1 shows the password carried over.
        type(login, R.id.et_account, "13911112222");
        click(login, R.id.btn_login);
        assertEquals("1", UserUtils.getInstance().getUid());
    }
}
