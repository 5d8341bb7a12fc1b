/*
 * Fills the right-hand column of the category screen. Row 0 is a banner ImageView built in code,
 * and rows from 1 onward are subcategories from mList; tapping one calls
 * IntentUtils.IntentToGoodsList with its id. Banners and subcategories are replaced separately
 * through setBannerData and setData, and adapter row i maps to mList element i - 1.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.ClassBannerEntity;
import com.quaratra.demeanor.entity.ClassifyContentBean;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.common_util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/** 分类页右侧:顶部广告图,下面是所选一级分类的二级分类,点击打开该分类的商品列表 */
public class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ClassifyContentBean> mList;
    /**
     * Starts empty so the banner row can bind before any banner data arrives.
     */
    private List<ClassBannerEntity> banners = new ArrayList<>();

    public RightAdapter(Context context, List<ClassifyContentBean> list, UserUtils utils) {
        this.mContext = context;
        this.mList = list;
    }

    public void setBannerData(List<ClassBannerEntity> data) {
        banners = data;
        // Only row 0 is redrawn, because the subcategory rows do not depend on banners.
        notifyItemChanged(0);
    }

    public void setData(List<ClassifyContentBean> data) {
        // Clears and refills the same list object passed to the constructor, so the caller's list
        // changes too.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the banner at position 0, and every other position is a subcategory row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ImageView banner = new ImageView(mContext);
            // The banner fills the parent's width, and its height of 90 dp is converted to pixels
            // by DensityUtil.dip2px.
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 90)));
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(banner) {
            };
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_classify_content, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (!banners.isEmpty()) {
                // Only the first banner's image is shown. With no banners, the view is left as it
                // was.
                Glide.with(mContext).load(URLBuilder.getUrl(banners.get(0).getBanner_img())).centerCrop().into((ImageView) holder.itemView);
            }
            return;
        }
        // The position is shifted by one to allow for the banner row. For example, position 3
        // shows mList.get(2).
        ClassifyContentBean bean = mList.get(position - 1);
        ((TextView) holder.itemView.findViewById(R.id.tv_classify_name)).setText(bean.getClassify_name());
        Glide.with(mContext).load(URLBuilder.getUrl(bean.getClassify_img())).centerCrop()
                .into((ImageView) holder.itemView.findViewById(R.id.iv_classify_img));
        holder.itemView.setOnClickListener(v -> IntentUtils.IntentToGoodsList(mContext, bean.getClassify_id()));
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the banner row, so an empty list still shows that row.
        return mList.size() + 1;
    }
}
