/*
 * Shows and edits the signed-in user's profile: avatar, introduction, nickname, gender and a
 * masked phone number. Each time the screen resumes it fetches the profile with an encrypted
 * request and fills the views through setUserData. Taps lead to one of three paths: a gender
 * popup, a text dialog for the nickname or the introduction, or an image picker once camera and
 * storage permissions are held. A picked image is compressed, shown at once, uploaded, and its
 * returned path is then saved to the profile by a second request, after which the profile is
 * fetched again. Profile requests share one shape: a fresh AES key encrypts the formatted
 * parameters and is sent alongside, encrypted with an RSA public key. Uploads and edits share one
 * loading dialog, which dismissDialog2 clears.
 */
package com.quaratra.demeanor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.utils.luban.Luban;
import com.quaratra.demeanor.utils.luban.OnCompressListener;
import com.quaratra.demeanor.view.NormalManagerPopu;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MyInfoActivity extends BaseActivity {
    /**
     * Holds whether the last permission result granted everything; onRequestPermissionsResult sets
     * it and then reads it straight away to decide whether to open the picker.
     */
    private boolean isNeedCheck = true;
    /**
     * Only permission results with this request code are handled in onRequestPermissionsResult;
     * results with any other code are ignored.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    //需要动态申请的权限
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    //用户头像
    @BindView(R.id.setting_img)
    RoundedImageView settingImg;
    //图片箭头
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    //用户昵称
    @BindView(R.id.tv_my_ifo_my_name)
    TextView tvUserNick;
    //个人简介
    @BindView(R.id.tv_my_ifo_shou_phone)
    TextView tvIntroduce;
    //昵称
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    //性别
    @BindView(R.id.tv_myinfo_sex)
    TextView tvMyinfoSex;
    //出生日期
    @BindView(R.id.tv_myinfo_born)
    TextView tvMyinfoBorn;
    //手机号码
    @BindView(R.id.tv_myifo_tel)
    TextView tvMyifoTel;

    /**
     * Last gender picked in the popup: 1 for the first option, 2 for the second, and 0 until a
     * pick is made.
     */
    private int sex = 0;
    /**
     * Works as a flag rather than an image path. The avatar tap sets it to "true", and the
     * nickname and introduction taps reset it to null. doAsyncEditMyInfo adds the uploaded image
     * path only while it is non-null.
     */
    private String userHeadimg = null;

    /**
     * Gender labels for the popup. doAsyncEditMyInfos also reads them to show the saved gender,
     * which works because a nonzero sex only comes from this popup after the list is filled.
     */
    List<String> popuItemBeans = new ArrayList<>();

    /**
     * Progress dialog shared by the upload and both edit requests. It is created lazily in
     * inProgress and nulled again by dismissDialog2, so at most one instance is referenced at a
     * time.
     */
    CustomProgressDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        // The title text reads "Personal information", shown in black over a white bar.
        setTitleText("个人资料");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    private static final String TAG = "MyInfoActivity";

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the profile on every return to this
        // screen, including coming back from the image picker.
        doAsyncGetMyInfo();
    }

    /**
     * Created on first use in showDialog and then reused for both the nickname and the
     * introduction edits.
     */
    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected void initData() {
    }


    /**
     * 个人信息
     */
    private void doAsyncGetMyInfo() {
        // The request carries only the user id. The params map is formatted, encrypted with a
        // one-off AES key, and posted as "data", while the AES key is RSA-encrypted and posted as
        // "key". Tagging the request with the activity groups it under this screen in OkHttpUtils.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/user/getUser")
                    .tag(MyInfoActivity.this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Failures are otherwise left to the shared callback base; no toast is
                            // shown here.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body as a string and parses it into
                            // BaseEntity<MineData>. The anonymous TypeToken subclass keeps the
                            // generic argument, so Gson can build the nested MineData.
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            BaseEntity<MineData> result = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return result;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // Only code "200" with a non-null response updates the screen; any
                            // other result leaves the views as they are.
                            if (response != null && "200".equals(response.getCode())) {
                                MineData user = response.getData();
                                setUserData(user);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With null data it shows the default avatar and stops, so every text view keeps its previous
     * content. Otherwise the avatar loads from the server path through URLBuilder.getUrl, falling
     * back to the default image on error.
     */
    public void setUserData(MineData mineData) {
        if (mineData != null) {
            Glide.with(MyApplication.getContext()).load(URLBuilder.getUrl(mineData.userHeadimg)).error(R.mipmap.default_avatar).centerCrop().into(settingImg);
        } else {
            Glide.with(MyApplication.getContext()).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(settingImg);
            return;
        }
        if (mineData.userIntro != null && !mineData.userIntro.equals("")) {
            tvIntroduce.setText(mineData.userIntro);
        } else {
            // Placeholder prompt that invites the user to tap and add an introduction.
            tvIntroduce.setText("填写个人简介更容易获得关注，点击添加...");
        }
        if (mineData.userNickname != null && !mineData.userNickname.equals("")) {
            tvNickName.setText(mineData.userNickname);
        } else {
            // Without a nickname, the phone number stands in as the name. This reads userPhone
            // directly, so the method expects the phone number to be present whenever data is
            // returned.
            if (mineData.userPhone.length() > 8) {
                //手机号中间四位替换为*
                String phoneNumber = mineData.userPhone.substring(4, 8);
                // Masks characters 4 to 7. For example, "13812345678" gives substring(4, 8) =
                // "2345", and replacing it yields "1381****678". Numbers of 8 or fewer characters
                // are shown unmasked.
                tvNickName.setText(mineData.userPhone.replace(phoneNumber, "****"));
            } else {
                tvNickName.setText(mineData.getUser_phone());
            }
        }
        // The same masking is applied to the phone row, so the nickname fallback and the phone row
        // show the same masked form.
        if (mineData.userPhone.length() > 8) {
            //手机号中间四位替换为*
            String phoneNumber = mineData.userPhone.substring(4, 8);
            tvMyifoTel.setText(mineData.userPhone.replace(phoneNumber, "****"));
        } else {
            tvMyifoTel.setText(mineData.userPhone);
        }
        if (mineData.userSex != null && !mineData.userSex.equals("")) {
            // The server value "1" shows the first gender label; any other non-empty value shows
            // the second; an empty or missing value shows a "choose gender" prompt.
            if (mineData.userSex.equals("1")) {
                tvMyinfoSex.setText("男");
            } else {
                tvMyinfoSex.setText("女");
            }
        } else {
            tvMyinfoSex.setText("选择性别");
        }

    }



    @OnClick({R.id.rl_user_info, R.id.mine_setting_change_phone, R.id.mine_setting_help, R.id.mine_setting_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                // An AuthorUtils bound to this activity is constructed before the static
                // permission check runs over needPermissions.
                new AuthorUtils(this);
                if (AuthorUtils.checkPermissions(needPermissions)) {
                    // Marks this as the avatar path so the later profile edit includes the
                    // uploaded image.
                    userHeadimg = "true";
                    doUpdateAvatar();
                } else {
                    // Asks the user to enable the permissions; no picker opens in this case.
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
            case R.id.mine_setting_change_phone:
                popuItemBeans = new ArrayList<>();
                popuItemBeans.add("男");
                popuItemBeans.add("女");
                new NormalManagerPopu<String>(this, popuItemBeans, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object item, int position) {
                        // Maps popup position to the server code: position 0 gives 1 and position
                        // 1 gives 2. The result is sent at once, with null nickname and
                        // introduction so that only the gender changes.
                        sex = position + 1;
                        Log.i(TAG, "onItemClicked: " + position);
                        doAsyncEditMyInfos(sex, null, null);
                    }
                }).setTitleText("请选择性别").show();
                break;
            case R.id.mine_setting_help:
                userHeadimg = null;
                // Type 1 edits the nickname; any other type, here 2, edits the introduction.
                showDialog("修改昵称", "修改您的昵称", 1);
                break;
            case R.id.mine_setting_introduce:
                userHeadimg = null;
                showDialog("个性签名", "添加您的个性签名", 2);
                break;
        }
    }

    /**
     * Reuses the single dialog and relabels it on every call. The submit listener is replaced each
     * time, so it always uses the type from the most recent call.
     */
    private void showDialog(String title1, String content1, int type) {

        if (withdrawDocDialog == null) {
            //出现下弹框
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {

            withdrawDocDialog.show();
        }
        withdrawDocDialog.getForce().setText("提交");
        withdrawDocDialog.getTitle().setText(title1);
        withdrawDocDialog.getNickName().setVisibility(View.VISIBLE);
        withdrawDocDialog.getNickName().setHint(content1);

        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, after trimming, shows a toast asking for a nickname for both types
                // and keeps the dialog open without sending anything.
                if (withdrawDocDialog.getNickName().getText().toString().trim() ==null || withdrawDocDialog.getNickName().getText().toString().trim().equals("")){
                    ToastUtils.showToast(MyInfoActivity.this, "请输入您的昵称");
                    return;
                }
                if (type == 1) {
                    // Passing 0 for sex keeps the gender out of the request, because
                    // doAsyncEditMyInfos only adds userSex when sex is greater than 0.
                    doAsyncEditMyInfos(0, withdrawDocDialog.getNickName().getText().toString().trim(), null);
                } else {
                    doAsyncEditMyInfos(0, null, withdrawDocDialog.getNickName().getText().toString().trim());
                }
                // The dialog closes as soon as the request is started, before any server reply.
                withdrawDocDialog.dismiss();
            }
        });
    }

    /**
     * 修改个人头像
     */
    private void doUpdateAvatar() {
        // Limits the picker to one image, allows a camera shot, and uses Glide for thumbnails.
        // Request code 100 must match the check in onActivityResult.
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }


    //权限判断和申请
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled. If every permission is granted, the picker opens; if any
        // is denied, nothing else happens.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doUpdateAvatar();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 100 from doUpdateAvatar are handled, and only when the
        // user confirmed a pick.
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.i("我在resultOk中");
                LogUtils.i(data.getExtras().toString());
                // Only the first picked Uri is used, which matches the picker's limit of one
                // image. The Uri is turned into a file path by PicUtils before compression.
                List<Uri> pathList = PicturePickerUtils.obtainResult(data);
                LogUtils.i(pathList.get(0).getPath());
                LogUtils.i(pathList.get(0) + "");
                if (requestCode == 100) {
                    String path = PicUtils.getPicPath(MyInfoActivity.this, pathList.get(0));
                    LogUtils.i(path);

                    showImg(path);

                }

            }
        }
    }

    /**
     * Compresses the chosen file with Luban and works through callbacks. On success the compressed
     * file is shown locally first, and the upload starts only if a user id is stored.
     */
    private void showImg(String path) {
        Luban.get(MyInfoActivity.this)
                .load(new File(path))                     //传入要压缩的图片
                .putGear(3)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());
                        // Shows the compressed file at once, so the new avatar appears before the
                        // upload and the profile refresh finish.
                        Glide.with(getApplicationContext())
                                .load(file)
                                .fitCenter()
                                .into(settingImg);
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            doPostImage(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        LogUtils.i("我鲁班onError了" + e);
                        // A compression failure tells the user the image is damaged and asks them
                        // to pick again; nothing is uploaded.
                        ToastUtils.showToast(MyInfoActivity.this, "图片已损坏,请重新选取");
                    }
                }).launch();


    }


    /**
     * 上传图片
     */
    private void doPostImage(File file) {
        LogUtils.i("file的值" + file);
        // Sends a multipart upload with no encryption, unlike the profile requests. The file goes
        // in part "headimgFile" and is named after the stored phone number plus ".jpg".
        OkHttpUtils.post()
                .url("https://www.demo-server.example/app/genericClass/uploadImg")
                .tag(this)
                .addFile("headimgFile", mUtils.getTel() + ".jpg", file)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                    @Override
                    public void inProgress(float progress) {
                        super.inProgress(progress);
                        // Shows the shared loading dialog while the upload reports progress. It is
                        // created only once per request cycle, and show is skipped while the
                        // activity is finishing.
                        if (null == loadingDialog) {
                            loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                            if (!MyInfoActivity.this.isFinishing()) {
                                loadingDialog.show();
                            }
                        } else if (!MyInfoActivity.this.isFinishing()) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("json的值" + json);
                        // This uses Guava's TypeToken instead of Gson's. getType still returns a
                        // java.lang.reflect.Type that Gson accepts.
                        BaseEntity<MineData> result = new Gson().fromJson(json, new com.google.common.reflect.TypeToken<BaseEntity<MineData>>() {
                        }.getType());
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络请求失败" + e);
                        // The loading dialog is cleared on every failure. A toast appears only
                        // when the call was not cancelled.
                        dismissDialog2();
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(MyInfoActivity.this, "网络故障,请稍后再试");
                        }
                    }


                    @Override
                    public void onResponse(BaseEntity<MineData> response) {
                        if (response != null) {
                            LogUtils.i("我onResponse了");
                            if (response.getCode().equals("200")) {
                                LogUtils.i("请求成功" + response.getCode()
                                        +
                                        " getImgs : " +
                                        response.getData().getImgs()
                                );
                                // The server returns the stored image path in data.imgs. That path
                                // is handed to the profile edit, which saves it as the new avatar.
                                doAsyncEditMyInfo(response.getData().getImgs());

                            } else {
                                LogUtils.i("请求失败" + response.getCode());
                                ToastUtils.showToast(MyInfoActivity.this, response.getMsg());

                            }
                        }
                        // Runs on every reply, so the dialog closes even when the response is
                        // null. The follow-up edit request can create a fresh dialog through its
                        // own inProgress.
                        dismissDialog2();
                    }
                });
    }

    /**
     * 个人信息
     */
    private void doAsyncEditMyInfo(String headimg) {
        // Sends the user id, plus userHeadimg only when the userHeadimg flag is set. If the avatar
        // flow was left for a nickname or introduction edit in between, the flag is null and the
        // request carries the user id alone.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        if (userHeadimg != null) {
            params.put("userHeadimg", headimg);
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/user/editUsers")
                    .tag(MyInfoActivity.this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog2();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // Progress handling matches the upload, so the same shared dialog
                            // reference is reused or recreated.
                            if (null == loadingDialog) {
                                loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                                if (!MyInfoActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }
                            } else if (!MyInfoActivity.this.isFinishing()) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            NormalEntity result = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<NormalEntity>() {
                            }.getType());
                            return result;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // The toasts report that the avatar upload succeeded or failed. On
                            // success the whole profile is fetched again, so the avatar is redrawn
                            // from the saved server path rather than the local file.
                            if (response != null && "200".equals(response.getCode())) {
                                ToastUtils.showToast(MyInfoActivity.this, "头像上传成功");
                                doAsyncGetMyInfo();
                                dismissDialog2();
                            } else {
                                ToastUtils.showToast(MyInfoActivity.this, "头像上传失败");
                                dismissDialog2();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 个人信息
     */
    private void doAsyncEditMyInfos(int sex, String nickName, String userIntro) {
        // Builds a partial update: the user id is always sent, and nickname, introduction and
        // gender are added only when given (non-null strings, sex greater than 0). Each caller
        // sets exactly one field, so only that field is sent.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        if (nickName != null) {
            params.put("userNickname", nickName);
        }
        if (userIntro != null) {
            params.put("userIntro", userIntro);
        }
        if (sex > 0) {
            params.put("userSex", String.valueOf(sex));
        }
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/user/editUsers")
                    .tag(MyInfoActivity.this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog2();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (null == loadingDialog) {
                                loadingDialog = new CustomProgressDialog(MyInfoActivity.this);
                                if (!MyInfoActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }
                            } else if (!MyInfoActivity.this.isFinishing()) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            NormalEntity result = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<NormalEntity>() {
                            }.getType());
                            return result;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // On success only the views for the fields that were sent are updated;
                            // the profile is not fetched again. The server message is shown as a
                            // toast.
                            if (response != null && "200".equals(response.getCode())) {
                                if (nickName != null) {
                                    tvNickName.setText(nickName);
                                }
                                if (userIntro != null) {
                                    tvIntroduce.setText(userIntro);
                                }
                                // Sex 1 and 2 map back to the popup labels at index 0 and 1. Sex
                                // 0, from the text dialogs, leaves the gender row unchanged.
                                if (sex == 1) {
                                    tvMyinfoSex.setText(popuItemBeans.get(0));
                                } else if (sex == 2) {
                                    tvMyinfoSex.setText(popuItemBeans.get(1));
                                }
                                ToastUtils.showToast(MyInfoActivity.this, response.getMsg());
                                dismissDialog2();
                            } else {
                                // On a non-200 reply the server message is shown if one exists,
                                // and the dialog is dismissed in either case.
                                if (response != null) {
                                    ToastUtils.showToast(MyInfoActivity.this, response.getMsg());
                                }
                                dismissDialog2();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dismissing and then nulling the shared dialog lets the next request's inProgress create a
     * new one, and makes repeated calls do nothing.
     */
    private void dismissDialog2() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
