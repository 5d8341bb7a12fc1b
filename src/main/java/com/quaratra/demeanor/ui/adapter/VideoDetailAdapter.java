/*
 * Drives the video detail screen as one list: a head row with the video and its texts, then one
 * row per comment, then one row per recommended goods item. setUserData supplies the video and its
 * goods, and setRecomData supplies the comments. Nothing shows until setUserData has run, because
 * the count is 0 while mData is null. The activity is handed the head's VideoView through setView.
 * Taps on the write-comment text and on a comment are passed out through the two listener
 * interfaces.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.entity.VideoCommentBean;
import com.quaratra.demeanor.entity.VideoDetailDataBean;
import com.quaratra.demeanor.ui.activity.VideoDetailActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频详情:头部(视频、描述、写评论),评论列表,推荐商品
 */
public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_GOODS = 2;
    private final VideoDetailActivity mActivity;
    /**
     * This stays null until setUserData runs. getItemCount checks it before calling goods(), which
     * relies on it.
     */
    private VideoDetailDataBean mData;
    private List<VideoCommentBean> mComments = new ArrayList<>();
    private JudgeItemClickListener mJudgeListener;
    private OnItemClickListener mItemClickListener;

    public VideoDetailAdapter(VideoDetailActivity activity, UserUtils utils) {
        mActivity = activity;
    }

    public void setUserData(VideoDetailDataBean data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setRecomData(BaseListEntity<VideoCommentBean> data) {
        // A null comment list becomes an empty one, so mComments is never null for the position
        // arithmetic below.
        mComments = data.getData() != null ? data.getData() : new ArrayList<VideoCommentBean>();
        notifyDataSetChanged();
    }

    private List<RecomGoodBean> goods() {
        // Goods come from mData, so this may only be called once mData is set. A null goods list
        // reads as empty.
        return mData.getGoodsList() != null ? mData.getGoodsList() : new ArrayList<RecomGoodBean>();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments and 2 goods there are 6 rows: row 0 is the head, rows 1 to 3 are
        // comments, and rows 4 and 5 are goods.
        return position == 0 ? TYPE_HEAD : position <= mComments.size() ? TYPE_COMMENT : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // The 1 is the head row; the total is head plus all comments plus all goods.
        return mData == null ? 0 : 1 + mComments.size() + goods().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_video_detail_head, parent, false));
        } else if (viewType == TYPE_COMMENT) {
            return new CommentViewHolder(inflater.inflate(R.layout.item_video_detail_comment, parent, false));
        }
        return new GoodsViewHolder(inflater.inflate(R.layout.item_goods_detail_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder head = (HeadViewHolder) holder;
            head.tvName.setText(mData.getVideoName());
            head.tvTips.setText(mData.getTips());
            head.tvNickname.setText(mData.getUserNickname());
            // The URL is set and playback started only when the view is not already playing. A
            // rebind of the head, for example after setRecomData calls notifyDataSetChanged,
            // therefore does not restart the video.
            if (!head.videoView.isPlaying()) {
                head.videoView.setUrl(URLBuilder.getUrl(mData.getVideoUrl()));
                head.videoView.start();
                // The activity receives the VideoView each time playback is started from here.
                mActivity.setView(head.videoView);
            }
            head.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The listener receives the head's adapter position, which is 0.
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof CommentViewHolder) {
            // Comment rows start at position 1, so position 1 shows mComments.get(0).
            final VideoCommentBean comment = mComments.get(position - 1);
            ((CommentViewHolder) holder).tvNickname.setText(comment.getUserNickname());
            ((CommentViewHolder) holder).tvContent.setText(comment.getCommentContent());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回复这条评论
                    if (mJudgeListener != null) {
                        // The index passed on is the comment's index in mComments, not the adapter
                        // position.
                        mJudgeListener.onItemClick(v, position - 1);
                    }
                }
            });
        } else {
            // Goods come after the head and all comments. For example, with 3 comments, position 4
            // maps to goods index 0.
            final RecomGoodBean good = goods().get(position - 1 - mComments.size());
            GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            goodsHolder.tvTitle.setText(good.getGoods_name());
            goodsHolder.tvPic.setText("¥" + good.getGoods_price());
            goodsHolder.tvHospitalName.setText(good.getHospital_name());
            Glide.with(mActivity).load(URLBuilder.getUrl(good.getGoods_img())).asBitmap().centerCrop().into(goodsHolder.itemImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods detail for this item's id, passing the tapped view along as
                    // well.
                    IntentUtils.IntentToGoodsDetial(mActivity, good.getGoods_id(), v);
                }
            });
        }
    }

    public void setJudgeItemClickListener(JudgeItemClickListener listener) {
        mJudgeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** 点击评论:回复 */
    public interface JudgeItemClickListener {
        void onItemClick(View view, int position);
    }

    /** 点击写评论 */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        TextView tvName;
        TextView tvTips;
        TextView tvNickname;
        TextView tvComment;

        HeadViewHolder(View view) {
            super(view);
            // The VideoView is created in code, set to loop, and added to the fl_video frame once
            // per holder. Recycled head rows therefore reuse the same player.
            videoView = new VideoView(mActivity);
            videoView.setLooping(true);
            ((FrameLayout) view.findViewById(R.id.fl_video)).addView(videoView);
            tvName = view.findViewById(R.id.tv_video_name);
            tvTips = view.findViewById(R.id.tv_video_tips);
            tvNickname = view.findViewById(R.id.tv_video_nickname);
            tvComment = view.findViewById(R.id.tv_video_comment);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickname;
        TextView tvContent;

        CommentViewHolder(View view) {
            super(view);
            tvNickname = view.findViewById(R.id.tv_comment_nickname);
            tvContent = view.findViewById(R.id.tv_comment_content);
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImg;
        TextView tvTitle;
        TextView tvPic;
        TextView tvHospitalName;

        GoodsViewHolder(View view) {
            super(view);
            itemImg = view.findViewById(R.id.ItemImg);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPic = view.findViewById(R.id.tv_pic);
            tvHospitalName = view.findViewById(R.id.tv_hospital_name);
        }
    }
}
