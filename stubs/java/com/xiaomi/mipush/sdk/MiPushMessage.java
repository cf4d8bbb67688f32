// Stand-in for Xiaomi push's MiPushMessage: a pushed message (the stand-in sends none).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private String description;

    public String getDescription() {
        // Always null here, as nothing in the stub sets it.
        return description;
    }
}
