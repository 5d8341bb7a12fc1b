/*
 * Shows a video list in a staggered grid as one full-width header row followed by the videos, or,
 * when the list is null or empty, the header plus a full-width no-data row. getItemCount and
 * getItemViewType derive the rows from the current list, and onCreateViewHolder inflates one
 * layout per type. onBindViewHolder fills the video rows from the list, offset by one for the
 * header. setData swaps in a new list and redraws all rows.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.HomeVideoListBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HomeVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SeckillListAdapter";
    private List<HomeVideoListBean.ListBean> data = null;
    private Context mContext = null;
    private final String nice_theme;
    /**
     * Read only when an item holder is created, so holders made before setOnItemClickListener keep
     * the listener that was current then.
     */
    setItemClicksListener mItemClickListener;
    double v;

    public HomeVideoListAdapter(Context context, List<HomeVideoListBean.ListBean> data, String nice_theme) {
        mContext = context;
        this.data = data;
        this.nice_theme = nice_theme;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // View types are 0 for the header, 1 for the no-data row and 2 for a video item; any type
        // other than 0 or 1 gets the item layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_beautiful_top_item, parent, false);
            // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; with any other
            // manager it throws ClassCastException. setFullSpan(true) stretches the row across all
            // columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            return new SeckillViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_nocomment_nodata, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            return new NoDataViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_video_list_item, parent, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams= (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        layoutParams.setFullSpan(false);
        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 头部样式不处理
        if (holder instanceof SeckillViewHolder) {
        } else if (holder instanceof NoDataViewHolder) {
            if (data == null || data.size() == 0) {
                ((NoDataViewHolder) holder).rlNoData.setVisibility(View.VISIBLE);
            } else {
                ((NoDataViewHolder) holder).rlNoData.setVisibility(View.GONE);
            }
        } else {
            if (holder instanceof ViewHolder&&data!=null) {
                // Adapter position 0 is the header, so item row p shows data.get(p - 1); with
                // three videos, positions 1 to 3 read indexes 0 to 2.
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                ((ViewHolder) holder).tvGoodTitle.setText(data.get(position - 1).getVideoName());
                ViewGroup.LayoutParams layoutParams = ((ViewHolder) holder).ivFollowImg.getLayoutParams();
                // The height in pixels is half the screen width minus 50; on a 1080-pixel-wide
                // screen that gives 490.
                layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                ((ViewHolder) holder).ivFollowImg.setLayoutParams(layoutParams);
                // The stored image path goes through URLBuilder.getUrl before Glide loads it as a
                // bitmap, center-cropped into the resized view.
                Glide.with(mContext).load(URLBuilder.getUrl(data.get(position - 1).getVideoImg()))
                        .asBitmap()
                        .centerCrop()
                        .into(((ViewHolder) holder).ivFollowImg);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; each later position is a video when data is present,
        // and the no-data row otherwise.
        if (data != null && data.size() > 0) {
            if (position == 0) {
                return 0;
            } else {
                return 2;
            }
        } else {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            // One extra row is added for the header, so five videos give six rows.
            return data.size() + 1;
        } else {
            // Empty or null data still yields two rows: the header and the no-data placeholder.
            return 2;
        }
    }

    public void setData(BaseEntity<HomeVideoListBean> msg) {
        // Replaces the list instead of appending to it. msg and its getData() must be non-null,
        // and a null list falls back to the header and no-data rows.
        data = msg.getData().getList();
        notifyDataSetChanged();
    }

    /**
     * Header holder; ivTop is bound, but onBindViewHolder sets nothing on it.
     */
    public class SeckillViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_video_list_top)
        ImageView ivTop;
        public SeckillViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.tv_good_title)
    TextView tvGoodTitle;
    @BindView(R.id.tv_good_content)
    TextView tvGoodDetail;
    @BindView(R.id.tv_good_pic)
    TextView tvGoodPic;
    @BindView(R.id.tv_good_list_hosp_name)
    TextView tvHospName;
    @BindView(R.id.mine_item_img)
    ImageView ivFollowImg;
    private setItemClicksListener mListener;

        public ViewHolder(View view, setItemClicksListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position passed counts the header row, so the matching data index is one
                // less.
                mListener.onItemClicks(view, getPosition());
            }
        }
    }



    public void setOnItemClickListener(setItemClicksListener listener) {
        mItemClickListener = listener;

    }

    /**
     * Callback for item clicks; position is the adapter position, which includes the header.
     */
    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    class NoDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_no_data)
        RelativeLayout rlNoData;
        public NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
