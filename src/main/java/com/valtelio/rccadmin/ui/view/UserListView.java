/*
 * View contract for the alarm user list, which receives each page of users as a list.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.AlarmUserListRps;

import java.util.List;

/**
 * 报警用户列表页面.
 */
public interface UserListView extends BaseView {
    void showUsers(List<AlarmUserListRps.UserListBean> users);
}
