/*
 * Feeds a looping RollPagerView banner with one full-size, center-cropped ImageView per page. With
 * a banner list, each page loads its entry's banner_img URL through Glide and falls back to a
 * local banner picture on error. With a null list, the pages show the built-in mipmap pictures
 * instead. getView and getRealCount make the same null check on itemContentList, so the page count
 * matches the source that getView indexes.
 */
package com.quaratra.demeanor.ui.adapter.mConverAdapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.ConverListBean;
import com.quaratra.demeanor.utils.CornerTransform;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class ConverBannerAdapter extends LoopPagerAdapter {
    private static final String TAG = "ConverBannerAdapter";
    /**
     * Fallback pictures used only when itemContentList is null; count caches their length, 3.
     */
    private int[] imgs = {
            R.mipmap.banner,
            R.mipmap.default_banner_empty,
            R.mipmap.banner,
    };
    private int count = imgs.length;
    private Context context;


    private final List<ConverListBean.BannerBean> itemContentList;

    public ConverBannerAdapter(RollPagerView viewPager, Context context, List<ConverListBean.BannerBean> itemContentList) {
        super(viewPager);
        this.itemContentList = itemContentList;
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CornerTransform transformation = new CornerTransform(context, DensityUtil.dip2px(context, 10));
        transformation.setExceptCorner(false, false, false, false);
        if (itemContentList == null) {
            // position indexes the fallback array, so it must lie in 0..count-1, the range
            // getRealCount reports in this case.
            view.setImageResource(imgs[position]);
            return view;
        }
        Log.i(TAG, "getView: " + itemContentList.get(position).getBanner_img());
        // The URL is loaded as a center-cropped bitmap straight into the new page view.
        Glide.with(context)
                .load(itemContentList.get(position).getBanner_img())
                .asBitmap()
                .centerCrop()
                .error(R.mipmap.banner)
                .into(view);
        LogUtils.i("我加载完banner了" + position);
        return view;
    }

    @Override
    public int getRealCount() {
        if (itemContentList == null) {
            return count;
        } else {
            // A non-null empty list gives zero pages rather than the fallback pictures.
            return itemContentList.size();
        }

    }

}
