/*
 * Feeds a RecyclerView with one fixed header row followed by one row per goods item in the list.
 * Position 0 is always the header, so getItemCount adds one and every data lookup in
 * onBindViewHolder subtracts one. The view type from getItemViewType selects which holder
 * onCreateViewHolder inflates. Each data row shows name, hospital, booking count, price and
 * remaining stock, and loads the goods image. Its button opens the goods detail, and two progress
 * widgets show the share of units sold.
 */
package com.quaratra.demeanor.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.TransformationUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;

import java.util.List;

public class SeckillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SeckillListAdapter";
    private Context mContext = null;
    private List<HomeListBean> data;
    /**
     * Handed to each data-row holder when it is created. Holders keep the value they got, so set
     * it before rows are created.
     */
    setItemClicksListener mItemClickListener;
    /**
     * Holds the sold percentage of the row bound last, shared by all rows. A row whose sales are
     * negative leaves it unchanged.
     */
    double soldPercent;

    public SeckillListAdapter(Context mContext, List<HomeListBean> mList) {
        this.mContext = mContext;
        this.data = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 and gives the header holder. Every other position gets
        // a data-row holder carrying the current click listener.
        if(viewType == 0){
            View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_top_item, parent, false);
            return new SeckillViewHolder(inflate1);
        }else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_list_item, parent, false);
            return new ViewHolder(inflate,mItemClickListener);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SeckillViewHolder) {
            Glide.with(mContext)
                    .load(R.mipmap.bg_seckill)
                    .asBitmap()
                    .into(new TransformationUtils(((SeckillViewHolder) holder).ivTop));

        } else if (holder instanceof ViewHolder){
            // Static, so it records the position of the most recent data-row bind across all
            // holders, not one per holder.
            ViewHolder.position = position ;
            final ViewHolder viewHolder = (ViewHolder) holder;

            // Position p maps to data index p-1 because the header takes position 0. For example,
            // position 3 shows data.get(2).
            viewHolder.tvItemInfoTitle.setText(data.get(position-1).getGoods_name());
            viewHolder.tvItemInfoHeading.setText(data.get(position-1).getHospital_name());
            viewHolder.tvNum.setText(data.get(position-1).getOrderNumber()+"人预约");
            viewHolder.tvItemRecommendPic.setText("¥" + data.get(position-1).getGoods_price());
            viewHolder.tvPrecent.setText("还剩" + data.get(position-1).getGoods_stock() + "件");
            // The listener captures this bind's position. Each rebind replaces it with a listener
            // for the new position.
            viewHolder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.IntentToGoodsDetial(mContext,data.get(position-1).getGoods_id(),view);
                }
            });

            // The image path is turned into a URL first. The default avatar is shown if loading
            // fails.
            Glide.with(mContext).load(URLBuilder.getUrl(data.get(position-1).getGoods_img()))
                    .error(R.mipmap.default_avatar).centerCrop().into(viewHolder.itemPartakeShopImg);

            //销售占比
            double goodsStock = Double.parseDouble(data.get(position - 1).getGoods_stock());
            double goodsSales = Double.parseDouble(data.get(position - 1).getGoods_sales());
            // Both counts arrive as strings, and parseDouble throws on non-numeric text. The sum
            // is total units. For example, stock 30 and sales 10 give sum 40 and a sold share of
            // 10/40*100 = 25.
            double sum = goodsStock+goodsSales;
            // Zero sales give 0 directly, so stock 0 with sales 0 never divides 0 by 0.
            if (goodsSales > 0) {
                soldPercent = goodsSales / sum * 100;
            } else if (goodsSales == 0) {
                soldPercent = 0;
            }
            //成交量
            viewHolder.pb.setSecondaryProgress(Math.round(Float.parseFloat(String.valueOf(soldPercent))));
            // The horizontal view gets the unrounded value and animates to it on every bind.
            viewHolder.hpv_history.setEndProgress(Float.parseFloat(String.valueOf(soldPercent)));
            viewHolder.hpv_history.startProgressAnimation();

        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty list still shows the header alone.
        return data.size()+1;
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * The position passed in counts the header, so the matching data index is pos - 1.
     */
    public interface setItemClicksListener {
        void onItemClicks(View v, int pos);
    }

    public class SeckillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_list_top)
        ImageView ivTop;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvItemInfoTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvItemInfoHeading;
        @BindView(R.id.tv_item_recommend_num)
        TextView tvNum;
        @BindView(R.id.goods_detial_banner_tv_precent)
        TextView tvPrecent;
        @BindView(R.id.pay_bottom_go)
        TextView tvGo;
        @BindView(R.id.hpv_history)
        HorizontalProgressView hpv_history;
        @BindView(R.id.goods_detial_banner_pb)
        ProgressBar pb;


        @BindView(R.id.tv_item_recommend_pic)
        TextView tvItemRecommendPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvItemRecommendOutmodedPic;
        public static int position;
        double soldPercent = 0;

        private setItemClicksListener mListener = null;

        public ViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at click time, not the position stored at bind
                // time.
                mListener.onItemClicks(v, getPosition());
            }
        }



    }
}
