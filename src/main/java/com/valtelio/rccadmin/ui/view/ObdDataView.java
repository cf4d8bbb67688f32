/*
 * View contract for the screen that shows one device's OBD data bean.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.CarObdRsp;

/**
 * OBD数据页面.
 */
public interface ObdDataView extends BaseView {
    void showObdData(CarObdRsp.CarObdBean carObd);
}
