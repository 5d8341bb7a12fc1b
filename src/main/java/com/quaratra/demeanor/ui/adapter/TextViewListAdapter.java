/*
 * Lists participants in a RecyclerView, one item_text_list row per ParticipantsBean, showing rank,
 * nickname, vote count, avatar and participant id. A tap on a row's vote button goes from the
 * ViewHoler to the setItemClicksListener along with the adapter position. The listener is read
 * when a holder is created, so setOnItemClickListener must run before the list builds its rows;
 * holders made earlier keep the listener they were given.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.ParticipantsBean;
import com.quaratra.demeanor.glide.ImgLoader;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class TextViewListAdapter extends RecyclerView.Adapter<TextViewListAdapter.ViewHoler> {
    private Context mContext = null;
    setItemClicksListener mItemClickListener;
    private List<ParticipantsBean> mData;

    public TextViewListAdapter(Context mContext, List<ParticipantsBean> mData) {
        this.mContext = mContext;
        // mData must be non-null, because getItemCount calls size() on it.
        this.mData = mData;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).
                inflate(R.layout.item_text_list, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        holer.tvListNum.setText(mData.get(position).rank);
        holer.textListContent.setText(mData.get(position).userNickname);
        // The vote count gets 票 appended, so 12 shows as "12票".
        holer.tvCenterListVote.setText(mData.get(position).voteNum+"票");
        ImgLoader.display(mData.get(position).userHeadimg,holer.ivHeadImg);
        holer.tvCenterListNum.setText(mData.get(position).participantId);
        // isVote 0 disables the vote button and 1 enables it; any other value leaves the enabled
        // state the reused holder already had.
        if (mData.get(position).isVote==0){
            holer.btnCenterListVote.setEnabled(false);
        }else if (mData.get(position).isVote==1){
            holer.btnCenterListVote.setEnabled(true);
        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View mView, int position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Reaches only holders created after this call, since onCreateViewHolder hands the current
     * value to each new ViewHoler.
     */
    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;

    }

    class ViewHoler extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.iv_head_img)
        RoundedImageView ivHeadImg;

        @BindView(R.id.text_list_content)
        TextView textListContent;

        @BindView(R.id.tv_center_list_num)
        TextView tvCenterListNum;

        @BindView(R.id.btn_center_list_vote)
        TextView btnCenterListVote;
        @BindView(R.id.tv_center_list_vote)
        TextView tvCenterListVote;


        private setItemClicksListener mListener;

        public ViewHoler(View view,setItemClicksListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener=mListener;
            // Only the vote button is wired to onClick, so taps elsewhere on the row reach no
            // listener.
            btnCenterListVote.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener!=null){
                mListener.onItemClicks(v,getPosition());
            }
        }
    }

}
