// Stand-in for OPPO (Heytap) push's result callback (obfuscated names as called); a(int, String) is the register result.
package com.heytap.msp.push.a;

public interface a_2 {

    void a(int code, int status);

    /** 注册结果: 结果码 (0 = 成功) 和 register id. */
    void a(int code, String registerId);

    void b(int code, int status);

    void a(int code);

    void b(int code, String value);
}
