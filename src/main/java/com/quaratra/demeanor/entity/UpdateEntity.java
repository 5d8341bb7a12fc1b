/*
 * Models the version-update reply: a code and message wrapping an UpdateData that holds the new
 * version, its description, size, force flag and download link.
 */
package com.quaratra.demeanor.entity;

/** 版本更新 */
public class UpdateEntity {
    /**
     * msg has no getter, so outside this class only code and data can be read.
     */
    private String code;
    private String msg;
    private UpdateData data;

    public String getCode() {
        return code;
    }

    public UpdateData getData() {
        return data;
    }

    /**
     * Every field is a string, so flags such as appLen and appForce have to be compared as text,
     * for example "0" rather than 0.
     */
    public static class UpdateData {
        private String appVersion;
        private String appDesc;
        /** apk大小(字节),"0"不提示 */
        private String appLen;
        /** "1"可关闭 "0"强制更新 */
        private String appForce;
        private String appLink;

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppDesc() {
            return appDesc;
        }

        public String getAppLen() {
            return appLen;
        }

        public String getAppForce() {
            return appForce;
        }

        public String getAppLink() {
            return appLink;
        }
    }
}
