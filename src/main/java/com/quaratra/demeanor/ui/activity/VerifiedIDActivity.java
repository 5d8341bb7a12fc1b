/*
 * Lets a user submit a real-name identity check made of front and back ID photos plus a name and
 * ID number. On start it asks the server for the user's current state: a verified user sees the
 * stored photos and details read-only, and anyone else gets the input fields and submit button.
 * Tapping a photo slot records the side in type, opens the picker, then compresses, previews and
 * uploads the chosen image, and keeps the server's image reference in ivTrue or ivFalse. Submit
 * needs both references and both text fields, sends them encrypted, and closes the screen shortly
 * after a "200" reply.
 */
package com.quaratra.demeanor.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.ReadInfoEntity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.utils.luban.Luban;
import com.quaratra.demeanor.utils.luban.OnCompressListener;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证
 */
public class VerifiedIDActivity extends BaseActivity {
    private static final String TAG = "VerifiedIDActivity";
    @BindView(R.id.title_ll_white_iv)
    ImageView titleLlWhiteIv;
    @BindView(R.id.et_myinfo_name)
    EditText etMyinfoName;
    @BindView(R.id.et_myinfo_id_num)
    EditText etMyinfoIdNum;
    @BindView(R.id.et_myinfo_expiration_date)
    EditText etMyinfoExpirationDate;
    @BindView(R.id.mine_personal_pwd_btn)
    Button PwdBtn;
    @BindView(R.id.iv_id_true)
    ImageView ivIdTrue;
    @BindView(R.id.iv_id_false)
    ImageView ivIdFalse;
    @BindView(R.id.tv_myinfo_name)
    TextView tvName;
    @BindView(R.id.tv_myinfo_idnum)
    TextView tvIdNum;
    /**
     * Created on the first upload progress callback and cleared by dismissDialog2, so each upload
     * gets a fresh dialog.
     */
    CustomProgressDialog loadingDialog;

    /**
     * Recomputed on each permission result with request code 0; the picker opens only when it ends
     * up true.
     */
    private boolean isNeedCheck = true;
    /**
     * Starts true so the photo slots work before the state fetch returns; set to false once the
     * server reports the user as verified, and then both photo-slot clicks return early so stored
     * images cannot be replaced.
     */
    private boolean isChick = true;
    // 权限的请求码
    private static final int PERMISSON_REQUESTCODE = 0;
    // 判断权限请求
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Holds the image reference returned by the upload endpoint (getImgs), not a local path; stays
     * null until an upload for that side succeeds, and a null value blocks submit.
     */
    private String ivTrue = null;
    private String ivFalse = null;
    /**
     * Links the picker, compression and upload callbacks, which run later and read this field to
     * pick the target ImageView and reference field; any value other than 1 is treated as the back
     * side.
     */
    private int type = 0;//1正面  2反面

    @Override
    protected int getContentView() {
        return R.layout.activity_verified_info;
    }

    @Override
    protected void initView() {
        setTitleText("实名认证");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Loading the verification state is the only data step, so the initial layout stays
        // editable until this reply arrives.
        getAsyncReadInfo();
    }

