package unnamed;

import com.alipay.sdk.auth.AuthActivity;
import com.alipay.sdk.auth.js.CallInfo;
import com.alipay.sdk.auth.js.IJsCallback;

public class AuthJsCallback implements IJsCallback {
	private AuthActivity activity;

	public AuthJsCallback(AuthActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Every call from the JS bridge is passed unchanged to AuthActivity.sendCallback.
	 */
	@Override
	public final void callback(final CallInfo callInfo ){
		AuthActivity.sendCallback(activity, callInfo);
	}
}
