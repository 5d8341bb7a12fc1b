/*
 * Screen that previews a chosen video on a loop and publishes it as an entry with a typed title
 * and a hidden or public setting. A tap on the next button shows a loading dialog and uploads the
 * file; if the server answers with code 200, the returned videos value is sent with the title,
 * showType, matchId and groupingId to a second release request whose form is encrypted. Success of
 * that second request posts NeedRefreshEvent and returns to MainActivity. The player is shared by
 * the lifecycle methods, which use mPlayStarted and mPaused to decide whether to pause, resume or
 * replay, and release clears it.
 */
package com.quaratra.demeanor.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.Constant;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.event.NeedRefreshEvent;
import com.quaratra.demeanor.utils.DialogUtil;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.utils.WordUtil;
import com.quaratra.demeanor.widget.controller.dialog.NormalProgressDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;


/**
 * 视频预览界面.
 */
public class VideoPublishActivity extends BaseActivity implements ITXLivePlayListener {

    /**
     * Title input; publishing is refused while it is empty.
     */
    EditText etContent;
    TextView tvHide;
    TextView tvOvert;
    TXCloudVideoView mTXCloudVideoView;
    private String TAG = "VideoPublishActivity";

    private TXLivePlayer mPlayer;

    /**
     * Set in onPause and cleared in onResume, so resume is only called on a return from a real
     * pause, not on the first resume after creation.
     */
    private boolean mPaused;
    /**
     * True only when startPlay returned 0; every later player call checks it, so a failed start
     * never gets pause, resume or seek.
     */
    private boolean mPlayStarted;

    private boolean mFromRecord;

    private long mVideoDuration;
    private String mOriginVideoPath;

    private Dialog mLoading;
    private String matchId;
    private String groupingId;
    /**
     * Visibility sent as showType: "0" is public, "1" is hidden, per the tv_2 and tv_1 cases; it
     * starts as public.
     */
    private String showType = "0";

    /**
     * The extra keys written here must match the ones read in initView; matchId and groupingId may
     * be null, and then they are left out of the release form.
     */
    public static void forward(Context context, long duration, String path, boolean fromRecord, String matchId, String groupingId) {
        Intent intent = new Intent(context, VideoPublishActivity.class);
        intent.putExtra("videoDuration", duration);
        intent.putExtra(Constant.VIDEO_PATH, path);
        intent.putExtra("videoFromRecord", fromRecord);
        intent.putExtra("VIDEO_MATCHID", matchId);
        intent.putExtra("VIDEO_GROUPINGID", groupingId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_publish;
    }

    @Override
    protected void initView() {
        setBlackVisibility();
        setTitleText("发布作品");
        setTitleColor(getResources().getColor(R.color.black));
        setTablayoutColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        mVideoDuration = intent.getLongExtra("videoDuration", 0);
        mOriginVideoPath = intent.getStringExtra(Constant.VIDEO_PATH);
        matchId = intent.getStringExtra("VIDEO_MATCHID");
        groupingId = intent.getStringExtra("VIDEO_GROUPINGID");
        Log.i(TAG, "initView: " + mOriginVideoPath + " matchId : " + matchId + " groupingId : " + groupingId);
        // When a grouping is given the hide option is removed, so showType can only stay at its
        // default "0" through tvHide.
        if (groupingId != null) {
            tvHide.setVisibility(View.GONE);
        } else {
            tvHide.setVisibility(View.VISIBLE);
        }
        mFromRecord = intent.getBooleanExtra("videoFromRecord", false);
        if (TextUtils.isEmpty(mOriginVideoPath)) {
            return;
        }
    }

    @Override
    protected void initData() {
        // Relies on mOriginVideoPath having been read by initView before this runs.
        mPlayer = new TXLivePlayer(this);
        mPlayer.setConfig(new TXLivePlayConfig());

        mPlayer.setPlayerView(mTXCloudVideoView);
        mPlayer.enableHardwareDecode(false);
        mPlayer.setRenderRotation(0);
        mPlayer.setRenderMode(0);

        mPlayer.setPlayListener(this);
        // mPlayStarted stays false on any non-zero result, which turns off the replay, pause and
        // resume paths.
        int result = mPlayer.startPlay(mOriginVideoPath, 6);
        if (result == 0)
            mPlayStarted = true;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1://隐藏
                tvHide.setTextColor(getResources().getColor(R.color.FF552E));
                tvOvert.setTextColor(getResources().getColor(R.color.C1E_1E_1E));
                showType = "1";
                break;
            case R.id.tv_2://公开
                tvHide.setTextColor(getResources().getColor(R.color.C1E_1E_1E));
                tvOvert.setTextColor(getResources().getColor(R.color.FF552E));
                showType = "0";
                break;
            case R.id.exit_app://下一步
                // TextUtils.isEmpty covers null and zero length; neither check trims, so a title
                // made only of spaces is accepted.
                if (!TextUtils.isEmpty(etContent.getText()) && !etContent.getText().toString().equals("")) {
                    // The dialog stays open through both requests and is dismissed on each failure
                    // path.
                    mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
                    mLoading.show();
                    doPostImage(new File(mOriginVideoPath));
                } else {
                    ToastUtils.showToast(this, "请输入作品名称");
                }
                break;
        }
    }

