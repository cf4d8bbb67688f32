/*
 * Loads one page of a user's messages, passing the user id as an int, unlike the string ids of the
 * other list presenters, and shows either a non-empty page or the no_more_data text.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.MessageListRsp;
import com.valtelio.rccadmin.http.ApiException;

import java.util.Map;

public class MessageListPresenter extends BaseModel implements MessageListContract {
    private Context context;
    private MessageListView view;

    public MessageListPresenter(Context context, MessageListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadMessageList(int userId, int pageNo, int pageSize) {
        apiClient.requestMessageList(userId, pageNo, pageSize, null, this);
    }

    @Override
    public void onSuccess(Map params, Object reply) {
        MessageListRsp messageListRsp = (MessageListRsp) reply;
        // A page with 0 messages is reported as no_more_data through showError, the same method
        // used for request failures.
        if (messageListRsp.getMessageList().size() > 0) {
            view.showMessageList(messageListRsp.getMessageList());
        } else {
            view.showError(context.getString(R.string.no_more_data));
        }
    }

    @Override
    public void onError(Map params, ApiException apiException) {
        super.onError(params, apiException);
        view.showError(errorMessage);
    }
}
