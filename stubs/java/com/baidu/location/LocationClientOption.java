// Stand-in for the Baidu Location SDK's LocationClientOption: the scan span is used; the other settings are accepted.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    /** 定位间隔, 毫秒; 0 为只定位一次. */
    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    // 下面的设置替身都接受: 它总是读 Android 的 GPS 位置, 不转坐标, 不查地址.

    public void setLocationMode(LocationMode mode) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    public void setIsNeedAddress(boolean need) {
    }
}
