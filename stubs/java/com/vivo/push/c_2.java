// Stand-in for Vivo push's client (obfuscated name as called): initialises push for the app.
package com.vivo.push;

import android.content.Context;

public class c_2 {

    private c_2() {
    }

    /** 取得推送客户端. */
    public static c_2 a(Context context) {
        return new c_2();
    }

    /** 初始化: 替身没有要准备的东西. */
    public void a() {
    }
}
