/*
 * Lists doctors on a hospital details screen, binding each HomeListBean to a row with a photo,
 * name, title, hospital, distance, booking count, a read-only five-star rating, and two nested
 * lists: category chips and goods. MyViewHolder binds the row's views through ButterKnife and
 * passes taps to the listener it received at creation. The chip list is built through the shared
 * itemsFactory and adapter fields. onBindViewHolder sets itemsFactory for the current row and then
 * calls createAdapter, which reads it, so that order must hold.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.DoctorLabel2Adapter;
import com.quaratra.demeanor.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.demeanor.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

/*
 * @描述: 医院详情 - 列表
 */
public class HospDoctorListAdapter extends RecyclerView.Adapter<HospDoctorListAdapter.MyViewHolder> {

    private static final String TAG = "HospDoctorListAdapter";
    private List<HomeListBean> data;
    private Context mContext = null;
    onItemClickListener mItemClickListener;
    /**
     * Holds the chip factory of the row bound most recently; createAdapter reads it right after
     * onBindViewHolder sets it.
     */
    private IItemsFactory itemsFactory;
    /**
     * Replaced on every bind that has chips; each row's chip RecyclerView keeps the adapter
     * instance it was given.
     */
    private RecyclerView.Adapter adapter;

    public HospDoctorListAdapter(Context mContext, List<HomeListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_doctor_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (data != null) {
            Glide.with(mContext)
                    .load(data.get(position).getDoctor_headimg())
                    .asBitmap()
                    .centerCrop()
                    .into(holder.itemDoctorImg);

            holder.tvDoctorName.setText(data.get(position).getDoctor_name());
            holder.tvDoctorRank.setText(data.get(position).getDoctor_post());
            holder.tvDoctorHosp.setText(data.get(position).getHospital_name());
            holder.tvJuli.setText(data.get(position).getJuli());
            // Appends a suffix meaning people booked, so an order number of 12 reads "12人预约".
            holder.tvBespoke.setText(data.get(position).getOrderNumber() + "人预约");
            // Touch is turned off so the rating can only be displayed, not changed, from the row.
            holder.mStar.setStartTouchable(false);
            holder.mStar.setStarCount(5);
            if (data.get(position).getScore() != null) {
                Log.i("TAG ==== ", "onBindViewHolder: " + (Float.parseFloat(data.get(position).getScore()) / 2));
                // The score string is halved and rounded onto the five stars: "7" gives 3.5, which
                // Math.round makes 4. A score that is not numeric makes parseFloat throw
                // NumberFormatException.
                holder.mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                holder.mStar.setIntegerMark(true);
            }

            // When the row has no categories, the chip list is left as it was.
            if (data.get(position).getGoodsclassify() != null && data.get(position).getGoodsclassify().size() > 0) {
                //标签
                ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(mContext).setOrientation(1).build();
                holder.labelRecyclerView.setLayoutManager(manager);
                itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                adapter = createAdapter(null);
                // The count check keeps repeated binds of the same holder from stacking spacing
                // decorations; the same dis8 offset is passed for both spacing values.
                if (holder.labelRecyclerView.getItemDecorationCount() == 0) {
                    holder.labelRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8), mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                }
                holder.labelRecyclerView.setAdapter(adapter);
            }

            if (data.get(position).getGoods() != null && data.get(position).getGoods().size() > 0) {
                // The layout manager and the dis5 spacing are set only on this holder's first
                // bind; later binds only swap in a new DoctorLabel2Adapter.
                if (holder.labelTwoRecyclerView.getItemDecorationCount() == 0) {
                    holder.labelTwoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    holder.labelTwoRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis5), mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                }
                holder.labelTwoRecyclerView.setAdapter(new DoctorLabel2Adapter(mContext, data.get(position).getGoods()));
            }
        }
    }

    /**
     * With a null bundle, as from onBindViewHolder, items come from itemsFactory; a non-null
     * bundle leaves items null and passes that to the factory. The result is also stored in the
     * adapter field.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List items = null;
        if (savedInstanceState == null) {
            items = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // A null list reports five rows, and onBindViewHolder leaves them empty because it checks
        // data first.
        return data == null ? 5 : data.size();
    }


    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder, with its decorations and layout
        // manager, is reused only at the position that created it.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoundedImageView itemDoctorImg;
        TextView tvDoctorProve;
        TextView tvDoctorName;
        TextView tvDoctorRank;
        TextView tvDoctorHosp;
        TextView tvJuli;
        TextView tvBespoke;
        StarBar mStar;
        RecyclerView labelRecyclerView;
        RecyclerView labelTwoRecyclerView;

        /**
         * Copied from mItemClickListener when the holder is created.
         */
        private onItemClickListener mListener;

        public MyViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the tapped root view and the holder's position when the tap happened.
                mListener.onItemClick(view, getPosition());
            }
        }
    }
}
