/*
 * Content and contact info are sent off, and the view learns of success or gets an error text.
 */
package com.valtelio.rccadmin.ui.presenter;

public interface SubmitContract {
    void submit(String content, String contactInfo);

    interface SubmitView{
        void showError(String msg);
        void onSuccess();
    }
}
