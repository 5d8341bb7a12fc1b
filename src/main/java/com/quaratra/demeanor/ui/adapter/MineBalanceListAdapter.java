/*
 * Feeds a RecyclerView with balance list rows. Each row shows a coin amount and a face value with
 * the 元 suffix, and a click on a row passes the view and its position to the item listener. A
 * second row kind, an amount input field, reports the IME next action to a separate listener.
 * getItemViewType picks the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only coin rows.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.myBalanceListBean;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.common_util.EditInputFilter;

import java.util.List;

public class MineBalanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once per holder in onCreateViewHolder, so setOnItemClickListener must be called before
     * rows are created; holders made earlier keep the old value.
     */
    MineOrderAllClickListener mItemClickListener;
    /**
     * Read when the IME action fires, not when the holder is built, so it can be set at any time.
     */
    OnEditorNextClickListener  editorNextClickListener;

    UserUtils mUtils;
    /**
     * 设置 item 点击监听
     *
     * @param mItemClickListener
     */
    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnEditotNextClickListener(OnEditorNextClickListener editorNextClickListener) {
        this.editorNextClickListener = editorNextClickListener;
    }

    List<myBalanceListBean.ListBean> mList;
    private final LayoutInflater from;
    private Context mContext = null;

    public MineBalanceListAdapter (Context mContext, List< myBalanceListBean.ListBean > mList) {
        this.mContext = mContext;
        this.mList = mList;
        from = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a clickable coin row; every other type inflates the input row, which
        // takes no item listener.
        if(viewType==0){
            return new Item1ViewHolder(from.inflate(R.layout.item_mine_balance,parent,false)
                    ,mItemClickListener);
        }else{
            return new ItemEditPicViewHolder(from.inflate(R.layout.item_mine_edit_balance,parent,false));

        }
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only coin rows get data, and an input row keeps whatever the user typed. Example:
        // faceValue 10 shows "10元".
        if(mList.size() > 0){
            if (holder instanceof Item1ViewHolder){
                Item1ViewHolder i1Holder = ( Item1ViewHolder) holder;
                i1Holder.tvGoldPic.setText(mList.get(position).goldCoin);
                i1Holder.tvGoldPics.setText(mList.get(position).faceValue+"元");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so no bind runs.
        if (mList != null && mList.size()> 0){
            return  mList.size() ;
        }
        return 0;
    }

    @Override
    public int getItemViewType( final int position ) {
        // Positions inside the list are coin rows (type 0); any position at or past its size is
        // the input row (type 1).
        if(mList.size()>position){
            return  0;
        }else{
            return 1;
        }


    }


    class Item1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.tv_gold_pic)
        TextView tvGoldPic;
        @BindView(R.id.tv_gold_pics)
        TextView tvGoldPics;

        private MineOrderAllClickListener mListener;

        public Item1ViewHolder(View view, MineOrderAllClickListener mListener) {
            super(view);
            ButterKnife.bind(this,view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition() is read at click time, so it gives the position the holder has
                // when clicked, not the one it was bound at.
                mListener.onItemClick(view,getPosition());
            }
        }
    }

    class  ItemEditPicViewHolder extends RecyclerView.ViewHolder implements TextView.OnEditorActionListener{
        @BindView(R.id.et_input_pic)
        EditText etInputPic;
        public ItemEditPicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            etInputPic.setOnEditorActionListener(this);
            // setFilters replaces any filters already on the EditText, such as a maxLength from
            // the layout, with this single filter.
            InputFilter[] filters = {new EditInputFilter()};
            etInputPic.setFilters(filters);
        }

        @Override
        public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
            switch (v.getId()){
                case R.id.et_input_pic:
                    if(actionId == EditorInfo.IME_ACTION_NEXT){
                        if(editorNextClickListener!=null) editorNextClickListener.onEditornext(v);
                    }
                    break;

            }
            // Returning false lets the EditText's default handling of the action, such as moving
            // focus on next, still run.
            return false;
        }
    }


    //监听
    public interface MineOrderAllClickListener {
        void onItemClick(View view, int position);
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    //监听
    public interface OnEditorNextClickListener {
        void onEditornext(View view);
    }
}
