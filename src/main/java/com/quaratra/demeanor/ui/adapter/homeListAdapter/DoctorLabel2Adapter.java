/*
 * Lists goods as price and name rows in a RecyclerView, one row per element of the list passed in.
 * Each holder writes its item's price and name into its two text views.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;

import java.util.List;

/**
 * @ClassName DoctorLabel2Adapter
 * @Description 医生课程标签适配器
 */
public class DoctorLabel2Adapter extends RecyclerView.Adapter<DoctorLabel2Adapter.ViewHolder> {
    /**
     * 上下文
     */
    private Context mContext = null;

    /**
     * 数据集
     */
    private List<HomeListBean.GoodsBean> data = null;

    /**
     * 传递构造参数
     *
     * @param context
     * @param data
     */
    public DoctorLabel2Adapter(Context context, List<HomeListBean.GoodsBean> data) {
        // The list is kept by reference, so the caller's later changes show after a notify call;
        // it must not be null, since getItemCount calls size on it.
        this.data = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets the parent's layout params
        // while RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_label_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 价格
         */
        TextView tvDoctorGoodPic1;
        /**
         * 标题
         */
        TextView tvDoctorGoodContent2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定子项数据
         *
         * @param data 数据
         */
        void bindItem(HomeListBean.GoodsBean data) {
            // The price is prefixed with the currency sign as-is, e.g. a price of 99 displays as
            // "¥99".
            tvDoctorGoodPic1.setText("¥" + data.getGoods_price());
            tvDoctorGoodContent2.setText(data.getGoods_name());
        }
    }
}
