/*
 * Shows hospitals from HomeListBean entries, one row per entry. Each row has a picture, name,
 * address, distance, an order and project count line, a star rating and wrapped category chips.
 * onCreateViewHolder inflates a row whose holder takes the current click listener.
 * onBindViewHolder fills the row from the entry at that position, with StarBarIntegerMark for the
 * rating and itemsFactory plus createAdapter for the chips.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.demeanor.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

public class HomeHospListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";

    private Context mContext = null;
    /**
     * Each holder copies this when it is created, so a listener set later reaches only holders
     * created after that.
     */
    onItemClickListener mItemClickListener;
    private List<HomeListBean> data;
    /**
     * Replaced on every bind that has categories. createAdapter reads it, so it must be assigned
     * before that call.
     */
    private IItemsFactory itemsFactory;
    private RecyclerView.Adapter adapter;

    public HomeHospListAdapter(Context mContext,  List<HomeListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    /**
     * Stores the given list reference and redraws every row. A null list leaves five unfilled rows
     * (see getItemCount).
     */
    public void setData(List<HomeListBean> datas) {
        this.data = datas;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_hosp_list_item, parent, false),
                mItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Without data the rows exist but nothing is filled in.
        if (holder instanceof GiftListViewHolder && data!=null) {
            Glide.with(mContext).load(data.get(position).getDoorway()).asBitmap().centerCrop().
                    into(((GiftListViewHolder) holder).itemHospImg);
            ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name());
            ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).getAddress_detail());
            ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
            ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber()+"消费 | "+data.get(position).getProjuctNumber()+"项目");
            ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
            StarBarIntegerMark(position, (GiftListViewHolder) holder);
            // A row whose category list is null or empty skips this block, and its label list
            // keeps whatever it showed before.
            if (data.get(position).getGoodsclassify()!=null && data.get(position).getGoodsclassify().size()>0){
                ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                        .setOrientation(1).build();
                RecyclerView recyclerView = ((GiftListViewHolder) holder).labelRecyclerView;
                recyclerView.setLayoutManager(chipsLayoutManager);
                itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                adapter = createAdapter(null);
                // A holder can be bound again, so the spacing is added only the first time;
                // otherwise the gaps would stack up.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8),
                            mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));

                }
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Shows the score on a five-star bar by halving it and rounding to a whole number. For
     * example, "8.6" gives 4.3 and then 4, and "9" gives 4.5 and then 5. A null or non-numeric
     * score sets no mark; the non-numeric case is logged.
     */
    private void StarBarIntegerMark(int position, GiftListViewHolder holder) {
        holder.mStar.setStarCount(5);
        if (data.get(position).getScore()!=null) {
            try {
                Log.i("TAG ==== ", "onBindViewHolder: "+(Math.round(Float.parseFloat(data.get(position).getScore())/2)));
                holder.mStar.setStarMark((Math.round(Float.parseFloat(data.get(position).getScore()) / 2)));//使用整数数字来表示
                holder.mStar.setIntegerMark(true);
            } catch (NumberFormatException e) {
                Log.w(TAG, "onBindViewHolder: invalid score " + data.get(position).getScore());
            }
        }
    }

    /**
     * Builds the chip adapter from itemsFactory, stores it in the adapter field and returns it.
     * onBindViewHolder always passes null, which takes the items from the factory; a non-null
     * bundle would hand the factory a null list.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List items = null;
        if (savedInstanceState == null) { //first creation
            items = itemsFactory.getItems();
        }

        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView itemHospImg;
        TextView tvHospProve;
        TextView tvHospName;
        TextView tvHospAdd;
        TextView tvJuli;
        TextView tvBespoke;
        StarBar mStar;
        RecyclerView labelRecyclerView;
        private onItemClickListener mListener;

        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports five rows, which onBindViewHolder leaves unfilled; otherwise there
        // is one row per entry.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder is only reused at the same
        // position.
        return position;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
