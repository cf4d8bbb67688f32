/*
 * Lets the user write how an alarm was handled and submits it through
 * DevicePresenter.disposeAlarm, with the alarm id and type taken from the launch Intent. When
 * onSubmitted runs, it toasts the message. Half a second later it returns RESULT_OK to the caller
 * and closes.
 */
package com.valtelio.rccadmin.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.ui.view.AlarmDisposeView;
import com.valtelio.rccadmin.ui.presenter2.DevicePresenter;

/**
 * 填写告警处理的页面
 */

@ActivityConfig(layoutId = R.layout.activity_alarm_dispose, titleId = R.string.sos_alarm_dispose)
public class AlarmDisposeActivity extends BaseActivity implements AlarmDisposeView {

    @BindView(R.id.dispose_content)
    EditText mInputContent;

    private int alarmId;
    private int alarmType;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected DevicePresenter newPresenter() {
        return new DevicePresenter();
    }

    @Override
    protected void initViews() {
        // A missing "alarm_id" extra falls back to 0, and that id is still sent with the
        // submission.
        alarmId = getIntent().getIntExtra("alarm_id", 0);

        // Optional title resource, where 0 keeps the configured title. The same id is also passed
        // to disposeAlarm as the alarm type.
        alarmType = getIntent().getIntExtra("title",  0);
        if (alarmType != 0) {
            titleView.setText(alarmType);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.submit_btn)
    public void clickSubmit() {
        String content = mInputContent.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and shows no message.
        if (!TextUtils.isEmpty(content)) {
            // 提交告警处理
            ((DevicePresenter)presenter).disposeAlarm(getString(R.string.submit_now), alarmType, alarmId, content);
        }
    }

    @Override
    public void onSubmitted(String message) {
        makeToast(message);
        // The result and finish run 500 ms after the toast, on the looper of the thread that
        // created this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The result Intent carries no extras, so the caller learns only from RESULT_OK
                // that the alarm was handled.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }, 500L);
    }
}
