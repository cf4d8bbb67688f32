/*
 * Runs the feedback submit flow. submitFeedback shows loading before handing content and contact
 * info to the model, and each reply hides it.
 */
package com.valtelio.rccadmin.ui.presenter2;

import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.FeedbackView;
import com.valtelio.rccadmin.ui.presenter.SubmitContract;
import com.valtelio.rccadmin.ui.presenter.SubmitPresenter;

/**
 * Submits feedback content and contact info through SubmitPresenter and reports to FeedbackView.
 */
public class InsurancePresenter extends BasePresenter<FeedbackView>
        implements SubmitContract.SubmitView {

    private SubmitContract model;

    public InsurancePresenter() {
        this.model = new SubmitPresenter(this);
    }

    public void submitFeedback(String content, String contactInfo) {
        // getView() is used unchecked here, so a view must be attached first.
        getView().showLoading("");
        model.submit(content, contactInfo);
    }

    @Override
    public void onSuccess() {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            // Success carries no message, since onSubmitted takes no argument.
            getView().onSubmitted();
        }
    }

    @Override
    public void showError(String msg) {
        if (isViewAttached() && getView() != null) {
            getView().hideLoading();
            // Errors reach the view through showMessage, not showError.
            getView().showMessage(msg);
        }
    }
}
