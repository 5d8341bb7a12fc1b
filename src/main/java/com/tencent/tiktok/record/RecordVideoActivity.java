/*
 * Records a contest video with TXUGCRecord and hands it to VideoPublishActivity. onCreate reads
 * the match id, the group id and an optional background track from the intent, starts the camera
 * preview and wires one button that toggles between start and stop. Progress callbacks keep the
 * latest duration. onRecordComplete forwards path, duration and ids on success, or toasts and
 * resets the button on failure. onDestroy detaches the listener, then stops recording and the
 * preview.
 */
package com.tencent.tiktok.record;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.ui.activity.VideoPublishActivity;
import com.quaratra.praise.common_util.ToastUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tiktok.record.bean.MusicBean;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.io.File;

/**
 * 录制参赛视频:点按钮开始录制,再点完成,录好的视频连同赛事和组别交给发布页
 */
public class RecordVideoActivity extends AppCompatActivity implements TXRecordCommon.ITXVideoRecordListener {
    private TXUGCRecord mRecord;
    private TextView mRecordBtn;
    private boolean mRecording;
    private long mDuration;
    private String matchId;
    private String groupingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        matchId = getIntent().getStringExtra("VIDEO_MATCHID");
        groupingId = getIntent().getStringExtra("VIDEO_GROUPINGID");
        MusicBean music = (MusicBean) getIntent().getSerializableExtra("MusicBean");
        mRecord = TXUGCRecord.getInstance(getApplicationContext());
        mRecord.setVideoRecordListener(this);
        mRecord.startCameraSimplePreview((TXCloudVideoView) findViewById(R.id.record_preview));
        // Background music is optional; without a MusicBean extra no track is set.
        if (music != null) {
            mRecord.setBGM(music.getLocalPath());
        }
        mRecordBtn = findViewById(R.id.record_btn);
        mRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopRecord only asks the recorder to finish. The result arrives later in
                // onRecordComplete.
                if (mRecording) {
                    mRecording = false;
                    mRecord.stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        findViewById(R.id.record_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void startRecord() {
        // App-specific Movies folder. mkdirs does nothing when the folder already exists.
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        // One timestamp names both files, so the video and its cover share a base name:
        // record_<millis>.mp4 and record_<millis>.jpg.
        String name = "record_" + System.currentTimeMillis();
        // 0 means the recorder started. On any other code the flag and the button text stay
        // unchanged.
        if (mRecord.startRecord(new File(dir, name + ".mp4").getPath(), new File(dir, name + ".jpg").getPath()) == 0) {
            mRecording = true;
            mRecordBtn.setText("完成");
        }
    }

    @Override
    public void onRecordEvent(int event, Bundle param) {
    }

    @Override
    public void onRecordProgress(long milliSecond) {
        // The last reported value is what gets passed on when the result arrives.
        mDuration = milliSecond;
    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult result) {
        if (result.retCode == TXRecordCommon.RECORD_RESULT_OK) {
            // The duration comes from the last progress callback, not from the result.
            VideoPublishActivity.forward(this, mDuration, result.videoPath, true, matchId, groupingId);
            finish();
        } else {
            ToastUtils.showToast(this, "录制失败");
            // The button returns to its start label. mRecording was already cleared when the
            // button was tapped.
            mRecordBtn.setText("开始录制");
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first, so a completion caused by the stop below isn't delivered
        // to this activity.
        mRecord.setVideoRecordListener(null);
        if (mRecording) {
            mRecording = false;
            mRecord.stopRecord();
        }
        mRecord.stopCameraPreview();
        super.onDestroy();
    }
}
