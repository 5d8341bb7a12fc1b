/*
 * Shows one wallet bill entry passed in the "detail" intent extra. initView sets the title bar,
 * and initData reads the entry and writes its amount, description, title, time and order number
 * into the bound text views. The amount sign and the description source depend on the coupon type
 * and state strings.
 */
package com.quaratra.demeanor.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.myBillListBean;

import butterknife.BindView;

public class BillDetailActivity extends BaseActivity {


    @BindView(R.id.tv_bill_title_)
    TextView tvBillTitle;
    @BindView(R.id.tv_bill_pic_)
    TextView tvPic;
    @BindView(R.id.order_detial_goods_price)
    TextView tvDesc;
    @BindView(R.id.order_detial_total)
    TextView tvAccount;
    @BindView(R.id.order_detial_rest_)
    TextView tvTime;
    @BindView(R.id.order_detial_sendcost)
    TextView tvNum;
    @BindView(R.id.rl_zhanghu)
    RelativeLayout rlZhanghu;
    private myBillListBean.CashCouponsBean.NewCashCouponItemBean detail;

    @Override
    protected void initView() {
        setTitleText("我的钱包");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // A missing extra leaves detail null and every text view keeps its layout text.
        detail = getIntent().getParcelableExtra("detail");
        if (detail != null) {
            // Type "0" and type "1" follow the same sign rule: state "0" or "1" prefixes "+", any
            // other state "-". Example: type "1", state "2", money "5" shows "-5". A type other
            // than "0" or "1" leaves the amount and description unset. Type and state must not be
            // null, since equals is called on them.
            if (detail.getCash_coupon_type().equals("0")) {
                if (detail.getCash_coupon_state().equals("0")) {
                    tvPic.setText("+" + detail.getCash_coupon_money());
                } else if (detail.getCash_coupon_state().equals("1")) {
                    tvPic.setText("+" + detail.getCash_coupon_money());

                } else {
                    tvPic.setText("-" + detail.getCash_coupon_money());
                }

                // Type "0" describes the entry by goods name, while type "1" uses the coupon name.
                tvDesc.setText(detail.getGoods_name());
            } else if (detail.getCash_coupon_type().equals("1")) {
                if (detail.getCash_coupon_state().equals("0")) {
                    tvPic.setText("+" + detail.getCash_coupon_money());
                } else if (detail.getCash_coupon_state().equals("1")) {
                    tvPic.setText("+" + detail.getCash_coupon_money());
                } else {
                    tvPic.setText("-" + detail.getCash_coupon_money());
                }
                tvDesc.setText(detail.getCash_coupon_name());
            }
            tvBillTitle.setText(detail.getCash_coupon_name());
            tvAccount.setText(detail.getCash_coupon_name());
            // Day and date are joined with no separator between them.
            tvTime.setText(detail.getDay() + detail.getDate());
            tvNum.setText(detail.getOrder_num());


        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bill_detail;
    }
}
