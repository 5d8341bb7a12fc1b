/*
 * Nests RulesBean, which exposes a single invite-rule text through systemValue.
 */
package com.quaratra.demeanor.entity;

/** 邀请页: 邀请规则 */
public class inviteEntity {

    public static class RulesBean {
        private String systemValue;

        public String getSystemValue() {
            return systemValue;
        }
    }
}
