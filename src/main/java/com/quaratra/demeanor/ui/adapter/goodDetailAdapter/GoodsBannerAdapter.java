/*
 * Supplies the looping goods-detail banner with one image page per path string. getView builds a
 * fresh full-size, centre-cropped ImageView and loads the image through Glide, while getRealCount
 * tells the looping base how many real images exist.
 */
package com.quaratra.demeanor.ui.adapter.goodDetailAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

/**
 * 商品详情轮播图
 * type : "1" 商品图
 */
public class GoodsBannerAdapter extends LoopPagerAdapter {
    private final List<String> imgs;
    private final Context context;
    private final String type;

    public GoodsBannerAdapter(RollPagerView viewPager, List<String> imgs, Context context, String type) {
        super(viewPager);
        this.imgs = imgs;
        this.context = context;
        this.type = type;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // URLBuilder.getUrl turns the stored path into a full address; a failed load shows the
        // default goods image.
        Glide.with(context).load(URLBuilder.getUrl(imgs.get(position))).centerCrop()
                .error(R.mipmap.default_goods).into(view);
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list counts as zero pages.
        return imgs == null ? 0 : imgs.size();
    }
}
