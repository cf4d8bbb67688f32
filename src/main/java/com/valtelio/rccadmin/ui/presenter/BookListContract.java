/*
 * A user's book list is fetched one page at a time, and the view gets either the books or an error
 * text.
 */
package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.BookListRsp;

import java.util.List;

public interface BookListContract {
    void getBookList(int userId, int pageNo, int pageSize);

    interface BookListView{
        void showError(String msg);
        void showBookList(List<BookListRsp.BookListBean> bookList);
    }
}
