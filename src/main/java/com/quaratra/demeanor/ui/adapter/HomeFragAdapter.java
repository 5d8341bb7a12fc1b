/*
 * Adapts a home screen into a RecyclerView with six fixed rows: a banner, a paged category grid, a
 * horizontal list, three images, a tab title row, and a CustomViewpager that hosts three
 * fragments. Each row's holder is kept in a field when it is created, so tab clicks and pager
 * callbacks can restyle the title row and move the pager. Section content comes from one
 * BaseEntity<HomeDataBean>, given to the constructor or to setData. Per-tab lists go straight to
 * the matching fragment through setOneDatas, setTwoDatas and setThreeDatas. The adapter is both
 * the pager's page listener and the tabs' click listener, and it keeps currentPos so a rebound
 * pager returns to the last selected tab.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.HomeDataBean;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.activity.HomeGoodListActivity;
import com.quaratra.demeanor.ui.activity.HomeSeckillActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.fragment.HomeFrags;
import com.quaratra.demeanor.ui.fragment.homeFrag.OneFragment;
import com.quaratra.demeanor.ui.fragment.homeFrag.ThreeFragment;
import com.quaratra.demeanor.ui.fragment.homeFrag.TwoFragment;
import com.quaratra.demeanor.utils.CornerTransform;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.view.CustomViewpager;
import com.quaratra.praise.view.WrapContentGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class  HomeFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Most recent holder created for each view type. onCreateViewHolder overwrites these fields.
     * selectCurrentText and onClick read the title and pager holders, so those are null until rows
     * 4 and 5 have been created.
     */
    ClassIconGridViewHolder gridViewHolder;
    SecKillViewHolder recommViewHolder;
    BannerViewHolder bannerViewHolder;
    ImageViewHolder mImageViewHolder;
    MyViewPageTitleViewHolder myViewPageTitleViewHolder;
    MyViewPageViewHolder  myViewPageViewHolder;
    /**
     * View supplied by the host, not part of any row; the banner's page listener recolors its
     * background to match the visible banner.
     */
    private ImageView ivBg = null;
    ViewPager.OnPageChangeListener listener;
    /**
     * Tab index 0 to 2 last chosen by a click or a swipe; the pager binding reapplies it with
     * setCurrentItem.
     */
    int currentPos=0;
    private    double longitude;
    private  double latitude;
    onItemClickListener mItemClickListener;
    private static final String TAG = "MyINfoAdapter";
    /**
     * Host fragment, used for the context, resources, starting activities, Glide requests, the
     * fragment manager and reporting the current tab position.
     */
    private HomeFrags mContext = null;
    /**
     * Titles and fragments are kept in the same order: entry i of titleList belongs to entry i of
     * fragmentList, and both match tab index i in selectCurrentText.
     */
    private ArrayList<String> titleList=new ArrayList<>();
    private ArrayList<Fragment> fragmentList=new ArrayList<>();
    /**
     * Holds whichever list was passed most recently to any of the three setXDatas methods.
     */
    private List<HomeListBean> datas=null;
    /**
     * Indicator dots made by addLunBoPoints; the list is cleared and refilled each time dots are
     * rebuilt.
     */
    private List<ImageView> points =new ArrayList<>();
    private BaseEntity<HomeDataBean> data;
    private HotRecommAdapter hotRecommAdapter;
    private MineMsgAdapter homePageAdapter;
    private int height;
    private int videoHeight;
    private  int width ;
    /**
     * The three fragments are created once, in the constructor, and reused on every pager bind, so
     * the setXDatas methods always reach the same instances.
     */
    private OneFragment oneFragment;
    private TwoFragment twoFragment;
    private ThreeFragment threeFragment;



    /**
     * Clears both lists before filling them, so each ends with exactly three entries whose order
     * matches the tab indices used elsewhere. The height argument is only stored.
     */
    public HomeFragAdapter(HomeFrags context, int height, BaseEntity<HomeDataBean> data, ImageView ivBg) {
        this.mContext = context;
        this.ivBg=ivBg;
        this.data=data;
        this.height=height;
        titleList.clear();
        titleList.add("标签一");
        titleList.add("标签二");
        titleList.add("标签三");
        oneFragment = new OneFragment();
        twoFragment = new TwoFragment();
        threeFragment = new ThreeFragment();
        fragmentList.clear();
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    /**
     * Runs when the hosted pager changes page, for example after a swipe. The title row is
     * restyled first, then the new index is passed to the pager's resetHeight.
     */
    @Override
    public void onPageSelected(int position) {
        selectCurrentText(position);//根据位置值来标记标题文字的状态
        //根据位置找到要设置高度的fragment
        myViewPageViewHolder.mViewpage.resetHeight(position);
    }
    /**
     * Records the index, reports it to the host fragment, and then highlights one tab. That tab
     * gets the shape_corner_four background and white text; the other two lose their background
     * (resource 0) and use C10_10_10 text. For example, position 1 highlights tvBigShot and resets
     * tvLike and tvGoodStore. An index outside 0 to 2 updates only the stored state. The title row
     * must already be created before this is called.
     */
    private void selectCurrentText(int position){
        this.currentPos=position;
        mContext.setCurrentViewPagePosition(position);
        switch (position){
            case 0:
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
            case 1:
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
            case 2:
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
        }
    }
    /**
     * Each pair of tab ids leads to the same page: like/chosen go to 0, big_shot/doctor to 1,
     * good_store/hospital to 2. Any other id is ignored. When setCurrentItem changes the page,
     * ViewPager also calls onPageSelected, which applies the same styling a second time with no
     * further effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_home_tablayout_like:
            case R.id.tv_home_tablayout_chosen:
                myViewPageViewHolder.mViewpage.setCurrentItem(0);
                selectCurrentText(0);
                break;
            case R.id.tv_home_tablayout_big_shot:
            case R.id.tv_home_tablayout_doctor:
                myViewPageViewHolder.mViewpage.setCurrentItem(1);
                selectCurrentText(1);
                break;
            case R.id.tv_home_tablayout_good_store:
            case R.id.tv_home_tablayout_hospital:
                myViewPageViewHolder.mViewpage.setCurrentItem(2);
                selectCurrentText(2);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    public void setLoc(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
        // 在set方法中注册监听器
    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager gridManager = ((StaggeredGridLayoutManager) layoutManager);
        }
    }
    /**
     * Positions 0 to 4 map to view types of the same number, and every later position maps to type
     * 5. With getItemCount fixed at 6, each type occurs exactly once.
     */
    @Override
    public int getItemViewType(int position) {
       if (position == 0) {
            return 0;//顶部banner
        } else if (position == 1) {
            return 1;//分类图标，分页的gridview
        } else if (position == 2) {
            return 2;//秒杀，横向recyclerView
        } else if (position == 3) {
            return 3;//三张图片
        } else if (position == 4) {
            return 4;//viewpage上面的标题
        } else {
            return 5;//viewpage及其fragment
        }
    }

    /**
     * Every layout is inflated against the parent with attachToRoot false, because RecyclerView
     * attaches item views itself. Any type other than 0 to 4 falls through to the pager holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {

            bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.homerecycle_item_top_banner, parent, false));
            return bannerViewHolder;
        } else if (viewType == 1) {

            gridViewHolder = new ClassIconGridViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_gridview, parent, false));
            return gridViewHolder;
        } else if (viewType == 2) {

            recommViewHolder = new SecKillViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill, parent, false));
            return recommViewHolder;
        } else if (viewType == 3) {

            mImageViewHolder=new ImageViewHolder((LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_item_img, parent, false)));
            return mImageViewHolder;

        }else if (viewType==4){//viewpage上面的标题
            myViewPageTitleViewHolder = new MyViewPageTitleViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_title, parent, false));
            return myViewPageTitleViewHolder;
        }else {//viewpage
            myViewPageViewHolder = new MyViewPageViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_view_page, parent, false));
            return myViewPageViewHolder;

        }

    }

    /**
     * Dispatches on the holder's class instead of the position. Each branch rebuilds its listeners
     * and adapters on every bind, for example after setData triggers notifyDataSetChanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // The banner is set up only when the entity and its banner list exist; getData() is
            // dereferenced without a check here, so it must not be null.
            if (data!=null && data.getData().getBanner()!=null) {
                BannerViewHolder holder1 = (BannerViewHolder) holder;
                // Banner clicks are routed by to_type. "0" opens a web page using banner_url. "1"
                // opens goods details using to_id. "2" opens hospital details using to_id. "3"
                // opens a goods list with to_id as the classifyId. Any other value does nothing.
                holder1.banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                        if (model.getTo_type().equals("0")) {
                            Intent intent = new Intent(mContext.getContext(), NormalWebViewActivity.class);
                            intent.putExtra("url", model.getBanner_url());
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("1")) {
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.getTo_id(), itemView);

                        } else if (model.getTo_type().equals("2")) {
                            IntentUtils.IntentToHospDeatils(mContext.getContext(), model.getTo_id());

                        } else if (model.getTo_type().equals("3")) {
                            Intent intent = new Intent(mContext.getContext(), HomeGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        }
                    }
                });
                //初始化banner
                holder1.banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerBean model, int position) {
                        SimpleDraweeView sdv_item_fresco_content = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        sdv_item_fresco_content.setImageURI(Uri.parse(model.getBanner_img()));
                    }
                });
                // Each banner page uses the homerecycle_top_banner_content layout. The models are
                // the banner list, so page i shows banner i.
                holder1.banner.setData(R.layout.homerecycle_top_banner_content, data.getData().getBanner(), null);
                holder1.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // The page index is used directly as an index into the banner list. Its
                    // banner_background string goes through Color.parseColor, which throws
                    // IllegalArgumentException if the string is not a recognised color format.
                    @Override
                    public void onPageSelected(int position) {
                        GradientDrawable shape = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_corner_banner_bg);
                        shape.setColor(Color.parseColor(data.getData().getBanner().get(position).getBanner_background()));
                        ivBg.setBackgroundDrawable(shape);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }else if (holder instanceof ClassIconGridViewHolder) {

            // Builds one GridView page for every ten categories and hands all pages to a
            // ViewPagerAdapter.
            List mViewList=new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(mContext.getContext());
            if (data!=null && data.getData().getGoodsclassify()!=null) {
                //每页10个
                int pageCount=(int)Math.ceil( data.getData().getGoodsclassify().size()*1.0/10);
                Log.i(TAG, "onBindViewHolder: "+pageCount);
                for (int m = 0; m < pageCount; m++) {
                    // The pager is passed as parent only to supply layout params; the page is not
                    // attached here, because the ViewPagerAdapter adds it later.
                    View view = inflater.inflate(R.layout.itme_home_gridview, ((ClassIconGridViewHolder) holder).mViewpager, false);

                    WrapContentGridView gridview = (WrapContentGridView) view;
                    // Every page's adapter receives the whole category list together with its page
                    // index m and a page size of 10.
                    gridview.setAdapter(new HomeGridviewAdapter(mContext.getContext(), data.getData().getGoodsclassify(), m,10));
                    mViewList.add(gridview);
                    // A final copy of m lets each page's click listener remember its own page
                    // number.
                    final int page = m;
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Converts a page-local cell into a list index. For example, page 1
                            // and position 3 give 1 * 10 + 3 = 13.
                            IntentUtils.IntentToGoodsList(mContext.getContext(),data.getData().getGoodsclassify().get(page * 10 + position).getClassify_id());
                        }
                    });
                    gridview.setFocusable(false);
                }
                Log.i(TAG, "pagerlist的长度" + mViewList.size() +" -------pageCount +++ "+pageCount);
                // Dots are built only when there is more than one page; for a single page the
                // indicator layout is left as it is.
                if(pageCount>1){
                    addLunBoPoints(pageCount,((ClassIconGridViewHolder) holder).ivIndicator);
                }
                ((ClassIconGridViewHolder) holder).mViewpager.setAdapter(new ViewPagerAdapter(mViewList));
            }
        } else if (holder instanceof SecKillViewHolder) {

            // A new horizontal manager is attached on every bind, even when there are no goods.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
            SecKillViewHolder holder1=(SecKillViewHolder)holder;
            holder1.recommRecyclerView.setLayoutManager(layoutManager);
            if (data!=null && data.getData().getGoods()!=null) {
                // The clicked row position indexes the goods list directly, so the list adapter
                // must show goods in the same order as getGoods().
                hotRecommAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().getGoods().get(position).getGoods_id(), v);

                    }
                });
                // The "more" area opens the seckill screen.
                holder1.rlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext.getContext(), HomeSeckillActivity.class);
                        mContext.startActivity(intent);
                    }
                });
                holder1.recommRecyclerView.setFocusable(false);
            }
        }else if (holder instanceof ImageViewHolder){
            // Indices 0, 1 and 2 are read below, so this row binds only when at least three
            // entries exist; with fewer entries the images and clicks are left untouched.
            if (data!=null && data.getData()!=null && data.getData().getNiceclassify() !=null &&data.getData().getNiceclassify().size()>=3) {
                // One rounded-corner transform, with a 3 dp radius converted to pixels, is shared
                // by all three image requests.
                CornerTransform transformation = new CornerTransform(mContext.getContext(), DensityUtil.dip2px(mContext.getContext(), 3));
                transformation.setExceptCorner(false, false, false, false);//上左，下左，上右，下右，有为true，无为false
                // The first image loads without centerCrop, while the other two apply centerCrop
                // before the transform. All three fall back to seat_img if loading fails.
                BitmapRequestBuilder<String, Bitmap> build = Glide.with(mContext).load(data.getData().getNiceclassify().get(0).getNice_img())
                        .asBitmap()
                        .error(R.mipmap.seat_img).transform(transformation);
                ImageViewHolder holder1 = (ImageViewHolder) holder;
                build.into(holder1.ivSeckill);
                BitmapRequestBuilder<String, Bitmap> buildSign = Glide.with(mContext).load(data.getData().getNiceclassify().get(1).getNice_img())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.seat_img).transform(transformation);
                buildSign.into(holder1.ivSignIn);
                BitmapRequestBuilder<String, Bitmap> buildTicket = Glide.with(mContext).load(data.getData().getNiceclassify().get(2).getNice_img())
                        .asBitmap()
                        .centerCrop()
                        .error(R.mipmap.seat_img).transform(transformation);
                buildTicket.into(holder1.ivNeckTicket);
                // Each image opens the video list for the entry it shows: first image entry 0,
                // second entry 1, third entry 2.
                holder1.ivSeckill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.IntentToVideoList(mContext.getContext(), data.getData().getNiceclassify().get(0));
                    }
                });
                holder1.ivSignIn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.IntentToVideoList(mContext.getContext(), data.getData().getNiceclassify().get(1));
                    }
                });
                holder1.ivNeckTicket.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.IntentToVideoList(mContext.getContext(), data.getData().getNiceclassify().get(2));
                    }
                });
            }

        }else if (holder instanceof MyViewPageTitleViewHolder){
            // All six tab views send their clicks to this adapter's onClick, which maps them in
            // pairs onto the three pages.
            MyViewPageTitleViewHolder holder1=(MyViewPageTitleViewHolder)holder;
            holder1.tvBigShot.setOnClickListener(this);
            holder1.tvDoctor.setOnClickListener(this);
            holder1.tvLike.setOnClickListener(this);
            holder1.tvChosen.setOnClickListener(this);
            holder1.tvospital.setOnClickListener(this);
            holder1.tvGoodStore.setOnClickListener(this);

        }else if (holder instanceof MyViewPageViewHolder){

            MyViewPageViewHolder holder1=(MyViewPageViewHolder)holder;
            // Since only position 5 has this view type, the pager's id becomes 5.
            holder1.mViewpage.setId(position);//动态设置固定id
            // Each fragment receives the pager it is hosted in.
            oneFragment.setmViewpage(holder1.mViewpage);
            twoFragment.setmViewpage(holder1.mViewpage);
            threeFragment.setmViewpage(holder1.mViewpage);
            // A new pager adapter is created on each bind, using the host activity's fragment
            // manager and the same three fragment instances from the constructor.
            homePageAdapter = new MineMsgAdapter(mContext.getActivity().getSupportFragmentManager(),
                    titleList, fragmentList);
            holder1.mViewpage.setAdapter(homePageAdapter);
            // Restores the last chosen tab, so rebinding does not send the pager back to page 0.
            holder1.mViewpage.setCurrentItem(currentPos);
            // Sends this pager's page changes to onPageSelected above.
            holder1.mViewpage.addOnPageChangeListener(this);

        }
    }
    /**
     * Removes old dots and then adds pageCount new ones with a 10 px left margin and 5 px top and
     * bottom margins. Only the first dot is enabled; for example, 3 pages give one enabled dot and
     * two disabled ones.
     */
    private void addLunBoPoints(int pageCount, LinearLayout ivIndicator) {
        ivIndicator.removeAllViews();
        points.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.bottomMargin = 5;
        params.topMargin = 5;
        for (int i = 0; i < pageCount; i++) {
            ImageView iv = new ImageView(mContext.getContext());
            iv.setImageResource(R.drawable.lunbo_points_big_images);
            if (i == 0) {
                iv.setEnabled(true);
            } else {
                iv.setEnabled(false);
            }
            ivIndicator.addView(iv, params); // 将小圆点添加到指示器布局中
            points.add(iv);
        }
    }
    /**
     * The row count is fixed and does not depend on data; with no data, the six rows still exist
     * and each section skips its binding.
     */
    @Override
    public int getItemCount() {
        return 6;
    }
    /**
     * Replaces the whole entity and rebinds every row, including the pager, which keeps its tab
     * through currentPos.
     */
    public void setData(BaseEntity<HomeDataBean> data){
        this.data=data;
       notifyDataSetChanged();
    }
    /**
     * Forwards the list to the first tab's fragment. setTwoDatas and setThreeDatas below do the
     * same for tabs 1 and 2, and all three overwrite datas.
     */
    public void setOneDatas(List<HomeListBean> list){
        datas=list;
        if (oneFragment!=null){
            oneFragment.setData(list);
        }

    }
    public void setTwoDatas(List<HomeListBean> list){
        datas=list;
        if (twoFragment!=null){
            twoFragment.setData(list);
        }
    }
    public void setThreeDatas(List<HomeListBean> list){
        datas=list;
        if (threeFragment!=null){
            threeFragment.setData(list);
        }

    }
    /**
     * Item ids are the positions themselves, 0 to 5.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Holds the BGABanner for row 0.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        BGABanner banner;
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the category pager and the LinearLayout that receives the indicator dots for row 1.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view_pager)
        ViewPager mViewpager;
        @BindView(R.id.iv_indicator)
        LinearLayout ivIndicator;
        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the horizontal list and the "more" area for row 2.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_home_seckill)
        TextView tvSeckill;
        @BindView(R.id.rv_home_seckill)
        RecyclerView recommRecyclerView;
        @BindView(R.id.rl_home_more)
        RelativeLayout rlMore;
        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the three image views for row 3; each opens the niceclassify entry at the same index.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_home_img_seckill)
        ImageView ivSeckill;
        @BindView(R.id.iv_home_img_sign_in)
        ImageView ivSignIn;
        @BindView(R.id.iv_home_img_neck_ticket)
        ImageView ivNeckTicket;
        @BindView(R.id.tv_home_img_change)
        TextView tvChange;
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds six tab views that onClick maps in pairs to pages 0, 1 and 2; only tvLike, tvBigShot
     * and tvGoodStore are restyled by selectCurrentText.
     */
    public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_tablayout_chosen)
        TextView tvChosen;
        @BindView(R.id.tv_home_tablayout_hospital)
        TextView tvospital;
        @BindView(R.id.tv_home_tablayout_like)
        TextView tvLike;
        @BindView(R.id.tv_home_tablayout_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_home_tablayout_big_shot)
        TextView tvBigShot;
        @BindView(R.id.tv_home_tablayout_good_store)
        TextView tvGoodStore;
        public MyViewPageTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the CustomViewpager for row 5, which hosts the three fragments.
     */
    class MyViewPageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view_pager_fragment)
        public CustomViewpager mViewpage;
        public MyViewPageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
