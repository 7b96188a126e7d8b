package unnamed;

import android.os.RemoteException;

import com.alipay.android.app.IAlipayCallback;
import com.alipay.android.app.pay.IAlixPayCallback;

/**
 * Adapts an IAlixPayCallback to the IAlipayCallback interface. It forwards startActivity with the
 * same three arguments plus null as the fourth, and any RemoteException from the target reaches
 * the caller.
 */
public class PayCallbackBridge implements IAlipayCallback {

	private IAlixPayCallback callback;
	
	public PayCallbackBridge(IAlixPayCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void startActivity(String result, String flags, int reserved) throws RemoteException {
		this.callback.startActivity(result, flags, reserved, null);
	}
}
