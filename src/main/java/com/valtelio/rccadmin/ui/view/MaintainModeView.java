/*
 * View contract for maintenance mode: it shows a mode with its start and end times, or an error
 * message.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 维护模式页面.
 */
public interface MaintainModeView extends BaseView {
    void showDateRange(int mode, String startTime, String endTime);
    void onSetError(String msg);
}
