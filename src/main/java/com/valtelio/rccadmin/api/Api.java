/*
 * Synchronous endpoint contract: each method sends its arguments, then returns a typed reply or
 * throws ApiException. All methods except login, getAppVersion and setMobileInfo take the session
 * token first, the string LoginRsp carries. List endpoints page with page and pageSize. The alarm
 * and report user lists all share AlarmUserListRps as their reply, and its rows carry the kind
 * that was queried. Calls that only change state return a bare BaseResponse, whose status tells
 * whether they worked.
 */
package com.valtelio.rccadmin.api;

import com.valtelio.rccadmin.bean.AlarmUserListRps;
import com.valtelio.rccadmin.bean.AppVersionRsp;
import com.valtelio.rccadmin.bean.BaseResponse;
import com.valtelio.rccadmin.bean.BookListRsp;
import com.valtelio.rccadmin.bean.CarObdRsp;
import com.valtelio.rccadmin.bean.DeviceGpsListRsp;
import com.valtelio.rccadmin.bean.DeviceGpsRsp;
import com.valtelio.rccadmin.bean.InspectionListRsp;
import com.valtelio.rccadmin.bean.InsuranceListRsp;
import com.valtelio.rccadmin.bean.LoginRsp;
import com.valtelio.rccadmin.bean.MainPageInfoRsp;
import com.valtelio.rccadmin.bean.MaintainConfigRsp;
import com.valtelio.rccadmin.bean.MaintainItem;
import com.valtelio.rccadmin.bean.MaintainListRsp;
import com.valtelio.rccadmin.bean.MendListRsp;
import com.valtelio.rccadmin.bean.MessageListRsp;
import com.valtelio.rccadmin.bean.ObdErrorListRsp;
import com.valtelio.rccadmin.bean.UserInfoRsp;
import com.valtelio.rccadmin.bean.UserListRsp;
import com.valtelio.rccadmin.http.ApiException;

/**
 * One blocking call per server endpoint.
 */
public interface Api {
    LoginRsp login(String user, String pwd, String mobileId) throws ApiException;

    UserInfoRsp getUserInfo(String token, String userId) throws ApiException;

    /**
     * Returns LoginRsp, the reply type with a token field, rather than a bare BaseResponse.
     */
    LoginRsp updatePassword(String token, String oldPwd, String newPwd) throws ApiException;

    UserListRsp getUserList(String token, String key, String keyType, int page, int pageSize) throws ApiException;

    /**
     * Unlike the other alarm user lists, bookStatus comes after page and pageSize instead of
     * before them.
     */
    AlarmUserListRps getBookUserList(String token, String key, String keyType, int page, int pageSize, String bookStatus) throws ApiException;

    BookListRsp getBookList(String token, String userId, int page, int pageSize) throws ApiException;

    /**
     * bookId is an int, the type of BookBean.id on AlarmUserListRps rows; BookListRsp entries hold
     * no id.
     */
    BaseResponse updateBook(String token, int bookId, String content) throws ApiException;

    AlarmUserListRps getMaintainUserList(String token, String key, String keyType, String maintainStatus, int page, int pageSize) throws ApiException;

    /**
     * Sends a whole MaintainItem object rather than separate fields.
     */
    BaseResponse addMaintain(String token, MaintainItem maintainItem) throws ApiException;

    /**
     * carInfoId is a String here and in the other per-car lists, while CarInfoBean.id on the user
     * rows is an int.
     */
    MaintainListRsp getMaintainList(String token, String carInfoId, int page, int pageSize) throws ApiException;

    /**
     * Takes two separate texts for one car, content and pushContent.
     */
    BaseResponse addMend(String token, String carInfoId, String content, String pushContent) throws ApiException;

    MendListRsp getMendList(String token, String carInfoId, int page, int pageSize) throws ApiException;

    AlarmUserListRps getAutoInsuranceUserList(String token, String key, String keyType, String autoInsuranceStatus, int page, int pageSize) throws ApiException;

    InsuranceListRsp getAutoInsuranceList(String token, String carInfoId, int page, int pageSize) throws ApiException;

    AlarmUserListRps getYearlyInspectionUserList(String token, String key, String keyType, String yearlyInspectionStatus, int page, int pageSize) throws ApiException;

    InspectionListRsp getYearlyInspectionList(String token, String carInfoId, int page, int pageSize) throws ApiException;

    AlarmUserListRps getImpactAlarmUserList(String token, String key, String keyType, String impactStatus, int page, int pageSize) throws ApiException;

    /**
     * The int ids of the update calls have the type of the matching bean id on AlarmUserListRps
     * rows, such as ImpactBean.id here.
     */
    BaseResponse updateImpactAlarm(String token, int impactId, String content) throws ApiException;

    AlarmUserListRps getRolloverAlarmUserList(String token, String key, String keyType, String rolloverStatus, int page, int pageSize) throws ApiException;

    BaseResponse updateRolloverAlarm(String token, int rolloverId, String content) throws ApiException;

    /**
     * Filters by errorCode alone, with no paging parameters.
     */
    ObdErrorListRsp getObdErrorList(String token, String errorCode) throws ApiException;

    /**
     * deviceId is an int here but a String in getCarObd, getDeviceGps, getDeviceGpsList and the
     * two maintain config calls.
     */
    BaseResponse cleanObdError(String token, int deviceId) throws ApiException;

    CarObdRsp getCarObd(String token, String deviceId) throws ApiException;

    DeviceGpsRsp getDeviceGps(String token, String deviceId) throws ApiException;

    /**
     * startTime and endTime are passed through as Strings; nothing in this interface fixes their
     * format.
     */
    DeviceGpsListRsp getDeviceGpsList(String token, String deviceId, String startTime, String endTime) throws ApiException;

    MaintainConfigRsp getMaintainConfig(String token, String deviceId) throws ApiException;

    /**
     * Takes status as an int and both dates as Strings.
     */
    BaseResponse setMaintainConfig(String token, String deviceId, int status, String startDate, String endDate) throws ApiException;

    MessageListRsp getMessageList(String token, int type, int page, int pageSize) throws ApiException;

    /**
     * Takes no token, so it does not depend on a prior login.
     */
    AppVersionRsp getAppVersion(int branchId) throws ApiException;

    MainPageInfoRsp getMainPageInfo(String token) throws ApiException;

    /**
     * Sends device details without a token; mobileId is the same argument login takes.
     */
    BaseResponse setMobileInfo(String mobileModel, String systemVersion, String appResolution, String appVersion, String mobileId, String osType) throws ApiException;

    AlarmUserListRps getBindAlarmUserList(String token, String key, String keyType, String vinBindStatus, int page, int pageSize) throws ApiException;

    BaseResponse updateBindAlarm(String token, int bindId, String content) throws ApiException;

    AlarmUserListRps getRemoveAlarmUserList(String token, String key, String keyType, String removeStatus, int page, int pageSize) throws ApiException;

    BaseResponse updateRemoveAlarm(String token, int removeId, String content) throws ApiException;

    AlarmUserListRps getFaultAlarmUserList(String token, String key, String keyType, String faultStatus, int page, int pageSize) throws ApiException;

    BaseResponse updateFaultAlarm(String token, int faultId, String content) throws ApiException;

    BaseResponse addFeedback(String token, String content, String contactInfo) throws ApiException;
}
