/*
 * Carries an integer code together with a payload of any type, both given to the constructor.
 */
package com.valtelio.rccadmin.event.bus;

/**
 * 定义一个EventBus事件总线消息的实体类
 *
 */
public class EventMessage<T> {
    private int code;
    private T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
