/*
 * View contract for the user details screen, which is given the whole user info reply.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.UserInfoRsp;

/**
 * 用户详情页面.
 */
public interface UserDetailsView extends BaseView {
    void showUserInfo(UserInfoRsp userInfo);
}
