/*
 * Supplies the page views for a banner pager: createView inflates one banner layout and keeps its
 * image view, and onBind loads each banner's image URL into that view.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.MainGameListBean;
import com.quaratra.praise.bannerviewpager.otherbannerviewpager.holder.MZViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @ClassName BannerViewHolder
 * @Description banner ViewHolder
 */
public class BannerViewHolder implements MZViewHolder<MainGameListBean.BannersBean> {
    /**
     * 图片
     */
    SimpleDraweeView mImageView;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so no layout params from a container are applied to the
        // banner view.
        View view = LayoutInflater.from(context).inflate(R.layout.homerecycle_top_banner_content, null);

        mImageView = (SimpleDraweeView) view.findViewById(R.id.sdv_item_fresco_content);

        return view;
    }

    @Override
    public void onBind(Context context, int position, MainGameListBean.BannersBean data) {
        // Relies on createView having run first on this holder, since mImageView is assigned only
        // there.
        mImageView.setImageURI(Uri.parse(data.bannerImg));
    }

}
