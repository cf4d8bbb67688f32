package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.ui.presenter.ObdErrorView;

/**
 * 故障码解释页面.
 */
public interface FaultView extends ObdErrorView {
}
