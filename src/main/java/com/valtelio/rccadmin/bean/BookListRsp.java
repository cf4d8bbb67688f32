/*
 * Returned by Api.getBookList for one userId and page. Each entry pairs the booked content and
 * date with an action date and result.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * One page of a user's bookings.
 */
public class BookListRsp extends BaseResponse {

    /**
     * Stays null until set, so a reply without a list gives null here; check before iterating.
     */
    private List<BookListBean> bookList;

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }

    public static class BookListBean {
        private String content;
        private String bookDate;
        /**
         * Dates are kept as Strings and are never parsed here. No id is held, so updating a
         * booking takes BookBean.id from the user list rows.
         */
        private String actionDate;
        private String actionResult;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBookDate() {
            return bookDate;
        }

        public void setBookDate(String bookDate) {
            this.bookDate = bookDate;
        }

        public String getActionDate() {
            return actionDate;
        }

        public void setActionDate(String actionDate) {
            this.actionDate = actionDate;
        }

        public String getActionResult() {
            return actionResult;
        }

        public void setActionResult(String actionResult) {
            this.actionResult = actionResult;
        }
    }
}
