/*
 * Asynchronous counterpart of Api: each method starts one request and returns at once. The reply
 * object or an ApiException comes later through the callback it was given. No request method takes
 * the session token as an argument; it is held through getToken and setToken instead. The params
 * map lets one callback tell which request, and which arguments, a reply belongs to.
 */
package com.valtelio.rccadmin.api;

import com.valtelio.rccadmin.bean.MaintainItem;

import java.util.Map;

/**
 * What the models call. Each request runs in the background and ends in one callback call on the
 * main thread, with params handed back unchanged.
 */
public interface ApiManager {
    String getToken();

    void setToken(String token);

    void login(String user, String pwd, String mobileId, Map params, ApiCallback callback);

    void exitApp(String tel, int type, Map params, ApiCallback callback);

    void requestUserInfo(String userId, Map params, ApiCallback callback);

    /**
     * Takes the same content and contact info that Api.addFeedback sends.
     */
    void submit(String content, String contactInfo, Map params, ApiCallback callback);

    void requestUserList(String key, String keyType, int page, int pageSize, Map params, ApiCallback callback);

    /**
     * As in Api.getBookUserList, bookStatus follows page and pageSize, unlike the other report
     * user lists.
     */
    void getSubscribeReportUsers(String key, String keyType, int page, int pageSize, String bookStatus, Map params, ApiCallback callback);

    void getBookList(String userId, int page, int pageSize, Map params, ApiCallback callback);

    void requestSubscribeDispose(int bookId, String content, Map params, ApiCallback callback);

    void getMaintainReportUsers(String key, String keyType, String maintainStatus, int page, int pageSize, Map params, ApiCallback callback);

    /**
     * Passes the whole MaintainItem through rather than its fields.
     */
    void requestSubmitMaintainItem(MaintainItem maintainItem, Map params, ApiCallback callback);

    void requestMaintainList(String carInfoId, int page, int pageSize, Map params, ApiCallback callback);

    /**
     * Carries both content and pushContent for one car, like Api.addMend.
     */
    void requestHandleAlarm(String carInfoId, String content, String pushContent, Map params, ApiCallback callback);

    void requestMendList(String carInfoId, int page, int pageSize, Map params, ApiCallback callback);

    void getInsuranceReportUsers(String key, String keyType, String autoInsuranceStatus, int page, int pageSize, Map params, ApiCallback callback);

    void getInsuranceList(String carInfoId, int page, int pageSize, Map params, ApiCallback callback);

    void getInspectionReportUsers(String key, String keyType, String yearlyInspectionStatus, int page, int pageSize, Map params, ApiCallback callback);

    void getInspectionList(String carInfoId, int page, int pageSize, Map params, ApiCallback callback);

    void getImpactAlarmUsers(String key, String keyType, String impactStatus, int page, int pageSize, Map params, ApiCallback callback);

    /**
     * The ids of the dispose calls are ints, the type of the matching bean id on AlarmUserListRps
     * rows.
     */
    void requestImpactAlarmDispose(int impactId, String content, Map params, ApiCallback callback);

    void getRollAlarmUsers(String key, String keyType, String rolloverStatus, int page, int pageSize, Map params, ApiCallback callback);

    void requestRollAlarmDispose(int rolloverId, String content, Map params, ApiCallback callback);

    void getObdErrorList(String errorCode, Map params, ApiCallback callback);

    /**
     * deviceId is an int here but a String in the other device requests.
     */
    void cleanError(int deviceId, Map params, ApiCallback callback);

    void requestCarObd(String deviceId, Map params, ApiCallback callback);

    void getDeviceGps(String deviceId, Map params, ApiCallback callback);

    void requestGpsList(String deviceId, String startTime, String endTime, Map params, ApiCallback callback);

    void requestMaintainConfig(String deviceId, Map params, ApiCallback callback);

    void requestSetMaintainConfig(String deviceId, int status, String startDate, String endDate, Map params, ApiCallback callback);

    void requestMessageList(int type, int page, int pageSize, Map params, ApiCallback callback);

    void getAppVersion(int branchId, Map params, ApiCallback callback);

    void getMainPageInfo(Map params, ApiCallback callback);

    void uploadMobileInfo(String mobileModel, String systemVersion, String appResolution, String appVersion, String mobileId, String osType, Map params, ApiCallback callback);

    void getBindBodyNumUsers(String key, String keyType, String vinBindStatus, int page, int pageSize, Map params, ApiCallback callback);

    void requestBindBodyNum(int bindId, String content, Map params, ApiCallback callback);

    void getRemoveAlarmUsers(String key, String keyType, String removeStatus, int page, int pageSize, Map params, ApiCallback callback);

    void requestRemoveAlarm(int removeId, String content, Map params, ApiCallback callback);

    void getFaultAlarmUsers(String key, String keyType, String faultStatus, int page, int pageSize, Map params, ApiCallback callback);

    void requestFaultAlarmDispose(int faultId, String content, Map params, ApiCallback callback);

    /**
     * Api.updatePassword, which takes the same two passwords, returns a LoginRsp.
     */
    void requestChangePassword(String oldPwd, String newPwd, Map params, ApiCallback callback);
}
