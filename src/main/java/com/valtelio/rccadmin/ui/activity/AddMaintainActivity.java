/*
 * One screen serves two modes, chosen by the launch Intent. With a serialized "maintain_history"
 * record, fillDetail copies every value into the inputs, spinners and checkboxes and then locks
 * them for viewing. Without one, the screen starts a new record for the car id from "car_info_id"
 * and shows the submit button. onClickSave then copies the form into the shared maintainItem and
 * hands it to MaintainItemPresenter. The presenter answers through onSubmitted, which toasts and
 * closes the screen.
 */
package com.valtelio.rccadmin.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.bean.MaintainItem;
import com.valtelio.rccadmin.bean.MaintainListRsp;
import com.valtelio.rccadmin.ui.view.AddMaintainView;
import com.valtelio.rccadmin.ui.presenter2.MaintainItemPresenter;

/**
 * 新增保养
 */

@ActivityConfig(layoutId = R.layout.activity_add_maintain, titleId = R.string.add_maintain)
public class AddMaintainActivity extends BaseActivity implements AddMaintainView {

    @BindView(R.id.maintain_mileage)
    EditText mMaintainMileage;
    @BindView(R.id.time_interval)
    Spinner mTimeInterval;
    @BindView(R.id.mileage_interval)
    Spinner mMileageInterval;
    @BindView(R.id.after_brake)
    CheckBox mAfterBrake;
    @BindView(R.id.trans_oil)
    CheckBox mTransOil;
    @BindView(R.id.machine_oil)
    CheckBox mMachineOil;
    @BindView(R.id.front_brake)
    CheckBox mFrontBrake;
    @BindView(R.id.machine_oil_filter)
    CheckBox mMachineOilFilter;
    @BindView(R.id.outer_belt)
    CheckBox mOuterBelt;
    @BindView(R.id.air_filter)
    CheckBox mAirFilter;
    @BindView(R.id.brake_oil)
    CheckBox mBrakeOil;
    @BindView(R.id.petrol_filter)
    CheckBox mPetrolFilter;
    @BindView(R.id.balance_oil)
    CheckBox mBalanceOil;
    @BindView(R.id.air_conditioning_filter)
    CheckBox mAirConditionFilter;
    @BindView(R.id.front_differential_oil)
    CheckBox mFrontDiffOil;
    @BindView(R.id.spark_plug)
    CheckBox mSparkPlug;
    @BindView(R.id.after_differential_oil)
    CheckBox mAfterDiffOil;
    @BindView(R.id.steer_oil)
    CheckBox mSteerOil;
    @BindView(R.id.correct_belt)
    CheckBox mCorrectBelt;
    @BindView(R.id.wiper_blade)
    CheckBox mWiperBlade;
    @BindView(R.id.mend_price)
    EditText mMendPrice;
    @BindView(R.id.accident_price)
    EditText mAccidentPrice;
    @BindView(R.id.push_message)
    EditText mPushMsg;
    @BindView(R.id.other_message)
    EditText mOtherMsg;

    /**
     * Reused by every save tap. Each tap overwrites all the form-backed fields, while the car id
     * is set only once, in initViews.
     */
    private MaintainItem maintainItem = new MaintainItem();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory. onClickSave casts presenter to MaintainItemPresenter, so an override must
     * return that type.
     */
    protected MaintainItemPresenter newPresenter() {
        return new MaintainItemPresenter();
    }

