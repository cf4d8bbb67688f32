package com.valtelio.rccadmin.ui.presenter;

import com.valtelio.rccadmin.bean.MaintainListRsp;

import java.util.List;

/**
 * 维保列表的接口
 *
 */
public interface MaintainListContract {
    /**
     * 维保列表回调接口
     *
     */
    public interface MaintainListView {
        /**
         * 显示维保列表
         *
         * @param maintainList   维保列表
         */
        void showMaintainList(List<MaintainListRsp.MaintainListBean> maintainList);

        /**
         * 显示维保列表加载的错误消息
         *
         * @param error   错误消息
         */
        void showError(String error);
    }

    /**
     * 加载维保列表
     *
     * @param carInfoId   车辆ID
     * @param pageNo 页码
     * @param pageSize   每页个数
     */
    void loadMaintainList(int carInfoId, int pageNo, int pageSize);
}
