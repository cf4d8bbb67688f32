/*
 * Holds one page of mend records on top of BaseResponse, each a free-text description and a date
 * kept as text.
 */
package com.valtelio.rccadmin.bean;

import java.util.List;

/**
 * One page of a car's mend records.
 */
public class MendListRsp extends BaseResponse {

    /**
     * Null until setMendList is called; the getter hands out this same list.
     */
    private List<MendListBean> mendList;

    public List<MendListBean> getMendList() {
        return mendList;
    }

    public void setMendList(List<MendListBean> mendList) {
        this.mendList = mendList;
    }

    public static class MendListBean {
        /**
         * Both fields stay as text; no date parsing happens here.
         */
        private String content;
        private String mendDate;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMendDate() {
            return mendDate;
        }

        public void setMendDate(String mendDate) {
            this.mendDate = mendDate;
        }
    }
}
