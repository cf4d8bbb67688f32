/*
 * Collects a preparation note and optional push text for one car and submits them through
 * VehiclePresenter.addMend. The car id comes from the "car_info_id" extra and defaults to 0. The
 * screen closes itself when the presenter calls onSubmitted.
 */
package com.valtelio.rccadmin.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.ui.view.AddMendView;
import com.valtelio.rccadmin.ui.presenter2.VehiclePresenter;

/**
 * 新增整备
 */

@ActivityConfig(layoutId = R.layout.activity_add_mend, titleId = R.string.add_mend)
public class AddMendActivity extends BaseActivity implements AddMendView {

    @BindView(R.id.mend_content)
    EditText mMendContent;
    @BindView(R.id.push_content)
    EditText mPushContent;

    private int carInfoId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory. The submit listener casts presenter to VehiclePresenter, so an override
     * must return that type.
     */
    protected VehiclePresenter newPresenter() {
        return new VehiclePresenter();
    }

    @Override
    protected void initViews() {
        rightButton.setImageResource(R.drawable.ic_submit_dispose);
        rightButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The submit listener is attached to rightButton here in code. If the trimmed content is
        // empty, a tap does nothing and shows no message; an empty push text is still sent.
        carInfoId = getIntent().getIntExtra("car_info_id", 0);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mMendContent.getText().toString().trim();
                String pushContent = mPushContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    ((VehiclePresenter)presenter).addMend(getString(R.string.submit_now), carInfoId, content, pushContent);
                }
            }
        });
    }

    @Override
    public void onSubmitted(String message) {
        makeToast(message);
        finish();
    }
}
