/*
 * Runs the "following" video feed: the first time the fragment becomes visible it builds a child
 * VideoPlayFragment, gives it pages from HttpUtils.doRefreshData, and handles its callbacks for
 * gifts, likes, comments, follows, shares and challenges. Comments open in a bottom sheet whose
 * list is paged by commentPageNum and posted to through an input dialog. Gift sending leads
 * through a chain of dialogs: gift grid, balance and recharge tiers, then payment type, which
 * hands off to WeChat or to Alipay. The Alipay result comes back from a worker thread to mHandler
 * as SDK_PAY_FLAG. EventBus events, registered in init and unregistered in onDestroy, refresh or
 * remove items in the child, and a deletion that arrives while the fragment is paused waits until
 * onResume posts message 0.
 */
package com.quaratra.demeanor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.quaratra.demeanor.base.AbsFragment;
import com.quaratra.demeanor.base.BaseRvAdapter;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.GiftListBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.PayInfoBeans;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.entity.myBalanceListBean;
import com.quaratra.demeanor.event.AttentionNeedRefreshEvent;
import com.quaratra.demeanor.event.FollowEvent;
import com.quaratra.demeanor.event.NeedRefreshVideoInfoEvent;
import com.quaratra.demeanor.event.VideoDeleteEvent;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.activity.PayResultActivity;
import com.quaratra.demeanor.ui.adapter.vCommentListAdapter;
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
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页关注
 */
public class HomeAttentionFragment extends AbsFragment {

    /**
     * Loading and empty-state views; the init-data callbacks null-check them before changing their
     * visibility.
     */
    View mLoadingGroup;
    View mNoData;

    /**
     * Created only on the first visible pass of setUserVisibleHint, so every other use null-checks
     * it.
     */
    private VideoPlayFragment mVideoPlayFragment;

    private String TAG = "HomeAttentionFragment";
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the comment row being replied to; the list is scrolled by it when the input opens and
     * by its negative when the input is dismissed.
     */
    int offsetY;
    /**
     * Id of the comment being replied to, or 0 for a top-level comment on the video.
     */
    int commentId;
    /**
     * Face value of the recharge tier picked in showGoldList, saved through savePayOrder after a
     * successful Alipay payment.
     */
    String faceValue;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Backing list shared with vCommentListAdapter: getCommentList clears and refills it, and
     * getCommentLists appends to it.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private vCommentListAdapter vCommentListAdapter;

    /**
     * Set to 1 before a fresh load or a post, raised by load-more, and lowered again when a
     * requested page comes back empty.
     */
    int commentPageNum = 1;   //评论列表页码
    /**
     * participantId of the video whose comments are open; both listing and posting comments use
     * it.
     */
    private String videoId;

    /**
     * what-codes the share callbacks send to mHandler; of the three, only Failed has a case there.
     */
    final int Finish = 0x11;                //分享完成
    final int Cancel = 0x88;                //取消
    final int Failed = 0x99;                //分享失败
    /**
     * Share link, image and title are copied from the bean in onShareClick and read later by
     * showShare.
     */
    private String mShareTitle;
    private String shareImgUrl;
    private String ImgUrl;
    /**
     * Child fragment manager, set in main; setUserVisibleHint attaches the player only once it
     * exists.
     */
    private FragmentManager fragmentManager;
    /**
     * The dialogs below are created on first use and then reused, except shareDialog, which
     * dismissDialog2 nulls after each pick.
     */
    CustomShareDialog shareDialog;
    HomeGiftListDialog giftListDialog;
    HomeGoldListDialog goldListDialog;
    GiveAwayGoldDialog goldDialog;
    PayTypeDialog refundDialog;
    /**
     * 是否首次加载视频
     */
    boolean isFristVisible = true;
    /**
     * True between onPause and onResume; onVideoDeleteEvent reads it to decide whether to defer a
     * removal.
     */
    private boolean mPaused;
    /**
     * Video deleted while paused. Only one is held, so a second deletion during the same pause
     * replaces the first.
     */
    private VideoListBean mNeedDeleteVideoBean;
    /**
     * Created in main and nulled in onDestroy; the Alipay worker thread reads it into a local
     * variable and null-checks it before sending.
     */
    private Handler mHandler;

    /**
     * "Not logged in / nothing followed" panel and its texts, filled by onInitSuccess when the
     * feed is empty.
     */
    ConstraintLayout rlNoLogin;
    TextView tvLoginText;
    TextView  tvLoginText2;
    TextView  tvBtnLogin;

    public HomeAttentionFragment() {
        // Required empty public constructor
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_attention;
    }

    /**
     * Registers for EventBus here, paired with the unregister call in onDestroy.
     */
    @Override
    public void init() {
        super.init();
        EventBus.getDefault().register(this);
    }

