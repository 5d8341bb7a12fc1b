/*
 * Supplies a list of items and builds a RecyclerView adapter for such a list.
 */
package com.quaratra.demeanor.ui.adapter.labelAdapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public interface IItemsFactory<Item> {
    List<Item> getItems();

    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<Item> list);
}
