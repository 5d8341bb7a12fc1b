/*
 * Outer list of the cart screen. Each cart group gets its own row that hosts a nested
 * CartGoodItemAdapter; after the groups come a recommendation header row and a two-column
 * recommendation grid backed by CommendListAdapter. When the group list is null or empty, the list
 * shows three rows: an empty-cart placeholder, the header and the grid. Check, count and click
 * callbacks from the nested adapters come back into this class and are forwarded to listeners the
 * screen registers through the setters. setListAdapter and setAdapter swap the data and rebind
 * every row.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.CartAllDataBean;
import com.quaratra.demeanor.entity.CartDataBean;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the nested adapters' callback interfaces lets this one object be the listener for
 * every inner adapter, relaying events outward.
 */
public class CartListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CartGoodItemAdapter.CheckInterface,
        CartGoodItemAdapter.ModifyCountInterface, CartGoodItemAdapter.ProfitDetialClickListener, CommendListAdapter.ProductDetailClickListener {
    /**
     * Passed into each group and recommendation holder when it is created, so it must be set
     * before the first layout to reach those rows.
     */
    ProfitDetialClickListener mItemClickListener;
    private CartAllDataBean mList = null;
    private Context mContext = null;
    ProductDetailClickListener mListener;
    private static final String TAG = "CartListAdapter";
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    recommendItemClickListener recommendItemClickListener;
    private List<RecomGoodBean> mListData;
    /**
     * One entry per cart group; null or empty switches the list to the placeholder layout.
     */
    private List<CartDataBean> mdata;
    /**
     * Reassigned on every group bind, so after a full bind it refers to the adapter of the last
     * group bound.
     */
    private CartGoodItemAdapter itemAdapter;
    private CheckInterfaces checkInterfaces;
    private final GridLayoutManager gridLayoutManager;

    public CartListAdapter(Context context, CartAllDataBean mArrayList) {
        mContext = context;
        mList = mArrayList;
        mListData = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(context, 2);
    }

    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemsClickListener(ProductDetailClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a cart group row, 1 the recommendation header, and any other value the
        // recommendation grid row.
        if (viewType == 0) {
            return new CartGoodItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_gridview_item, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            return new CartRecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartGoodItemViewHolder) {
            Log.i(TAG, "onBindViewHolder: " + position + " ======== " + mdata);
            // With no group list yet, the content area is hidden and the "no more" view is shown;
            // tvCart already got its click handler in the holder constructor.
            if (mdata == null) {
                ((CartGoodItemViewHolder) holder).rlRecyclerView.setVisibility(View.GONE);
                ((CartGoodItemViewHolder) holder).rlNoMore.setVisibility(View.VISIBLE);
            } else {
                if (mdata.size() == 0) {
                    ((CartGoodItemViewHolder) holder).rlRecyclerView.setVisibility(View.GONE);
                    ((CartGoodItemViewHolder) holder).rlNoMore.setVisibility(View.VISIBLE);
                    ((CartGoodItemViewHolder) holder).tvCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("page", "0");
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    ((CartGoodItemViewHolder) holder).rlRecyclerView.setVisibility(View.VISIBLE);
                    ((CartGoodItemViewHolder) holder).rlNoMore.setVisibility(View.GONE);
                    ((CartGoodItemViewHolder) holder).gridView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    // A fresh inner adapter is built over this group's carts on each bind, and the
                    // row position is passed in as the group index the inner callbacks report
                    // back.
                    itemAdapter = new CartGoodItemAdapter(mContext, mdata.get(position).getCarts(), position);
                    ((CartGoodItemViewHolder) holder).gridView.setAdapter(itemAdapter);
                    // Registering this adapter routes the inner row events through checkGroup,
                    // doIncrease, doDecrease, childDelete and onItemClick below.
                    itemAdapter.setCheckInterface(CartListAdapter.this);
                    itemAdapter.setModifyCountInterface(CartListAdapter.this);
                    itemAdapter.setOnItemClickListener(CartListAdapter.this);
                    ((CartGoodItemViewHolder) holder).tvHospName.setText(mdata.get(position).getHospital_name());
                    int size = mdata.get(position).getCarts().size();
                    ((CartGoodItemViewHolder) holder).cbCheck.setChecked(mdata.get(position).isChoosed());
                    ((CartGoodItemViewHolder) holder).cbCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox cb = (CheckBox) v;
                            // Reports the row position and the box's new state; checkInterfaces
                            // has to be set through setCheckInterfaces before the user taps it.
                            checkInterfaces.checkGroup(position, cb.isChecked());
                        }
                    });
                }
            }
        } else if (holder instanceof CartRecommendViewHolder) {
            // Scrolling is switched off on the nested recommendation list, so it is laid out
            // inside the outer list rather than scrolling on its own.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext, 2);
            linearLayoutManager.setScrollEnabled(false);
            ((CartRecommendViewHolder) holder).rmRecyclerView.setLayoutManager(linearLayoutManager);
            // Recycled holders keep their decorations, so without this check every rebind would
            // add another spacing decoration.
            if (((CartRecommendViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                // The 10dp and 7dp spacings are converted to pixels for the current screen
                // density.
                SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10),
                        AuthorUtils.dip2px(mContext, 7), 0);
                spacesItemDecoration.setCurrentChildPosition(0);
                ((CartRecommendViewHolder) holder).rmRecyclerView.addItemDecoration(spacesItemDecoration);
            }
            // The recommendation adapter is rebuilt on each bind from the current mListData, and
            // its item clicks return through onItemClicks.
            CommendListAdapter adapter = new CommendListAdapter(mContext, mListData);
            adapter.setOnItemClickListener(this);
            ((CartRecommendViewHolder) holder).rmRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With three groups, positions 0–2 give type 0, position 3 gives 1 and position 4 gives 2.
        // With no groups, the position itself is the type, so rows 0, 1 and 2 become placeholder,
        // header and grid.
        if (mdata != null && mdata.size() > 0) {
            if (position < mdata.size()) {
                return 0;
            } else if (position == mdata.size()) {
                return 1;
            } else {
                return 2;
            }
        }
        return position;
    }

    @Override
    public int getItemCount() {
        // Groups plus the header and grid rows (3 groups give 5); with no groups the count is
        // fixed at 3, matching the placeholder layout.
        return (mdata != null && mdata.size() > 0) ? mdata.size() + 2 : 3;
    }

    /**
     * Replaces the group list and redraws everything, including the switch between placeholder and
     * content.
     */
    public void setListAdapter(List<CartDataBean> list) {
        mdata = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the recommendation data; the grid row picks it up when it rebinds.
     */
    public void setAdapter(List<RecomGoodBean> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    @Override
    public void checkGroup(int groupPosition, int position, boolean isChecked) {
        // Forwards an item check from an inner adapter; checkInterface must be registered first.
        checkInterface.checkGroup(groupPosition, position, isChecked);
    }

    @Override
    public void doIncrease(int groupPosition, int position, View showCountView, boolean isChecked) {
        // Quantity changes pass straight through with the view that shows the count, so the
        // receiver can update it.
        modifyCountInterface.doIncrease(groupPosition, position, showCountView, isChecked);
    }

    @Override
    public void doDecrease(int groupPosition, int position, View showCountView, boolean isChecked) {
        modifyCountInterface.doDecrease(groupPosition, position, showCountView, isChecked);
    }

    @Override
    public void childDelete(int groupPosition, int position) {
        modifyCountInterface.childDelete(groupPosition, position);
    }

    @Override
    public void onItemClick(View view, int position, int pos) {
        // The last two arguments are swapped on the way out: an inner report of position 2, pos 1
        // reaches mListener as (view, 1, 2).
        mListener.onItemClicks(view, pos, position);
    }

    @Override
    public void onItemClicks(View view, int position) {
        // Relays a recommendation-grid click to the listener set through
        // setRecommendItemsClickListener.
        recommendItemClickListener.onItemClick(view, position);
    }

    //商品点击接口
    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position, int pos);
    }

    /**
     * Holder for one cart group row: a group checkbox, the nested item list, an empty-cart panel
     * and the group's title text.
     */
    class CartGoodItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;
        @BindView(R.id.rl_recyclerview_content)
        RelativeLayout rlRecyclerView;
        @BindView(R.id.frag_cart_rl_nomore)
        RelativeLayout rlNoMore;
        @BindView(R.id.gridView)
        RecyclerView gridView;
        @BindView(R.id.refound_detial_tv_normal_states)
        TextView tvHospName;
        @BindView(R.id.frag_cart_tv6)
        TextView tvCart;
        private ProfitDetialClickListener mListener;

        public CartGoodItemViewHolder(View view, ProfitDetialClickListener listener) {
            super(view);
            // Views are bound before the listeners below touch tvCart.
            ButterKnife.bind(this, view);
            this.mListener = listener;
            // A click anywhere on the row reports the holder's position to the listener passed in
            // at creation.
            view.setOnClickListener(this);
            // Opens MainActivity with the extra "page" set to "0", the same action the empty-cart
            // bind sets again.
            tvCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);
                }
            });

        }

        @Override
        public void onClick(View v) {
            //使用getPosition()而不是getLayoutPosition()
            if (mListener != null) {
                // Does nothing if no listener was set before the holder was created.
                mListener.onItemClick(v, this.getPosition());
            }
        }
    }

    /**
     * Holder for the recommendation row; its single nested list is filled in onBindViewHolder.
     */
    class CartRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;
        private ProfitDetialClickListener mListener;

        public CartRecommendViewHolder(View view, ProfitDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            // A click on the row reports the holder's position to the listener passed in at
            // creation.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //使用getPosition()而不是getLayoutPosition()
            if (mListener != null) {
                mListener.onItemClick(v, this.getPosition());
            }
        }
    }

    /**
     * The header row has no bound views; its layout is shown as inflated.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {

        public RecommendHeadViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row-level click callback handed to the group and recommendation holders.
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives clicks on single recommended goods relayed from CommendListAdapter.
     */
    public interface recommendItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setRecommendItemsClickListener(recommendItemClickListener recommendItemClickListener) {
        this.recommendItemClickListener = recommendItemClickListener;
    }

    /**
     * Item-level check callback that carries both the group index and the item index.
     */
    public interface CheckInterface {
        void checkGroup(int position, int childPosition, boolean isChecked);// 判断组选框状态
    }

    /**
     * Quantity and delete callbacks, each keyed by group index and item index.
     */
    public interface ModifyCountInterface {
        void doIncrease(int groupPosition, int position, View showCountView, boolean isChecked);// 改变数量的接口

        void doDecrease(int groupPosition, int position, View showCountView, boolean isChecked);// 改变数量的接口

        void childDelete(int groupPosition, int position);// 删除单个子item
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setCheckInterfaces(CheckInterfaces checkInterface) {
        this.checkInterfaces = checkInterface;
    }

    /**
     * Group-level check callback that carries only the row position and the new checkbox state.
     */
    public interface CheckInterfaces {
        void checkGroup(int position, boolean isChecked);
    }
}
