/*
 * Runs each remote API request on a small pool of worker threads and delivers the outcome back on
 * the thread whose Looper created the client. Every request method follows the same path. It
 * queues a task, and the task calls the matching Api method, most of them with the stored token
 * read at run time. The response or exception is wrapped in a CallbackMessage and sent to
 * CallbackHandler, which calls onSuccess when the message carries no error and onError otherwise,
 * handing back the caller's params map untouched. The only shared state is the token: login sets
 * it, setToken and exitApp replace it, and most other requests read it.
 */
package com.valtelio.rccadmin.api;

import android.os.Handler;
import android.os.Message;

import com.valtelio.rccadmin.api.Api;
import com.valtelio.rccadmin.api.ApiCallback;
import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.api.ApiManager;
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
import com.valtelio.rccadmin.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implements ApiManager by delegating to the Api instance below. None of these methods waits for a
 * network call: each returns as soon as its task is queued, or at once in the case of exitApp.
 * Outcomes reach the caller only through the ApiCallback passed in.
 */
public class AsyncApiClient implements ApiManager {

    /**
     * Log tag that every task's catch block passes to Logger.error.
     */
    private static final String TAG = "AsyncApiClient";

    /**
     * Does the actual requests synchronously. In this class it is called only from tasks running
     * on the executor, never on the thread that owns the handler, so blocking calls inside it do
     * not stall callbacks.
     */
    private Api api = new RccApiImpl();
    /**
     * Three fixed threads and an unbounded queue, so a request made while all three are busy waits
     * for a free thread instead of being discarded. Because core and maximum sizes are both 3, the
     * 30-second keep-alive never retires these threads.
     */
    private Executor executor = new ThreadPoolExecutor(3, 3, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadPoolExecutor.DiscardPolicy());
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * client. The client must therefore be built on a thread that has one, usually the main
     * thread, or construction throws. Every onSuccess and onError runs on that thread.
     */
    private Handler handler = new CallbackHandler(this);
    /**
     * Read by each task when it starts running, not when the request method is called, so a
     * setToken or exitApp between the two changes what that request sends. Written by login on a
     * worker thread.
     */
    private String token;

    /**
     * There is no null check on callback here, and the handler calls it unconditionally, so every
     * caller must check for null first. A null result still reaches onSuccess, since error stays
     * null.
     */
    private void postResult(final Object result, final Map params, final ApiCallback callback) {
        // A fresh holder is built for each result, so concurrent tasks never share one. Its error
        // field is left null, and that null is what makes the handler choose onSuccess.
        CallbackMessage callbackMessage = new CallbackMessage();
        callbackMessage.params= params;
        callbackMessage.callback = callback;
        callbackMessage.result = result;
        // The holder travels in obj alone. The what and arg fields stay at zero because the
        // handler only checks the type of obj.
        Message message = new Message();
        message.obj = callbackMessage;
        // sendMessage enqueues and returns at once, so the worker thread moves on to the next
        // queued task before the callback has run.
        this.handler.sendMessage(message);
    }

    /**
     * Unlike postResult, this checks callback itself, so tasks call it unconditionally from their
     * catch blocks. With a null callback the failure is only logged by the task and nothing is
     * posted.
     */
    private void postError(final Map params, final ApiCallback callback, final Exception error) {
        if(callback != null) {

            CallbackMessage callbackMessage = new CallbackMessage();
            callbackMessage.params = params;
            callbackMessage.callback = callback;
            // An ApiException passes through unchanged and keeps whatever code the Api layer gave
            // it.
            if(error instanceof ApiException) {
                callbackMessage.error = (ApiException)error;
            } else {
                // Any other exception is wrapped with code -3, using its toString() as the
                // message; a NullPointerException, for example, becomes message
                // "java.lang.NullPointerException". This guarantees error is non-null, which is
                // what routes the message to onError.
                callbackMessage.error = new ApiException(error.toString(), -3);
            }

            Message message = new Message();
            message.obj = callbackMessage;
            this.handler.sendMessage(message);


        }
    }

    @Override
    public String getToken() {
        // Null before the first login, and again after exitApp.
        return this.token;
    }

