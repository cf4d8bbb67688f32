/*
 * Holds the full detail reply for one user on top of BaseResponse: personal data, the car, its
 * last maintenance and intervals, the insurance period, the yearly inspection and the devices.
 * Each part is a nested bean with plain getters and setters, and stays null until set. These
 * nested beans share names with those in UserListRsp.UserListBean but are separate classes with
 * more fields, so code must import the right one.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * One user with the car, its maintenance, insurance and inspection, and the devices.
 */
public class UserInfoRsp extends BaseResponse {

    /**
     * Each section is null until its setter runs; a caller reading, say, getCarInfo().getId() must
     * check for null first.
     */
    private UserBean user;
    private CarInfoBean carInfo;
    private MaintainBean maintain;
    private AutoInsuranceBean autoInsurance;
    private YearlyInspectionBean yearlyInspection;
    /**
     * One user can have several devices; each tells by deviceModel which kind it is.
     */
    private List<DeviceListBean> deviceList;

    /**
     * Getters return the stored objects themselves, so a change made through one is seen by every
     * holder of this reply.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public MaintainBean getMaintain() {
        return maintain;
    }

    public void setMaintain(MaintainBean maintain) {
        this.maintain = maintain;
    }

    public AutoInsuranceBean getAutoInsurance() {
        return autoInsurance;
    }

    public void setAutoInsurance(AutoInsuranceBean autoInsurance) {
        this.autoInsurance = autoInsurance;
    }

    public YearlyInspectionBean getYearlyInspection() {
        return yearlyInspection;
    }

    public void setYearlyInspection(YearlyInspectionBean yearlyInspection) {
        this.yearlyInspection = yearlyInspection;
    }

    public List<DeviceListBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }

    public static class UserBean {
        /**
         * Gender and birthday are text, so their format is whatever the reply carries.
         */
        private String fullName;
        private String phone;
        private String gender;
        private String birthday;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }

    public static class CarInfoBean {
        /**
         * The car's only numeric field; it is 0 before it is set, so a zero here may mean it never
         * was.
         */
        private int id;
        private String license;
        private String brandSeries;
        private String carColor;
        /**
         * Output, motor and body numbers are kept as text, so leading zeros survive.
         */
        private String carOutput;
        private String motorNum;
        private String carBodyNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getBrandSeries() {
            return brandSeries;
        }

        public void setBrandSeries(String brandSeries) {
            this.brandSeries = brandSeries;
        }

        public String getCarColor() {
            return carColor;
        }

        public void setCarColor(String carColor) {
            this.carColor = carColor;
        }

        public String getCarOutput() {
            return carOutput;
        }

        public void setCarOutput(String carOutput) {
            this.carOutput = carOutput;
        }

        public String getMotorNum() {
            return motorNum;
        }

        public void setMotorNum(String motorNum) {
            this.motorNum = motorNum;
        }

        public String getCarBodyNum() {
            return carBodyNum;
        }

        public void setCarBodyNum(String carBodyNum) {
            this.carBodyNum = carBodyNum;
        }
    }

    public static class MaintainBean {
        /**
         * The intervals are ints, as in MaintainListBean, while MaintainItem sends them as text;
         * all three numbers are 0 until set.
         */
        private String lastMaintainDate;
        private int lastMaintainMileage;
        private int timeInterval;
        private int mileageInterval;

        public String getLastMaintainDate() {
            return lastMaintainDate;
        }

        public void setLastMaintainDate(String lastMaintainDate) {
            this.lastMaintainDate = lastMaintainDate;
        }

        public int getLastMaintainMileage() {
            return lastMaintainMileage;
        }

        public void setLastMaintainMileage(int lastMaintainMileage) {
            this.lastMaintainMileage = lastMaintainMileage;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public int getMileageInterval() {
            return mileageInterval;
        }

        public void setMileageInterval(int mileageInterval) {
            this.mileageInterval = mileageInterval;
        }
    }

    public static class AutoInsuranceBean {
        /**
         * Begin and end of the insurance period as text; nothing checks that the end follows the
         * begin.
         */
        private String insuranceBeginDate;
        private String insuranceEndDate;

        public String getInsuranceBeginDate() {
            return insuranceBeginDate;
        }

        public void setInsuranceBeginDate(String insuranceBeginDate) {
            this.insuranceBeginDate = insuranceBeginDate;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public void setInsuranceEndDate(String insuranceEndDate) {
            this.insuranceEndDate = insuranceEndDate;
        }
    }

    public static class YearlyInspectionBean {
        /**
         * Last inspection date as text with the cycle as an int, 0 until set.
         */
        private String lastYearlyInspectionDate;
        private int yearlyInspectionCycle;

        public String getLastYearlyInspectionDate() {
            return lastYearlyInspectionDate;
        }

        public void setLastYearlyInspectionDate(String lastYearlyInspectionDate) {
            this.lastYearlyInspectionDate = lastYearlyInspectionDate;
        }

        public int getYearlyInspectionCycle() {
            return yearlyInspectionCycle;
        }

        public void setYearlyInspectionCycle(int yearlyInspectionCycle) {
            this.yearlyInspectionCycle = yearlyInspectionCycle;
        }
    }

    /**
     * deviceModel 1 is an OBD device, any other a GPS one.
     */
    public static class DeviceListBean {
        private int id;
        /**
         * Serial and SIM numbers are strings, so leading zeros and long digit runs are kept
         * exactly.
         */
        private String serialNumber;
        private String simNumber;
        /**
         * A label from the reply; the device kind is decided by deviceModel, not by this name.
         */
        private String deviceTypeName;
        /**
         * Compared against 1; 0, its value before it is set, therefore counts as GPS.
         */
        private int deviceModel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSimNumber() {
            return simNumber;
        }

        public void setSimNumber(String simNumber) {
            this.simNumber = simNumber;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public int getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(int deviceModel) {
            this.deviceModel = deviceModel;
        }
    }
}
