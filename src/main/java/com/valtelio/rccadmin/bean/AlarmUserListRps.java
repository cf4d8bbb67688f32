/*
 * Reply of the alarm and report user list calls in Api, which cover impact, rollover, removal,
 * fault, binding, booking, maintenance, insurance and inspection. Each row holds the user, car and
 * device it concerns, plus one nested bean for the kind that was queried; the other kind beans
 * stay null. The int ids on the event beans have the types that the matching update calls take.
 * Car and device ids must become Strings for the per-car calls and for most per-device calls.
 * Numeric fields left unset read as 0, and coordinates as 0.0.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * One page of the users behind an alarm or report kind; each row carries only the part of its kind.
 */
public class AlarmUserListRps extends BaseResponse {

    /**
     * Stays null until set, so a reply without a list gives null here rather than an empty list;
     * check before iterating.
     */
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * The screens build one by hand and pass it between them as JSON.
     */
    public static class UserListBean {
        /**
         * The first three describe whose row it is; of the kind beans that follow, only the
         * queried kind is set.
         */
        private UserBean user;
        private CarInfoBean carInfo;
        private DeviceBean device;
        /**
         * A single String on the row itself, not inside any kind bean.
         */
        private String address;
        /**
         * Each kind bean is null unless the row is of that kind, so a screen reads the getter of
         * the list it asked for; any other kind's getter gives null.
         */
        private ImpactBean impact;
        private FaultBean fault;
        private RemoveBean remove;
        private RolloverBean rollover;
        private YearlyInspectionBean yearlyInspection;
        private AutoInsuranceBean autoInsurance;
        private MaintainBean maintain;
        private BookBean book;
        private BindBean bind;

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

        public DeviceBean getDevice() {
            return device;
        }

        public void setDevice(DeviceBean device) {
            this.device = device;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public ImpactBean getImpact() {
            return impact;
        }

        public void setImpact(ImpactBean impact) {
            this.impact = impact;
        }

        public FaultBean getFault() {
            return fault;
        }

        public void setFault(FaultBean fault) {
            this.fault = fault;
        }

        public RemoveBean getRemove() {
            return remove;
        }

        public void setRemove(RemoveBean remove) {
            this.remove = remove;
        }

        public RolloverBean getRollover() {
            return rollover;
        }

        public void setRollover(RolloverBean rollover) {
            this.rollover = rollover;
        }

        public YearlyInspectionBean getYearlyInspection() {
            return yearlyInspection;
        }

        public void setYearlyInspection(YearlyInspectionBean yearlyInspection) {
            this.yearlyInspection = yearlyInspection;
        }

        public AutoInsuranceBean getAutoInsurance() {
            return autoInsurance;
        }

        public void setAutoInsurance(AutoInsuranceBean autoInsurance) {
            this.autoInsurance = autoInsurance;
        }

        public MaintainBean getMaintain() {
            return maintain;
        }

        public void setMaintain(MaintainBean maintain) {
            this.maintain = maintain;
        }

        public BookBean getBook() {
            return book;
        }

        public void setBook(BookBean book) {
            this.book = book;
        }

        public BindBean getBind() {
            return bind;
        }

        public void setBind(BindBean bind) {
            this.bind = bind;
        }

        /**
         * Holds only an int id and a full name; no other user details travel in these rows.
         */
        public static class UserBean {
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

        /**
         * Identifies the car of a row by its id, license, brand series, color and serial numbers.
         */
        public static class CarInfoBean {
            /**
             * An int, while Api's carInfoId parameters are Strings; passing it there needs a
             * conversion such as String.valueOf, so 42 becomes "42".
             */
            private int id;
            private String license;
            private String brandSeries;
            private String carColor;
            private String serialNumbers;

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

            public String getSerialNumbers() {
                return serialNumbers;
            }

            public void setSerialNumbers(String serialNumbers) {
                this.serialNumbers = serialNumbers;
            }
        }

        /**
         * Only an id and a serial number identify the device here.
         */
        public static class DeviceBean {
            /**
             * An int; Api.cleanObdError takes an int deviceId, but getCarObd, getDeviceGps and the
             * maintain config calls take a String.
             */
            private int id;
            private String serialNumber;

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
        }

        /**
         * Impact event on a row; its id has the int type that Api.updateImpactAlarm takes.
         */
        public static class ImpactBean {
            private int id;
            /**
             * An int, whereas the status filter passed to getImpactAlarmUserList is a String, so
             * filter values and values read back differ in type.
             */
            private int statusX;
            /**
             * Kept as a String; nothing here parses it, so comparing dates needs parsing first or
             * relies on the text's order.
             */
            private String createDate;
            /**
             * Doubles that read 0.0 when never set, so an absent position looks like the point 0,
             * 0 rather than null.
             */
            private double lat;
            private double lon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }
        }

        /**
         * Fault event; errorCode is a String, the same type Api.getObdErrorList filters by, and
         * the id is the int that updateFaultAlarm takes.
         */
        public static class FaultBean {
            private int id;
            private int statusX;
            private String createDate;
            private String errorCode;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getErrorCode() {
                return errorCode;
            }

            public void setErrorCode(String errorCode) {
                this.errorCode = errorCode;
            }
        }

        /**
         * Same fields as ImpactBean and RolloverBean but a separate type; its id goes with
         * Api.updateRemoveAlarm.
         */
        public static class RemoveBean {
            private int id;
            private int statusX;
            private String createDate;
            private double lat;
            private double lon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }
        }

        /**
         * Its id is the int that Api.updateRolloverAlarm takes; statusX, createDate and position
         * follow the same rules as in ImpactBean.
         */
        public static class RolloverBean {
            private int id;
            private int statusX;
            private String createDate;
            private double lat;
            private double lon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }
        }

        /**
         * Holds only an int status, with no id or date; the records themselves come from
         * Api.getYearlyInspectionList by carInfoId.
         */
        public static class YearlyInspectionBean {
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Same shape as YearlyInspectionBean: an int status only, with the records fetched by
         * carInfoId from Api.getAutoInsuranceList.
         */
        public static class AutoInsuranceBean {
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Time and mileage each have their own int, read separately; there is no combined status
         * field.
         */
        public static class MaintainBean {
            private int timeStatus;
            private int mileageStatus;

            public int getTimeStatus() {
                return timeStatus;
            }

            public void setTimeStatus(int timeStatus) {
                this.timeStatus = timeStatus;
            }

            public int getMileageStatus() {
                return mileageStatus;
            }

            public void setMileageStatus(int mileageStatus) {
                this.mileageStatus = mileageStatus;
            }
        }

        /**
         * Booking on a user row; its id is the int that Api.updateBook takes, which BookListRsp
         * entries don't carry.
         */
        public static class BookBean {
            private int id;
            private int statusX;
            private String createDate;
            private String content;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Its id is the int that Api.updateBindAlarm takes.
         */
        public static class BindBean {
            private int id;
            private int statusX;
            private String createDate;
            /**
             * Two plain Strings; neither is checked against the other in this class.
             */
            private String realCarBodyNum;
            private String bindCarBodyNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getRealCarBodyNum() {
                return realCarBodyNum;
            }

            public void setRealCarBodyNum(String realCarBodyNum) {
                this.realCarBodyNum = realCarBodyNum;
            }

            public String getBindCarBodyNum() {
                return bindCarBodyNum;
            }

            public void setBindCarBodyNum(String bindCarBodyNum) {
                this.bindCarBodyNum = bindCarBodyNum;
            }
        }
    }
}
