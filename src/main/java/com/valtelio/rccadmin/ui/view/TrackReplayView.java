/*
 * View contract for track replay: the view is first asked to open a date range dialog from a date
 * and is then given the GPS points.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.DeviceGpsListRsp;

import java.util.List;

/**
 * 轨迹回放页面.
 */
public interface TrackReplayView extends BaseView {
    void showDateRangeDialog(String date);
    void showGpsPoints(List<DeviceGpsListRsp.GpsListBean> gpsList);
}
