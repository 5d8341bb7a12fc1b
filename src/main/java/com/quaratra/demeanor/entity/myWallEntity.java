/*
 * Nests MoneyExplainsBean, which exposes one balance-explanation text through systemValue.
 */
package com.quaratra.demeanor.entity;

/** 我的钱包: 余额说明 */
public class myWallEntity {

    public static class MoneyExplainsBean {
        private String systemValue;

        public String getSystemValue() {
            return systemValue;
        }
    }
}
