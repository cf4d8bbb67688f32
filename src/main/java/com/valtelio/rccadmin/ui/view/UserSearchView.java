/*
 * View contract for user search, which receives each page of matching users as a list.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.UserListRsp;

import java.util.List;

/**
 * 用户搜索页面.
 */
public interface UserSearchView extends BaseView {
    void showUserList(List<UserListRsp.UserListBean> userList);
}
