/*
 * View contract for the message list screen, which receives the messages to show as one list.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;
import com.valtelio.rccadmin.bean.MessageListRsp;

import java.util.List;

/**
 * 消息列表页面.
 */
public interface MessageListView extends BaseView {
    void showMessageList(List<MessageListRsp.MessageListBean> list);
}
