/*
 * Shows history records in a RecyclerView, where every row uses one layout holding three
 * alternative blocks: video, goods and a third kind. onBindViewHolder compares a record's toType
 * with the three type fields, shows one block, hides the others, loads its image with Glide and
 * fills its texts. A tap on the whole row goes through the holder to a SpendDetialClickListener. A
 * tap on a block's delete icon goes to a DelItemClickListener together with one of the type
 * strings. Both listeners are optional adapter fields set through their setters.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.quaratra.demeanor.entity.myHistoryEntity;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class MyHistoryListAdapter  extends RecyclerView.Adapter<MyHistoryListAdapter.mBrowserItemViewHolder> {
    private Context mContext = null;
    /**
     * The caller's list is stored as given, not copied, so the rows reflect whatever the caller
     * later puts in it once the adapter is notified.
     */
    private final List<myHistoryEntity.RecordsBean> mListData;
    /**
     * Each code is both compared with getToType and passed as the delete type, so for video and
     * goods rows the delete type equals the record's own toType; any other toType goes to the
     * third block and is reported as GOODTYPE "2".
     */
    private String VIDETYPE = "0";
    private String CONVERTYPE = "1";
    private String GOODTYPE = "2";

    public MyHistoryListAdapter(Context context, List<myHistoryEntity.RecordsBean> mListData) {
        this.mContext = context;
        this.mListData = mListData;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same layout; which block shows is decided in onBindViewHolder, so
        // viewType is not used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_browser_item, null, false);
        // The row-click listener is handed over when the holder is made, so setOnItemClickListener
        // must be called before rows are created; holders made earlier keep the listener, possibly
        // null, that was set then.
        mBrowserItemViewHolder holder = new mBrowserItemViewHolder(view,mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final mBrowserItemViewHolder holder, final int position) {
        // toType "0" picks the video block, "1" the goods block, and every other value falls to
        // the third block.
        if(mListData.get(position).getToType().equals(VIDETYPE)){
            //视频
            ViewGroup.LayoutParams imgLayoutParams=holder.mineVideoImg.getLayoutParams();
            // Video image height is two thirds of the screen width, truncated: on a
            // 1080-pixel-wide screen 1080 / 1.5 = 720.
            imgLayoutParams.height= (int) (ScreenUtil.getScreenWidth(mContext)/1.5);
            holder.mineVideoImg.setLayoutParams(imgLayoutParams);
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getVideoImg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineVideoImg);
            holder.tvVideoTitle.setText(mListData.get(position).getVideoName());
            // Holders are reused for rows of other types, so each branch sets the visibility of
            // all three blocks and of mineItemImg; leaving one out would keep a previous row's
            // block showing.
            holder.rlVideoContent.setVisibility(View.VISIBLE);
            holder.rlConverContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);
            holder.mineItemImg.setVisibility(View.GONE);
            // The click handler captures the position of this bind, while the delete listener is
            // read at click time, so it may be set after binding.
            holder.ivVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDelClickListener != null){
                        mItemDelClickListener.onItemClick(v,position,VIDETYPE);
                    }
                }
            });
        }else {
            if(mListData.get(position).getToType().equals(CONVERTYPE)){
                //商品
                //设置图片高度
                ViewGroup.LayoutParams imgLayoutParams=holder.mineItemImg.getLayoutParams();
                // Integer arithmetic: on a 1080-pixel-wide screen the height is 1080 / 2 - 50 =
                // 490.
                imgLayoutParams.height=ScreenUtil.getScreenWidth(mContext)/2-50;
                holder.mineItemImg.setLayoutParams(imgLayoutParams);
                Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getGoodsImg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
                holder.tvTitle.setText(mListData.get(position).getGoodsName());
                // Only the goods block puts the yuan sign before the price; the third block shows
                // the raw value.
                holder.tvPic.setText("¥" + mListData.get(position).getGoodsPrice());
                holder.tvHospitalName.setText(mListData.get(position).getHospitalName());
                holder.ivGoodDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemDelClickListener != null){
                            mItemDelClickListener.onItemClick(v,position,CONVERTYPE);
                        }
                    }
                });
                // Set after the listener here, but the order does not matter since nothing above
                // reads visibility.
                holder.rlGoodsContent.setVisibility(View.VISIBLE);
                holder.rlConverContent.setVisibility(View.GONE);
                holder.rlVideoContent.setVisibility(View.GONE);
                holder.mineItemImg.setVisibility(View.VISIBLE);
            }else {
                // Reached for any toType other than "0" and "1"; this block's delete icon reports
                // GOODTYPE whatever the record's actual toType is.
                holder.ivConverDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemDelClickListener != null){
                            mItemDelClickListener.onItemClick(v,position,GOODTYPE);
                        }
                    }
                });
                //设置图片高度
                ViewGroup.LayoutParams imgLayoutParams=holder.mineItemImg.getLayoutParams();
                imgLayoutParams.height=ScreenUtil.getScreenWidth(mContext)/2-50;
                holder.mineItemImg.setLayoutParams(imgLayoutParams);
                Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).getGoodsImg())).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
                holder.tvConverTitle.setText(mListData.get(position).getGoodsName());
                // Both price views get the same raw price value.
                holder.tvItemConverPic.setText(mListData.get(position).getGoodsPrice());
                holder.homeHotTvMarketPic.setText(mListData.get(position).getGoodsPrice());
                holder.rlConverContent.setVisibility(View.VISIBLE);
                holder.rlVideoContent.setVisibility(View.GONE);
                holder.rlGoodsContent.setVisibility(View.GONE);
                holder.mineItemImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size; an empty list shows no rows.
        return mListData.size();
    }

    public interface SpendDetialClickListener{
        //item点击事件回调
        void onItemClick(View v, int p);
    }
    /**
     * Read only when a holder is constructed, not at click time.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener){
        mItemClickListener = listener;
    }
    /**
     * Holds the views of one row, filled by ButterKnife from the row layout, and forwards taps on
     * the whole row to the listener given at construction.
     */
    class mBrowserItemViewHolder  extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.rl_video_content)
        RelativeLayout rlVideoContent;
        @BindView(R.id.mine_video_img)
        ImageView mineVideoImg;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.iv_video_del)
        ImageView ivVideoDel;


        @BindView(R.id.iv_conver_good_del)
        ImageView ivConverDel;
        @BindView(R.id.iv_good_del)
        ImageView ivGoodDel;
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.rl_conver_content)
        RelativeLayout rlConverContent;
        @BindView(R.id.tv_conver_title)
        TextView tvConverTitle;
        @BindView(R.id.tv_item_conver_pic)
        TextView tvItemConverPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView homeHotTvMarketPic;
        @BindView(R.id.rl_goods_content)
        RelativeLayout rlGoodsContent;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;

        private SpendDetialClickListener mListener;

        public mBrowserItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            // Must run before any field is used; binding fails if the layout lacks any of the ids
            // above.
            ButterKnife.bind(this,itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read when tapped rather than stored, since one holder is rebound
                // to many rows.
                mListener.onItemClick(view,getPosition());
            }
        }
    }
    public interface DelItemClickListener{
        //item点击事件回调
        void onItemClick(View v, int p,String delType);
    }
    /**
     * Checked on every delete tap, so it can be set or replaced at any time; while it is null,
     * delete taps do nothing.
     */
    DelItemClickListener mItemDelClickListener;

    public void setOnDelItemClickListener(DelItemClickListener listener){
        mItemDelClickListener = listener;
    }
}
