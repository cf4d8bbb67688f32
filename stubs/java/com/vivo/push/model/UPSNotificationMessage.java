// Stand-in for Vivo push's UPSNotificationMessage: a tapped notification (the stand-in sends none).
package com.vivo.push.model;

import java.io.Serializable;

/**
 * No fields here, unlike the library's.
 */
public class UPSNotificationMessage implements Serializable {
}
