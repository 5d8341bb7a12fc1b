/*
 * Shows each HomeListBean in a list as one text row built from the layout_item_text layout. The
 * row text comes from String.valueOf on the bean, which uses its toString result.
 */
package com.quaratra.demeanor.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter {

    private static String TAG = "MultiTypeAdapter";

    /**
     * The list is kept by reference, so changes the caller makes show after a notify call.
     */
    private final List<HomeListBean> dataSet;

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public SimpleTextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.textView);
        }
    }

    public GoodListAdapter(List<HomeListBean> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is not read, so every position gets the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false);
        return new SimpleTextViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        if (holder instanceof SimpleTextViewHolder) {
            TextView textView = ((SimpleTextViewHolder) holder).text;
            Object data = dataSet.get(listPosition);
            Log.i(TAG, "onBindViewHolder: " + data);
            // String.valueOf turns a null element into the text "null" instead of throwing.
            textView.setText(String.valueOf(data));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Uses the position itself as the view type, so each position reports its own type, for
        // example position 5 reports type 5.
        return position;
    }
}
