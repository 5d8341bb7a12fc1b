/*
 * Shows a list of image path strings as centre-cropped thumbnails; each string is passed through
 * URLBuilder.getUrl and loaded by Glide, with a default picture on error. The type given to the
 * constructor is not used for display; it is only passed back with every click, together with the
 * view and position. The click listener is copied into each holder when the holder is created, so
 * setOnItemClickListener has to be called before rows are built.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;

import java.util.List;

public class ImageViewListAdapter extends RecyclerView.Adapter<ImageViewListAdapter.ImagerViewHolder>{
    private final List<String> mListData;

    setItemClicksListener mItemClickListener;

    private Context mContext = null;
    private int type = 0;

    public ImageViewListAdapter(Context context, List<String> list,int type) {
        mContext = context;
        mListData = list;
        this.type = type;
    }

    @Override
    public ImagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return new ImagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_image_, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ImagerViewHolder holder, int position) {
        // Loading into the same ImageView lets Glide drop the request left from the row that used
        // this holder before.
        Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position))).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class ImagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private setItemClicksListener mListener;
        @BindView(R.id.iv_img)
        ImageView ivImage;

        public ImagerViewHolder(View itemView,setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // type is read from the enclosing adapter, which is why this holder is an inner,
                // non-static class.
                mListener.onItemClicks(view, getPosition(),type);
            }
        }

    }

    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface setItemClicksListener{
        void onItemClicks(View view,int position,int type);
    }
}
