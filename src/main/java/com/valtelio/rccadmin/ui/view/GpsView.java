package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.ui.presenter.DeviceGpsView;

/**
 * 车辆位置页面.
 */
public interface GpsView extends DeviceGpsView {
}
