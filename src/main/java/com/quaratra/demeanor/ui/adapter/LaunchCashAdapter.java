/*
 * Lists a user's cash withdrawal requests; each row shows a title built from the cash type and an
 * optional user name, the application time, the amount with a ¥ sign, an optional failure reason
 * and a status text. Data comes in through the constructor or setData, which swaps the list
 * reference and redraws every row. The item click listener is handed to each holder when the
 * holder is created, so it must be set before rows are built; clicks report the view and the row
 * position.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.LaunchCashBean;

import java.util.List;

public class LaunchCashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    setItemClicksListener mItemClickListener;
    private Context mContext = null;
    private List<LaunchCashBean> mList = null;

    public LaunchCashAdapter(Context context, List<LaunchCashBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyInfoItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_launch_cash_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyInfoItemViewHolder) {
            // A null or empty list binds nothing; getItemCount reads mList.size() directly, so the
            // list itself must not be null.
            if (mList != null && mList.size() > 0) {
                if(mList.get(position).getUser_name()==null){
                    // Cash types "1" and "2" each get their own channel label, and any other value
                    // gets the bank-card label. getCash_type must not return null, since equals is
                    // called on its result.
                    if(mList.get(position).getCash_type().equals("1")){
                        ((MyInfoItemViewHolder) holder).tvTitle.setText("支付宝提现");
                    }else if(mList.get(position).getCash_type().equals("2")){
                        ((MyInfoItemViewHolder) holder).tvTitle.setText("微信提现");
                    }else {
                        ((MyInfoItemViewHolder) holder).tvTitle.setText("银行卡提现");
                    }
                }else{
                    // With a user name, the same label is followed by the name in parentheses; for
                    // example, type "3" and name "A" give the bank-card label plus "(A)".
                    if(mList.get(position).getCash_type().equals("1")){
                        ((MyInfoItemViewHolder) holder).tvTitle.setText("支付宝提现("+mList.get(position).getUser_name()+")");
                    }else if(mList.get(position).getCash_type().equals("2")){
                        ((MyInfoItemViewHolder) holder).tvTitle.setText("微信提现("+mList.get(position).getUser_name()+")");
                    }else {
                        ((MyInfoItemViewHolder) holder).tvTitle.setText("银行卡提现("+mList.get(position).getUser_name()+")");
                    }

                }

                ((MyInfoItemViewHolder) holder).tvHeading.setText("申请时间："+mList.get(position).getInsert_time());
                ((MyInfoItemViewHolder) holder).tvItemPic.setText("¥"+mList.get(position).getCash_money());
                // A null or empty reason hides this line with GONE; otherwise the line is shown
                // with a prefix. Setting VISIBLE again matters because the holder may have hidden
                // the line for an earlier row.
                if(mList.get(position).getCash_fallreason()==null||mList.get(position).getCash_fallreason().equals("")){
                    ((MyInfoItemViewHolder) holder).tvItemInfoHeadings.setVisibility(View.GONE);
                }else{
                    ((MyInfoItemViewHolder) holder).tvItemInfoHeadings.setVisibility(View.VISIBLE);
                    ((MyInfoItemViewHolder) holder).tvItemInfoHeadings.setText("提现失败原因："+mList.get(position).getCash_fallreason());
                }
                // States "1", "2" and "3" map to pending review, credited and rejected. Any other
                // value sets no text, so a reused row keeps its previous status.
                if(mList.get(position).getCash_state().equals("1")){
                    ((MyInfoItemViewHolder) holder).tvItemStatus.setText("待审核");
                }else if(mList.get(position).getCash_state().equals("2")){
                    ((MyInfoItemViewHolder) holder).tvItemStatus.setText("已到账");
                }else if(mList.get(position).getCash_state().equals("3")){
                    ((MyInfoItemViewHolder) holder).tvItemStatus.setText("已驳回");
                }

            }
            
        }
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;

        @BindView(R.id.tv_item_status)
        TextView tvItemStatus;

        @BindView(R.id.tv_item_pic)
        TextView tvItemPic;

        @BindView(R.id.tv_item_info_headings)
        TextView tvItemInfoHeadings;

        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        private setItemClicksListener listeners;

        public MyInfoItemViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listeners != null) {
                listeners.onItemClicks(view, getPosition());
            }
        }

    }

    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int postion);
    }
    /**
     * Replaces the list reference, not its contents, then redraws every row.
     */
    public void setData(List<LaunchCashBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }


}
