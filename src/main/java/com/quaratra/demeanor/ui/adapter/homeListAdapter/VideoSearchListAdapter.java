/*
 * Fills a RecyclerView with video search results, one row per VideoListBean, showing the title, a
 * nickname, a like count with a heart icon, and two images loaded through Glide. The list comes
 * from the constructor or from setData, which redraws every row. onCreateViewHolder inflates a row
 * and wraps it in GiftListViewHolder, which binds its views through ButterKnife and reports taps
 * to the item listener. Each holder copies the listener it is given at creation, so
 * setOnItemClickListener has to run before rows are created.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.VideoListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class VideoSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VideoSearchListAdapter";
    private List<VideoListBean> data;
    private Context mContext = null;
    private LayoutInflater layoutInflater;
    onItemClickListener mItemClickListener;

    public VideoSearchListAdapter(Context mContext, List<VideoListBean> data) {
        this.data = data;
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(this.mContext);
    }


    public void setData(List<VideoListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the listener as it is right now; replacing mItemClickListener later does not
        // reach holders built here.
        return new GiftListViewHolder(layoutInflater.inflate(R.layout.layout_home_good_list_items, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                GiftListViewHolder giftHolder = (GiftListViewHolder) holder;
                giftHolder.tvGoodTitle.setText(data.get(position).participantTitle);
                giftHolder.tvGoodDetail.setText(data.get(position).userNickname);
                // Only an isFollow of exactly 0 shows the plain heart; any other value shows the
                // red heart.
                if (data.get(position).isFollow == 0) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_nomal_heart);
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first; left at their empty default, the icon
                    // would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    giftHolder.tvHospName.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_red_heart);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    giftHolder.tvHospName.setCompoundDrawables(drawable, null, null, null);
                }
                // The count is shown as raw digits, so 1200 appears as "1200".
                giftHolder.tvHospName.setText(String.valueOf(data.get(position).fabulousNumber));
                Glide.with(mContext)
                        .load(data.get(position).userHeadimg)
                        .asBitmap()
                        .crossFade(200)
                        .centerCrop()
                        .into(giftHolder.ivHead);
                Glide.with(mContext)
                        .load(data.get(position).matchItemImg)
                        .asBitmap()
                        .crossFade(200)
                        .centerCrop()
                        .into(giftHolder.ivFollowImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports five rows, and onBindViewHolder skips them because it checks data,
        // so they keep the layout's default content.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means a holder is reused only for the position
        // it was created for.
        return position;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvGoodTitle;
        TextView tvGoodDetail;
        TextView tvHospName;
        RoundedImageView ivFollowImg;
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHead;

        private onItemClickListener mListener;

        public GiftListViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Sends the tapped root view and the holder's position at the moment of the tap.
                mListener.onItemClick(view, getPosition());
            }
        }
    }
}
