/*
 * Callbacks a presenter uses to show toasts, loading state, errors and messages.
 */
package com.valtelio.rccadmin.base;

public interface BaseView {
    void showToast(String message);
    void showLoading(String message);
    void hideLoading();
    void showError(String message);
    void showMessage(String message);
}
