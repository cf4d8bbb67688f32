/*
 * Reply of Api.getAppVersion, which needs no token. It wraps one VersionBean, and that bean stays
 * null until set.
 */
package com.valtelio.rccadmin.bean;

/**
 * The newest app version and where to download it.
 */
public class AppVersionRsp extends BaseResponse {

    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    public static class VersionBean {
        /**
         * Two versions order reliably by this int; compared as text, a name such as 1.10 sorts
         * before 1.9.
         */
        private int versionCode;
        private String versionName;
        private String desc;
        private String url;

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
