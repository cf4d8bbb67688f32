package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.MendListRsp;

import java.util.List;

/**
 * 报修列表的接口
 *
 */
public interface MendListContract {
    /**
     * 报修列表回调接口
     *
     */
    public interface MendListView {
        /**
         * 显示报修列表
         *
         * @param mendList   报修列表
         */
        void showMendList(List<MendListRsp.MendListBean> mendList);

        /**
         * 显示报修列表加载的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 加载报修列表
     *
     * @param carInfoId   车辆ID
     * @param pageNo 页码
     * @param pageSize   每页个数
     */
    void loadMendList(int carInfoId, int pageNo, int pageSize);
}
