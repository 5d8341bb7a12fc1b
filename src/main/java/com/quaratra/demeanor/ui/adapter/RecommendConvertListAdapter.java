/*
 * Shows recommended goods in a RecyclerView, one card per RecomGoodBean, with name, price and an
 * image loaded by Glide. Each holder gets its views bound by ButterKnife and forwards a tap on its
 * card to the ProductDetailClickListener, along with the holder's position.
 */
package com.quaratra.demeanor.ui.adapter;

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
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

class RecommendConvertListAdapter extends RecyclerView.Adapter<RecommendConvertListAdapter.ViewHolder> {

    private List<RecomGoodBean> mListData = null;
    private Context mContext = null;

    public RecommendConvertListAdapter(Context mContext,
                                List<RecomGoodBean> mList) {
        this.mContext = mContext;
        mListData = mList;
    }
    /**
     * Given to each holder when it is created, so a holder made before setOnItemClickListener
     * keeps the listener it got then.
     */
    ProductDetailClickListener mListener;

    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, as RecyclerView
        // attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_conver_goods_detail_recommend_item, parent, false),mListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding is skipped when the list is missing or empty.
        if (mListData != null && mListData.size() > 0) {
            holder.tvPic.setText(mListData.get(position).getGoods_price());
            holder.tvMarketPic.setText(mListData.get(position).getGoods_price());
            holder.tvTitle.setText(mListData.get(position).getGoods_name());

            ViewGroup.LayoutParams lp = holder.ItemImg.getLayoutParams();
            // Image height is half the screen width minus 50 px, so on a 1080 px wide screen it is
            // 490 px.
            lp.height = ScreenUtil.getScreenWidth(mContext)/2 -50;
            holder.ItemImg.setLayoutParams(lp);

            // The image URL is built from the item's image path, the image is center-cropped to
            // fill the view, and a default picture is shown if loading fails.
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getGoods_img()))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(holder.ItemImg);
        }
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ProductDetailClickListener mListener;
        // Views are bound by RecommendConvertListAdapter$ViewHolder_ViewBinding
        ImageView ItemImg ;
        TextView tvTitle ;
        TextView tvContent ;
        TextView tvPic ;
        TextView tvMarketPic ;

        public ViewHolder(View v,ProductDetailClickListener listener) {
            super(v);
            // Fills the view fields below through the generated binding class, so those ids must
            // be in the item layout.
            ButterKnife.bind(this, v);
            mListener = listener;
            // The whole card is the tap target.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read from the holder when the tap happens, not stored when the
                // view is bound.
                mListener.onItemClicks(view, getPosition());
            }
        }
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }

}
