/*
 * Holds one page of user search results on top of BaseResponse; each entry is a slimmed user, car
 * and device list. The nested UserBean, CarInfoBean and DeviceListBean share names with
 * UserInfoRsp's but carry only a few fields, and are separate types.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * One page of the user search.
 */
public class UserListRsp extends BaseResponse {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public static class UserListBean {
        private UserBean user;
        private CarInfoBean carInfo;
        /**
         * An entry may list several devices, of which only the serial number is kept.
         */
        private List<DeviceListBean> deviceList;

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

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        public static class UserBean {
            /**
             * The only id in an entry; the car here has none, unlike UserInfoRsp.CarInfoBean.
             */
            private int id;
            private String fullName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFullName() {
                return fullName;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }
        }

        public static class CarInfoBean {
            /**
             * Only license, brand series and colour; the detail reply's CarInfoBean adds id,
             * output, motor and body numbers.
             */
            private String license;
            private String brandSeries;
            private String carColor;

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
        }

        public static class DeviceListBean {
            /**
             * Unlike the detail reply's DeviceListBean, there is no deviceModel, so the device
             * kind cannot be read from a search result.
             */
            private String serialNumber;

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }
        }
    }
}
