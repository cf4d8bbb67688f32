// Stand-in for UpdateAppManager's UpdateAppBean: the new version's details.
package com.vector.update_app;

/** 新版本信息, 以 JSON 在应用的 HttpManager 和 UpdateAppManager 之间传递. */
public class UpdateAppBean {

    /** "Yes" 表示有新版本. */
    String update;
    String apkFileUrl;
    String newVersion;
    String updateLog;

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }
}
