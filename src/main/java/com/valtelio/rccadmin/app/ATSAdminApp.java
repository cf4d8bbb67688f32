/*
 * Application subclass that publishes itself as a static singleton and keeps a single login flag,
 * which two setters write.
 */
package com.valtelio.rccadmin.app;

import android.app.Application;

/**
 * 应用入口，保存全局的登录状态。各 SDK 在启动页取得用户同意后再初始化，这里不启动。
 */
public class ATSAdminApp extends Application {
    private static ATSAdminApp instance;

    /**
     * 登录页清除，首页存活期间置为 true，推送入口据此判断是否已登录
     */
    private boolean loggedIn;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance returns null if called before the application object is
        // created.
        instance = this;
    }

    public static ATSAdminApp getInstance() {
        return instance;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 首页是否在运行，与登录状态是同一个值
     */
    public void setMainActivityRunning(boolean running) {
        // Writing false here also makes isLoggedIn report false.
        this.loggedIn = running;
    }
}
