/*
 * Shows match types as a horizontal row of labels, styling each by its isSelect flag and reporting
 * taps through an optional listener. The adapter hands its current listener to each holder as the
 * holder is created. The holder then forwards its clicks together with its position.
 * onBindViewHolder only reads isSelect, so changing the highlight means changing the flags in the
 * list and rebinding.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.MainGameListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName GameHorizontalAdapter
 * @Description 子频道列表
 */
public class GameHorizontalAdapter extends RecyclerView.Adapter<GameHorizontalAdapter.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 数据集
     */
    private List<MainGameListBean.MatchTypesBean> listData =  new ArrayList<>();
    /**
     * 声明接口变量，回调函数
     */
    onItemClickListener mItemClickListener;

    /**
     * 回调函数
     *
     * @param pListener
     */
    public void setOnItemClickListener(onItemClickListener pListener) {
        // Holders capture the listener at creation, so a listener set after rows exist does not
        // reach those holders.
        this.mItemClickListener = pListener;
    }

    /**
     * 自定义回调函数
     */
    public interface onItemClickListener {
        void onItemClick(View pView, int pPosition);
    }

    /**
     * 构造传递上下文、数据集
     *
     * @param pContext
     * @param listData
     */
    public GameHorizontalAdapter(Context pContext, List<MainGameListBean.MatchTypesBean> listData) {
        mContext = pContext;
        // Replaces the empty default list with the caller's list by reference; a null argument
        // would fail in getItemCount.
        this.listData =listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_game_h_item, parent, false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDoctorLabel.setText(listData.get(position).matchTypeName);
        // Both branches set the text color and the background, which matters because a recycled
        // holder otherwise keeps the previous row's styling.
        if(listData.get(position).isSelect){
            holder.tvDoctorLabel.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
            holder.rlSelectBg.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_5_radius6);
        }else {
            holder.tvDoctorLabel.setTextColor(mContext.getResources().getColor(R.color.CFFCCCC));
            holder.rlSelectBg.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_5_radius11);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * 关键词
         */
        TextView tvDoctorLabel;
        /**
         * 选中背景
         */
        RelativeLayout rlSelectBg;
        private onItemClickListener mListener;

        public ViewHolder(View itemView, onItemClickListener pListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = pListener;
            // The whole row is the click target, not just the label.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read at click time, so it reflects where the holder sits now
                // rather than where it was when bound.
                mListener.onItemClick(view, getPosition());
            }
        }
    }
}
