/*
 * Runs the recorder and publish screens end to end. recordAndOpenPublish() records under match 1,
 * group 11 and hands over to VideoPublishActivity. The tests then either publish with a title and
 * read the new entry from the backend's "participants", or publish without one and check that
 * nothing was uploaded. until() wraps waitFor in 16 ms steps, so each wait also lays views out.
 * The last check fetches the match's video list through HttpUtils to see that the new entry comes
 * first.
 */
package com.quaratra.demeanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaratra.demeanor.ui.activity.VideoPublishActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.tencent.tiktok.record.RecordVideoActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RecordPublishTest extends AppTest {

    /** Runs the looper and draws frames (a pending layout holds back the answers) until the condition holds. */
    static void until(java.util.function.BooleanSupplier condition) {
        // Each poll first advances 16 ms, about one frame, so a pending layout is flushed before
        // the condition is read.
        waitFor(() -> {
            advance(16);
            return condition.getAsBoolean();
        });
    }

    /** The recorder as the match detail starts it for match 1, group 11; records 2 s and opens the publish screen. */
    private VideoPublishActivity recordAndOpenPublish() {
        // uid 1 is the publisher that the entry's userId is checked against.
        UserUtils.getInstance().saveUid("1");
        // The match and group extras travel from the recorder to the publish step, as the entry's
        // matchId and groupingId show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordVideoActivity.class)
                .putExtra("VIDEO_MATCHID", "1").putExtra("VIDEO_GROUPINGID", "11");
        RecordVideoActivity recorder = Robolectric.buildActivity(RecordVideoActivity.class, intent).setup().get();
        // The first click starts recording and the second stops it; 2000 ms of looper time between
        // them sets the file's size.
        recorder.findViewById(R.id.record_btn).performClick();
        advance(2000);
        recorder.findViewById(R.id.record_btn).performClick();
        VideoPublishActivity publish = next(recorder, VideoPublishActivity.class);
        // The recorder finishes itself once it starts the publish screen.
        assertTrue(recorder.isFinishing());
        File video = new File(publish.getIntent().getStringExtra("video_path"));
        assertTrue("recorded about 2 s", video.length() >= 1900 && video.length() <= 2100);
        return publish;
    }

    @Test
    public void recordedVideoIsUploadedAndReleasedIntoTheMatch() {
        VideoPublishActivity publish = recordAndOpenPublish();
        ((EditText) publish.findViewById(R.id.et_input_message)).setText("我的天鹅湖");
        // exit_app is the publish button on this screen.
        publish.findViewById(R.id.exit_app).performClick();
        // Waits for the screen to finish instead of a fixed delay, since publishing involves an
        // upload followed by a release request.
        until(publish::isFinishing);
        JsonArray entries = backend.state().getAsJsonArray("participants");
        // The new entry is the last one in the participants array.
        JsonObject entry = entries.get(entries.size() - 1).getAsJsonObject();
        assertEquals("我的天鹅湖", entry.get("participantTitle").getAsString());
        assertEquals("1", entry.get("userId").getAsString());
        assertEquals("1", entry.get("matchId").getAsString());
        assertEquals("11", entry.get("groupingId").getAsString());
        // matchItem must be an uploaded .mp4 path under a numeric folder.
        assertTrue(entry.get("matchItem").getAsString().matches("http://www.video-app.example/upload/\\d+/.*\\.mp4"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Intent main = org.robolectric.Shadows.shadowOf(publish).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("4", main.getStringExtra("page"));
        assertTrue(publish.isFinishing());

        // the match detail's list (match 1, group 11) now holds it, newest first
        List<String> titles = new ArrayList<>();
        // Asks for match 1, group 11 as the match detail does; the callback fills titles, and
        // until() waits for it to run.
        HttpUtils.doVideoListData("1", null, null, "1", "11", new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code, String msg, String json) {
                BaseListEntity<VideoListBean> list = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                }.getType());
                for (VideoListBean bean : list.getData()) titles.add(bean.participantTitle);
            }
        });
        until(() -> !titles.isEmpty());
        // The new entry comes before the entry already in that group.
        assertEquals(Arrays.asList("我的天鹅湖", "舞蹈天鹅湖"), titles);
    }

    @Test
    public void emptyTitleIsRefused() {
        VideoPublishActivity publish = recordAndOpenPublish();
        publish.findViewById(R.id.exit_app).performClick();
        advance(100);  // lets ButterKnife's click debounce reset
        assertEquals("请输入作品名称", ShadowToast.getTextOfLatestToast());
        // The title is refused before any upload request is made.
        assertFalse(backend.requests().contains("/app/genericClass/uploadVideo"));
        assertFalse(publish.isFinishing());
    }
}
