/*
 * Feeds a RecyclerView with a fixed three-row page built from one BaseEntity<ConverListBean>. Row
 * 0 uses a banner holder that shows a rolling banner and a paged grid of goods categories with
 * indicator dots. Rows 1 and 2 share one holder type, and each shows a horizontal goods list: the
 * first from getZcExGoods, the second from getTjExGoods. Every tap either starts an activity
 * directly or goes through IntentUtils. setData swaps the entity and rebinds all rows, and the
 * entity may be null until then.
 */
package com.quaratra.demeanor.ui.adapter.mConverAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.ConverListBean;
import com.quaratra.demeanor.ui.activity.ConverGoodListActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.adapter.ViewPagerAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.WindowDisplayManager;
import com.quaratra.praise.view.WrapContentGridView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

public class ConvertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ConvertListAdapter";
    private Context mContext = null;
    /**
     * Shared by every bind and every click listener. The listeners read this field at click time,
     * so after setData they act on the new entity.
     */
    private BaseEntity<ConverListBean> data = null;

    //0 轮播 1 列表
    ConvertListAdapter.BannerViewHolder bannerViewHolder;

    /**
     * Like bannerViewHolder, this holds only the most recently created holder of its type. Since
     * two rows use this type, it may be either one.
     */
    ConvertListAdapter.ClassIconGridViewHolder gridViewHolder;
    /**
     * Indicator dots from the last addLunBoPoints call, in page order.
     */
    private List<ImageView> points = new ArrayList<>();

    public ConvertListAdapter(Context context, BaseEntity<ConverListBean> homeData) {
        mContext = context;
        data = homeData;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 (see getItemViewType). Every other type gets the
        // goods-row layout.
        if (viewType == 0) {
//            轮播item
            bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_banner, parent, false));

            return bannerViewHolder;

        } else {


            gridViewHolder = new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_gridview, parent, false));

            return gridViewHolder;

        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConvertListAdapter.BannerViewHolder) {
            final ConvertListAdapter.BannerViewHolder viewholder_banner = ((ConvertListAdapter.BannerViewHolder) holder);

//设置widget大小
            viewholder_banner.mRollPagerView.setLayoutParams(WindowDisplayManager.getRlBannerHeight(mContext, viewholder_banner.mRollPagerView));
            // Maps the tapped banner's to_type to a destination. 0 opens its banner_url in a web
            // view, 1 and 4 open goods detail pages by to_id through IntentUtils, and 5 opens the
            // goods list for classify id to_id. Any other value does nothing.
            viewholder_banner.mRollPagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int p) {
                    if (data.getData().getBanner().get(p).getTo_type().equals("0")) {
                        Intent intent = new Intent(mContext, NormalWebViewActivity.class);
                        intent.putExtra("url", data.getData().getBanner().get(p).getBanner_url());
                        intent.putExtra("title", "no");

                        mContext.startActivity(intent);
                    } else if (data.getData().getBanner().get(p).getTo_type().equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, data.getData().getBanner().get(p).getTo_id(), ((BannerViewHolder) holder).mRollPagerView);

                    } else if (data.getData().getBanner().get(p).getTo_type().equals("4")) {
                        IntentUtils.IntentToConvertGoodsDetial(mContext, data.getData().getBanner().get(p).getTo_id());
                    } else if (data.getData().getBanner().get(p).getTo_type().equals("5")) {


                        Intent intent = new Intent(mContext, ConverGoodListActivity.class);
                        // Same extras as a category tap in the grid below, so both routes open the
                        // goods list the same way.
                        intent.putExtra("titlColor", "yes");
                        intent.putExtra("classifyId", data.getData().getBanner().get(p).getTo_id());
                        mContext.startActivity(intent);
                    }
                }
            });
            // The banner adapter is replaced only when a banner list exists; otherwise the pager
            // keeps whatever adapter it already had.
            if (null != data) {
                if (data.getData().getBanner() != null) {
                    ConverBannerAdapter adapter = new ConverBannerAdapter(viewholder_banner.mRollPagerView, mContext, data.getData().getBanner());
                    viewholder_banner.mRollPagerView.setAdapter(adapter);
                }
            }


            // One grid view per page of up to 10 categories; this list becomes the ViewPager's
            // pages.
            ArrayList<View> pagerlist = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            if (null != data) {
                if (data.getData().getGoodsclassify() != null) {

                    ViewGroup.LayoutParams paramspage = viewholder_banner.mViewpager.getLayoutParams();
                    ViewGroup.LayoutParams paramspage2 = viewholder_banner.view.getLayoutParams();
                    // More than 5 categories gives taller pager and spacer heights. For example, 7
                    // categories use y500 and y330, while 5 use y250 and y180.
                    if (data.getData().getGoodsclassify().size() > 5) {
                        paramspage.height = Math.round(mContext.getResources().getDimension(R.dimen.y500));
                        paramspage2.height = Math.round(mContext.getResources().getDimension(R.dimen.y330));

                    } else {
                        paramspage.height = Math.round(mContext.getResources().getDimension(R.dimen.y250));
                        paramspage2.height = Math.round(mContext.getResources().getDimension(R.dimen.y180));
                    }
                    viewholder_banner.mViewpager.setLayoutParams(paramspage);
                    viewholder_banner.view.setLayoutParams(paramspage2);
                    // Rounds up so a partial page still gets a grid. For example, 23 categories
                    // give ceil(2.3) = 3 pages and 10 give 1. An empty list gives 0 pages and an
                    // empty pager.
                    int pagerCount = (int) Math.ceil(data.getData().getGoodsclassify().size() * 1.0 / 10);
                    Log.i(TAG, "onBindViewHolder: " + pagerCount);
                    for (int i = 0; i < pagerCount; i++) {
                        WrapContentGridView gridView = (WrapContentGridView) inflater.inflate(R.layout.conver_gridview, viewholder_banner.mViewpager, false);

                        // Each grid gets the whole category list, plus its page index i and the
                        // page size 10.
                        gridView.setAdapter(new ConverGridviewAdapter(mContext, data.getData().getGoodsclassify(), i, 10));
                        Log.i(TAG, "onBindViewHolder: " + gridView.getHeight());

                        pagerlist.add(gridView);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                List<ConverListBean.GoodsclassifyBean> goodsclassifyBeanList = data.getData().getGoodsclassify();
                                // The row id l, not the in-grid position i, indexes the full
                                // category list. The id must therefore be the category's absolute
                                // index, or taps on later pages would open the wrong entry.
                                int index = (int) l;
                                Log.e(TAG, "onItemClick: " + goodsclassifyBeanList.get(index).getClassify_id());
                                Intent intent = new Intent(mContext, ConverGoodListActivity.class);
                                intent.putExtra("classifyId", data.getData().getGoodsclassify().get(index).getClassify_id());
                                intent.putExtra("titlColor", "yes");
                                mContext.startActivity(intent);

                            }
                        });
                        gridView.setFocusable(false);
                    }
                    Log.i(TAG, "pagerlist的长度" + pagerlist.size() + " -------pageCount +++ " + pagerCount);
