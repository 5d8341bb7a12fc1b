package com.quaratra.demeanor.ui.activity;

/**
 * 商品结算页(IntentUtils.IntentToGoodsOrder 打开), 支付成功后由支付页关闭
 */
public class SettlementGoodsActivity extends SettlementGoodsActivitys {
}
