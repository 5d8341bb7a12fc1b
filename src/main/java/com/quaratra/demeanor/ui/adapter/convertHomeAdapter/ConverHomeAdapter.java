/*
 * Feeds the exchange home screen's RecyclerView with exactly five fixed rows: a banner, a paged
 * grid of goods categories, two rows of four goods images, and a title row that holds a nested
 * pager of child lists. Data arrives as one entity through setData, which redraws every row; each
 * bind branch reads that entity and tolerates it being null until then. Clicks in the rows open
 * other activities with extras such as classifyId or homeType. Banner page changes recolor a
 * shared drawable on the host's background image, and the title row holder is kept so the host can
 * reach the current child list.
 */
package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.GoodsBeanEntity;
import com.quaratra.demeanor.entity.mConvertListEntity;
import com.quaratra.demeanor.ui.activity.ConverGoodListActivity;
import com.quaratra.demeanor.ui.activity.HomeGoodListActivity;
import com.quaratra.demeanor.ui.activity.MineConverGoodListActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.adapter.ViewPagerAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.view.ConvertListHomeChildRecyclerView;
import com.quaratra.demeanor.widget.controller.ViewPagerIndicator;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.view.WrapContentGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ConverHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MainHomeAdapter";
    /**
     * Single source for every row; null until setData runs, so each bind branch checks it before
     * reading.
     */
    private mConvertListEntity data;
    private UserUtils mUtils = null;
    /**
     * Only passed on to the title row's bindData in onBindViewHolder.
     */
    private RelativeLayout llTop = null;
    private Context mContext = null;
    private List<ImageView> points = new ArrayList<>();
    /**
     * Host view whose background is set to the recolored banner drawable each time the banner page
     * changes.
     */
    private ImageView ivBg = null;
    /**
     * Shared by banner click types 0 and 3, which assign it before starting the activity; other
     * types use local intents.
     */
    Intent intent;

    public ConverHomeAdapter(Context context, ImageView ivBg, RelativeLayout llTop, UserUtils mUtils) {
        this.mContext = context;
        this.llTop = llTop;
        this.ivBg = ivBg;
        this.mUtils = mUtils;
        // One drawable loaded here and reused for every banner page; onPageSelected only changes
        // its color, then re-applies it to ivBg.
        drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.shape_corner_banner_convert_bg);
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * 设置适配数据
     */
    public void setData(mConvertListEntity data) {
        // Whole-set notify rebinds all five rows, since each one reads a different part of the
        // same entity.
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * The view type from getItemViewType picks the layout; each holder binds its views in its
     * constructor, and the banner holder also installs its click, fill and page listeners there.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //如果当前是第0个item
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cnvert_recycle_item_top_banner, parent, false));
        } else if (viewType == 1) {
            return new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_gridview, parent, false));
        } else if (viewType == 2) {
            return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_1_22, parent, false));
        } else if (viewType == 3) {
            return new ImageViewHolder2(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_2_22, parent, false));
        } else {
            // Any type other than 0 to 3 builds the title row, and the holder is remembered so
            // getCurrentChildRecyclerView can reach its child list; a newer creation replaces the
            // stored one.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_home_title, parent, false);
            myViewPageTitleViewHolder = new ConverHomeListViewPageTitleViewHolder(mContext, layout);
            return myViewPageTitleViewHolder;
        }

    }

    @Override
    public int getItemCount() {
        // Fixed count: the rows exist even with no data, and their binds skip filling when data is
        // null.
        return 5;
    }


    /**
     * 通过position获取当前的布局类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 3 map to their own number as the type and every later position maps to 4;
        // with five rows, position 4 is the title row.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else {
            return 4;
        }

    }

    int pageSize = 10;//每一页显示的条目数，可根据情况适当更改
    /**
     * Pages for the category pager, kept on the adapter and cleared before each rebuild so a
     * rebind does not append a second set.
     */
    List<View> mPagerList = new ArrayList<>();
    /**
     * Scratch list shared by both image rows; each branch clears it and fills it with its two
     * goods lists in order before loading images.
     */
    List<GoodsBeanEntity> goodsBean = new ArrayList<>();

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Rows are told apart by holder class, not by position, so each branch matches the holder
        // built in onCreateViewHolder.
        if (holder instanceof BannerViewHolder) {
            // Rebinding hands the banner the current list; the constructor does the same only if
            // data already existed when the holder was made.
            if (data != null) {
                ((BannerViewHolder) holder).banner.setData(R.layout.homerecycle_top_banner_content, data.getBanner(), null);
            }
        } else if (holder instanceof ClassIconGridViewHolder) {
            final ClassIconGridViewHolder viewHolder = (ClassIconGridViewHolder) holder;
            //根据分类数量设置viewpager的高度
            ViewGroup.LayoutParams layoutParams = viewHolder.mViewpager.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = viewHolder.rlViewpage.getLayoutParams();
            // More than five categories get the taller y510 height for both the pager and its
            // container, e.g. 6 categories; five or fewer, or no data, get y300.
            if (data != null && data.getGoodsclassify() != null && data.getGoodsclassify().size()>5) {
                layoutParams.height = Math.round(mContext.getResources().getDimension(R.dimen.y510));
                layoutParams1.height = Math.round(mContext.getResources().getDimension(R.dimen.y510));
            } else {
                layoutParams.height = Math.round(mContext.getResources().getDimension(R.dimen.y300));
                layoutParams1.height = Math.round(mContext.getResources().getDimension(R.dimen.y300));
            }
            viewHolder.mViewpager.setLayoutParams(layoutParams);
            viewHolder.rlViewpage.setLayoutParams(layoutParams1);
            // Page count rounds up the category count over pageSize: 23 categories with pageSize
            // 10 gives ceil(2.3) = 3 pages; an empty list gives 0 pages and hides the indicator.
            if (data != null && data.getGoodsclassify() != null) {
                //根据星球数据多少 来确定 viewpager 的页数
                int pageCount = (int) Math.ceil(data.getGoodsclassify().size() * 1.0 / pageSize);
                //添加之前先清空，防止数据叠加
                mPagerList.clear();
                //根据pagerCount的数量 添加相应gridview页数
                for (int i = 0; i < pageCount; i++) {
                    //引入gridview
                    WrapContentGridView gridView = (WrapContentGridView) inflater.inflate(R.layout.itme_convert_home_gridview, viewHolder.mViewpager, false);
                    // Each grid receives the full category list plus its page index and pageSize,
                    // rather than a sublist.
                    gridView.setAdapter(new ConvertHomeGridviewAdapter(mContext, data.getGoodsclassify(), i, pageSize));
                    mPagerList.add(gridView);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(mContext, ConverGoodListActivity.class);
                            // The row id, not the position, indexes the full category list, so the
                            // grid adapter's ids must be indices into that whole list for pages
                            // after the first to open the right category.
                            intent.putExtra("classifyId", data.getGoodsclassify().get((int) id).getClassify_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);

                        }
                    });
                    //不设置 第一个条目默绅士选中状态
                    gridView.setFocusable(false);
                }
                //设置adapter 并添加 相应的数据
                viewHolder.mViewpager.setAdapter(new ViewPagerAdapter(mPagerList));
                //设置indicator 与viewpager关联起来 通过传递pageCount数量，来控制显示与隐藏
                viewHolder.Indicator.setViewPager(viewHolder.mViewpager, pageCount);
                Log.i(TAG, "pagerlist的长度" + mPagerList.size() + " -------pageCount +++ " + pageCount);
                // The indicator is shown only when there is more than one page to move between.
                if (pageCount > 1) {
                    viewHolder.Indicator.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.Indicator.setVisibility(View.GONE);
                }
            }

        } else if (holder instanceof ImageViewHolder) {
            // The text switcher runs only with at least one string; with none it is hidden and no
            // listener is set.
            if (data != null && data.strings != null && data.strings.size() > 0) {
                ((ImageViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                    @Override
                    public void switchTONextView(View nextView, int position) {
                        if (nextView == null) {
                            return;
                        }
                        // Modulo wraps any position onto the list: with 3 strings, position 7
                        // shows index 1.
                        String text = data.strings.get(position % data.strings.size());
                        ((TextView) nextView.findViewById(R.id.textview)).setText(text);
                    }
                });
                ((ImageViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
            } else {
                ((ImageViewHolder) holder).viewSwitcher.setVisibility(View.GONE);
            }
            // Images fill only when both lists exist; the combined order is all zc goods then all
            // fx goods, each landing in the matching view of imageViewList.
            if (data != null && data.getZcExGoods() != null && data.getFxExGoods() != null) {
                goodsBean.clear();
                goodsBean.addAll(data.getZcExGoods());
                goodsBean.addAll(data.getFxExGoods());
                // With two goods per list, the combined order zc0, zc1, fx0, fx1 lines up with
                // iv_1 to iv_4 and with the targets in onClick.
                for (int i = 0; i < goodsBean.size(); i++) {
                    Glide.with(mContext)
                            .load(goodsBean.get(i).getGoods_img())
                            .asBitmap()
                            .error(R.mipmap.default_goods)
                            .into(((ImageViewHolder) holder).imageViewList.get(i));
                }
            }
        } else if (holder instanceof ImageViewHolder2) {
            // Same fill as the first image row, using the xp goods then the tj goods; two per list
            // keeps images aligned with the targets in this holder's onClick.
            if (data != null && data.getXpExGoods() != null && data.getTjExGoods() != null) {
                goodsBean.clear();
                goodsBean.addAll(data.getXpExGoods());
                goodsBean.addAll(data.getTjExGoods());
                for (int i = 0; i < goodsBean.size(); i++) {
                    Glide.with(mContext)
                            .load(goodsBean.get(i).getGoods_img())
                            .asBitmap()
                            .error(R.mipmap.default_goods)
                            .into(((ImageViewHolder2) holder).imageViewList.get(i));
                }
            }
        } else if (holder instanceof ConverHomeListViewPageTitleViewHolder) {
            //第二层viewpage的加载
            ((ConverHomeListViewPageTitleViewHolder) holder).bindData(llTop);
        }

    }

    /**
     * Banner row; all listeners and the indicator are set once here, so rebinding only swaps the
     * data.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A banner's to_type string picks the destination: 0 web page, 1 goods detail, 2 hosp
            // details, 3 and 5 category lists, 4 exchange goods detail, 6 share page or login, 7
            // main screen; other values do nothing.
            banner.setDelegate(new BGABanner.Delegate<View, mConvertListEntity.BannerBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, mConvertListEntity.BannerBean model, int position) {
                    if (model.getTo_type().equals("0")) {
                        intent = new Intent(mContext, NormalWebViewActivity.class);
                        intent.putExtra("url",model.getBanner_url());
                        intent.putExtra("title", "no");
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, model.getTo_id(), itemView);
                    } else if (model.getTo_type().equals("2")) {
                        IntentUtils.IntentToHospDeatils(mContext, model.getTo_id());
                    } else if (model.getTo_type().equals("3")) {
                        intent = new Intent(mContext, HomeGoodListActivity.class);
                        intent.putExtra("classifyId", model.getTo_id());
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("4")) {
                        // Type 4 reads the id from the adapter's banner list at the clicked
                        // position, not from the model passed in.
                        IntentUtils.IntentToConvertGoodsDetial(mContext, data.getBanner().get(position).getTo_id());
                    } else if (model.getTo_type().equals("5")) {
                        Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
                        intent.putExtra("classifyId", model.getTo_id());
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    } else if (model.getTo_type().equals("6")) {
                        if (mUtils.isLogin()) {
                            // The share page URL carries the logged-in user's id, so a logged-out
                            // user is sent to login instead.
                            IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                        } else {
                            IntentUtils.IntentToLogin(mContext);
                        }
                    } else if (model.getTo_type().equals("7")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // CLEAR_TOP closes the activities above an existing main activity in the
                        // task instead of stacking another one on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Each page's image comes from banner_img, parsed as a URI and shown in the page's
            // drawee view.
            banner.setAdapter(new BGABanner.Adapter<View, mConvertListEntity.BannerBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, mConvertListEntity.BannerBean model, int position) {
                    ((SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content)).setImageURI(Uri.parse(model.getBanner_img()));
                }
            });
            DashPointView mPointView = new DashPointView(mContext);
            banner.setIndicator(mPointView);
            // Data may still be null when the holder is created; onBindViewHolder sets the list
            // again in that case.
            if (data != null) {
                banner.setData(R.layout.homerecycle_top_banner_content, data.getBanner(), null);
            }
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // banner_background must be a color string Color.parseColor accepts, such as
                    // #RRGGBB; the shared drawable takes that color and is set again as ivBg's
                    // background.
                    int color = Color.parseColor(data.getBanner().get(position).getBanner_background());
                    drawable.setColor(color);
                    ivBg.setBackgroundDrawable(drawable);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    GradientDrawable drawable;
    LayoutInflater inflater;

    /**
     * Category row: the pager and its container are resized and refilled with grid pages on every
     * bind.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager)
        ViewPager mViewpager;
        @BindView(R.id.convert_icon_class_indicator)
        ViewPagerIndicator Indicator;
        @BindView(R.id.rl_viewpage)
        RelativeLayout rlViewpage;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * First image row: two goods from each of two lists, a caption per list that opens the full
     * exchange list, and a text switcher.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;
        @BindView(R.id.viewSwitcher)
        UpDownViewSwitcher viewSwitcher;

        /**
         * Order iv1 to iv4 fixes which view each combined goods entry is loaded into.
         */
        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);
            iv4.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Images open the first or second good of the zc list (iv_1, iv_2) or the fx list
            // (iv_3, iv_4); the captions open the exchange list with homeType 0 or 1.
            switch (v.getId()) {
                case R.id.iv_1:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getZcExGoods().get(0).getGoods_id());
                    break;
                case R.id.iv_2:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getZcExGoods().get(1).getGoods_id());
                    break;
                case R.id.iv_3:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getFxExGoods().get(0).getGoods_id());
                    break;
                case R.id.iv_4:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getFxExGoods().get(1).getGoods_id());
                    break;
                case R.id.tv_1:
                    toConvertList("0");
                    break;
                case R.id.tv_2:
                    toConvertList("1");
                    break;
            }
        }
    }

    /**
     * Second image row, the same layout without the text switcher, fed by the xp and tj goods
     * lists.
     */
    class ImageViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;

        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);
            iv4.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Same mapping as the first row but over the xp and tj lists, with captions passing
            // homeType 2 and 3.
            switch (v.getId()) {
                case R.id.iv_1:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getXpExGoods().get(0).getGoods_id());
                    break;
                case R.id.iv_2:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getXpExGoods().get(1).getGoods_id());
                    break;
                case R.id.iv_3:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getTjExGoods().get(0).getGoods_id());
                    break;
                case R.id.iv_4:
                    IntentUtils.IntentToConvertGoodsDetial(mContext, data.getTjExGoods().get(1).getGoods_id());
                    break;
                case R.id.tv_1:
                    toConvertList("2");
                    break;
                case R.id.tv_2:
                    toConvertList("3");
                    break;
            }
        }
    }

    /**
     * 跳转到个人天分中心兑换列表
     *
     * @param homeType 兑换商品的类型，0置产品，1丰厚，2新品，3特价
     */
    private void toConvertList(String homeType) {
        // Opens the exchange list filtered by homeType only, with no classifyId extra, unlike the
        // banner's type 5 path to the same activity.
        Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
        intent.putExtra("homeType", homeType);
        intent.putExtra("titlColor", "yes");
        mContext.startActivity(intent);
    }

    /**
     * Set in onCreateViewHolder when the title row is created; null until then.
     */
    private ConverHomeListViewPageTitleViewHolder myViewPageTitleViewHolder;

    /**
     * 获取当前显示的childrecyclerview
     */
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        // Delegates to the remembered title row; returns null while no title row has been created
        // yet.
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }
}
