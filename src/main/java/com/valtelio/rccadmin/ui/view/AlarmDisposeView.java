/*
 * View contract that is told with a message once an alarm's handling is submitted.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 报警处理页面.
 */
public interface AlarmDisposeView extends BaseView {
    void onSubmitted(String msg);
}
