package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.MessageListRsp;

import java.util.List;

/**
 * 消息列表的接口
 *
 */
public interface MessageListContract {
    /**
     * 消息列表回调接口
     *
     */
    public interface MessageListView {
        /**
         * 显示消息列表
         *
         * @param messageListBeans   消息列表
         */
        void showMessageList(List<MessageListRsp.MessageListBean> messageListBeans);

        /**
         * 显示消息列表加载的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 加载消息列表
     *
     * @param userId   用户ID
     * @param pageNo 页码
     * @param pageSize   每页个数
     */
    void loadMessageList(int userId, int pageNo, int pageSize);
}
