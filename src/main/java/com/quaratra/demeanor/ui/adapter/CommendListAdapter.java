/*
 * Recommendation grid adapter for the cart screen. It inflates one card per RecomGoodBean and
 * fills in its name, its price with a "¥" prefix, and an image loaded with Glide whose height is
 * sized from the screen width. Holders are bound with ButterKnife and capture the click listener
 * present when they are created. A card click reports the holder position, and CartListAdapter
 * forwards it.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

/**
 * 推 荐 列 表 适 配 器
 */
class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {
    private List<RecomGoodBean> mListData = null;
    private Context mContext = null;
    /**
     * Read in onCreateViewHolder, so it must be set before the grid first lays out for clicks to
     * reach it.
     */
    ProductDetailClickListener mListener;

    public CommendListAdapter(Context context, List<RecomGoodBean> mArrayList) {
        mContext = context;
        mListData = mArrayList;
    }

    public void setOnItemClickListener(ProductDetailClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding does nothing for an empty list, but getItemCount would already be 0 in that
        // case; a null list fails earlier in getItemCount.
        if (mListData != null && mListData.size() > 0) {
            ViewGroup.LayoutParams layoutParams = holder.mineItemImg.getLayoutParams();
            // The image height is half the screen width minus 60 pixels: on a 1080-pixel-wide
            // screen that is 540 − 60 = 480.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 60;
            holder.mineItemImg.setLayoutParams(layoutParams);
            holder.tvGoodContent.setText(mListData.get(position).getGoods_name());
            holder.tvGoodPic.setText("¥" + mListData.get(position).getGoods_price());

            // Loads the relative image path through URLBuilder, center-crops it into the card, and
            // shows default_goods if loading fails.
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getGoods_img())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;
        /**
         * Fixed at construction, so changing the adapter's listener later does not affect existing
         * holders.
         */
        private final ProductDetailClickListener mListener;

        public ViewHolder(View view, ProductDetailClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //使用getPosition()而不是getLayoutPosition()
            if (mListener != null) {
                // Reports this holder's position and does nothing if no listener was given when
                // the holder was created.
                mListener.onItemClicks(v, this.getPosition());
            }
        }

    }

    /**
     * Receives the view and position of the tapped card.
     */
    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }
}
