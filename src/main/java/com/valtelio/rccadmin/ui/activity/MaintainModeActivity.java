/*
 * Turns maintenance mode on or off for the device given by the "device_id" extra. On start it asks
 * the presenter for the current setting, which comes back through showDateRange. Unchecking the
 * switch sends mode 0 at once. Checking it opens a date-range dialog, and the chosen range is sent
 * with mode 1. If the dialog is cancelled or the presenter reports an error, the switch is flipped
 * back.
 */
package com.valtelio.rccadmin.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.ui.presenter2.ObdDataPresenter;
import com.valtelio.rccadmin.ui.view.MaintainModeView;
import com.valtelio.widget.DateRangePickerDialog;

@ActivityConfig(layoutId = R.layout.activity_maintain_mode, titleId = R.string.maintain_mode)
public class MaintainModeActivity extends BaseActivity implements MaintainModeView,
		DateRangePickerDialog.DateRangeListener {

	@BindView(R.id.maintain_switch)
	CheckBox mSwitch;
	@BindView(R.id.date_view)
	LinearLayout mDateView;
	@BindView(R.id.start_date)
	TextView mStartDate;
	@BindView(R.id.end_date)
	TextView mEndDate;

	private int deviceId;
	private DateRangePickerDialog dateRangeDialog;

	@Override
	protected BasePresenter createPresenter() {
		return newPresenter();
	}

	/**
	 * 创建presenter
	 *
	 * @return presenter
	 */
	protected ObdDataPresenter newPresenter() {
		return new ObdDataPresenter();
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		deviceId = getIntent().getIntExtra("device_id", 0);
		((ObdDataPresenter) presenter).loadMaintainConfig(deviceId);
	}

	@OnClick(R.id.maintain_switch)
	public void onSwitchChanged() {
		// A CheckBox has already changed its checked state when its click handler runs, so
		// isChecked is the state the user just chose.
		if (!mSwitch.isChecked()) {
			((ObdDataPresenter) presenter).setMaintainConfig(deviceId, 0, "", "");
		} else {
			if (dateRangeDialog == null) {
				// Created on the first check and reused on later ones.
				dateRangeDialog = new DateRangePickerDialog(this, this, 2);
			}
			dateRangeDialog.show();
		}
	}

	@Override
	public void showDateRange(int mode, String startTime, String endTime) {
		// Mode 0 means off and hides the dates; any other mode shows the range and checks the
		// switch. setChecked does not fire the click handler, so this sends no new request.
		if (mode == 0) {
			mDateView.setVisibility(View.GONE);
			mSwitch.setChecked(false);
		} else {
			mDateView.setVisibility(View.VISIBLE);
			mStartDate.setText(startTime);
			mEndDate.setText(endTime);
			mSwitch.setChecked(true);
		}
	}

	@Override
	public void onRangeSelected(String startDate, String endDate) {
		((ObdDataPresenter) presenter).setMaintainConfig(deviceId, 1, startDate, endDate);
	}

	@Override
	public void onSetError(String msg) {
		toggleSwitch();
	}

	@Override
	public void onRangeCancelled() {
		toggleSwitch();
	}

	/**
	 * Dismissing the dialog before the activity is destroyed avoids leaving its window attached.
	 */
	@Override
	protected void onDestroy() {
		if (dateRangeDialog != null) {
			dateRangeDialog.dismiss();
		}
		dateRangeDialog = null;
		super.onDestroy();
	}

	/**
	 * Flips the switch back to its state before the user's tap; setChecked raises no click, so no
	 * request is sent.
	 */
	private void toggleSwitch() {
		if (mSwitch.isChecked()) {
			mSwitch.setChecked(false);
		} else {
			mSwitch.setChecked(true);
		}
	}
}
