// Stand-in for the payment SDK's callback: the pay service asks its caller to open a screen.
package com.alipay.android.app.pay;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPayCallback extends IInterface {
    void startActivity(String packageName, String className, int callingPid, Bundle bundle)
            throws RemoteException;
}
