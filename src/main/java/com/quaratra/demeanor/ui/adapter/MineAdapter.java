/*
 * Drives the personal-centre list. The first row is a header with avatar, nickname, masked phone
 * and balance figures. The second row holds a banner carousel, rotating text lines, order badges
 * and shortcut entries. After those two come one row per recommended goods item. Callers push
 * state through setUserData, setbannerData and setRecomData, and each of these rebinds every row;
 * a null user object makes the header show logged-out placeholders. Many entries go through
 * toOtherActivity or a direct isLogin check, which opens the login screen instead of the target.
 * The view holders are inner classes that read the adapter's context, user data and shared extras
 * map, and goods-row clicks go to a listener registered with setOnItemClickListener.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.MineBannerEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.activity.GoodsAddrsActivity;
import com.quaratra.demeanor.ui.activity.HomeGoodListActivity;
import com.quaratra.demeanor.ui.activity.MineBrowseActivity;
import com.quaratra.demeanor.ui.activity.MineCashVoucherDetailActivity;
import com.quaratra.demeanor.ui.activity.MineConverGoodListActivity;
import com.quaratra.demeanor.ui.activity.MyBillListActivity;
import com.quaratra.demeanor.ui.activity.MyOrderAActivity;
import com.quaratra.demeanor.ui.activity.NormalWebViewActivity;
import com.quaratra.demeanor.ui.activity.StoreSettleInActivity;
import com.quaratra.demeanor.ui.activity.myWalletsActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * -------我的适配器
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the login state and the user id appended to web-page paths; every login-gated click
     * reads it when the click happens, not when the row is bound.
     */
    private UserUtils mUtils = null;
    private Context mContext = null;
    /**
     * Current user profile; null is treated as logged out, so the header shows placeholders and
     * the services entry redirects to login.
     */
    private MineData data = null;
    /**
     * Scratch map of intent extras shared by the holders; the commission click clears it and puts
     * "tag" before calling toOtherActivity, so it only holds the extras of the latest such click.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Reassigned by every toOtherActivity call that reaches a target; it holds the last intent
     * started that way.
     */
    private Intent intent;
    private static final String TAG = "MineAdapter";
    /**
     * Starts as an empty list so getItemCount is 2 before any goods arrive; setRecomData replaces
     * the reference, so the list passed in must not be null.
     */
    private List<RecomGoodBean> recomData;   //推荐商品列表
    private MineBannerEntity bannerData;
    /**
     * Overwritten on each header bind with available plus frozen cash; only its formatted text
     * reaches the view.
     */
    private float totalPrice;  //总额
    WithdrawDocDialog withdrawDocDialog;
    /**
     * Created lazily by showCallDialog and set back to null by dismissDialog, so a dismissed
     * dialog is rebuilt on the next call.
     */
    CustomNormalContentDialog mDialog;  //电话
    /**
     * Read only when a goods holder is created; holders built before setOnItemClickListener keep
     * the value it had then.
     */
    setItemClicksListener mItemClickListener;

    /**
     * The context inflates rows and also starts activities without extra intent flags, so an
     * Activity context is expected.
     */
    public MineAdapter(Context context, UserUtils mUtils) {
        this.mContext = context;
        this.mUtils = mUtils;
        recomData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 are the two fixed rows; getItemViewType returns the position itself for
        // every later row, so any type from 2 up lands in the final branch and inflates the goods
        // layout.
        RecyclerView.ViewHolder viewHolder = null;
        //头部
        if (viewType == 0) {
            viewHolder = new MyInfoHeadViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_my_info_head, parent, false));
        }
        //中部
        else if (viewType == 1) {
            viewHolder = new MyInfoCenterViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_my_info_center, parent, false));
        }
        //尾部
        else {
            // The goods holder takes mItemClickListener now and does not see later changes to the
            // field.
            viewHolder = new MyInfoItemViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_my_info_item, parent, false),mItemClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //头部
        if (holder instanceof MyInfoHeadViewHolder) {
            // With no user loaded, the else branch writes zeros, the "点击登录" label and the default
            // avatar.
            if (data != null) {
                if (data.getUser_headimg() != null) {
                    // Glide shows the default avatar if this URL fails; a null URL takes the next
                    // branch and loads the bundled image directly.
                    Glide.with(mContext)
                            .load(data.getUser_headimg())
                            .error(R.mipmap.default_avatar)
                            .centerCrop()
                            .into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.default_avatar)
                            .error(R.mipmap.default_avatar)
                            .centerCrop()
                            .into(((MyInfoHeadViewHolder) holder).ivHeadImg);
                }

                // A null or empty nickname falls back to the phone number, masked the same way as
                // the ID line below.
                if (data.getUser_nickname() != null && !data.getUser_nickname().equals("")) {
                    ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.getUser_nickname());
                } else {
                    // For phones longer than 8 characters, the run at indexes 4 to 7 is masked:
                    // "12345678901" gives "5678" and shows "1234****901". String.replace swaps
                    // every occurrence of that run, not only the one at index 4. The phone is
                    // dereferenced here and below without a null check, so bound user data needs a
                    // phone value.
                    if (data.getUser_phone().length() > 8) {
                        ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.getUser_phone().replace(data.getUser_phone().substring(4, 8), "****"));
                    } else {
                        ((MyInfoHeadViewHolder) holder).tvNickname.setText(data.getUser_phone());
                    }
                }

                // Same masking for the ID line; a phone of 8 characters or fewer is set as text
                // but the line is hidden.
                if (data.getUser_phone().length() > 8) {
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(data.getUser_phone().replace(data.getUser_phone().substring(4, 8), "****"));
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.VISIBLE);
                } else {
                    ((MyInfoHeadViewHolder) holder).tvMyId.setText(data.getUser_phone());
                    ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);
                }


                // 钱包余额
                totalPrice = Float.parseFloat(data.getUser_cash()) + Float.parseFloat(data.getUser_frozen());
                // Balance is available cash plus frozen cash, both parsed from strings, so each
                // must be numeric or parseFloat throws. "##0.00" forces two decimals and at least
                // one integer digit: cash "12.5" and frozen "3" give 15.5, shown as "15.50".
                String format = new DecimalFormat("##0.00").format(totalPrice);
                ((MyInfoHeadViewHolder) holder).tvPic.setText(format);

                // 我的佣金
                ((MyInfoHeadViewHolder) holder).tvCommission.setText(data.getTotalMoney());

                //我的卡券
                ((MyInfoHeadViewHolder) holder).tvCouponNum.setText(data.getSumCouponNotUsed());

            } else {
                //钱包余额
                ((MyInfoHeadViewHolder) holder).tvPic.setText("0");

                //我的佣金
                ((MyInfoHeadViewHolder) holder).tvCommission.setText("0");

                //我的卡券
                ((MyInfoHeadViewHolder) holder).tvCouponNum.setText("0");

                //昵称和ID
                ((MyInfoHeadViewHolder) holder).tvNickname.setText("点击登录");
                ((MyInfoHeadViewHolder) holder).tvMyId.setVisibility(View.GONE);

                // Rows are recycled, so this branch resets the header fields the logged-in branch
                // writes. The listener below is attached only here; it stays on the view after
                // login but does nothing once isLogin is true.
                Glide.with(mContext)
                        .load(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar)
                        .centerCrop()
                        .into(((MyInfoHeadViewHolder) holder).ivHeadImg);

                ((MyInfoHeadViewHolder) holder).rlMy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login state is checked when the click happens, so a user who logged in
                        // elsewhere is not sent to login again.
                        boolean isLogin = mUtils.isLogin();
                        if (!isLogin) {
                            //跳转到登陆页面
                            IntentUtils.IntentToLogin(mContext);
                        }
                    }
                });
            }
            ((MyInfoHeadViewHolder) holder).tvFriend.setVisibility(View.VISIBLE);
        }
        //中部
        else if (holder instanceof MyInfoCenterViewHolder) {
            // The carousel is configured only once banner data with at least one entry has
            // arrived; otherwise the banner widget is left as it was. getBanner() must not return
            // null, since size() is called on it.
            if (bannerData != null && bannerData.getBanner().size() > 0) {
                ((MyInfoCenterViewHolder) holder).banner.setDelegate(new BGABanner.Delegate<View, MineBannerEntity.BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, MineBannerEntity.BannerBean model, int position) {
                        // Codes as the branches map them: "0" NormalWebViewActivity with
                        // banner_url and title "no", "1" IntentToGoodsDetial, "2"
                        // IntentToHospDeatils, "3" HomeGoodListActivity by classifyId, "4"
                        // IntentToConvertGoodsDetial, "5" MineConverGoodListActivity by
                        // classifyId, "6" share page, "7" MainActivity with page "0", "8"
                        // IntentToConverList; any other code does nothing.
                        if (model.getTo_type().equals("0")) {
                            Intent intent = new Intent(mContext, NormalWebViewActivity.class);
                            intent.putExtra("url", model.getBanner_url());
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("1")) {
                            IntentUtils.IntentToGoodsDetial(mContext, model.getTo_id(), itemView);
                        } else if (model.getTo_type().equals("2")) {
                            IntentUtils.IntentToHospDeatils(mContext, model.getTo_id());
                        } else if (model.getTo_type().equals("3")) {
                            Intent intent = new Intent(mContext, HomeGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("4")) {
                            IntentUtils.IntentToConvertGoodsDetial(mContext, model.getTo_id());
                        } else if (model.getTo_type().equals("5")) {
                            Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
                            intent.putExtra("classifyId", model.getTo_id());
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("6")) {
                            if (mUtils.isLogin()) {
                                // Code "6" is the only banner target gated on login, because the
                                // share path needs the user id appended.
                                IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                            } else {
                                IntentUtils.IntentToLogin(mContext);
                            }
                        } else if (model.getTo_type().equals("7")) {
                            Intent intent = new Intent(mContext, MainActivity.class);
                            // The page number travels as the string "0", not as an int extra.
                            intent.putExtra("page", "0");
                            mContext.startActivity(intent);
                        } else if (model.getTo_type().equals("8")) {
                            IntentUtils.IntentToConverList(mContext);
                        }
                    }
                });
                ((MyInfoCenterViewHolder) holder).banner.setAdapter(new BGABanner.Adapter<View, MineBannerEntity.BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, MineBannerEntity.BannerBean model, int position) {
                        SimpleDraweeView draweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        // Each banner image is loaded by Fresco from banner_img into the drawee
                        // found in the item layout passed to setData below.
                        draweeView.setImageURI(Uri.parse(model.getBanner_img()));
                    }
                });
                ((MyInfoCenterViewHolder) holder).banner.setData(R.layout.mine_recycle_top_banner_content, bannerData.getBanner(), null);

                // The switcher asks for an ever-growing position and the listener wraps it with
                // modulo: with 3 strings, position 7 shows index 1. A null or empty list hides the
                // switcher instead.
                if (bannerData.strings != null && bannerData.strings.size() > 0) {
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setSwitcheNextViewListener(new UpDownViewSwitcher.SwitchNextViewListener() {
                        @Override
                        public void switchTONextView(View view, int position) {
                            // The switcher can pass a null view; nothing is set then.
                            if (view == null)
                                return;
                            String data = bannerData.strings.get(position % bannerData.strings.size());
                            ((TextView) view.findViewById(R.id.textview)).setText(data);
                        }
                    });
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setContentLayout(R.layout.item_home_switch_view);
                } else {
                    ((MyInfoCenterViewHolder) holder).viewSwitcher.setVisibility(View.GONE);
                }
            }

            // A user whose role is present and not "0" sees the earnings entry and the second
            // browse entry, with the spacer hidden. Role "0", a missing role or no user shows the
            // first browse entry and the spacer instead. Both browse entries open the same screen.
            if (data != null && data.getUser_role() != null && !data.getUser_role().equals("0")) {
                ((MyInfoCenterViewHolder) holder).tvContentSY.setVisibility(View.VISIBLE);
                ((MyInfoCenterViewHolder) holder).tvContentSC1.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).tvContentSC2.setVisibility(View.VISIBLE);

                ((MyInfoCenterViewHolder) holder).ViewNull.setVisibility(View.GONE);
            } else {
                ((MyInfoCenterViewHolder) holder).tvContentSY.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).tvContentSC1.setVisibility(View.VISIBLE);
                ((MyInfoCenterViewHolder) holder).tvContentSC2.setVisibility(View.GONE);

                ((MyInfoCenterViewHolder) holder).ViewNull.setVisibility(View.VISIBLE);
            }

            // All four order badges follow one rule: an empty value or 0 hides the badge, above 99
            // shows "99+", anything else shows the raw string, e.g. "150" gives "99+" and "7"
            // gives "7". Values go through Integer.parseInt, so non-numeric text throws
            // NumberFormatException.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStatea())) {
                    if (Integer.parseInt(data.getStatea()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getStatea()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setText(data.getStatea());
                        ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                }

                // Same badge rule, for the send count.
                if (!TextUtils.isEmpty(data.getStateb())) {
                    if (Integer.parseInt(data.getStateb()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getStateb()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setText(data.getStateb());
                        ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
                }

                // Same badge rule, for the receive count.
                if (!TextUtils.isEmpty(data.getStatec())) {
                    if (Integer.parseInt(data.getStatec()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getStatec()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setText(data.getStatec());
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                }

                // Same badge rule, for the review count.
                if (!TextUtils.isEmpty(data.getStated())) {
                    if (Integer.parseInt(data.getStated()) > 99) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText("99+");
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.VISIBLE);
                    } else if (Integer.parseInt(data.getStated()) == 0) {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                    } else {
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.VISIBLE);
                        ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setText(data.getStated());
                    }
                } else {
                    ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                }
            } else {
                ((MyInfoCenterViewHolder) holder).fragMineTvPayNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvJudgeNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvGetNum.setVisibility(View.GONE);
                ((MyInfoCenterViewHolder) holder).fragMineTvSendNum.setVisibility(View.GONE);
            }

        }
        //尾部
        else if (holder instanceof MyInfoItemViewHolder) {
            // The two fixed rows take positions 0 and 1. Position 2 therefore reads recomData
            // index 0, and the last position, size + 1, reads index size - 1.
            int pos = position - 2;
            ((MyInfoItemViewHolder) holder).tvPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
            ((MyInfoItemViewHolder) holder).tvTitle.setText(recomData.get(pos).getGoods_name());
            ((MyInfoItemViewHolder) holder).tvHeading.setText(recomData.get(pos).getHospital_name());
            ((MyInfoItemViewHolder) holder).tvPic.setText("¥" + recomData.get(pos).getGoods_price());

            // Goods image paths pass through URLBuilder.getUrl before Glide loads them; a failed
            // load shows the default avatar.
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(recomData.get(pos).getGoods_img()))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(((MyInfoItemViewHolder) holder).itemPartakeShopImg);
        }
    }


    /**
     * 页面跳转  跳之前判断是否登录
     */

    public void toOtherActivity(Class targetActivity, Map<String, String> maps) {
        // Login gate shared by the wallet, voucher, bill, order, settle-in, browse and address
        // entries; when not logged in, the login screen opens instead of the target.
        if (mUtils.isLogin()) {
            intent = new Intent(mContext, targetActivity);
            // Each key of maps becomes a string extra whose value is looked up in the adapter's
            // shared map field. The one caller that passes extras hands in that same field, so
            // keys and values come from one map. A null maps starts the target with no extras.
            if (maps != null) {
                for (String key : maps.keySet()) {
                    intent.putExtra(key, map.get(key));
                }
            }
            mContext.startActivity(intent);
        } else {
            IntentUtils.IntentToLogin(mContext);
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog(String tar) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(mContext);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getDesc().setText(tar);
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setText("确定");
        //标题
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Two fixed rows (header and centre) plus one per recommended item; the fixed rows show
        // even when no data has arrived.
        return recomData.size() + 2;
    }


    //设置用户数据
    public void setUserData(MineData data) {
        // Passing null returns the header to its logged-out placeholders; notifyDataSetChanged
        // rebinds every row, including the centre row's badges and role-dependent entries.
        this.data = data;
        notifyDataSetChanged();
    }

    //设置推荐商品数据
    public void setRecomData(List<RecomGoodBean> recomData) {
        // The reference is stored as given, so later changes to the caller's list appear at the
        // next rebind; it must not be null, since getItemCount calls size() on it.
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    //设置banner数据
    public void setbannerData(MineBannerEntity bannerData) {
        // Takes effect the next time the centre row is bound.
        this.bannerData = bannerData;
        notifyDataSetChanged();
    }

    /**
     * 头部ViewHolder
     */
    class MyInfoHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_pic)
        TextView tvPic;
        @BindView(R.id.tv_commission)
        TextView tvCommission;
        @BindView(R.id.tv_coupon_num)
        TextView tvCouponNum;
        @BindView(R.id.rl_mine_wallet)
        RelativeLayout rlMyWallet;
        @BindView(R.id.rl_mine_judge)
        RelativeLayout rlMyJudge;
        @BindView(R.id.rl_mine_commission)
        RelativeLayout rlMyCommission;
        @BindView(R.id.iv_headimg)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_my_info_friend)
        TextView tvFriend;
        @BindView(R.id.rl_my)
        RelativeLayout rlMy;
        @BindView(R.id.tv_my_id)
        TextView tvMyId;

        public MyInfoHeadViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the setOnClickListener calls below, because ButterKnife
            // fills these fields with the inflated views.
            ButterKnife.bind(this, itemView);

            rlMyWallet.setOnClickListener(this);
            rlMyJudge.setOnClickListener(this);
            tvFriend.setOnClickListener(this);
            rlMyCommission.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The nickname area is not handled here; its click is wired in onBindViewHolder, and
            // only for the logged-out state.
            switch (view.getId()) {

                case R.id.rl_mine_wallet:
                    toOtherActivity(myWalletsActivity.class, null);
                    break;

                case R.id.rl_mine_judge: //代金券
                    toOtherActivity(MineCashVoucherDetailActivity.class, null);
                    break;

                case R.id.rl_mine_commission:
                    //我的账单界面
                    map.clear();
                    // Clearing first keeps keys from an earlier click out of the extras, so
                    // MyBillListActivity receives only tag "1".
                    map.put("tag", "1");
                    toOtherActivity(MyBillListActivity.class, map);
                    break;

                case R.id.tv_my_info_friend:

                    // The share page needs the user id, so it checks login directly rather than
                    // going through toOtherActivity.
                    if (mUtils.isLogin()) {
                        IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/app/user/getMyShare?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }


                    break;
            }
        }
    }

    /**
     * 中部ViewHolder
     */
    class MyInfoCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv)
        TextView tv1;
        @BindView(R.id.frag_mine_order_pay)
        RelativeLayout fragMineOrderPay;
        @BindView(R.id.frag_mine_order_send)
        RelativeLayout fragMineOrderSend;
        @BindView(R.id.frag_mine_order_get)
        RelativeLayout fragMineOrderGet;
        @BindView(R.id.frag_mine_order_judge)
        RelativeLayout fragMineOrderJudge;
        @BindView(R.id.frag_mine_order_refund)
        RelativeLayout fragMineOrderRefund;
        @BindView(R.id.tv_content_all)
        TextView tvContentAll;
        @BindView(R.id.tv_content_bt)
        TextView tvContentBT;
        @BindView(R.id.tv_content_sy)
        TextView tvContentSY;
        @BindView(R.id.tv_content_zd)
        TextView tvContentZD;
        @BindView(R.id.tv_content_rz)
        TextView tvContentRZ;
        @BindView(R.id.tv_content_xjq)
        TextView tvContentXJQ;
        @BindView(R.id.tv_content_sc1)
        TextView tvContentSC1;
        @BindView(R.id.tv_content_sc2)
        TextView tvContentSC2;
        @BindView(R.id.tv_content_dz)
        TextView tvContentDZ;
        @BindView(R.id.tv_content_about)
        TextView tvContentAbout;
        @BindView(R.id.tv_content_services)
        TextView tvServices;
        @BindView(R.id.banner)
        BGABanner banner;
        @BindView(R.id.viewSwitcher)
        UpDownViewSwitcher viewSwitcher;
        @BindView(R.id.View_null)
        View ViewNull;

        @BindView(R.id.frag_mine_tv_pay_num)
        TextView fragMineTvPayNum;
        @BindView(R.id.frag_mine_tv_send_num)
        TextView fragMineTvSendNum;
        @BindView(R.id.frag_mine_tv_get_num)
        TextView fragMineTvGetNum;
        @BindView(R.id.frag_mine_tv_judge_num)
        TextView fragMineTvJudgeNum;

        public MyInfoCenterViewHolder(View itemView) {
            super(itemView);
            // Same order as in the header holder: bind the views first, then attach the listeners.
            ButterKnife.bind(this, itemView);

            tvContentAll.setOnClickListener(this);
            fragMineOrderPay.setOnClickListener(this);
            fragMineOrderSend.setOnClickListener(this);
            fragMineOrderGet.setOnClickListener(this);
            fragMineOrderJudge.setOnClickListener(this);
            fragMineOrderRefund.setOnClickListener(this);
            tvContentBT.setOnClickListener(this);
            tvContentSY.setOnClickListener(this);
            tvContentZD.setOnClickListener(this);
            tvContentRZ.setOnClickListener(this);
            tvContentXJQ.setOnClickListener(this);
            tvContentSC1.setOnClickListener(this);
            tvContentSC2.setOnClickListener(this);
            tvContentDZ.setOnClickListener(this);
            tvContentAbout.setOnClickListener(this);
            tvServices.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_content_all:  //全部订单
                    // All six order entries open MyOrderAActivity with no extras, so they land on
                    // the same screen; the badges under them only show counts.
                    toOtherActivity(MyOrderAActivity.class, null);
                    break;

                case R.id.frag_mine_order_pay:  //代付款
                    toOtherActivity(MyOrderAActivity.class, null);
                    break;

                case R.id.frag_mine_order_send: //代发货
                    toOtherActivity(MyOrderAActivity.class, null);
                    break;

                case R.id.frag_mine_order_get: //代收货
                    toOtherActivity(MyOrderAActivity.class,null);
                    break;

                case R.id.frag_mine_order_judge: //待评价
                    toOtherActivity(MyOrderAActivity.class, null);
                    break;

                case R.id.frag_mine_order_refund:
                    toOtherActivity(MyOrderAActivity.class, null);
                    break;

                case R.id.tv_content_bt: //我的补贴
                    if (mUtils.isLogin()) {
                        // Web pages take a relative path with the user id appended; the integer
                        // argument passed to IntentToCommonWebView is 3 here and for the share
                        // page, 1 for earnings and 2 for the about page.
                        IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/app/user/getMySubsidy?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;

                case R.id.tv_content_sy:  //我的收益
                    if (mUtils.isLogin()) {
                        IntentUtils.IntentToCommonWebView(mContext, true, false, 1, true, "/app/goods/getMyEarnings?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;

                case R.id.tv_content_zd:  //我的账单
                    toOtherActivity(MyBillListActivity.class, null);
                    break;
                case R.id.tv_content_rz:  //我要入驻
                    toOtherActivity(StoreSettleInActivity.class, null);
                    break;
                case R.id.tv_content_xjq://现金券

                    break;
                case R.id.tv_content_sc1:
                case R.id.tv_content_sc2:
                    // Only one of the two browse entries is visible at a time, set by the role
                    // check in onBindViewHolder.
                    toOtherActivity(MineBrowseActivity.class, null);
                    break;
                case R.id.tv_content_dz://地址管理
                    toOtherActivity(GoodsAddrsActivity.class, null);
                    break;
                case R.id.tv_content_about: //关于

                    if (mUtils.isLogin()) {
                        // Unlike the relative paths above, the about page uses an absolute URL,
                        // and it is still gated on login.
                        IntentUtils.IntentToCommonWebView(mContext, true, false, 2, true, "https://www.mall.example/page/desc.jsp");
                    } else {
                        //跳转到登陆页面
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;
                case R.id.tv_content_services: //客服
                    // The hotline number comes from the user data, so with no user loaded the
                    // click goes to login instead of showing the dialog.
                    if (data != null) {
                        showCallDialog(data.getPhone());
                    } else {
                        //跳转到登陆页面
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * 尾部ViewHolder
     */
     class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_partake_tv_pic)
        TextView tvPic;  //现价
        @BindView(R.id.item_partake_tv_pic2)
        TextView tvPic2;  //原价
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;  //商品图片
        @BindView(R.id.item_partake_tv_tv_title)
        TextView tvTitle;  //标题
        @BindView(R.id.item_partake_tv_heading)
        TextView tvHeading;  //抬头
        @BindView(R.id.item_partake_tv_buy)
        TextView tvItemBuy;
        private setItemClicksListener listeners;

        public MyInfoItemViewHolder(View itemView, setItemClicksListener listeners) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is fixed at construction; later calls to setOnItemClickListener do not
            // reach this holder.
            this.listeners = listeners;
            mContext.getResources().getColor(R.color.FF552E);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (listeners != null) {
                // getPosition returns the adapter position, which counts the two fixed rows, so a
                // listener indexing recomData must subtract 2: the first goods row reports 2. The
                // view passed is the whole row.
                listeners.onItemClicks(v, getPosition());
            }
        }
    }


    /**
     *  电话
     */
    private void showCallDialog(String tel) {
        // With an empty number, a toast is shown and the method returns before any dialog is
        // created or shown.
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(mContext,"无法获取联系电话，请检查网络稍后再试");
            return;
        }

        // The dialog is kept between calls until dismissDialog clears it; its texts and button
        // listeners are set again on every call.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");

        if (!TextUtils.isEmpty(tel)) {
            // The number is embedded in the body text between "拨打" and "热线".
            mDialog.getTvContent().setText("拨打" + tel + "热线" + "，" + "联系官方客服");
        }

        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打电话的界面
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is involved.
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(intent);

                // Dropping the reference here means the next showCallDialog builds a new dialog.
                dismissDialog();
            }
        });

        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * 电话 dialog消失
     */
    private void dismissDialog() {
        // Both buttons call this, and mDialog may already be null, so it is checked first.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    /**
     * 监听接口
     */

    public interface setItemClicksListener {
        /**
         * position is the adapter position of the clicked goods row, including the two fixed rows
         * before it.
         */
        void onItemClicks(View view, int position);
    }


    /**
     * Call this before goods rows are created, because each holder copies the listener once in
     * onCreateViewHolder.
     */
    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;

        if (position == 0) {
            type = 0;
        } else if (position == 1) {
            type = 1;
        } else {
            // Every position after the two fixed rows returns itself, so each goods row has its
            // own view type; onCreateViewHolder treats any type other than 0 and 1 as a goods row.
            type = position;
        }

        return type;
    }
}
