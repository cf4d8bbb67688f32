/*
 * Checks that the user name and password are non-empty, then sends them with the device id to the
 * login endpoint, keeping all three in fields for the callback. On success it saves the name,
 * password and returned token in the login_state preferences, tells the view, and then sends the
 * phone's details as a second request. Only the login request's outcome ever reaches the view.
 */
package com.valtelio.rccadmin.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valtelio.rccadmin.http.ApiException;
import com.valtelio.rccadmin.base.BaseModel;
import com.valtelio.rccadmin.bean.LoginRsp;
import com.valtelio.rccadmin.log.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BaseModel implements LoginContract {
    private LoginView view;
    private Context context;
    private String userName,password,deviceId;
    private SharedPreferences prefs;

    public LoginPresenter(Context context,LoginView view) {
        this.context = context;
        this.view = view;
        // Every value written in onSuccess goes into this private preferences file.
        prefs = context.getSharedPreferences("login_state", Context.MODE_PRIVATE);
    }

    @Override
    public void login(String userName, String password) {
        // The checks run in order, so when both fields are empty only showUserNameEmpty is called
        // and nothing is sent.
        if (TextUtils.isEmpty(userName)){
            view.showUserNameEmpty();
            return;
        }

        if (TextUtils.isEmpty(password)){
            view.showPasswordEmpty();
            return;
        }

        // Kept so onSuccess can save them. A second login call before the first reply arrives
        // replaces them.
        this.userName = userName;
        this.password = password;
        // Kept in a field because the phone-details upload in onSuccess sends the same device id.
        deviceId = VersionUtils.getDeviceId(context);

        Map<String,Object> params = new HashMap<>();
        params.put("http_key","user_login");

        apiClient.login(userName,password, deviceId, params,this);
    }

    @Override
    public void onSuccess(Map params, Object result) {
        String httpKey = (String) params.get("http_key");
        switch (httpKey){
            case "user_login":
                LoginRsp loginRsp = (LoginRsp) result;
                // apply writes to disk in the background, but reads through this same
                // SharedPreferences object see the new values at once.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("user_name", userName);
                editor.putString("user_pwd",password);
                editor.putString("api_token", loginRsp.getToken());
                editor.apply();

                // The view hears of success before the phone-details upload is sent, so that
                // upload cannot delay or block the login flow.
                view.onLoginSuccess();

                String deviceModel = VersionUtils.getDeviceModel();
                String deviceVersion = VersionUtils.getDeviceVersion();
                String resolution = VersionUtils.getResolution(context);
                String screenSize = VersionUtils.getScreenSize(context);

                // 上传手机信息
                Map<String, Object> mobileInfoParams = new HashMap<>();
                mobileInfoParams.put("http_key","mobile_info");
                // This reply arrives under the mobile_info key, which onSuccess ignores, and
                // onError keeps its failures from the view.
                apiClient.uploadMobileInfo(deviceModel, deviceVersion, resolution, screenSize, deviceId,
                        String.valueOf(1), mobileInfoParams, this);
                break;
            //上传手机信息成功
            case "mobile_info":
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Map params, ApiException e) {
        // The base handler always runs, but only a failed login reaches the view. A failed
        // phone-details upload stays silent.
        super.onError(params, e);
        String httpKey = (String) params.get("http_key");
        if ("user_login".equals(httpKey)){
            view.showError(errorMessage);
        }
    }
}
