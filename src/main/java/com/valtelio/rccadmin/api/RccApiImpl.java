/*
 * Wraps each remote admin operation in one method that builds a form-style parameter map, posts it
 * to a fixed endpoint name under a configurable base address, and maps the reply onto a response
 * class. Every public method follows the same path: fill a Hashtable, call request, which posts
 * through HttpClient and rejects any reply whose status is not 1, then hand the raw JSON text to a
 * fresh Gson for binding. List queries share a pattern of optional filters plus page and pageSize.
 * Failures from the network, parsing or the server all surface as ApiException.
 */
package com.valtelio.rccadmin.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valtelio.rccadmin.api.Api;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.api.JsonFields;
import com.valtelio.rccadmin.api.ResponseStatus;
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
import com.valtelio.rccadmin.http.HttpClient;
import com.valtelio.rccadmin.log.codec.Base64Encoder;
import com.valtelio.rccadmin.log.codec.StringBytes;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so every call builds its own parameter map and Gson and calls do not
 * depend on one another or on call order.
 */
public class RccApiImpl implements Api {

    /**
     * Read once when the class is initialised; endpoint names are appended without a separator, so
     * the value must end with a slash, as the default does, or every request goes to a malformed
     * path.
     */
    private static final String BASE_URL = System.getProperty("rccadmin.api", "http://api.example/ws/guanjia/v100/");

    /**
     * Central send-and-check step used by every endpoint method; it returns the parsed reply only
     * when the server's status is 1, so callers never see a reply that failed at the protocol
     * level.
     */
    private JSONObject request(String url, Map<String, String> params) throws ApiException {
        JSONObject response = null;
        try {
            // HttpClient.post performs both the transfer and the JSON parsing, which is why both
            // IOException and JSONException come back from this one call.
            response = HttpClient.post(url, params);
        } catch (IOException e) {
            // Transport failures are reported with code -1 so callers can tell them apart from the
            // status codes the server returns.
            throw new ApiException("网络不可达", -1);
        } catch (JSONException e) {
            // A reply that cannot be parsed as JSON is reported with code -2; the request may
            // still have reached the server.
            throw new ApiException("协议解析错", -2);
        }

        // The server's own status code is carried on the exception, together with the reply's msg
        // field, so a caller can show the server's text rather than the generic message.
        int status = ResponseStatus.getStatus(response);
        if (status != 1) {
            throw new ApiException("API响应码错:status=" + status, status, JsonFields.getString(response, "msg"));
        }
        return response;
    }

    @Override
    public LoginRsp login(String user, String pwd, String mobileId) throws ApiException {
        String url = BASE_URL + "Login";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("user", user);

        // Encodes the UTF-8 bytes of the password; for example "abc" is the bytes 0x61 0x62 0x63
        // and is sent as "YWJj".
        String encodePassword = Base64Encoder.encode(StringBytes.getBytes(pwd, "UTF-8"));
        params.put("pwd", encodePassword);
        params.put("mobileId", mobileId);
        JSONObject response = request(url, params);

        // Gson binds by field name, so reply fields without a matching field in LoginRsp are
        // ignored and missing ones keep their defaults.
        return new Gson().fromJson(response.toString(), LoginRsp.class);
    }

