/*
 * Lists contest groups in a dialog, one text row per GroupingBean, each row built from three
 * fields of the bean.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.GroupingBean;

import java.util.List;

/** 参赛弹窗里的组别人数:组名 已报/限额 */
public class GroupDialogAdapter extends RecyclerView.Adapter<GroupDialogAdapter.ViewHolder> {
    private Context context;
    private List<GroupingBean> data;

    public GroupDialogAdapter(Context context, List<GroupingBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupingBean bean = data.get(position);
        // Joins the name, a space, number, a slash and groupingPeople. For example, name "A",
        // number 3 and groupingPeople 10 give "A 3/10".
        holder.tvTitle.setText(bean.groupingName + " " + bean.number + "/" + bean.groupingPeople);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the dialog shows no rows. The list is held by reference,
        // so later changes by its owner appear only after a notify call.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // The view is found once per holder and reused on every bind.
            tvTitle = itemView.findViewById(R.id.dialog_tv_group_name);
        }
    }
}
