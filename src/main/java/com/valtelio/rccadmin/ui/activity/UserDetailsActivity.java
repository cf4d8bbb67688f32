/*
 * Shows one user's personal, car, maintenance, insurance, inspection and first-device details, and
 * opens related screens from a top menu. initData reads "user_id" from the intent and asks the
 * presenter to load it. The UserDetailsView callback showUserInfo then fills the bound TextViews,
 * keeps the response in userInfo and rebuilds the smaller userBean. onClickTopMenu does nothing
 * until that response has arrived. After that it builds a Bundle of ids from the stored response
 * and navigates.
 */
package com.valtelio.rccadmin.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valtelio.rccadmin.R;
import com.valtelio.rccadmin.annotation.ActivityConfig;
import com.valtelio.rccadmin.base.BasePresenter;
import com.valtelio.rccadmin.base.BaseActivity;
import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.bean.UserInfoRsp;
import com.valtelio.rccadmin.ui.view.UserDetailsView;
import com.valtelio.rccadmin.ui.presenter2.UserDetailsPresenter;

/**
 * The layout and the screen title are declared through this annotation rather than set in code.
 */
@ActivityConfig(layoutId = R.layout.activity_user_details, titleId = R.string.user_info)
public class UserDetailsActivity extends BaseActivity implements UserDetailsView {

    @BindView(R.id.info_name)
    TextView mFullName;
    @BindView(R.id.info_phone)
    TextView mPhone;
    @BindView(R.id.info_birthday)
    TextView mBirthday;
    @BindView(R.id.info_gender)
    TextView mGender;
    @BindView(R.id.info_license)
    TextView mLicense;
    @BindView(R.id.info_output)
    TextView mOutput;
    @BindView(R.id.info_motor)
    TextView mMotorNum;
    @BindView(R.id.info_body)
    TextView mBodyNum;
    @BindView(R.id.info_brand)
    TextView mBrand;
    @BindView(R.id.maintain_date)
    TextView mMtnDate;
    @BindView(R.id.maintain_mileage)
    TextView mMtnMileage;
    @BindView(R.id.mtn_time_interval)
    TextView mMtnTimeInterval;
    @BindView(R.id.mtn_mil_interval)
    TextView mMtnMilInterval;
    @BindView(R.id.insurance_start)
    TextView mInsuranceStart;
    @BindView(R.id.insurance_end)
    TextView mInsuranceEnd;
    @BindView(R.id.inspection_date)
    TextView mInspectionDate;
    @BindView(R.id.inspection_interval)
    TextView mInspectionInterval;
    @BindView(R.id.device_id)
    TextView mDeviceId;
    @BindView(R.id.sim_card)
    TextView mSimCard;
    @BindView(R.id.device_type)
    TextView mDeviceType;
    @BindView(R.id.device_model)
    TextView mDeviceModel;


    @Override
    protected BasePresenter createPresenter() {
        // The presenter is built by newPresenter(). initData casts it back to UserDetailsPresenter,
        // so newPresenter() must keep returning that type.
        return newPresenter();
    }

    /**
     * It is protected, so a subclass may return a different UserDetailsPresenter. The declared
     * type is what keeps the cast in initData valid.
     */
    protected UserDetailsPresenter newPresenter() {
        return new UserDetailsPresenter();
    }


    @Override
    protected void initViews() {
    }

    /**
     * It stays null until showUserInfo runs, and onClickTopMenu uses that null as the signal that
     * nothing is loaded yet.
     */
    private UserInfoRsp userInfo;
    /**
     * This one instance lives as long as the activity. Each showUserInfo call gives it new user
     * and car objects, so values from an earlier response do not linger. It is sent as JSON only
     * to CarLocationActivity.
     */
    private AlarmUserListRps.UserListBean userBean = new AlarmUserListRps.UserListBean();


    @Override
    protected void initData() {
        // If the extra is missing, the id is 0, and that 0 is passed to loadUserInfo unchanged.
        int userId = getIntent().getIntExtra("user_id", 0);
        ((UserDetailsPresenter) presenter).loadUserInfo(userId);
    }


