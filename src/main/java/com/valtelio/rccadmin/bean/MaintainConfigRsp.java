/*
 * Response wrapper extending BaseResponse that holds one DeviceConfigBean with a maintain period
 * given by two String dates and an int maintainStatus.
 */
package com.valtelio.rccadmin.bean;

public class MaintainConfigRsp extends BaseResponse{

    private DeviceConfigBean deviceConfig;

    public DeviceConfigBean getDeviceConfig() {
        return deviceConfig;
    }

    public void setDeviceConfig(DeviceConfigBean deviceConfig) {
        this.deviceConfig = deviceConfig;
    }

    public static class DeviceConfigBean {
        /**
         * Dates are Strings stored as given; nothing here checks that maintainFromDate comes
         * before maintainToDate.
         */
        private String maintainFromDate;
        private String maintainToDate;
        /**
         * Defaults to 0 when never set; this class gives its values no meaning.
         */
        private int maintainStatus;

        public String getMaintainFromDate() {
            return maintainFromDate;
        }

        public void setMaintainFromDate(String maintainFromDate) {
            this.maintainFromDate = maintainFromDate;
        }

        public String getMaintainToDate() {
            return maintainToDate;
        }

        public void setMaintainToDate(String maintainToDate) {
            this.maintainToDate = maintainToDate;
        }

        public int getMaintainStatus() {
            return maintainStatus;
        }

        public void setMaintainStatus(int maintainStatus) {
            this.maintainStatus = maintainStatus;
        }
    }
}
