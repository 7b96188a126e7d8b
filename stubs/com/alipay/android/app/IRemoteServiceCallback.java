// Stand-in for the wallet's callback: its pay service asks the caller to open a screen.
package com.alipay.android.app;

import android.os.Bundle;
import android.os.RemoteException;

public interface IRemoteServiceCallback {
    void startActivity(String packageName, String className, int callingPid, Bundle bundle)
            throws RemoteException;
}