    @Override
    public void showUserInfo(UserInfoRsp userInfo) {
        this.userInfo = userInfo;
        // Each section of the response is checked for null on its own. When a section is null, its
        // views keep the text they already had.
        if (userInfo.getUser() != null) {
            setTextOrDefault(mFullName, userInfo.getUser().getFullName());
            setTextOrDefault(mPhone, userInfo.getUser().getPhone());
            setTextOrDefault(mGender, userInfo.getUser().getGender());
            setTextOrDefault(mBirthday, userInfo.getUser().getBirthday());
        }

        if (userInfo.getCarInfo() != null) {
            setTextOrDefault(mLicense, userInfo.getCarInfo().getLicense());
            setTextOrDefault(mOutput, userInfo.getCarInfo().getCarOutput());
            setTextOrDefault(mMotorNum, userInfo.getCarInfo().getMotorNum());
            setTextOrDefault(mBodyNum, userInfo.getCarInfo().getCarBodyNum());

            // With a colour, brand and colour are joined by two spaces: brand "Sedan" and colour
            // "white" become "Sedan  white". With no colour, the brand alone is passed, so an
            // empty brand shows the default text.
            if (TextUtils.isEmpty(userInfo.getCarInfo().getCarColor())) {
                setTextOrDefault(mBrand, userInfo.getCarInfo().getBrandSeries());
            } else {
                setTextOrDefault(mBrand, userInfo.getCarInfo().getBrandSeries() + "  " + userInfo.getCarInfo().getCarColor());
            }
        }

        if (userInfo.getMaintain() != null) {
            setTextOrDefault(mMtnDate, userInfo.getMaintain().getLastMaintainDate());
            // The number is turned into text with String.valueOf and placed into the string
            // resource's format. For example, mileage 5000 fills the info_mileage placeholder with
            // "5000". Both mileage fields share the info_mileage resource.
            setTextOrDefault(mMtnMileage, String.format(getString(R.string.info_mileage),
                    String.valueOf(userInfo.getMaintain().getLastMaintainMileage())));
            setTextOrDefault(mMtnTimeInterval, String.format(getString(R.string.info_month_interval),
                    String.valueOf(userInfo.getMaintain().getTimeInterval())));
            setTextOrDefault(mMtnMilInterval, String.format(getString(R.string.info_mileage),
                    String.valueOf(userInfo.getMaintain().getMileageInterval())));
        }

        if (userInfo.getAutoInsurance() != null) {
            setTextOrDefault(mInsuranceStart, userInfo.getAutoInsurance().getInsuranceBeginDate());
            setTextOrDefault(mInsuranceEnd, userInfo.getAutoInsurance().getInsuranceEndDate());
        }

        if (userInfo.getYearlyInspection() != null) {
            setTextOrDefault(mInspectionDate, userInfo.getYearlyInspection().getLastYearlyInspectionDate());
            setTextOrDefault(mInspectionInterval, String.format(getString(R.string.info_year_interval),
                    String.valueOf(userInfo.getYearlyInspection().getYearlyInspectionCycle())));
        }

        // New bean objects are made on every call, so fields that are not set below stay at their
        // defaults, not at the previous response's values.
        AlarmUserListRps.UserListBean.CarInfoBean carInfoBean = new AlarmUserListRps.UserListBean.CarInfoBean();
        AlarmUserListRps.UserListBean.UserBean user = new AlarmUserListRps.UserListBean.UserBean();
        this.userBean.setUser(user);
        this.userBean.setCarInfo(carInfoBean);

        // Only the first device in the list is shown and used. With an empty list, the four device
        // views keep their old text and no serial number goes into userBean.
        if (userInfo.getDeviceList().size() > 0) {
            setTextOrDefault(mDeviceId, userInfo.getDeviceList().get(0).getSerialNumber());
            setTextOrDefault(mSimCard, userInfo.getDeviceList().get(0).getSimNumber());

            setTextOrDefault(mDeviceType, userInfo.getDeviceList().get(0).getDeviceTypeName());
            // A model code of 1 shows the OBD label. Any other value, such as 0 or 2, shows the
            // GPS label.
            setTextOrDefault(mDeviceModel, getDeviceModelName(userInfo.getDeviceList().get(0).getDeviceModel()));

            this.userBean.getCarInfo().setSerialNumbers(userInfo.getDeviceList().get(0).getSerialNumber());
        }

        // Only the brand, licence and full name are copied, together with the serial number above.
        // This is the entire content that CarLocationActivity receives as "user_bean".
        if (userInfo.getCarInfo() != null) {
            this.userBean.getCarInfo().setBrandSeries(userInfo.getCarInfo().getBrandSeries());
            this.userBean.getCarInfo().setLicense(userInfo.getCarInfo().getLicense());
        }
        if (userInfo.getUser() != null) {
            this.userBean.getUser().setFullName(userInfo.getUser().getFullName());
        }
    }

