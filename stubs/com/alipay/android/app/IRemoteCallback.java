// Stand-in for the payment SDK's obfuscated remote callback.
package com.alipay.android.app;

import android.os.RemoteException;

public interface IRemoteCallback {
    void startActivity(String packageName, String className, int callingPid) throws RemoteException;
}
