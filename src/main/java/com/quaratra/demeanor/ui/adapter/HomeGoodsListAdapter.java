/*
 * Shows goods in a RecyclerView, one row per GoodsListEntity, with a single row type.
 * onCreateViewHolder inflates the row and builds a CollectionViewHolder that binds its views and
 * sizes the image. onBindViewHolder then fills the title, price, hospital name and image for the
 * position, and row clicks go to the listener the holder got at creation.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.GoodsListEntity;
import com.quaratra.demeanor.view.MaterialRippleView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Kept as given; a null list yields zero items.
     */
    List<GoodsListEntity> mList;

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Read only when a holder is created, so holders built before a later setOnItemClickListener
     * call keep the listener they got.
     */
    SpendDetialClickListener mItemClickListener;

    public HomeGoodsListAdapter(Context context, List<GoodsListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    //自定义监听事件
    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false takes the RecyclerView's layout params without attaching
        // the row. The holder binds against the view that MaterialRippleView.create returns.
        return new CollectionViewHolder(MaterialRippleView.create(LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_list, parent, false)), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder reCollectionHolder = (CollectionViewHolder) holder;
            // Applied on every bind since holders are recycled and the flag lives on the
            // TextView's paint.
            reCollectionHolder.tvOp.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
            reCollectionHolder.tvTitle.setText(mList.get(position).getGoods_name());
            reCollectionHolder.tvPrice.setText(mList.get(position).getGoods_price());
            reCollectionHolder.tvHospName.setText(mList.get(position).getHospital_name());
            // Glide decodes the image URL as a bitmap, crops it to fill iv, and shows
            // default_goods if loading fails.
            Glide.with(mContext).load(mList.get(position).getGoods_img()).asBitmap().centerCrop().error(R.mipmap.default_goods).into(reCollectionHolder.iv);

        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else
            return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder ignores viewType.
        return 0;
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.goods_list_tv_op)
        TextView tvOp;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;
        @BindView(R.id.goods_list_tv_title)
        TextView tvTitle;
        @BindView(R.id.goods_list_tv_price)
        TextView tvPrice;
        @BindView(R.id.goods_list_tv_judge)
        TextView tvJudge;
        @BindView(R.id.goods_list_tv_hot)
        TextView tvHot;
        @BindView(R.id.goods_list_iv)
        ImageView iv;
        @BindView(R.id.goods_list_tv_return)
        TextView tvReturn;


        private SpendDetialClickListener mListener;

        public CollectionViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);

            //重置宽高比
            ViewGroup.LayoutParams linearParams = iv.getLayoutParams();
            // Height in pixels becomes half the screen width minus 50: on a 1080-pixel-wide
            // screen, 1080 / 2 - 50 = 490. This uses the adapter's mContext through the inner
            // class and must follow ButterKnife.bind, which sets iv.
            linearParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
            iv.setLayoutParams(linearParams);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // With a null listener clicks are ignored; otherwise the clicked view and the
                // holder's position are passed on.
                mListener.onItemClick(view, getPosition());
            }
        }
    }
}
