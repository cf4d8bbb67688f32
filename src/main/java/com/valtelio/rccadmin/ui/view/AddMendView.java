/*
 * View contract that is told with a message once a repair record is submitted.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 添加维修页面.
 */
public interface AddMendView extends BaseView {
    void onSubmitted(String msg);
}
