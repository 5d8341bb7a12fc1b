/*
 * Drives a fixed two-row list. Row 0 holds two strips of tabs: first-level classify names, and the
 * label names under the chosen classify. Row 1 shows the goods of the selected label through
 * ConverGoodListViewHolder. The activity supplies names and selections through setData and
 * setLabelData. Tapping a classify tab records its index, rebinds row 0 and reports the index to
 * the listener. Tapping a label tab records its name and rebinds both rows. The selection lives in
 * position and label, and goods are matched to a label by name.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.GoodsclassifyBean;
import com.quaratra.demeanor.ui.activity.ConverGoodListActivity;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.ConverGoodListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 柚币分类商品页: 第0行一级分类和二级分类标签, 第1行所选标签的商品列表
 */
public class ConverGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ConverGoodListActivity mContext;
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Index into data of the selected classify name. It may be out of range, because binding
     * checks it before use.
     */
    private int position;
    private List<GoodsclassifyBean> labels;
    private List<String> labelNames;
    /**
     * Name of the selected label. Row 1 looks up the GoodsclassifyBean whose classify name equals
     * it.
     */
    private String label;
    private setItemClicksListener mListener;

    public ConverGoodsListAdapter(ConverGoodListActivity context) {
        mContext = context;
    }

    public interface setItemClicksListener {
        void onItemClicks(int position);
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        mListener = listener;
    }

    /** 一级分类名称及选中的序号 */
    public void setData(ArrayList<String> data, int position) {
        this.data = data;
        this.position = position;
        // Only row 0 shows the classify names, so only row 0 is rebound.
        notifyItemChanged(0);
    }

    /** 一级分类classifyId下的二级分类, label为选中的标签 */
    public void setLabelData(String classifyId, List<GoodsclassifyBean> labels, List<String> labelNames, String label) {
        this.labels = labels;
        // The names are copied into a new list, so later changes to the caller's list do not alter
        // the label tabs.
        this.labelNames = new ArrayList<>(labelNames);
        this.label = label;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each of the two rows its own view type, so row 0 always
        // gets a TitleViewHolder and row 1 a goods holder.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == 0) {
            return new TitleViewHolder(inflater.inflate(R.layout.item_conver_goods_list_title, parent, false));
        }
        return new ConverGoodListViewHolder(mContext, inflater.inflate(R.layout.item_conver_goods_list_page, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder title = (TitleViewHolder) holder;
            // An out-of-range position passes null as the selection, so no classify tab is
            // highlighted.
            addTabs(title.llClassify, data, data.size() > position ? data.get(position) : null, true);
            addTabs(title.llLabel, labelNames, label, false);
        } else if (labels != null) {
            for (GoodsclassifyBean bean : labels) {
                if (bean.getClassify_name().equals(label)) {
                    ((ConverGoodListViewHolder) holder).bindData(bean.getClassify_id(), label);
                }
            }
        }
    }

    /**
     * Rebuilds a tab strip from scratch on every bind. It removes the old tabs, inflates one
     * TextView per name, marks the tab whose text equals selected, and wires its click. A null
     * list leaves the strip empty.
     */
    private void addTabs(LinearLayout layout, List<String> names, String selected, final boolean classify) {
        layout.removeAllViews();
        if (names == null) return;
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            final String name = names.get(i);
            TextView tab = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_list_tab, layout, false);
            tab.setText(name);
            // Matching is by text, so a null selection highlights nothing and duplicate names
            // would all be highlighted.
            tab.setSelected(name.equals(selected));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A classify tap rebinds only row 0 here. The label strip and row 1 change
                    // only when setLabelData is called.
                    if (classify) {
                        position = index;
                        notifyItemChanged(0);
                        if (mListener != null) mListener.onItemClicks(index);
                    } else {
                        // A label tap rebinds both rows: row 0 moves the highlight, and row 1
                        // binds the goods of the new label.
                        label = name;
                        notifyDataSetChanged();
                    }
                }
            });
            layout.addView(tab);
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, even before any data is set.
        return 2;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llClassify;
        LinearLayout llLabel;

        TitleViewHolder(View view) {
            super(view);
            llClassify = view.findViewById(R.id.ll_conver_classify);
            llLabel = view.findViewById(R.id.ll_conver_label);
        }
    }
}
