/*
 * Backs a ViewPager of short-video pages: each VideoListBean becomes an item_tik_tok page showing
 * cover, avatar, nickname, description, like state and counts. Views removed by destroyItem go
 * into a pool that instantiateItem takes from before inflating, and each view carries its
 * ViewHolder in its tag. Each shown page registers its video with PreloadManager, and destroyItem
 * withdraws it. Like, comment and share taps go to the OnClickListener with the page position;
 * like and comment first require login through UserUtils, otherwise the login screen opens.
 */
package com.quaratra.demeanor.ui.adapter;

import android.app.Activity;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.cache.PreloadManager;
import com.quaratra.demeanor.widget.controller.TikTokView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.likebutton.LikeButton;
import com.quaratra.praise.likebutton.OnLikeListener;
import com.quaratra.praise.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class Tiktok2Adapter extends PagerAdapter {
    private static final String TAG = "Tiktok2Adapter";
    /**
     * Activity used for inflating, for Glide loads, for the destroyed check and for opening the
     * login screen.
     */
    private Activity context;
    private List<VideoListBean> mVideoBeans;
    OnClickListener mClickListener;
    /**
     * Holds detached page views; each destroyItem adds one and each instantiateItem takes one from
     * the front.
     */
    private List<View> mViewPool = new ArrayList<>();
    public UserUtils mUtils = null;
    /**
     * Overwritten on every instantiateItem, so it holds the last page built, not the page on
     * screen.
     */
    private VideoListBean item;

    public Tiktok2Adapter(List<VideoListBean> mVideoBeans, Activity mContext, UserUtils mUtils) {
        this.mVideoBeans = mVideoBeans;
        this.context = mContext;
        this.mUtils = mUtils;
    }

    public interface OnClickListener {
        public void onClick(View view, int position, TextView text);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key, so the check is plain identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = null;

        // Reusing a pooled view skips inflation; its holder comes back from the tag set at the end
        // of the ViewHolder constructor.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            // mClickListener is read here, so it must be set before the first page is inflated;
            // pooled views keep the listener they were built with.
            viewHolder = new ViewHolder(itemView, mClickListener);
        } else {
            viewHolder = (ViewHolder) itemView.getTag();
        }
        item = mVideoBeans.get(position);
        // Registered by matchItem and position; destroyItem removes by matchItem alone.
        PreloadManager.getInstance(context).addPreloadTask(item.matchItem, position);
        Log.i(TAG, "instantiateItem: " + mVideoBeans.size() + "  =========  " + item.matchItem + " ====== position ===== " + position);
        // Glide 加载小视频封面
        if (!isDestroy(context)) {
            Glide.with(context)
                    .load(item.matchItemImg)
                    .placeholder(android.R.color.white)
                    .into(viewHolder.mThumb);
            Glide.with(context).load(item.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(viewHolder.ivVideoHead);
        }

        viewHolder.tvVideoNickName.setText(item.userNickname);
        viewHolder.mTitle.setText(item.participantDesc);
        // Any nonzero isFabulous counts as liked.
        viewHolder.ivLike.setLiked(item.isFabulous != 0 ? true : false);
        viewHolder.mLikeNum.setText(item.fabulousNumber == 0 ? "0" : String.valueOf(item.fabulousNumber));
        viewHolder.mEvaluateNum.setText(String.valueOf(item.commentNumber));
        viewHolder.mContent.setText(String.valueOf(item.participantDesc));
        // Refreshed on every bind because pooled views move between positions, and the click
        // handlers read mPosition when tapped.
        viewHolder.mPosition = position;
        viewHolder.mItem = item;
        // ViewPager needs the page added to the container by instantiateItem itself.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The tag's mItem is the bean last bound to this view, which gives the matchItem whose
        // preload must stop.
        VideoListBean videoBean = ((ViewHolder) view.getTag()).mItem;
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.matchItem);
        // The view goes back into the pool for the next instantiateItem.
        mViewPool.add(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a
        // changed list is always redrawn.
        return POSITION_NONE;
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so older versions rely on null and isFinishing
        // alone.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnItemClickListener(OnClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public class ViewHolder {
        public TikTokView mTikTokView;
        public MarqueeTextView mTitle;
        public ImageView mThumb;
        public ImageView mLiwu;
        public RoundedImageView ivVideoHead;
        public TextView tvPK, tvVideoNickName, tvAbout, mLikeNum, mEvaluateNum, mShareNum, mContent;
        LikeButton ivLike;
        public ImageView ivEvaluate, ivShare;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        public VideoListBean mItem;
        private OnClickListener mListener;

        /**
         * Every view except the player container is looked up inside mTikTokView, so those ids
         * must sit under tiktok_View.
         */
        ViewHolder(View itemView, OnClickListener listener) {
            mListener = listener;
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mTitle = mTikTokView.findViewById(R.id.tv_title);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mLiwu = mTikTokView.findViewById(R.id.iv_video_liwu);
            ivVideoHead = mTikTokView.findViewById(R.id.item_partake_shop_img);
            tvPK = mTikTokView.findViewById(R.id.tv_video_nine_pk);
            tvVideoNickName = mTikTokView.findViewById(R.id.tv_vidoe_nickname);
            tvAbout = mTikTokView.findViewById(R.id.tv_video_about);
            mLikeNum = mTikTokView.findViewById(R.id.tv_like_num);
            mEvaluateNum = mTikTokView.findViewById(R.id.tv_evaluate_num);
            mShareNum = mTikTokView.findViewById(R.id.tv_video_share_num);
            mContent = mTikTokView.findViewById(R.id.tv_video_content);
            ivLike = mTikTokView.findViewById(R.id.iv_video_like);
            ivEvaluate = mTikTokView.findViewById(R.id.iv_video_evaluate);
            ivShare = mTikTokView.findViewById(R.id.iv_video_share);
            ivLike.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    Log.i(TAG, "liked: ");
                    // When not logged in the bean is left unchanged and the login screen opens
                    // instead.
                    if (mUtils.isLogin()) {
                        if (mListener != null) {
                            mListener.onClick(ivLike, mPosition, null);
                            // The toggle reads the bean, not the button: isFabulous 0 with 5 likes
                            // becomes 1 with 6, and 1 with 6 becomes 0 with 5.
                            mVideoBeans.get(mPosition).isFabulous = mVideoBeans.get(mPosition).isFabulous == 0 ? 1 : 0;
                            mVideoBeans.get(mPosition).fabulousNumber = mVideoBeans.get(mPosition).fabulousNumber + (mVideoBeans.get(mPosition).isFabulous == 0 ? -1 : 1);
                            mLikeNum.setText(String.valueOf(mVideoBeans.get(mPosition).fabulousNumber));
                        }
                    } else {
                        IntentUtils.IntentToLogin(context);
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    // Same login check and toggle as liked, so both directions flip the bean and
                    // adjust the count by one.
                    if (mUtils.isLogin()) {
                        if (mListener != null) {
                            mListener.onClick(ivLike, mPosition, null);
                            mVideoBeans.get(mPosition).isFabulous = mVideoBeans.get(mPosition).isFabulous == 0 ? 1 : 0;
                            mVideoBeans.get(mPosition).fabulousNumber = mVideoBeans.get(mPosition).fabulousNumber + (mVideoBeans.get(mPosition).isFabulous == 0 ? -1 : 1);
                            mLikeNum.setText(String.valueOf(mVideoBeans.get(mPosition).fabulousNumber));
                        }
                    } else {
                        IntentUtils.IntentToLogin(context);
                    }
                }

                @Override
                public void isLogin() {

                }
            });

            ivEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener check comes before the login check, so with no listener nothing
                    // happens even when logged out.
                    if (mListener != null) {
                        if (mUtils.isLogin()) {
                            // mEvaluateNum is passed along so the listener can update the comment
                            // count on this page.
                            mListener.onClick(view, mPosition, mEvaluateNum);
                        } else {
                            IntentUtils.IntentToLogin(context);
                        }
                    }
                }
            });
            // Sharing needs no login, only a listener.
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onClick(view, mPosition, null);
                    }
                }
            });
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Storing the holder as the tag lets instantiateItem and destroyItem recover it from a
            // pooled view.
            itemView.setTag(this);
        }
    }
}
