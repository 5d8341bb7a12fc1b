/*
 * Shows a numbered list of money explanation texts. Each MoneyExplainsBean gets an item_text_list
 * row whose number is its 1-based position and whose text is getSystemValue(). Holders bind only
 * tvListNum and textListContent and leave the layout's other views as inflated.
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
import com.quaratra.demeanor.entity.myWallEntity;

import java.util.List;

public class TextViewListThreeAdapter extends RecyclerView.Adapter<TextViewListThreeAdapter.ViewHoler> {
    private Context mContext = null;
    private List<myWallEntity.MoneyExplainsBean> mData;

    public TextViewListThreeAdapter(Context mContext, List<myWallEntity.MoneyExplainsBean> mData) {
        this.mContext = mContext;
        // mData must be non-null, since getItemCount calls size().
        this.mData = mData;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).
                inflate(R.layout.item_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        // Positions start at 0, so adding one numbers rows from 1: position 0 shows "1" and
        // position 4 shows "5".
        holer.tvListNum.setText(String.valueOf(position+1));
        holer.textListContent.setText(mData.get(position).getSystemValue());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.text_list_content)
        TextView textListContent;
        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
