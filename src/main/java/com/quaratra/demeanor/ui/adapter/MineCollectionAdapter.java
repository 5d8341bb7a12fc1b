/*
 * Shows a user's collected items in a RecyclerView in one of two styles, chosen once for the whole
 * list by the flag given to the constructor. A flag of 0 shows goods cards (name, hospital, price,
 * booking count, image); any other value shows video cards (title and a thumbnail sized to the
 * screen width). Every row inflates the same layout, and onBindViewHolder hides the block of the
 * other style. Row taps go through CollectionViewHolder to a SpendDetialClickListener, and delete
 * taps go to an ItemDelClickListener; both report the position together with the flag.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.MineCollectData;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class MineCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<MineCollectData.DataInfoBean> mList;
    UserUtils mUtils;
    /**
     * Style selector for every row: 0 for goods, anything else for videos. It is also passed back
     * to both listeners so the caller knows which kind of list the position refers to.
     */
    private int flag = 0;
    private String TAG = "MineCollectionAdapter";
    public MineCollectionAdapter(Context mContext, List<MineCollectData.DataInfoBean> list, UserUtils mUtils, int flag) {
        this.mContext = mContext;
        this.mList = list;
        this.mUtils = mUtils;
        this.flag = flag;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position, int flag);

    }

    /**
     * The listener is handed to each holder when the holder is created, so setting it after rows
     * exist does not reach those rows.
     */
    public void setOnItemClickListener(final SpendDetialClickListener listener) {
        mItemClickListener = listener;
    }

    SpendDetialClickListener mItemClickListener;

    public interface ItemDelClickListener {
        void onItemDelClick(int position, int flag);
    }


    /**
     * Read only when a delete view is clicked, so replacing it also affects rows that are already
     * bound.
     */
    public void setOnItemDelClickListener(final ItemDelClickListener listener) {
        mItemDelClickListener = listener;
    }

    ItemDelClickListener mItemDelClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses item_mine_collection and captures the
        // mItemClickListener current at this moment.
        return new CollectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_collection, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CollectionViewHolder) {
            // Each branch shows its own block and hides the other, since both blocks live in the
            // same row layout.
            if (this.flag == 0) {
                CollectionViewHolder mholder = (CollectionViewHolder) holder;
                mholder.rlAll.setVisibility(View.VISIBLE);
                mholder.rlVideoItem.setVisibility(View.GONE);
                mholder.tvTitle.setText(mList.get(position).getGoods_name());
                mholder.tvHospTitle.setText(mList.get(position).getHospital_name());
                mholder.tvPrice.setText(mList.get(position).getGoods_price());
                // The booking count is followed by a fixed suffix; an order number of 12 displays
                // as 12 and then the suffix.
                mholder.tvBespeak.setText(mList.get(position).getOrderNumber() + "人预约");
                // The image path is turned into a full URL by URLBuilder.getUrl, loaded as a
                // bitmap, center-cropped, and replaced by default_goods if loading fails.
                Glide.with(mContext)
                        .load(URLBuilder.getUrl(mList.get(position).getGoods_img()))
                        .asBitmap().centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(mholder.iv);
                // The click handler captures the bound position, while flag is read from the
                // adapter when the click happens.
                mholder.tvStoreDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemDelClickListener != null) {
                            mItemDelClickListener.onItemDelClick(position, flag);
                        }
                    }
                });
            } else {
                CollectionViewHolder mholder = (CollectionViewHolder) holder;
                mholder.rlAll.setVisibility(View.GONE);
                mholder.rlVideoItem.setVisibility(View.VISIBLE);
                mholder.tvVideoTitle.setText(mList.get(position).getVideo_name());
                ViewGroup.LayoutParams params = mholder.videoItem.getLayoutParams();
                // The thumbnail height is the screen width divided by 1.8 and truncated; a
                // 1080-pixel-wide screen gives 600.
                params.height = (int) (ScreenUtil.getScreenWidth(mContext) / 1.8);
                mholder.videoItem.setLayoutParams(params);
                Glide.with(mContext)
                        .load(URLBuilder.getUrl(mList.get(position).getVideo_img()))
                        .asBitmap().centerCrop()
                        .into(mholder.videoItem);
            }
            ((CollectionViewHolder) holder).tvVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDelClickListener != null) {
                        mItemDelClickListener.onItemDelClick(position, flag);
                    }
                }
            });
        }
    }

    /**
     * Holds the views of both styles for one row, plus the listener that receives taps on the
     * whole row.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MineCollectionAdapter.SpendDetialClickListener mListener;
        /**
         * 第一种页面样式
         */
        @BindView(R.id.item_mine_collection_tvop)
        TextView tvOp;
        @BindView(R.id.mine_collection_rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.item_mine_collection_iv)
        ImageView iv;
        @BindView(R.id.item_mine_collection_title)
        TextView tvTitle;
        @BindView(R.id.item_mine_collection_hosp)
        TextView tvHospTitle;
        @BindView(R.id.item_mine_collection_del)
        TextView tvStoreDel;
        @BindView(R.id.item_mine_collection_price)
        TextView tvPrice;
        @BindView(R.id.item_mine_collection_bespeak)
        TextView tvBespeak;
        /**
         * 第二种页面样式
         */
        @BindView(R.id.mine_collection_video_all)
        RelativeLayout rlVideoItem;
        @BindView(R.id.mine_collect_item_imgs)
        RoundedImageView videoItem;
        @BindView(R.id.item_collet_hosp_head)
        RoundedImageView ivHospHead;
        @BindView(R.id.tv_comment_content)
        TextView tvVideoTitle;
        @BindView(R.id.tv_my_info_video_hosp)
        TextView tvVideoHosp;
        @BindView(R.id.tv_my_collet_video_del)
        TextView tvVideoDel;
        public CollectionViewHolder(View itemView, MineCollectionAdapter.SpendDetialClickListener mListener) {
            super(itemView);
            // Fills all fourteen @BindView fields from itemView; it must run before
            // onBindViewHolder touches any of them.
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            // The whole row is clickable; taps arrive in onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition gives the holder's position at click time rather than at bind time;
                // flag comes from the enclosing adapter.
                mListener.onItemClick(view, getPosition(), flag);
            }
        }
    }


    @Override
    public int getItemCount() {
        // mList must not be null; its size is the row count.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
