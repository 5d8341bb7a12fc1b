/*
 * Reports a row count that depends on a PayMentEntity and inflates plain recy_item rows for it. It
 * binds no data into those rows, so every row looks the same.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.PayMentEntity;

public class ItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private PayMentEntity data = null;

    public ItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so layout_ attributes on the root of recy_item are not
        // applied to the row.
        return new MyViewHolder(View.inflate(mContext, R.layout.recy_item, null));
    }

    public void setData(PayMentEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Nine rows before setData; afterwards six plus the number of news entries, so four
        // entries give ten rows.
        return data == null ? 9 : (6 + data.getNews().size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }

}
