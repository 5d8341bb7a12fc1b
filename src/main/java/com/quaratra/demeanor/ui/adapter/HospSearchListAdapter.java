/*
 * Lists hospital search results, each row built from one layout that holds both a project panel
 * and a doctor panel. The flag given to the constructor picks which panel every row shows for the
 * adapter's whole lifetime. onBindViewHolder fills the visible panel from the list entry at the
 * same position, with no header offset. Each holder forwards row clicks to the listener that was
 * set before it was created.
 */
package com.quaratra.demeanor.ui.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.quaratra.demeanor.entity.HospSearchListBean;
import com.quaratra.demeanor.ui.activity.HospSearchListActivity;
import com.quaratra.demeanor.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class HospSearchListAdapter extends RecyclerView.Adapter<HospSearchListAdapter.MyViewHolder> {
    private String TAG = "MineOrderListAdapter";
    private HospSearchListActivity mContext;
    /**
     * The constructor replaces this initial empty list with the caller's list, which must be
     * non-null because getItemCount calls size() on it.
     */
    List<HospSearchListBean> mList = new ArrayList<>();
    /**
     * A flag of 0 shows project rows; any other value shows doctor rows.
     */
    private final int flag;
    /**
     * Handed to each holder at creation, so setOnItemClickListener must be called before rows are
     * built for clicks to reach it.
     */
    MineOrderAllClickListener mItemClickListener;
    UserUtils mUtils;

    public HospSearchListAdapter(HospSearchListActivity context, List<HospSearchListBean> list, UserUtils mUtils, int flag) {
        mContext = context;
        mList = list;
        this.flag = flag;
        this.mUtils = mUtils;
    }

    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        mItemClickListener = listener;
    }

    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hosp_list_, parent, false), mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (flag == 0) {
            holder.rlProject.setVisibility(View.VISIBLE);
            holder.rlDoctor.setVisibility(View.GONE);
            if (mList != null) {
                // Draws tvPic2's text with a line through it; this method never sets that text.
                holder.tvPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvTitle.setText(mList.get(position).getGoods_name());
                holder.tvHeading.setText(mList.get(position).getHospital_name());
                // The price is shown as the stored value after a ¥ sign, so a price of 199 reads
                // "¥199".
                holder.tvPic.setText("¥" + mList.get(position).getGoods_price());
                // If the image fails to load, Glide shows default_avatar instead.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img()))
                        .error(R.mipmap.default_avatar)
                        .centerCrop()
                        .into(holder.itemPartakeShopImg);
            }
        } else {
            holder.rlDoctor.setVisibility(View.VISIBLE);
            holder.rlProject.setVisibility(View.GONE);
            // Doctor photos load from the stored value as-is, without URLBuilder.getUrl, unlike
            // the project image above.
            Glide.with(mContext).load(mList.get(position).getDoctor_headimg())
                    .asBitmap().centerCrop()
                    .into(holder.itemDoctorImg);
            holder.tvDoctorName.setText(mList.get(position).getDoctor_name());
            holder.tvDoctorRank.setText(mList.get(position).getDoctor_post());
            holder.tvDoctorHosp.setText(mList.get(position).getHospital_name());
            holder.tvJuli.setText(mList.get(position).getJuli());
            // Appends the suffix meaning "people booked" to the order count, so 12 becomes
            // "12人预约".
            holder.tvBespoke.setText(mList.get(position).getOrderNumber() + "人预约");

            holder.mStar.setStartTouchable(false);
            holder.mStar.setStarCount(5);
            // The score string is halved, so "9" gives 4.5. A null score leaves the bar with
            // whatever mark it already had, and a non-numeric score makes parseFloat throw
            // NumberFormatException.
            if (mList.get(position).getScore() != null) {
                Log.i("TAG ==== ", "onBindViewHolder: " + Float.parseFloat(mList.get(position).getScore()) / 2);
                holder.mStar.setStarMark(Float.parseFloat(mList.get(position).getScore()) / 2);
                holder.mStar.setIntegerMark(true);
            }
        }
    }

    private RecyclerView.Adapter adapter;
    private IItemsFactory itemsFactory;

    /**
     * Builds a label adapter through itemsFactory, passing its items only when no saved state is
     * given and null otherwise; the result is also kept in the adapter field.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceHosp_name) {
        List items = null;

        if (savedInstanceHosp_name == null) {
            items = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(items);

        return adapter;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // reuses a holder only at the position it was made for.
        return position;
    }

    /**
     * One holder type serves both modes; onBindViewHolder toggles which panel is visible.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_project_item)
        RelativeLayout rlProject;
        @BindView(R.id.rl_doctor_item)
        RelativeLayout rlDoctor;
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

        private MineOrderAllClickListener mListener;

        public MyViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //获取每个view的引用，就可以完全用我们自己的意愿来控制每个view的行为
            mListener = listener;
            // A click anywhere on the row reports the holder's adapter position, which indexes
            // mList directly because there is no header.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }
}
