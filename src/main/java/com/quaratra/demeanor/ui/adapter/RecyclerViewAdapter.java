/*
 * Builds a home screen from four fixed rows: a banner carousel, paged grids of classify icons, a
 * horizontal seckill list and a row of up to three images. getItemViewType maps position to type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills each
 * holder from the shared data entity, skipping parts whose data is null. setData swaps that entity
 * and rebinds every row. The grid row's indicator dots live in points, which addLunBoPoints
 * rebuilds and the pager's page listener reads.
 */
package com.quaratra.demeanor.ui.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.HomeDataBean;
import com.quaratra.demeanor.utils.CornerTransform;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.view.CustomHintView;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.WindowDisplayManager;
import com.quaratra.praise.view.WrapContentGridView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "RecyclerViewAdapter";

    private final int disPlayMetrics;
    private Activity context;
    /**
     * Indicator dots for the classify-grid pager, one per page; rebuilt by addLunBoPoints and
     * toggled in onPageSelected.
     */
    private List<ImageView> points = new ArrayList<>();
    /**
     * Home payload, may be null; each bind branch tests it before reading, and setData replaces
     * it.
     */
    private BaseEntity<HomeDataBean> data;

    public RecyclerViewAdapter(Activity context, int disPlayMetrics,BaseEntity<HomeDataBean> data) {
        this.context = context;
        this.data=data;
        this.disPlayMetrics = disPlayMetrics;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View item;
        // Types come from getItemViewType, so 0, 1 and 2 give the banner, grid and seckill
        // holders, and any other value, in practice 3, falls to the image row.
        switch (viewType) {
            case 0:
                item = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
                viewHolder = new BannerViewHolder(item);
                break;
            case 1:
                item = LayoutInflater.from(context).inflate(R.layout.item_home_gridview, parent, false);
                viewHolder = new ClassIconGridViewHolder(item);
                break;
            case 2:
                item = LayoutInflater.from(context).inflate(R.layout.item_home_seckill, parent, false);
                viewHolder = new SecKillViewHolder(item);
                break;
            default:
                item = LayoutInflater.from(context).inflate(R.layout.item_home_item_img, parent, false);
                viewHolder = new ImageViewHolder(item);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are told apart by class rather than by position, so each branch works wherever
        // its holder type appears.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).mRollPagerView.setLayoutParams(WindowDisplayManager.getBannerHeight(context,((BannerViewHolder) holder).mRollPagerView));
            ((BannerViewHolder) holder).mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Shows a toast with the clicked page position appended to a fixed text.
                    ToastUtils.showToast(context, "点击的是" + position);
                }
            });
            ((BannerViewHolder) holder).mRollPagerView.setHintView(new CustomHintView(context, R.drawable.shape_round360_e83, R.drawable.shape_round360_e83_stroke0_5_trans, DensityUtil.dip2px(context, context.getResources().getDimension(R.dimen.dis6))));
            // Without banner data no adapter is set, though the size, click listener and hint view
            // above are applied on every bind.
            if (data!=null && data.getData()!=null && data.getData().getBanner()!=null){
                NormalBannerAdapter normalBanner = new NormalBannerAdapter(((BannerViewHolder) holder).mRollPagerView,context,data.getData().getBanner());
                ((BannerViewHolder) holder).mRollPagerView.setAdapter(normalBanner);
            }

        } else if (holder instanceof ClassIconGridViewHolder) {
            List pagerList = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (data!=null && data.getData()!=null && data.getData().getGoodsclassify()!=null){
                // ten classify icons per page
                int pageCount = (int) Math.ceil(data.getData().getGoodsclassify().size() * 1.0 / 10);
                Log.i(TAG, "onBindViewHolder: " + pageCount);
                // Example: 23 classify items give ceil(23 / 10.0) = 3 pages, holding items 0 to 9,
                // 10 to 19 and 20 to 22.
                for (int i = 0; i < pageCount; i++) {
                    // Final copy of i so the click listener can compute the item index for this
                    // page.
                    final int pageIndex = i;
                    // Inflated with the ViewPager as parent for its layout params but not attached
                    // here; it goes into pagerList instead.
                    WrapContentGridView grid = (WrapContentGridView) inflater.inflate(R.layout.itme_home_gridview, ((ClassIconGridViewHolder) holder).mViewpager, false);
                    // Passes the full list with page index i and page size 10, matching the index
                    // math in the click listener.
                    HomeGridviewAdapter classIconGridViewAdapter = new HomeGridviewAdapter(context, data.getData().getGoodsclassify(), i, 10);
                    grid.setAdapter(classIconGridViewAdapter);
                    pagerList.add(grid);
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Maps the tapped cell back to the full list: page 1, position 2 is
                            // item 1 * 10 + 2 = 12, whose classify id is passed to
                            // IntentUtils.IntentToGoodsList.
                            IntentUtils.IntentToGoodsList(context,data.getData().getGoodsclassify().get(pageIndex * 10 + position).getClassify_id());
                        }
                    });
                    grid.setFocusable(false);
                }

                Log.i(TAG, "pagerlist的长度" + pagerList.size() + " -------pageCount +++ " + pageCount);
                // A single page gets no dots; with two or more, addLunBoPoints creates one dot per
                // page with the first one enabled.
                if (pageCount > 1) {
                    addLunBoPoints(pageCount, ((ClassIconGridViewHolder) holder).ivIndicator);
                }
                ((ClassIconGridViewHolder) holder).mViewpager.setAdapter(new ViewPagerAdapter(pagerList));
                ((ClassIconGridViewHolder) holder).mViewpager.setFocusable(false);
                ((ClassIconGridViewHolder) holder).mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Enables only the dot whose index equals the selected page and disables
                        // the rest, e.g. selecting page 2 of 3 leaves dots 0 and 1 disabled.
                        for (int i = 0; i < points.size(); i++) {
                            if (i == position) {
                                points.get(position).setEnabled(true);
                            } else {
                                points.get(i).setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }

        } else if (holder instanceof SecKillViewHolder) {
            // A horizontal LinearLayoutManager lays the nested list out in one scrolling row; a
            // new manager is set on each bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            ((SecKillViewHolder) holder).recommRecyclerView.setLayoutManager(layoutManager);
            if (data!=null){
                data.getData().getGoods();
            }

        } else if (holder instanceof ImageViewHolder) {
            // The image row is filled only when niceclassify has at least one entry; the size
            // checks below fill the second and third views only when those entries exist, so a
            // list of two leaves ivNeckTicket untouched.
            if (data!=null && data.getData()!=null && data.getData().getNiceclassify()!=null && data.getData().getNiceclassify().size()!=0){
                // One transform, rounding with a 10 dp radius converted to pixels, is shared by
                // all three loads; all four setExceptCorner flags are passed as false.
                CornerTransform transformation=new CornerTransform(context,DensityUtil.dip2px(context,10));
                transformation.setExceptCorner(false,false,false,false);
                // The first image loads without centerCrop, unlike the other two; a failed load
                // shows seat_img.
                Glide.with(context)
                        .load(data.getData().getNiceclassify().get(0).getNice_img())
                        .asBitmap()
                        .error(R.mipmap.seat_img)
                        .transform(transformation)
                        .into(((ImageViewHolder) holder).ivSeckill);
                if (data.getData().getNiceclassify().size() > 1) {
                Glide.with(context)
                        .load(data.getData().getNiceclassify().get(1).getNice_img())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.seat_img)
                        .transform(transformation)
                        .into(((ImageViewHolder) holder).ivSignIn);
                }
                if (data.getData().getNiceclassify().size() > 2) {
                Glide.with(context)
                        .load(data.getData().getNiceclassify().get(2).getNice_img())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.seat_img)
                        .transform(transformation)
                        .into(((ImageViewHolder) holder).ivNeckTicket);
                }
            }

        }

    }

    /**
     * Clears both the indicator layout and points before adding, so rebinding the row never stacks
     * a second set of dots. The margins are raw pixel values, not dp.
     */
    private void addLunBoPoints(int size, LinearLayout Indicator) {
        Indicator.removeAllViews();
        points.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.leftMargin = 10;
        params.bottomMargin = 5;
        params.topMargin = 5;
        for (int i = 0; i < size; i++) {
            ImageView point = new ImageView(context);
            point.setImageResource(R.drawable.lunbo_points_big_images);
            if (i == 0) {
                point.setEnabled(true);
            } else {
                point.setEnabled(false);
            }
            Indicator.addView(point, params);
            points.add(point);
        }
    }

    /**
     * Replaces the payload and rebinds all four rows; passing null makes every branch skip its
     * data.
     */
    public void setData(BaseEntity<HomeDataBean> data){
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four, one per type, however much data is present and even when
        // it is null.
        return 4;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 1 and 2 map to types of the same number; position 3, and anything higher,
        // maps to type 3.
        int position1 = 3;
        if (position == 0) {
            position1 = 0;
        } else if (position == 1) {
            position1 = 1;
        } else if (position == 2) {
            position1 = 2;
        } else {
            position1 = 3;
        }
        return position1;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rollPagerView)
        RollPagerView mRollPagerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager)
        ViewPager mViewpager;
        @BindView(R.id.icon_img_indicator)
        LinearLayout ivIndicator;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested horizontal RecyclerView of the seckill row, plus a RelativeLayout and a
     * TextView from the same layout.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recommRecyclerView;

        @BindView(R.id.home_seckill_rl_more)
        RelativeLayout rlMore;

        @BindView(R.id.home_seckill_tv1)
        TextView tvSeckill;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_seckill)
        ImageView ivSeckill;
        @BindView(R.id.iv_sign_in)
        ImageView ivSignIn;
        @BindView(R.id.iv_neck_ticket)
        ImageView ivNeckTicket;
        @BindView(R.id.tv_change_)
        TextView tvChange;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
