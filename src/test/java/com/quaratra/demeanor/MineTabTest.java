/*
 * Tests the 我的 tab of MainActivity: the profile header, the three pages of works, activity and
 * likes, and how the tab reflects what the screens it opens (login, my info, settings, the video
 * player, the background picker) change in the backend. Each test stores a uid or none with open,
 * which calls openTab, and after returning from another screen calls back, which pauses and
 * resumes the activity and waits in loaded for the tab's reload. Assertions read the tab's views
 * as well as the backend's state and its request log.
 */
package com.quaratra.demeanor;

import static com.quaratra.demeanor.LoginTest.click;
import static com.quaratra.demeanor.LoginTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.demeanor.ui.activity.LoginActivity;
import com.quaratra.demeanor.ui.activity.MyInfoActivity;
import com.quaratra.demeanor.ui.activity.SettingActivity;
import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab (page 4 of MainActivity): my profile, works and likes, and the screens it opens. */
public class MineTabTest extends AppTest {
    /**
     * Set by open in each test; text, page and back read them, so open must run first.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** MainActivity with the 我的 tab clicked and loaded. */
    static ActivityController<MainActivity> openTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first tab's load is settled before the bar is searched; the 我的 tab is found by its
        // label rather than by its index.
        settle();
        LinearLayout bar = controller.get().findViewById(R.id.main_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("我的".equals(((TextView) bar.getChildAt(i)).getText().toString())) bar.getChildAt(i).performClick();
        }
        loaded();
        return controller;
    }

    private static void loaded() {
        // Runs the queue and moves the clock 50 ms twice, so work that the first round lets run
        // and that queues more requests or delayed steps also finishes before assertions.
        settle();
        advance(50);
        settle();
        advance(50);
    }

    private void open(String userId) {
        // A null uid saves nothing, so the tab opens logged out.
        if (userId != null) UserUtils.getInstance().saveUid(userId);
        controller = openTab();
        main = controller.get();
    }

    /** Back on the tab from a screen it opened. */
    private void back() {
        // Pausing and resuming is how the activity sees a return from another screen, and the wait
        // afterwards lets the tab's reload finish.
        controller.pause().resume();
        loaded();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The list of the tab's page (0 作品, 1 动态, 2 喜欢), shown; row 0 is the refresh header. */
    private RecyclerView page(int position) {
        ViewPager pager = main.findViewById(R.id.autofitviewpager);
        pager.setCurrentItem(position);
        loaded();
        // Reads the list from pager child at the same index, so all three pages must be attached
        // in page order; tests subtract 2 from the item count, the header and one more non-data
        // row, to get the number of works.
        return pager.getChildAt(position).findViewById(R.id.recyclerview);
    }

    @Test
    public void showsMyProfileCountsWorksAndLikes() {
        open("3");
        assertEquals("阿杰", text(R.id.tv_mine_nickname));
        assertEquals("街舞爱好者", text(R.id.tv_mine_userIntro));
        assertEquals("0粉丝", text(R.id.tv_fan));
        assertEquals("1关注", text(R.id.tv_attention));
        // Changing the avatar path in the backend and coming back checks that the tab fetches the
        // image again: the request log must hold the new path.
        MineState.user(backend, "3").addProperty("userHeadimg", "http://www.app-host.example/upload/head/3b.png");
        back();
        assertTrue("my avatar, as the stand-in now holds it", backend.requests().contains("/upload/head/3b.png"));
        assertEquals("作品 1", ((TextView) ((LinearLayout) main.findViewById(R.id.tablayout)).getChildAt(0)).getText().toString());
        RecyclerView works = page(0);
        // User 3 has one work, 小星星, at child 1 below the header; the activity page shows the same
        // work with its author's nickname.
        assertEquals(1, works.getAdapter().getItemCount() - 2);
        assertEquals("小星星", ((TextView) works.getChildAt(1).findViewById(R.id.item_mine_video_title)).getText().toString());
        RecyclerView dynamic = page(1);
        assertEquals("小星星", ((TextView) dynamic.getChildAt(1).findViewById(R.id.tv_works_content)).getText().toString());
        assertEquals("阿杰", ((TextView) dynamic.getChildAt(1).findViewById(R.id.tv_nick_name)).getText().toString());
        RecyclerView likes = page(2);
        assertEquals(1, likes.getAdapter().getItemCount() - 2);
        assertEquals("舞蹈天鹅湖", ((TextView) likes.getChildAt(1).findViewById(R.id.item_mine_video_title)).getText().toString());
    }

    @Test
    public void loggedOutShowsSoAndOpensLogin() {
        open(null);
        assertEquals("未登录", text(R.id.tv_mine_nickname));
        assertEquals("个人中心", text(R.id.tv_top_title));
        main.findViewById(R.id.mine_to_info).performClick();
        LoginActivity login = shown(next(main, LoginActivity.class));
        LoginTest.type(login, R.id.et_account, "13800000003");
        LoginTest.type(login, R.id.et_pwd, "333333");
        click(login, R.id.btn_login);
        back();
        advance(600);  // the tab builds its pages again half a second after the login's event
        loaded();
        assertEquals("阿杰", text(R.id.tv_mine_nickname));
        // After the login the tab rebuilds its pages; a count of 3 shows they replaced the old
        // ones rather than being added on top.
        assertEquals("one page per tab", 3, ((ViewPager) main.findViewById(R.id.autofitviewpager)).getAdapter().getCount());
        assertEquals(1, page(0).getAdapter().getItemCount() - 2);
    }

    @Test
    public void nicknameEditedInMyInfoShowsOnTheTab() {
        open("1");
        // The nickname is changed through the dialog that mine_setting_help opens and confirmed
        // with getForce; after back it shows both in the header and in the top title.
        main.findViewById(R.id.mine_to_info).performClick();
        MyInfoActivity info = shown(next(main, MyInfoActivity.class));
        settle();
        click(info, R.id.mine_setting_help);
        WithdrawDocDialog dialog = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        dialog.getNickName().setText("柚子二号");
        dialog.getForce().performClick();
        settle();
        back();
        assertEquals("柚子二号", text(R.id.tv_mine_nickname));
        assertEquals("柚子二号", text(R.id.tv_top_title));
    }

    @Test
    public void logOutFromSettingsShowsLoggedOut() {
        open("1");
        assertEquals("柚子", text(R.id.tv_mine_nickname));
        main.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = shown(next(main, SettingActivity.class));
        // Logging out in settings clears the login in UserUtils, and the header then reads 未登录
        // after back.
        click(settings, R.id.setting_logout);
        assertFalse(UserUtils.getInstance().isLogin());
        back();
        assertEquals("未登录", text(R.id.tv_mine_nickname));
    }

    @Test
    public void deletingMyWorkFromItsPlayerRemovesIt() {
        open("3");
        // Child 1, the first work below the header, opens its player; the share grid's item at
        // index 4 deletes, and confirming finishes the player and removes participant 102 from the
        // backend.
        page(0).getChildAt(1).performClick();
        VideoPlayActivity play = next(main, VideoPlayActivity.class);
        settle();
        advance(50);
        play.findViewById(R.id.btn_share).performClick();
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_rv);
        WalletTest.laidOut(grid).getChildAt(4).performClick();  // 删除
        CustomNormalContentDialog confirm = (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除该视频吗?", confirm.getTvContent().getText().toString());
        confirm.getTvConfirm().performClick();
        settle();
        assertTrue(play.isFinishing());
        assertFalse(backend.state().getAsJsonArray("participants").toString().contains("\"102\""));
        back();
        RecyclerView works = page(0);
        // After back the works page has no rows, shows rl_no_data, and the first tab label's count
        // drops to 0.
        assertEquals(0, works.getAdapter().getItemCount() - 2);
        assertEquals(View.VISIBLE, ((View) works.getParent()).findViewById(R.id.rl_no_data).getVisibility());
        assertEquals("作品 0", ((TextView) ((LinearLayout) main.findViewById(R.id.tablayout)).getChildAt(0)).getText().toString());
    }

    @Test
    public void changingTheBackgroundUploadsTheCroppedPhoto() throws Exception {
        // The phone is saved because the uploaded background is named after it: the backend's
        // userBackImg must end in /13800000001.jpg.
        UserUtils.getInstance().saveTel("13800000001");
        open("1");
        main.findViewById(R.id.tv_choose_bg_img).performClick();
        // The background choice opens a popup window whose child 2 is 相册; clicking it starts an
        // ACTION_PICK for a result.
        LinearLayout items = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("相册", ((TextView) items.getChildAt(2)).getText().toString());
        items.getChildAt(2).performClick();
        // A real 40x30 PNG is written to the cache so both the pick result and the crop output
        // point at an existing file.
        File photo = new File(main.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result makes the tab start UCropActivity for a result, and the crop result,
        // carrying the same file as EXTRA_OUTPUT_URI, leads to the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(photo)));
        settle();
        String img = MineState.user(backend, "1").get("userBackImg").getAsString();
        assertTrue(img.endsWith("/13800000001.jpg"));
        waitFor(() -> {  // the tab loads the new background (Glide's own thread, then frames)
            advance(16);
            return backend.requests().contains(Uri.parse(img).getPath());
        });
    }
}
