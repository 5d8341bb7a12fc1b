/*
 * Feeds a RecyclerView for a match detail screen: position 0 is a header showing the match fields,
 * participant avatars, a grid of groups and a rules dialog. Below the header comes either one card
 * per entry in recomData or, when that list is null or empty, a single placeholder row. setData
 * installs the match bean and puts an "all" group at the front of its grouping list. setRecomData
 * supplies the entries and the selected group index. Taps on a group cell or on a card are passed
 * to listeners registered through the setters.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.controller.SDAvatarListLayout;
import com.quaratra.demeanor.entity.GameDetailBean;
import com.quaratra.demeanor.entity.GroupingBean;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.dialog.CustomDialog;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static String TAG="GoodsDetailContentAdapter";
    SpendDetialClickListener mItemClickListener;
    CheckGroupClickListener mGroupClick;
    CheckGroupsClickListener mGroupClicks;
    private Context mContext;
    private GameDetailBean data;
    /**
     * Entries shown as cards after the header; null and empty both switch the adapter to the
     * header-plus-placeholder layout.
     */
    private List<VideoListBean> recomData;
    private UserUtils uid;
    /**
     * Index into data.grouping whose name the header shows; set only by setRecomData, so it must
     * be below the size of the grouping list.
     */
    int groupPosition;
    public GameDetailAdapter(Context mContext, GameDetailBean data, UserUtils uid) {
        this.mContext = mContext;
        this.data=data;
        this.uid=uid;
    }

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnGroupClickListener(CheckGroupClickListener mItemClickListener) {
        this.mGroupClick = mItemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(null!=recomData&&recomData.size()>0){
                        if(position>1){
                            return ((XRecyclerView) recyclerView).getSpanSize(position,gridManager);
                        }else{
                            return 2;
                        }
                    }else{
                        if(position>2){
                            return ((XRecyclerView) recyclerView).getSpanSize(position,gridManager);
                        }else{
                            return 2;
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_detail_top, parent, false));
        }else if(viewType==1){
            return new NomalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.default_no_game_list, parent, false));
        }else{
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false),mItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BannerViewHolder){
            if(null!=data){
                BannerViewHolder bannerViewHolder=(BannerViewHolder) holder;
                // Avatars are refreshed on every header bind from data.headerImgs.
                bannerViewHolder.avatarLayout1.setAvatarListListener(data.headerImgs);

                if(null!=data.grouping&&data.grouping.size()>0){
                    Log.i(TAG, "onSelect: "+groupPosition );
                    bannerViewHolder.tvGroup.setText(data.grouping.get(groupPosition).groupingName);
                }
                // The count subtracts one for the "all" entry added by setData, so three real
                // groups give a list of four and the text "共3组". The line assumes grouping is
                // non-null, which setData guarantees.
                bannerViewHolder.tvGroupNum.setText("组别成员(共"+(data.grouping.size()-1)+"组"+")");
                Glide.with(mContext)
                        .load(URLBuilder.getUrl(data.matchBack))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(bannerViewHolder.ivGameTopBg);
                bannerViewHolder.tvGameTopTitle.setText(data.matchTitle);
                bannerViewHolder.tvGameTopContent.setText(data.matchIntro);
                bannerViewHolder.tvGameTopDate.setText(data.time);
                bannerViewHolder.tvGameTopPartake.setText(data.count+"人参与");
                bannerViewHolder.tvGameTimes.setText(data.timeStr);
                bannerViewHolder.tvGameTopAddresss.setText(data.matchAddress);
                bannerViewHolder.tvGameTopProples.setText(data.matchUpper+"人");
                // A fresh grid adapter is built on each header bind and kept in gridViewAdapter,
                // which the grid click handler later refreshes.
                gridViewAdapter=new GameGroupsAdapter(mContext,data.grouping);
                bannerViewHolder.gridView.setAdapter(gridViewAdapter);

            }
        }else if(holder instanceof GoodRecommendItemViewHolder){
           // Card at adapter position p shows recomData[p - 1], because position 0 is the header;
           // position 1 maps to index 0.
           if(null!=recomData){
           ((GoodRecommendItemViewHolder) holder).tvPic.setText(recomData.get(position-1).userNickname);
            ((GoodRecommendItemViewHolder) holder).tvTitle.setText(recomData.get(position-1).participantTitle);
            ((GoodRecommendItemViewHolder) holder).tvHospitalName.setText(recomData.get(position-1).voteNum+"票");


            ViewGroup.LayoutParams lps =((GoodRecommendItemViewHolder) holder).ItemImg.getLayoutParams();
            // Integer arithmetic: on a 1080-pixel-wide screen the image is 1080 / 2 - 50 = 490
            // pixels high.
            lps.height = ScreenUtil.getScreenWidth(mContext) / 2-50;
            ((GoodRecommendItemViewHolder) holder).ItemImg.setLayoutParams(lps);
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(recomData.get(position-1).matchItemImg))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into( ((GoodRecommendItemViewHolder) holder).ItemImg);
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(recomData.get(position-1).userHeadimg))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into( ((GoodRecommendItemViewHolder) holder).itemPartakeShopImg);
           }
        }

    }

    /**
     * Replaces the entry list and the selected group index together, then redraws every row,
     * header included, so the header label follows the new index.
     */
    public void setRecomData(List<VideoListBean> data,int position) {
        this.recomData = data;
        this.groupPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(null!=recomData&&recomData.size()>0){
            return  recomData.size() + 1;
        }else{
            return  2;
        }

    }

    @Override
    public int getItemViewType(int position) {
        if(null!=recomData&&recomData.size()>0){
            if(position==0){
                return 0;
            }else{
                return 2;
            }
        }else{
            if(position==0){
                return 0;
            }else{
                return 1;
            }
        }

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_top_bg)
        ImageView ivGameTopBg;
        @BindView(R.id.tv_game_top_title)
        TextView tvGameTopTitle;
        @BindView(R.id.tv_game_top_content)
        TextView tvGameTopContent;
        @BindView(R.id.tv_game_top_date)
        TextView tvGameTopDate;
        @BindView(R.id.tv_game_top_partake)
        TextView tvGameTopPartake;
        @BindView(R.id.tv_game_times)
        TextView tvGameTimes;
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        @BindView(R.id.tv_game_top_address)
        TextView tvGameTopAddress;
        @BindView(R.id.tv_game_top_addresss)
        TextView tvGameTopAddresss;
        @BindView(R.id.tv_game_top_prople)
        TextView tvGameTopProple;
        @BindView(R.id.tv_game_top_proples)
        TextView tvGameTopProples;
        @BindView(R.id.tv_game_top_partake_2)
        TextView tvGameTopPartake2;
        @BindView(R.id.tv_game_top_rule)
        TextView tvRule;
        @BindView(R.id.tv_game_top_partake_3)
        TextView tvGroup;
        @BindView(R.id.tv_game_top_partake_1)
        TextView tvGroupNum;
        @BindView(R.id.SDaListLayout)
        SDAvatarListLayout avatarLayout1;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Tapping the rule text opens the shared rules dialog filled from the current bean.
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomDialog();
                }
            });

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Checked state is exclusive: every group is unchecked first, then only the
                    // tapped cell is checked. Position 0 is the "all" entry from setData.
                    for(int i=0;i<data.grouping.size();i++){
                        data.grouping.get(i).setCheck(false);
                    }
                    data.grouping.get(position).setCheck(true);
                    if(null!=mGroupClicks){
                        mGroupClicks.setGroupItemClick(view,position);
                    }

                    // Redraws the grid adapter created by the most recent header bind so the new
                    // checked state shows.
                    gridViewAdapter.notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Empty holder for the placeholder layout used when no entries exist.
     */
    class NomalViewHolder extends RecyclerView.ViewHolder {
        public NomalViewHolder(View view) {
            super(view);
        }
    }
    public void setData(GameDetailBean data) {
        // Synthetic "all" group with id -1 and the checked flag set. It sits at index 0 so grid
        // position 0 means every group.
        GroupingBean groupingBean=new GroupingBean(-1,"","","全部",0,"",true);
        // A missing list is created so the insert below and the header count always have a list to
        // work on.
        if(null==data.grouping){
            data.grouping=new ArrayList<>();
        }
        // Changes the caller's bean in place. Each call adds another entry, so passing the same
        // bean twice leaves two "all" groups at the front.
        data.grouping.add(0,groupingBean);
       this.data=data;
        notifyDataSetChanged();
    }


    /**
     * Card for one entry: nickname, title, vote count, entry image and avatar. A tap anywhere on
     * the row goes to the stored listener.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_comment_content)
        TextView tvContent;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        private GameDetailAdapter.SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, GameDetailAdapter.SpendDetialClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the holder's position from getPosition(), not an index into recomData. It
                // does not subtract the header offset that onBindViewHolder removes.
                mListener.onItemClick(v, getPosition());
            }
        }
    }



    /**
     * Callback for card taps; the int carries the position from the card holder, not a record id.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View v, int id);
    }

    /**
     * 点界面显示弹层
     */
    CustomDialog customDialog;
    /**
     * One dialog is created on first use and reused after that. Calling this while the dialog is
     * open only refreshes its content.
     */
    private void showCustomDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(mContext);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }

        if (data != null && data.matchRule != null) {
            // Turns literal backslash-n sequences in the rule text into real line breaks; a null
            // bean or null rule leaves the previous text in place.
            customDialog.getDesc().setText(data.matchRule.replace("\\n","\n"));
        }
        customDialog.getPass().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    private GameGroupsAdapter gridViewAdapter;


    public interface CheckGroupClickListener{
        void setGroupClick(View view);
    }

    /**
     * Callback for group grid taps; position indexes data.grouping, with 0 being the "all" entry.
     */
    public interface CheckGroupsClickListener{
        void setGroupItemClick(View view, int position);
    }

    public void setOnGroupItemClickListener(CheckGroupsClickListener mItemClickListener) {
        this.mGroupClicks = mItemClickListener;
    }
    public GoodsBannerAdapter mBannerAdapter;

    private CustomProgressDialog loadingDialog;

    float v;
}
