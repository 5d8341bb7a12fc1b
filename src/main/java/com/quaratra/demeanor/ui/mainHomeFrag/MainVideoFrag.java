/*
 * Plays a vertically paged feed of recommended videos with one shared VideoView that is moved into
 * whichever page is selected, and handles like, comment and share taps on each item. lazyLoad
 * fetches the first page while the list is empty. The first non-empty response starts playback at
 * mCurPos after layout, and selecting the last item on a forward swipe requests the next page.
 * Page-change callbacks track scroll direction and pause or resume PreloadManager. onClick sets
 * commentVideo and commentNum before showComments, and showInput and loadComments read them, so
 * those calls depend on a prior comment-button tap.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseRvAdapter;
import com.quaratra.demeanor.base.LazyLoadFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.ui.adapter.Tiktok2Adapter;
import com.quaratra.demeanor.ui.adapter.vCommentListAdapter;
import com.quaratra.demeanor.ui.service.DownVideo;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.utils.VideoUtils;
import com.quaratra.demeanor.utils.cache.PreloadManager;
import com.quaratra.demeanor.view.Dialog.CustomShareDialog;
import com.quaratra.demeanor.widget.controller.TikTokController;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.listener.MultiItemEntity;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.VerticalViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import okhttp3.Response;
import onekeyshare.OnekeyShare;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * 视频 - 推荐:上下滑动播放推荐视频,点赞、评论、分享
 */
public class MainVideoFrag extends LazyLoadFragment implements Tiktok2Adapter.OnClickListener {
    VerticalViewPager mViewPager;
    ConstraintLayout rlNoLogin;//无数据提示
    TextView tvTextView1;
    TextView tvTextView2;
    TextView tvLogin;

    private VideoView mVideoView;
    private TikTokController mController;
    private Tiktok2Adapter mTiktokAdapter;
    private PreloadManager mPreloadManager;
    /**
     * Handed to Tiktok2Adapter at construction and appended to by doRefreshData, which then calls
     * notifyDataSetChanged.
     */
    private List<VideoListBean> videoListData = new ArrayList<>();
    /**
     * Index of the page that holds mVideoView. It starts at 0, so the first load plays item 0.
     */
    private int mCurPos;
    /**
     * True while swiping toward a lower index; it blocks next-page loading and tells
     * PreloadManager the scroll direction.
     */
    private boolean mIsReverseScroll;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Stays -1 unless instant or the arguments set it; it is sent as the feed type.
     */
    private int type = -1;

