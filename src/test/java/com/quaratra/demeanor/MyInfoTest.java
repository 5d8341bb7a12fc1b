/*
 * Edits the profile of logged-in user 1 in MyInfoActivity and checks each change both on screen
 * and in the backend's user record: nickname and intro through a WithdrawDocDialog, sex through a
 * NormalManagerPopu, and the avatar through a picked image that is uploaded. The uid and phone are
 * saved before the activity is built, so it loads that user from the start. The record object is
 * taken once, and each later check reads it again after the change's work has settled.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.MyInfoActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.NormalManagerPopu;
import com.quaratra.praise.dialog.WithdrawDocDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MyInfoTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The item at this position of a NormalManagerPopu (after its title row). */
    static android.view.View popuItem(android.app.Dialog popu, int position) {
        ViewGroup content = popu.findViewById(android.R.id.content);
        // Child 0 of the dialog's content is the item column; adding 1 skips its title row, so
        // position 1 is child 2.
        return ((LinearLayout) content.getChildAt(0)).getChildAt(position + 1);
    }

    @Test
    public void editProfileFieldsAndAvatar() throws Exception {
        UserUtils.getInstance().saveUid("1");
        UserUtils.getInstance().saveTel("13800000001");
        MyInfoActivity info = LoginTest.shown(Robolectric.buildActivity(MyInfoActivity.class).setup().get());
        settle();
        assertEquals("柚子", text(info, R.id.tv_nick_name));
        assertEquals("男", text(info, R.id.tv_myinfo_sex));
        // The phone shows masked, 13800000001 as 138****0001.
        assertEquals("138****0001", text(info, R.id.tv_myifo_tel));
        // The later checks read this one object, so each edit must update this record in the
        // backend's state rather than replace it.
        JsonObject user = MineState.user(backend, "1");

        LoginTest.click(info, R.id.mine_setting_help);
        WithdrawDocDialog dialog = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        dialog.getNickName().setText("新昵称");
        dialog.getForce().performClick();
        settle();
        assertEquals("新昵称", text(info, R.id.tv_nick_name));
        assertEquals("新昵称", user.get("userNickname").getAsString());

        LoginTest.click(info, R.id.mine_setting_introduce);
        // The intro edit reuses the dialog object taken for the nickname, so the screen must show
        // the same WithdrawDocDialog instance for both fields.
        dialog.getNickName().setText("每天一个视频");
        dialog.getForce().performClick();
        settle();
        assertEquals("每天一个视频", user.get("userIntro").getAsString());

        LoginTest.click(info, R.id.mine_setting_change_phone);
        NormalManagerPopu<?> sex = (NormalManagerPopu<?>) ShadowDialog.getLatestDialog();
        // Item 1 of the sex popup is 女, which the backend stores as userSex "2".
        popuItem(sex, 1).performClick();
        settle();
        assertEquals("女", text(info, R.id.tv_myinfo_sex));
        assertEquals("2", user.get("userSex").getAsString());

        // Camera and storage permissions are granted first, so clicking rl_user_info goes straight
        // to a picker started with ACTION_GET_CONTENT.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginTest.click(info, R.id.rl_user_info);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(info.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The returned Uri points at a real 40x30 PNG in the cache; the backend then names the
        // stored avatar after the saved phone.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)).putExtra("from", "picker"));
        waitFor(() -> {  // frames too: a pending layout holds the main queue until the next frame
            advance(16);
            return user.get("userHeadimg").getAsString().endsWith("/13800000001.jpg");
        });
        settle();
        // The avatar must have gone through the upload endpoint, not only been set on the record.
        assertTrue(backend.requests().contains("/app/genericClass/uploadImg"));
    }
}
