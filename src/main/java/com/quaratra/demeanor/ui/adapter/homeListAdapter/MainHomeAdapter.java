/*
 * Drives a home screen list of exactly three rows: a looping banner at position 0, a horizontal
 * list of recommended items at position 1, and a tabbed pager of match-type lists at position 2.
 * setData stores one BaseEntity<MainGameListBean> and redraws all rows, and each bind reads the
 * part that its row shows. The row 2 holder is kept so getCurrentChildRecyclerView can hand out
 * the list of the selected tab. Banner and recommendation taps are routed by toType: "0" opens a
 * web view on the built URL, "1" opens goods details for toId, and any other value does nothing.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MainGameListBean;
import com.quaratra.demeanor.ui.activity.MoreGameListActivity;
import com.quaratra.demeanor.ui.adapter.HotRecommAdapter;
import com.quaratra.demeanor.ui.mainHomeFrag.MainGameFrag;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.view.ChildRecyclerView;
import com.quaratra.praise.bannerviewpager.otherbannerviewpager.MZBannerView;
import com.quaratra.praise.bannerviewpager.otherbannerviewpager.holder.MZHolderCreator;

public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The hosting fragment. Its getContext supplies the context for inflating and for the intents,
     * and it starts MoreGameListActivity.
     */
    private MainGameFrag mContext;
    /**
     * The last title holder created, or null until row 2 has been created.
     */
    private MyViewPageTitleViewHolder myViewPageTitleViewHolder;
    private BaseEntity<MainGameListBean> data;

    /**
     * The top bar. The tab holder measures its height to tell when the tabs have reached the top.
     */
    private RelativeLayout llTop;

    public MainHomeAdapter(MainGameFrag context, RelativeLayout llTop) {
        this.mContext = context;
        this.llTop = llTop;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position (see getItemViewType). So 0 and 1 pick fixed layouts, and
        // any other value (here only 2) picks the tab pager.
        if (viewType == 0) {
            return new GameBannerViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.homerecycle_item_top_banner, parent, false));
        } else if (viewType == 1) {
            return new SecKillViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill, parent, false));
        } else {
            View view = LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_title, parent, false);
            myViewPageTitleViewHolder = new MyViewPageTitleViewHolder(mContext.getContext(), view);
            return myViewPageTitleViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameBannerViewHolder) {
            // Banner pages are replaced only when the list exists. Otherwise the pages set when
            // the holder was created stay.
            if (data != null && data.getData() != null && data.getData().banners != null) {
                ((GameBannerViewHolder) holder).banner.setPages(data.getData().banners, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
            }
        } else if (holder instanceof SecKillViewHolder) {
            ((SecKillViewHolder) holder).recommRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            if (data != null && data.getData().recommendBanners!=null) {
                HotRecommAdapter hotRecommAdapter = new HotRecommAdapter(mContext,data.getData().recommendBanners);
                ((SecKillViewHolder) holder).recommRecyclerView.setAdapter(hotRecommAdapter);
                hotRecommAdapter.setOnItemClickListener(new HotRecommAdapter.ProfitDetialClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Reads data at tap time, so the tap follows the latest setData, and
                        // position indexes recommendBanners directly.
                        if (data.getData().recommendBanners.get(position).toType.equals("0"))
                            IntentUtils.IntentToCommonWebView(mContext.getContext(),true,false,1,true,
                                    URLBuilder.getUrl(data.getData().recommendBanners.get(position).bannerUrl));
                        else if (data.getData().recommendBanners.get(position).toType.equals("1"))
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(),data.getData().recommendBanners.get(position).toId,view);
                    }
                });
                ((SecKillViewHolder) holder).recommRecyclerView.setFocusable(false);
            }
        } else {
            if (data != null && data.getData() != null)
                ((MyViewPageTitleViewHolder) holder).bindData(llTop, data.getData().matchTypes);
        }
    }

    //拿到当前ChildRecyclerView
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        } else {
            return null;
        }
    }

    public void setData(BaseEntity<MainGameListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever data holds. Rows without data are inflated and left
        // unfilled.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class GameBannerViewHolder extends RecyclerView.ViewHolder {
        MZBannerView banner;

        public GameBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once, when the holder is created: the page indicator is shown only if more than
            // one banner was already loaded at that moment.
            if (data != null && data.getData() != null && data.getData().banners != null && data.getData().banners.size() > 1)
                banner.setIndicatorVisible(true);
            banner.setDelayedTime(8000);
            banner.setCanLoop(true);
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    // Uses the data present at click time, not the data present at holder
                    // creation.
                    if (data.getData().banners.get(position).toType.equals("0")) {
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false, 1, true,
                                URLBuilder.getUrl(data.getData().banners.get(position).bannerUrl));
                    } else if (data.getData().banners.get(position).toType.equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().banners.get(position).toId, view);
                    }
                }
            });
            if (data != null && data.getData() != null)
                banner.setPages(data.getData().banners, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
        }
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recommRecyclerView;
        TextView rlMore;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The "more" text opens MoreGameListActivity through the fragment's startActivity.
            rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext.getContext(), MoreGameListActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
