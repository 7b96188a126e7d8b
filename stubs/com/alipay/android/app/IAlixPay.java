// Stand-in for the wallet app's pay service, which the cashier can hand a pay to.
package com.alipay.android.app;

import android.os.RemoteException;

public interface IAlixPay {
    String Pay(String orderInfo) throws RemoteException;

    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;
}
