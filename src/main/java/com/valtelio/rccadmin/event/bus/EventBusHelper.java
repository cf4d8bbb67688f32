/*
 * Sends an EventMessage through the shared default EventBus, where subscribers registered for that
 * event type receive it.
 */
package com.valtelio.rccadmin.event.bus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * 发送事件消息
     *
     * @param message   事件消息
     */
    public static void postEvent(EventMessage<Object> message) {
        EventBus.getDefault().post(message);
    }
}
