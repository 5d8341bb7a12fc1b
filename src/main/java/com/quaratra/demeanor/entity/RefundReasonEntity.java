/*
 * Holds the refund instructions text and two reason lists, top-level and detailed, both using
 * RefundReasonBean with an id and a name.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 退款说明和退款原因 */
public class RefundReasonEntity {

    /**
     * refundInstruction : 退款说明(\n 换行)
     * refundReason : 退款原因
     * refundReasonDt : 具体原因
     */

    private String refundInstruction;
    private List<RefundReasonBean> refundReason;
    private List<RefundReasonBean> refundReasonDt;

    public String getRefundInstruction() {
        return refundInstruction;
    }

    public List<RefundReasonBean> getRefundReason() {
        return refundReason;
    }

    public List<RefundReasonBean> getRefundReasonDt() {
        return refundReasonDt;
    }

    public static class RefundReasonBean {
        private String refundReasonId;
        private String refundReasonName;

        public String getRefundReasonId() {
            return refundReasonId;
        }

        public String getRefundReasonName() {
            return refundReasonName;
        }
    }
}
