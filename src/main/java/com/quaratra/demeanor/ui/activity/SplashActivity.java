/*
 * Runs the launch screen. On first launch it shows a terms prompt whose two linked titles open web
 * pages. Once the user agrees, or on later launches, it sends a version request and fades the
 * content in over 800 ms. When the fade ends, the version fields filled by the request decide
 * between going straight to MainActivity and showing an update dialog. The update dialog leads
 * through a storage-permission check, and off Wi-Fi a confirmation alert, to starting
 * DownAPKService; the screen still moves on to MainActivity afterwards. The request callback,
 * animation listener and dialog listeners share data, newVersion, isNeedCheck and three dialog
 * fields, which the dismiss helpers null so the dialogs can be rebuilt.
 */
package com.quaratra.demeanor.ui.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.ShareSDK;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.UpdateEntity;
import com.quaratra.demeanor.ui.service.DownAPKService;
import com.quaratra.demeanor.utils.FileUtils;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.GetInfoUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.VersionUtils;
import com.quaratra.praise.dialog.PromptDocDialog;
import com.quaratra.praise.dialog.UpdateDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, CancelAdapt {
    RelativeLayout llContent;
    ImageView ivSplash;
    private String TAG = "SplashActivity";
    boolean isToRedirectToGuide = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_splash;
    }

    /**
     * Mirrors the stored first-protocol flag read in initData; true means the terms prompt appears
     * before any network request is made.
     */
    boolean isFirstProtocol = true;

    @Override
    protected void initView() {
        mUtils.saveRefreshStore("true");
        // 非任务栈根时从桌面再次启动,直接关闭
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a launcher-style MAIN intent is closed here; any other intent reaching a
                // splash that is not the task root carries on normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // oldVersion is the installed version, compared later with the server's newVersion;
        // updateDialog is created up front so showUpdateDialog normally reuses it.
        oldVersion = GetInfoUtils.getAPPVersion(this);
        updateDialog = new UpdateDialog(this);
    }


    PromptDocDialog mPromptDocDialog;

    /**
     * Builds the terms prompt lazily and reuses it. The agree button stores the choice so initData
     * skips the prompt next time, initializes ShareSDK only after agreement, then starts the
     * version check and fade. The quit button closes the activity and the application.
     */
    private void showDialog() {
        if (mPromptDocDialog == null) {
            mPromptDocDialog = new PromptDocDialog(this);
        }
        if (!mPromptDocDialog.isShowing()) {
            mPromptDocDialog.show();
        }
        // Texts and listeners are set again on every call; setOnClickListener replaces the
        // previous handler, so a second call still leaves one handler per button.
        mPromptDocDialog.getTitle().setText("温馨提示");
        mPromptDocDialog.getDesc().setText(getClickableSpan());
        // LinkMovementMethod is what lets the ClickableSpans in the description receive taps.
        mPromptDocDialog.getDesc().setMovementMethod(LinkMovementMethod.getInstance());
        mPromptDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUtils.saveIsFirstProtocol(false);
                ShareSDK.initSDK(MyApplication.getContext());
                UpLoadReq();
                mPromptDocDialog.dismiss();
            }
        });
        mPromptDocDialog.getQuit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MyApplication.exit();
            }
        });

    }


    /**
     * Marks the two bracketed titles in splash_prompt as underlined, colored and clickable. Each
     * title is six characters including the 《 》 brackets, so if 《用户协议》 starts at index 10 its
     * spans cover 10 to 16, end exclusive. The resource must contain both titles, because indexOf
     * returns -1 otherwise and setSpan rejects a negative start.
     */
    public SpannableString getClickableSpan() {
        String refer = this.getString(R.string.splash_prompt);
        String start = "《用户协议》";
        String send1 = "《隐私政策》";
        int s1 = refer.indexOf(start);
        int s2 = s1 + 6;
        Log.i(TAG, "getClickableSpan: " + s1 + "=====" + " S2 " + "====" + s2);
        SpannableString ss = new SpannableString(refer);
        ss.setSpan(new UnderlineSpan(), s1, s2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置下划线
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //《用户协议》点击事件
                IntentUtils.IntentToCommonWebView(SplashActivity.this, true, false, 1, true, "/page/agreement.html");

            }
        }, s1, s2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgbFA597E)), s1, s2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // The second title gets the same three spans, found by searching the whole text from its
        // start.
        int s3 = refer.indexOf(send1);
        int s4 = s3 + 6;
        ss.setSpan(new UnderlineSpan(), s3, s4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置下划线
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //《隐私政策》点击事件
                IntentUtils.IntentToCommonWebView(SplashActivity.this, true, false, 1, true, "/page/usege.jsp");

            }
        }, s3, s4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgbFA597E)), s3, s4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @Override
    protected void initData() {
        // Stays true until the user taps agree in the terms prompt; until then neither the version
        // request nor the page change happens.
        isFirstProtocol = mUtils.getIsFirstShowProtocol();
        if (isFirstProtocol) {
            showDialog();
        } else {
            UpLoadReq();
        }
    }

    /**
     * The request and the fade start together. Because the request is asynchronous, onAnimationEnd
     * sees newVersion only if the response arrived within the 800 ms; otherwise it takes the
     * empty-version branch and, through doUpdateAvatar, opens MainActivity.
     */
    private void UpLoadReq() {
        doAsyncTaskUpdate();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        alphaAnimation.setDuration(800);
        llContent.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!TextUtils.isEmpty(newVersion)) {
                    Log.e(TAG, "onAnimationEnd: newVersion>>>> "+newVersion+" oldVersion>>> "+oldVersion+"  >>>>>> "+VersionUtils.compareVersions(newVersion, oldVersion));
                    // Every branch ends in doUpdateAvatar when isNeedCheck is set, except one. If
                    // compareVersions(oldVersion, newVersion) returns 1, appForce is "2" and
                    // DownAPKService is already running, the code goes straight to MainActivity.
                    // If isNeedCheck is false, the end of the animation does nothing.
                    if (VersionUtils.compareVersions(oldVersion, newVersion) == 1) {
                        if (data.getAppForce().equals("2")) {
                            if (isWorked()) {
                                changePage();
                            } else {
                                if (isNeedCheck) {
                                    doUpdateAvatar();
                                }
                            }
                        } else {
                            if (isNeedCheck) {
                                doUpdateAvatar();
                            }
                        }
                    } else {
                        if (isNeedCheck) {
                            doUpdateAvatar();
                        }
                    }
                } else {
                    if (isNeedCheck) {
                        doUpdateAvatar();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Repeats the version test. If compareVersions(oldVersion, newVersion) equals 1 and appLen is
     * anything other than "0", the update dialog is shown; every other case, including a missing
     * response, opens MainActivity.
     */
    private void doUpdateAvatar() {
        if (!TextUtils.isEmpty(newVersion)) {
            if (VersionUtils.compareVersions(oldVersion, newVersion) == 1) {
                if (!data.getAppLen().equals("0"))
                    showUpdateDialog();
                else
                    changePage();
            } else {
                changePage();
            }
        } else {
            changePage();
        }
    }

    /**
     * Opens MainActivity and finishes the splash so back does not return here;
     * overridePendingTransition follows startActivity and finish, which is where the platform
     * expects it for the transition to apply.
     */
    private void changePage() {
        isToRedirectToGuide = mUtils.getIsFirstDirect();
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Set only by a response with code "200"; until then it stays null, which the
     * TextUtils.isEmpty checks treat as no update available.
     */
    private String newVersion;
    private String oldVersion;
    UpdateDialog updateDialog;
    /**
     * Server payload, assigned together with newVersion, so code that first checks that newVersion
     * is non-empty can rely on it being set.
     */
    UpdateEntity.UpdateData data;

    /**
     * Posts to the version endpoint, tagged with this activity. parseNetworkResponse runs Gson on
     * the raw body. onResponse keeps the result only when code is "200", so on errors or other
     * codes data and newVersion are left as they were.
     */
    private void doAsyncTaskUpdate() {
        OkHttpUtils
                .post()
                .url("https://www.app-host.example/app/user/appVersion")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<UpdateEntity>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public UpdateEntity parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string();
                        LogUtils.i("doAsyncTaskUpdate --- json的值" + json);
                        Gson gson = new Gson();
                        UpdateEntity entity = gson.fromJson(json, UpdateEntity.class);
                        return entity;
                    }

                    @Override
                    public void onResponse(UpdateEntity response) {
                        if (response != null) {
                            if (response.getCode().equals("200")) {
                                data = response.getData();
                                newVersion = data.getAppVersion();
                                // The server version is also persisted through mUtils.
                                mUtils.saveVersion(newVersion);
                            }
                        }
                    }
                });
    }

    /**
     * An appForce of "1" makes the dialog optional, with a close button and cancel handling, while
     * "0" makes it mandatory with only the update button; any other value attaches no new
     * listeners. appLen must be a decimal integer string, because Long.parseLong throws on
     * anything else.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this);
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
        LogUtils.i("updateDialog的值" + updateDialog);
        LogUtils.i("version的值" + data.getAppVersion());
        updateDialog.getVersion().setText(data.getAppVersion());
        // The server sends line breaks as the two characters backslash and n; they are turned into
        // real newlines here.
        String desc = data.getAppDesc().replace("\\n", "\n");
        updateDialog.getDesc().setText(desc);
        updateDialog.getSize().setText(FileUtils.readableFileSize(Long.parseLong(data.getAppLen())));
        if (data.getAppForce().equals("1")) {
            updateDialog.setIsCancelable(true);
            updateDialog.getClose().setVisibility(View.VISIBLE);
            updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissions(needPermissions);
                    // checkPermissions may already have dismissed and nulled updateDialog through
                    // isStartServices; the null check in dismissDialog makes this second call a
                    // no-op.
                    dismissDialog();
                }
            });
            updateDialog.getClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                    changePage();
                }
            });
            updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A back press or outside touch cancels the optional dialog. While the
                    // non-Wi-Fi confirmation alert is showing, that alert owns the next step, so
                    // the page change is skipped here.
                    if (alertDialog()) return;
                    changePage();
                }
            });

        } else if (data.getAppForce().equals("0")) {
            // 强制更新,不可关闭
            updateDialog.getClose().setVisibility(View.GONE);
            // UpdateDialog's own setIsCancelable flag and the platform cancel settings are all
            // turned off, so back presses and outside touches are ignored.
            updateDialog.setIsCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.setCancelable(false);
            updateDialog.getForce().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissions(needPermissions);
                    dismissDialog();
                }
            });
        }
        updateDialog.show();
    }

    AlertDialog alertDialog;

    /**
     * Storage permissions checked before the APK download starts.
     */
    protected String[] needPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };
    /**
     * Cleared only when a permission result for request code 0 is denied; while it is false,
     * onAnimationEnd skips doUpdateAvatar.
     */
    private boolean isNeedCheck = true;

    private static final int PERMISSON_REQUESTCODE = 0;

    /**
     * 检查权限
     */
    private void checkPermissions(String... permissions) {
        new AuthorUtils(this);
        // With the permissions held and a server version known, the download flow starts;
        // otherwise only a toast is shown, and the caller still dismisses the update dialog.
        if (AuthorUtils.checkPermissions(permissions)) {
            if (data != null && !TextUtils.isEmpty(data.getAppVersion())) {
                isStartServices();
            }
        } else {
            ToastUtils.showToast(this, "请开启您的权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A granted result lets the download flow start; a denial sets isNeedCheck to false and
        // moves on to MainActivity without updating.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                if (data != null && !TextUtils.isEmpty(data.getAppVersion())) {
                    isStartServices();
                }
            } else {
                changePage();
            }
            Log.i(TAG, "onRequestPermissionsResult: " + isNeedCheck);
        }
    }

    /**
     * On Wi-Fi the download starts at once. Otherwise the update dialog is closed and a
     * confirmation alert decides: confirm starts the download, while the negative button or a
     * cancel goes to MainActivity without it. Both download paths run through IntentDownServices,
     * which itself opens MainActivity.
     */
    private void isStartServices() {
        //先判断wifi
        if (isWifi(this)) {
            LogUtils.i("我进行后台下载了");
            ToastUtils.showToast(this, "正在进行后台下载");
            IntentDownServices();
            dismissDialog();
        } else {
            LogUtils.i("我进入到非WIFi中");
            dismissDialog();
            alertDialog = new AlertDialog.Builder(this).setMessage("确认升级?\n" + "未检测到wifi网络,将使用流量升级").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IntentDownServices();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismissAlert();
                    changePage();
                }
            }).create();
            alertDialog.show();
            // A cancel by back press or outside touch is handled apart from the negative button
            // but has the same result.
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    changePage();
                }
            });

        }
    }

    /**
     * Stores the base host plus URLBuilder.getURLs(appLink) as the saved download path, while the
     * service receives URLBuilder.getUrl(appLink) as its "url" extra together with appLen. After
     * starting the service, the splash closes the alert and goes to MainActivity, leaving the
     * download to the service.
     */
    private void IntentDownServices() {
        Intent intentService = new Intent(this, DownAPKService.class);
        String unlink = data.getAppLink();
        String url = "https://www.app-host.example";
        String enlink = URLBuilder.getURLs(unlink);
        mUtils.saveLink(url + enlink);//存储apk下载路径
        String bigLink = URLBuilder.getUrl(unlink);
        intentService.putExtra("url", bigLink);
        intentService.putExtra("applen", data.getAppLen());
        startService(intentService);
        dismissAlert();
        changePage();
    }

    /**
     * True while the non-Wi-Fi confirmation alert is visible.
     */
    private boolean alertDialog() {
        if (alertDialog != null && alertDialog.isShowing()) return true;
        return false;
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network; the catch turns that into
     * a toast and false. So being offline, on mobile data, or without the system service all count
     * as not Wi-Fi.
     */
    public static boolean isWifi(Context mContext) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            return connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            ToastUtils.showToast(mContext, "未检测到网络状态");
            return false;
        }

    }

    /**
     * 检查服务是否启动
     */
    private boolean isWorked() {
        // Scans at most 200 running services for DownAPKService by its fully qualified class name,
        // so a download already in progress lets onAnimationEnd skip the update dialog when
        // appForce is "2".
        ActivityManager myManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager
                .getRunningServices(200);
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals("com.quaratra.demeanor.ui.service.DownAPKService")) {
                LogUtils.i("我return true了");
                return true;
            }
        }
        return false;
    }

    /**
     * Each dismiss helper nulls its field after dismissing, so repeated calls are no-ops and the
     * show methods rebuild the dialog when needed.
     */
    private void dismissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
            updateDialog = null;
        }
    }

    private void dismissAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    private void dismiss() {
        if(mPromptDocDialog!=null) {
            mPromptDocDialog.dismiss();
            mPromptDocDialog=null;
        }
    }

    @Override
    protected void onDestroy() {
        // All three dialogs are closed before the activity is destroyed, so none stays attached to
        // the finished window.
        dismissDialog();
        dismissAlert();
        dismiss();
        super.onDestroy();
    }


}