    public static MainVideoFrag instant(int type) {
        MainVideoFrag fragment = new MainVideoFrag();
        // Like the hospital fragment, the value is also kept in the arguments so it survives
        // recreation.
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_att_video;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Falls back to the field's current value when the key is missing.
            type = getArguments().getInt("type", type);
        }
        // A single VideoView and controller are created once and reused for every page; startPlay
        // detaches and reattaches them.
        mVideoView = new VideoView(getActivity());
        mVideoView.setLooping(true);
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
        mTiktokAdapter = new Tiktok2Adapter(videoListData, getActivity(), mUtils);
        mTiktokAdapter.setOnItemClickListener(this);
        mViewPager.setAdapter(mTiktokAdapter);
        // Keeps up to four pages on each side of the current one attached, so startPlay can find
        // the holder of the selected page among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPreloadManager = PreloadManager.getInstance(getContext());
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page index captured when a drag begins; scrolled positions are compared with it to
            // get the direction.
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled reports the upper page of the visible pair. Dragging back from
                // page 5 reports 4, which is below mCurItem, so the scroll is marked reverse.
                // Equal positions keep the previous flag.
                if (position == mCurItem) return;
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                //滑到最后一条加载下一页
                if (!mIsReverseScroll && position == videoListData.size() - 1) {
                    // Example: with 10 items, selecting index 9 on a forward swipe bumps pageNum
                    // and appends the next page, and playback on index 9 still starts below.
                    pageNum++;
                    doRefreshData();
                }
                // Reselecting the page that already holds the player does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Preloading pauses in every non-idle state (dragging or settling) and resumes
                // around mCurPos once the pager comes to rest.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoad() {
        // Fetches only while nothing has been loaded, so later calls keep the existing feed and
        // its pageNum.
        if (videoListData.isEmpty()) doRefreshData();
    }

    public void onViewClicked(View view) {
        // The login button acts only for users who are logged out.
        if (view.getId() == R.id.tv_login && !mUtils.isLogin()) {
            IntentUtils.IntentToLogin(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) mVideoView.pause();
    }

    /** 停止播放 */
    public void setRelease() {
        if (mVideoView != null) mVideoView.release();
    }

    /** 播放第 position 条 */
    private void startPlay(int position) {
        // Scans the attached pager children for the one whose tagged holder is at position. If
        // none matches, nothing plays and mCurPos stays unchanged.
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            Tiktok2Adapter.ViewHolder viewHolder = (Tiktok2Adapter.ViewHolder) mViewPager.getChildAt(i).getTag();
            if (viewHolder.mPosition != position) continue;
            // The player is released and removed from its old container before getting the new
            // URL, because a view can have only one parent.
            mVideoView.release();
            VideoUtils.removeViewFormParent(mVideoView);
            mVideoView.setUrl(mPreloadManager.getPlayUrl(videoListData.get(position).matchItem));
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Index 0 puts the player beneath the container's other children, so the page's
            // overlay views draw on top of it.
            viewHolder.mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
            mCurPos = position;
            break;
        }
    }

    /** 推荐视频列表 */
    private void doRefreshData() {
        Map<String, String> dataP = new HashMap<>();
        // userId is sent only for logged-in users; the feed is requested either way.
        if (mUtils.isLogin()) {
            dataP.put("userId", mUtils.getUid());
        }
        dataP.put("type", String.valueOf(type));
        dataP.put("pageNum", String.valueOf(pageNum));
        dataP.put("pageSize", String.valueOf(pageSize));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/appHomePage/index")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {
                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> entity) {
                            // A failed request shows the server message, or a network-failure text
                            // when nothing was parsed, and leaves the list unchanged.
                            if (entity == null || !"200".equals(entity.getCode())) {
                                ToastUtils.showToast(getContext(), entity == null ? "网络故障" : entity.getMsg());
                                return;
                            }
                            if (entity.getData() != null && entity.getData().size() > 0) {
                                // Captured before appending, so only the first non-empty load
                                // starts playback; later pages just extend the pager.
                                boolean first = videoListData.isEmpty();
                                videoListData.addAll(entity.getData());
                                mTiktokAdapter.notifyDataSetChanged();
                                rlNoLogin.setVisibility(View.GONE);
                                mViewPager.setVisibility(View.VISIBLE);
                                if (first) {
                                    // Posted so the pager can lay out its new pages before
                                    // startPlay looks for the holder at mCurPos.
                                    mViewPager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            startPlay(mCurPos);
                                        }
                                    });
                                }
                            } else if (videoListData.isEmpty()) {
                                // An empty first result shows the placeholder with the login
                                // button hidden and the pager invisible.
                                tvTextView1.setText("暂无视频");
                                tvTextView2.setText("去看看别的精彩内容吧");
                                tvLogin.setVisibility(View.GONE);
                                rlNoLogin.setVisibility(View.VISIBLE);
                                mViewPager.setVisibility(View.INVISIBLE);
                            } else {
                                // An empty later page undoes the increment from onPageSelected, so
                                // reaching the end again asks for the same page.
                                pageNum--;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view, int position, TextView text) {
        // One callback serves every item button; view ids choose like, comments or share for the
        // video at position.
        VideoListBean video = videoListData.get(position);
        if (view.getId() == R.id.iv_video_like) {
            Map<String, String> dataP = new HashMap<>();
            dataP.put("userId", mUtils.getUid());
            dataP.put("participantId", video.participantId);
            // A like only posts and shows the returned message; no local count is changed here.
            post("/app/appHomePage/fabulous", dataP, null);
        } else if (view.getId() == R.id.iv_video_evaluate) {
            // Remembered for showInput and loadComments; text is the item's counter view, updated
            // after a comment is saved.
            commentVideo = video;
            commentNum = text;
            showComments();
        } else if (view.getId() == R.id.iv_video_share) {
            // Sharing requires login; otherwise the login screen opens instead.
            if (mUtils.isLogin()) {
                showShareDialog(video);
            } else {
                IntentUtils.IntentToLogin(getActivity());
            }
        }
    }

    /** 分享弹窗(同首页):下载、朋友圈、微信好友、QQ好友 */
    private void showShareDialog(final VideoListBean video) {
        final CustomShareDialog shareDialog = new CustomShareDialog(getContext());
        shareDialog.getGridData(1);
        shareDialog.setOnGridItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                shareDialog.dismiss();
                // Grid position 0 downloads the video. Positions 1 to 3 map onto Moments, WeChat
                // friends and QQ through the array index position - 1; for example, position 2
                // selects Wechat.NAME.
                if (position == 0) {
                    new DownVideo(video.matchItem).mVideoDownListener(new DownVideo.VideoDownListener() {
                        @Override
                        public void onResponse(File file) {
                            ToastUtils.showToast(getContext(), getString(R.string.in_process));
                        }

                        @Override
                        public void inProgress(float progress, long total) {
                        }
                    });
                    return;
                }
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setText(video.participantTitle);
                oks.setTitle(video.participantTitle);
                oks.setUrl(video.matchItem);
                oks.setTitleUrl(video.matchItem);
                oks.setImageUrl(URLBuilder.getUrl(video.matchItemImg));
                oks.setPlatform(new String[]{WechatMoments.NAME, Wechat.NAME, QQ.NAME}[position - 1]);
                oks.show(getContext());
            }
        });
        shareDialog.show();
    }

    // ---- 评论 ----
    private BottomSheetDialog commentDialog;
    /**
     * Created together with commentDialog on first use and reused afterwards.
     */
    private vCommentListAdapter commentAdapter;
    private VideoListBean commentVideo;
    private TextView commentNum;

    /** 评论列表弹窗:点底部输入评论,点评论回复,点赞评论 */
    private void showComments() {
        // The dialog and its adapter are built once and reused; each show reloads the list for the
        // current commentVideo.
        if (commentDialog == null) {
            View view = View.inflate(getContext(), R.layout.dialog_bottomsheet, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            commentAdapter = new vCommentListAdapter(new ArrayList<MultiItemEntity>());
            recyclerView.setAdapter(commentAdapter);
            view.findViewById(R.id.dialog_bottomsheet_iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentDialog.dismiss();
                }
            });
            view.findViewById(R.id.rl_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing 0 opens the input for a top-level comment rather than a reply.
                    showInput(0);
                }
            });
            commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    CommentListEntity.CommentListBean bean = (CommentListEntity.CommentListBean) commentAdapter.getData().get(position);
                    if (view.getId() == R.id.rl_group) {
                        showInput(bean.userCommentId);
                    } else if (view.getId() == R.id.ll_like) {
                        // The like toggles locally before the request is sent. From isFabulous 0
                        // and count 7 the row shows 1 and 8, and a second tap returns it to 0 and
                        // 7.
                        bean.fabulousCount = bean.fabulousCount + (bean.isFabulous == 0 ? 1 : -1);
                        bean.isFabulous = bean.isFabulous == 0 ? 1 : 0;
                        commentAdapter.notifyDataSetChanged();
                        Map<String, String> dataP = new HashMap<>();
                        dataP.put("userId", mUtils.getUid());
                        dataP.put("userCommentId", String.valueOf(bean.userCommentId));
                        post("/app/appHomePage/commentFabulous", dataP, null);
                    }
                    return true;
                }
            });
            commentDialog = new BottomSheetDialog(getContext(), R.style.dialog);
            commentDialog.setContentView(view);
        }
        commentDialog.show();
        // Loaded after show, so the dialog shows its previous rows until the new list arrives.
        loadComments();
    }

    /** 评论(commentId>0 时回复该评论) */
    private void showInput(final int commentId) {
        InputTextMsgDialog input = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
        input.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                Map<String, String> dataP = new HashMap<>();
                dataP.put("userId", mUtils.getUid());
                dataP.put("participantId", commentVideo.participantId);
                // 0 means a new top-level comment; a positive id adds commentId so the text is
                // posted as a reply to it.
                if (commentId > 0) dataP.put("commentId", String.valueOf(commentId));
                dataP.put("commentContent", msg);
                post("/app/appHomePage/saveComment", dataP, new Runnable() {
                    @Override
                    public void run() {
                        // After a 200 result, the local count and its label on the video page each
                        // go up by one and the list is reloaded.
                        commentVideo.commentNumber++;
                        commentNum.setText(String.valueOf(commentVideo.commentNumber));
                        loadComments();
                    }
                });
            }

            @Override
            public void dismiss() {
            }
        });
        input.show();
    }

    /** 评论列表:评论后跟着它的回复 */
    private void loadComments() {
        // Always requests page 1 with 10 rows; this dialog does not page further.
        Map<String, String> dataP = new HashMap<>();
        dataP.put("userId", mUtils.getUid());
        dataP.put("participantId", commentVideo.participantId);
        dataP.put("pageNum", "1");
        dataP.put("pageSize", "10");
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example/app/appHomePage/getCommentTemp")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<CommentListEntity>>() {
                        @Override
                        public BaseEntity<CommentListEntity> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<CommentListEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<CommentListEntity> entity) {
                            List<MultiItemEntity> data = new ArrayList<>();
                            // Builds a flat row list for the multi-type adapter. A failure gives
                            // one row of item type 6, and an empty list gives one row of type 4.
                            // Otherwise each comment is followed by its replies: comments A (two
                            // replies) and B (none) give A, A1, A2, B.
                            if (entity == null || !"200".equals(entity.getCode())) {
                                data.add(new MultiItemEntity() {
                                    @Override
                                    public int getItemType() {
                                        return 6;
                                    }
                                });
                            } else if (entity.getData().commentList.isEmpty()) {
                                data.add(new MultiItemEntity() {
                                    @Override
                                    public int getItemType() {
                                        return 4;
                                    }
                                });
                            } else {
                                for (CommentListEntity.CommentListBean bean : entity.getData().commentList) {
                                    data.add(bean);
                                    data.addAll(bean.subordinate);
                                }
                            }
                            // Replaces all rows, so an earlier video's comments never mix with the
                            // new ones.
                            commentAdapter.setNewData(data);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 提交操作,提示返回的信息;成功(200)后执行 done */
    private void post(String path, Map<String, String> dataP, final Runnable done) {
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-server.example" + path)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            ToastUtils.showToast(getContext(), entity == null ? "网络故障" : entity.getMsg());
                            if (entity != null && "200".equals(entity.getCode()) && done != null) done.run();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
