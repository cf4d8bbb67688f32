package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.SplashView;

/**
 * The splash screen requests nothing, so this presenter only holds the view.
 */
public class SplashPresenter extends BasePresenter<SplashView> {
}