    /**
     * Callbacks from the child player. Each one receives the player wrap and the bean of the video
     * it concerns.
     */
    VideoPlayWrap.ActionListener mActionListener = new VideoPlayWrap.ActionListener() {

        @Override
        public void onLiWuClick(VideoPlayWrap wrap, final VideoListBean bean) {
            if (UserUtils.getInstance().isLogin()) {
                HttpUtils.getGiftList(new HttpBeanCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(int code, String message, String body) {
                        BaseEntity<GiftListBean> Setting = new Gson().fromJson(body, new TypeToken<BaseEntity<GiftListBean>>() {
                        }.getType());

                        showPayDialog(Setting, bean.participantId);

                    }
                });

            } else {
                IntentUtils.IntentToLogin(getActivity());
            }


        }

        @Override
        public void onZanClick(VideoPlayWrap wrap, VideoListBean bean) {
            // Order matters: the throttle stamp is taken before the login check, so a logged-out
            // tap still blocks another tap for one second.
            if (!canClick()) { //限制为一秒点击一次
                return;
            }

            if (!UserUtils.getInstance().isLogin()) {
                IntentUtils.IntentToLogin(getActivity());
                return;
            }

            // Rejects liking one's own video by comparing the current uid with the video owner's
            // id.
            if ((UserUtils.getInstance().getUid()).equals(bean.userId)) {
                ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.cannot_zan_self));
                return;
            }
            String participantId = bean.participantId;
            if (!TextUtils.isEmpty(participantId)) {
                HttpUtils.setVideoLike(participantId, null, new HttpBeanCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(int code, String message, String body) {
                        // The fragment is itself a subscriber to this event, so the like ends with
                        // the current video's info being refreshed in the child.
                        EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());

                    }
                });
            }
        }

        @Override
        public void onCommentClick(VideoPlayWrap wrap, VideoListBean bean) {
            if (!canClick()) { //限制为一秒点击一次
                return;
            }
            if (!UserUtils.getInstance().isLogin()) {
                IntentUtils.IntentToLogin(getActivity());
                return;
            }

            if ((UserUtils.getInstance().getUid()).equals(bean.userId)) {
                ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.cannot_comment_self));
                return;
            }
            // Remembers which video's comments are open so later load-more and posting calls
            // target the same video.
            videoId = bean.participantId;
            if (!TextUtils.isEmpty(videoId)) {
                // Always starts from the first page; getCommentList replaces the list and then
                // shows the bottom sheet.
                commentPageNum = 1;
                getCommentList();
            }
        }

        @Override
        public void onFollowClick(final VideoPlayWrap wrap, final VideoListBean bean) {
            if (!canClick()) { //限制为一秒点击一次
                return;
            }
            if (!UserUtils.getInstance().isLogin()) {
                IntentUtils.IntentToLogin(getActivity());
                return;
            }

            if ((UserUtils.getInstance().getUid()).equals(bean.userId)) {
                ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.cannot_follow_self));
                return;
            }

            final String userId = bean.userId;
            if (!TextUtils.isEmpty(userId)) {
                HttpUtils.setIsFollow(userId, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String message, String body) {
                        // The server answers 200 when the user is now followed and 201 when
                        // unfollowed. Both the cached bean and the wrap are updated so they agree.
                        // Any other code changes nothing and only shows the message.
                        if (code == 200) {
                            bean.isFollow = 1;
                            wrap.setIsAttent(1);
                        } else if (code == 201) {
                            bean.isFollow = 0;
                            wrap.setIsAttent(0);
                        }
                        ToastUtils.showToast(getContext(), message);
                    }
                });
            }

        }

        @Override
        public void onAvatarClick(VideoPlayWrap wrap, VideoListBean bean) {
            if (!canClick()) { //限制为一秒点击一次
                return;
            }
            if (UserUtils.getInstance().isLogin()) {
                // The first argument is the viewer's uid and the second is the video owner's id.
                IntentUtils.IntentToOtherInfoView(mContext, mUtils.getUid(), bean.userId);
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }

        @Override
        public void onShareClick(VideoPlayWrap wrap, VideoListBean bean) {
            if(UserUtils.getInstance().isLogin()){
                // Stores the share fields before the dialog opens, because the grid click builds
                // the share later from these fields.
                shareImgUrl = bean.matchItem;
                ImgUrl = bean.matchItemImg;
                mShareTitle = bean.participantTitle;
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(getContext());
                }
                shareDialog.getGridData(1);
                // The grid listener is attached only when the dialog is newly shown.
                // dismissDialog2 nulls the dialog after each pick, so every share builds a new
                // dialog and attaches the listener again.
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    setItemClickListener();
                }
            }else{
                IntentUtils.IntentToLogin(getActivity());
            }

        }

        @Override
        public void onPKClick(VideoPlayWrap wrap, VideoListBean bean) {
            if (!canClick()) { //限制为一秒点击一次
                return;
            }
            if (!UserUtils.getInstance().isLogin()) {
                IntentUtils.IntentToLogin(getActivity());
                return;
            }
            // Opens the challenge screen for this video's participantId and groupingId.
            IntentUtils.IntentToSelectionGame(getActivity(), bean.participantId, bean.groupingId);
        }

        @Override
        public void setRenderMode() {

        }

        @Override
        public void setFullScreen(boolean full) {

        }
    };

    @Override
    protected void main() {
        // Builds the comment sheet once; showSheetDialog returns at once if it already exists.
        showSheetDialog();
        fragmentManager = getChildFragmentManager();

        // A no-argument Handler binds to the looper of the thread running main, so messages from
        // the pay thread and the share callbacks are handled there.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {

                        // msg.obj is the result map that payV2 returned on the worker thread.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        Log.i("Pay", "Pay:" + payResult.getResult());
                        // Status "9000" counts as success. A success shows a toast after 400 ms,
                        // stores faceValue as the paid order, and opens PayResultActivity. Any
                        // other status only toasts a failure.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(
                                            getContext(),
                                            "支付成功",
                                            Toast.LENGTH_SHORT).show();

                                    //支付成功  用于跳转成功页面
                                    mUtils.savePayOrder(faceValue);
                                    Intent intent = new Intent(getContext(), PayResultActivity.class);
                                    getContext().startActivity(intent);


                                }
                            }, 400);
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            Toast.makeText(
                                    getContext(),
                                    "支付失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    }
                    // Sent by onResume 300 ms after resuming. It applies a deletion deferred while
                    // paused and then clears it so it is not applied twice.
                    case 0:
                        // 恢复后移除暂停期间被删除的视频
                        if (mNeedDeleteVideoBean != null && mVideoPlayFragment != null) {
                            mVideoPlayFragment.removeItem(mNeedDeleteVideoBean);
                            mNeedDeleteVideoBean = null;
                        }
                        break;
                    case Failed:
                        // onError always puts an "error" entry in the bundle, so in practice this
                        // toast follows every share failure.
                        if (!msg.getData().isEmpty()) {
                            LogUtils.i("error" + msg.getData().getString("error"));

                            ToastUtils.showToast(getContext(), "分享失败");
                        }
                        break;
                }
            }
        };
    }

    /**
     * Told when the child's first page loads. Both outcomes hide the loading view. An empty result
     * also shows the panel, worded by login state, and turns off the child's loading flag.
     */
    private VideoPlayFragment.OnInitDataCallback mOnInitDataCallback = new VideoPlayFragment.OnInitDataCallback() {
        @Override
        public void onInitSuccess(int size) {
            if (mLoadingGroup != null && mLoadingGroup.getVisibility() == View.VISIBLE) {
                mLoadingGroup.setVisibility(View.INVISIBLE);
            }
            // With size 0, a logged-in user sees "no followed people", and a logged-out user sees
            // the login prompt and button.
            if (size == 0) {
                if(rlNoLogin != null) {
                    if (UserUtils.getInstance().isLogin()) {
                        tvLoginText.setVisibility(View.INVISIBLE);
                        tvLoginText2.setText("暂无关注的人哦");
                        tvBtnLogin.setVisibility(View.INVISIBLE);

                    } else {
                        tvLoginText.setVisibility(View.VISIBLE);
                        tvLoginText2.setText("登录账号，查看你关注的精彩内容");
                        tvBtnLogin.setVisibility(View.VISIBLE);
                    }
                    rlNoLogin.setVisibility(View.VISIBLE);
                }
                if(mVideoPlayFragment!=null){
                    mVideoPlayFragment.setLoading(false);
                }
            }

        }

        // On a failed first load the no-data view is shown instead of the login panel.
        @Override
        public void onError() {
            if (mLoadingGroup != null && mLoadingGroup.getVisibility() == View.VISIBLE) {
                mLoadingGroup.setVisibility(View.INVISIBLE);
            }
            if (mNoData != null) {
                mNoData.setVisibility(View.VISIBLE);
            }
            if(mVideoPlayFragment!=null){
                mVideoPlayFragment.setLoading(false);
            }
        }
    };

    /**
     * The initial load always requests page 1 and load-more requests the page the child passes,
     * both with "0" as the second argument. The helper returns no preset list and gives 0 as both
     * starting page and position.
     */
    private void setLoadData() {
        mVideoPlayFragment.setDataHelper(new VideoPlayFragment.DataHelper() {
            @Override
            public void initData(HttpBeanCallback callback) {
                HttpUtils.doRefreshData(1, "0", callback);
            }

            @Override
            public void loadMoreData(int pageNum, HttpBeanCallback callback) {
                HttpUtils.doRefreshData(pageNum, "0", callback);
            }

            @Override
            public int getInitPage() {
                return 0;
            }

            @Override
            public ArrayList<VideoListBean> getInitVideoList() {
                return null;
            }

            @Override
            public int getInitPosition() {
                return 0;
            }
        });
    }

    /**
     * Counts how many logged-in refresh events re-armed isFristVisible. It only goes from 0 to 1,
     * so only the first such event has effect.
     */
    int current = 0;

    /**
     * Forwards hidden-state changes to the child player when it exists.
     */
    public void hiddenChanged(boolean hidden) {
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.hiddenChanged(hidden);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);//UI线程对用户是否可见
        //当该fragment可见时进行某些操作
        Log.i(TAG, "onHiddenChanged: " + isVisibleToUser);
        // Only the first visible pass builds the player. Helper, listener and callback are set
        // before the transaction commits, so the child has them when it starts loading.
        if (isVisibleToUser) {
            if (!isFristVisible) {
                return;
            }
            mVideoPlayFragment = new VideoPlayFragment();
            setLoadData();
            mVideoPlayFragment.setActionListener(mActionListener);
            mVideoPlayFragment.setOnInitDataCallback(mOnInitDataCallback);
            // fragmentManager is assigned in main; until then the child is created but not
            // attached.
            if (fragmentManager != null) {
                FragmentTransaction trans = fragmentManager.beginTransaction();
                trans.replace(R.id.replaced, mVideoPlayFragment);
                trans.commit();
            }

            // Cleared so later visibility changes reuse the player. onNeedRefreshEvent can set it
            // back to true so the next visible pass builds a new one.
            isFristVisible = false;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
    }

    /**
     * 获取评论列表
     */

    private void getCommentList() {
        // Requests page commentPageNum, which callers set to 1, and replaces the list with it. An
        // empty page becomes one placeholder item of type 4 so the sheet still has content. The
        // sheet is shown only after the response arrives.
        HttpUtils.setVideoCommentList(String.valueOf(commentPageNum), videoId, null, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String message, String body) {
                BaseEntity<CommentListEntity> Setting = new Gson().fromJson(body, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                data.clear();
                if (Setting.getData().commentList.size() > 0) {
                    data.addAll(Setting.getData().commentList);

                } else {
                    data.add(new MultiItemEntity() {
                        @Override
                        public int getItemType() {
                            return 4;
                        }
                    });
                }

                vCommentListAdapter.setNewData(data);
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * 评论列表加载更多
     */
    private void getCommentLists() {
        // Appends the next page. If the page is empty, the page number is taken back so the next
        // load-more asks for the same page again (an empty page 3 returns commentPageNum to 2),
        // and the adapter is told loading has ended.
        HttpUtils.setVideoCommentList(String.valueOf(commentPageNum), videoId, null, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String message, String body) {
                BaseEntity<CommentListEntity> Setting = new Gson().fromJson(body, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (Setting.getData().commentList.size() > 0) {
                    data.addAll(Setting.getData().commentList);
                    vCommentListAdapter.setNewData(data);
                } else {
                    commentPageNum--;
                    vCommentListAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    /**
     * 底部弹出的分享点击列表
     **/
    private void setItemClickListener() {
        if (shareDialog != null) {
            // Grid position 0 shares to WeChat Moments, 1 to WeChat friends and 2 to QQ. Any other
            // position only closes the dialog.
            shareDialog.setOnGridItemClickListener(new BaseRvAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (position) {
                        case 0:
                            showShare(WechatMoments.NAME);  //微信朋友圈
                            break;
                        case 1:
                            showShare(Wechat.NAME);         //微信好友
                            break;
                        case 2:
                            showShare(QQ.NAME);  //qq
                            break;
                    }
                    // Closes and discards the share dialog whichever item was tapped.
                    dismissDialog2();
                }
            });
        }
    }

    private void showShare(String platform) {
        // Builds a one-key share from the fields stored in onShareClick and shows it for the
        // chosen platform.
        final OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
        if (mShareTitle != null) {
            // Weibo gets only the text. The other platforms also get title, link and title link,
            // all set only when a title exists.
            if (platform.equals(SinaWeibo.NAME)) {
                oks.setText(mShareTitle + "");
            } else {
                String testText = mShareTitle + "";
                oks.setText(testText);
                oks.setUrl(shareImgUrl);
                // 定义微信朋友圈点击分享内容跳转URL
                oks.setTitle(mShareTitle + "");
                oks.setTitleUrl(shareImgUrl);
            }
        }

        if (!TextUtils.isEmpty(ImgUrl)) {
            LogUtils.i("我进入到图片这了" + ImgUrl);
            // The image path is turned into a full URL through URLBuilder before it is handed to
            // the share SDK.
            oks.setImageUrl(URLBuilder.getUrl(ImgUrl));
        }

        // 点击后的评论框，自己的应用名称
        oks.setComment("请输入您的评论");
        oks.setSite(getString(R.string.app_name));


        oks.setSiteUrl("https://www.share-site.example");
        LogUtils.i("分享信息设置结束了");

        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }


        // Share results are not handled here; each one is turned into a message for mHandler with
        // what set to Finish, Failed or Cancel.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Bundle data = new Bundle();
                // The throwable's text travels in the bundle, and the handler logs it when it
                // shows the failure toast.
                data.putString("error", throwable + "");
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(data);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });

        // 启动分享
        LogUtils.i("我要启动分享的UI了");
        oks.show(getContext());
    }

    /**
     * Nulls the dialog after dismissing it, so the next onShareClick creates a new one.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Fills the reused gift dialog with the coin balance and a paged grid of gifts. Tapping a gift
     * sends it to participantId, and tapping the balance opens the recharge list. The dialog is
     * shown even when body or its data is null, but then it is left unfilled.
     */
    private void showPayDialog(BaseEntity<GiftListBean> body, final String participantId) {
        if (giftListDialog == null) {
            giftListDialog = new HomeGiftListDialog(getActivity());
        }
        giftListDialog.setCustomDialog();

        if (body != null && body.getData() != null) {
            giftListDialog.getTvPic().setText(body.getData().getGoldCoin());
            giftListDialog.getmPageMenuLayout().setPageDatas(body.getData().getGiftsList(), new PageMenuViewHolderCreator() {
                @Override
                public int getLayoutId() {
                    return R.layout.item_home_gridview_item;
                }

                @Override
                public AbstractHolder createHolder(View itemView) {
                    return new AbstractHolder<GiftListBean.GiftsListBean>(itemView) {
                        ImageView entranceIconImageView;
                        TextView entranceNameTextView;

                        @Override
                        protected void initView(View itemView) {
                            entranceIconImageView = itemView.findViewById(R.id.home_gridview_item_ivs);
                            entranceNameTextView = itemView.findViewById(R.id.home_gridview_item_tv);


                            // Each grid cell is screen width divided by 3.5 tall; on a 1080 px
                            // wide screen that is (int) 308.57 = 308 px.
                            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(mContext) / 3.5f)));
                        }

                        @Override
                        public void bindView(RecyclerView.ViewHolder holder, final GiftListBean.GiftsListBean bean, int position) {

                            entranceNameTextView.setText(bean.goldCoin + "柚币");
                            Glide.with((Context) mContext).load(bean.img).asBitmap().centerCrop().error(R.mipmap.default_goods).into(entranceIconImageView);
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override

                                public void onClick(View v) {
                                    // The gift tap shares the same one-second throttle as the
                                    // player actions.
                                    if (!canClick()) { //限制为一秒点击一次
                                        return;
                                    }
                                    AsyncGoldReward(participantId,bean);
                                }
                            });

                        }
                    };
                }
            });

            giftListDialog.getTvPic().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On 200 the balance and tier list are parsed and shown. Other codes only
                    // toast. The gift dialog closes in both cases.
                    HttpUtils.getGoldListCoin(new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String message, String body) {
                            if (code == 200) {
                                BaseEntity<myBalanceListBean> Setting = new Gson().fromJson(body, new TypeToken<BaseEntity<myBalanceListBean>>() {
                                }.getType());
                                showGoldList(Setting.getData().exchangeGoldCoin, Setting.getData().userMoney, Setting.getData().list);
                            } else {
                                ToastUtils.showToast(getContext(), message);
                            }

                            giftListDialog.dismiss();
                        }
                    });
                }
            });

            // The page indicator is visible only for more than 8 gifts; its count and current dot
            // follow the page layout.
            if (body.getData().getGiftsList().size() > 8) {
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
        if (!giftListDialog.isShowing()) {
            giftListDialog.show();
        }

    }

    private void AsyncGoldReward(final String participantId,final GiftListBean.GiftsListBean  bean) {
        // Code 200 closes the gift dialog, shows a custom toast with the gift image and refreshes
        // the current video. Code 401 fetches the balance and opens the recharge list. The server
        // message is shown for every code.
        HttpUtils.getGoldReward(participantId, bean.giftId, new HttpBeanCallback() {


            @Override
            public void onSuccess(int code, String message, String body) {
                if (code == 200) {
                    giftListDialog.dismiss();
                    // The toast helper is reset and initialised with this context before the
                    // custom image toast is shown.
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.customs(bean.img, Math.round(getContext().getResources().getDimension(R.dimen.y800)));
                    EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());
                } else if (code == 401) {
                    HttpUtils.getGoldListCoin(new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String message, String body) {

                            BaseEntity<myBalanceListBean> Setting = new Gson().fromJson(body, new TypeToken<BaseEntity<myBalanceListBean>>() {
                            }.getType());
                            showGoldList(Setting.getData().exchangeGoldCoin, Setting.getData().userMoney, Setting.getData().list);
                            giftListDialog.dismiss();

                        }
                    });
                }

                ToastUtils.showToast(getContext(), message);
            }
        });
    }

    /**
     * Shows the balance and recharge tiers. Tapping the coin amount opens the custom amount
     * dialog, and tapping a tier remembers its faceValue and opens the payment type dialog for
     * that tier.
     */
    public void showGoldList(final String goldCoin, final String userMoney, final List<myBalanceListBean.ListBean> list) {
        if (goldListDialog == null) {
            goldListDialog = new HomeGoldListDialog(getActivity());
        }
        goldListDialog.setCustomDialog(list);
        goldListDialog.getTvPic().setText("余额：" + userMoney);
        goldListDialog.getTvGoldPic().setText(goldCoin + "");


        // Listeners are set again on every call, so they capture the goldCoin, userMoney and list
        // of this call.
        goldListDialog.getTvGoldPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditGoldPic(goldCoin, userMoney);
                goldListDialog.dismiss();
            }
        });

        //这块是在点击后的操作,把点击得到的球币信息传递到 下次的dialog中
        goldListDialog.setOnItemClickListener(new HomeGoldListDialog.onItemClickListener() {
            @Override
            public void onItemClicks(int position) {
                // Stored before the payment dialog opens, because the Alipay success path saves it
                // as the order later.
                faceValue = list.get(position).faceValue;
                showPayDialog(position, null, list);
                goldListDialog.dismiss();
            }
        });
        if (!goldListDialog.isShowing()) {
            goldListDialog.show();
        }

    }

    /**
     * 填写形象币的 dialog的弹出类
     */
    private void showEditGoldPic(final String goldCoin, String userMoney) {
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
                if (!canClick()) { //限制为一秒点击一次
                    return;
                }
                // An empty entry gives a prompt; any other text is sent as typed.
                if (!goldDialog.getEtGoldPic().getText().toString().equals("")) {
                    HttpUtils.doAsyncGetGoldCoin(goldDialog.getEtGoldPic().getText().toString(), new HttpBeanCallback() {
                        @Override
                        public void onSuccess(int code, String message, String body) {
                            goldDialog.dismiss();
                            ToastUtils.instant();
                            ToastUtils.init(getContext());
                            ToastUtils.custom(message, Math.round(getContext().getResources().getDimension(R.dimen.y500)));
                        }
                    });

                } else {
                    ToastUtils.showToast(getContext(), "请输入柚币数量");
                }
            }
        });


    }

    /**
     * position  判断是否是填写的形象币
     *
     */
    private void showPayDialog(final int position, final String rechargeMoney, final List<myBalanceListBean.ListBean> mList) {
        if (refundDialog == null) {
            refundDialog = new PayTypeDialog(getActivity());
        }

        refundDialog.setCustomDialog();
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }


        refundDialog.getTvPic().setText(position < 0 ? "¥" + rechargeMoney : "¥" + mList.get(position).faceValue);
        // For a custom amount the coins are computed from the first tier's rate. For example,
        // goldCoin "100", faceValue "10" and rechargeMoney "25" give 100 / 10 * 25 = 250.0, shown
        // as "250.0优币".
        refundDialog.getTvPics().setText(position < 0 ? ((Float.parseFloat(mList.get(0).goldCoin) / (Float.parseFloat(mList.get(0).faceValue)) * Float.parseFloat(rechargeMoney)) + "优币") : (mList.get(position).goldCoin + "优币"));


        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The payment type index the user checked selects the channel on the server.
                int checkedPosition = refundDialog.getCheckedPosition();
                // The button stays disabled until the response or an error arrives, so a second
                // tap cannot send a second order meanwhile.
                refundDialog.getBtnFinish().setEnabled(false);
                // A custom amount sends no amountId and relies on rechargeMoney.
                HttpUtils.payWithAlipay(checkedPosition, position < 0 ? null : mList.get(position).amountId, rechargeMoney, new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String message, String body) {

                        BaseEntity<PayInfoBeans> Setting = new Gson().fromJson(body, new TypeToken<BaseEntity<PayInfoBeans>>() {
                        }.getType());

                        if (Setting != null) {
                            if (Setting.getCode().equals(Setting.SUCCESS)) {
                                // A response with appPayJson goes to WeChat, and one without it
                                // goes to Alipay with orderString.
                                if (Setting.getData().appPayJson != null) {//微信支付
                                    try {
                                        // The null check declares IllegalAccessException, which is
                                        // caught and printed. If it reports missing fields, a
                                        // toast is shown and no WeChat request is made.
                                        if (!ObjectUtils.isNotNullObject(Setting.getData().appPayJson)) {
                                            ToastUtils.showToast(getContext(), "缺少参数，支付失败");
                                            return;
                                        }
                                        payWithWechat(Setting.getData());
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                } else {  //支付宝支付
                                    payAliPay(Setting.getData().orderString);

                                }
                            } else {
                                ToastUtils.showToast(getContext(), Setting.getMsg());
                            }

                        } else {
                            ToastUtils.showToast(getContext(), message);
                        }


                        refundDialog.getBtnFinish().setEnabled(true);


                    }

                    @Override
                    public void onError() {
                        super.onError();
                        refundDialog.getBtnFinish().setEnabled(true);
                    }
                });


                // The dialog closes as soon as the request is sent, without waiting for its
                // answer.
                refundDialog.dismiss();
            }
        });


    }


    /**
     * Copies the server-prepared order fields and signature into a PayReq and sends it through the
     * WeChat API object. packageValue is the fixed "Sign=WXPay" this request type uses.
     */
    private void payWithWechat(PayInfoBeans body) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), APP_ID);
        PayReq request = new PayReq();
        request.appId = body.appPayJson.appid;
        request.partnerId = body.appPayJson.partnerid;
        request.prepayId = body.appPayJson.prepayid;
        request.nonceStr = body.appPayJson.noncestr;
        request.timeStamp = body.appPayJson.timestamp;
        request.packageValue = "Sign=WXPay";
        request.sign = body.appPayJson.sign;
        request.extData = "app data"; // optional
        msgApi.sendReq(request);

    }


    /**
     * The what-code the Alipay result carries back to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread. The result map is then
     * sent to mHandler for handling on the handler's thread.
     */
    private void payAliPay(final String OrderString) {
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

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds the comment bottom sheet once: a list bound to data with load-more, a close button,
     * and a comment bar that opens the input with no target, which posts a top-level comment.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            return;
        }

        View view = View.inflate(MyApplication.getContext(), R.layout.dialog_bottomsheet, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        vCommentListAdapter = new vCommentListAdapter(data);
        mRecyclerView.setAdapter(vCommentListAdapter);
        // Load-more increments commentPageNum and appends through getCommentLists.
        vCommentListAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecyclerView);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        rl_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initInputTextMsgDialog(null, null, -1);
            }
        });
        //对弹框进行初始化
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

        /**
         * 设置dialog的软键盘模式
         */
        Window window = bottomSheetDialog.getWindow();

        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // With ADJUST_NOTHING the keyboard does not resize or move the sheet when the comment
        // input opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height of the full screen height makes the sheet open at full height instead of
        // partly collapsed.
        mDialogBehavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);  //初始出始位置出现的高度

        //点击事件监听
        vCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Comment item child views carry an Integer tag. Tag 1 is handled and tag 0 is
                // ignored.
                int tag = (Integer) (view.getTag());
                switch (tag) {

                    case 0:
                        break;
                    case 1:

                        if (view.getId() == R.id.rl_group) {
                            // Tapping the row group opens the input aimed at that comment, passing
                            // its parent row for scrolling.
                            initInputTextMsgDialog((View) view.getParent(), (MultiItemEntity) vCommentListAdapter.getData().get(position), position);   //输入框显示

                        } else if (view.getId() == R.id.ll_like) {
                            CommentListEntity.CommentListBean date = (CommentListEntity.CommentListBean) vCommentListAdapter.getData().get(position);

                            // The like is toggled only locally. For example, a comment with 5
                            // likes that the user hasn't liked (isFabulous 0) becomes 6 with
                            // isFabulous 1, and tapping again returns it to 5 and 0.
                            date.fabulousCount = (date.isFabulous == 0 ? date.fabulousCount + 1 : date.fabulousCount - 1);
                            date.isFabulous = (date.isFabulous == 0 ? 1 : 0);
                            vCommentListAdapter.notifyDataSetChanged();
                            //isFabulous  0-未点赞  1 已点赞

                        }
                        break;


                }

                return true;
            }
        });

        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // A sheet swiped to hidden is snapped back to collapsed. A settle that starts
                // after sliding to an offset of -0.28 or lower dismisses the dialog instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.280) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Stores the latest offset so onStateChanged can read it when the sheet starts
                // settling.
                HomeAttentionFragment.slideOffset = slideOffset;
            }
        });

    }

    /**
     * Static, so every instance of this fragment shares this value.
     */
    private static float slideOffset;

    private void initInputTextMsgDialog(View view, final MultiItemEntity adapter, final int position) {

        // Any previous input dialog is discarded first, so the new dialog's listener captures this
        // call's target item and position.
        dismissInputDialog();
        if (view != null) {
            // Scrolls the list by the tapped row's top; the dismiss callback scrolls back by the
            // same amount.
            offsetY = view.getTop(); //弹出软键盘,联动scrollView滑动 [功能预留]

            scrollLocation(offsetY); //弹出软键盘,联动scrollView滑动 [功能预留]
        }

        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {

                    // A null adapter item posts a top-level comment; otherwise the text replies to
                    // that item.
                    addComment(adapter, position, msg);


                }

                @Override
                public void dismiss() {


                    scrollLocation(-offsetY); //弹出软键盘,联动scrollView滑动 [功能预留]


                }


            });
        }

        showInputTextMsgDialog();


    }

    //输入框显示
    private void showInputTextMsgDialog() {
        //软键盘显示并获取焦点
        inputTextMsgDialog.show();
    }

    /**
     * 软键盘滑动返回的偏移量,[功能预留]
     *
     * @param mOffsetY
     */
    public void scrollLocation(int mOffsetY) {
        // Any exception from scrolling is caught and printed, so a failed scroll never breaks
        // opening or closing the input.
        try {
            mRecyclerView.smoothScrollBy(0, mOffsetY);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addComment(final MultiItemEntity adapter, final int position, final String msg) {
        if (null != adapter) {
            // Assumes the item is a CommentListBean and replies to its userCommentId.
            commentId = ((CommentListEntity.CommentListBean) adapter).userCommentId;

            // Both branches reset to page 1, because a successful post reloads the list from the
            // first page.
            commentPageNum = 1;   //评论列表页码

            doAsyncVideoJudge(commentId, msg);


        } else {
            commentId = 0;
            commentPageNum = 1;
            doAsyncVideoJudge(commentId, msg);
        }
    }

    /**
     * Hides the dialog if it is showing, cancels it and drops the reference, so the next input
     * builds a new dialog.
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
     * 给视频评论---内部分装实现
     */
    public void doAsyncVideoJudge(int commentId, String msg) {
        // Posts to videoId. On code 200 it shows the message, refreshes the video's info and
        // reloads page 1, which replaces the list and shows the sheet again. Other codes do
        // nothing.
        HttpUtils.setVCommentList(videoId, commentId, msg, null, new HttpBeanCallback<NormalEntity>() {

            @Override
            public void onSuccess(int code, String message, String body) {
                if (code == 200) {
                    ToastUtils.showToast(getContext(), message);
                    EventBus.getDefault().post(new NeedRefreshVideoInfoEvent());
                    getCommentList();
                }
            }

        });
    }

    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // The page is raised before the request; getCommentLists lowers it again if that page
            // is empty.
            commentPageNum++;

            getCommentLists();
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removing pending messages and nulling the handler stops a deferred deletion, and a late
        // Alipay result from the worker thread, from being handled after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        // Detaches this fragment's data helper and listener from the child.
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.setDataHelper(null);
            mVideoPlayFragment.setActionListener(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps the follow state in the child player in step with follow changes posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.refreshVideoAttention(event.getTouid(), event.getIsAttention());
        }
    }


    private long mLastClickTime;

    /**
     * Allows one action per second across every throttled handler, since they share one timestamp.
     * With the last allowed click at 10000 ms, a click at 10600 is refused and leaves the stamp
     * unchanged, while one at 11000 is allowed.
     */
    private boolean canClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime < 1000) {
            return false;
        }
        mLastClickTime = currentTimeMillis;
        return true;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshInfoEvent(NeedRefreshVideoInfoEvent event) {
        if (mVideoPlayFragment != null) {
            mVideoPlayFragment.refreshCurrentVideoInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoDeleteEvent(VideoDeleteEvent event) {
        // While paused the deletion is held and applied by the message that onResume sends;
        // otherwise it is removed right away.
        if (mPaused) {
            mNeedDeleteVideoBean = event.getVideoBean();
        } else {
            if (mVideoPlayFragment != null) {
                mVideoPlayFragment.removeItem(event.getVideoBean());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshEvent(final AttentionNeedRefreshEvent event) {
        Log.i(TAG, "onNeedRefreshEvent: " + isFristVisible + " ======" + current);
        // Logged out, every event re-arms isFristVisible. Logged in, only the first event does,
        // because current stays at 1 afterwards.
        if (!UserUtils.getInstance().isLogin()) {
            isFristVisible = true;
            return;
        }
        if (current == 0) {
            isFristVisible = true;
            current++;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so deletions wait until the fragment is resumed.
        mPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause sends message 0, 300 ms later, to apply a deferred
        // deletion.
        if (mPaused) {
            mPaused = false;
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(0, 300);
            }

        }
    }

    /**
     * The login button handler opens the login screen.
     */
    public void onViewClicked() {
        IntentUtils.IntentToLogin(getActivity());
    }
}
