// Stand-in for the payment SDK's older callback form.
package com.alipay.android.app;

import android.os.RemoteException;

public interface IAlipayCallback {
    void startActivity(String packageName, String className, int callingPid) throws RemoteException;
}
