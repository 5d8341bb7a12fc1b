/*
 * Shows recommended banner items from a fragment's list as fixed-size horizontal cards in a
 * RecyclerView. The fragment supplies both the context for inflating rows and the activity whose
 * display width sizes each card, and Glide loads each banner image into the card. The click
 * listener from setOnItemClickListener is handed to each holder when the holder is created, so it
 * must be set before rows are built; holders made earlier keep the old value. While the list is
 * empty, the adapter still reports five rows, which show the sized layout with no image.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.MainGameListBean;

import java.util.List;

public class HotRecommAdapter extends RecyclerView.Adapter<HotRecommAdapter.HotRecommViewHolder> {
   private BaseFragment mContext;
    private static final String TAG = "HotRecommAdapter";
    ProfitDetialClickListener mItemClickListener;
    List<MainGameListBean.RecommendBannersBean> mList;
    /**
     * The list is held by reference, so later changes to it show up only after the owner calls a
     * notify method.
     */
    public HotRecommAdapter(BaseFragment context, List<MainGameListBean.RecommendBannersBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams rl1 = holder.hotlll.getLayoutParams();	//取控件当前的布局参数
            ViewGroup.LayoutParams bt1 = holder.iv.getLayoutParams();
            DisplayMetrics dm=new DisplayMetrics();
            // Sizes come from the activity's current screen width in pixels. For example, on a
            // 1080-pixel-wide screen the card becomes 594 px wide and the image 302 px tall, since
            // the int cast truncates 302.4.
            mContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            double screenWidth = dm.widthPixels;
            rl1.width = (int)(screenWidth*0.55);	//控件的宽设成0.55倍屏幕宽度
            bt1.height = (int)(screenWidth*0.28);	//图片的高设成0.28倍屏幕宽度
            holder.hotlll.setLayoutParams(rl1);
            holder.iv.setLayoutParams(bt1);//将赋值后的布局参数设置到控件内
            // Skipped when the list is empty, so the five placeholder rows from getItemCount never
            // index into it.
            if (mList.size() != 0) {
                Log.i(TAG, "onBindViewHolder:bannerImg "+ mList.get(position).bannerImg);
                Glide.with(mContext).load(mList.get(position).bannerImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
            }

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

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfitDetialClickListener mListener;
        @BindView(R.id.home_hot_tv_title1)
         TextView tvTitle;
        @BindView(R.id.home_hot_tv_content1)
         TextView tvContent;
        @BindView(R.id.home_hot_iv1)
         ImageView iv;
        @BindView(R.id.home_hot_tv_price1)
         TextView tvPrice;
        @BindView(R.id.home_hot_tv_stock)
         TextView tvStock;
        @BindView(R.id.home_hot_ll1)
         RelativeLayout hotlll;
        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the clicked row view and its position. If no listener was set when the
                // holder was created, nothing happens.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View v, int postion);
    }

}
