/*
 * Builds the tab strip and pager at the bottom of the exchange home list. bindData fetches the
 * top-level classifications and makes one tab title and one ConvertHomeGoodListCategoryView page
 * per entry. It then links the TabLayout to the ViewPager. mCurrentRecyclerView follows the page
 * in view, so getCurrentChildRecyclerView can hand the visible child list to outer code. It stays
 * null until a successful reply with at least one classification.
 */
package com.quaratra.demeanor.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodsclassifyBean;
import com.quaratra.demeanor.ui.adapter.holder.ConvertHomeGoodListCategoryView;
import com.quaratra.demeanor.ui.adapter.videoAdaptet.ConverCategoryPagerAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ConvertListHomeChildRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/** 柚币首页底部:一级分类标签, 每个标签一页该分类的商品列表 */
public class ConverHomeListViewPageTitleViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * Pages in tab order: index i here matches index i in titles and pager position i.
     */
    private ArrayList<ConvertListHomeChildRecyclerView> viewList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * The page the pager currently shows; null before the first successful bind.
     */
    private ConvertListHomeChildRecyclerView mCurrentRecyclerView;

    public ConverHomeListViewPageTitleViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        tabLayout = itemView.findViewById(R.id.tablayout);
        mViewPager = itemView.findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the current child list in step with both swipes and tab taps, because
                // setupWithViewPager routes tab taps through the pager.
                mCurrentRecyclerView = viewList.get(position);
            }
        });
    }

    /** 取一级分类, 生成标签和各分类的商品页 */
    public void bindData(RelativeLayout llTop) {
        OkHttpUtils.post().url("https://shop.example/app/goodsClassify/getExGoodsClassify").tag(this).build()
                .execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {
                    @Override
                    public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                        return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseListEntity<GoodsclassifyBean> response) {
                        // A failed reply or missing data returns before anything is cleared, so
                        // tabs built earlier stay.
                        if (response == null || !response.getCode().equals("200") || response.getData() == null) {
                            return;
                        }
                        // Both lists are cleared and refilled together, so titles and pages stay
                        // paired by index.
                        viewList.clear();
                        titles.clear();
                        for (GoodsclassifyBean bean : response.getData()) {
                            titles.add(bean.getClassify_name());
                            viewList.add(new ConvertHomeGoodListCategoryView(mContext, bean.getClassify_id()));
                        }
                        // With no classifications the method returns before touching the pager,
                        // and mCurrentRecyclerView keeps its previous value.
                        if (viewList.isEmpty()) {
                            return;
                        }
                        mViewPager.setAdapter(new ConverCategoryPagerAdapter(viewList, titles));
                        tabLayout.setupWithViewPager(mViewPager);
                        // Sets the current list directly for whatever page the pager starts on,
                        // because no page change has happened yet.
                        mCurrentRecyclerView = viewList.get(mViewPager.getCurrentItem());
                    }
                });
    }

    //拿到当前RecyclerView
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }
}
