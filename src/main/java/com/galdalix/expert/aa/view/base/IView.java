package com.galdalix.expert.aa.view.base;

import android.content.Context;

/**
 * 所有View的接口
 */
public interface IView {
    /**通用异常类型*/
    int ERROR_NETWORK = 2111;//网络异常
    int ERROR_DATA = 2112;//数据异常
    int ERROR_UNKNOW = 2113;//未知异常
    /**显示进度窗口*/
    void showProgress();

    /**隐藏进度窗口*/
    void hideProgress();
    /**显示错误消息*/
    void showNotice(int code,String message);
    /**显示成功返回结果*/
    void onResultSuccess(int requestCode,Object data);
    /**
     * Activities return themselves, and fragments return their host activity.
     */
    Context getContext();
}