//            创建点
                    if (pagerCount > 1) {
                        // Only two or more pages get dots.
                        addLunBoPoints(pagerCount, viewholder_banner.ivIndicator);
                    }

//            Adapter的数据源
                    viewholder_banner.mViewpager.setAdapter(new ViewPagerAdapter(pagerlist));
                }
            }

        } else if (holder instanceof ConvertListAdapter.ClassIconGridViewHolder) {
            ConvertListAdapter.ClassIconGridViewHolder viewholder_gridView = ((ConvertListAdapter.ClassIconGridViewHolder) holder);

            // A new horizontal layout manager is set on every bind of the row.
            viewholder_gridView.itemRecyerView.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));

            // Position 1 is the first goods row and shows getZcExGoods. Position 2 falls to the
            // else branch and shows getTjExGoods.
            if (position == 1) {
                viewholder_gridView.tvTitle.setText("种草清单");
                if (data != null) {
                    ConverItemAdapter converItemAdapter = new ConverItemAdapter(mContext, data.getData().getZcExGoods());
                    converItemAdapter.setOnItemClickListener(new ConverItemAdapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // Ignores any position at or past the current list size, so an index
                            // that no longer fits the data never reaches get.
                            if (position >= data.getData().getZcExGoods().size()) {
                                return;
                            }
                            IntentUtils.IntentToConvertGoodsDetial(mContext, data.getData().getZcExGoods().get(position).getGoods_id());

                        }
                    });
                    viewholder_gridView.itemRecyerView.setAdapter(converItemAdapter);
                }
            } else {
                viewholder_gridView.tvTitle.setText("推荐美购");
                if (data != null) {
                    ConverItem2Adapter converItem2Adapter = new ConverItem2Adapter(mContext, data.getData().getTjExGoods());
                    converItem2Adapter.setOnItemClickListener(new ConverItem2Adapter.ProfitDetialClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            if (position >= data.getData().getTjExGoods().size()) {
                                return;
                            }
                            IntentUtils.IntentToConvertGoodsDetial(mContext, data.getData().getTjExGoods().get(position).getGoods_id());

                        }
                    });
                    viewholder_gridView.itemRecyerView.setAdapter(converItem2Adapter);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the data: the banner row and two goods rows. They still
        // bind while data is null, just without their data content.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner (type 0); positions 1 and 2 are type 1.
        return position == 0 ? 0 : 1;
    }

    /**
     * Rebuilds the dot row from scratch. It removes the old views and points, then adds count dots
     * with a 10 px left margin and 5 px top and bottom margins. The first dot starts enabled and
     * the rest disabled.
     */
    private void addLunBoPoints(int count, LinearLayout linearLayout) {
//        清空容器
        linearLayout.removeAllViews();
//        清空点
        points.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.bottomMargin = 5;
        params.topMargin = 5;

        for (int i = 0; i < count; i++) {
//            添加点
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.lunbo_points_big_images);
            if (i == 0) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            linearLayout.addView(imageView, params);
//            添加到集合
            points.add(imageView);

        }

    }

    /**
     * Accepts null, which later binds show as empty rows. The full refresh rebinds all three rows,
     * rebuilding the banner and the category pages.
     */
    public void setData(BaseEntity<ConverListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Views of the banner row: the rolling banner, the category pager, its dot container, and a
     * spacer view whose height is set alongside the pager's.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rollPagerView)
        RollPagerView mRollPagerView;
        @BindView(R.id.viewpager)
        ViewPager mViewpager;
        @BindView(R.id.icon_img_indicator)
        LinearLayout ivIndicator;
        @BindView(R.id.view)
        View view;
        public BannerViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a goods row: the section title, the more text and the horizontal goods list. Rows 1
     * and 2 both use this holder.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_zc_title)
        TextView tvTitle;
        @BindView(R.id.conver_item_more)
        TextView ItemMore;
        @BindView(R.id.itemRecyerView)
        RecyclerView itemRecyerView;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wired to conver_item_more through ConvertListAdapter_ViewBinding.
     */
    @OnClick(R.id.conver_item_more)
    public void onViewClicked() {
    }
}