    @Override
    protected void initViews() {
        // An absent extra gives null and selects add mode. A present one must be a
        // MaintainListBean, or the cast fails.
        MaintainListRsp.MaintainListBean maintainList = (MaintainListRsp.MaintainListBean) getIntent()
                .getSerializableExtra("maintain_history");
        if (maintainList != null) {
            titleView.setText(R.string.maintain_detail);
            // 如果是维保历史访问，只显示详情
            fillDetail(maintainList);
        } else {
            // 否则新增一条维保记录
            int carId = getIntent().getIntExtra("car_info_id", 0);
            // A missing "car_info_id" extra falls back to 0, so the record then carries the car id
            // "0".
            maintainItem.setCarInfoId(String.valueOf(carId));
            // The submit button is made visible only in add mode. The detail branch leaves its
            // visibility as the base class set it.
            rightButton.setImageResource(R.drawable.ic_submit_dispose);
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Text fields are made non-focusable rather than disabled, so they still render normally but
     * cannot be edited. Spinners and checkboxes are disabled instead.
     */
    private void fillDetail(MaintainListRsp.MaintainListBean maintainList) {
        // 以下输入框设置不允许编辑，仅显示详情
        mMaintainMileage.setFocusable(false);
        mMendPrice.setFocusable(false);
        mAccidentPrice.setFocusable(false);
        mPushMsg.setFocusable(false);
        mOtherMsg.setFocusable(false);

        // 以下输入框设置默认值
        mMaintainMileage.setText(String.valueOf(maintainList.getMaintainMileage()));
        mMendPrice.setText(String.valueOf(maintainList.getPainting()));
        mAccidentPrice.setText(String.valueOf(maintainList.getAccident()));
        mOtherMsg.setText(maintainList.getOthers());
        // In detail mode the push field is always shown empty.
        mPushMsg.setText("");
        mTimeInterval.setEnabled(false);
        mMileageInterval.setEnabled(false);
        // Selects the spinner row whose adapter item equals the record's interval as a string; for
        // example, a time interval of 6 matches the item "6". The loop does not stop at a match,
        // so if items repeat, the last equal one wins. With no match, the spinner keeps its
        // current row.
        for (int i = 0; i < mTimeInterval.getCount(); i++) {
            Object item = mTimeInterval.getAdapter().getItem(i);
            if (String.valueOf(maintainList.getTimeInterval()).equals(item)) {
                mTimeInterval.setSelection(i);
            }
        }
        for (int i = 0; i < mMileageInterval.getCount(); i++) {
            Object item = mMileageInterval.getAdapter().getItem(i);
            if (String.valueOf(maintainList.getMileageInterval()).equals(item)) {
                mMileageInterval.setSelection(i);
            }
        }
        mAfterBrake.setChecked(maintainList.isAfterBrake());
        mFrontBrake.setChecked(maintainList.isFrontBrake());
        mMachineOil.setChecked(maintainList.isMachineOil());
        mTransOil.setChecked(maintainList.isTransOil());
        mMachineOilFilter.setChecked(maintainList.isMachineOilFilter());
        mOuterBelt.setChecked(maintainList.isOuterBelt());
        mAirFilter.setChecked(maintainList.isAirFilter());
        mBrakeOil.setChecked(maintainList.isBrakeOil());
        mPetrolFilter.setChecked(maintainList.isPetrolFilter());
        mBalanceOil.setChecked(maintainList.isBalanceOil());
        mAirConditionFilter.setChecked(maintainList.isAirConditioningFilter());
        mFrontDiffOil.setChecked(maintainList.isFrontDifferentialOil());
        mSparkPlug.setChecked(maintainList.isSparkPlug());
        mAfterDiffOil.setChecked(maintainList.isAfterDifferentialOil());
        mSteerOil.setChecked(maintainList.isSteerOil());
        mCorrectBelt.setChecked(maintainList.isCorrectBelt());
        mWiperBlade.setChecked(maintainList.isWiperBlade());

        // 以下选项设置不可编辑，仅显示详情
        mAfterBrake.setEnabled(false);
        mFrontBrake.setEnabled(false);
        mMachineOil.setEnabled(false);
        mTransOil.setEnabled(false);
        mMachineOilFilter.setEnabled(false);
        mOuterBelt.setEnabled(false);
        mAirFilter.setEnabled(false);
        mBrakeOil.setEnabled(false);
        mPetrolFilter.setEnabled(false);
        mBalanceOil.setEnabled(false);
        mAirConditionFilter.setEnabled(false);
        mFrontDiffOil.setEnabled(false);
        mSparkPlug.setEnabled(false);
        mAfterDiffOil.setEnabled(false);
        mSteerOil.setEnabled(false);
        mCorrectBelt.setEnabled(false);
        mWiperBlade.setEnabled(false);
    }

    /**
     * Save handler for the right-hand title button, used in add mode.
     */
    @OnClick(R.id.right_btn)
    public void onClickSave() {
        // 维保里程是必填项
        String mileage = mMaintainMileage.getText().toString().trim();
        // Mileage is the only required input. Blank or whitespace-only text shows a prompt,
        // nothing is sent, and maintainItem is left as it was.
        if (TextUtils.isEmpty(mileage)) {
            makeToast(getString(R.string.please_input_maintain_mileage));
            return;
        }
        // 下面逐一设置参数
        maintainItem.setMaintainMileage(mileage);
        // The casts assume both spinner adapters hold Strings. The selected item is stored as the
        // interval text.
        maintainItem.setTimeInterval((String) mTimeInterval.getSelectedItem());
        maintainItem.setMileageInterval((String) mMileageInterval.getSelectedItem());
        maintainItem.setAfterBrake(mAfterBrake.isChecked());
        maintainItem.setFrontBrake(mFrontBrake.isChecked());
        maintainItem.setMachineOil(mMachineOil.isChecked());
        maintainItem.setTransOil(mTransOil.isChecked());
        maintainItem.setMachineOilFilter(mMachineOilFilter.isChecked());
        maintainItem.setOuterBelt(mOuterBelt.isChecked());
        maintainItem.setAirFilter(mAirFilter.isChecked());
        maintainItem.setBrakeOil(mBrakeOil.isChecked());
        maintainItem.setPetrolFilter(mPetrolFilter.isChecked());
        maintainItem.setBalanceOil(mBalanceOil.isChecked());
        maintainItem.setAirConditioningFilter(mAirConditionFilter.isChecked());
        maintainItem.setFrontDifferentialOil(mFrontDiffOil.isChecked());
        maintainItem.setSparkPlug(mSparkPlug.isChecked());
        maintainItem.setAfterDifferentialOil(mAfterDiffOil.isChecked());
        maintainItem.setSteerOil(mSteerOil.isChecked());
        maintainItem.setCorrectBelt(mCorrectBelt.isChecked());
        maintainItem.setWiperBlade(mWiperBlade.isChecked());
        String mendPrice = mMendPrice.getText().toString().trim();
        // A blank painting or accident amount is sent as "0". For example, "  " trims to "" and
        // becomes "0", while " 120 " is sent as "120".
        if (TextUtils.isEmpty(mendPrice)) {
            mendPrice = String.valueOf(0);
        }
        maintainItem.setPainting(mendPrice);
        String accidentPrice = mAccidentPrice.getText().toString().trim();
        if (TextUtils.isEmpty(accidentPrice)) {
            accidentPrice = String.valueOf(0);
        }
        maintainItem.setAccident(accidentPrice);
        // Unlike the other inputs, the push and other messages are stored untrimmed and may be
        // empty.
        maintainItem.setPushContent(mPushMsg.getText().toString());
        maintainItem.setOthers(mOtherMsg.getText().toString());
        // 确定提交
        ((MaintainItemPresenter)this.presenter).saveMaintainItem(getString(R.string.submit_now), maintainItem);
    }

    @Override
    public void onSubmitted(String message) {
        // Called by the presenter with a message to show. The screen then closes without setting a
        // result.
        makeToast(message);
        finish();
    }
}
