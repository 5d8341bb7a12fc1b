/*
 * Lists doctors from HomeListBean entries. Each row shows avatar, name, post, hospital, distance,
 * booking count and a star rating. Each row also holds two nested lists: a horizontal chip row of
 * goods classifications built through ShortChipsFactory, and a vertical goods list shown by
 * DoctorLabel2Adapter. The itemsFactory and adapter fields are scratch state shared by all rows.
 * Each bind overwrites them before createAdapter reads them. getItemViewType returns the position,
 * so holders are reused only for the same position. The whole row is clickable and reports its
 * position to the listener held by the holder.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.demeanor.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

public class HomeDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext = null;
    private List<HomeListBean> data;
    /**
     * Overwritten on each bind that has classifications, and read by createAdapter right after.
     */
    private IItemsFactory itemsFactory;

    /**
     * Passed into each holder at creation, so it must be set before rows are created to reach
     * them.
     */
    HomeDoctorListAdapter.onItemClickListener mItemClickListener;

    public HomeDoctorListAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        mContext = context;

    }

    public void setData(List<HomeListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(HomeDoctorListAdapter.onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_doctor_list_item,parent,false);

        //绑定子项的布局文件
        return new HomeDoctorListAdapter.GiftListViewHolder(view, mItemClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list no row is filled, so the five rows that getItemCount reports stay
        // empty.
        if (holder instanceof HomeDoctorListAdapter.GiftListViewHolder && data != null) {
            Glide.with(mContext).load(data.get(position).getDoctor_headimg()).asBitmap().centerCrop().into(((GiftListViewHolder) holder).itemDoctorImg);
            ((GiftListViewHolder) holder).tvDoctorName.setText(data.get(position).getDoctor_name());
            ((GiftListViewHolder) holder).tvDoctorRank.setText(data.get(position).getDoctor_post());
            ((GiftListViewHolder) holder).tvDoctorHosp.setText(data.get(position).getHospital_name());
            ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
            ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber() + "人预约");

            ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
            ((GiftListViewHolder) holder).mStar.setStarCount(5);

            // The score must be a numeric string, because Float.parseFloat throws otherwise. It is
            // halved and rounded to whole stars, so "9" gives 4.5, which rounds to 5, and "7"
            // gives 3.5, which rounds to 4.
            if (data.get(position).getScore() != null) {
                // Logs the halved score before rounding.
                Log.i("TAG ==== ", "onBindViewHolder: " + Float.parseFloat(data.get(position).getScore()) / 2);
                ((GiftListViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
            }

            ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(null);
            // setAdapter(null) just above clears chips left from an earlier bind of this holder,
            // so a row without classifications shows none.
            if (data.get(position).getGoodsclassify() != null) {
                if (data.get(position).getGoodsclassify().size() > 0) {
                    // A new horizontal chips layout manager is built on every bind that has
                    // classifications.
                    ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(mContext)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .build();
                    ((GiftListViewHolder) holder).labelRecyclerView.setLayoutManager(manager);
                    // Must be assigned before createAdapter, which reads this field to get both
                    // the items and the adapter.
                    itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                    // Passing null makes createAdapter take its items from the factory.
                    adapter = createAdapter(null);

                    // Decorations add up on each call, so spacing is added only when none is
                    // present yet, keeping the gap fixed on rebinds.
                    if (((GiftListViewHolder) holder).labelRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources()
                                .getDimensionPixelOffset(R.dimen.dis8),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                    }
                    ((GiftListViewHolder) holder).labelRecyclerView.setAdapter(adapter);
                }
            }

            ((GiftListViewHolder) holder).labelTwoRecyclerView.setAdapter(null);
            // The goods list is cleared above, so a row without goods shows none.
            if (data.get(position).getGoods() != null){
                if (data.get(position).getGoods().size() > 0 ){

                    // The layout manager and spacing are set only on the first bind with goods,
                    // detected by the absence of any decoration.
                    if (((GiftListViewHolder) holder).labelTwoRecyclerView.getItemDecorationCount() == 0) {
                        ((GiftListViewHolder) holder).labelTwoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        // 设置Item之间的间隔
                        ((GiftListViewHolder) holder).labelTwoRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources()
                                .getDimensionPixelOffset(R.dimen.dis5),
                                mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                    }
                    // A fresh adapter is created for each bind, holding this row's goods.
                    DoctorLabel2Adapter doctorLabel2Adapter = new DoctorLabel2Adapter(mContext,data.get(position).getGoods());
                    ((GiftListViewHolder) holder).labelTwoRecyclerView.setAdapter(doctorLabel2Adapter);

                }
            }

        }
    }

    /**
     * Shared across rows and replaced on every createAdapter call, so it always refers to the
     * adapter made for the row bound last.
     */
    private RecyclerView.Adapter adapter;

    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        // A non-null bundle gives null items. The one call in this class passes null, so items
        // come from the factory set just before.
        List<String> items = savedInstanceState != null ? null : this.itemsFactory.getItems();
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {


        // A null list shows 5 rows, none of them filled; otherwise there is one row per bean, for
        // example 3 beans give 3 rows.
        return data == null ? 5 : data.size();
    }


    //条目点击后触发的方法
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type. onCreateViewHolder ignores it and always inflates
        // the doctor row layout.
        return position;
    }

    //子项布局
    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_doctor_img)
        RoundedImageView itemDoctorImg;
        @BindView(R.id.tv_doctor_prove)
        TextView tvDoctorProve;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_rank)
        TextView tvDoctorRank;
        @BindView(R.id.tv_doctor_hosp)
        TextView tvDoctorHosp;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;
        @BindView(R.id.labelRecyclerView2)
        RecyclerView labelTwoRecyclerView;

        private onItemClickListener mListener;

        //绑定子项控件
        public GiftListViewHolder(View itemView, onItemClickListener listener) {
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
     * Holds a goods entry's price and name views, filled through bindItem.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_doctor_good_pic1)
        TextView tvDoctorGoodPic1;
        @BindView(R.id.tv_doctor_good_content2)
        TextView tvDoctorGoodContent2;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * The price is shown with a yuan sign in front, and the name goes into the second view.
         */
        void bindItem(HomeListBean.GoodsBean entity) {
            tvDoctorGoodPic1.setText("¥"+entity.getGoods_price());
            tvDoctorGoodContent2.setText(entity.getGoods_name());
        }
    }
}
