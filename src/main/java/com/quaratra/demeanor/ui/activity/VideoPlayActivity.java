/*
 * Plays videos full screen and handles what the viewer does from the player: likes, comments,
 * follows, profile jumps, share, download, delete, gifts and coin top-up. The two static starters
 * put extras that main() reads back to build one VideoPlayFragment inside a ViewPager and wire
 * mActionListener into it. For comments, a tap sets videoId and loads page 1 into the shared data
 * list, then shows the bottom sheet; load-more appends further pages, and sending a comment
 * reloads page 1. For gifts and payment, a chain of dialogs leads to a server call that returns
 * either WeChat pay parameters or an Alipay order string. The Alipay result and share outcomes
 * come back through mHandler, and EventBus refresh events update the fragment's current video.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.BaseRvAdapter;
import com.quaratra.demeanor.base.GlobalLayoutChangedListener;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.VideoChangeListener;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.GiftListBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.PayInfoBeans;
import com.quaratra.demeanor.entity.VideoBean;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.entity.myBalanceListBean;
import com.quaratra.demeanor.event.FollowEvent;
import com.quaratra.demeanor.event.NeedRefreshVideoInfoEvent;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.vCommentListAdapter;
import com.quaratra.demeanor.ui.fragment.VideoPlayFragment;
import com.quaratra.demeanor.ui.service.DownVideo;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.Dialog.CustomShareDialog;
import com.quaratra.demeanor.view.Dialog.GiveAwayGoldDialog;
import com.quaratra.demeanor.view.Dialog.HomeGiftListDialog;
import com.quaratra.demeanor.view.Dialog.HomeGoldListDialog;
import com.quaratra.demeanor.view.Dialog.PayTypeDialog;
import com.quaratra.demeanor.view.PageLayout.AbstractHolder;
import com.quaratra.demeanor.view.PageLayout.PageMenuViewHolderCreator;
import com.quaratra.demeanor.view.VideoPlayWrap;
import com.quaratra.demeanor.widget.controller.GlobalLayoutPresenter;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;
import com.quaratra.demeanor.widget.controller.dialog.VideoProgressDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.listener.MultiItemEntity;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page-change callbacks come from mViewPager; the layout-listener hooks pass through to
 * mPresenter.
 */
public class VideoPlayActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        GlobalLayoutChangedListener, VideoChangeListener {

    private String TAG = "VideoPlayActivity";
    private ViewPager mViewPager;
    private VideoPlayFragment mVideoPlayFragment;
    private FragmentManager mFragmentManager;
    private GlobalLayoutPresenter mPresenter;
    private BottomSheetDialog bottomSheetDialog;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Written by the sheet's onSlide and read when the sheet starts settling, to decide whether to
     * dismiss; being static, it is shared by every instance of this activity.
     */
    private static float slideOffset;
    private RecyclerView mRecyclerView;
    /**
     * Top of the comment row being replied to; the list scrolls by this amount when the input
     * opens and by its negative when the input closes, which puts the list back where it was.
     */
    private int offsetY;
    /**
     * Sent as the reply target: 0 posts a top-level comment, otherwise it is the userCommentId of
     * the comment being answered.
     */
    private int commentId;
    /**
     * Set from the tapped video's participantId on a comment click; comment fetches, comment posts
     * and comment likes all use it.
     */
    private String videoId;
    /**
     * The share fields below are filled in onShareClick and read later by showShare, the download
     * branch and doDeleteOrder.
     */
    private String ImgUrl;
    private int mIsAttention;
    private String otherUserid;//视频播放 中个人主页的对象id
    private String participantId;
    private String shareImgUrl;
    private String mShareTitle;
    /**
     * Read from the intent with default 1 and handed to the fragment through getInitPage.
     */
    private int mPage;
    /**
     * Read from the intent with default 0 and handed to the fragment through getInitPosition.
     */
    private int mPosition;//当前所点击位置
    private boolean mIsSingleVideo; // 是否播放单个视频
    CustomShareDialog shareDialog;
    VideoProgressDialog customDialog;
    HomeGiftListDialog giftListDialog;
    HomeGoldListDialog goldListDialog;
    GiveAwayGoldDialog goldDialog;
    CustomNormalContentDialog deleteDialog;
    PayTypeDialog refundDialog;
    private Handler mHandler;
    /**
     * Comment page counter: reset to 1 before a full reload, raised by load-more, and moved back
     * by one when a requested page comes back empty.
     */
    int commentPageNum = 1;
    /**
     * Message codes the share callbacks post to mHandler: Finish and Cancel are received and
     * ignored, while Failed shows a toast.
     */
    private final int Finish = 0x00000011;
    private final int Cancel = 0x00000088;
    private final int Failed = 0x00000099;
    private vCommentListAdapter vCommentListAdapter;
    /**
     * Backing list for the comment adapter: cleared and refilled on a page-1 load, appended to on
     * load-more.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Face value of the top-up item picked in showGoldList, saved through mUtils.savePayOrder once
     * Alipay reports success.
     */
    String faceValue;
    private ArrayList<VideoListBean> userBeanParcelable;//用于显示视频列表

