/*
 * Screen that collects a suggestion and a contact email, checks that both are non-empty, and hands
 * them to an InsurancePresenter. The presenter answers through the FeedbackView callbacks.
 * onSubmitted shows a success toast and closes the screen, while showError shows the given message
 * and leaves the form as typed.
 */
package com.valtelio.rccadmin.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.ui.view.FeedbackView;
import com.valtelio.rccadmin.ui.presenter2.InsurancePresenter;

@ActivityConfig(layoutId = R.layout.activity_feedback, titleId = R.string.feedback)
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @BindView(R.id.suggestion_view)
    EditText mSuggestionView;
    @BindView(R.id.email_view)
    EditText mEmailView;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter so the presenter type is chosen in one overridable place; the
        // cast in clickSubmit relies on it returning an InsurancePresenter.
        return newPresenter();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.commit_btn)
    public void clickSubmit() {
        // Both fields are trimmed, so input of only spaces counts as empty. The suggestion is
        // checked first, so when both are blank only its hint appears, and nothing is submitted
        // until both checks pass.
        String suggestion = mSuggestionView.getText().toString().trim();
        String email = mEmailView.getText().toString().trim();

        if (suggestion.isEmpty()) {
            mSuggestionView.requestFocus();
            showToastMessage(getString(R.string.feedback_suggestion_hint));
            return;
        }

        if (email.isEmpty()) {
            mEmailView.requestFocus();
            showToastMessage(getString(R.string.hint_enter_contact));
            return;
        }

        ((InsurancePresenter) presenter).submitFeedback(suggestion, email);
    }

    @Override
    public void onSubmitted() {
        showToastMessage(getString(R.string.send_success));
        finish();
    }

    @Override
    public void showError(String error) {
        showToastMessage(error);
    }

    protected InsurancePresenter newPresenter() {
        return new InsurancePresenter();
    }
}
