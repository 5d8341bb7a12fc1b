/*
 * Adapter for cart recommendation items that inflates one recommendation layout per entry in the
 * given list and reports clicks. onBindViewHolder leaves views as inflated, so rows show only
 * their layout defaults. Each holder captures the click listener set at its creation. A click
 * reports the holder position together with pos.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListData;

import java.util.List;

public class CartRecmmendItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when holders are created, so it must be set before the list first lays out.
     */
    ProfitDetialClickListener mItemClickListener;
    private List<HomeListData> mList = null;
    private Context mContext;
    /**
     * Starts at 0, and nothing in this class changes it, so every click reports 0 as its third
     * argument.
     */
    private int pos = 0;
    private static String TAG = "CartGoodItemAdapter";
    private boolean isShow = true;

    public CartRecmmendItemAdapter(Context context, List<HomeListData> mArrayList) {
        mContext = context;
        mList = mArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new CartItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        // mList must be non-null; the row count follows its size.
        return mList.size();
    }

    class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfitDetialClickListener mListener;

        public CartItemViewHolder(View view, ProfitDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //使用getPosition()而不是getLayoutPosition()
            if (mListener != null) {
                // Sends the row position plus pos, which is 0 as the class stands, and does
                // nothing when no listener was given.
                mListener.onItemClick(v, this.getPosition(), pos);
            }
        }

    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position, int pos);
    }
}
