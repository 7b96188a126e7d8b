/*
 * Adapts an IRemoteServiceCallback to the IRemoteCallback interface.
 */
package unnamed;

import android.os.RemoteException;

import com.alipay.android.app.IRemoteCallback;
import com.alipay.android.app.IRemoteServiceCallback;

public class RemoteCallbackAdapter implements IRemoteCallback{

    private IRemoteServiceCallback callback;

    public RemoteCallbackAdapter(IRemoteServiceCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void startActivity(String packageName, String className, int requestCode) throws RemoteException {
        // Forwards the three arguments unchanged and passes null as the fourth. A RemoteException
        // from the callback propagates to the caller.
        this.callback.startActivity(packageName, className, requestCode, null);
    }
}
