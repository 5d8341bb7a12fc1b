/*
 * Shows each element of a raw list as a line of text in one text-row layout. getItemViewType
 * reports 0 for String elements and 1 for everything else, yet onCreateViewHolder inflates the
 * same holder for both values. Binding casts each element to String.
 */
package com.quaratra.demeanor.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;

import java.util.ArrayList;

public class HospListAdapter extends RecyclerView.Adapter {


    private static String TAG = "MultiTypeAdapter";

    /**
     * The caller's list is kept by reference, not copied, so the caller must notify the adapter
     * after changing it.
     */
    private final ArrayList dataSet;


    public HospListAdapter(ArrayList dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataSet.get(position) instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        return new SimpleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false));

    }


    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SimpleTextViewHolder) {
            TextView textView = ((SimpleTextViewHolder) holder).text;
            Object s = dataSet.get(position);
            Log.i(TAG, "onBindViewHolder: " + s);
            // The element is cast to String when it is bound to the text row.
            textView.setText((String) dataSet.get(position));
        }


    }

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public SimpleTextViewHolder(View view) {
            super(view);
            // The TextView lookup is done once per holder, not on every bind.
            text = (TextView) view.findViewById(R.id.textView);

        }
    }


}
