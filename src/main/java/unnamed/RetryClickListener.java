/*
 * When a dialog button is clicked, starts a new AuthActivityThread built with this listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {
	final AuthActivity activity;
	public RetryClickListener(AuthActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		new AuthActivityThread(this).start();
	}
}
