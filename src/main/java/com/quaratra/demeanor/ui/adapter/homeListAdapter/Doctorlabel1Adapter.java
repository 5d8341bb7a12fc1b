/*
 * Shows each category's name as a small black text label, building the TextView in code instead of
 * inflating a layout.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;

import java.util.List;

/** 医生/医院的项目分类标签 */
public class Doctorlabel1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<HomeListBean.GoodsclassifyBean> list;

    public Doctorlabel1Adapter(List<HomeListBean.GoodsclassifyBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        // setTextSize with one argument uses sp, so the labels are 11sp.
        label.setTextSize(11);
        label.setTextColor(parent.getResources().getColor(R.color.black));
        // The empty braces create an anonymous subclass because RecyclerView.ViewHolder is
        // abstract.
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getClassify_name());
    }

    @Override
    public int getItemCount() {
        // A null list shows no labels.
        return list == null ? 0 : list.size();
    }
}
