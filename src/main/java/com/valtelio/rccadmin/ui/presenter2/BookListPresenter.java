/*
 * Loads a user's book list page by page for a BookHistoryView. loadBooks passes the user id, page
 * number and page size to the model. The reply arrives at showBookList or showError, which hide
 * loading and update the view only while it is attached.
 */
package com.valtelio.rccadmin.ui.presenter2;

import android.content.Context;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.bean.BookListRsp;
import com.valtelio.rccadmin.ui.view.BookHistoryView;
import com.valtelio.rccadmin.ui.presenter.BookListContract;

import java.util.List;

public class BookListPresenter extends BasePresenter<BookHistoryView>
        implements BookListContract.BookListView {

    private BookListContract model;

    public BookListPresenter(Context context) {
        this.model = new com.valtelio.rccadmin.ui.presenter.BookListPresenter(context,this);
    }

    public void loadBooks(int userId, int pageNo, int pageSize) {
        // No loading is shown here, though both callbacks hide it.
        model.getBookList(userId,pageNo,pageSize);
    }

    @Override
    public void showBookList(List<BookListRsp.BookListBean> beans) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            getView().showBookList(beans);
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
