/*
 * View contract for the feedback screen, whose success callback carries no message.
 */
package com.valtelio.rccadmin.ui.view;

import com.valtelio.rccadmin.base.BaseView;

/**
 * 意见反馈页面，提交成功时回调onSubmitted.
 */
public interface FeedbackView extends BaseView {
    void onSubmitted();
}