    @Override
    public UserInfoRsp getUserInfo(String token, String userId) throws ApiException {
        String url = BASE_URL + "GetUserInfo";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("userId", userId);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), UserInfoRsp.class);
    }

    @Override
    public LoginRsp updatePassword(String token, String oldPwd, String newPwd) throws ApiException {
        String url = BASE_URL + "UpdateAdminPassword";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);

        // Old and new passwords go through the same UTF-8 then Base64 step as login, so the server
        // compares encoded forms consistently.
        String encodeOldPwd = Base64Encoder.encode(StringBytes.getBytes(oldPwd, "UTF-8"));
        String encodeNewPwd = Base64Encoder.encode(StringBytes.getBytes(newPwd, "UTF-8"));
        params.put("oldPwd", encodeOldPwd);
        params.put("newPwd", encodeNewPwd);

        JSONObject response = request(url,params);
        return new Gson().fromJson(response.toString(), LoginRsp.class);
    }

    @Override
    public UserListRsp getUserList(String token, String key, String keyType, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        // TextUtils.isEmpty treats both null and "" as absent, so an empty filter is left out
        // entirely rather than sent blank; with key "" and keyType null only token, page and
        // pageSize are posted.
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        // String.valueOf writes the int in decimal, so page 2 and pageSize 20 are sent as "2" and
        // "20".
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url,params);
        return new Gson().fromJson(response.toString(), UserListRsp.class);
    }

    @Override
    public AlarmUserListRps getBookUserList(String token, String key, String keyType, int page, int pageSize, String bookStatus) throws ApiException {
        String url = BASE_URL + "GetBookUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        if (!TextUtils.isEmpty(bookStatus)) {
            params.put("bookStatus", bookStatus);
        }
        JSONObject response = request(url,params);
        return new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BookListRsp getBookList(String token, String userId, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetBookList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("userId", userId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url,params);
        return new Gson().fromJson(response.toString(), BookListRsp.class);
    }

    @Override
    public BaseResponse updateBook(String token, int bookId, String content) throws ApiException {
        String url = BASE_URL + "UpdateBook";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("content", content);
        params.put("bookId", String.valueOf(bookId));
        JSONObject response = request(url,params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public AlarmUserListRps getMaintainUserList(String token, String key, String keyType, String maintainStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetMaintainUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(maintainStatus)) {
            params.put("maintainStatus", maintainStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url,params);
        return new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BaseResponse addMaintain(String token, MaintainItem maintainItem) throws ApiException {
        String url = BASE_URL + "AddMaintain";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        Gson gson = new Gson();
        JSONObject rst = null;
        try {
            // flatten the serialized item into request parameters
            rst = new JSONObject(gson.toJson(maintainItem));
            Iterator<String> keys = rst.keys();
            while(keys.hasNext()) {
                // Fields are put after the token, so a field named token in the item would replace
                // the caller's token for this request.
                String key = keys.next();
                params.put(key, JsonFields.getString(rst, key));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public MaintainListRsp getMaintainList(String token, String carInfoId, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetMaintainList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("carInfoId", carInfoId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), MaintainListRsp.class);
    }

    @Override
    public BaseResponse addMend(String token, String carInfoId, String content, String pushContent) throws ApiException {
        String url = BASE_URL + "AddMend";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("carInfoId", carInfoId);
        params.put("content", content);
        params.put("pushContent", pushContent);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public MendListRsp getMendList(String token, String carInfoId, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetMendList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("carInfoId", carInfoId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), MendListRsp.class);
    }

    @Override
    public AlarmUserListRps getAutoInsuranceUserList(String token, String key, String keyType, String autoInsuranceStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetAutoInsuranceUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(autoInsuranceStatus)) {
            params.put("autoInsuranceStatus", autoInsuranceStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return  new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public InsuranceListRsp getAutoInsuranceList(String token, String carInfoId, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetAutoInsuranceList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("carInfoId", carInfoId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), InsuranceListRsp.class);
    }

    @Override
    public AlarmUserListRps getYearlyInspectionUserList(String token, String key, String keyType,
                                 String yearlyInspectionStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetYearlyInspectionUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(yearlyInspectionStatus)) {
            params.put("yearlyInspectionStatus", yearlyInspectionStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return  new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public InspectionListRsp getYearlyInspectionList(String token, String carInfoId, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetYearlyInspectionList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("carInfoId", carInfoId);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), InspectionListRsp.class);
    }

    @Override
    public AlarmUserListRps getImpactAlarmUserList(String token, String key, String keyType,
                         String impactStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetImpactAlarmUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(impactStatus)) {
            params.put("impactStatus", impactStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        JSONObject response = request(url, params);
        return  new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BaseResponse updateImpactAlarm(String token, int impactId, String content) throws ApiException {
        String url = BASE_URL + "UpdateImpactAlarm";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("content", content);
        params.put("impactId", String.valueOf(impactId));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public AlarmUserListRps getRolloverAlarmUserList(String token, String key, String keyType, String rolloverStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetRolloverAlarmUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(rolloverStatus)) {
            params.put("rolloverStatus", rolloverStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BaseResponse updateRolloverAlarm(String token, int rolloverId, String content) throws ApiException {
        String url = BASE_URL + "UpdateRolloverAlarm";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("content", content);
        params.put("rolloverId", String.valueOf(rolloverId));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public ObdErrorListRsp getObdErrorList(String token, String errorCode) throws ApiException {
        String url = BASE_URL + "GetObdErrorList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("errorCode", errorCode);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), ObdErrorListRsp.class);
    }

    @Override
    public BaseResponse cleanObdError(String token, int deviceId) throws ApiException {
        String url = BASE_URL + "CleanObdError";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("deviceId", String.valueOf(deviceId));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public CarObdRsp getCarObd(String token, String deviceId) throws ApiException {
        String url = BASE_URL + "GetCarObd";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("deviceId", deviceId);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), CarObdRsp.class);
    }

    @Override
    public DeviceGpsRsp getDeviceGps(String token, String deviceId) throws ApiException {
        String url = BASE_URL + "GetDeviceGps";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("deviceId", deviceId);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), DeviceGpsRsp.class);
    }

    @Override
    public DeviceGpsListRsp getDeviceGpsList(String token, String deviceId, String startTime, String endTime) throws ApiException {
        String url = BASE_URL + "GetDeviceGpsList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("deviceId", deviceId);
        params.put("beginDate", startTime);
        params.put("endDate", endTime);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), DeviceGpsListRsp.class);
    }

    @Override
    public MaintainConfigRsp getMaintainConfig(String token, String deviceId) throws ApiException {
        String url = BASE_URL + "GetMaintainConfig";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("deviceId", deviceId);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), MaintainConfigRsp.class);
    }

    @Override
    public BaseResponse setMaintainConfig(String token, String deviceId, int status, String startDate, String endDate) throws ApiException {
        String url = BASE_URL + "SetMaintainConfig";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("deviceId", deviceId);
        params.put("maintainStatus", String.valueOf(status));
        params.put("maintainFromDate", startDate);
        params.put("maintainToDate", endDate);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public MessageListRsp getMessageList(String token, int type, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetMessageList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("type", String.valueOf(type));
        params.put("offId", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), MessageListRsp.class);
    }

    @Override
    public AppVersionRsp getAppVersion(int branchId) throws ApiException {
        String url = BASE_URL + "GetVersion";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("type", String.valueOf(branchId));
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), AppVersionRsp.class);
    }

    @Override
    public MainPageInfoRsp getMainPageInfo(String token) throws ApiException {
        String url = BASE_URL + "GetMainPageInfo";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), MainPageInfoRsp.class);
    }

    @Override
    public BaseResponse setMobileInfo(String mobileModel, String systemVersion, String appResolution,
                 String appVersion, String mobileId, String osType) throws ApiException {
        String url = BASE_URL + "SetMobileInfo";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("mobileModel", mobileModel);
        params.put("systemVersion", systemVersion);
        params.put("resolution", appResolution);
        params.put("appVersion", appVersion);
        params.put("mobileId", mobileId);
        params.put("osType", osType);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public AlarmUserListRps getBindAlarmUserList(String token, String key, String keyType, String vinBindStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetBindAlarmUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(vinBindStatus)) {
            params.put("vinBindStatus", vinBindStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BaseResponse updateBindAlarm(String token, int bindId, String content) throws ApiException {
        String url = BASE_URL + "UpdateBindAlarm";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("bindId", String.valueOf(bindId));
        params.put("content", content);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public AlarmUserListRps getRemoveAlarmUserList(String token, String key, String keyType, String removeStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetRemoveAlarmUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(removeStatus)) {
            params.put("removeStatus", removeStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BaseResponse updateRemoveAlarm(String token, int removeId, String content) throws ApiException {
        String url = BASE_URL + "UpdateRemoveAlarm";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("removeId", String.valueOf(removeId));
        params.put("content", content);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public AlarmUserListRps getFaultAlarmUserList(String token, String key, String keyType, String faultStatus, int page, int pageSize) throws ApiException {
        String url = BASE_URL + "GetFaultAlarmUserList";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        if (!TextUtils.isEmpty(keyType)) {
            params.put("keyType", keyType);
        }
        if (!TextUtils.isEmpty(faultStatus)) {
            params.put("faultStatus", faultStatus);
        }
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), AlarmUserListRps.class);
    }

    @Override
    public BaseResponse updateFaultAlarm(String token, int faultId, String content) throws ApiException {
        String url = BASE_URL + "UpdateFaultAlarm";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("faultId", String.valueOf(faultId));
        params.put("content", content);
        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }

    @Override
    public BaseResponse addFeedback(String token, String content, String contactInfo) throws ApiException {
        String url = BASE_URL + "AddFeedback";
        Map<String, String> params = new Hashtable<String, String>();

        params.put("token", token);
        params.put("content", content);
        params.put("contact", contactInfo);

        JSONObject response = request(url, params);
        return new Gson().fromJson(response.toString(), BaseResponse.class);
    }
}
