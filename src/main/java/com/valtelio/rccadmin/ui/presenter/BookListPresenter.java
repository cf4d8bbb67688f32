/*
 * Fetches one page of a user's book list through the inherited apiClient and hands the books to
 * the view. An empty page becomes the no_more_data message, and any failure shows the text the
 * base handler leaves in errorMessage.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.BookListRsp;

import java.util.Map;

public class BookListPresenter extends BaseModel implements BookListContract {
    private BookListView view;
    private Context context;

    public BookListPresenter(Context context, BookListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getBookList(int userId, int pageNo, int pageSize) {
        // The user id is sent as a decimal string with no params map. Because this presenter sends
        // only one kind of request, onSuccess treats every result as a BookListRsp.
        apiClient.getBookList(String.valueOf(userId),pageNo,pageSize,null,this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        BookListRsp bookList = (BookListRsp) result;
        // When the page comes back empty, the view gets the no_more_data text rather than an empty
        // list.
        if (bookList.getBookList().size()>0){
            view.showBookList(bookList.getBookList());
        }else {
            view.showError(context.getString(R.string.no_more_data));
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        super.onError(params, e);
        view.showError(errorMessage);
    }
}
