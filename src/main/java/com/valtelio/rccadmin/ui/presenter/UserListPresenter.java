/*
 * Searches users by a key and a key type, one page at a time, and shows a non-empty page; an empty
 * page becomes a no_more_data error, the same view method used for request failures.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.UserListRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class UserListPresenter extends BaseModel implements UserListContract {
    private Context context;
    private UserListView view;

    public UserListPresenter(Context context, UserListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadUserList(String userKey, String keyType, int pageNo, int pageSize) {
        // userKey and keyType are passed on unchanged, without an empty check.
        apiClient.requestUserList(userKey, keyType, pageNo, pageSize, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        UserListRsp userListRsp = (UserListRsp) reply;
        // For example, a search with no matches returns size 0 and shows no_more_data rather than
        // an empty list.
        if (userListRsp.getUserList().size() > 0) {
            view.showUserList(userListRsp.getUserList());
        } else {
            view.showError(context.getString(R.string.no_more_data));
        }
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        // The base handler runs before the inherited errorMessage is shown.
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
