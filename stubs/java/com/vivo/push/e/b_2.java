// Stand-in for Vivo push's notification message (obfuscated name as called): a tapped notification (the stand-in sends none).
package com.vivo.push.e;

import java.io.Serializable;

public class b_2 implements Serializable {
}
