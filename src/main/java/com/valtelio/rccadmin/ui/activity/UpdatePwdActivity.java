/*
 * Password-change screen. The confirm button shows a loading dialog and hands the trimmed old, new
 * and repeated passwords to UpdatePwdPresenter.updatePassword, without comparing them here. When
 * the presenter calls onLogout, the loading message changes, and 2000 ms later the dialog is
 * hidden and LoginActivity opens.
 */
package com.valtelio.rccadmin.ui.activity;

import android.os.Handler;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.view.UpdatePwdView;
import com.valtelio.rccadmin.ui.presenter2.UpdatePwdPresenter;

@ActivityConfig(layoutId = R.layout.activity_update_pwd, titleId = R.string.update_password)
public class UpdatePwdActivity extends BaseActivity implements UpdatePwdView {

    @BindView(R.id.old_password)
    EditText mOldPwd;
    @BindView(R.id.new_password)
    EditText mNewPwd;
    @BindView(R.id.password_again)
    EditText mPwdAgain;



    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();   //返回UpdatePwdPresenter
    }

    protected UpdatePwdPresenter newPresenter() {
        return new UpdatePwdPresenter(this);
    }

    @Override
    public void onLogout(String msg) {
        loadingDialog.setMessage(getString(R.string.logout_now));
        // The new Handler runs on the calling thread, and the 2000 ms delay keeps the logout
        // message on screen before the login screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                navigateTo(LoginActivity.class);
            }
        }, 2000);
    }

    @OnClick(R.id.confirm_btn)
    public void onClickConfirm() {
        showLoading(getString(R.string.update_password_now));
        // trim() drops surrounding spaces, so " abc " is sent as "abc".
        String oldPwd = mOldPwd.getText().toString().trim();
        String newPwd = mNewPwd.getText().toString().trim();
        String againPwd = mPwdAgain.getText().toString().trim();
        ((UpdatePwdPresenter) presenter).updatePassword(oldPwd, newPwd, againPwd);
    }
}
