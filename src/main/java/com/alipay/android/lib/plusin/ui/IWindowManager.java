/*
 * Contract for a UI manager that shows business UI or window data, handles exceptions and results,
 * and can be disposed.
 */
package com.alipay.android.lib.plusin.ui;

import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.sys.IDispose;

/**
 * UI管理类
 */
public interface IWindowManager extends IDispose {

    /**
     * 展示业务UI
     */
    void showUi(BizUiData bizUiData_);

    void show(WindowData data) throws AppErrorException;

    void handleException(Exception exception_) throws AppErrorException;

    void handleResult(Object object);
}
