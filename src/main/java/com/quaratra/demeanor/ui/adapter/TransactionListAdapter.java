/*
 * Shows transaction types as selectable rows in a RecyclerView. Each row shows the type's name,
 * with a highlighted background and red text when its Selected flag is set, and the plain
 * background with black text otherwise. A row tap goes to a MineOrderAllClickListener along with
 * the row's position.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.TransationTypeBean;
import com.quaratra.demeanor.utils.UserUtils;

import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.ItemViewHolder> {
    private Context mContext;
    private LayoutInflater from;
    List<TransationTypeBean> mList;
    UserUtils mUtils;

    MineOrderAllClickListener mItemClickListener;

    /**
     * Must be called before rows are created. Each holder copies the listener when it is built, so
     * later calls do not reach existing rows.
     */
    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        mItemClickListener = listener;
    }

    public TransactionListAdapter(Context context, List<TransationTypeBean> mList) {
        this.mContext = context;
        this.mList = mList;
        from = LayoutInflater.from(context);
    }

    @Override
    public TransactionListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new TransactionListAdapter.ItemViewHolder(from.inflate(R.layout.item_mine_choose_type, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(TransactionListAdapter.ItemViewHolder holder, int position) {
        // Skips binding when the list is empty. Otherwise the position comes from the RecyclerView
        // and is within getItemCount.
        if (mList.size() > 0) {
            holder.tvGoldPic.setText(mList.get(position).typeName);
            // Both branches set the background and the text color, so a recycled row never keeps
            // the other state's look.
            if (mList.get(position).Selected) {
                holder.shopDetail.setBackgroundResource(R.drawable.shape_corner_e8_radius3_7);
                holder.tvGoldPic.setTextColor(mContext.getResources().getColor(R.color.CFFF12737));
            } else {
                holder.shopDetail.setBackgroundResource(R.drawable.shape_corner_e8_radius3_6);
                holder.tvGoldPic.setTextColor(mContext.getResources().getColor(R.color.black));
            }

        }
    }

    @Override
    public int getItemCount() {
        // The list is read live, so callers must notify the adapter after changing it.
        return mList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_gold_pic)
        TextView tvGoldPic;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        private MineOrderAllClickListener mListener;

        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {

            super(itemView);
            // Fills tvGoldPic and shopDetail before the click listener is attached.
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the holder's position at the time of the tap, so the listener can index
                // into the same list.
                mListener.onItemClick(v, this.getPosition());
            }
        }
    }

    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }
}
