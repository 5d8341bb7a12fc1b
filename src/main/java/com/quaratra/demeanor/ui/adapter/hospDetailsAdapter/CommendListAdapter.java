/*
 * Shows recommended goods in a RecyclerView, turning each HospSearchListBean into a row with a
 * resized image, the goods name and a price. The list is set in the constructor or replaced
 * through setData, which redraws all rows. Rows are inflated in onCreateViewHolder and bound
 * through ButterKnife in ViewHolder. A tap reaches whichever ProductDetailClickListener was set
 * when that row's holder was created.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.HospSearchListBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {

    private List<HospSearchListBean> mListData = null;
    private Context mContext = null;

    public CommendListAdapter(Context context, List<HospSearchListBean> listData) {
        mContext = context;
        mListData = listData;
    }

    public void setData(List<HospSearchListBean> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int pos);
    }

    /**
     * Read only in onCreateViewHolder, so set it before the list is first laid out.
     */
    ProductDetailClickListener mListener;

    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mListData != null && mListData.size() > 0) {
            ViewGroup.LayoutParams layoutParams = holder.mineItemImg.getLayoutParams();
            // The height is half the screen width reported by ScreenUtil minus 60 pixels; if
            // ScreenUtil reports 1080, that gives 1080 / 2 - 60 = 480.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 60;
            holder.mineItemImg.setLayoutParams(layoutParams);
            holder.tvGoodContent.setText(mListData.get(position).getGoods_name());
            // Puts the yuan sign before the price text, exactly as getGoods_price returns it.
            holder.tvGoodPic.setText("¥" + mListData.get(position).getGoods_price());
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getGoods_img()))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.mineItemImg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never runs against a null list.
        return mListData == null ? 0 : mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mineItemImg;
        TextView tvGoodContent;
        TextView tvGoodPic;
        TextView tvGoodListHospName;
        TextView tvMyInfoFollowNum;
        private final ProductDetailClickListener mListener;

        public ViewHolder(View view, ProductDetailClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            // Final, so the listener a holder got at creation cannot be swapped later.
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClicks(view, getPosition());
            }
        }
    }

}
