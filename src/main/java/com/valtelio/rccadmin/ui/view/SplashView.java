package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 启动页面.
 */
public interface SplashView extends BaseView {
}
