/*
 * Holds the withdrawal options: the cash amounts that can be chosen and the explanation entries.
 * Each CashAmountsBean pairs an amount string with a clicked flag that defaults to false and
 * changes through setClicked.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 提现配置 (getUserAccountSystemInfo): 可选金额和提现说明 */
public class withdrawEntity {
    private List<CashAmountsBean> cashAmounts;
    private List<SystemConfigBean> cashExplanins;

    public List<CashAmountsBean> getCashAmounts() {
        return cashAmounts;
    }

    public List<SystemConfigBean> getCashExplanins() {
        return cashExplanins;
    }

    public static class CashAmountsBean {
        public String cashAmount;
        /**
         * Nothing here keeps the choice to a single amount, so callers must clear the other flags
         * themselves.
         */
        private boolean clicked;

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
