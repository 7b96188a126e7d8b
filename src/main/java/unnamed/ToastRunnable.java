/*
 * Dismisses the pay activity's progress dialog and then shows a custom toast with the stored
 * message, using the context passed in rather than the activity.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.mini.widget.CustomToast;
import com.alipay.android.mini.window.MiniPayActivity;

public class ToastRunnable implements Runnable {
	private MiniPayActivity activity;
	private Context context;
	private String message;
	
	public ToastRunnable(MiniPayActivity activity, Context context, String message) {
		this.activity = activity;
		this.context = context;
		this.message = message;
	}
	
	@Override
	public void run() {
		MiniPayActivity.dismissProgressDialog(activity);
		CustomToast.showToast(context, message);
	}
}
