/*
 * View contract for the booking history screen, which receives one list of booking entries.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.BookListRsp;

import java.util.List;

/**
 * 预约记录页面.
 */
public interface BookHistoryView extends BaseView {
    void showBookList(List<BookListRsp.BookListBean> bookList);
}
