package com.valtelio.rccadmin.ui.presenter;

public interface SubmitContract {
    void submit(String isn, String text);

    interface SubmitView{
        void showError(String msg);
        void onSuccess();
    }
}