    /**
     * @param key        视频的唯一标识
     * @param position   视频在列表的初始位置
     * @param page       初始页数
     * @param userBean   用于进入播放页面的video bean 列表
     * @param isAttent   用于判断是否关注
     */
    public static void forwardVideoPlay(Context context, String key, int position, int page,
                                        ArrayList<VideoListBean> userBean, int isAttent,String otherUserId) {
        // These extra keys must match the ones main() reads; "singleVideo" is not set here, so
        // main() takes the list branch.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoKey", key);
        intent.putExtra("videoPosition", position);
        intent.putExtra("videoPage", page);
        intent.putParcelableArrayListExtra("userBean", userBean);
        intent.putExtra("isAttention", isAttent);
        intent.putExtra("otherUserId",otherUserId);
        context.startActivity(intent);
    }

    /**
     * 打开单个视频
     */
    public static void forwardSingleVideoPlay(Context context, VideoBean videoBean) {
        // With the "singleVideo" flag set, main() reads only the attention flag from this bean,
        // and position and page fall back to 0 and 1 because they are not set here.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("singleVideo", true);
        intent.putExtra("videoBean", videoBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        // The window flags are added before the layout id is returned, so the screen turns on and
        // stays on while the video plays.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Builds the comment sheet up front, because getCommentList shows bottomSheetDialog
        // without checking it for null.
        showSheetDialog();
        // A Handler made with no looper argument uses the looper of the thread running initView;
        // the share callbacks and the Alipay worker thread send their results through it.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Finish:
                    case Cancel:
                        break;
                    case Failed:
                        // A Failed message with an empty bundle is ignored; onError always puts an
                        // "error" string, so share failures show the toast.
                        if (!msg.getData().isEmpty()) {
                            LogUtils.i("error" + msg.getData().getString("error"));
                            ToastUtils.showToast(VideoPlayActivity.this, "分享失败");
                        }
                        break;
                    case SDK_PAY_FLAG:
                        // msg.obj is the result map that payV2 returned on the worker thread in
                        // payAliPay.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        Log.i("Pay", "Pay:" + payResult.getResult());
                        // Only a resultStatus equal to "9000" takes the success path: after 400 ms
                        // it toasts, saves faceValue as the paid order and opens
                        // PayResultActivity. Any other status shows the failure toast.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(VideoPlayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                    mUtils.savePayOrder(faceValue);
                                    Intent intent = new Intent(VideoPlayActivity.this, PayResultActivity.class);
                                    startActivity(intent);
                                }
                            }, 400);

                        } else {
                            // 判断resultStatus 为非 "9000" 则代表 可能支付失败
                            Toast.makeText(VideoPlayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        };
    }

    /**
     * what value for Alipay result messages, kept apart from the share codes so the handler's
     * switch can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @Override
    protected void main() {
        super.main();
        // Registered here and unregistered in onDestroy; the two must stay paired or EventBus
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        mFragmentManager = getSupportFragmentManager();
        // The flag picks the source: one VideoBean for single-video mode, or the parcelable list
        // plus "isAttention" for list mode.
        mIsSingleVideo = getIntent().getBooleanExtra("singleVideo", false);
        otherUserid = getIntent().getStringExtra("otherUserId");
        final List<Fragment> fragmentList = new ArrayList<Fragment>();

        if (mIsSingleVideo) { // 当前只播放单个视频
            VideoBean curVideoBean = getIntent().getParcelableExtra("videoBean");
            mIsAttention = curVideoBean.getIsattent();
        } else { // 播放多部视频
            getIntent().getStringExtra("videoKey");
            userBeanParcelable = getIntent().getParcelableArrayListExtra("userBean");
            mIsAttention = getIntent().getIntExtra("isAttention" , 0);
        }
        // Page and position are read in both modes; single-video launches never set them, so they
        // take the defaults 1 and 0.
        mPage = getIntent().getIntExtra("videoPage", 1);
        mPosition = getIntent().getIntExtra("videoPosition", 0);

        mVideoPlayFragment = new VideoPlayFragment();
        // The fragment pulls its start position, list and page through this helper, so these
        // fields must be set before the fragment asks for them; onDestroy sets the helper back to
        // null.
        mVideoPlayFragment.setDataHelper(new VideoPlayFragment.DataHelper() {
            @Override
            public int getInitPosition() {
                return mPosition;
            }

            @Override
            public ArrayList<VideoListBean> getInitVideoList() {
                return userBeanParcelable;
            }

            @Override
            public int getInitPage() {
                return mPage;
            }

            @Override
            public void loadMoreData(int page, HttpBeanCallback httpBeanCallback) {

            }

            @Override
            public void initData(HttpBeanCallback httpBeanCallback) {

            }
        });
        // Player actions such as like, comment, share and gift reach this activity through
        // mActionListener.
        mVideoPlayFragment.setActionListener(mActionListener);
        fragmentList.add(mVideoPlayFragment);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter serves fragmentList, which holds only mVideoPlayFragment, so the pager has
        // exactly one page.
        FragmentPagerAdapter mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
        // This activity gets the page-change callbacks; onDestroy clears them.
        mViewPager.addOnPageChangeListener(this);
        // 父视图布局监听
        mPresenter = new GlobalLayoutPresenter(this, mViewPager);
    }


    public void openCommentWindow() {
        // Returns without doing anything when canClick() rejects the tap or the user is not logged
        // in; a logged-out user gets a toast.
        if (!canClick()) {
            return;
        }
        if (!UserUtils.getInstance().isLogin()) {
            ToastUtils.showToast(VideoPlayActivity.this, getResources().getString(R.string.please_login));
            return;
        }
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.getCurVideoBean();
            mVideoPlayFragment.getCurWrap();
        }
    }


    /**
     * 初始化底部弹窗
     */
    private void showSheetDialog() {
        //准备BottomSheetDialog
        if (bottomSheetDialog != null) {
            // The sheet, its adapter and its listeners are built only once; later calls keep what
            // already exists.
            return;
        }
        View view = View.inflate(VideoPlayActivity.this, R.layout.dialog_bottomsheet, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps the shared data list, so the loaders below change what it shows by
        // editing data and calling setNewData.
        vCommentListAdapter = new vCommentListAdapter(data);
        mRecyclerView.setAdapter(vCommentListAdapter);
        // Scrolling to the end of mRecyclerView triggers requestLoadMoreListener, which fetches
        // the next comment page.
        vCommentListAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecyclerView);

        //设置BottomSheetDialog显示内容
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment bar opens a top-level comment: no row, no entity and position -1, so
                // addComment posts with commentId 0.
                initInputTextMsgDialog(null, null, -1);
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);

        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();
        getWindow().getAttributes();
        // SOFT_INPUT_ADJUST_NOTHING keeps the sheet from resizing when the keyboard opens for the
        // comment input dialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // The behavior is taken from the parent of the content view, which exists only after
        // setContentView has placed it in the sheet container.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height equal to the screen height makes the collapsed state show the sheet at
        // full height.
        mDialogBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);

        //设置监听事件====回复内容
        vCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child views tagged 1 are handled; the tag must be an Integer, because it is
                // unboxed directly.
                if ((int) view.getTag() == 1) {//1内容
                    if (view.getId() == R.id.rl_group) {//回复
                        //获取子View
                        initInputTextMsgDialog((View) view.getParent(), (MultiItemEntity) vCommentListAdapter.getData().get(position), position);
                    } else if (view.getId() == R.id.ll_like) {//点赞
                        // The cast assumes the row at this position is a CommentListBean.
                        CommentListEntity.CommentListBean item = (CommentListEntity.CommentListBean) vCommentListAdapter.getData().get(position);
                        // The like state flips locally before the request is sent. For example,
                        // count 5 and isFabulous 0 become 6 and 1, and a second tap gives 5 and 0.
                        // The server reply is not checked.
                        item.fabulousCount = item.isFabulous == 0 ? item.fabulousCount + 1 : item.fabulousCount - 1;
                        item.isFabulous = item.isFabulous == 0 ? 1 : 0;
                        vCommentListAdapter.notifyDataSetChanged();
                        HttpUtils.setVideoLike(videoId, String.valueOf(item.userCommentId), new HttpBeanCallback<BaseEntity>() {
                            @Override
                            public void onSuccess(int code, String msg, String json) {
                            }
                        });
                    }
                }

                return true;
            }
        });

        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden state is pushed back to collapsed, which, given the full-height peek,
                // returns the sheet to full screen and does not leave it hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {//隐藏
                    //设置直接全屏
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {//下滑足够距离时关闭
                    // slideOffset runs from 0 when collapsed to -1 when hidden, so the sheet
                    // closes only if the last drag reached -0.28 or lower before settling, for
                    // example -0.35 closes and -0.2 snaps back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Saves the latest offset into the static field so onStateChanged can read it.
                VideoPlayActivity.slideOffset = slideOffset;
            }
        });
    }

    //当前item数据
    private void initInputTextMsgDialog(View item, MultiItemEntity entity, int position) {
        // Dismissing also sets inputTextMsgDialog to null, so a new dialog is always built below;
        // this matters because its send listener captures this call's entity and position.
        dismissInputDialog();
        if (item != null) {
            // getTop is the row's offset inside the RecyclerView, so scrolling by it brings the
            // row being answered to the top of the list.
            offsetY = item.getTop();
            scrollLocation(offsetY);
        }
        // Always true after dismissInputDialog, so the listener below is bound to the current
        // reply target.
        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputTextMsgDialog(VideoPlayActivity.this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // 点击发送按钮后，回调此方法，msg为输入的值
                    addComment(entity, position, msg);
                }

                @Override
                public void dismiss() {
                    // Scrolling by the negative offset undoes the scroll made when the dialog
                    // opened.
                    scrollLocation(-offsetY);
                }
            });
        }
        //打开下方输入框
        showInputTextMsgDialog();
    }

    /**
     * 输入框
     */
    private void showInputTextMsgDialog() {
        // Callers must have built inputTextMsgDialog first; initInputTextMsgDialog always does.
        inputTextMsgDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference, so the next open
     * starts fresh.
     */
    private void dismissInputDialog() {
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }


    /**
     * 滚动位置
     */
    public void scrollLocation(int px) {
        // Any exception from the scroll is printed and swallowed, so a failed scroll never stops
        // the reply flow.
        try {
            mRecyclerView.smoothScrollBy(0, px);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches reset the comment page to 1 before posting; they differ only in commentId,
     * which is the target comment's userCommentId for a reply and 0 for a new comment.
     */
    private void addComment(MultiItemEntity bean, int position, String content) {
        //提交视频评论
        if (bean != null) {
            commentId = ((CommentListEntity.CommentListBean) bean).userCommentId;
            commentPageNum = 1;
            doAsyncVideoJudge(commentId, content);
        } else {
            commentId = 0;
            commentPageNum = 1;
            doAsyncVideoJudge(commentId, content);
        }
    }


    /**
     * @param commentId 回复类型 评论传0  回复这传回复对象id
     * @param msg       评论内容
     */
    //提交视频评论
    public void doAsyncVideoJudge(int commentId, String msg) {

        // On code 200 it toasts the server message, posts a refresh event so the video's counters
        // update, and reloads page 1, which replaces the list and shows the sheet; other codes get
        // no response here.
        HttpUtils.setVCommentList(videoId, commentId, msg, null, new HttpBeanCallback<NormalEntity>() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {

                    ToastUtils.showToast(VideoPlayActivity.this, msg);
                    EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());

                    getCommentList();
                }
            }
        });
    }

    /**
     * Binds the grid items of the current share dialog: 0 downloads, 1 to 3 share to a fixed
     * platform, 4 asks to delete. Every choice then dismisses the dialog and sets it to null, so
     * the next share builds a new one.
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new BaseRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int id) {
                    switch (id) {
                        case 0:
                            //下载
                            showCustomDialog();
                            // Downloads the video at shareImgUrl, the matchItem saved in
                            // onShareClick, while the progress dialog is showing.
                            new DownVideo(shareImgUrl).mVideoDownListener(new DownVideo.VideoDownListener() {
                                @Override
                                public void onResponse(File file) {
                                    Log.i(TAG, "onResponse: " + " _ 下载完成");
                                    // The media-scanner broadcast adds the finished file to the
                                    // gallery before the progress dialog closes.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    sendBroadcast(intent);          //用广播方式更新相册
                                    customDialog.dismiss();
                                    ToastUtils.showToast(VideoPlayActivity.this, getResources().getString(R.string.in_process));
                                }

                                @Override
                                public void inProgress(float progress, long total) {
                                    Log.i(TAG, "inProgress: " + total + " v " + "============ " + progress);
                                    // The progress fraction is turned into a whole percent, for
                                    // example 0.374 becomes 37.
                                    customDialog.getCircleProgressView().setProgress((Math.round(progress * 100)));
                                }
                            });
                            break;
                        case 1:
                            //分享朋友圈
                            showShare(WechatMoments.NAME);
                            break;

                        case 2:
                            //微信好友
                            showShare(Wechat.NAME);
                            break;
                        case 3:
                            //QQ好友
                            showShare(QQ.NAME);
                            break;
                        case 4:
                            //删除
                            showDeleteDialog();
                            break;
                        default:
                            break;
                    }
                    dismissDialog2();
                }
            });
        }
    }
    /**
     * Creates the progress dialog once and reuses it; it is shown only if it is not already
     * showing.
     */
    private void showCustomDialog() {

        if (customDialog == null) {
            customDialog = new VideoProgressDialog(this);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }
    /**
     * The confirm listener is set again on each call, and it deletes the video whose participantId
     * was saved by the last share tap.
     */
    private void showDeleteDialog() {

        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("确认删除该视频吗?");

        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteOrder();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 删除视频
     */
    private void doDeleteOrder() {
        // Code 200 toasts and closes this screen, because the video being played no longer exists;
        // any other code only toasts the server message.
        HttpUtils.doDelVideo(participantId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {

                if (code == 200) {
                    ToastUtils.showToast(VideoPlayActivity.this, msg);
                    finish();
                } else {
                    ToastUtils.showToast(VideoPlayActivity.this, msg);
                }


            }
        });
    }


    /**
     * Builds a one-key share for the given platform from the fields saved in onShareClick. Weibo
     * gets only the text, while other platforms also get the title and the link to shareImgUrl.
     */
    private void showShare(String platform) {

        final OnekeyShare mOnekeyShare = new OnekeyShare();
        //关闭sso授权
        mOnekeyShare.disableSSOWhenAuthorize();

        if (mShareTitle != null) {
            if (platform.equals(SinaWeibo.NAME)) {
                mOnekeyShare.setText(mShareTitle);
            } else {
                mOnekeyShare.setText(mShareTitle);
                mOnekeyShare.setUrl(shareImgUrl);
                mOnekeyShare.setTitle(mShareTitle);
                mOnekeyShare.setTitleUrl(shareImgUrl);
            }
        }
        // An image is attached only when ImgUrl is non-empty, and it goes through
        // URLBuilder.getUrl first.
        if (!TextUtils.isEmpty(ImgUrl)) {
            LogUtils.i("我进入到图片这了" + ImgUrl);
            mOnekeyShare.setImageUrl(URLBuilder.getUrl(ImgUrl));
        }
        mOnekeyShare.setComment("请输入您的评论");
        mOnekeyShare.setSite(getString(R.string.app_name));
        mOnekeyShare.setSiteUrl("https://www.site.example");

        LogUtils.i("分享信息设置结束了");
        // With a platform set, the share goes straight to that platform without a platform picker.
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            mOnekeyShare.setPlatform(platform);
        }
        //设置分享成功等回调的actionListener
        mOnekeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable t) {
                Bundle bundle = new Bundle();
                bundle.putString("error", "" + t);
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + t);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });
        // 启动分享GUI
        LogUtils.i("我要启动分享的UI了");
        mOnekeyShare.show(VideoPlayActivity.this);
    }

    /**
     * Dismisses the share dialog and drops the reference, so onShareClick builds a new one next
     * time.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }


    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        // Listeners are detached first, so the fragment and pager stop calling into this activity
        // before it is torn down; super.onDestroy runs last.
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }

        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.setDataHelper(null);
            mVideoPlayFragment.setActionListener(null);
        }
        EventBus.getDefault().unregister(this);
        removeLayoutListener();
        if (mPresenter != null) {
            mPresenter.release();
        }
        super.onDestroy();
    }



    /**
     * Callbacks from the player's VideoPlayWrap. Most of them first check canClick(), then send a
     * logged-out user to the login screen instead of acting.
     */
    VideoPlayWrap.ActionListener mActionListener = new VideoPlayWrap.ActionListener() {
        @Override
        public void setFullScreen(boolean isFullScreen) {

        }

        @Override
        public void setRenderMode() {

        }

        @Override
        public void onLiWuClick(VideoPlayWrap playWrap, final VideoListBean videoBean) {
            if (!canClick()) {
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                // Fetches the gift list and opens the gift dialog for this video's participantId;
                // the reply is parsed without checking its code.
                HttpUtils.getGiftList(new HttpBeanCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        BaseEntity<GiftListBean> moentity = new Gson().fromJson(json, new TypeToken<BaseEntity<GiftListBean>>() {
                        }.getType());
                        showPayDialog(moentity, videoBean.participantId);
                    }
                });
            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }
        }

        @Override
        public void onZanClick(VideoPlayWrap playWrap, final VideoListBean videoBean) {
            if (!canClick()) {
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                // The like request uses the video's participantId with no comment id, which sets
                // it apart from a comment like.
                String participantId = videoBean.participantId;
                if (!TextUtils.isEmpty(participantId)) {
                    HttpUtils.setVideoLike(participantId, null, new HttpBeanCallback<BaseEntity>() {
                        @Override
                        public void onSuccess(int code, String msg, String json) {
                            // Code 200 raises the local count and any other code lowers it; then a
                            // refresh event is posted and the wrap's like label is updated to
                            // match.
                            if (code == 200) {
                                videoBean.fabulousNumber++;
                            } else {
                                videoBean.fabulousNumber--;
                            }
                            EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());
                            Log.i(TAG, "onSuccess: " + videoBean.fabulousNumber);
                            playWrap.setLikes("", videoBean.fabulousNumber);
                        }
                    });
                }
            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }
        }

        @Override
        public void onCommentClick(VideoPlayWrap Wrap, VideoListBean videoBean) {
            if (!canClick()) {
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                // Sets videoId for every later comment call, then loads page 1, which opens the
                // sheet once data arrives.
                videoId = videoBean.participantId;
                if (!TextUtils.isEmpty(videoId)) {
                    commentPageNum = 1;
                    getCommentList();
                }
            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }

        }

        @Override
        public void onFollowClick(VideoPlayWrap Wrap, final VideoListBean videoBean) {
            if (!canClick()) {
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                String userId = videoBean.userId;
                if (!TextUtils.isEmpty(userId)) {
                    // Whatever the reply code, a refresh event is posted and the server message is
                    // shown; onFollowEvent handles attention changes that come from elsewhere.
                    HttpUtils.setIsFollow(userId, new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String json) {
                            EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());
                            ToastUtils.showToast(VideoPlayActivity.this,msg);
                        }
                    });
                }
            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }
        }

        @Override
        public void onAvatarClick(VideoPlayWrap Wrap, VideoListBean videoBean) {
            if (!canClick()) {
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                Log.i(TAG, "onAvatarClick: " + otherUserid + "============" + videoBean.userId);
                // Opens the profile only when otherUserid is known and differs from the video's
                // author; forwardSingleVideoPlay never sets otherUserId, so single-video launches
                // never navigate from here.
                if (otherUserid != null && !otherUserid.equals(videoBean.userId)) {
                    IntentUtils.IntentToOtherInfoView(VideoPlayActivity.this, mUtils.getUid(), videoBean.userId);
                }
            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }
        }

        @Override
        public void onShareClick(VideoPlayWrap Wrap, VideoListBean videoBean) {
            //点击分享
            if (UserUtils.getInstance().isLogin()) {
                // Saves the video's link, image, title and id for the share, download and delete
                // actions that the dialog's items run later.
                shareImgUrl = videoBean.matchItem;
                ImgUrl = videoBean.matchItemImg;
                mShareTitle = videoBean.participantTitle;
                participantId = videoBean.participantId;

                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(VideoPlayActivity.this);
                }
                // The grid is rebuilt from mIsAttention each time; the item listener is bound only
                // when the dialog is not already showing.
                shareDialog.getGridData(mIsAttention);
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    setItemClickListener();
                }
            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }
        }


        @Override
        public void onPKClick(VideoPlayWrap playWrap, VideoListBean videoBean) {
            if (!canClick()) {
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                // Opens the selection screen for this participant and its grouping id.
                IntentUtils.IntentToSelectionGame(VideoPlayActivity.this, videoBean.participantId, videoBean.groupingId);

            } else {
                IntentUtils.IntentToLogin(VideoPlayActivity.this);
            }
        }
    };

    @Override
    public void addLayoutListener() {
        // Forwards to the presenter when it exists; before main() runs, mPresenter is null and the
        // call does nothing.
        if (mPresenter != null) {
            mPresenter.addLayoutListener();
        }
    }

    @Override
    public void removeLayoutListener() {
        if (mPresenter != null) {
            mPresenter.removeLayoutListener();
        }
    }

    @Override
    public void changeVideo(VideoListBean videoBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        // Only events that carry a target user id are forwarded, together with the new attention
        // state, so the fragment can update its matching videos.
        String toUserId = followEvent.getTouid();
        if (toUserId != null && mVideoPlayFragment != null) {
            mVideoPlayFragment.refreshVideoAttention(toUserId, followEvent.getIsAttention());
        }
    }

    @Override
    public void onBackPressed() {
        // If the pager is not on its first page, back returns there and the activity stays open.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0, true);
            return;
        }
        if (mVideoPlayFragment != null) {
            // The player view is torn down before the activity finishes.
            mVideoPlayFragment.backDestroyPlayView();
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshInfoEvent(NeedRefreshVideoInfoEvent event) {
        // Refreshes the video on screen whenever a like, comment, follow or gift posts this event.
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.refreshCurrentVideoInfo();
        }
    }


    /**
     * 给好友打赏
     */
    private void showPayDialog(BaseEntity<GiftListBean> data, String participantId) {

        // The gift dialog is created once; setCustomDialog runs on every call, and the gift pages
        // are filled only when the reply has data.
        if (giftListDialog == null) {
            giftListDialog = new HomeGiftListDialog(this);
        }

        giftListDialog.setCustomDialog();
        if (data != null && data.getData() != null) {
            giftListDialog.getTvPic().setText(data.getData().getGoldCoin());
            giftListDialog.getmPageMenuLayout().setPageDatas(data.getData().getGiftsList(), new PageMenuViewHolderCreator() {
                @Override
                public AbstractHolder createHolder(View itemView) {
                    return new AbstractHolder<GiftListBean.GiftsListBean>(itemView) {
                        private ImageView entranceIconImageView;
                        private TextView entranceNameTextView;

                        @Override
                        protected void initView(View view) {
                            entranceIconImageView = (ImageView) view.findViewById(R.id.home_gridview_item_ivs);
                            entranceNameTextView = (TextView) view.findViewById(R.id.home_gridview_item_tv);
                            // Each gift cell is as tall as the screen width divided by 3.5, for
                            // example 1080 px wide gives 308 px.
                            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(VideoPlayActivity.this) / 3.5f)));
                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder holder, GiftListBean.GiftsListBean entity, int pos) {
                            entranceNameTextView.setText(entity.goldCoin + "柚币");
                            Glide.with(VideoPlayActivity.this).load(entity.img).asBitmap().centerCrop().error(R.mipmap.default_goods).into(entranceIconImageView);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sends the chosen gift. Code 200 closes the dialog, shows a
                                    // toast with the gift image and posts a refresh. Code 401
                                    // fetches the balance list and opens the coin top-up dialog.
                                    // The server message is toasted for every code.
                                    HttpUtils.getGoldReward(participantId, entity.giftId, new HttpBeanCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String json) {
                                            if (code == 200) {
                                                giftListDialog.dismiss();
                                                ToastUtils.instant();
                                                ToastUtils.init(VideoPlayActivity.this);
                                                ToastUtils.customs(entity.img, (int) Math.round(getResources().getDimension(R.dimen.y800)));
                                                EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());
                                            } else if (code == 401) {
                                                HttpUtils.getGoldListCoin(new HttpBeanCallback() {
                                                    @Override
                                                    public void onSuccess(int code, String msg, String json) {
                                                        BaseEntity<myBalanceListBean> mEntity
                                                                = new Gson().fromJson(json, new TypeToken<BaseEntity<myBalanceListBean>>() {
                                                        }.getType());
                                                        showGoldList(mEntity.getData().exchangeGoldCoin,
                                                                mEntity.getData().userMoney, mEntity.getData().list);
                                                        giftListDialog.dismiss();
                                                    }
                                                });
                                            }
                                            ToastUtils.showToast(VideoPlayActivity.this, msg);
                                        }
                                    });
                                }
                            });
                        }
                    };
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_home_gridview_item;
                }
            });

            // Tapping the balance fetches the top-up list; the gift dialog closes whether the
            // fetch succeeds or not.
            giftListDialog.getTvPic().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtils.getGoldListCoin(new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String json) {
                            if (code == 200) {
                                BaseEntity<myBalanceListBean> mEntity
                                        = new Gson().fromJson(json, new TypeToken<BaseEntity<myBalanceListBean>>() {
                                }.getType());
                                showGoldList(mEntity.getData().exchangeGoldCoin,
                                        mEntity.getData().userMoney, mEntity.getData().list);

                            } else {
                                ToastUtils.showToast(VideoPlayActivity.this, msg);
                            }
                            giftListDialog.dismiss();

                        }
                    });
                }
            });
            // The page indicator appears only when there are more than 8 gifts, and its dot count
            // comes from the layout's page count.
            if (data.getData().getGiftsList().size() > 8) {
                giftListDialog.getIndicatorView().setVisibility(View.VISIBLE);
            } else {
                giftListDialog.getIndicatorView().setVisibility(View.GONE);
            }
            giftListDialog.getIndicatorView().setIndicatorCount(giftListDialog.getmPageMenuLayout().getPageCount());
            // Keeps the indicator's highlighted dot in step with the gift page the user swipes to.
            giftListDialog.getmPageMenuLayout().setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    giftListDialog.getIndicatorView().setCurrentIndicator(position);
                }
            });
        }
        if (!giftListDialog.isShowing()) {
            giftListDialog.show();
        }
    }

    /**
     * Loads the page given by commentPageNum for videoId, replaces the whole list and shows the
     * sheet. A reply missing its data or its comment list leaves the list and the sheet as they
     * are.
     */
    private void getCommentList() {
        HttpUtils.setVideoCommentList(String.valueOf(commentPageNum), videoId, null, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseEntity<CommentListEntity> mEntiry
                        = new Gson().fromJson(json, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (mEntiry == null || mEntiry.getData() == null || mEntiry.getData().commentList == null) {
                    return;
                }
                data.clear();
                data.addAll(mEntiry.getData().commentList);
                vCommentListAdapter.setNewData(data);
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Moves to the next page before requesting it; getCommentLists moves the counter back if that
     * page is empty.
     */
    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            commentPageNum++;
            getCommentLists();
        }
    };

    /**
     * Appends one further page of comments. An empty page moves the counter back, for example 3
     * back to 2, and tells the adapter there is no more data, so the next load-more asks for the
     * same page number again.
     */
    private void getCommentLists() {
        HttpUtils.setVideoCommentList(String.valueOf(commentPageNum), videoId, null, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseEntity<CommentListEntity> mEntiry
                        = new Gson().fromJson(json, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (mEntiry.getData().commentList.size() > 0) {
                    data.addAll(mEntiry.getData().commentList);
                    vCommentListAdapter.setNewData(data);
                } else {
                    commentPageNum--;
                    vCommentListAdapter.loadMoreEnd(false);
                }
            }
        });

    }

    /**
     * Shows the top-up list with the money balance and the coins that can be exchanged. Tapping
     * the coin figure opens the exchange dialog, and tapping an item records its faceValue and
     * opens the payment dialog for that item.
     */
    public void showGoldList(final String exchangeGoldCoin, String userMoney, final List<myBalanceListBean.ListBean> list) {
        if (goldListDialog == null) {
            goldListDialog = new HomeGoldListDialog(this);
        }

        goldListDialog.setCustomDialog(list);

        goldListDialog.getTvPic().setText("余额：" + userMoney);
        goldListDialog.getTvGoldPic().setText(exchangeGoldCoin);
        // The text is set twice with the same value; the second call, through String.valueOf,
        // shows "null" if the amount is null.
        goldListDialog.getTvGoldPic().setText(String.valueOf(exchangeGoldCoin));
        goldListDialog.getTvGoldPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditGoldPic(exchangeGoldCoin, userMoney);
                goldListDialog.dismiss();
            }
        });

        //item点击事件
        goldListDialog.setOnItemClickListener(new HomeGoldListDialog.onItemClickListener() {
            @Override
            public void onItemClicks(int position) {
                faceValue = list.get(position).faceValue;
                showPayListDialog(position, null, list);
                goldListDialog.dismiss();
            }
        });

        if (!goldListDialog.isShowing()) {
            goldListDialog.show();
        }
    }

    //余额兑换柚币
    private void showEditGoldPic(final String goldCoin, final String userMoney) {
        // The exchange dialog is created once and reused; its labels and listeners are set again
        // on every call with the current amounts.
        if (goldDialog == null) {
            goldDialog = new GiveAwayGoldDialog(this);
        }

        goldDialog.setCustomDialog();
        if (!goldDialog.isShowing()) {
            goldDialog.show();
        }
        goldDialog.getTvPic().setText("当前余额 ￥" + userMoney);
        goldDialog.getEtGoldPic().setHint("当前最多可兑换" + goldCoin + "柚币");
        goldDialog.getTvAll().setOnClickListener(new View.OnClickListener() {//全部兑换
            @Override
            public void onClick(View v) {
                // "All" fills the field with the largest amount the user can exchange.
                goldDialog.getEtGoldPic().setText(goldCoin);
            }
        });

        goldDialog.getTvOK().setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                if (!canClick()) {
                    return;
                }
                // Only non-empty input is sent; the server decides whether the amount is valid,
                // and its message is shown in a custom toast.
                if (!goldDialog.getEtGoldPic().getText().toString().equals("")) {
                    HttpUtils.doAsyncGetGoldCoin(goldDialog.getEtGoldPic().getText().toString(), new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String json) {
                            goldDialog.dismiss();
                            ToastUtils.instant();
                            ToastUtils.init(VideoPlayActivity.this);
                            ToastUtils.custom(msg, (int) Math.round(getResources().getDimension(R.dimen.y500)));
                        }
                    });
                } else {
                    ToastUtils.showToast(VideoPlayActivity.this, "请输入柚币数量");
                }
            }
        });
    }


    /**
     * 充值列表dialog
     */
    private void showPayListDialog(final int position, String rechargeMoney, List<myBalanceListBean.ListBean> mList) {

        // A negative position means a custom amount in rechargeMoney; otherwise the price and coin
        // count come from the list item at that position.
        if (refundDialog == null) {
            refundDialog = new PayTypeDialog(this);
        }

        refundDialog.setCustomDialog();
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }
        refundDialog.getTvPic().setText(position < 0 ? "¥" + rechargeMoney : "¥" + String.valueOf(mList.get(position).faceValue));
        // For a custom amount, the coins are rechargeMoney times the first item's coins-per-yuan
        // rate, for example 100 coins for 10 yuan at 25 yuan gives "250.0优币".
        refundDialog.getTvPics().setText(position < 0 ? (Float.parseFloat(mList.get(0).goldCoin) / Float.parseFloat(mList.get(0).faceValue)) * Float.parseFloat(rechargeMoney) + "优币" : mList.get(position).goldCoin + "优币");

        //确认充值
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected pay type is passed to the server; the button is disabled until the
                // reply or the error arrives, and the dialog closes straight after the request is
                // sent.
                final int checkedPosition = refundDialog.getCheckedPosition();
                refundDialog.getBtnFinish().setEnabled(false);
                HttpUtils.payWithAlipay(checkedPosition, position < 0 ? null : mList.get(position).amountId, rechargeMoney, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        BaseEntity<PayInfoBeans> entity =
                                new Gson().fromJson(json,
                                        new TypeToken<BaseEntity<PayInfoBeans>>() {
                                        }.getType());
                        if (entity != null) {
                            if (entity.getCode().equals("200")) {
                                // A non-null appPayJson means WeChat pay parameters were returned;
                                // otherwise the reply is treated as an Alipay order string.
                                if (entity.getData().appPayJson != null) {//微信支付
                                    try {
                                        // The null check declares IllegalAccessException, which is
                                        // printed; incomplete parameters show a toast and return
                                        // before the button is enabled again.
                                        if (ObjectUtils.isNotNullObject(entity.getData().appPayJson)) {
                                            payWithWechat(entity.getData());
                                        } else {
                                            ToastUtils.showToast(VideoPlayActivity.this, "缺少参数，支付失败");
                                            return;
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                } else {//支付宝支付
                                    payAliPay(entity.getData().orderString);
                                }

                            } else {
                                ToastUtils.showToast(VideoPlayActivity.this, entity.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(VideoPlayActivity.this, msg);
                        }
                        refundDialog.getBtnFinish().setEnabled(true);
                    }

                    @Override
                    public void onError() {
                        super.onError();
                        refundDialog.getBtnFinish().setEnabled(true);
                    }
                });
                refundDialog.dismiss();
            }
        });
    }


    /**
     * 微信支付
     */
    private void payWithWechat(PayInfoBeans beans) {
        // Builds the WeChat pay request from the server's fields; packageValue is the fixed
        // "Sign=WXPay", and the outcome is reported outside this class.
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        PayReq request = new PayReq();
        request.appId = beans.appPayJson.appid;
        request.partnerId = beans.appPayJson.partnerid;
        request.prepayId = beans.appPayJson.prepayid;
        request.nonceStr = beans.appPayJson.noncestr;
        request.timeStamp = beans.appPayJson.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = beans.appPayJson.sign;
        request.extData = "app data";
        api.sendReq(request);

    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map is
     * posted to mHandler under SDK_PAY_FLAG, and the handler checks its status.
     */
    private void payAliPay(String orderInfo) {

        final String orderString = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VideoPlayActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
