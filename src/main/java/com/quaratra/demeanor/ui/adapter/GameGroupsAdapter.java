/*
 * Feeds a list of GroupingBean entries to a list widget and draws each entry as one title text
 * whose wording and colors depend on that entry. getCount treats a null list as empty, but getItem
 * and getView index the list directly, so the list must be non-null whenever the count is above
 * zero. Rows are recycled by storing a ViewHolder as the tag of each inflated view.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.GroupingBean;

import java.util.List;

public class GameGroupsAdapter extends BaseAdapter {
    private Context context;
    List<GroupingBean> data;
    private LayoutInflater layoutInflater;
    public GameGroupsAdapter(Context context, List<GroupingBean> data){
        this.context=context;
        this.data=data;
        layoutInflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        if (data!=null) {
            return data.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
       // A recycled view already carries its holder in the tag, so only new views are inflated and
       // looked up.
       if (convertView != null) {
          holder = (ViewHolder) convertView.getTag();
       }else {
           convertView = View.inflate(context, R.layout.item_dialog_group, null);
           holder = new ViewHolder();
           holder.tvTitle = (TextView) convertView.findViewById(R.id.dialog_tv_group_name);
           convertView.setTag(holder);
       }
       // Row 0 shows only its name. Every other row adds a part in parentheses: a fixed label when
       // number equals groupingPeople, otherwise "number/groupingPeople". For example, number 3
       // and groupingPeople 5 give "Name(3/5)".
       if (position!=0) {
           holder.tvTitle.setText(data.get(position).groupingName+"("+(data.get(position).number==data.get(position).groupingPeople?("满员") : data.get(position).number+"/"+data.get(position).groupingPeople)+")");
       }else {
           holder.tvTitle.setText(data.get(position).groupingName);
       }
        // Both branches set the background and the text color, so a recycled view never keeps the
        // highlight from an earlier row.
        if (data.get(position).isCheck) {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_corner_e8_radius3_8);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.CFF3303));
        }else if (!data.get(position).isCheck) {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_corner_e8_radius3_9);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.rgb343434));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
    }


}
