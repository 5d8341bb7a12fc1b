/*
 * Shows a RecyclerView of ClassifyBean titles and styles each row from the bean's clicked flag. A
 * clicked row shows the indicator image on a white background with accent-coloured text. Other
 * rows hide the indicator on a grey background with dark text. A row tap is passed outward only as
 * a position through OnItemLeftClckListener. The adapter never changes a clicked flag, so the
 * caller must update the beans and call setList or a notify method to repaint.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.ClassifyBean;

import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.MyViewHolder> {

   
    private Context mContext;


    private List<ClassifyBean> mTitleData = null;

    public LeftAdapter(Context context, List<ClassifyBean> titles) {
        this.mContext = context;
        this.mTitleData = titles;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null is allowed and shows an
     * empty list, because getItemCount then returns 0.
     */
    public void setList(List<ClassifyBean> titleData) {
        this.mTitleData = titleData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_left, viewGroup, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        viewHolder.leftName.setText(mTitleData.get(position).getClassify_name());
        // Both branches set all three properties, so a recycled holder never keeps the previous
        // row's highlight or colours.
        if (mTitleData.get(position).isClicked()){
            viewHolder.ivLight.setVisibility(View.VISIBLE);
            viewHolder.itemLeft.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.leftName.setTextColor(mContext.getResources().getColor(R.color.rgbFA597E));
        }else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row's layout stays
            // the same in both states.
            viewHolder.ivLight.setVisibility(View.INVISIBLE);
            viewHolder.itemLeft.setBackgroundColor(mContext.getResources().getColor(R.color.rgbF2F2F2));
            viewHolder.leftName.setTextColor(mContext.getResources().getColor(R.color.rgb343434));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so onBindViewHolder is never asked to read
        // from a null list.
        if (mTitleData != null && mTitleData.size() != 0) {
            return mTitleData.size();
        } else {
            return 0;
        }
    }


   class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivLight;

        TextView leftName;

        RelativeLayout itemLeft;


        private MyViewHolder(View itemView) {
            super(itemView);
            leftName = itemView.findViewById(R.id.left_name);
            itemLeft = itemView.findViewById(R.id.rl_item_left);
            ivLight = itemView.findViewById(R.id.iv_choose_light);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position in the list as currently laid
                    // out. setOnItemLeftClckListener must be called before rows can be tapped,
                    // because the listener is called directly here.
                    onItemLeftClckListener.onItemLeftClck(getLayoutPosition());
                }
            });
        }
    }

    private LeftAdapter.OnItemLeftClckListener onItemLeftClckListener;

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int position);
    }

    public void setOnItemLeftClckListener(LeftAdapter.OnItemLeftClckListener onItemLeftClckListener) {
        this.onItemLeftClckListener = onItemLeftClckListener;
    }

}
