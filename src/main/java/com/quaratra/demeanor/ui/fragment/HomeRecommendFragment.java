/*
 * Hosts a vertically paged video player as a child fragment and handles that player's per-video
 * actions: gifts, likes, comments, follows, profile opening, sharing, and navigation to a screen
 * for the video's group. The player's first page and later pages all come from one refresh
 * request. Its first-load callback switches between the loading group and the empty view. Network
 * results are turned into EventBus refresh events, which this class subscribes to and forwards to
 * the player. A single bottom-sheet dialog, built once in main(), shows comments as a flat list of
 * typed items, and a text input dialog posts new comments and replies. The gift, balance, exchange
 * and recharge dialogs lead into one another and end in WeChat or Alipay payment; Alipay results
 * and share outcomes return through the handler created in main().
 */
package com.quaratra.demeanor.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.quaratra.demeanor.base.AbsFragment;
import com.quaratra.demeanor.base.BaseRvAdapter;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.CommentMoreBean;
import com.quaratra.demeanor.entity.GiftListBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.PayInfoBeans;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.entity.myBalanceListBean;
import com.quaratra.demeanor.event.FollowEvent;
import com.quaratra.demeanor.event.NeedRefreshVideoInfoEvent;
import com.quaratra.demeanor.event.VideoDeleteEvent;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.activity.PayResultActivity;
import com.quaratra.demeanor.ui.adapter.CommentDialogMutiAdapter;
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
import com.quaratra.demeanor.view.mLinearLayoutManager;
import com.quaratra.demeanor.view.player.SuperPlayerDef;
import com.quaratra.demeanor.widget.controller.VerticalCommentLayout;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;
import com.quaratra.demeanor.widget.controller.dialog.VideoProgressDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.listener.MultiItemEntity;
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
 * Implements the comment-layout click callbacks only as empty methods; comment rows are actually
 * handled by the bottom-sheet adapter's child-click listener set up in showSheetDialog.
 */
public class HomeRecommendFragment extends AbsFragment implements VerticalCommentLayout.CommentItemClickListener {

    /**
     * Log tag used by the download progress logging, addComment and hiddenChanged.
     */
    private String TAG = "HomeRecommentFragment";

    protected FrameLayout mPlayerContainer;
    /**
     * Child fragment created in main() and committed into R.id.replaced. It owns the video list;
     * this class only supplies its data source, action listener and first-load callback, and
     * forwards refresh, delete and hidden-state calls to it.
     */
    private VideoPlayFragment mVideoPlayFragment;
    private View mLoadingGroup;
    private View mNoData;
    /**
     * Time in milliseconds of the last click accepted by canClick(). It is one value shared by
     * every throttled action, so a follow tapped within a second of a like is dropped.
     */
    private long mLastClickTime;
    /**
     * True between onPause and the next onResume. While it is set, deletions from VideoDeleteEvent
     * are parked in mNeedDeleteVideoBean instead of being applied to the player.
     */
    private boolean mPaused;
    /**
     * Main-thread handler built in main(). It receives the deferred-delete message (what 0), the
     * Alipay result (SDK_PAY_FLAG) and share outcomes (Finish, Cancel, Failed). onDestroy clears
     * it and sets it to null.
     */
    private Handler mHandler;

    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView mRecyclerView;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * participantId of the video whose comments are open. onCommentClick sets it, and every later
     * comment list, comment like and comment post uses it until another video's comments are
     * opened.
     */
    private String videoId;
    /**
     * Flat list backing the comment adapter. Each top-level comment is followed by its replies
     * and, when the replies are capped, by a CommentMoreBean row; an empty page is one item of
     * type 4. The same list object is given to the adapter at creation and again through
     * setNewData.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * 1-based comment page number. It is reset to 1 before a fresh load, incremented by the
     * load-more listener, and decremented when a page comes back empty, so the next load-more asks
     * for the same number again.
     */
    int commentPageNum = 1;
    /**
     * Id of the comment last targeted by addComment; 0 for a new top-level comment.
     */
    private int commentId;
    /**
     * Last offset reported by the sheet's onSlide. It is static, so all instances of this class
     * share it. It is read when the sheet starts settling, to decide whether to dismiss.
     */
    private static float slideOffset;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Message code for the Alipay result. It differs from 0 and from the three share codes below
     * because all of them go through the same handler switch.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Codes posted by the share callbacks; the handler receives Finish and Cancel but takes no
     * action for them.
     */
    private final int Finish = 17;
    private final int Cancel = 136;
    private final int Failed = 153;

    /**
     * Top of the tapped comment row. The list scrolls by this amount when the input dialog opens
     * and by its negative when the dialog closes.
     */
    private int offsetY;
    PayTypeDialog refundDialog;
    GiveAwayGoldDialog goldDialog;
    VideoProgressDialog customDialog;
    CustomShareDialog shareDialog;
    HomeGoldListDialog goldListDialog;
    HomeGiftListDialog giftListDialog;
    /**
     * Face value of the recharge option last picked in the gold list; the Alipay success path
     * passes it to mUtils.savePayOrder.
     */
    String faceValue;
    /**
     * bean.matchItem of the video being shared. It serves both as the share link and as the source
     * URL for the save-to-device download.
     */
    private String shareImgUrl;
    /**
     * bean.matchItemImg of the shared video. When non-empty, it is passed through
     * URLBuilder.getUrl and set as the share image.
     */
    private String ImgUrl;

    private String mShareTitle;
    /**
     * Deletion received while paused. Only the latest one is kept; the handler applies it after
     * resume and then clears it.
     */
    private VideoListBean mNeedDeleteVideoBean;

