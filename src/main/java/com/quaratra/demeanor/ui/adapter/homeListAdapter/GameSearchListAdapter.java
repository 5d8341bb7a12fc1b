/*
 * Shows search results as rows, each with match name, participant count, time and a match image
 * loaded through Glide from a URL built by URLBuilder. getItemCount reports one row for an empty
 * list, and onBindViewHolder's bounds check leaves that row unfilled. The click listener is handed
 * to each holder when it is created, and a click on the state label reports the holder's position.
 * getItemViewType returns the position, so every position has its own view type.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.GameSearchListBean;

import java.util.List;

public class GameSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";

    private LayoutInflater from;
    private Context mContext;
    private List<GameSearchListBean> data;
    /**
     * Read only in onCreateViewHolder, so a listener set after holders exist reaches only holders
     * created later.
     */
    GameSearchListAdapter.onItemClickListener mItemClickListener;


    public GameSearchListAdapter(Context context, List<GameSearchListBean> data) {
        this.data = data;
        mContext = context;
        // The inflater is created once from the context and reused for every row.
        from = LayoutInflater.from(mContext);

    }

    /**
     * Keeps the passed list itself and redraws every row; later changes to that list show only
     * after another notify call.
     */
    public void setData(List<GameSearchListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(GameSearchListAdapter.onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定子项的布局文件
        return new ItemListViewHolder(from.inflate(R.layout.item_search_game_list, parent, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // An empty list still reports one row; that row has no bean to bind
        if (holder instanceof ItemListViewHolder && data != null && position < data.size()) {
            Log.i(TAG, "onBindViewHolder:++++ " + data.size());
            ItemListViewHolder itemListViewHolder = (ItemListViewHolder) holder;
            // The same matchName goes into both title views.
            itemListViewHolder.tvTitle.setText(data.get(position).matchName);
            itemListViewHolder.tvTItle.setText(data.get(position).matchName);
            // The count is shown followed by the participant suffix.
            itemListViewHolder.tvPartake.setText(data.get(position).count + "人参与");
            itemListViewHolder.tvTime.setText(data.get(position).time);

            // If the image load fails, the default goods drawable is shown instead, cropped to
            // fill the view.
            Glide.with(mContext).load(URLBuilder.getUrl(data.get(position).matchImg

                    ))
                    .error(R.mipmap.default_goods).centerCrop().into(itemListViewHolder.ivMore);

        }
    }


    @Override
    public int getItemCount() {


        // data must be non-null here. An empty list yields 1 row, the unfilled placeholder, and a
        // list of 3 yields 3 rows.
        return data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own type, so the RecyclerView reuses a holder only for the same
        // position. onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }


    //条目点击后触发的方法
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's views. ButterKnife fills them through the generated binding class for this
     * holder.
     */
    class ItemListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.tv_good_flag)
        TextView tvTItle;
        @BindView(R.id.pay_header_state)
        TextView tvState;

        @BindView(R.id.item_settle_iv1)
        ImageView ivMore;
        @BindView(R.id.item_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_tv_partake)
        TextView tvPartake;
        @BindView(R.id.item_tv_time)
        TextView tvTime;

        private onItemClickListener mListener;


        //绑定子项控件
        public ItemListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            // Only the state label is clickable; clicks elsewhere on the row are not reported.
            tvState.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the holder's position at click time, which is passed to the
                // listener with the clicked view.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

}
