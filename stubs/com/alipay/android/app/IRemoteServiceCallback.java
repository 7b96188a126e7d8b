package com.alipay.android.app;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the wallet's callback: its pay service asks the caller to open a screen. */
public interface IRemoteServiceCallback {
    void startActivity(String packageName, String className, int callingPid, Bundle bundle)
            throws RemoteException;
}
