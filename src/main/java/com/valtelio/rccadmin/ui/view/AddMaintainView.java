/*
 * View contract that is told with a message once a maintenance record is submitted.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 添加保养页面.
 */
public interface AddMaintainView extends BaseView {
    void onSubmitted(String msg);
}
