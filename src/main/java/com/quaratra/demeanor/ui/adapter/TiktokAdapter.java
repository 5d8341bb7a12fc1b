/*
 * Feeds a vertical video pager from HomeVideoListBean.ListBean items. Each page shows the cover,
 * tips text, video name, like and comment counts, and a like button checked from the item's
 * detail, and it registers the video URL for preloading. Pages are recycled through a pool that
 * destroyItem fills, and the ViewHolder is found on the view's tag. With a login, a like toggle
 * calls the listener and then flips the item's like flag and count in the list and shows the new
 * count. Without a login, a like or comment tap opens the login screen instead, and the like
 * button is set back to unchecked.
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
import com.quaratra.demeanor.entity.HomeVideoListBean;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.cache.PreloadManager;
import com.quaratra.demeanor.widget.controller.TikTokView;
import com.quaratra.praise.ShineButton.ShineButton;
import com.quaratra.praise.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class TiktokAdapter extends PagerAdapter {
    private static final String TAG = "Tiktok2Adapter";
    /**
     * Last item bound by instantiateItem. destroyItem does not use it.
     */
    private HomeVideoListBean.ListBean item;
    private List<HomeVideoListBean.ListBean> mVideoBeans;
    private Activity context;
    public UserUtils mUtils = null;
    /**
     * Recycled page views: destroyItem adds to this list, and instantiateItem takes from its
     * front.
     */
    private List<View> mViewPool = new ArrayList<>();

    public TiktokAdapter(List<HomeVideoListBean.ListBean> bean, Activity context, UserUtils mUtils) {
        this.mVideoBeans = bean;
        this.context = context;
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
        /**
         * The item bound to this page, used by destroyItem to cancel its preload.
         */
        public HomeVideoListBean.ListBean mItem;
        public MarqueeTextView mTitle;
        public ImageView mThumb;
        public TextView mLikeNum;
        public TextView mEvaluateNum;
        public TextView mShareNum;
        public TextView mContent;
        ShineButton ivLike;
        public ImageView ivEvaluate;
        public ImageView ivShare;
        public FrameLayout mPlayerContainer;

        private OnClickListener mListener;

        ViewHolder(View view, final OnClickListener listener) {
            mListener = listener;
            mTikTokView = (TikTokView) view.findViewById(R.id.tiktok_View);
            mTitle = (MarqueeTextView) mTikTokView.findViewById(R.id.tv_title);
            mThumb = (ImageView) mTikTokView.findViewById(R.id.iv_thumb);
            mLikeNum = (TextView) mTikTokView.findViewById(R.id.tv_like_num);
            mEvaluateNum = (TextView) mTikTokView.findViewById(R.id.tv_evaluate_num);
            mShareNum = (TextView) mTikTokView.findViewById(R.id.tv_video_share_num);
            mContent = (TextView) mTikTokView.findViewById(R.id.tv_video_content);
            ivLike = (ShineButton) mTikTokView.findViewById(R.id.iv_video_like);
            ivEvaluate = (ImageView) mTikTokView.findViewById(R.id.iv_video_evaluate);
            ivShare = (ImageView) mTikTokView.findViewById(R.id.iv_video_share);
            ivLike.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(View view, boolean checked) {
                    if (listener != null) {
                        if (mUtils.isLogin()) {
                            // The listener sees the position before the item's flag and count
                            // change.
                            listener.onClick(view, mPosition, null);
                            // isColl is read here before the next line flips it, so the count
                            // moves the right way. With collNum 5 and isColl 0, the count becomes
                            // 6 and isColl becomes 1, and a second toggle gives 5 and 0.
                            mVideoBeans.get(mPosition).getDatail().setCollNum(mVideoBeans.get(mPosition).getDatail().getCollNum() + (mVideoBeans.get(mPosition).getDatail().isColl == 0 ? 1 : -1));
                            mVideoBeans.get(mPosition).getDatail().setIsColl(mVideoBeans.get(mPosition).getDatail().getIsColl() == 0 ? 1 : 0);
                            // Updates the shown count directly, because the page is not rebound
                            // after the change.
                            mLikeNum.setText(mVideoBeans.get(mPosition).datail.collNum == 0 ? "0" : String.valueOf(mVideoBeans.get(mPosition).datail.collNum));
                        } else {
                            IntentUtils.IntentToLogin(context);
                            // Unchecks the button so it matches the unchanged isColl while the
                            // user goes to log in.
                            ivLike.setChecked(false);
                        }
                    }

                }
            });
            ivEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (mUtils.isLogin()) {
                            listener.onClick(v, mPosition, mEvaluateNum);
                        } else {
                            // A comment tap without a login opens the login screen and does not
                            // reach the listener.
                            IntentUtils.IntentToLogin(context);
                        }
                    }
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, mPosition, null);
                    }
                }
            });

            mPlayerContainer = (FrameLayout) view.findViewById(R.id.container);
            view.setTag(this);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position, TextView evaluateNum);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        TiktokAdapter.ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tik_toks, container, false);
            // The new holder captures mClickListener now, so the listener must be set before pages
            // are built.
            holder = new TiktokAdapter.ViewHolder(view, mClickListener);
        } else {
            holder = (TiktokAdapter.ViewHolder) view.getTag();
        }
        item = mVideoBeans.get(position);
        // Registers the video URL for preloading at this position. destroyItem removes the same
        // entry.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideoUrl(), position);
        Log.i(TAG, "instantiateItem: " + item.getVideoUrl() + " ====== position ===== " + position);
        // Glide throws for a finishing or destroyed activity, so this check guards the image load
        // on the next statement only.
        if(!isDestroy(context))
            Glide.with(context).load(item.getVideoImg()).placeholder(android.R.color.white).into(holder.mThumb);
        holder.mTitle.setText(item.tips);
        // init runs on every bind, for new and pooled views alike, before the checked state is
        // applied.
        if (holder.ivLike != null) {
            holder.ivLike.init(context);
        }
        // Any non-zero isColl shows as liked.
        holder.ivLike.setChecked(item.datail.isColl != 0 ? true : false);
        holder.mLikeNum.setText(item.datail.collNum == 0 ? "0" : String.valueOf(item.datail.collNum));
        holder.mEvaluateNum.setText(String.valueOf(item.datail.commNum));
        holder.mContent.setText(String.valueOf(item.datail.videoName));
        // The button handlers read mPosition, so it must be set on every rebind of a pooled view.
        holder.mPosition = position;
        holder.mItem = item;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The item comes from the holder, so the preload entry removed is the one this page added.
        HomeVideoListBean.ListBean item = ((ViewHolder) view.getTag()).mItem;
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.getVideoUrl());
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

    /**
     * Copied into each holder when the holder is built, not read at tap time.
     */
    OnClickListener mClickListener;

    public void setOnItemClickListener(OnClickListener listener) {
        mClickListener = listener;
    }
}
