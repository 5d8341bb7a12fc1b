/*
 * Shows two amounts in two tiles, with the mode chosen from intent extras. If the sumCoupon or the
 * sumCash extra is missing, it shows coupon totals with a smaller ¥ prefix. Otherwise it shows
 * cash and coupon subsidies with separators and a smaller 元 suffix. Tapping a tile opens a subsidy
 * list or a cash voucher list, but only for amounts that are present and positive.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.utils.PicSeparaUtils;

public class MineCashVoucherActivity extends BaseActivity {

    private String sumCashs;
    private String sumCoupons;
    private String cashCouponNotUsedNumber;
    private String cashCouponAlreadyUsedNumber;
    TextView tvNext;
    TextView tvTitle;
    TextView tvTitle2;
    TextView tvTitle4;
    TextView tvIncome; //显示第一个值
    TextView tvExpenses;  //显示第二个值
    TextView tvColletGoodTitle;
    RelativeLayout rlColletGoodNum;
    TextView tvColletVideoTitle;
    RelativeLayout rlColletVideoNum;
    private String sumCash;
    private String sumCoupon;
    /**
     * Size in dp, because each AbsoluteSizeSpan below passes dip=true.
     */
    private int spanSize = 10;
    private String sumCouponAlreadyUsed;
    private String sumCouponConsumption;
    private String userCoupon;
    private String userCouponFrozen;
    private String sumCouponNotUsed;


    @Override
    protected void initView() {
        hideTitle();
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTitle2.setText(getString(R.string.subsidy_description));
        tvTitle4.setText(getString(R.string.subsidy_effect));
        sumCoupons = getIntent().getStringExtra("sumCoupon");//总补贴
        sumCashs = getIntent().getStringExtra("sumCash");//总现金
        //已使用总额
        sumCouponAlreadyUsed = getIntent().getStringExtra("sumCouponAlreadyUsed");
        //未使用总额
        sumCouponConsumption = getIntent().getStringExtra("sumCouponConsumption");
        // Uses the same value as sumCouponConsumption. The click handler reads it under this name.
        sumCouponNotUsed = sumCouponConsumption;
        //可使用现金券总额
        userCoupon = getIntent().getStringExtra("userCoupon");
        //已冻结现金券
        userCouponFrozen = getIntent().getStringExtra("userCouponFrozen");
        //判断来源页面，已使用现金券 true 现金券
        if (sumCoupons == null || sumCashs == null) {
            // Coupon mode. The sumCouponAlreadyUsed value goes to tvExpenses and sumCouponNotUsed
            // goes to tvIncome. A missing extra joins the string as the text "null".
            tvColletGoodTitle.setText("未使用");
            tvColletVideoTitle.setText("已使用");
            cashCouponNotUsedNumber = "¥" + sumCouponAlreadyUsed;
            SpannableStringBuilder cashCouponNotUsedNumbers = new SpannableStringBuilder(cashCouponNotUsedNumber);
            // The span covers index 0 to 1, so only the ¥ sign is drawn at 10dp. For "¥12.50" the
            // digits keep the view's own size.
            cashCouponNotUsedNumbers.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            cashCouponAlreadyUsedNumber = "¥" + sumCouponNotUsed;
            SpannableStringBuilder cashCouponAlreadyUsedNumbers = new SpannableStringBuilder(cashCouponAlreadyUsedNumber);
            cashCouponAlreadyUsedNumbers.setSpan(new AbsoluteSizeSpan(spanSize, true), 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvExpenses.setText(cashCouponNotUsedNumbers);
            tvIncome.setText(cashCouponAlreadyUsedNumbers);
            tvExpenses.setTextColor(getResources().getColor(R.color.CA8_A8_A8));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cashs_);
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_no);
        } else {//现金 正常

            tvColletGoodTitle.setText("现金补贴");
            tvColletVideoTitle.setText("现金券补贴");
            // The span covers only the last character, the appended 元. For example, a formatted
            // number of length 8 gives a 9-character string with a span from 8 to 9.
            sumCash = PicSeparaUtils.formatToSepara(sumCashs) + "元";
            SpannableStringBuilder sumCashBuilder = new SpannableStringBuilder(sumCash);
            sumCashBuilder.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCash.length() - 1, sumCash.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            sumCoupon = PicSeparaUtils.formatToSepara(sumCoupons) + "元";
            SpannableStringBuilder sumCouponBuilder = new SpannableStringBuilder(sumCoupon);
            sumCouponBuilder.setSpan(new AbsoluteSizeSpan(spanSize, true), sumCoupon.length() - 1, sumCoupon.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            tvExpenses.setText(sumCouponBuilder);

            tvIncome.setText(sumCashBuilder);
            tvExpenses.setTextColor(getResources().getColor(R.color.FFF56B5A));
            rlColletGoodNum.setBackgroundResource(R.mipmap.icon_cash_);
            rlColletVideoNum.setBackgroundResource(R.mipmap.icon_cashs_);

        }

    }


    /**
     * Nothing loads here, because every value comes from the intent extras read in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_list;
    }


    /**
     * Handles the two tiles and the card view, which the binding routes here by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardView:
                IntentUtils.IntentToConverList(this);
                break;
            case R.id.rl_collet_good_num:  //未使用 ，已使用
                // Only the cash mode passes sumCash. parseFloat throws on non-numeric text, and a
                // value of 0 opens nothing.
                if (sumCashs != null) {
                    if (Float.parseFloat(sumCashs) > 0.0f) {
                        Intent intent = new Intent(this, MySubsidyListActivity.class);
                        intent.putExtra("page", 0);
                        startActivity(intent);
                    }
                }
                // A value containing 万 counts as nonzero without parsing, since parseFloat would
                // throw on that character. For example, "1.2万" navigates, while "0.00" parses to 0
                // and does nothing. This check runs independently of the one above, so both
                // activities start if both extras are present and positive.
                if (sumCouponAlreadyUsed != null && sumCouponAlreadyUsed.contains("万")) {
                    toCashVoucher(0, "未使用现金券");
                } else if (sumCouponAlreadyUsed != null) {
                    if (Float.parseFloat(sumCouponAlreadyUsed) > 0.0f) {
                        toCashVoucher(0, "未使用现金券");

                    }
                }

                break;
            case R.id.rl_collet_video_num:
                // Mirrors the first tile with page 1, using sumCoupons and sumCouponNotUsed.
                if (sumCoupons != null) {
                    if (Float.parseFloat(sumCoupons) > 0.0f) {
                        Intent intent = new Intent(this, MySubsidyListActivity.class);
                        intent.putExtra("page", 1);
                        startActivity(intent);
                    }
                }
                if (sumCouponNotUsed != null && sumCouponNotUsed.contains("万")) {
                    toCashVoucher(1, "已使用现金券");
                } else if (sumCouponNotUsed != null) {
                    if (Float.parseFloat(sumCouponNotUsed) > 0.0f) {
                        toCashVoucher(1, "已使用现金券");
                    }
                }
                break;
        }
    }

    /**
     * Opens the voucher list at the given tab index, with the title shown there.
     */
    private void toCashVoucher(int page, String title) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }


}
