/*
 * A feed item view that shows one video entry and hosts a shared player view while that entry is
 * active. loadData binds a VideoListBean to the cover, avatar, counters and like button, then
 * calls getVideoInfo, whose callback writes fresher counts into both the bean and the labels.
 * addPlayView moves a VideoPlayView into the container and wires its progress callbacks to the
 * seek bar and time labels, and removePlayView detaches it and shows the cover again. Taps reach
 * the host through ActionListener. play, seeking and modelChange need a player attached by
 * addPlayView.
 */
package com.quaratra.demeanor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.shinichi.library.tool.utility.ui.ToastUtil;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.glide.ImgLoader;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.L;
import com.quaratra.demeanor.utils.ScreenDimenUtil;
import com.quaratra.demeanor.utils.TimeUtil;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.player.AbsPlayer;
import com.quaratra.demeanor.view.player.SuperPlayerDef;
import com.quaratra.praise.likebutton.LikeButton;
import com.quaratra.praise.likebutton.OnLikeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoPlayWrap extends AbsPlayer implements View.OnClickListener,IMode {

    private static final String TAG          = "VideoPlayWrap";

    private static final String SPACE        = "";
    /**
     * Not read or written by any shown method.
     */
    private static      int    sFollowAnimHashCode;
    private             Context              mContext;
    /**
     * True from loadData until clearData; getVideoInfo only sends its request while this is true.
     */
    private             boolean              mUsing;
    //视频信息
    private             VideoListBean        mVideoBean;
    private             ImageView            mAvatar;
    private             ImageView            mBtnFollow;
    private             ImageView            mCoverImg;
    private             TextView             mMusicTitle;
    private             MusicAnimLayout      mMusicAnimLayout;
    private             ActionListener       mActionListener;
    /**
     * The player currently hosted in mContainer, or null; play, seeking and modelChange act on it.
     */
    private             VideoPlayView        mPlayView;
    private             FrameLayout          mContainer;
    private             TextView             tvAbout;//关注
    private             TextView             tvNickName;
    public              RoundedImageView     ivVideoHead;//头像
    private             LikeButton           ivLike;//赞
    private             TextView             mContent;
    private             RelativeLayout       mRlContent;
    private             View                 tv_adversting_tag;
    private             ImageView            ivPK;
    private             TextView            tvPK;
    //小窗口
    private RelativeLayout.LayoutParams         mVodControllerFullScreenParams;
    private RelativeLayout.LayoutParams         mVodControllerWindowParams;
    private View  mCover;
    /**
     * Captured once at construction; the cover height is scaled against it, so it stays at the
     * value read then.
     */
    private int   mScreenWidth;
    //view
    private TextView  mZanNum;
    private TextView  mCommentNum;
    private TextView  mShareNum;
    private TextView  mName;
    private TextView  mLikeNum;
    private TextView  mLiWuNum;
    private ImageView mSwitchScreen;
    //控制菜单
    SeekBar  mSeekBar;
    TextView mCurrTime;
    TextView mTotalTime;
    /**
     * Written by both progress callbacks, so the most recent position or duration picks the
     * format; removePlayView reuses it to reset the labels to zero.
     */
    private String mTimeFormat;
    private ViewGroup.LayoutParams mLayoutParamFullScreenMode; //全屏模式下的布局参数
    /**
     * Scales the follow button and then hides it; release cancels it.
     */
    private ValueAnimator          mFollowAnimator;

    /**
     * Implemented by the host; every callback passes this wrapper and its current bean, which is
     * null until loadData gets a non-null bean.
     */
    public interface ActionListener {
        void onZanClick(VideoPlayWrap videoWrap, VideoListBean bean);

        void onLiWuClick(VideoPlayWrap videoWrap, VideoListBean bean);

        void onCommentClick(VideoPlayWrap videoWrap, VideoListBean bean);

        void onShareClick(VideoPlayWrap videoWrap, VideoListBean bean);

        void setFullScreen(boolean isfullscreen);

        void setRenderMode();

        void onAvatarClick(VideoPlayWrap videoWrap, VideoListBean bean);

        void onPKClick(VideoPlayWrap videoWrap, VideoListBean bean);

        void onFollowClick(VideoPlayWrap videoWrap, VideoListBean bean);
    }

    public VideoPlayWrap(Context context) {
        this(context, null);
    }

    public VideoPlayWrap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, but the child views are only found in onFinishInflate, so an
     * instance must be inflated from XML before loadData or addPlayView is called.
     */
    public VideoPlayWrap(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mScreenWidth=ScreenDimenUtil.getInstance().getScreenWdith();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        L.e( "onFinishInflate" );
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_video_wrap, this, false);
        addView(view);

        mContainer = view.findViewById(R.id.container);
        ivLike = view.findViewById(R.id.iv_video_like);
        tv_adversting_tag = view.findViewById(R.id.tv_adversting_tag);
        ivVideoHead = view.findViewById(R.id.item_partake_shop_img);
        mContent = view.findViewById(R.id.tv_video_content);
        mRlContent = view.findViewById(R.id.rl_video_content);
        mCurrTime = view.findViewById(R.id.cover_player_controller_text_view_curr_time);
        mTotalTime = view.findViewById(R.id.cover_player_controller_text_view_total_time);
        mSeekBar = view.findViewById(R.id.cover_player_controller_seek_bar);
        mCover = view.findViewById(R.id.cover);
        // Starts at zero so a recycled item shows no progress until the player reports a position.
        mSeekBar.setProgress(0);
        mCoverImg = view.findViewById(R.id.coverImg);
        mAvatar = view.findViewById(R.id.avatar);
        mBtnFollow = view.findViewById(R.id.btn_follow);
        tvNickName = view.findViewById(R.id.tv_vidoe_nickname);
        tvAbout = view.findViewById(R.id.tv_video_about);
        mLikeNum = view.findViewById(R.id.tv_like_num);
        mLiWuNum = view.findViewById(R.id.tv_evaluate_liwu);
        mZanNum = view.findViewById(R.id.zan);
        mCommentNum = view.findViewById(R.id.comment);
        mShareNum = view.findViewById(R.id.share);
        mName = view.findViewById(R.id.name);
        mMusicTitle = view.findViewById(R.id.music_title);
        mMusicAnimLayout = view.findViewById(R.id.music_anim);
        ivPK = view.findViewById(R.id.iv_video_pk);
        tvPK = view.findViewById(R.id.tv_video_nine_pk);
        mSwitchScreen = view.findViewById(R.id.cover_player_controller_image_view_switch_screen);

        // The avatar and follow button get this listener, but onClick has no case for their ids,
        // so taps on them lead to no action there.
        mAvatar.setOnClickListener(this);
        mBtnFollow.setOnClickListener(this);

        mSwitchScreen.setOnClickListener(this);
        view.findViewById(R.id.iv_video_liwu).setOnClickListener(this);
        view.findViewById(R.id.btn_comment).setOnClickListener(this);
        view.findViewById(R.id.btn_share).setOnClickListener(this);
        view.findViewById(R.id.iv_video_pk).setOnClickListener(this);
        view.findViewById(R.id.item_partake_shop_img).setOnClickListener(this);
        view.findViewById(R.id.tv_video_about).setOnClickListener(this);
        //全屏的参数
        mVodControllerFullScreenParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mVodControllerWindowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Keyframes pop the button from normal size up to 1.4 times, then shrink it to 0.2 times
        // across the 1000 ms duration.
        mFollowAnimator = ValueAnimator.ofFloat(1.0f, 1.4f, 0.2f);
        mFollowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                float scale = (float) value.getAnimatedValue();
                mBtnFollow.setScaleX(scale);
                mBtnFollow.setScaleY(scale);
            }
        });
        mFollowAnimator.setDuration(1000);
        mFollowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mFollowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBtnFollow.setVisibility(INVISIBLE);
            }
        });
    }


    /**
     * Must be called on the UI thread after inflation; a null bean still marks the item in use but
     * changes nothing else.
     */
    public void loadData(VideoListBean bean) {
        mUsing = true;
        if (bean == null) {
            return;
        }
        mVideoBean = bean;
        //loadCover
        ImgLoader.displayBitmap(mVideoBean.matchItemImg, new ImgLoader.BitmapCallback() {
            @Override
            public void callback(Bitmap bitmap) {
                // The bitmap is applied only while the cover is visible; if the cover has been
                // hidden by the time it arrives, it is recycled rather than shown.
                if(mCoverImg!=null&&mCover!=null&&mCover.getVisibility()==View.VISIBLE){

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCoverImg.getLayoutParams();
                    float width = bitmap.getWidth();
                    float height = bitmap.getHeight();
                    // Landscape or square images are scaled to screen width: a 1920x1080 bitmap on
                    // a 1080-wide screen gets height 1080*1080/1920 = 607 after truncation, while
                    // portrait images fill the parent height.
                    if(width>=height){
                        layoutParams.height = (int) (mScreenWidth * height /width);
                    }else {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    mCoverImg.setLayoutParams(layoutParams);
                    mCoverImg.requestLayout();
                    mCoverImg.setImageBitmap(bitmap);
                }else {
                    bitmap.recycle();
                }
            }
        });
        //userName
        tvNickName.setText( String.valueOf( mVideoBean.userNickname ) );
        //likeNum
        mLikeNum.setText(String.valueOf(mVideoBean.fabulousNumber));
        //liwuNum
        mLiWuNum.setText(String.valueOf(mVideoBean.rewardNumber));
        //shareNum
        mShareNum.setText(String.valueOf(mVideoBean.shareNum));
        //commentNum
        mCommentNum.setText(String.valueOf(mVideoBean.commentNumber));

        //头像
        mMusicAnimLayout.setImageUrl(mVideoBean.userHeadimg);
        ImgLoader.display( mVideoBean.userHeadimg, ivVideoHead );
        mContent.setText( String.valueOf( mVideoBean.participantTitle ));
        //该用户没被关注 显示关注标识 已经关注隐藏
        tvAbout.setVisibility( mVideoBean.isFollow == 0 ? View.VISIBLE : View.INVISIBLE );
        // When matchId equals SPACE both PK views are gone, otherwise both are visible; a null
        // matchId leaves them as a previous bind left them.
        if (mVideoBean.matchId != null) {
            ivPK.setVisibility( (mVideoBean.matchId).equals( SPACE ) ? View.GONE : View.VISIBLE );
            tvPK.setVisibility( ! mVideoBean.matchId.equals( SPACE )? View.VISIBLE : View.GONE );
        }

        Log.i( TAG, "loadData: bean.isFabulous ========= " + mVideoBean.isFabulous + " bean.matchId: " + mVideoBean.matchId );
        // Any nonzero isFabulous counts as liked.
        ivLike.setLiked( mVideoBean.isFabulous == 0 ? false : true );
        // The button is enabled only for a logged-in user; the listener's isLogin callback opens
        // the login screen instead.
        ivLike.setEnabled( UserUtils.getInstance().isLogin() );
        ivLike.setOnLikeListener( new OnLikeListener() {
            @Override
            public void isLogin() {
                IntentUtils.IntentToLogin( VideoPlayWrap.this.getContext() );
            }

            @Override
            public void liked(LikeButton likeButton) {
                // Both liked and unliked report the same onZanClick, so the host has to tell the
                // two apart from the bean or its own state.
                if (mActionListener != null) {
                    mActionListener.onZanClick(VideoPlayWrap.this, mVideoBean);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (mActionListener != null) {
                    mActionListener.onZanClick(VideoPlayWrap.this, mVideoBean);
                }
            }
        } );
        // Sent after the local values are shown, so the labels first display the list data and are
        // then overwritten when the response arrives.
        getVideoInfo();
    }

    public void startMusicAnim() {
        if (mMusicAnimLayout != null) {
            mMusicAnimLayout.startAnim();
        }
    }

    public void pauseMusicAnim() {
    }

    public void showBg() {
        // The visibility check keeps repeat calls from setting a value the view already has.
        if (mCover.getVisibility() != View.VISIBLE) {
            mCover.setVisibility(View.VISIBLE);
        }
    }

    public void hideBg() {
        if (mCover.getVisibility() == View.VISIBLE) {
            mCover.setVisibility(View.INVISIBLE);
        }
    }

    public void removePlayView() {
        mCurrTime.setText(TimeUtil.getTime(mTimeFormat, 0L));
        mTotalTime.setText(TimeUtil.getTime(mTimeFormat, 0L));
        mSeekBar.setProgress(0);
        // Nulling the reference afterwards makes play and the seek-bar release handler do nothing
        // until a new player is added.
        if (mContainer.getChildCount() > 0 && mPlayView != null) {
            mContainer.removeView(mPlayView);
            mPlayView = null;
        }
        // Showing the cover again also lets a later cover bitmap pass the visibility check in
        // loadData.
        showBg();
        if (mMusicAnimLayout != null) {
            mMusicAnimLayout.cancelAnim();
        }
    }

    public void addPlayView(VideoPlayView playView) {
        mPlayView = playView;
        mPlayView.setPlayWrap(this);
        // A View can have only one parent, so the player is detached from its previous wrapper
        // first; addView at the end would throw IllegalStateException otherwise.
        ViewGroup parent = (ViewGroup) playView.getParent();
        if (parent != null) {
            parent.removeView(playView);
        }
        // The seek bar works in the player's position units: getDuration sets its max and each
        // position update sets its progress, both truncated from float to int.
        mPlayView.getPlayProgressListener(new VideoPlayView.PlayProgressListener() {
            @Override
            public void getCurrentPlaybackTime(float position) {
                mSeekBar.setProgress((int) position);
                // The format is rederived on each tick from the current position, so the
                // current-time label can switch format as playback advances.
                mTimeFormat = TimeUtil.getFormat((long) position);
                Log.i( TAG, "getCurrentPlaybackTime: "+position );
                mCurrTime.setText(TimeUtil.getTime(mTimeFormat, (long) position));
            }

            @Override
            public void getDuration(float duration) {
                Log.i( TAG, "getDuration: "+duration );
                mSeekBar.setMax((int) duration);
                mTimeFormat = TimeUtil.getFormat((long) duration);
                Log.i( TAG, "getDuration: "+mTimeFormat+" duration : "+(int)duration +" TimeUtil.getTime(mTimeFormat, (long) duration) : "+TimeUtil.getTime( mTimeFormat, (int) duration) );
                mTotalTime.setText(TimeUtil.getTime( mTimeFormat, (long) duration));
            }

            @Override
            public void getPlayableDuration(float loabProgress) {
            }
        });
        mSeekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, so one drag produces a single seek
                // to the released position.
                if (mPlayView != null) {
                    mPlayView.seek( seekBar.getProgress() );
                }
            }
        } );
        // Added only after its listeners are wired, so the first progress callbacks already reach
        // the seek bar.
        mContainer.addView(mPlayView);
    }

    public void setActionListener(ActionListener l) {
        mActionListener = l;
    }

    public void play() {
        if (mPlayView != null) {
            // Needs loadData to have set mVideoBean first; the video's matchItem is what the
            // player is asked to play.
            mPlayView.play( mVideoBean.matchItem );
        }
    }

    public void clearData() {
        // Clearing mUsing stops getVideoInfo from sending requests; the bean reference itself is
        // kept, so getVideoBean still returns it.
        mUsing = false;
        if (mCoverImg != null) {
            mCoverImg.setImageDrawable(null);
        }
        if (mAvatar != null) {
            mAvatar.setImageDrawable(null);
        }
    }

    public void getVideoInfo() {
        if (mUsing && mVideoBean != null) {
            // Queries the list endpoint for this bean's participantId; the reply is handled by
            // mGetVideoInfoCallback.
            HttpUtils.doVideoListData( "1", null,mVideoBean.participantId,null,null, mGetVideoInfoCallback );
        }
    }

    /**
     * Parses the reply as a list of VideoListBean and uses only its first entry; a null or empty
     * list returns without touching the bean or views.
     */
    private HttpListBeanCallback mGetVideoInfoCallback = new HttpListBeanCallback() {

        @Override
        public void onSuccess(String msg, String code, String data) {
            BaseListEntity<VideoListBean> infoBean;
            Gson gson = new Gson();
            infoBean = gson.fromJson( data, new TypeToken<BaseListEntity<VideoListBean>>() {
            }.getType() );
            Log.i( TAG, "onSuccess: " + data );
            if (infoBean.getData() == null||infoBean.getData().size()==0) {
                return;
            }
            if (mVideoBean != null) {
                //更新当前视频的信息
                mVideoBean.setFabulousCount( infoBean.getData().get( 0 ).fabulousCount );
                mVideoBean.setRewardNumber( infoBean.getData().get( 0 ).rewardNumber );
                mVideoBean.setCommentNumber( infoBean.getData().get( 0 ).commentNumber );
                mVideoBean.setShareNum( infoBean.getData().get( 0 ).shareNum );
                mVideoBean.setIsFabulous( infoBean.getData().get( 0 ).isFabulous );
                mVideoBean.setGroupingId( infoBean.getData().get( 0 ).groupingId );
            }
            //点赞更改
            if(ivLike!=null){
                // Like getVideoInfo's first bind, any nonzero isFabulous counts as liked.
                ivLike.setLiked( infoBean.getData().get( 0 ).isFabulous != 0 );
            }
            //更改点赞数量
            if(mLikeNum!=null){
                mLikeNum.setText( String.valueOf( infoBean.getData().get( 0 ).fabulousNumber ) );
            }
            //liwu数量
            if(mLiWuNum!=null){
                mLiWuNum.setText(String.valueOf(infoBean.getData().get(0).rewardNumber));
            }
            //评论数量
            if(mCommentNum!=null){
                mCommentNum.setText(String.valueOf(infoBean.getData().get(0).commentNumber));
            }
            //分享数量
            if(mShareNum!=null){
                mShareNum.setText( String.valueOf( infoBean.getData().get( 0 ).shareNum ) );
            }

            // 当前登录用户是否已关注该视频作者  0未关注 1 关注 后台返回字段
            //当前登陆的用户是作者 就隐藏关注 或者是已经关注了 就隐藏关注 （未关注显示关注）
            if(UserUtils.getInstance().getUid()!=null){
                if(infoBean.getData().get(0).isFollow==1||UserUtils.getInstance().getUid().equals( mVideoBean.userId )){
                    if(tvAbout.getVisibility()==View.VISIBLE){
                        tvAbout.setVisibility(View.INVISIBLE);
                    }
                }else {
                    if(tvAbout.getVisibility()!=View.VISIBLE){
                        tvAbout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Null until loadData receives a non-null bean.
     */
    public VideoListBean getVideoBean() {
        return mVideoBean;
    }

    public void setCommentNum(String num) {
        ToastUtil.getInstance()._short( mContext, "修改评论数" );
    }

    /**
     * Only the count reaches the like label.
     */
    public void setLikes(String bitmapUrl, int likes) {
        mLikeNum.setText( String.valueOf( likes ) );
    }

    public void setShares(String shares) {
        ToastUtil.getInstance()._short( mContext, "修改分享数" );
    }

    /**
     * 0 shows the tag with its follow text; any other value hides it without changing the text.
     */
    public void setIsAttent(int isAttent) {
        tvAbout.setVisibility( isAttent == 0 ? View.VISIBLE : View.INVISIBLE );
        tvAbout.setText( "+关注" );
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The full-screen screen is opened even without a listener, and it needs mVideoBean,
            // so this tap relies on loadData having run.
            case R.id.cover_player_controller_image_view_switch_screen:
                if (mActionListener != null) {
                    mActionListener.setFullScreen( true );
                }
                IntentUtils.IntentToFullScreen( getContext(), mVideoBean.matchItem );
                break;
            case R.id.iv_video_liwu://礼物
                if (mActionListener != null) {
                    mActionListener.onLiWuClick( this, mVideoBean );
                }
                break;
            case R.id.btn_comment://评论
                if (mActionListener != null) {
                    mActionListener.onCommentClick( this, mVideoBean );
                }
                break;
            case R.id.btn_share://分享
                if (mActionListener != null) {
                    mActionListener.onShareClick( this, mVideoBean );
                }
                break;
            case R.id.item_partake_shop_img:
                if (mActionListener != null) {
                    mActionListener.onAvatarClick( this, mVideoBean );
                }
                break;
            case R.id.iv_video_pk:
                if (mActionListener != null) {
                    mActionListener.onPKClick( this, mVideoBean );
                }
                break;
            case R.id.tv_video_about:
                if (mActionListener != null) {
                    mActionListener.onFollowClick( this, mVideoBean );
                }
                break;
        }
    }

    /**
     * 切换模式
     */
    public void onSwitchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        mRlContent.setVisibility( GONE );
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            // 切换到全屏模式
            rotateScreenOrientation( SuperPlayerDef.Orientation.LANDSCAPE );
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged( newConfig );
    }

    /**
     * 隐藏或者显示状态栏
     *
     * @param isFull true 显示全屏的状态栏
     *               false 不显示全屏的状态栏
     */
    private void fullScreen(boolean isFull) {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (isFull) {
                // 隐藏状态栏
                View decorView = activity.getWindow().getDecorView();
                if (decorView == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                    decorView.setSystemUiVisibility( View.GONE );
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // On API 19 and later the navigation bar and status bar are hidden with sticky
                    // immersive mode, so swiped-in bars hide again on their own.
                    int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility( flags | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY );
                }
            } else {
                View decorView = activity.getWindow().getDecorView();
                if (decorView == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                    decorView.setSystemUiVisibility( View.VISIBLE );
                } else if (Build.VERSION.SDK_INT >= 19) {
                    decorView.setSystemUiVisibility( View.VISIBLE );
                }
            }
        }
    }

    /**
     * 旋转屏幕方向
     *
     * @param requestOrientation screen orientation
     */
    private void rotateScreenOrientation(SuperPlayerDef.Orientation requestOrientation) {
        // Casts mContext to Activity, so the view must be created with an Activity context; any
        // orientation other than LANDSCAPE or PORTRAIT is ignored.
        switch (requestOrientation) {
            case LANDSCAPE:
                ((Activity) mContext).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
                break;
            case PORTRAIT:
                ((Activity) mContext).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    public void release() {
        if (mAvatar != null) {
            mAvatar.setImageDrawable( null );
        }
        if (mCoverImg != null) {
            mCoverImg.setImageDrawable( null );
        }
        if (mFollowAnimator != null) {
            mFollowAnimator.cancel();
        }
    }

    private void forwardHtml(String html) {
        ToastUtil.getInstance()._short( mContext, "跳转h5" );
    }



    @Override
    public void modelChange(int modelCode) {
            if (modelCode == 1) {
                tv_adversting_tag.setVisibility( View.VISIBLE );
                mPlayView.setCanStopPlay( false );//设置不可暂停播放
                mPlayView.setOnClickListener( new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                } );
            } else if (modelCode == 2) {
                tv_adversting_tag.setVisibility( View.GONE );
                mPlayView.setCanStopPlay( true );
                mPlayView.setOnClickListener( null );
            }
    }
}
