/*
 * Lists fans or followed users, each with a nickname and a follow button. The button text depends
 * on the list type and on whose list is shown: type "0" marks a fan list, and other "0" marks the
 * user's own list. Together these choose both the label wording and which follow flag is read.
 * Taps on the button and on the whole row go to two separate optional listeners, along with the
 * row's layout position.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.MyFansListBean;

import java.util.List;

/**
 * 粉丝/关注列表:昵称和关注按钮(位置含列表头,从1开始)
 */
public class myFansListAdapter extends RecyclerView.Adapter<myFansListAdapter.ViewHolder> {
    private Context mContext;
    private List<MyFansListBean.ListBean> mList;
    private String type;   //0 粉丝 1 关注
    private String other;  //0 我的列表 1 他人的列表
    private setAttentionClicksListener attentionClickListener;
    private setItemClicksListener itemClickListener;

    public myFansListAdapter(Context context, List<MyFansListBean.ListBean> list, String type, String other) {
        mContext = context;
        mList = list;
        this.type = type;
        this.other = other;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<MyFansListBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fans_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyFansListBean.ListBean bean = mList.get(position);
        holder.tvName.setText(bean.userNickname);
        // The user's own list reads isFollowUsers and another user's list reads myIsFollowUsers.
        // Only the string "1" counts as following, so null or "0" means not following.
        boolean follow = "1".equals("0".equals(other) ? bean.isFollowUsers : bean.myIsFollowUsers);
        if (follow) {
            // For example, type "0" with follow true shows 互相关注, and type "1" with follow false
            // shows 关注.
            holder.tvFollow.setText("0".equals(type) ? "互相关注" : "已关注");
        } else {
            holder.tvFollow.setText("0".equals(type) ? "回关" : "关注");
        }
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so a holder
                // reused for another row reports the new one.
                if (attentionClickListener != null) attentionClickListener.onItemClicks(v, holder.getLayoutPosition());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClicks(v, holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public void setAttentionClickListener(setAttentionClicksListener listener) {
        attentionClickListener = listener;
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        itemClickListener = listener;
    }

    public interface setAttentionClicksListener {
        void onItemClicks(View view, int postion);
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvFollow;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvFollow = view.findViewById(R.id.btn_follow);
        }
    }
}