    /**
     * First of the two publishing steps: uploads the video file as multipart, then chains into
     * doAsyncEditMyInfo on success.
     */
    private void doPostImage(File file) {
        Log.e(TAG, "file的值" + file);
        OkHttpUtils
                .post()
                .url("https://www.video-app.example/app/genericClass/uploadVideo")
                .tag(this)
                .addFile("videoImgFile", mUtils.getTel() + ".mp4", file)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.e(TAG, "网络请求失败" + e);
                        NormalProgressDialog.stopLoading();
                        if (mLoading != null) {
                            mLoading.dismiss();
                        }
                        // A cancelled call ends quietly; any other failure shows the network
                        // toast.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(VideoPublishActivity.this, "网络故障,请稍后再试");
                        }
                    }

                    @Override
                    public void inProgress(float progress) {
                        super.inProgress(progress);
                        Log.i(TAG, "inProgress: " + progress);
                    }

                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                        // Reads and trims the whole body here, before onResponse, and maps it to
                        // BaseEntity of MineData with Gson.
                        String string = response.body().string().trim();
                        Log.e(TAG, "json的值" + string);
                        return new Gson().fromJson(string, new TypeToken<BaseEntity<MineData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(final BaseEntity<MineData> mineData) {
                        if (mineData != null) {
                            LogUtils.i("我onResponse了");
                            // The code is compared as a string; on "200" the dialog is kept open
                            // because the release request still follows.
                            if (mineData.getCode().equals("200")) {
                                Log.e(TAG, "上传视频 成功==== " + mineData.getCode() + " videos : " + mineData.getData().videos);
                                // The returned videos value becomes matchItem in the release form,
                                // tying the entry to the uploaded file.
                                doAsyncEditMyInfo(etContent.getText().toString(), matchId, mineData.getData().videos);
                            } else {
                                Log.e(TAG, "请求失败" + mineData.getCode());
                                if (mLoading != null) {
                                    mLoading.dismiss();
                                }
                                ToastUtils.showToast(VideoPublishActivity.this, mineData.getMsg());
                            }
                        }
                        // Runs for every parsed response, success or not, after the branch above.
                        NormalProgressDialog.stopLoading();
                    }
                });

    }

    /**
     * 提交作品信息
     */
    private void doAsyncEditMyInfo(String video_describe, String matchId, String matchItem) {
        // Second step: builds the form for the release request; userId comes from mUtils and
        // optional keys are only added when non-null.
        Map map = new HashMap();
        map.put("userId", mUtils.getUid());
        map.put("matchItem", matchItem);
        map.put("participantTitle", video_describe);
        map.put("showType", showType);
        if (matchId != null) {
            map.put("matchId", matchId);
        }
        if (groupingId != null) {
            map.put("groupingId", groupingId);
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));

        try {
            // The form string is passed through AESUtils.encryptData with this key, and the key
            // through RSAUtils.encryptByPublicKey, and the two are sent as the data and key
            // parameters.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.video-app.example/app/user/release")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mLoading != null) {
                                mLoading.dismiss();
                            }
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VideoPublishActivity.this, "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(final NormalEntity response) {
                            if (response != null) {
                                // Using the literal as receiver means a null code falls into the
                                // failure branch.
                                if ("200".equals(response.getCode())) {
                                    ToastUtils.showToast(VideoPublishActivity.this, response.getMsg());
                                    // Other screens listening for NeedRefreshEvent can reload
                                    // before the user sees them.
                                    EventBus.getDefault().post(new NeedRefreshEvent());
                                    Intent intent = new Intent(VideoPublishActivity.this, MainActivity.class);
                                    // CLEAR_TOP with page "4" brings an existing MainActivity
                                    // forward and drops the screens above it, then this screen
                                    // finishes.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("page", "4");
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (mLoading != null) {
                                        mLoading.dismiss();
                                    }
                                    ToastUtils.showToast(VideoPublishActivity.this, response.getMsg());
                                }
                            }


                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // End of playback restarts it, so the preview loops; a resolution change passes width and
        // height from EVT_PARAM1 and EVT_PARAM2, defaulting to 0, which onVideoSizeChanged
        // ignores.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            onReplay();
        } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            onVideoSizeChanged(param.getInt(TXLiveConstants.EVT_PARAM1, 0),
                    param.getInt(TXLiveConstants.EVT_PARAM2, 0));
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }


    /**
     * Only videos wider than 9:16 are resized; others keep the view's own layout. Example:
     * 1920x1080 gives ratio 1.78, above 0.5625, and with a 1080-pixel-wide view the height becomes
     * 1080 / 1920 * 1080 = 607, centred; a 720x1280 video gives exactly 0.5625 and is left
     * unchanged.
     */
    public void onVideoSizeChanged(float videoWidth, float videoHeight) {
        Log.i(TAG, "setVideoSize====  videoWidth： " + videoWidth
                + " videoHeight : " + videoHeight);
        if (mTXCloudVideoView != null && videoWidth > 0 && videoHeight > 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mTXCloudVideoView.getLayoutParams();
            float screenRatio = videoWidth / videoHeight;
            if (screenRatio > 0.5625f) {//比 9:16 更宽
                // Scales height by the view's current width so the frame keeps its aspect ratio;
                // the cast truncates any fraction.
                int height = (int) (mTXCloudVideoView.getWidth() / videoWidth * videoHeight);
                lp.height = height;
                lp.gravity = Gravity.CENTER;
                mTXCloudVideoView.requestLayout();
            }
        }
    }

    private void onReplay() {
        // After release mPlayStarted is false and mPlayer is null, so a late end event does
        // nothing.
        if (mPlayStarted && mPlayer != null)  {
            mPlayer.seek(0);
            mPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        if (mPlayStarted && mPlayer != null)  {
            mPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three conditions are needed: a recorded pause, a started player, and a player not
        // yet released.
        if (mPaused && mPlayStarted && mPlayer != null) {
            mPlayer.resume();
        }
        mPaused = false;
    }

    @Override
    protected void onDestroy() {
        // The player is stopped before the superclass teardown so no play callback reaches a
        // destroyed activity.
        release();
        super.onDestroy();
        Log.e(TAG, "-------->onDestroy");
    }

    public void release() {

        // Cleared first so that every guarded player call is skipped from here on, even if another
        // callback arrives.
        mPlayStarted = false;

        if (mPlayer != null) {
            mPlayer.stopPlay(false);
            // Detaching the listener stops further onPlayEvent calls; nulling mPlayer afterwards
            // makes a second release call only reset the flag.
            mPlayer.setPlayListener(null);
        }
        mPlayer = null;
    }
}
