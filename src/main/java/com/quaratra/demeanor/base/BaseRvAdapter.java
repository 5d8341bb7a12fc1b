/*
 * Base RecyclerView adapter over a list that the caller supplies. onBindViewHolder passes the item
 * at each position to the subclass's onBindData and sets a click listener that reports that
 * position. Subclasses still create their own view holders.
 */
package com.quaratra.demeanor.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/** RecyclerView 适配器基类:持有数据列表,item 点击回调 position */
public abstract class BaseRvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected List<T> data;
    private OnItemClickListener mOnItemClickListener;

    public BaseRvAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        onBindData(holder, data.get(position), position);
        // A new listener is set on every bind, and it reads mOnItemClickListener only when
        // clicked, so a listener set after binding still gets clicks; the position it reports is
        // the one captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    protected abstract void onBindData(VH holder, T bean, int position);

    public interface OnItemClickListener {
        /**
         * id receives the adapter position from onBindViewHolder.
         */
        void onItemClick(View itemView, int id);
    }
}