    /**
     * Lets a token saved elsewhere be restored without calling login. Passing null puts later
     * tasks in the same state exitApp leaves them in: they hand null to the Api as their token.
     */
    @Override
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Sends account, password and mobileId without any stored token, then keeps the token from the
     * response for the requests that follow. The token is stored even when callback is null, so a
     * login made only for its side effect still takes hold.
     */
    @Override
    public void login(final String account, final String password, final String mobileId, final Map params, final ApiCallback callback) {

        // If all three threads are busy, this task waits in the queue for a free one.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // If the Api call throws, the previous token stays in place, because the
                // assignment below is never reached.
                try {
                    LoginRsp response = AsyncApiClient.this.api.login(account, password, mobileId);
                    // Stored before the result is posted, so getToken already returns the new
                    // token inside onSuccess. A null response throws here and is reported through
                    // onError instead.
                    AsyncApiClient.this.token = response.getToken();
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    // Only Exception is caught. The failure path here and in every other task is:
                    // log with TAG, then postError, which posts nothing when callback is null.
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Clears the token locally and returns. tel, type and params are not used, nothing is queued,
     * and callback is never called, so the logout is complete when this method returns. Tasks
     * already queued but not yet started will run with the null token.
     */
    @Override
    public void exitApp(String tel, int type, Map params, final ApiCallback callback) {
        this.token = null;
    }

    /**
     * Fetches one user's details by userId. onSuccess receives the UserInfoRsp as a plain Object,
     * so the callback has to cast it; the same holds for every response type below.
     */
    @Override
    public void requestUserInfo(final String userId, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UserInfoRsp response = AsyncApiClient.this.api.getUserInfo(AsyncApiClient.this.token, userId);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends the feedback text and contact details through addFeedback. onSuccess receives a
     * BaseResponse and is called whenever addFeedback returns without throwing; any status inside
     * that response is left for the callback to check.
     */
    @Override
    public void submit(final String content, final String contactInfo, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.addFeedback(AsyncApiClient.this.token, content, contactInfo);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Paged user search. key, keyType, page and pageSize go to getUserList exactly as given, with
     * no range check here, so values such as page 0 or a negative pageSize reach the Api
     * unchanged.
     */
    @Override
    public void requestUserList(final String key, final String keyType, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    UserListRsp response = AsyncApiClient.this.api.getUserList(AsyncApiClient.this.token, key, keyType, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Book-status variant of the alarm-user lists. bookStatus is passed after page and pageSize,
     * whereas the maintain, insurance, inspection, impact, rollover, bind, remove and fault
     * variants pass their status before page. All of them produce an AlarmUserListRps.
     */
    @Override
    public void getSubscribeReportUsers(final String key, final String keyType, final int page, final int pageSize, final String bookStatus, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getBookUserList(AsyncApiClient.this.token, key, keyType, page, pageSize, bookStatus);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Lists one user's book entries, one page at a time, from getBookList; the result is a
     * BookListRsp.
     */
    @Override
    public void getBookList(final String userId, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BookListRsp response = AsyncApiClient.this.api.getBookList(AsyncApiClient.this.token, userId, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends content for the book entry identified by bookId through updateBook; onSuccess receives
     * a BaseResponse.
     */
    @Override
    public void requestSubscribeDispose(final int bookId, final String content, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.updateBook(AsyncApiClient.this.token, bookId, content);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by maintainStatus, fetched through getMaintainUserList with the
     * status placed before page and pageSize.
     */
    @Override
    public void getMaintainReportUsers(final String key, final String keyType, final String maintainStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getMaintainUserList(AsyncApiClient.this.token, key, keyType, maintainStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Hands the MaintainItem to addMaintain. The task holds a reference to the caller's object,
     * not a copy, so the caller should leave the item unchanged until one of the callbacks
     * arrives.
     */
    @Override
    public void requestSubmitMaintainItem(final MaintainItem item, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.addMaintain(AsyncApiClient.this.token,item);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Pages through maintenance records for one carInfoId via getMaintainList; the result is a
     * MaintainListRsp.
     */
    @Override
    public void requestMaintainList(final String carInfoId, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MaintainListRsp response = AsyncApiClient.this.api.getMaintainList(AsyncApiClient.this.token, carInfoId, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Calls addMend with carInfoId, content and pushContent in that order; onSuccess receives a
     * BaseResponse.
     */
    @Override
    public void requestHandleAlarm(final String carInfoId, final String content, final String pushContent, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.addMend(AsyncApiClient.this.token, carInfoId, content, pushContent);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Pages the records for one carInfoId through getMendList, using the same carInfoId, page and
     * pageSize pattern as requestMaintainList.
     */
    @Override
    public void requestMendList(final String carInfoId, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MendListRsp response = AsyncApiClient.this.api.getMendList(AsyncApiClient.this.token, carInfoId, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by autoInsuranceStatus, fetched from getAutoInsuranceUserList.
     */
    @Override
    public void getInsuranceReportUsers(final String key, final String keyType, final String autoInsuranceStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getAutoInsuranceUserList(AsyncApiClient.this.token, key, keyType, autoInsuranceStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Per-car list from getAutoInsuranceList, following the same carInfoId, page and pageSize
     * pattern; the result is an InsuranceListRsp.
     */
    @Override
    public void getInsuranceList(final String carInfoId, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InsuranceListRsp response = AsyncApiClient.this.api.getAutoInsuranceList(AsyncApiClient.this.token, carInfoId, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by yearlyInspectionStatus, fetched from
     * getYearlyInspectionUserList.
     */
    @Override
    public void getInspectionReportUsers(final String key, final String keyType, final String yearlyInspectionStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getYearlyInspectionUserList(AsyncApiClient.this.token, key, keyType, yearlyInspectionStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Per-car list from getYearlyInspectionList; the result is an InspectionListRsp.
     */
    @Override
    public void getInspectionList(final String carInfoId, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InspectionListRsp response = AsyncApiClient.this.api.getYearlyInspectionList(AsyncApiClient.this.token, carInfoId, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by impactStatus, fetched from getImpactAlarmUserList.
     */
    @Override
    public void getImpactAlarmUsers(final String key, final String keyType, final String impactStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getImpactAlarmUserList(AsyncApiClient.this.token, key, keyType, impactStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends content for the record impactId through updateImpactAlarm. The id is an int here,
     * while the matching list methods use String keys.
     */
    @Override
    public void requestImpactAlarmDispose(final int impactId, final String content, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.updateImpactAlarm(AsyncApiClient.this.token, impactId, content);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by rolloverStatus, fetched from getRolloverAlarmUserList.
     */
    @Override
    public void getRollAlarmUsers(final String key, final String keyType, final String rolloverStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getRolloverAlarmUserList(AsyncApiClient.this.token, key, keyType, rolloverStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends content for the record rolloverId through updateRolloverAlarm; onSuccess receives a
     * BaseResponse.
     */
    @Override
    public void requestRollAlarmDispose(final int rolloverId, final String content, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.updateRolloverAlarm(AsyncApiClient.this.token, rolloverId, content);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Looks up by errorCode alone. Unlike the lists above it takes no paging arguments, so the
     * whole ObdErrorListRsp arrives in one callback.
     */
    @Override
    public void getObdErrorList(final String errorCode, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ObdErrorListRsp response = AsyncApiClient.this.api.getObdErrorList(AsyncApiClient.this.token, errorCode);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Takes deviceId as an int, while requestCarObd, getDeviceGps and the other device calls take
     * it as a String; callers holding a String id must convert it first.
     */
    @Override
    public void cleanError(final int deviceId, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.cleanObdError(AsyncApiClient.this.token, deviceId);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Fetches a CarObdRsp for one device through getCarObd, using the String deviceId form.
     */
    @Override
    public void requestCarObd(final String deviceId, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    CarObdRsp response = AsyncApiClient.this.api.getCarObd(AsyncApiClient.this.token, deviceId);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Returns a DeviceGpsRsp for one device. requestGpsList below is the variant that takes a
     * start and end time.
     */
    @Override
    public void getDeviceGps(final String deviceId, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceGpsRsp response = AsyncApiClient.this.api.getDeviceGps(AsyncApiClient.this.token, deviceId);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * startTime and endTime are passed as strings with no parsing and no check of their order, so
     * their format is whatever getDeviceGpsList accepts.
     */
    @Override
    public void requestGpsList(final String deviceId, final String startTime, final String endTime, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceGpsListRsp response = AsyncApiClient.this.api.getDeviceGpsList(AsyncApiClient.this.token, deviceId,startTime,endTime);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Reads a device's settings through getMaintainConfig; the result is a MaintainConfigRsp.
     */
    @Override
    public void requestMaintainConfig(final String deviceId, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MaintainConfigRsp response = AsyncApiClient.this.api.getMaintainConfig(AsyncApiClient.this.token,  deviceId);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Writes status, startDate and endDate for deviceId through setMaintainConfig. The dates are
     * strings passed as given, with no check that startDate comes before endDate.
     */
    @Override
    public void requestSetMaintainConfig(final String deviceId, final int status, final String startDate, final String endDate, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.setMaintainConfig(AsyncApiClient.this.token, deviceId, status, startDate, endDate);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * type, page and pageSize pass unchanged to getMessageList; the result is a MessageListRsp.
     */
    @Override
    public void requestMessageList(final int type, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageListRsp response = AsyncApiClient.this.api.getMessageList(AsyncApiClient.this.token, type, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Runs on the same three threads as every other request, so this check can wait in the queue
     * behind slower calls.
     */
    @Override
    public void getAppVersion(final int branchId, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This call and uploadMobileInfo do not pass the stored token, so they do not
                    // depend on a prior login.
                    AppVersionRsp response = AsyncApiClient.this.api.getAppVersion(branchId);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Takes no input beyond the token, so a call made before login or after exitApp runs with a
     * null token.
     */
    @Override
    public void getMainPageInfo(final Map params, final ApiCallback callback) {
    	this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MainPageInfoRsp response = AsyncApiClient.this.api.getMainPageInfo(AsyncApiClient.this.token);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Forwards the six device strings to setMobileInfo in the order they arrive; onSuccess
     * receives a BaseResponse.
     */
    @Override
    public void uploadMobileInfo(final String mobileModel, final String systemVersion, final String appResolution, final String appVersion, final String mobileId, final String osType, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.setMobileInfo(mobileModel, systemVersion, appResolution, appVersion, mobileId, osType);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by vinBindStatus, fetched from getBindAlarmUserList.
     */
    @Override
    public void getBindBodyNumUsers(final String key, final String keyType, final String vinBindStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getBindAlarmUserList(AsyncApiClient.this.token, key, keyType, vinBindStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends content for the record bindId through updateBindAlarm; onSuccess receives a
     * BaseResponse.
     */
    @Override
    public void requestBindBodyNum(final int bindId, final String content, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.updateBindAlarm(AsyncApiClient.this.token, bindId, content);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by removeStatus, fetched from getRemoveAlarmUserList.
     */
    @Override
    public void getRemoveAlarmUsers(final String key, final String keyType, final String removeStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getRemoveAlarmUserList(AsyncApiClient.this.token, key, keyType, removeStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends content for the record removeId through updateRemoveAlarm. params is not declared
     * final, but the task can still capture it because it is never reassigned.
     */
    @Override
    public void requestRemoveAlarm(final int removeId, final String content,  Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.updateRemoveAlarm(AsyncApiClient.this.token, removeId, content);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Alarm-user list filtered by faultStatus, fetched from getFaultAlarmUserList.
     */
    @Override
    public void getFaultAlarmUsers(final String key, final String keyType, final String faultStatus, final int page, final int pageSize, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmUserListRps response = AsyncApiClient.this.api.getFaultAlarmUserList(AsyncApiClient.this.token, key, keyType, faultStatus, page, pageSize);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }

    /**
     * Sends content for the record faultId through updateFaultAlarm; onSuccess receives a
     * BaseResponse.
     */
    @Override
    public void requestFaultAlarmDispose(final int faultId, final String content, final Map params, final ApiCallback callback) {

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BaseResponse response = AsyncApiClient.this.api.updateFaultAlarm(AsyncApiClient.this.token, faultId, content);
                    if(callback != null) {
                        AsyncApiClient.this.postResult(response, params, callback);
                    }
                } catch (Exception exception) {
                    Logger.error(TAG, "API操作出错: " + exception);
                    AsyncApiClient.this.postError(params, callback, exception);
                }
            }
        });
    }
    /**
     * Same flow as the methods above, written as a lambda. token, api, postResult and postError
     * all resolve to this instance's members, and token is still read when the task runs, not when
     * this method is called.
     */
    @Override
    public void requestChangePassword(String oldPassword, String newPassword, Map params, ApiCallback callback) {
        executor.execute(() -> {
            try {
                BaseResponse response = api.updatePassword(token, oldPassword, newPassword);
                if (callback != null) {
                    postResult(response, params, callback);
                }
            } catch (Exception exception) {
                Logger.error(TAG, "API操作出错: " + exception);
                postError(params, callback, exception);
            }
        });
    }

    /**
     * Carries one outcome from a worker to the handler: only one of result and error is
     * meaningful, and which one is decided by whether error is null. As a non-static inner class,
     * each instance also holds a reference to its AsyncApiClient.
     */
    private class CallbackMessage {
        Map params;
        ApiCallback callback;
        Object result;
        ApiException error;
    }

    // Hands results and errors from the worker threads to the callback on the handler's thread.
    private static class CallbackHandler extends Handler {

        /**
         * Weak reference to the client. Because this class is static, it has no implicit outer
         * reference, so this field is the handler's only link to the client.
         */
        private final WeakReference<AsyncApiClient> owner;

        private CallbackHandler(AsyncApiClient client) {
            this.owner = new WeakReference(client);
        }

        @Override
        public void handleMessage(Message msg) {
            // Handler's own handleMessage is empty, so this call has no effect on delivery.
            super.handleMessage(msg);
            AsyncApiClient client = this.owner.get();
            // A message is dropped silently, with neither callback run, when its client has
            // already been collected or its obj is not a CallbackMessage.
            if(client != null && msg.obj instanceof CallbackMessage) {
                CallbackMessage callbackMessage = (CallbackMessage)msg.obj;
                Map params = callbackMessage.params;
                ApiCallback callback = callbackMessage.callback;
                Object result = callbackMessage.result;
                ApiException error = callbackMessage.error;
                // error is null only in messages from postResult, so a null result still counts as
                // success, while postError always sets error.
                if(error == null) {
                    // Runs on the handler's thread, so a slow onSuccess or onError delays every
                    // callback queued after it.
                    callback.onSuccess(params, result);
                } else {
                    callback.onError(params, error);
                }
            }

        }
    }
}
