/*
 * Value object carrying a push token together with a push type and a user type, all set by the
 * constructor and changeable through setters.
 */
package com.valtelio.rccadmin.bean;

public class AppPushEntity {
    private String pushToken;
    /**
     * pushType and userType are stored exactly as given, with no range checks.
     */
    private int pushType;
    private int userType;

    public AppPushEntity(String pushToken, int pushType, int userType) {
        this.pushToken = pushToken;
        this.pushType = pushType;
        this.userType = userType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
