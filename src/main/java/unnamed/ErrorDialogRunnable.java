/*
 * Shows the exception's message in the manager's window as a one-button dialog with an OK label
 * taken from resources. The button carries a single action of type None, and the title and second
 * button are passed as null.
 */
package unnamed;

import android.content.Context;

import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.window.MiniWindowManager;

public class ErrorDialogRunnable implements Runnable {
	private MiniWindowManager manager;
	private Exception error;
	
	public ErrorDialogRunnable(MiniWindowManager manager, Exception e) {
		this.manager = manager;
		this.error = e;
	}
	
	@Override
	public void run() {
		Context context = GlobalContext.getInstance().getContext();
		String ok = context.getString(ResUtils.getStringId("msp_btn_ok"));
		ActionType[] actions = { new ActionType(ActionType.Type.None) };
		MiniWindowManager.getWindow(manager).showDialog(null, error.getMessage(), ok,
				actions, null, null);
	}
}
