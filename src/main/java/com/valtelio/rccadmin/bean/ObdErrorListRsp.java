/*
 * Holds the reply listing explanations for a fault code on top of BaseResponse; each entry pairs a
 * code with its text.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * The explanations of one fault code.
 */
public class ObdErrorListRsp extends BaseResponse {

    /**
     * Null until set; a code may appear in more than one entry, as nothing here groups or dedupes
     * them.
     */
    private List<ErrorCodeListBean> errorCodeList;

    public List<ErrorCodeListBean> getErrorCodeList() {
        return errorCodeList;
    }

    public void setErrorCodeList(List<ErrorCodeListBean> errorCodeList) {
        this.errorCodeList = errorCodeList;
    }

    public static class ErrorCodeListBean {
        private String code;
        private String content;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
