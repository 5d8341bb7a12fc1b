/*
 * Shows a user's orders in a RecyclerView, one row per order, and when the order list is empty
 * shows an empty-order row, a recommendation header and a grid of recommended goods. Each order
 * row turns its state code into a label and a set of action buttons: cancel, pay, book, review,
 * delete, view details, or open the transfer list. Cancel and delete go through a confirmation
 * dialog to an encrypted POST, and success is announced by a broadcast. Paying goes through a
 * method-picker dialog to another encrypted POST, whose answer leads to the Alipay SDK on a worker
 * thread, to the WeChat SDK, or straight to a result screen. Alipay results come back through
 * mHandler, which refreshes the host activity; the reused dialogs, the progress dialog and the
 * last chosen pay method are shared state across rows.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.MineOrderData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.PayInfoBean;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.activity.MineOrderActivity;
import com.quaratra.demeanor.ui.activity.MineOrderDetailActivity;
import com.quaratra.demeanor.ui.activity.PayResultActivity;
import com.quaratra.demeanor.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also acts as the click listener of the nested CommendListAdapter, so taps on recommended goods
 * come in through onItemClicks and are passed on to recommendItemClickListener.
 */
public class MineOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommendListAdapter.ProductDetailClickListener {
    private String TAG = "MineOrderListAdapter";
    /**
     * Fixed at construction by the host. It decides where the empty-state button goes (2 opens the
     * transfer list, anything else opens MainActivity). It is sent as flag + 1 to the detail
     * screen and in the refresh broadcast, for example 0 becomes 1. It is stored unchanged in
     * UserUtils before a WeChat payment.
     */
    private final int flag;
    private MineOrderActivity mContext;
    /**
     * The constructor replaces this empty list with the caller's own list reference, so a size of
     * zero there switches the whole adapter to the recommendation layout.
     */
    List<MineOrderData> mList = new ArrayList<>();
    UserUtils mUtils;
    CustomNormalContentDialog deleteDialog;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Keeps the last pay method picked in the pay dialog between openings; it starts at 0, so the
     * first dialog opens on the first method.
     */
    private int checkedPosition;
    /**
     * payMode and payIcon are parallel arrays: index 0 is Alipay and index 1 is WeChat, matching
     * checkedPosition cases 0 and 1 and the orderPayType strings "0" and "1".
     */
    private String[] payMode = new String[]{"支付宝支付", "微信支付"};
    private Integer[] payIcon = new Integer[]{R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    private TextView btnFinish;
    CustomProgressDialog mDialog;
    /**
     * what-code that marks messages carrying the Alipay result map from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so the
     * Alipay result posted from the worker thread is handled there before toasts and the refresh
     * run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in alipay(); PayResult reads
                    // the status and result from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    // Only a result status of "9000" takes the success branch; every other status,
                    // and a missing one, shows the failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        // The success toast appears at once, but the host's doFragRefresh runs
                        // only after a 400 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mContext.doFragRefresh();
                            }
                        }, 400);
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };
    /**
     * Goods shown in the recommendation grid row; setAdapter replaces it, and each bind of that
     * row wraps it in a new CommendListAdapter.
     */
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    /**
     * Endpoint path chosen by doDeleteOrder on every call and added to the service host; it is a
     * field, so each call overwrites it.
     */
    String url = null;
    private IWXAPI api;
    public MineOrderListAdapter(MineOrderActivity context, List<MineOrderData> mList, UserUtils mUtils, int flag) {
        this.mContext = context;
        this.mList = mList;
        this.flag = flag;
        this.mUtils = mUtils;

        // WeChat API handle built once per adapter; payWithWechat sends its PayReq through it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Listener for order rows. It is copied into each ItemViewHolder when the holder is created,
     * so it must be set before rows are first created to reach them.
     */
    MineOrderAllClickListener mItemClickListener;

    public void setOnItemClickListener(MineOrderAllClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    /**
     * Replaces the recommendation data and rebinds every row, which rebuilds the nested grid
     * adapter on the recommendation row.
     */
    public void setAdapter(List<RecomGoodBean> body) {
        this.recommendData = body;
        notifyDataSetChanged();
    }

    /**
     * Called by the nested CommendListAdapter. recommendItemClickListener is used without a null
     * check, so setRecommendItemsClickListener must be called before any recommended item can be
     * tapped.
     */
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view, position);
    }


    public interface SpendDetialClickListener {
        //点击列表
        public void onItemClick(View view, int position);
    }

    /**
     * Overload for the recommendation-grid listener. Like the order-row listener, it is copied
     * into GoodRecommendItemViewHolder at creation.
     */
    public void setOnItemClickListener(SpendDetialClickListener clickListener) {
        this.mItemClickListeners = clickListener;
    }

    SpendDetialClickListener mItemClickListeners;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the order row, which also serves as the empty-state row; 1 is the
        // recommendation header; any other value gets the recommendation grid row.
        if (viewType == 0) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_frag, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);
        }
    }

    /**
     * Holds one order row, plus the empty-state panel that the same layout shows when there are no
     * orders. A tap on the whole row reports the adapter position to MineOrderAllClickListener.
     */
    class ItemViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        private MineOrderAllClickListener mListener;
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        @BindView(R.id.shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.rl_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.tv_convert)
        TextView tvConvert;
        @BindView(R.id.tv_bottom_left)
        TextView tvBottomLeft;
        @BindView(R.id.tv_bottom_right)
        TextView tvBottomRight;
        @BindView(R.id.rl_no_order)
        RelativeLayout rlNoOrder;
        @BindView(R.id.tv_button)
        TextView tvButtom;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;

        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            gridView.setFocusable(false);
            // Button on the empty-state panel. With flag 2 it opens the transfer list; otherwise
            // it opens MainActivity with the "page" extra set to "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag == 2) {
                        IntentUtils.IntentToConverList(mContext);
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("page", "0");
                        mContext.startActivity(intent);
                    }

                }
            });
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read when the tap happens, not when the holder was bound.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Order rows choose between the empty panel and the order content. Order content gets its
     * goods grid, totals and a state-specific button setup. The recommendation row gets a fresh
     * layout manager and adapter. The header row needs no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position1) {
        if (holder1 instanceof ItemViewHolder) {
            // With no orders, position 0 is still an ItemViewHolder (see getItemViewType), and it
            // shows only the empty panel.
            if (mList.size() == 0) {
                ((ItemViewHolder) holder1).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder1).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder1).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder1).llOrderItem.setVisibility(View.VISIBLE);
                // A new goods adapter is built on every bind from this order's goods list.
                MineOrderListGoodsAdapter mAdapter = new MineOrderListGoodsAdapter(mContext, mList.get(position1).getGoods());
                ((ItemViewHolder) holder1).gridView.setAdapter(mAdapter);
                ((ItemViewHolder) holder1).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tapping any goods cell opens the detail of the whole order; the tapped
                        // cell's index is not used. The detail screen gets the order id and flag +
                        // 1.
                        Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                        if (mList.size() > 0) {
                            intent.putExtra("orderId", mList.get(position1).getOrder_id());
                            intent.putExtra("flag", flag + 1);
                        }
                        mContext.startActivity(intent);
                    }
                });

                ((ItemViewHolder) holder1).tvNum.setText("共" + mList.get(position1).getGoodsSize() + "件商品");
                ((ItemViewHolder) holder1).tvTotal.setText(mList.get(position1).getOrder_payment());
                ((ItemViewHolder) holder1).shopName.setText(mList.get(position1).getHospital_name());
                // A null state throws NullPointerException from the String switch. Codes other
                // than "0" to "7" match no case, so labels, visibility and listeners stay as they
                // were on the recycled holder.
                String order_state = mList.get(position1).getOrder_state();
                switch (order_state) {
                    // Unpaid: the left button cancels through the confirm dialog, and the right
                    // button opens the pay-method dialog. Every listener captures position1 as it
                    // was at bind time.
                    case "0":
                        ((ItemViewHolder) holder1).tvState.setText("待付款");
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder1).tvBottomRight.setText("立即支付");
                        ((ItemViewHolder) holder1).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type "0" is sent to the server, and the verb "取消" makes
                                // doDeleteOrder use the cancel endpoint instead of the delete one.
                                showDeleteDialog(mList.get(position1).getOrder_id(), "0", position1, "取消");
                            }
                        });
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPayDialog(mList, position1, payMode, payIcon);
                            }
                        });
                        break;
                    // Waiting for booking: the convert link opens the transfer list, and the right
                    // button books using the first goods item's id, so this state needs at least
                    // one goods entry.
                    case "1":
                        ((ItemViewHolder) holder1).tvState.setText("待预约");
                        ((ItemViewHolder) holder1).tvBottomRight.setText("去预约");
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy();
                            }
                        });
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtils.IntentToReser(mContext, mList.get(position1).getGoods().get(0).getGoods_id(), mList.get(position1).getOrder_id());
                            }
                        });
                        break;
                    // Waiting for verification: this is the only case that sets the right button
                    // visible explicitly; both the button and the link lead to the transfer list.
                    case "2":
                        ((ItemViewHolder) holder1).tvState.setText("待核销");
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomRight.setText("立即补贴");
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy();
                            }
                        });
                        break;
                    // Waiting for review: the review screen gets the order id and the id and image
                    // of the first goods item only.
                    case "3":
                        ((ItemViewHolder) holder1).tvState.setText("待评价");
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy();

                            }
                        });
                        ((ItemViewHolder) holder1).tvBottomRight.setText("立即评价");
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doJudgeGoods(mList.get(position1).getOrder_id(), mList.get(position1).getGoods().get(0).getGoods_id(), mList.get(position1).getGoods().get(0).getGoods_img());
                            }
                        });
                        break;
                    // Completed: the right button becomes a delete that goes through the confirm
                    // dialog with the verb "删除".
                    case "4":
                        ((ItemViewHolder) holder1).tvState.setText("已完成");
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder1).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy();
                            }
                        });
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position1).getOrder_id(), "0", position1, "删除");
                            }
                        });
                        break;
                    // Refunding: delete is on the left, and the right button opens the order
                    // detail with flag + 1.
                    case "5":
                        ((ItemViewHolder) holder1).tvState.setText("退款中");
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder1).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder1).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position1).getOrder_id(), "0", position1, "删除");
                            }
                        });
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position1).getOrder_id());
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Refunded: same buttons and targets as the refunding state; only the label
                    // differs.
                    case "6":
                        ((ItemViewHolder) holder1).tvState.setText("退款成功");
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder1).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder1).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position1).getOrder_id(), "0", position1, "删除");
                            }
                        });
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position1).getOrder_id());
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Cancelled: only a delete button; the left button and the convert link are
                    // hidden.
                    case "7":
                        ((ItemViewHolder) holder1).tvState.setText("已取消");
                        ((ItemViewHolder) holder1).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder1).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder1).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder1).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position1).getOrder_id(), "0", position1, "删除");
                            }
                        });
                        break;

                }
            }
        } else if (holder1 instanceof GoodRecommendItemViewHolder) {

            // A new layout manager is attached on every bind of the recommendation row, with
            // scrolling turned off.
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, 2);
            manager.setScrollEnabled(false);
            GoodRecommendItemViewHolder recomend = (GoodRecommendItemViewHolder) holder1;
            recomend.rmRecyclerView.setLayoutManager(manager);
            // Holders are recycled, so the spacing decoration is added only when none is attached
            // yet; adding it on every bind would stack the spacing.
            if (recomend.rmRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration mItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                mItemDecoration.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder1).rmRecyclerView.addItemDecoration(mItemDecoration);
            }
            CommendListAdapter mAdapters = new CommendListAdapter(mContext, recommendData);
            // Routes taps on recommended goods to onItemClicks on this adapter.
            mAdapters.setOnItemClickListener(this);
            recomend.rmRecyclerView.setAdapter(mAdapters);
        }
    }

    recommendItemClickListener recommendItemClickListener;

    public void setRecommendItemsClickListener(recommendItemClickListener clickrecommendListener) {
        this.recommendItemClickListener = clickrecommendListener;
    }

    /**
     * With orders, there is one row per order. With a null or empty list, there are always 3 rows:
     * the empty panel, the header and the recommendation grid.
     */
    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 3;   //推荐了
        }
    }

    /**
     * For example, with an empty list, positions 0, 1 and 2 give types 0, 1 and 2. With any
     * orders, every position gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0) {
            return 0;
        } else {
            if (position == 0) {
                return 0;
            } else if (position == 1) {
                return 1;
            } else {
                return 2;
            }
        }

    }

    //跳转已经转赠的记录
    private void doConverAcy() {
        IntentUtils.IntentToConverList(mContext);
    }

    public interface MineOrderAllClickListener {
        public void onItemClick(View view, int position);
    }

    public interface recommendItemClickListener {
        public void onItemClick(View view, int position);
    }


    /**
     * Header row for the recommendations; its layout is fixed, so it binds nothing.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The dialog is created once and reused. Each call sets the amount of the order at this
     * position, shows the dialog if it is hidden, and installs a new confirm listener that
     * captures this call's list and position.
     */
    private void showPayDialog(final List<MineOrderData> mList, final int position, String[] payMode, Integer[] payIcon) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, mList.get(position).getOrder_payment());
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // Kept in a field so payWithAlipay can disable the button while the request is in flight.
        btnFinish = mineOrderPayDialog.getBtnFinish();

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 支付方式 0支付宝 1微信
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // The pay type "general" is saved before either method is sent.
                mUtils.savePayType("general");
                // Both methods go through payWithAlipay and differ only in orderPayType: "0" for
                // position 0 and "1" for position 1. Any other position sends nothing, and the
                // dialog just closes.
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(mList.get(position).getOrder_id(), "0", btnFinish);

                        break;
                    case 1:
                        payWithAlipay(mList.get(position).getOrder_id(), "1", btnFinish);
                        break;

                }
                // The dialog closes right after the request starts; the response is handled by the
                // callback in payWithAlipay.
                mineOrderPayDialog.dismiss();
            }
        });
        // Puts the selection back on the last confirmed method; this runs after show and after the
        // listener is installed.
        mineOrderPayDialog.setCheckPosition(checkedPosition);

    }

    /**
     * Set to true only on the channel-1 Alipay path and handed to the host activity there; nothing
     * in this adapter sets it back to false.
     */
    private boolean isAliPay = false;

    //跳转评价
    private void doJudgeGoods(String orderId, String goodsId, String goodsImg) {
        // The result of the review screen returns to the host activity under request code 10376;
        // type "1" is sent as an extra.
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", goodsImg);
        intent.putExtra("type", "1"); //我的订单
        mContext.startActivityForResult(intent, 10376);
    }

    //取消或者删除订单
    private void showDeleteDialog(final String orderId, final String type, final int position, final String delete) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认" + delete + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + delete + "订单，" + delete + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent before the dialog is dismissed; the dialog does not wait for
                // the server's reply.
                doDeleteOrder(orderId, type, position, delete);
                deleteDialog.dismiss();
            }
        });
    }

    //取消或者删除订单
    private void doDeleteOrder(final String orderId, String type, final int position, final String delete) {
        // The verb "取消" selects the cancel endpoint, and any other verb selects the delete
        // endpoint. The orderId and type params are AES-encrypted with a fresh random key, and
        // that key is RSA-encrypted; they are sent as the "data" and "key" form fields.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        if (delete.equals("取消")) {
            url = "/app/order/cancelOrder";
        } else {
            url = "/app/user/delOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            // Tagging the request with the adapter lets OkHttpUtils cancel its requests by this
            // tag.
            OkHttpUtils.post()
                    .url("https://www.order-service.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity bean) {
                            // Only code "200" counts as success. It shows a toast and broadcasts
                            // flag + 1 as a string; the local list and the rows are not changed
                            // here. Any other code shows the server's code and message. A null
                            // body shows nothing.
                            if (bean != null && bean.getCode().equals("200")) {
                                if (delete.equals("取消")) {
                                    ToastUtils.showToast(mContext, "订单取消成功");
                                } else {
                                    ToastUtils.showToast(mContext, "订单删除成功");
                                }
                                Intent intent = new Intent();
                                intent.setAction("com.yj.robust.receiver_one");
                                intent.putExtra("flag", String.valueOf(flag + 1));
                                mContext.sendBroadcast(intent);
                            } else if (bean != null) {
                                ToastUtils.showToast(mContext, bean.getCode() + ":)" + bean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Cancelled calls end without a toast; every other failure shows the
                            // network error toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //支付
    private void payWithAlipay(String orderId, final String orderPayType, final TextView tvPay) {
        // The confirm button stays disabled until a response or error comes back, which blocks
        // duplicate pay requests.
        tvPay.setEnabled(false);
        // The order id and chosen method are encrypted the same way as in doDeleteOrder.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderPayType", orderPayType);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.order-service.example/app/order/againOrderPay")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {

                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // The progress dialog is created lazily and reused until dismissDialog
                            // clears it. It is not shown while the activity is finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(mContext);
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }

                            } else {
                                if (!mContext.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            return new Gson().fromJson(json, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean bean) {
                            if (bean != null && bean.getCode().equals("200")) {
                                // With channel 0, an order string goes to the Alipay SDK. Without
                                // one, a positive total with app-pay data goes to WeChat, and a
                                // total of 0 or less opens the result screen as paid. With channel
                                // 1, orderPayType "1" or "0" picks the payCode handler. Other
                                // channels do nothing.
                                if (bean.getPayChannel() == 0) {
                                    //获取订单信息
                                    if (bean.getOrderString() != null) {
                                        alipay(bean.getOrderString());
                                    } else {
                                        try {
                                            if (bean.getOrderPaymentAll() > 0) {
                                                // This check can throw IllegalAccessException, which
                                                // is caught below and only printed.
                                                if (ObjectUtils.isNotNullObject(bean.getAppPayJson())) {
                                                    payWithWechat(bean);
                                                } else {
                                                    // Without app-pay data, the method toasts, closes
                                                    // the progress dialog and returns before the button
                                                    // is re-enabled below.
                                                    ToastUtils.showToast(mContext, "缺少参数，支付失败");
                                                    dismissDialog();
                                                    return;
                                                }
                                            } else {
                                                // 金额为0，直接视为支付成功
                                                Intent intent = new Intent(mContext, PayResultActivity.class);
                                                mContext.startActivity(intent);
                                                // On this path the refresh runs at once, unlike the
                                                // delayed refresh after an Alipay result.
                                                mContext.doFragRefresh();
                                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                                            }
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (bean.getPayChannel() == 1) {
                                    if (orderPayType.equals("1")) {
                                        payWX(bean.getPayCode());

                                    } else if (orderPayType.equals("0")) {
                                        isAliPay = true;
                                        mContext.setIsAlipay(isAliPay);
                                        payAliPay(bean.getPayCode());
                                    }

                                }
                            } else if (bean != null) {
                                ToastUtils.showToast(mContext, bean.getCode() + " :)" + bean.getMsg());
                            }
                            // Every branch that does not return early re-enables the button and
                            // closes the progress dialog, even after a non-200 or null response.
                            tvPay.setEnabled(true);
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Errors always close the progress dialog and re-enable the button;
                            // only calls that were not cancelled show a toast.
                            dismissDialog();
                            tvPay.setEnabled(true);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payAliPay(String payCode) {
        // Shows a toast and returns when the Alipay app is not installed.
        if (!InstallApp.isAliPayInstalled(mContext)) {
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
            return;
        }
    }

    //支付宝支付
    private void alipay(final String OrderString) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. Its result
        // map is handed to mHandler under SDK_PAY_FLAG, and the success check and UI work happen
        // there.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * app 微信支付
     *
     */
    private void payWithWechat(PayInfoBean mData) {
        // The refresh action and the unchanged flag are saved in UserUtils before the request
        // leaves the app, since sendReq does not return the payment result here.
        mUtils.setAction("com.yj.robust.receiver_one");
        mUtils.setFlag(String.valueOf(flag));
        PayReq req = new PayReq();
        // Every request field except packageValue and extData is copied from the server's app-pay
        // data, which the caller has checked is not null.
        req.appId = mData.getAppPayJson().getAppid();
        req.partnerId = mData.getAppPayJson().getPartnerid();// 商户号
        req.prepayId = mData.getAppPayJson().getPrepayid();// 预支付交易会话ID
        req.nonceStr = mData.getAppPayJson().getNoncestr();// 随机字符串
        req.timeStamp = mData.getAppPayJson().getTimestamp();// 时间戳
        req.packageValue = "Sign=WXPay";// 扩展字段,这里固定填写Sign=WXPay
        req.sign = mData.getAppPayJson().getSign();// 签名
        req.extData = "app data"; // optional

        // Hands the request to WeChat; the outcome does not come back through this adapter.
        api.sendReq(req);
    }

    /**
     * Clearing the field after dismissing makes the next inProgress build a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Holds the nested grid of recommended goods. A tap on the whole row reports the adapter
     * position to SpendDetialClickListener, while taps on single goods go through onItemClicks.
     */
    class GoodRecommendItemViewHolder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;
        @BindView(R.id.rmRecyclerView)
        RecyclerView rmRecyclerView;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    private void payWX(String payCode) {
    }


}
