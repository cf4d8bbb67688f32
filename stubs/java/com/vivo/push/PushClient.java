// Stand-in for Vivo push's PushClient: initialises push for the app.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    private PushClient() {
    }

    /** 取得推送客户端. */
    public static PushClient getInstance(Context context) {
        return new PushClient();
    }

    /** 初始化: 替身没有要准备的东西. */
    public void initialize() {
    }
}