    /**
     * Posts the user id as the formatted map without AES-encrypting it, unlike the submit call;
     * the key parameter is an RSA-encrypted fixed string. Only a "200" reply with data changes the
     * view, and other codes are only logged. An exception while building the request is logged,
     * and the screen stays in its editable state.
     */
    public void getAsyncReadInfo() {
        Map<String, String> hi = new HashMap<>();
        hi.put("userId", mUtils.getUid());

        LogUtils.i("传输的值hi++=" + URLBuilder.format(hi));

        try {
            OkHttpUtils
                    .post()
                    .url("https://api.server.example/app/user/getUserIdCart")//个人信息
                    .addParams("data", URLBuilder.format(hi))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ReadInfoEntity>>() {

                        @Override
                        public BaseEntity<ReadInfoEntity> parseNetworkResponse(final Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + json);

                            BaseEntity<ReadInfoEntity> body = new Gson().fromJson(json, new TypeToken<BaseEntity<ReadInfoEntity>>() {
                            }.getType());
                            return body;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onResponse(BaseEntity<ReadInfoEntity> response) {
                            // A null parsed body falls through both branches and leaves the view
                            // unchanged.
                            if (null != response && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    setReadInfo(response.getData());
                                }
                            } else if (null != response) {
                                LogUtils.i("我挂了" + response.getMsg());
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }
    }

    private void setReadInfo(ReadInfoEntity data) {
        // Only state 1 counts as verified; any other value, 0 included, switches to the editable
        // layout and re-enables the photo slots.
        if (data.getIdcart_state() == 1) {//实名认证显示
            // The photos load from the stored upper and lower references, and Glide uses the
            // application context so a late load is not tied to this activity's lifecycle.
            Glide.with(getApplicationContext())
                    .load(data.getId_card_no_upper())
                    .centerCrop()
                    .into(ivIdTrue);
            Glide.with(getApplicationContext())
                    .load(data.getId_card_no_lower())
                    .centerCrop()
                    .into(ivIdFalse);

            tvIdNum.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            etMyinfoName.setVisibility(View.GONE);
            etMyinfoIdNum.setVisibility(View.GONE);
            tvIdNum.setText(data.getId_number());
            tvName.setText(data.getUser_name());
            PwdBtn.setVisibility(View.GONE);
            // Locks the photo slots. The expiration-date field is left as it is in both branches.
            isChick = false;

        } else {//未实名认证显示
            PwdBtn.setVisibility(View.VISIBLE);
            tvIdNum.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            etMyinfoName.setVisibility(View.VISIBLE);
            etMyinfoIdNum.setVisibility(View.VISIBLE);
            isChick = true;
        }

    }

    @OnClick({R.id.mine_personal_pwd_btn, R.id.rl_img_true, R.id.rl_img_false})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_personal_pwd_btn://提交认证
                // The checks run in a fixed order (front photo, back photo, name, ID number) and
                // stop at the first failure. For example, if the front uploaded but the back
                // upload failed, ivFalse is still null, so the back-photo toast appears even with
                // both text fields filled.
                if (ivTrue == null) {
                    ToastUtils.showToast(this, "请上传正面证件照");
                    return;
                }
                if (ivFalse == null) {
                    ToastUtils.showToast(this, "请上传反面证件照");
                    return;
                }
                // Both checks reject only an empty field, so a name of spaces passes.
                if (TextUtils.isEmpty(etMyinfoName.getText()) || etMyinfoName.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etMyinfoIdNum.getText()) || etMyinfoIdNum.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的效证件号");
                    return;
                }
                doAsyncRealMyInfo(etMyinfoName.getText().toString(), etMyinfoIdNum.getText().toString());
                break;
            case R.id.rl_img_true://认证正面
                if (!isChick) return;//实名认证 设置只能看
                new AuthorUtils(this);
                // When the check fails, the only response is a toast, and type keeps its previous
                // value.
                if (AuthorUtils.checkPermissions(needPermissions)) {//检查权限
                    // Set before the picker opens because the picked image comes back
                    // asynchronously through onActivityResult and the compression callback, which
                    // read this field then.
                    type = 1;
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }

                break;
            case R.id.rl_img_false://认证反面
                if (!isChick) return;//实名认证 设置只能看
                new AuthorUtils(this);
                if (AuthorUtils.checkPermissions(needPermissions)) {//检查权限
                    type = 2;
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(this, "请开启您的权限");
                }
                break;
        }
    }

    /**
     * 实名认证
     */
    private void doAsyncRealMyInfo(String name, String idname) {
        // The photo entries are the server references from earlier uploads, so a side that was
        // previewed but never uploaded successfully would already have been stopped by the null
        // checks.
        Map<String, String> hi = new HashMap<>();
        hi.put("userId", mUtils.getUid());
        hi.put("userName", name);
        hi.put("idNumber", idname);
        hi.put("idCardNoUpper", ivTrue);
        hi.put("idCardNoLower", ivFalse);
        LogUtils.i("提交实名认证 传输的值" + URLBuilder.format(hi));
        try {
            // A new random AES key is used for each submit: the map is AES-encrypted with it, and
            // the key itself is sent RSA-encrypted so the server can recover it and then the data.
            String aesKey = PayResultActivity.randomAesKey();

            OkHttpUtils.
                    post()
                    .url("https://api.server.example/app/user/submitRealname")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(hi)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncRealMyInfo json的值" + json);
                            NormalEntity body = new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<NormalEntity>() {
                            }.getType());
                            return body;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {

                            if (null != response && "200".equals(response.getCode())) {
                                // On "200" the screen closes after 400 ms. Any other code shows
                                // the server message and keeps the screen open, and a null body
                                // does nothing.
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 400);
                            } else if (null != response) {
                                ToastUtils.showToast(VerifiedIDActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片
     */
    private void doUpdateAvatar() {
        // Limits the picker to one image, with the camera allowed; request code 100 is the one
        // onActivityResult matches.
        Picker.from(this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // A grant with code 0 reopens the picker for whichever side type last held.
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
        // Only code 100 with RESULT_OK is handled, so cancelling the picker keeps the previous
        // preview and reference. Only the first returned Uri is used.
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == RESULT_OK) {
                LogUtils.i("我在resultOk中");
                LogUtils.i(data.getExtras().toString());
                final List<Uri> resultUris = PicturePickerUtils.obtainResult(data);
                LogUtils.i(resultUris.get(0).getPath());
                LogUtils.i(resultUris.get(0) + "");
                final int finalRequestCode = requestCode;
                if (finalRequestCode == 100) {
                    // Resolves the picked Uri to a file path because the compressor takes a File.
                    final String path = PicUtils.getPicPath(VerifiedIDActivity.this, resultUris.get(0));
                    LogUtils.i(path);
                    showImg(path);
                }
            }
        }
    }

    private void showImg(final String path) {
        // Compression runs asynchronously after launch, and onSuccess receives the compressed file
        // rather than the original.
        Luban.get(VerifiedIDActivity.this)
                .load(new File(path))//传入要压缩的图片
                .putGear(3)
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());
                        // The preview appears before the upload, so a failed upload leaves the new
                        // preview showing while the reference field keeps its old value (null at
                        // first), and submit stays blocked.
                        if (type == 1) {
                            Glide.with(getApplicationContext())
                                    .load(file).centerCrop()
                                    .into(ivIdTrue);
                        } else {
                            Glide.with(getApplicationContext())
                                    .load(file).centerCrop()
                                    .into(ivIdFalse);
                        }

                        // With an empty user id the image is only previewed and never uploaded.
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            doPostImage(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("我鲁班onError了" + e);
                        // The toast tells the user the image is damaged and should be picked
                        // again.
                        ToastUtils.showToast(VerifiedIDActivity.this, "图片已损坏,请重新选取");
                    }
                }).launch();  //启动压缩
    }

    /**
     * 上传图片
     */
    private void doPostImage(File file) {
        // Sends the compressed file as the multipart field "headimgFile", named from the user's
        // phone number plus ".jpg".
        LogUtils.i("file的值" + file);
        OkHttpUtils.
                post()
                .url("https://api.server.example/app/genericClass/uploadImg")
                .tag(this)
                .addFile("headimgFile", mUtils.getTel() + ".jpg", file)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                    @Override
                    public void inProgress(float progress) {
                        super.inProgress(progress);
                        // The dialog is created once per upload and reused on later progress
                        // ticks; it is not shown while the activity is finishing.
                        if (loadingDialog == null) {
                            loadingDialog = new CustomProgressDialog(VerifiedIDActivity.this);
                            if (!isFinishing()) {
                                loadingDialog.show();
                            }
                        } else {
                            if (!isFinishing()) {
                                loadingDialog.show();
                            }
                        }
                    }

                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(final Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("json的值" + json);
                        BaseEntity<MineData> body = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                        }.getType());
                        return body;

                    }

                    @Override
                    public void onResponse(BaseEntity<MineData> response) {
                        if (null != response) {
                            LogUtils.i("我onResponse了");
                            if (response.getCode().equals("200")) {
                                LogUtils.i("请求成功" + response.getCode());
                                // type is read when the reply arrives, not when the upload
                                // started, so the reference goes to whichever side type names at
                                // that moment.
                                if (type == 1) {
                                    ivTrue = response.getData().getImgs();
                                } else {
                                    ivFalse = response.getData().getImgs();
                                }
                            } else {
                                LogUtils.i("请求失败" + response.getCode());
                                ToastUtils.showToast(VerifiedIDActivity.this, response.getMsg());
                            }
                        }
                        // Runs for a null body as well as for success and failure codes, so the
                        // dialog never stays open after a reply.
                        dismissDialog2();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络请求失败" + e);
                        // The dialog is closed before the toast; a cancelled call gets no toast.
                        dismissDialog2();
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(VerifiedIDActivity.this, "网络故障,请稍后再试");
                        }
                    }
                });
    }

    /**
     * Nulling the field makes the next upload's first progress callback build a new dialog instead
     * of reusing a dismissed one.
     */
    private void dismissDialog2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @OnClick
    public void onViewClicked() {
    }
}
