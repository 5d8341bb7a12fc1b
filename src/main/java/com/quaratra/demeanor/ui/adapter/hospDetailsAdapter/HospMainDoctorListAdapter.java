/*
 * Adapts a list of doctors from HospMainBean into RecyclerView rows using a single view type and
 * the HotRecommViewHolder layout. onCreateViewHolder hands each new holder the click listener held
 * at that moment. onBindViewHolder sizes the row and fills name, post, score and head image. Row
 * clicks go back through ProfitDetialClickListener with the position. An empty list still yields
 * rows, and those rows only get their width set.
 */
package com.quaratra.demeanor.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HospMainBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HospMainDoctorListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    ProfitDetialClickListener mItemClickListener;
    List<HospMainBean.DoctorsBean> mList;

    public HospMainDoctorListAdapter(Context mContext, List<HospMainBean.DoctorsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one type, so every holder from onCreateViewHolder passes the instanceof check in
        // onBindViewHolder.
        return 0;
    }

    /**
     * Holders keep the listener passed at creation, so call this before rows are created; holders
     * built earlier keep the old one.
     */
    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_doctor_list_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HotRecommViewHolder) {
            HotRecommViewHolder hospitalListViewHolder = (HotRecommViewHolder) holder;
            ViewGroup.LayoutParams params = hospitalListViewHolder.hotlll.getLayoutParams();
            // Width is 27% of ScreenUtil.getScreenWidth, truncated by the cast: 1080 gives 291.6,
            // stored as 291.
            params.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.27);
            hospitalListViewHolder.hotlll.setLayoutParams(params);

            // With an empty list the placeholder rows get nothing set, so mList.get is never
            // called with a position past its end.
            if (mList.size() == 0) {
            } else {
                hospitalListViewHolder.tvDocotrName.setText(mList.get(position).getDoctor_name());
                hospitalListViewHolder.tvDocotrPhysician.setText(mList.get(position).getDoctor_post());
                // The score string is halved and rounded, e.g. "8.6" gives 4.3 and shows 4, and
                // "9" gives 4.5 and shows 5.
                hospitalListViewHolder.tvDocotrScore.setText("评分 " + Math.round((Float.parseFloat(mList.get(position).getScore())) / 2));
                Glide.with(mContext).load(mList.get(position).getDoctor_headimg()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(hospitalListViewHolder.ivDocotrHead);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still shows five placeholder items
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 5;
        }
    }

    class HotRecommViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        private ProfitDetialClickListener mListener;
        RoundedImageView ivDocotrHead;
        TextView tvDocotrName;
        TextView tvDocotrPhysician;
        TextView tvDocotrScore;
        RelativeLayout hotlll;

        public HotRecommViewHolder(View view, ProfitDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No callback happens when no listener was set before this holder was created.
            if(mListener != null){
                mListener.onItemClick(v,getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener{
        void onItemClick(View view, int position);
    }
}