    /**
     * 视频item各种操作回调
     */
    VideoPlayWrap.ActionListener mActionListener = new VideoPlayWrap.ActionListener() {

        // Unlike most actions here, this one is not throttled by canClick(). A logged-in user gets
        // the gift list for this video's participantId; anyone else is sent to login.
        @Override
        public void onLiWuClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (UserUtils.getInstance().isLogin()) {
                HttpUtils.getGiftList(new HttpBeanCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, String object) {
                        // The response is parsed as BaseEntity<GiftListBean>. A null result still
                        // reaches showPayDialog, which then shows the dialog without refilling its
                        // content.
                        BaseEntity<GiftListBean> mBaseEntity = new Gson().fromJson(object, new TypeToken<BaseEntity<GiftListBean>>() {
                        }.getType());
                        showPayDialog(mBaseEntity, bean.participantId);
                    }
                });
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        // A user's own video is refused with a toast. Otherwise the like goes through setVideoLike
        // with a null comment id; the sheet's comment-like handler uses the same request but
        // passes a comment id.
        @Override
        public void onZanClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (!canClick()) return;
            if (UserUtils.getInstance().isLogin()) {
                if (UserUtils.getInstance().getUid().equals(bean.userId)) {
                    ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.cannot_zan_self));
                } else {
                    String videoId = bean.participantId;
                    if (!TextUtils.isEmpty(videoId)) {
                        HttpUtils.setVideoLike(videoId, null, new HttpBeanCallback<BaseEntity>() {
                            @Override
                            public void onSuccess(int code, String msg, String object) {
                                EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());//点赞完成 刷新视频信息
                            }
                        });
                    }
                }
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }

        }

        // Stores the video id in the shared videoId field and loads page 1 of its comments.
        // getCommentList shows the sheet from its success callback, only after the list has been
        // rebuilt.
        @Override
        public void onCommentClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (!canClick()) return;
            if (UserUtils.getInstance().isLogin()) {
                videoId = bean.participantId;
                if (!TextUtils.isEmpty(videoId)) {
                    commentPageNum = 1;
                    getCommentList(null);
                }
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        // Applies the same self-check as liking, then sends the follow request for the author's
        // userId. The server message is shown as a toast, and the refresh event makes the player
        // reload this video's info.
        @Override
        public void onFollowClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (!canClick()) return;
            if (UserUtils.getInstance().isLogin()) {
                if (UserUtils.getInstance().getUid().equals(bean.userId)) {
                    ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.cannot_follow_self));
                } else {
                    String touid = bean.userId;
                    if (!TextUtils.isEmpty(touid)) {
                        HttpUtils.setIsFollow(touid, new HttpBeanCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String object) {
                                EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());//关注信息变更 刷新视频信息
                                ToastUtils.showToast(getContext(), msg);
                            }
                        });
                    }
                }
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        // Opens the author's profile, passing both the current user's uid and the author's userId.
        @Override
        public void onAvatarClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (!canClick()) return;
            if (UserUtils.getInstance().isLogin()) {
                IntentUtils.IntentToOtherInfoView(mContext, mUtils.getUid(), bean.userId);
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        // Copies the share fields from the bean before showing the dialog, because the grid
        // handler and showShare read them from fields later. The grid listener is attached only
        // when the dialog is newly shown; since dismissDialog2 drops the dialog after any grid
        // click, the next share builds a new dialog and listener.
        @Override
        public void onShareClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (UserUtils.getInstance().isLogin()) {
                shareImgUrl = bean.matchItem;
                ImgUrl = bean.matchItemImg;
                mShareTitle = bean.participantTitle;

                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(getContext());
                }
                shareDialog.getGridData(1);
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    setItemClickListener();
                }
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        // Passes both participantId and groupingId of the video to
        // IntentUtils.IntentToSelectionGame for a logged-in user.
        @Override
        public void onPKClick(VideoPlayWrap videoPlayWrap, VideoListBean bean) {
            if (!canClick()) return;
            if (UserUtils.getInstance().isLogin()) {
                IntentUtils.IntentToSelectionGame(getActivity(), bean.participantId, bean.groupingId);
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        // Required by ActionListener; this fragment takes no action for full-screen requests.
        @Override
        public void setFullScreen(boolean fullScreen) {

        }

        // Required by ActionListener; render-mode requests are ignored here.
        @Override
        public void setRenderMode() {

        }

    };

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    /**
     * Runs once the root view exists. It looks up the loading and empty views, builds the comment
     * sheet, registers for EventBus, wires and commits the child player fragment, and finally
     * creates the handler.
     */
    @Override
    protected void main() {
        mLoadingGroup = mRootView.findViewById(R.id.loading_group);
        mNoData = mRootView.findViewById(R.id.no_data);

        mPlayerContainer = mRootView.findViewById(R.id.replaced);
        mVideoPlayFragment = new VideoPlayFragment();
        // Must run before any comment click, because showSheetDialog creates bottomSheetAdapter
        // and bottomSheetDialog, which getCommentList uses directly.
        showSheetDialog();
        // Paired with unregister in onDestroy; the @Subscribe methods below only receive events
        // between these two calls.
        EventBus.getDefault().register(this);//订阅
        // No initial list, page or position is supplied, so the player starts empty and loads page
        // 1 through initData. initData and loadMoreData make the same refresh request with the
        // fixed type argument "1" and differ only in the page number.
        mVideoPlayFragment.setDataHelper(new VideoPlayFragment.DataHelper() {

            @Override
            public ArrayList<VideoListBean> getInitVideoList() {
                return null;
            }

            @Override
            public int getInitPage() {
                return 0;
            }

            @Override
            public int getInitPosition() {
                return 0;
            }

            @Override
            public void initData(HttpBeanCallback callback) {
                HttpUtils.doRefreshData(1, "1", callback);
            }

            @Override
            public void loadMoreData(int pageNumber, HttpBeanCallback callback) {
                HttpUtils.doRefreshData(pageNumber, "1", callback);
            }

        });

        mVideoPlayFragment.setActionListener(mActionListener);
        mVideoPlayFragment.setOnInitDataCallback(mOnInitDataCallback);
        FragmentManager mFragmentManager = getChildFragmentManager();
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.replaced, mVideoPlayFragment);
            transaction.commit();

            // Created only inside the fragment-manager branch. A Handler built without a Looper
            // binds to the current thread's looper, which here is the main thread running main().
            mHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Delayed message sent from onResume. It applies a deletion that arrived
                        // while paused and then clears the field, so the deletion is applied once.
                        case 0:
                            if (mNeedDeleteVideoBean != null && mVideoPlayFragment != null) {
                                mVideoPlayFragment.removeItem(mNeedDeleteVideoBean);
                                mNeedDeleteVideoBean = null;
                            }
                            break;

                        case SDK_PAY_FLAG:
                            // msg.obj is the result Map from PayTask.payV2, sent from the payment
                            // thread in payAliPay.
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            String resultStatus = payResult.getResultStatus();
                            Log.i("Pay", "Pay:" + payResult.getResult());
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {

                                // The success toast, saving of faceValue and the result screen run
                                // 400 ms later on a new main-thread handler. The faceValue saved
                                // is the one from the recharge option last picked in the gold
                                // list.
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();

                                        mUtils.savePayOrder(faceValue);

                                        Intent intent = new Intent(getContext(),
                                                PayResultActivity.class);
                                        getContext().startActivity(intent);

                                    }
                                }, 400);

                            } else {
                                Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case Finish:
                            break;
                        case Cancel:
                            break;
                        case Failed:
                            /** 接收Bundle数据。 */
                            if (!msg.getData().isEmpty()) {
                                LogUtils.i("error" + msg.getData().getString("error"));
                                ToastUtils.showToast(getContext(), "分享失败");
                            }
                            break;
                        default:
                            break;
                    }
                }
            };

        }

    }


    /***
     * 旋转屏幕
     */
    private void rotateScreenOrientation(SuperPlayerDef.Orientation screenOrientation) {
        // For landscape, the player view is removed from its current parent before being added to
        // mPlayerContainer, because a view can have only one parent. The activity orientation is
        // requested afterwards. Portrait only requests the orientation and leaves the view where
        // it is.
        switch (screenOrientation) {
            case LANDSCAPE:  //横屏
                ViewGroup mViewGroup = (ViewGroup) mVideoPlayFragment.getVideoPlayView().getParent();
                if (mViewGroup != null) {
                    mViewGroup.removeView(mVideoPlayFragment.getVideoPlayView());
                }
                mPlayerContainer.addView(mVideoPlayFragment.getVideoPlayView());
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case PORTRAIT:  //竖屏
                ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    /**
     * 分享弹窗选中功能
     */
    private void setItemClickListener() {
        // Grid positions map to save (0), WeChat Moments (1), WeChat friends (2) and QQ (3). Any
        // other position does nothing except close the dialog.
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new BaseRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    switch (position) {
                        case 0:
                            //保存
                            showCustomDialog();
                            new DownVideo(shareImgUrl).mVideoDownListener(new DownVideo.VideoDownListener() {
                                @Override
                                public void onResponse(File file) {
                                    Log.i(TAG, "onResponse:  _ 下载完成");
                                    // Broadcasting a media-scanner request for the saved file lets
                                    // gallery apps list it.
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    intent.setData(Uri.fromFile(file));
                                    getContext().sendBroadcast(intent);
                                    customDialog.dismiss();
                                    ToastUtils.showToast(getContext(), getContext().getResources()
                                            .getString(R.string.in_process));
                                }

                                @Override
                                public void inProgress(float progress, long total) {
                                    Log.i(TAG, "inProgress: " + total + " v ============ " + progress);
                                    // progress is scaled by 100 and rounded for the progress view;
                                    // for example, 0.456 becomes 46.
                                    customDialog.getCircleProgressView().setProgress(Math.round(progress * 100));
                                }
                            });
                            break;
                        case 1:
                            //微信朋友圈
                            showShare(WechatMoments.NAME);
                            break;
                        case 2:
                            //微信朋友
                            showShare(Wechat.NAME);
                            break;
                        case 3:
                            //QQ
                            showShare(QQ.NAME);
                            break;
                    }
                    // Runs for every position, including save, so the share dialog closes while
                    // the download continues behind the progress dialog.
                    dismissDialog2();
                }
            });
        }
    }

    /**
     * One progress dialog is reused for all downloads and is shown only if hidden, so a second
     * save during a download keeps the same dialog.
     */
    private void showCustomDialog() {
        if (customDialog == null) {
            customDialog = new VideoProgressDialog(getContext());
        }

        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    // 分享
    private void showShare(String platform){
        // Builds a one-key share for the single given platform. Text, title and links are set only
        // when the video had a title: Sina Weibo gets the text only, while other platforms also
        // get the title and URLs. All of these come from the fields set in onShareClick.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (mShareTitle != null){
            //自定义分享新浪的内容
            if (platform.equals(SinaWeibo.NAME)) {
                oks.setText(mShareTitle);
            } else {
                oks.setText(mShareTitle);
                oks.setUrl(shareImgUrl);
                oks.setTitle(mShareTitle);
                oks.setTitleUrl(shareImgUrl);
            }
        }
        if (!TextUtils.isEmpty(ImgUrl)) {
            LogUtils.i("我进入到图片这了" + ImgUrl);
            oks.setImageUrl(URLBuilder.getUrl(ImgUrl));
        }
        oks.setComment("请输入您的评论");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("https://www.share-site.example");
        LogUtils.i("分享信息设置结束了");
        //设置分享平台
        if(platform!=null){
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }
        // Each outcome posts Finish, Cancel or Failed to mHandler rather than touching UI here.
        // Failed also carries the error text in a Bundle, which the handler logs and reports with
        // a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                //在这里监听分享完成回调
                Message message = mHandler.obtainMessage();
                message.what = Finish;
                mHandler.sendMessage(message);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                //在这里监听分享失败回调
                Bundle bundle = new Bundle();
                bundle.putString("error", arg2 + ""); //往Bundle中存放数据
                Message message = mHandler.obtainMessage();
                message.what = Failed;
                message.setData(bundle);
                mHandler.sendMessage(message);
                LogUtils.i("我分享失败了" + arg2);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                //在这里监听分享取消回调
                Message message = mHandler.obtainMessage();
                message.what = Cancel;
                mHandler.sendMessage(message);
                LogUtils.i("我分享退出了");
            }
        });
        LogUtils.i("我要启动分享的UI了");
        //启动分享
        oks.show(getContext());
    }

    /**
     * Dismisses the share dialog and drops the reference, so the next share click creates a new
     * dialog and attaches the grid listener again.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Loads page commentPageNum of videoId's comments and rebuilds the flat list from scratch. The
     * list is cleared and the adapter notified before the request, so the sheet's list is empty
     * until the response arrives. ownerUserId is forwarded to the request; the callers in this
     * class pass null.
     */
    private void getCommentList(String ownerUserId) {
        data.clear();
        bottomSheetAdapter.notifyDataSetChanged();
        HttpUtils.setVideoCommentList(commentPageNum + "", videoId, ownerUserId, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String msg, String object) {
                // This local named data shadows the field, so inside this callback the field is
                // reached as HomeRecommendFragment.this.data.
                BaseEntity<CommentListEntity> data = new Gson().fromJson(object, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (data == null || data.getData() == null) {
                    return;
                }

                if (data.getData().commentList.size() > 0) {
                    for (int i = 0; i < data.getData().commentList.size(); i++) {
                        MultiItemEntity multiItemEntity = data.getData().commentList.get(i);
                        HomeRecommendFragment.this.data.add(multiItemEntity);
                        // Each reply gets its parent's userCommentId in postionCountUserCommentId;
                        // addComment later sends it as the thread id when someone replies to that
                        // reply.
                        for (int j = 0; j < data.getData().commentList.get(i).subordinate.size(); j++) {

                            data.getData().commentList.get(i).subordinate.get(j).postionCountUserCommentId = data.getData().commentList.get(i).userCommentId;

                            MultiItemEntity multiItemEntity_Item = data.getData().commentList.get(i).subordinate.get(j);
                            HomeRecommendFragment.this.data.add(multiItemEntity_Item);
                            // Caps replies per comment. With 7 replies, j runs from 0 to 4 and
                            // five replies are added; at j = 4 a CommentMoreBean with position i
                            // and count 4 is appended and the loop stops. Any comment with five or
                            // more replies gets this row.
                            if (j > 3) {
                                CommentMoreBean commentMoreBean = new CommentMoreBean();
                                commentMoreBean.setPosition(i);
                                commentMoreBean.setPositionCount(j);
                                HomeRecommendFragment.this.data.add(commentMoreBean);
                                break;
                            }
                        }
                    }
                } else {
                    // An empty page is represented by a single anonymous item of type 4, so the
                    // sheet still has one row to render.
                    MultiItemEntity multiItemEntity = new MultiItemEntity() {
                        @Override
                        public int getItemType() {
                            return 4;
                        }
                    };
                    HomeRecommendFragment.this.data.add(multiItemEntity);
                }

                bottomSheetAdapter.setNewData(HomeRecommendFragment.this.data);
                bottomSheetAdapter.notifyDataSetChanged();
                // The sheet is shown only here, after the list has been filled and the adapter
                // notified.
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Load-more variant. It appends the next page to the existing list without clearing it, using
     * the same reply cap and more rows as getCommentList. An empty page steps commentPageNum back
     * and tells the adapter that loading has ended.
     */
    private void getCommentLists() {
        HttpUtils.setVideoCommentList(commentPageNum + "", videoId, null, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String msg, String object) {
                BaseEntity<CommentListEntity> data = new Gson().fromJson(object, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (data == null || data.getData() == null) {
                    return;
                }
                if (data.getData().commentList.size() > 0) {
                    for (int i = 0; i < data.getData().commentList.size(); i++) {
                        HomeRecommendFragment.this.data.add(data.getData().commentList.get(i));
                        for (int j = 0; j < data.getData().commentList.get(i).subordinate.size(); j++) {
                            data.getData().commentList.get(i).subordinate.get(j).postionCountUserCommentId = data.getData().commentList.get(i).userCommentId;
                            HomeRecommendFragment.this.data.add(data.getData().commentList.get(i).subordinate.get(j));
                            if (j > 3) {
                                CommentMoreBean commentMoreBean = new CommentMoreBean();
                                commentMoreBean.setPosition(i);
                                commentMoreBean.setPositionCount(j);
                                HomeRecommendFragment.this.data.add(commentMoreBean);
                                break;
                            }
                        }
                    }
                    bottomSheetAdapter.setNewData(HomeRecommendFragment.this.data);
                } else {
                    // Undoes the increment made by requestLoadMoreListener, so the page number
                    // again matches the last page that had comments.
                    commentPageNum--;
                    bottomSheetAdapter.loadMoreEnd(false);
                }
            }
        });

    }

    /**
     * 显示打赏
     */
    private void showPayDialog(BaseEntity<GiftListBean> mBaseEntity, final String participantId) {
        // Opens the gift dialog for one video: a header figure, a paged grid where tapping a gift
        // sends a reward for participantId, and a header tap that opens the recharge list. The
        // dialog object is created once and reused; its page data and listeners are set again on
        // each call.
        if (giftListDialog == null) {
            giftListDialog = new HomeGiftListDialog(getActivity());
        }
        giftListDialog.setCustomDialog();

        if (mBaseEntity != null && mBaseEntity.getData() != null) {
            giftListDialog.getTvPic().setText(mBaseEntity.getData().getGoldCoin());

            giftListDialog.getmPageMenuLayout().setPageDatas(mBaseEntity.getData().getGiftsList(), new PageMenuViewHolderCreator() {
                @Override
                final public AbstractHolder createHolder(View itemView) {

                    return new AbstractHolder<GiftListBean.GiftsListBean>(itemView) {

                        ImageView entranceIconImageView;           // 图标
                        TextView entranceNameTextView;             // 文字描述

                        @Override
                        protected void initView(View itemView) {
                            entranceIconImageView = itemView.findViewById(R.id.home_gridview_item_ivs);
                            entranceNameTextView = itemView.findViewById(R.id.home_gridview_item_tv);
                            // Each grid cell is as tall as the screen width divided by 3.5,
                            // truncated to int; on a 1080 px wide screen that is 308 px.
                            itemView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    (int) (ScreenUtil.getScreenWidth(mContext) / 3.5f)));
                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder holder, final GiftListBean.GiftsListBean data, int position) {

                            entranceNameTextView.setText(data.goldCoin + "柚币");
                            Glide.with(mContext).load(data.img).asBitmap().centerCrop().error(R.mipmap.default_goods).into(entranceIconImageView);

                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Uses the shared canClick clock. Code 200 closes the dialog,
                                    // shows a custom toast with the gift image and refreshes the
                                    // video. Code 401 fetches the balance list, opens the gold
                                    // list dialog in place of the gift dialog, and shows the
                                    // server message.
                                    if (!canClick()) return;
                                    HttpUtils.getGoldReward(participantId, data.giftId, new HttpBeanCallback() {
                                        @Override
                                        public void onSuccess(int code, String msg, String object) {
                                            if (code == 200) {
                                                giftListDialog.dismiss();
                                                ToastUtils.instant();
                                                ToastUtils.init(getContext());
                                                ToastUtils.customs(data.img, Math.round(getContext().getResources()
                                                        .getDimension(R.dimen.y800)));
                                                EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());//打赏完成 刷新视频信息
                                            } else if (code == 401) {
                                                HttpUtils.getGoldListCoin(new HttpBeanCallback() {
                                                    @Override
                                                    public void onSuccess(int code, String msg, String object) {
                                                        BaseEntity<myBalanceListBean> mBaseEntity = new Gson().fromJson(object,
                                                                new TypeToken<BaseEntity<myBalanceListBean>>() {
                                                                }.getType());
                                                        // The exchange limit, money balance and recharge
                                                        // options from the balance response go to
                                                        // showGoldList.
                                                        showGoldList(mBaseEntity.getData().exchangeGoldCoin,
                                                                mBaseEntity.getData().userMoney,
                                                                mBaseEntity.getData().list);
                                                        giftListDialog.dismiss();
                                                    }
                                                });

                                                ToastUtils.showToast(getContext(), msg);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    };
                }

                @Override
                final public int getLayoutId() {
                    return R.layout.item_home_gridview_item;
                }
            });

            giftListDialog.getTvPic().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpUtils.getGoldListCoin(new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String object) {
                            // Only code 200 opens the gold list; any other code shows the server
                            // message. In both cases the gift dialog is closed.
                            if (code == 200) {
                                BaseEntity<myBalanceListBean> mBaseEntity = new Gson().fromJson(object,
                                        new TypeToken<BaseEntity<myBalanceListBean>>() {
                                        }.getType());
                                showGoldList(mBaseEntity.getData().exchangeGoldCoin,
                                        mBaseEntity.getData().userMoney,
                                        mBaseEntity.getData().list);
                            } else {
                                ToastUtils.showToast(getContext(), msg);
                            }
                            giftListDialog.dismiss();
                        }
                    });
                }
            });
            // The page indicator is visible only for more than 8 gifts. Its count comes from the
            // page layout's own page count, and page changes move the selected indicator.
            if (mBaseEntity.getData().getGiftsList().size() > 8) {
                giftListDialog.getIndicatorView().setVisibility(View.VISIBLE);
            } else {
                giftListDialog.getIndicatorView().setVisibility(View.GONE);
            }
            giftListDialog.getIndicatorView().setIndicatorCount(giftListDialog.getmPageMenuLayout().getPageCount());

            giftListDialog.getmPageMenuLayout().setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    giftListDialog.getIndicatorView().setCurrentIndicator(position);
                }
            });

        }
        // The dialog is shown even when the response was empty, in which case it keeps whatever
        // content it had before.
        if (!giftListDialog.isShowing()) {
            giftListDialog.show();
        }

    }

    /**
     * Shows the balance and the recharge options. Tapping the coin figure opens the exchange
     * dialog with the same goldCoin and userMoney. Tapping an option records its faceValue and
     * opens the payment dialog for that list position; in both cases this dialog closes.
     */
    public void showGoldList(final String goldCoin, final String userMoney, final List<myBalanceListBean.ListBean> list) {
        if (goldListDialog == null) {
            goldListDialog = new HomeGoldListDialog(getActivity());
        }
        goldListDialog.setCustomDialog(list);

        goldListDialog.getTvPic().setText("余额：" + userMoney);
        goldListDialog.getTvGoldPic().setText(String.valueOf(goldCoin));

        goldListDialog.getTvGoldPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditGoldPic(goldCoin, userMoney);
                goldListDialog.dismiss();
            }
        });

        goldListDialog.setOnItemClickListener(new HomeGoldListDialog.onItemClickListener() {
            @Override
            public void onItemClicks(int position) {
                // Must be set here, before payment, because the Alipay success path in the handler
                // reads faceValue when saving the order.
                faceValue = list.get(position).faceValue;
                showPayListDialog(position, null, list);
                goldListDialog.dismiss();
            }
        });

        if (!goldListDialog.isShowing()) {
            goldListDialog.show();
        }
    }

    /**
     * 余额兑换柚币
     */
    private void showEditGoldPic(final String goldCoin, final String userMoney) {
        // Exchange dialog. It shows the money balance, hints goldCoin as the maximum, fills the
        // field with goldCoin when the all button is tapped, and on confirm sends the typed
        // amount. The dialog is reused, and its listeners are replaced on each call.
        if (goldDialog == null) {
            goldDialog = new GiveAwayGoldDialog(getActivity());
        }
        goldDialog.setCustomDialog();
        if (!goldDialog.isShowing()) {
            goldDialog.show();
        }

        goldDialog.getTvPic().setText("当前余额 ￥" + userMoney);
        goldDialog.getEtGoldPic().setHint("当前最多可兑换" + goldCoin + "柚币");
        goldDialog.getTvAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goldDialog.getEtGoldPic().setText(goldCoin);
            }
        });

        goldDialog.getTvOK().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canClick()) return;

                // Only an empty field is rejected here; any other text is sent to
                // doAsyncGetGoldCoin exactly as typed.
                if (!goldDialog.getEtGoldPic().getText().toString().equals("")) {
                    HttpUtils.doAsyncGetGoldCoin(goldDialog.getEtGoldPic().getText().toString(), new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String object) {
                            goldDialog.dismiss();
                            ToastUtils.instant();
                            ToastUtils.init(getContext());
                            ToastUtils.custom(msg, Math.round(getContext().getResources()
                                    .getDimension(R.dimen.y500)));
                        }
                    });
                } else {
                    ToastUtils.showToast(getContext(), "请输入柚币数量");
                }
            }
        });
    }

    /**
     * 充值
     *
     * @param rechargeMoney
     */
    private void showPayListDialog(final int position, final String rechargeMoney,
                                   final List<myBalanceListBean.ListBean> mList) {
        // Payment dialog for a recharge. A position of 0 or more uses that option's face value and
        // coin amount. A negative position shows rechargeMoney instead and derives the coin amount
        // from the first option's rate.
        if (refundDialog == null) {
            refundDialog = new PayTypeDialog(getActivity());
        }
        refundDialog.setCustomDialog();
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }

        refundDialog.getTvPic().setText(position < 0 ? "¥" + rechargeMoney : "¥" + mList.get(position).faceValue);

        // Negative-position example: with a first option of goldCoin "100" and faceValue "10", and
        // rechargeMoney "5", the text is 100 / 10 * 5 = 50.0 followed by the coin suffix. A
        // non-negative position just shows that option's goldCoin.
        refundDialog.getTvPics().setText(position < 0 ? Float.parseFloat(mList.get(0).goldCoin)
                / Float.parseFloat(mList.get(0).faceValue) * Float.parseFloat(rechargeMoney)
                + "优币" : mList.get(position).goldCoin + "优币");

        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int payType = refundDialog.getCheckedPosition();
                // The confirm button is disabled for the duration of the request and re-enabled in
                // both onSuccess and onError, so a second order cannot be started while one is
                // pending.
                refundDialog.getBtnFinish().setEnabled(false);
                // An option payment sends that option's amountId together with rechargeMoney,
                // which is null on the gold-list path; a custom amount sends a null amountId.
                // payType is the radio position checked in the dialog.
                HttpUtils.payWithAlipay(payType, position < 0 ? null : mList.get(position).amountId, rechargeMoney,
                        new HttpBeanCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String object) {
                                BaseEntity<PayInfoBeans> mBaseEntity = new Gson().fromJson(object,
                                        new TypeToken<BaseEntity<PayInfoBeans>>() {
                                        }.getType());

                                // 有微信参数走微信支付，否则走支付宝
                                if (mBaseEntity != null && mBaseEntity.getCode().equals("200")) {
                                    // A WeChat payload selects WeChat Pay after
                                    // ObjectUtils.isNotNullObject checks it; without one,
                                    // orderString goes to Alipay. The check can throw
                                    // IllegalAccessException, which is only printed.
                                    if (mBaseEntity.getData().appPayJson != null) {
                                        try {
                                            if (!ObjectUtils.isNotNullObject(mBaseEntity.getData().appPayJson)) {
                                                ToastUtils.showToast(getContext(),
                                                        "缺少参数，支付失败");
                                                return;
                                            }
                                            payWithWechat(mBaseEntity.getData());

                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        payAliPay(mBaseEntity.getData().orderString);
                                    }
                                } else if (mBaseEntity != null) {
                                    ToastUtils.showToast(getContext(), mBaseEntity.getMsg());
                                }

                                refundDialog.getBtnFinish().setEnabled(true);
                            }

                            @Override
                            public void onError() {
                                super.onError();
                                refundDialog.getBtnFinish().setEnabled(true);
                            }
                        });

                // The dialog is dismissed right after the request is sent, not when the response
                // arrives; the response callbacks still re-enable its button afterwards.
                refundDialog.dismiss();
            }
        });
    }

    /**
     * 微信支付
     */
    private void payWithWechat(PayInfoBeans mPayInfoBeans) {

        // Copies the server's prepay fields into a PayReq and sends it through the WeChat API. The
        // payment result is not handled anywhere in this class.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");

        PayReq request = new PayReq();//调起微信支付的对象
        //下面是一些调起微信支付的参数
        // 应用APPID
        request.appId = mPayInfoBeans.appPayJson.appid;
        // 商户号
        request.partnerId = mPayInfoBeans.appPayJson.partnerid;
        // 预支付订单号
        request.prepayId = mPayInfoBeans.appPayJson.prepayid;
        // 随机字符串
        request.nonceStr = mPayInfoBeans.appPayJson.noncestr;
        // 时间戳
        request.timeStamp = mPayInfoBeans.appPayJson.timestamp;
        // Fixed package value that the WeChat open SDK expects for app payments; unlike the other
        // fields, it does not come from the server.
        request.packageValue = "Sign=WXPay";
        // 签名
        request.sign = mPayInfoBeans.appPayJson.sign;
        // 商家自定义数据包
        request.extData = "app data";

        api.sendReq(request);

    }

    /***
     * 支付宝支付
     */
    private void payAliPay(final String OrderString) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map is handed back to mHandler. Copying the field into a local and checking it
        // for null drops the result if onDestroy has already cleared the handler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Builds the comment sheet once; later calls return immediately. The adapter is bound to the
     * shared data list and uses requestLoadMoreListener for load-more. The close icon dismisses
     * the sheet, and the comment bar opens the input dialog for a new top-level comment (position
     * -1).
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(getContext(), R.layout.dialog_bottomsheet, null);
        ImageView ivCloseIcon = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        mRecyclerView = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
        mLinearLayoutManager manager = new mLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        bottomSheetAdapter = new CommentDialogMutiAdapter(data);
        mRecyclerView.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecyclerView);
        ivCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initInputTextMsgDialog(null, null, -1);
            }
        });
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();
        getActivity().getWindow().getAttributes();
        // ADJUST_NOTHING keeps the sheet from resizing when the keyboard opens; instead, the input
        // dialog scrolls the list itself through scrollLocation.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Setting the peek height to the screen height makes the collapsed state show the whole
        // sheet rather than a partial strip.
        mDialogBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter puts an Integer tag on clickable child views. Type 1 rows are cast
                // to CommentListBean: their group opens a reply and their like area toggles the
                // like. Type 2 rows only support opening the reply input.
                int type = (Integer) view.getTag();
                switch (type) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            initInputTextMsgDialog((View) view.getParent(), HomeRecommendFragment.this.bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            CommentListEntity.CommentListBean commentListBean = (CommentListEntity.CommentListBean) HomeRecommendFragment.this.bottomSheetAdapter.getData().get(position);
                            // Optimistic like: the count and flag flip locally before the request.
                            // For example, isFabulous 0 with count 12 becomes 1 and 13, and a
                            // second tap restores 0 and 12. The server reply is not used.
                            commentListBean.fabulousCount += commentListBean.isFabulous == 0 ? 1 : -1;
                            commentListBean.isFabulous = commentListBean.isFabulous == 0 ? 1 : 0;
                            HomeRecommendFragment.this.bottomSheetAdapter.notifyDataSetChanged();
                            HttpUtils.setVideoLike(videoId, String.valueOf(commentListBean.userCommentId), new HttpBeanCallback<BaseEntity>() {
                                @Override
                                public void onSuccess(int code, String msg, String object) {

                                }
                            });
                        }
                        break;
                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            initInputTextMsgDialog((View) view.getParent(), HomeRecommendFragment.this.bottomSheetAdapter.getData().get(position), position);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hide gesture is turned back into collapse, so the sheet closes only through
                // dismiss.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset runs from 0 at collapsed to -1 at hidden. When a drag settles
                    // with the last offset at or below -0.28, the dialog is dismissed; a shorter
                    // pull springs back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                HomeRecommendFragment.slideOffset = slideOffset;
            }
        });
    }

    /**
     * Discards any previous input dialog and builds a new one, so the send listener always
     * captures the current item and position. For a tapped row, the list first scrolls by the
     * row's top and later scrolls back by the same amount when the dialog closes.
     */
    private void initInputTextMsgDialog(final View view, final MultiItemEntity item, final int position) {
        dismissInputDialog();
        if (view != null) {
            // Example: a row whose top is 420 px scrolls the list by 420 now and by -420 on
            // dismiss.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(item, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);

                }
            });
        }


        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Any exception from the scroll, including one from a null mRecyclerView, is printed and
     * ignored.
     */
    public void scrollLocation(int offset) {
        try {
            mRecyclerView.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addComment(MultiItemEntity item, int position, String msg) {
        // Chooses the comment target. A reply to a reply sends the parent thread id, with the
        // reply's own id as subCommentId. A reply to a top-level comment sends that comment's id
        // with no sub id. A new comment (negative position) sends id 0. Each path resets the page
        // to 1, because a successful post reloads the list from page 1.
        if (position >= 0) {

            if (item instanceof CommentListEntity.CommentListBean.SubordinateBean) {
                CommentListEntity.CommentListBean.SubordinateBean subordinateBean = (CommentListEntity.CommentListBean.SubordinateBean) item;
                commentId = subordinateBean.userCommentId;
                commentPageNum = 1;
                Log.i(TAG, "addComment: " + position + "  ===   " + msg + "==== " + commentId + " ==== " + subordinateBean.postionCountUserCommentId);
                doAsyncVideoJudge(subordinateBean.postionCountUserCommentId, msg, String.valueOf(commentId));
            } else if (item instanceof CommentListEntity.CommentListBean) {
                commentId = ((CommentListEntity.CommentListBean) item).userCommentId;
                commentPageNum = 1;
                doAsyncVideoJudge(commentId, msg, null);
            }
        } else {
            commentId = 0;
            commentPageNum = 1;
            doAsyncVideoJudge(commentId, msg, null);
        }
    }


    /**
     * 发表评论
     */
    public void doAsyncVideoJudge(int commentId, String msg, String subCommentId) {
        // Posts the comment for videoId. On code 200 it shows the server message, posts a refresh
        // event for the player, and reloads the first comment page, which clears and rebuilds the
        // sheet list.
        HttpUtils.setVCommentList(videoId, commentId, msg, subCommentId, new HttpBeanCallback<NormalEntity>() {
            @Override
            public void onSuccess(int code, String msg, String object) {
                if (code == 200) {
                    ToastUtils.showToast(getContext(), msg);
                    EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());//评论完成,需要刷新视频信息
                    getCommentList(null);
                }
            }

        });
    }

    /**
     * Dismisses the dialog if it is showing, cancels it, and drops the reference, so
     * initInputTextMsgDialog always creates a new one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }


    /**
     * Logs the host's visibility change and forwards it to the player fragment when one exists.
     */
    public void hiddenChanged(boolean hidden) {
        Log.i(TAG, "hiddenChanged:===================== " + hidden);
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.hiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing queued messages and setting the handler to null stop a pending deferred delete
        // or delayed message from running after destruction. The Alipay thread checks this field
        // for null before sending.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Detaching the data helper and the listener removes the player's references to this
        // fragment's anonymous classes.
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.setDataHelper(null);
            mVideoPlayFragment.setActionListener(null);
        }
        // Unregisters the subscription made in main(), so none of the @Subscribe methods below run
        // after this point.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * Applies a follow change posted elsewhere to the player's list, matched by target user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.refreshVideoAttention(event.getTouid(), event.getIsAttention());
        }
    }

    /**
     * Comment layout callbacks are left empty; comment rows are handled through the sheet
     * adapter's child-click listener.
     */
    @Override
    public void onItemClick(View view, CommentListEntity.CommentListBean.SubordinateBean subordinate, int position) {

    }

    @Override
    public void onLikeClick(View view, CommentListEntity.CommentListBean.SubordinateBean subordinate, int position) {

    }

    @Override
    public void onMoreClick(View view, int position) {

    }


    /**
     * Increments the page before loading; getCommentLists decrements it again if that page comes
     * back empty.
     */
    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            commentPageNum++;
            getCommentLists();
        }
    };

    /**
     * Throttle shared by most actions. A click within 1000 ms of the last accepted one is rejected
     * and does not move the window. Example: a click accepted at 5000 ms causes one at 5600 to be
     * rejected and one at 6100 to be accepted, since 1100 ms have passed.
     */
    private boolean canClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime < 1000) return false;
        mLastClickTime = currentTime;
        return true;
    }

    /**
     * Likes, follows, gift rewards and successful comment posts all post this event; the player
     * then reloads the current video's info on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshInfoEvent(NeedRefreshVideoInfoEvent event) {
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.refreshCurrentVideoInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDeleteEvent(VideoDeleteEvent event) {
        // While paused, the deletion is stored instead of applied. Each new event overwrites the
        // field, and the handler applies the stored one 300 ms after resume.
        if (mPaused) {
            mNeedDeleteVideoBean = event.getVideoBean();
        } else {
            if (mVideoPlayFragment != null) {
                mVideoPlayFragment.removeItem(event.getVideoBean());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check skips a resume that follows no pause. The 300 ms delayed message then applies
        // any deletion stored while paused.
        if (mPaused) {
            mPaused = false;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 300);
            }
        }
    }

    /**
     * Callback for the player's first load. Both paths hide the loading group. Zero videos or an
     * error also show the empty view and end the player's loading state.
     */
    private VideoPlayFragment.OnInitDataCallback mOnInitDataCallback = new VideoPlayFragment.OnInitDataCallback() {

        @Override
        public void onInitSuccess(int size) {
            if (mLoadingGroup != null && mLoadingGroup.getVisibility() == View.VISIBLE) {
                mLoadingGroup.setVisibility(View.INVISIBLE);
            }
            if (size == 0) {
                if (mNoData != null) {
                    mNoData.setVisibility(View.VISIBLE);
                }
                if (mVideoPlayFragment != null) {
                    mVideoPlayFragment.setLoading(false);
                }
            }
        }

        @Override
        public void onError() {
            if (mLoadingGroup != null && mLoadingGroup.getVisibility() == View.VISIBLE) {
                mLoadingGroup.setVisibility(View.INVISIBLE);
            }
            if (mNoData != null) {
                mNoData.setVisibility(View.VISIBLE);
            }
            if (mVideoPlayFragment != null) {
                mVideoPlayFragment.setLoading(false);
            }
        }
    };

}
