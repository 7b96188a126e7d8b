// Stand-in for the payment SDK's pay service interface. The service runs in the app's own
// process, so its binder is the service object itself.
package com.alipay.android.app.pay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {
    /** Pays the order and returns the result text when the pay has ended. */
    String Pay(String orderInfo) throws RemoteException;

    void registerCallback(IAlixPayCallback callback) throws RemoteException;

    void unregisterCallback(IAlixPayCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IAlixPay {
        private static final String DESCRIPTOR = "com.alipay.android.app.pay.IAlixPay";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAlixPay asInterface(IBinder binder) {
            return binder == null ? null : (IAlixPay) binder.queryLocalInterface(DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }
    }
}
