/*
 * Shows VideoListBean entries as rows with title, nickname, vote count, avatar and item image. An
 * empty list shows a single placeholder row instead. The view type depends only on whether the
 * list is empty: 1 for every row when it has entries, 0 for the placeholder. onCreateViewHolder
 * then picks the placeholder or item layout from that type. When the RecyclerView uses a
 * GridLayoutManager, a span lookup gives each entry 1 span and the placeholder 2.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HomeGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";

    private LayoutInflater from;
    private Context mContext;
    private List<VideoListBean> data;

    /**
     * Handed to each item holder at creation, so it must be set before rows are created.
     */
    HomeGoodListAdapter.onItemClickListener mItemClickListener;


    public HomeGoodListAdapter(Context context, List<VideoListBean> data) {
        this.data = data;
        mContext = context;
        // Created once and used for both row layouts.
        from = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list itself and redraws all rows; data must not be null, since the counts
     * read its size.
     */
    public void setData(List<VideoListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(HomeGoodListAdapter.onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Type 0 is the empty-list placeholder, and it gets no click listener.
            return new NoInfoViewHolder(from.inflate(R.layout.layout_game_noinfo_view, parent, false));
        } else {
            //绑定子项的布局文件
            return new HomeGoodListAdapter.ItemListViewHolder(from.inflate(R.layout.layout_home_good_list_item, parent, false), mItemClickListener);

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set when the adapter is attached, or no span lookup
        // is installed.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // data is read when the span is asked for, so the choice follows the current
                    // list: entries take 1 span and the placeholder takes 2.
                    if (data.size() > 0){
                        return 1;
                    }else {
                        return 2;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The same type applies to every position, so the list's emptiness alone picks the layout.
        if (data.size() > 0){
            return  1;
        }else {
            return 0;
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The placeholder holder fails this check and is left as inflated.
        if (holder instanceof HomeGoodListAdapter.ItemListViewHolder && data != null) {
            Log.i(TAG, "onBindViewHolder:++++ " + data.size());
            ItemListViewHolder itemListViewHolder = (ItemListViewHolder) holder;
            ViewGroup.LayoutParams layoutParams =itemListViewHolder. ivFollowImg.getLayoutParams();
            // The image height is half the screen width as returned by ScreenUtil, minus 50
            // pixels; for example, a width of 1080 gives 540 - 50 = 490.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;

            itemListViewHolder.ivFollowImg.setLayoutParams(layoutParams);
            itemListViewHolder.tvGoodTitle.setText(data.get(position).participantTitle);
            itemListViewHolder.tvHospName.setText(data.get(position).userNickname);
            // The vote count is shown followed by the votes suffix.
            itemListViewHolder.tvNum.setText(data.get(position).voteNum+"票");

            // Both images fade in over 200 ms and are center-cropped to their views.
            Glide.with(mContext).load(data.get(position).userHeadimg)
                    .asBitmap().crossFade(200).centerCrop().into(itemListViewHolder.ivHead);

            Glide.with(mContext).load(data.get(position).matchItemImg)
                    .asBitmap().crossFade(200).centerCrop().into(itemListViewHolder.ivFollowImg);

        }
    }




    @Override
    public int getItemCount() {


        // An empty list gives 1 row, the placeholder; a list of 4 gives 4 rows.
        return data.size() == 0 ? 1 : data.size();
    }



    //条目点击后触发的方法
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class ItemListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvNum;
        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView ivHead;

        /**
         * Captured at creation; a listener set later does not reach this holder.
         */
        private onItemClickListener mListener;

        //绑定子项控件
        public ItemListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            // The whole row is the click target.
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at click time together with the clicked view.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Holds the empty-list placeholder view. It has no bound fields, and onBindViewHolder writes
     * nothing to it.
     */
    class NoInfoViewHolder extends RecyclerView.ViewHolder {

        public NoInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