    /**
     * A null or zero-length string shows the default_empty_str resource. A string of spaces has
     * length above zero, so it is shown as it is.
     */
    private void setTextOrDefault(TextView view, String str) {
        if (TextUtils.isEmpty(str)) {
            view.setText(R.string.default_empty_str);
        } else {
            view.setText(str);
        }
    }

    /**
     * This turns the numeric device model into a label from string resources.
     */
    private String getDeviceModelName(int deviceModel) {
        if (deviceModel == 1) {
            return getString(R.string.device_obd);
        } else return getString(R.string.device_gps);
    }


    /**
     * All six menu ids go to this one handler, and it branches on the id of the tapped view.
     */
    @OnClick({
            R.id.add_maintain,
            R.id.car_obd,
            R.id.car_track,
            R.id.car_location,
            R.id.maintain_mode,
            R.id.maintain_history
    })
    public void onClickTopMenu(View view) {
        // Taps made before the load completes are dropped without feedback.
        if (userInfo == null) {
            return;
        }

        // Each case puts in its ids only when the source data is present. If it is not, the target
        // activity receives a bundle without that key.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.car_location:
                // The key "device_id" holds the first device's id.
                if (userInfo.getDeviceList().size() > 0) {
                    bundle.putInt("device_id", userInfo.getDeviceList().get(0).getId());
                }
                // The whole userBean is sent as a JSON string under "user_bean", along with the
                // device id.
                bundle.putString("user_bean", toJson(userBean));
                navigateTo(CarLocationActivity.class, bundle);
                break;
            case R.id.car_track:
                if (userInfo.getDeviceList().size() > 0) {
                    bundle.putInt("device_id", userInfo.getDeviceList().get(0).getId());
                }
                navigateTo(TrackReplayActivity.class, bundle);
                break;
            case R.id.car_obd:
                if (userInfo.getDeviceList().size() > 0) {
                    bundle.putInt("device_id", userInfo.getDeviceList().get(0).getId());
                    // Only OBD data also receives the first device's serial number, under the key
                    // "serialNumbers".
                    bundle.putString("serialNumbers", userInfo.getDeviceList().get(0).getSerialNumber());
                }
                navigateTo(ObdDataActivity.class, bundle);
                break;
            case R.id.maintain_mode:
                if (userInfo.getDeviceList().size() > 0) {
                    bundle.putInt("device_id", userInfo.getDeviceList().get(0).getId());
                }
                navigateTo(MaintainModeActivity.class, bundle);
                break;
            case R.id.maintain_history:
                // Like device_id above, car_info_id is put only when the response carries car info.
                if (userInfo.getCarInfo() != null) {
                    bundle.putInt("car_info_id", userInfo.getCarInfo().getId());
                }
                navigateTo(MaintainHistoryActivity.class, bundle);
                break;
            case R.id.add_maintain:
                if (userInfo.getCarInfo() != null) {
                    bundle.putInt("car_info_id", userInfo.getCarInfo().getId());
                }
                navigateTo(AddMaintainActivity.class, bundle);
                break;
        }
    }

    /**
     * A new Gson is created on each call, and it serialises the bean's fields into a JSON string.
     */
    private String toJson(AlarmUserListRps.UserListBean bean) {
        return new Gson().toJson(bean);
    }
}
