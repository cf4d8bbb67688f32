/*
 * Holds one page of messages on top of BaseResponse; each message carries a title, a creation
 * date, body text and a signature, all kept as text.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * One page of messages.
 */
public class MessageListRsp extends BaseResponse {

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public static class MessageListBean {
        private String title;
        private String createDate;
        private String content;
        /**
         * Signature is a plain string like the others; nothing in this class checks it.
         */
        private String signature;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }
}
