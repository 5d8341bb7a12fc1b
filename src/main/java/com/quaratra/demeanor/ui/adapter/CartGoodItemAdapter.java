/*
 * Lists the goods of one cart group in a RecyclerView, where pos is that group's index and is
 * passed with the row index to every callback. Each bind fills the checkbox, title, price, count
 * and image from a CartsBean, then branches on goods state. State 0 rows get check, add and minus
 * handlers and show either the quantity controls or the plain count, depending on isShow. State 1
 * rows are disabled and marked as off the shelf. Check and count changes go out through
 * CheckInterface and ModifyCountInterface, which must be set before an on-shelf row is tapped,
 * because they are called without a null test.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.CartDataBean;

import java.util.List;

public class CartGoodItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private List<CartDataBean.CartsBean> mList = null;
    private Context mContext;
    /**
     * Index of the group this adapter shows; it is sent unchanged as the first argument of every
     * callback.
     */
    private int pos=0;
    /**
     * When true, on-shelf rows show the add and minus controls and hide the plain count; it is
     * changed through isShow(boolean).
     */
    private boolean isShow=true;
    /**
     * Overwritten on each bind, so it holds the position of the row bound last, not the position
     * of a tapped row.
     */
    private int position;
    private static String TAG="CartGoodItemAdapter";

    public CartGoodItemAdapter(Context mContext, List<CartDataBean.CartsBean> mList, int pos) {
        this.mContext = mContext;
        this.mList = mList;
        this.pos = pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row click listener is fixed per holder here, so setOnItemClickListener must be
        // called before holders are created.
        return new CartItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        this.position=position;
        CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
        itemHolder.cbCheck.setChecked(mList.get(position).isChoosed());
        itemHolder.tvTitle.setText(mList.get(position).getGoods_name());
        itemHolder.tvPrice.setText(mList.get(position).getGoods_price());
        // tvNum shows the count after an X, while tvChangeNum, inside the quantity controls, shows
        // the count on its own.
        itemHolder.tvNum.setText("X"+mList.get(position).getGoods_num());
        itemHolder.tvChangeNum.setText(mList.get(position).getGoods_num());
        // With no image path, no load starts and the ImageView is left as it was; a failed load
        // shows the default goods image.
        if(mList.get(position).getGoods_img()!=null){
            Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img())).asBitmap().centerCrop()
                    .error(R.mipmap.default_goods).into(itemHolder.iv);
        }

        // Only states 0 and 1 are handled; any other value leaves the row's handlers and
        // visibility as they were.
        switch (mList.get(position).getGoods_state()){
            case 0://上架
                itemHolder.cbCheck.setEnabled(true);
                itemHolder.tvState.setVisibility(View.GONE);
                itemHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the final parameter captured at bind time; the item's chosen
                        // flag is stored in the list before checkGroup is told the new state.
                        mList.get(position).setChoosed(((CheckBox) view).isChecked());
                        checkInterface.checkGroup(pos,position, ((CheckBox) view).isChecked());
                    }
                });
                itemHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes tvChangeNum as the count view and the checkbox state at tap time;
                        // this code does not change the count itself, that is left to the
                        // callback.
                        modifyCountInterface.doIncrease(pos,position, ((CartItemViewHolder) holder).tvChangeNum, ((CartItemViewHolder) holder).cbCheck.isChecked());
                    }
                });
                itemHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modifyCountInterface.doDecrease(pos,position, ((CartItemViewHolder) holder).tvChangeNum, ((CartItemViewHolder) holder).cbCheck.isChecked());
                    }
                });

                if(isShow){
                    Log.i(TAG, "onBindViewHolder: "+holder);
                    ((CartItemViewHolder) holder).llManage.setVisibility(View.VISIBLE);
                    ((CartItemViewHolder) holder).tvNum.setVisibility(View.GONE);
                }else {
                    Log.i(TAG, "onBindViewHolder: "+holder);
                    ((CartItemViewHolder) holder).llManage.setVisibility(View.GONE);
                    ((CartItemViewHolder) holder).tvNum.setVisibility(View.VISIBLE);
                }
                break;
            case 1://下架
                itemHolder.cbCheck.setEnabled(false);
                itemHolder.tvState.setVisibility(View.VISIBLE);
                itemHolder.tvState.setText("已下架");
                // Clearing the add and minus handlers stops a recycled row from still changing
                // counts once it is off the shelf.
                itemHolder.tvAdd.setOnClickListener(null);
                itemHolder.tvMinus.setOnClickListener(null);
                itemHolder.llManage.setVisibility(View.GONE);
                itemHolder.tvNum.setVisibility(View.VISIBLE);
                setButtonIsShow(itemHolder);
                break;
        }
    }

    class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;
        @BindView(R.id.item_cart_iv)
        ImageView iv;
        @BindView(R.id.item_cart_state)
        TextView tvState;
        @BindView(R.id.item_cart_title)
        TextView tvTitle;
        @BindView(R.id.item_cart_style)
        TextView tvStyle;
        @BindView(R.id.item_cart_price)
        TextView tvPrice;
        @BindView(R.id.item_cart_num)
        TextView tvNum;
        @BindView(R.id.view_masking)
        View viewMask;
        @BindView(R.id.item_cart_ll)
        LinearLayout llManage;
        @BindView(R.id.item_cart_minus)
        TextView tvMinus;
        @BindView(R.id.item_cart_add)
        TextView tvAdd;
        @BindView(R.id.item_cart_changeNum)
        TextView tvChangeNum;
        private ProfitDetialClickListener mListener = null;

        public CartItemViewHolder(@NonNull View itemView,ProfitDetialClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener=mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's current row index together with this adapter's group index.
                mListener.onItemClick(v, getPosition(),pos);
            }
        }
    }

    /**
     * Read only in onCreateViewHolder.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int childposition,int groupPosition);
    }

    private void setButtonIsShow(CartItemViewHolder holder){
        if(isShow){

        }else {

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives the group index, the row index and the checkbox's new checked state.
     */
    public interface CheckInterface {
        //检验
        void checkGroup(int pos,int position, boolean isChecked);
    }

    public interface ModifyCountInterface {
        //增加操作
        void doIncrease(int pos,int position, View showCountView, boolean isChecked);
        //删减操作
        void doDecrease(int pos,int position , View showCountView, boolean isChecked);
        //删除
        void childDelete(int pos,int position);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Returns the index of the row bound last, as kept in the position field.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Stores the mode and rebinds every row, so each on-shelf row switches between the quantity
     * controls and the plain count.
     */
    public void isShow(boolean isShow){
        this.isShow=isShow;
        notifyDataSetChanged();
    }
}
