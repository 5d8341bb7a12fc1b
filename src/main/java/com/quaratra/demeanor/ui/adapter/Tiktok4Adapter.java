/*
 * Builds pages for a vertical short-video pager from VideoListBean entries. Each page shows the
 * cover, title, like and comment counts and description, and registers the item's video for
 * preloading. destroyItem puts removed views into a pool, and instantiateItem rebinds them through
 * the ViewHolder stored as each view's tag. Comment and share taps go to one listener set with
 * setOnItemClickListener, and a comment tap is forwarded only when UserUtils reports a login;
 * otherwise the login screen opens. The list, the activity and the last bound item are static, so
 * every instance shares them and each constructor call replaces them.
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
import com.quaratra.praise.likebutton.LikeButton;
import com.quaratra.praise.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class Tiktok4Adapter extends PagerAdapter {
    private static final String TAG = "Tiktok2Adapter";
    /**
     * Holds whichever item instantiateItem bound last. destroyItem reads the item from the view's
     * holder instead.
     */
    private static VideoListBean item;
    private static List<VideoListBean> mVideoBeans;
    private static Activity context;
    /**
     * Queried when the comment icon is tapped, to choose between forwarding the tap and opening
     * the login screen.
     */
    public UserUtils mUtils = null;
    /**
     * Recycled page views: destroyItem adds to this list, and instantiateItem takes from its
     * front.
     */
    private List<View> mViewPool = new ArrayList<>();

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in getCount
     * and instantiateItem.
     */
    public Tiktok4Adapter(List<VideoListBean> bean, Activity context, UserUtils mUtils) {
        Tiktok4Adapter.mVideoBeans = bean;
        Tiktok4Adapter.context = context;
        this.mUtils = mUtils;

    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class ViewHolder {
        public TikTokView mTikTokView;
        public int mPosition;
        public MarqueeTextView mTitle;
        public ImageView mThumb;
        public TextView mLikeNum;
        public TextView mEvaluateNum;
        public TextView mShareNum;
        public TextView mContent;
        LikeButton ivLike;
        public ImageView ivEvaluate;
        public ImageView ivShare;
        public FrameLayout mPlayerContainer;
        /**
         * The item bound to this page, kept so destroyItem can cancel its preload without
         * depending on the position argument.
         */
        public VideoListBean mItem;

        private OnClickListener mListener;

        /**
         * Child views are looked up inside the TikTokView instead of the page root. The holder is
         * stored as the view's tag, so a pooled view can be rebound without looking them up again.
         */
        ViewHolder(View view, final OnClickListener listener) {
            mListener = listener;
            mTikTokView = (TikTokView) view.findViewById(R.id.tiktok_View);
            mTitle = (MarqueeTextView) mTikTokView.findViewById(R.id.tv_title);
            mThumb = (ImageView) mTikTokView.findViewById(R.id.iv_thumb);
            mLikeNum = (TextView) mTikTokView.findViewById(R.id.tv_like_num);
            mEvaluateNum = (TextView) mTikTokView.findViewById(R.id.tv_evaluate_num);
            mShareNum = (TextView) mTikTokView.findViewById(R.id.tv_video_share_num);
            mContent = (TextView) mTikTokView.findViewById(R.id.tv_video_content);
            ivLike = (LikeButton) mTikTokView.findViewById(R.id.iv_video_like);
            ivEvaluate = (ImageView) mTikTokView.findViewById(R.id.iv_video_evaluate);
            ivShare = (ImageView) mTikTokView.findViewById(R.id.iv_video_share);
            ivEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (Tiktok4Adapter.this.mUtils.isLogin()) {
                            // mPosition is read when the tap happens, so it reports the item bound
                            // now and not the one bound when the holder was built.
                            listener.onClick(v, mPosition, mEvaluateNum);
                        } else {
                            IntentUtils.IntentToLogin(Tiktok4Adapter.context);
                        }
                    }
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Sharing needs no login, and the count view argument is null.
                        listener.onClick(v, mPosition, null);
                    }
                }
            });

            mPlayerContainer = (FrameLayout) view.findViewById(R.id.container);
            view.setTag(this);
        }
    }

    public interface OnClickListener {
        /**
         * evaluateNum is non-null only for comment taps.
         */
        void onClick(View view, int position, TextView evaluateNum);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            // A new holder captures mClickListener at this point, so the listener must be set
            // before the first pages are built. Pooled views keep the listener they were built
            // with.
            holder = new ViewHolder(view, mClickListener);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        item = mVideoBeans.get(position);
        // Registers the video for preloading at this position. destroyItem removes the same entry
        // when the page leaves.
        PreloadManager.getInstance(context).addPreloadTask(item.matchItem, position);
        Log.i(TAG, "instantiateItem: " + mVideoBeans.size() + "  =========  " + item.matchItem + " ====== position ===== " + position);
        // Glide throws when loading into a finishing or destroyed activity, so this check guards
        // the image load on the next statement only.
        if(!isDestroy(context))
        Glide.with(context).load(item.matchItemImg).placeholder(android.R.color.white).into(holder.mThumb);
        holder.mTitle.setText(item.participantDesc);
        holder.mLikeNum.setText(item.collNum == 0 ? "0" : String.valueOf(item.collNum));
        holder.mEvaluateNum.setText(String.valueOf(item.commNum));
        holder.mContent.setText(String.valueOf(item.participantDesc));
        holder.mPosition = position;
        holder.mItem = item;
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so each
        // page is destroyed and rebuilt from current data.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The item comes from the holder and not from the list, so this still works if the list
        // has changed since the page was built.
        VideoListBean item = ((ViewHolder) view.getTag()).mItem;
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.matchItem);
        mViewPool.add(view);
    }
    /**
     * Returns true for a null, finishing or destroyed activity. isDestroyed exists only from API
     * 17, so on older devices only the finishing check counts.
     */
    public static boolean isDestroy(Activity mActivity) {

        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    Tiktok4Adapter.OnClickListener mClickListener;

    public void setOnItemClickListener(Tiktok4Adapter.OnClickListener listener) {
        mClickListener = listener;
    }
}
