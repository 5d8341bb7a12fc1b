/*
 * Lists SearchHotData matches as ranked rows. Each row shows the match name, a participant count,
 * a one-based rank, a rank badge background and the match image loaded by Glide. ButterKnife binds
 * the views inside ViewHolder, and row taps go to a setItemClicksListener. Each holder receives
 * the listener when it is created, so the listener must be set before the list builds its rows;
 * holders built earlier keep the listener they were given.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.SearchHotData;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.ViewHolder> {
    private Context mContext;
    private List<SearchHotData> data;

    public MatchListAdapter(Context context, List<SearchHotData> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MatchListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_item, viewGroup, false);
        return new MatchListAdapter.ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MatchListAdapter.ViewHolder viewHolder, int i) {
        // Runs on every bind. Paint.setFlags replaces the paint's whole flag set with
        // strike-through alone.
        viewHolder.tvPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.tvTitle.setText(data.get(i).matchName);
        viewHolder.tvHeading.setText("参与人数 " + data.get(i).count);
        // The rank is the position plus one, so position 0 shows "1".
        viewHolder.tvNum.setText(String.valueOf(i+1));
        // Positions 0 to 3 (ranks 1 to 4) get shape_corner_shade_left_4, and position 4 (rank 5)
        // onward gets shape_corner_shade_left_5. Both branches set a background, so recycled rows
        // never keep the wrong one.
        if (i>3){
            viewHolder.rlTvBg.setBackgroundResource(R.drawable.shape_corner_shade_left_5);
        }else {
            viewHolder.rlTvBg.setBackgroundResource(R.drawable.shape_corner_shade_left_4);
        }
        // URLBuilder turns matchImg into the URL to load. If the load fails, Glide shows
        // default_avatar instead, and the image is centre-cropped into the rounded view.
        Glide.with(mContext).load(URLBuilder.getUrl(data.get(i).matchImg)).error(R.mipmap.default_avatar).centerCrop().into(viewHolder.itemPartakeShopImg);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;

        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;

        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;

        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_tv_bg)
        RelativeLayout rlTvBg;

        private setItemClicksListener listeners;

        public ViewHolder(View itemView, setItemClicksListener listeners) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class; the
            // fields are null until this runs.
            ButterKnife.bind(this, itemView);
            this.listeners = listeners;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listeners != null) {
                // A null listener means taps are ignored. getPosition reports the holder's
                // position at the moment of the tap.
                listeners.onItemClicks(v, getPosition());
            }

        }
    }

    /**
     * Read only in onCreateViewHolder, which is why setting it late does not reach existing
     * holders.
     */
    setItemClicksListener mItemClickListener;

    public void setOnItemClickListener(
            setItemClicksListener setOnItemClickLister) {
        mItemClickListener = setOnItemClickLister;
    }

    public interface setItemClicksListener {
        void onItemClicks(View v, int position);
    }

}
