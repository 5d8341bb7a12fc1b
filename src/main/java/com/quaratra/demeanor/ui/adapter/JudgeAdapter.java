/*
 * Lists goods comments; each row shows the commenter's nickname, text, time and score, an avatar,
 * and up to three comment images. onBindViewHolder sets every view on each bind, because
 * RecyclerView reuses holders and any view left untouched would keep the previous comment's
 * content. Images go through URLBuilder.getUrl and Glide, with default pictures when a load fails.
 * A click listener can be stored and is handed to each new holder.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.GoodsCommentEntity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class JudgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "JudgeAdapter";

    /**
     * Held by reference; getItemCount reads its size directly, so the list must not be null.
     */
    List<GoodsCommentEntity.CommentsBean> mList;
    SpendDetialClickListener mItemClickListener;
    private Context mContext;

    public JudgeAdapter(Context context, List<GoodsCommentEntity.CommentsBean> data) {
        this.mContext = context;
        this.mList = data;

    }

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener in effect when the holder is created is passed to it; later
        // setOnItemClickListener calls don't reach holders already made.
        return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_judge, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JudgeViewHolder) {
            ((JudgeViewHolder) holder).tvName.setText(mList.get(position).getUser_nickname());
            ((JudgeViewHolder) holder).tvContent.setText(mList.get(position).getComment_content());
            ((JudgeViewHolder) holder).tvDate.setText(mList.get(position).getInsert_time());
            ((JudgeViewHolder) holder).tvStyle.setText(mList.get(position).getComment_score());
            // A null or empty avatar path shows the default avatar instead of starting a load.
            if (!TextUtils.isEmpty(mList.get(position).getUser_headimg())) {
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getUser_headimg()))
                        .asBitmap()
                        .error(R.mipmap.default_avatar)
                        .centerCrop().into(((JudgeViewHolder) holder).ivHeader);
            } else {
                // Clearing first cancels any load still running for this recycled view, so a late
                // image from an earlier row can't replace the default avatar.
                Glide.clear(((JudgeViewHolder) holder).ivHeader);
                ((JudgeViewHolder) holder).ivHeader.setImageResource(R.mipmap.default_avatar);
            }
            // A null or empty image list hides the whole strip with GONE, so the row collapses to
            // its text.
            if (mList.get(position).getComment_img() != null && mList.get(position).getComment_img().size() > 0) {
                ((JudgeViewHolder) holder).llJudge.setVisibility(View.VISIBLE);
                ((JudgeViewHolder) holder).iv1.setVisibility(View.VISIBLE);
                ((JudgeViewHolder) holder).iv2.setVisibility(View.INVISIBLE);
                ((JudgeViewHolder) holder).iv3.setVisibility(View.INVISIBLE);
                // Slots 2 and 3 start INVISIBLE rather than GONE, so they keep their space and the
                // first thumbnail stays in place; each extra image then makes its slot visible.
                // For example, two images show iv1 and iv2 and leave iv3 as an empty gap. Elements
                // are cast to String, so the list must hold path strings.
                Glide.with(mContext).load(URLBuilder.getUrl((String) mList.get(position).getComment_img().get(0))).asBitmap().error(R.mipmap.default_goods).centerCrop().into(((JudgeViewHolder) holder).iv1);
                if (mList.get(position).getComment_img().size() > 1) {
                    ((JudgeViewHolder) holder).iv2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(URLBuilder.getUrl((String) mList.get(position).getComment_img().get(1))).asBitmap().error(R.mipmap.default_goods).centerCrop().into(((JudgeViewHolder) holder).iv2);
                    ((JudgeViewHolder) holder).iv3.setVisibility(View.INVISIBLE);
                    // Only a third image fills iv3; images beyond the third are not shown.
                    if (mList.get(position).getComment_img().size() > 2) {
                        ((JudgeViewHolder) holder).iv3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(URLBuilder.getUrl((String) mList.get(position).getComment_img().get(2))).asBitmap().error(R.mipmap.default_goods).centerCrop().into(((JudgeViewHolder) holder).iv3);
                    }
                }
            } else {
                ((JudgeViewHolder) holder).llJudge.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public int getItemCount() {

        return mList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, and onCreateViewHolder returns only JudgeViewHolder, so the
        // instanceof check in onBindViewHolder always passes.
        return 0;
    }

    class JudgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;
        @BindView(R.id.goods_judge_iv)
        RoundedImageView ivHeader;
        @BindView(R.id.goods_judge_name)
        TextView tvName;
        @BindView(R.id.goods_judge_date)
        TextView tvDate;
        @BindView(R.id.goods_judge_content)
        TextView tvContent;
        @BindView(R.id.goods_judge_style)
        TextView tvStyle;
        @BindView(R.id.goods_judge_ll)
        LinearLayout llJudge;
        @BindView(R.id.goods_judge_iv1)
        ImageView iv1;
        @BindView(R.id.goods_judge_iv2)
        ImageView iv2;
        @BindView(R.id.goods_judge_iv3)
        ImageView iv3;

        public JudgeViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.goods_judge_iv1:
                        break;
                }
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View v, int position, int type);
    }

}
