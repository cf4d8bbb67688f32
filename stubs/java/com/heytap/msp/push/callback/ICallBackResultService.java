// Stand-in for OPPO (Heytap) push's ICallBackResultService; onRegister is the register result.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {

    void onGetPushStatus(int code, int status);

    /** 注册结果: 结果码 (0 = 成功) 和 register id. */
    void onRegister(int code, String registerId);

    void onGetNotificationStatus(int code, int status);

    void onUnRegister(int code);

    void onSetPushTime(int code, String pushTime);
}
