/*
 * Shows the user's shopping cart as groups of items plus a paged list of recommended goods, both
 * in one XRecyclerView through CartListAdapter. The cart list mCartData is shared with
 * cartAllDataBean and the adapter. The adapter calls back into this fragment for item and group
 * ticks and for count changes. Each callback updates the choosed flags or counts in mCartData,
 * then getAllCheck, statistics and getCartNum recompute the select-all box, the price total, the
 * checkout count and the item count. Loading, count edits and deletes are each POSTed with a
 * freshly generated AES key: the form map is AES-encrypted as "data" and the key is RSA-encrypted
 * as "key". The flag field switches the bottom bar between checkout mode and edit mode, and in
 * edit mode delete or clear goes through a confirmation dialog before doDeleteData.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.CartAllDataBean;
import com.quaratra.demeanor.entity.CartDataBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.activity.GoodsDetailActivity;
import com.quaratra.demeanor.ui.adapter.CartListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * Fragment registered with its adapter as the handler for item checks, group checks, count
 * increase and decrease, and recommended-item clicks, so every selection change in the list comes
 * back here and is applied to mCartData.
 */
public class CartFrag extends BaseFragment implements CartListAdapter.CheckInterface,
        CartListAdapter.CheckInterfaces,
        CartListAdapter.ModifyCountInterface, CartListAdapter.recommendItemClickListener {


    private static final String TAG = "CartFrag";

    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.frag_cart_tv_delete)
    TextView tvDelete;
    @BindView(R.id.frag_cart_rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.shopping_cart_check)
    CheckBox cbAll;
    @BindView(R.id.shopping_cart_tv1)
    TextView shoppingCartTv1;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.frag_cart_tv_solve)
    TextView tvSolve;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * ButterKnife routes clicks from the edit toggle, delete, checkout, select-all and clear views
     * here, keyed by view id.
     */
    @OnClick({R.id.frag_cart_rl_edit, R.id.frag_cart_tv_delete, R.id.frag_cart_tv_solve, R.id.shopping_cart_check, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.frag_cart_rl_edit:
                // flag true means the bar is in checkout mode, so this click enters edit mode:
                // clear and delete are shown, and checkout and the account info area are hidden.
                // The else branch restores checkout mode, and flag is flipped afterwards so the
                // next click reverses it.
                if (flag) {
                    tvEdit.setText("完成");
                    tvClear.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvSolve.setVisibility(View.GONE);
                    accountInfo.setVisibility(View.GONE);
                } else {
                    tvEdit.setText("管理");
                    tvClear.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvSolve.setVisibility(View.VISIBLE);
                    accountInfo.setVisibility(View.VISIBLE);
                    LogUtils.i("我点击完成了");
                }
                flag = !flag;
                break;
            case R.id.frag_cart_tv_delete: //删除
                //首先判断是否选中数据
                if (!isChoosed()) {
                    // The toast helper is reset and given the current context before the custom
                    // toast is shown with a duration argument of 400.
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中删除的项目╭(╯^╰)╮", 400);
                } else {
                    //弹出对话框
                    if (deleteDialog != null) {
                        // A non-null deleteDialog means a confirmation dialog is already on
                        // screen; dismissDialog nulls it, so the return keeps a second dialog from
                        // stacking on the first.
                        return;
                    }
                    showDeleteDialog(0);
                }
                break;
            case R.id.frag_cart_tv_solve: //结算
                //首先判断是否选中数据
                if (checkChoosed()) {
                    // Two parallel buffers collect the goods ids and cart ids of every chosen item
                    // in the same order, each id followed by the regex separator.
                    StringBuffer stringBuffer = new StringBuffer();
                    StringBuffer stringBuffer1= new StringBuffer();
                    //遍历选中的数据
                    for (int i = 0; i < mCartData.size(); i++) {
                        for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                            if (mCartData.get(i).getCarts().get(j).isChoosed()) {
                                stringBuffer.append(mCartData.get(i).getCarts().get(j).getGoods_id() + regex);
                                stringBuffer1.append(mCartData.get(i).getCarts().get(j).getCart_id() + regex);
                            }
                        }
                    }
                    //去除最后一个逗号“，”
                    stringBuffer = stringBuffer.replace(stringBuffer.toString().lastIndexOf(regex), stringBuffer.toString().lastIndexOf(regex) + 1, "");
                    stringBuffer1 = stringBuffer1.replace(stringBuffer1.toString().lastIndexOf(regex), stringBuffer1.toString().lastIndexOf(regex) + 1, "");
                    LogUtils.i("stringBuffer的值" + stringBuffer);
                    LogUtils.i("stringBuffer的值" + stringBuffer1);
                    // Both comma-joined id lists go to the order screen together, with an empty
                    // string as the third argument.
                    IntentUtils.IntentToGoodsOrder(getContext(),stringBuffer.toString(),stringBuffer1.toString(),"");
                    // Only the select-all box and the total label are reset here; the per-item
                    // choosed flags in mCartData are left as they are.
                    cbAll.setChecked(false);
                    setTotalPic("0.00");
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(getContext());
                    ToastUtils.custom("未选中购买的项目╭(╯^╰)╮", 400);

                }

                break;
            //全选
            case R.id.shopping_cart_check:
                // By the time this handler runs, the CheckBox has already toggled itself, so
                // checkAll reads the new state; statistics then recomputes the total and the
                // checkout count.
                checkAll();
                statistics();
                break;
            case R.id.tv_clear: //清空
                if (mCartData.size() > 0) {
                    // Type 1 asks to remove every item, and it is offered only when at least one
                    // group is loaded.
                    showDeleteDialog(1);
                }
                break;
        }
    }

    /**
     * true is checkout mode and false is edit mode; it is toggled by the edit button and read
     * again after a delete empties the cart.
     */
    private boolean flag = true;
    /**
     * Size in dip given to the currency sign span in setTotalPic.
     */
    private int spanSize = 13;
    /**
     * Running totals that statistics rebuilds from scratch on each call; totalPrices holds the
     * two-decimal string shown in tvTotal.
     */
    float totalPrice;
    String totalPrices;
    int totalCount;
    /**
     * Separator used both to join id lists for requests and to split them again in doDeleteData.
     */
    private String regex = ",";
    /**
     * Sum of goods_num over every cart item, selected or not, as computed by getCartNum.
     */
    int goodNum = 0;
    private LinearLayoutManager layoutManager;
    private CartListAdapter mListAdapter;
    /**
     * Outer list of groups, each holding its items in getCarts(). The same list object is handed
     * to cartAllDataBean and the adapter, and every adapter callback indexes into it by group and
     * child position.
     */
    private List<CartDataBean> mCartData = new ArrayList<>();
    private CartAllDataBean cartAllDataBean = null;
    /**
     * Current page of the recommended goods list: reset to 1 on refresh and on the first resume,
     * and incremented before each load-more.
     */
    private int pageNum;
    /**
     * One-shot guards so that onResume requests the first recommended page at most once in the
     * logged-in branch (isShow) and once in the logged-out branch (isShows); later reloads come
     * from pull-to-refresh.
     */
    boolean isShow = true;
    boolean isShows = true;
    /**
     * Loading dialog created lazily by onBefore of count and delete requests, and set back to null
     * by dismissDialog.
     */
    CustomProgressDialog mDialog;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void init() {
        super.init();
        // The header view gets the base fragment's shadow treatment once, at init time.
        showShadow(vHead);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);

    }

    /**
     * On every resume the content view is shown and the checkout label is reset to 0. A logged-in
     * user has the cart reloaded at once and, on the first resume only, recommended page 1
     * requested after 200 ms. Otherwise the cart is emptied and its controls are hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        mProgressLayout.showContent();
        tvSolve.setText("结算(" + 0 + ")");
        if (mUtils.isLogin()) {
            Log.i(TAG, "onResume: ");
            doRefreshData();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShow) {
                        // The assignment inside the call also resets the pageNum field to 1, so a
                        // later load-more continues from page 2.
                        doAsyncGetList(pageNum = 1);
                        isShow = false;
                    }
                }
            }, 200);
        } else {
            // Emptying the list and passing it to the adapter leaves no cart rows on screen for a
            // user who is not logged in.
            mCartData.clear();
            mListAdapter.setListAdapter(mCartData);
            if (isShows) {
                doAsyncGetList(pageNum = 1);
                isShows = false;
            }
            // The logged-out branch shows a zero count directly, because getCartNum is not run
            // here.
            tvGoodNum.setText("（共0件）");
            rlEdit.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mProgressLayout.showContent();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Installs the pull-to-refresh and load-more listeners and starts the total display at
        // zero.
        Refresh();
        setTotalPic("0.00");
    }

    @Override
    public void initView() {
        super.initView();
        // cartAllDataBean is created before the adapter and passed to its constructor;
        // doRefreshData later fills its cart list with setProCarts.
        cartAllDataBean = new CartAllDataBean();
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//样式
        mRecyclerView.setLoadingMoreProgressStyle(2);//底部样式
        mListAdapter = new CartListAdapter(getActivity(), cartAllDataBean);
        mRecyclerView.setAdapter(mListAdapter);
        //设置 接口
        mListAdapter.setCheckInterface(this);
        mListAdapter.setCheckInterfaces(this);
        mListAdapter.setRecommendItemsClickListener(this);
        mListAdapter.setModifyCountInterface(this);
        // A top-level row click only logs the cart size.
        mListAdapter.setOnItemClickListener(new CartListAdapter.ProfitDetialClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if (mCartData.size() != 0) {
                    Log.i(TAG, "mList.size(): " + mCartData.size());
                }
            }
        });


        // A click on an item opens GoodsDetailActivity for that item's goods id, looked up by
        // group and child position; a null or empty id does nothing.
        mListAdapter.setOnItemsClickListener(new CartListAdapter.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View view, int groupPosition, int postion) {
                Log.i(TAG, "mList.size(): " + mCartData.size());
                Log.i(TAG, "setOnItemsClickListener: " + groupPosition + " postion : " + postion);
                if (mCartData.size() != 0) {
                    if (mCartData.get(groupPosition).getCarts().get(postion).getGoods_id() != null && !mCartData.get(groupPosition).getCarts().get(postion).getGoods_id().equals("")) {
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("goodsId", mCartData.get(groupPosition).getCarts().get(postion).getGoods_id());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Recommended goods accumulated across pages; page 1 replaces the contents and later pages
     * append, and onItemClick indexes into it by adapter position.
     */
    List<RecomGoodBean> data = new ArrayList<>();

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the recommended good at position, passing the clicked view
        // along.
        IntentUtils.IntentToGoodsDetial(getContext(), data.get(position).getGoods_id(), view);
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    private void Refresh() {
        // Both callbacks wait 500 ms before requesting. A refresh reloads the cart only for a
        // logged-in user but always reloads recommended page 1.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mUtils.isLogin()) {
                            doRefreshData();
                        }
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNum is incremented right away, and the delayed runnable reads the field when
                // it runs, so it requests the new page number.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull refresh is switched off and then switched back on at once by
                        // loadMoreData, which also closes both indicators before the next page is
                        // requested.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });
    }

    private void loadMoreData() {
        // Ends both the refresh and load-more animations and re-enables pull refresh, so neither
        // indicator stays active while the page request runs.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
    }

    private void doRefreshData() {
        // The request carries only the user id. On code "200" with a non-empty list, mCartData is
        // cleared and refilled in place, so the list object shared with cartAllDataBean and the
        // adapter stays the same, and the item count is recomputed.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("购物列表 传输的值" + URLBuilder.format(map));
        try {
            // A new AES key is generated for each request: the form string is encrypted with it,
            // and the key itself is RSA-encrypted and sent as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.shopcart.example/app/goods/getCart").addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build().execute(new Utils.MyResultCallback<BaseListEntity<CartDataBean>>() {
                @Override
                public BaseListEntity<CartDataBean> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once as a trimmed string, and Gson uses a TypeToken so the
                    // generic element type CartDataBean survives parsing.
                    String json = response.body().string().trim();
                    LogUtils.i("newShopCarList json的值 " + json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<CartDataBean>>() {
                    }.getType());

                }

                @Override
                public void onResponse(BaseListEntity<CartDataBean> response) {
                    if (response != null && response.getCode().equals("200")) {
                        if (response.getData() != null && response.getData().size() != 0) {
                            mCartData.clear();
                            mCartData.addAll(response.getData());
                            cartAllDataBean.setProCarts(mCartData);
                            llBottom.setVisibility(View.VISIBLE);
                            rlEdit.setVisibility(View.VISIBLE);
                            mListAdapter.setListAdapter(mCartData);
                            getCartNum();
                            Log.i(TAG, "onResponse: ====");
                        } else {
                            // A null or empty list from the server goes straight to the adapter,
                            // and the bottom bar and edit toggle are hidden.
                            mListAdapter.setListAdapter(response.getData());
                            llBottom.setVisibility(View.GONE);
                            rlEdit.setVisibility(View.GONE);
                        }

                        mProgressLayout.showContent();
                        // Both success paths re-enable pull refresh and end the refresh animation,
                        // so the indicator stops spinning even when the server code is not "200".
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();//下拉刷新完成
                    } else {
                        LogUtils.i("返回错误了" + (response != null ? response.getMsg() + response.getCode() : null));
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();//下拉刷新完成
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    mRecyclerView.refreshComplete();//下拉刷新完成
                    // On network failure the progress layout shows an error view whose retry click
                    // calls doRefreshData again.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doRefreshData();
                        }
                    });
                    LogUtils.i("网络故障了" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取推荐商品
     */
    private void doAsyncGetList(final int pageNum) {
        // The page size is fixed at 10. The pageNum parameter shadows the field, and its final
        // copy decides in onResponse whether data is replaced or appended.
        Map<String, String> stringMap = new HashMap<String, String>();
        stringMap.put("pageNum", String.valueOf(pageNum));
        stringMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(stringMap));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.shopcart.example/app/goods/getRecommendGoods").tag(this).addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(stringMap))).addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(getActivity()).build().execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                @Override
                public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseListEntity<RecomGoodBean> response) {
                    if (response != null && response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            // Page 1 replaces data. A later page with items appends, so page 2
                            // with 10 items takes data from 10 to 20. An empty later page marks
                            // the list as having no more data.
                            if (pageNum == 1) {
                                data.clear();
                                data.addAll(response.getData());
                                mListAdapter.setAdapter(data);
                                mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                                mRecyclerView.refreshComplete();//下拉刷新完成
                            } else {
                                if (response.getData().size() != 0) {
                                    data.addAll(response.getData());
                                    mListAdapter.setAdapter(data);
                                    mRecyclerView.loadMoreComplete();
                                } else if (response.getData().size() == 0) {
                                    mRecyclerView.setNoMore(true);//没有更多数据
                                }
                                mRecyclerView.setPullRefreshEnabled(true);//允许下拉刷新
                            }
                        } else {
                            LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                        }

                    } else {
                        LogUtils.i("我挂了" + response.getMsg());
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("我故障了" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindView(R.id.account_info)
    RelativeLayout accountInfo;


    /**
     * Prefixes the total with " ¥ " and sizes only the character at index 1 with spanSize in dip;
     * for "0.00" the text is " ¥ 0.00" and the span covers the "¥".
     */
    public void setTotalPic(String total) {
        String tmp = " ¥ " + total;
        SpannableStringBuilder builder = new SpannableStringBuilder(tmp);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(spanSize, true);
        builder.setSpan(sizeSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotal.setText(builder);
    }

    /**
     * Non-null only while a delete or clear confirmation is open; onViewClicked checks it, and
     * dismissDialog clears it.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * 显示删除对话框
     * 0 删除， 1 清空
     */
    private void showDeleteDialog(final int type) {
        // Type 0 collects the goods ids of chosen items and type 1 those of every item. Each id is
        // followed by a comma, and the list is sent with sta false, so a successful response also
        // prunes the same ids from mCartData.
        deleteDialog = new CustomNormalContentDialog(
                getContext());
        deleteDialog.show();
        deleteDialog.getTvTitle().setText("确认删除项目吗？");
        deleteDialog.getTvContent().setText("项目删除后，可重新挑选其他项目下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer stringBuffer = new StringBuffer();
                if (type == 0) {
                    for (int i = 0; i < mCartData.size(); i++) {
                        //获取每一项中的CartsBean项
                        for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                            //确定每项商品是否选中
                            if (mCartData.get(i).getCarts().get(j).isChoosed()) {
                                stringBuffer.append(mCartData.get(i).getCarts().get(j).getGoods_id() + regex);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < mCartData.size(); i++) {
                        //获取每一项中的CartsBean项
                        for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                            stringBuffer.append(mCartData.get(i).getCarts().get(j).getGoods_id() + regex);
                        }
                    }
                }

                // The adapter is refreshed before the request; mCartData itself changes only when
                // the delete response succeeds.
                mListAdapter.notifyDataSetChanged();
                doDeleteData(stringBuffer.toString(), false);
                // Closing through dismissDialog nulls deleteDialog, which lets the delete button
                // open a new dialog later.
                dismissDialog();
            }
        });
        deleteDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Back or outside-touch cancellation also goes through dismissDialog, so the guard field
        // is cleared on every way out of the dialog.
        deleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismissDialog();
            }
        });

    }

    /**
     * 判断是否有选中的商品
     */
    private boolean checkChoosed() {
        //遍历选中的数据
        for (int i = 0; i < mCartData.size(); i++) {
            // Stops at the first chosen item; an empty cart or one with nothing chosen returns
            // false, and the checkout branch relies on that before trimming its buffers.
            for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                if (mCartData.get(i).getCarts().get(j).isChoosed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否有选中数据
     */
    private boolean isChoosed() {
        // Gives the same answer as checkChoosed but scans every item instead of stopping at the
        // first chosen one.
        boolean iscChoosed = false;
        for (int i = 0; i < mCartData.size(); i++) {
            //获取每一项中的CartsBean项
            for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                //确定每项商品是否选中
                if (mCartData.get(i).getCarts().get(j).isChoosed()) {
                    iscChoosed = true;
                }
            }
        }
        return iscChoosed;
    }

    private void getAllCheck() {
        // Keeps the select-all box in step with the item flags after a single item or group
        // changes.
        if (isAllCheck()) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
    }

    /**
     * 判断商品是否全选中
     */
    private boolean isAllCheck() {
        //遍历每一项
        if (mCartData.size() != 0) {
            // Every item counts here, whatever its goods_state, while checkAll only ticks items
            // with goods_state 0; a cart with no groups returns true.
            for (int i = 0; i < mCartData.size(); i++) {
                //获取每一项中的CartsBean项
                for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                    //确定每项商品是否选中
                    if (!mCartData.get(i).getCarts().get(j).isChoosed()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 全选或全不选操作
     */
    private void checkAll() {
        // Nothing happens on an empty cart. Selecting ticks only items whose goods_state is 0 and
        // marks a group chosen only if it has at least one such item. Deselecting marks every
        // group unchosen and unticks the state-0 items.
        if (mCartData.size() != 0) {
            if (cbAll.isChecked()) {
                //遍历全选商品
                for (int i = 0; i < mCartData.size(); i++) {
                    //获取每一项中的CartsBean项
                    for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                        Log.i(TAG, "onClick: " + i + ">>>>>>>>" + j);
                        if (mCartData.get(i).getCarts().get(j).getGoods_state() == 0) {
                            //选中所有数据
                            mCartData.get(i).getCarts().get(j).setChoosed(true);
                            //确定每项商品是否选中
                            mCartData.get(i).setChoosed(true);
                        }
                    }
                }
            } else {
                //全不选
                for (int i = 0; i < mCartData.size(); i++) {
                    //全部商品不选中
                    mCartData.get(i).setChoosed(false);
                    //获取每一项中的CartsBean项
                    for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                        Log.i(TAG, "onClick: " + i + ">>>>>>>>" + j);
                        if (mCartData.get(i).getCarts().get(j).getGoods_state() == 0) {
                            //全部数据不选中
                            mCartData.get(i).getCarts().get(j).setChoosed(false);
                        }
                    }
                }
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @BindView(R.id.tv_goodNum)
    TextView tvGoodNum;

    /**
     * 商品列表接口
     *
     * @param groupPosition 店铺位置
     * @param postion       子条目id
     * @param isChecked     是否选中
     */
    @Override
    public void checkGroup(int groupPosition, int postion, boolean isChecked) {
        // Sets the one item's flag, then marks the group chosen only if setGroupCheck finds all
        // its state-0 items chosen. The adapter is refreshed, then the select-all box and totals
        // are recomputed.
        Log.e(TAG, "商品单选: ==== 店铺： " + groupPosition + " 店铺商品 : " + postion + " 是否选中： " + isChecked);
        if (mCartData.size() != 0) {
            mCartData.get(groupPosition).getCarts().get(postion).setChoosed(isChecked);
            if (setGroupCheck(groupPosition)) {
                mCartData.get(groupPosition).setChoosed(true);
            } else {
                mCartData.get(groupPosition).setChoosed(false);
            }
            mListAdapter.notifyDataSetChanged();
            getAllCheck();
            statistics();
        }

    }

    /**
     * 店铺列表接口
     *
     * @param groupPosition 店铺位置
     * @param isChecked     是否选中
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Applies isChecked to every state-0 item in the group. The group flag is set inside the
        // loop, so a group with no state-0 items keeps its previous flag.
        Log.e(TAG, "店铺组选  ====  checkGroup: " + groupPosition + "  =====    " + isChecked);
        if (mCartData.size() != 0) {
            //获取每一项中的CartsBean项
            for (int j = 0; j < mCartData.get(groupPosition).getCarts().size(); j++) {
                if (mCartData.get(groupPosition).getCarts().get(j).getGoods_state() == 0) {
                    mCartData.get(groupPosition).getCarts().get(j).setChoosed(isChecked);
                    //设置组置
                    mCartData.get(groupPosition).setChoosed(isChecked);
                }
            }
            getAllCheck();
            statistics();
            mListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * @param groupPosition 店铺位置
     * @param postion       子条目id
     * @param showCountView 商品数量
     * @param isChecked     是否选中
     */
    @Override
    public void doIncrease(int groupPosition, int postion, View showCountView, boolean isChecked) {
        // goods_num is stored as a string, so "2" is parsed, raised to 3 and sent to the server;
        // the model and the count view change only when doChangeCount succeeds.
        Log.e(TAG, "商品增加:  ====  店铺： " + groupPosition + " 店铺商品 : " + postion + " 是否选中： " + isChecked);
        String goodsCount = mCartData.get(groupPosition).getCarts().get(postion).getGoods_num();
        int currentCount = Integer.parseInt(goodsCount);
        currentCount++;
        doChangeCount(mCartData.get(groupPosition).getCarts().get(postion).getGoods_id(), groupPosition, postion, currentCount, showCountView);
    }

    //修改数量操作
    private void doChangeCount(final String goodsId, final int pos, final int position, final int currentCount, final View showCountView) {
        // pos and position locate the group and item in mCartData. On code "200" the new count is
        // written to the model and to showCountView, which is cast to TextView, and then the item
        // count and totals are recomputed.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("goodsId", goodsId);
        map.put("goodsNum", String.valueOf(currentCount));
        LogUtils.i("更改商品数量传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.shopcart.example/app/goods/editCart").addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // The loading dialog is built once and reused until dismissDialog nulls it; it
                    // is shown only while the host activity is not finishing.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(getActivity());
                        if (!getActivity().isFinishing()) {
                            mDialog.show();
                        }

                    } else {
                        //判断当前activity是否已经执行finish()
                        if (!getActivity().isFinishing()) {
                            //显示loading
                            mDialog.show();
                        }
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        mCartData.get(pos).getCarts().get(position).setGoods_num(String.valueOf(currentCount));
                        ((TextView) showCountView).setText("" + currentCount);
                        // This loop only logs item names and changes no state.
                        for (int i = 0; i < mCartData.size(); i++) {
                            //获取每一项中的CartsBean项
                            for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                                LogUtils.i("mList的值" + mCartData.get(i).getCarts().get(j).getGoods_name());
                            }
                        }
                        getCartNum();
                        statistics();
                        dismissDialog();
                    } else {
                        ToastUtils.showToast(getActivity(), "请求错误 :)" + response.getMsg());
                        dismissDialog();
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                    }
                    dismissDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除数据 & 清空数据
     *
     * @param id 商品id号 如果为多个传输则以（，）分割
     */
    private void doDeleteData(final String id, final boolean sta) {
        // id is a comma-joined list of goods ids. sta false prunes matching items from mCartData
        // on success, while true only closes the dialogs.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("goodsId", id);
        LogUtils.i("删除购物车传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.shopcart.example/app/goods/delCart").addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map))).addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(getActivity());
                        if (!getActivity().isFinishing()) {
                            mDialog.show();
                        }

                    } else {
                        //判断当前activity是否已经执行finish()
                        if (!getActivity().isFinishing()) {
                            //显示loading
                            mDialog.show();
                        }
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        if (!sta) {
                            // String.split drops trailing empty strings, so "12,34," yields
                            // ["12","34"]. Each id removes the matching item from its group, and a
                            // group left empty is removed from mCartData before the break leaves
                            // its item loop.
                            String[] split = id.split(regex);
                            for (int i = 0; i < split.length; i++) {
                                for (int j = 0; j < mCartData.size(); j++) {
                                    for (int k = 0; k < mCartData.get(j).getCarts().size(); k++) {
                                        Log.e(TAG, "onResponse:>>>1111 " + mCartData.get(j).getCarts().size());
                                        if (mCartData.get(j).getCarts().get(k).getGoods_id().equals(split[i])) {
                                            mCartData.get(j).getCarts().remove(k);
                                            if (mCartData.get(j).getCarts().size() == 0) {
                                                mCartData.remove(j);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            getCartNum();
                            mListAdapter.notifyDataSetChanged();
                            // When the last group is gone, the edit controls are set according to
                            // the current flag, the bottom bar is hidden and select-all is
                            // cleared.
                            if (mCartData.size() == 0) {
                                if (flag) {
                                    tvEdit.setText("icon_finish");
                                    tvClear.setVisibility(View.VISIBLE);
                                    tvDelete.setVisibility(View.VISIBLE);
                                    tvSolve.setVisibility(View.GONE);
                                    accountInfo.setVisibility(View.GONE);
                                } else {
                                    tvEdit.setText("管理");
                                    tvClear.setVisibility(View.GONE);
                                    tvDelete.setVisibility(View.GONE);
                                    tvSolve.setVisibility(View.VISIBLE);
                                    accountInfo.setVisibility(View.VISIBLE);
                                    LogUtils.i("我点击完成了");
                                }
                                llBottom.setVisibility(View.GONE);
                                cbAll.setChecked(false);
                            }
                            statistics();
                        }

                        dismissDialog();

                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障 " + response.getMsg());
                        dismissDialog();
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试 ");
                    }
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param groupPosition 店铺位置
     * @param postion       子条目id
     * @param showCountView 商品
     * @param isChecked     是否选中
     */
    @Override
    public void doDecrease(int groupPosition, int postion, View showCountView, boolean isChecked) {
        Log.e(TAG, "商品删减:  ====  店铺： " + groupPosition + " 店铺商品 : " + postion + " 是否选中： " + isChecked);
        // A count of 1 returns at once, so decreasing never sends a value below 1. statistics runs
        // here on the old count and again after the server confirms the new one.
        int currentCount = Integer.parseInt(mCartData.get(groupPosition).getCarts().get(postion).getGoods_num());
        if (currentCount == 1) {
            return;
        }
        Log.e(TAG, "doDecrease: " + currentCount);
        currentCount--;
        Log.e(TAG, "doDecrease: " + currentCount);
        statistics();
        doChangeCount(mCartData.get(groupPosition).getCarts().get(postion).getGoods_id(), groupPosition, postion, currentCount, showCountView);
    }

    /**
     * 删除单个商品的回调，仅记录日志
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void childDelete(int groupPosition, int childPosition) {
        Log.e(TAG, "商品删除:  ====  店铺： " + groupPosition + " 店铺商品 : " + childPosition);
    }

    /**
     * 判断店铺内可选商品是否全部选中
     */
    public boolean setGroupCheck(int groupPosition) {
        //遍历每一项
        if (mCartData.size() != 0) {
            //获取每一项中的CartsBean项
            for (int j = 0; j < mCartData.get(groupPosition).getCarts().size(); j++) {
                // Returns true when every item with goods_state 0 in the group is chosen, so a
                // group with no such items, or an empty cart, counts as fully chosen.
                if (mCartData.get(groupPosition).getCarts().get(j).getGoods_state() == 0) {
                    //确定每项商品是否选中
                    if (!mCartData.get(groupPosition).getCarts().get(j).isChoosed()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 计算商品
     */
    public void statistics() {
        // Sums goods_num and price times goods_num over chosen items only, in float. For example
        // "12.5"×2 plus "3"×1 gives 28.0, formatted by "##0.00" as "28.00", with a checkout count
        // of 3. With nothing chosen the total stays "0.00".
        totalCount = 0;
        totalPrice = 0.00f;
        totalPrices = "0.00";
        for (int i = 0; i < mCartData.size(); i++) {
            //获取每一项中的CartsBean项
            for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                //确定每项商品是否选中
                if (mCartData.get(i).getCarts().get(j).isChoosed()) {
                    //计算出总数
                    totalCount += Integer.parseInt(mCartData.get(i).getCarts().get(j).getGoods_num());
                    //计算出总值
                    totalPrice += Float.parseFloat(mCartData.get(i).getCarts().get(j).getGoods_price()) * Integer.parseInt(mCartData.get(i).getCarts().get(j).getGoods_num());
                    //开始进行设置（注意两种字符串格式）
                    totalPrices = new DecimalFormat("##0.00").format(totalPrice);
                }
            }
        }
        Log.i(TAG, "statistics: " + totalPrices);
        setTotalPic(totalPrices);
        tvSolve.setText("结算(" + totalCount + ")");
    }

    /**
     * 计算商品的总数量
     */
    public void getCartNum() {
        // Counts the units of every item, chosen or not; items of 2 and 3 give "（共5件）", and a null
        // or empty list gives 0.
        goodNum = 0;
        if (mCartData != null && mCartData.size() > 0) {
            for (int i = 0; i < mCartData.size(); i++) {
                //获取每一项中子类项
                for (int j = 0; j < mCartData.get(i).getCarts().size(); j++) {
                    //计算出总数
                    goodNum += Integer.parseInt(mCartData.get(i).getCarts().get(j).getGoods_num());
                }
            }
        }
        tvGoodNum.setText("（共" + goodNum + "件）");

    }

    /**
     * Both dialogs are dismissed and set to null: the next request then creates a fresh loading
     * dialog, and the delete button can open a new confirmation.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

}
