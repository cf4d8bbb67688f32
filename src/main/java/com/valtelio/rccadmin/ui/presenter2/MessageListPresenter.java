/*
 * Loads a user's messages page by page for a MessageListView. loadMessages forwards the user id
 * and paging values to the model with no loading shown. Replies come back to showMessageList or
 * showError, each hiding loading and updating the view only while it is attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.MessageListRsp;
import com.valtelio.rccadmin.ui.view.MessageListView;
import com.valtelio.rccadmin.ui.presenter.MessageListContract;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListView>
        implements MessageListContract.MessageListView {

    private MessageListContract model;

    public MessageListPresenter(Context context) {
        // The model calls back into this presenter.
        this.model = new com.valtelio.rccadmin.ui.presenter.MessageListPresenter(context,this);
    }

    public void loadMessages(int userId, int pageNo, int pageSize) {
        model.loadMessageList(userId,pageNo,pageSize);
    }

    @Override
    public void showMessageList(List<MessageListRsp.MessageListBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showMessageList(beans);
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showError(msg);
        }
    }
}
