/*
 * Provides the same single-choice refund reason list, with all behaviour inherited unchanged from
 * RefundReasonAdaptet.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;

import com.quaratra.demeanor.entity.RefundReasonEntity;

import java.util.List;

/** 具体退款原因(单选,未选时为-1) */
public class RefundReasonListAdaptet extends RefundReasonAdaptet {

    public RefundReasonListAdaptet(Context context, List<RefundReasonEntity.RefundReasonBean> list) {
        super(context, list);
    }
}
