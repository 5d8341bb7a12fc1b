/*
 * Lists goods of the TjExGoodsBean kind in a RecyclerView, one card per item, all of one view
 * type. onCreateViewHolder inflates the card layout and builds a HotRecommViewHolder. The holder
 * sizes the card from the screen width and forwards clicks to the listener set at that moment.
 * onBindViewHolder then writes the name, price and image into it. While the list is empty, the
 * adapter still reports five cells and leaves them unbound, which shows placeholder cards.
 */
package com.quaratra.demeanor.ui.adapter.mConverAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.ConverListBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class ConverItem2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ConverItem2Adapter";
    /**
     * Must not be null, because getItemCount and onBindViewHolder call size() on it without a
     * check.
     */
    List<ConverListBean.TjExGoodsBean> mList;
    ConverItem2Adapter.ProfitDetialClickListener mItemClickListener;
    private Context mContext;


    public ConverItem2Adapter(Context context, List<ConverListBean.TjExGoodsBean> list) {
        this.mContext = context;
        this.mList = list;
    }


    public interface ProfitDetialClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * Each holder copies the listener when it is created, so set it before the RecyclerView builds
     * holders; holders made earlier keep the old one.
     */
    public void setOnItemClickListener(ConverItem2Adapter.ProfitDetialClickListener ClickListener) {
        this.mItemClickListener = ClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConverItem2Adapter.HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_convert_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Skips binding while the list is empty, since the five placeholder cells have no list
        // entry.
        if (holder instanceof ConverItem2Adapter.HotRecommViewHolder && mList.size() != 0) {
            ConverItem2Adapter.HotRecommViewHolder view = (ConverItem2Adapter.HotRecommViewHolder) holder;
            view.tvTitle.setText(mList.get(position).getGoods_name());
            view.tvMarketPic.setText(mList.get(position).getGoods_price());
            view.tvPrice.setText(mList.get(position).getGoods_price());
            // Loads the goods image as a center-cropped bitmap, with a default goods picture if
            // loading fails.
            Glide.with(mContext)
                    .load(mList.get(position).getGoods_img())
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(view.iv);
        }
    }

    @Override
    public int getItemCount() {
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 5;
        }
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvMarketPic;
        TextView tvTitle;
        TextView tvContent;
        ImageView iv;
        TextView tvPrice;
        RelativeLayout hotlll;

        private ConverItem2Adapter.ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View view, ConverItem2Adapter.ProfitDetialClickListener listener) {
            super(view);
            ButterKnife.bind(HotRecommViewHolder.this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
            // Card width is 80/200 of the display's pixel width, e.g. 1080 px gives 432 px.
            ViewGroup.LayoutParams params = hotlll.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            float screenWidth = dm.widthPixels;
            params.width = (int) ((screenWidth * 80) / 200);
            hotlll.setLayoutParams(params);
            ViewGroup.LayoutParams params1 = iv.getLayoutParams();
            // Image height is half the width reported by ScreenUtil, minus 70 px, e.g. 1080 gives
            // 470.
            params1.height = ((ScreenUtil.getScreenWidth(mContext) / 2)) - 70;
            iv.setLayoutParams(params1);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Sends the clicked view and this holder's position; nothing is sent when no
                // listener was passed in at creation.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
