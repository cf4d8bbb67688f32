/*
 * Connects AddMaintainActivity to its layout. The constructor resolves each bound widget from
 * source and writes it into the activity's fields: the mileage text, two interval spinners,
 * seventeen checkboxes and four more text fields. It then wires right_btn to onClickSave. unbind
 * reverses this by clearing target, every field and the button listener.
 */
package com.valtelio.rccadmin.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtelio.rccadmin.R;

public class AddMaintainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private AddMaintainActivity target;

  /**
   * Kept only so unbind can remove the click listener it receives below.
   */
  private View saveButton;

  @UiThread
  public AddMaintainActivity_ViewBinding(AddMaintainActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A missing id, or a view of another type, throws with the
    // quoted text naming the field, so the layout must contain all these ids with these widget
    // types.
    target.mMaintainMileage = Utils.findRequiredViewAsType(source, R.id.maintain_mileage, "field 'mMaintainMileage'", EditText.class);
    target.mTimeInterval = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'mTimeInterval'", Spinner.class);
    target.mMileageInterval = Utils.findRequiredViewAsType(source, R.id.mileage_interval, "field 'mMileageInterval'", Spinner.class);
    target.mAfterBrake = Utils.findRequiredViewAsType(source, R.id.after_brake, "field 'mAfterBrake'", CheckBox.class);
    target.mTransOil = Utils.findRequiredViewAsType(source, R.id.trans_oil, "field 'mTransOil'", CheckBox.class);
    target.mMachineOil = Utils.findRequiredViewAsType(source, R.id.machine_oil, "field 'mMachineOil'", CheckBox.class);
    target.mFrontBrake = Utils.findRequiredViewAsType(source, R.id.front_brake, "field 'mFrontBrake'", CheckBox.class);
    target.mMachineOilFilter = Utils.findRequiredViewAsType(source, R.id.machine_oil_filter, "field 'mMachineOilFilter'", CheckBox.class);
    target.mOuterBelt = Utils.findRequiredViewAsType(source, R.id.outer_belt, "field 'mOuterBelt'", CheckBox.class);
    target.mAirFilter = Utils.findRequiredViewAsType(source, R.id.air_filter, "field 'mAirFilter'", CheckBox.class);
    target.mBrakeOil = Utils.findRequiredViewAsType(source, R.id.brake_oil, "field 'mBrakeOil'", CheckBox.class);
    target.mPetrolFilter = Utils.findRequiredViewAsType(source, R.id.petrol_filter, "field 'mPetrolFilter'", CheckBox.class);
    target.mBalanceOil = Utils.findRequiredViewAsType(source, R.id.balance_oil, "field 'mBalanceOil'", CheckBox.class);
    target.mAirConditionFilter = Utils.findRequiredViewAsType(source, R.id.air_conditioning_filter, "field 'mAirConditionFilter'", CheckBox.class);
    target.mFrontDiffOil = Utils.findRequiredViewAsType(source, R.id.front_differential_oil, "field 'mFrontDiffOil'", CheckBox.class);
    target.mSparkPlug = Utils.findRequiredViewAsType(source, R.id.spark_plug, "field 'mSparkPlug'", CheckBox.class);
    target.mAfterDiffOil = Utils.findRequiredViewAsType(source, R.id.after_differential_oil, "field 'mAfterDiffOil'", CheckBox.class);
    target.mSteerOil = Utils.findRequiredViewAsType(source, R.id.steer_oil, "field 'mSteerOil'", CheckBox.class);
    target.mCorrectBelt = Utils.findRequiredViewAsType(source, R.id.correct_belt, "field 'mCorrectBelt'", CheckBox.class);
    target.mWiperBlade = Utils.findRequiredViewAsType(source, R.id.wiper_blade, "field 'mWiperBlade'", CheckBox.class);
    target.mMendPrice = Utils.findRequiredViewAsType(source, R.id.mend_price, "field 'mMendPrice'", EditText.class);
    target.mAccidentPrice = Utils.findRequiredViewAsType(source, R.id.accident_price, "field 'mAccidentPrice'", EditText.class);
    target.mPushMsg = Utils.findRequiredViewAsType(source, R.id.push_message, "field 'mPushMsg'", EditText.class);
    target.mOtherMsg = Utils.findRequiredViewAsType(source, R.id.other_message, "field 'mOtherMsg'", EditText.class);
    // right_btn is required even when the activity shows a record read-only.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClickSave'");
    saveButton = view;
    // Debounced listener, so a rapid second tap is dropped instead of running onClickSave again,
    // which limits duplicate submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMaintainActivity target = this.target;
    // A repeat unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the torn-down layout.
    // Afterwards the activity sees null in each of them.
    target.mMaintainMileage = null;
    target.mTimeInterval = null;
    target.mMileageInterval = null;
    target.mAfterBrake = null;
    target.mTransOil = null;
    target.mMachineOil = null;
    target.mFrontBrake = null;
    target.mMachineOilFilter = null;
    target.mOuterBelt = null;
    target.mAirFilter = null;
    target.mBrakeOil = null;
    target.mPetrolFilter = null;
    target.mBalanceOil = null;
    target.mAirConditionFilter = null;
    target.mFrontDiffOil = null;
    target.mSparkPlug = null;
    target.mAfterDiffOil = null;
    target.mSteerOil = null;
    target.mCorrectBelt = null;
    target.mWiperBlade = null;
    target.mMendPrice = null;
    target.mAccidentPrice = null;
    target.mPushMsg = null;
    target.mOtherMsg = null;

    // Removing the listener also drops its hold on the activity, which it reached through target.
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
