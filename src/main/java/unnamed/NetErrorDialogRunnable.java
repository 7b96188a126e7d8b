/*
 * Shows a network error dialog in the manager's window. The cancel button carries a None action
 * and the redo button a Redo action, with their labels taken from resources. An empty or null
 * message falls back to a default resource string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.window.MiniWindowManager;

public class NetErrorDialogRunnable implements Runnable {
	private MiniWindowManager manager;
	private String message;
	
	public NetErrorDialogRunnable(MiniWindowManager manager, String message) {
		this.manager = manager;
		this.message = message;
	}
	
	@Override
	public void run()
    {
        Context context = GlobalContext.getInstance().getContext();
        String text = message;
        if (TextUtils.isEmpty(text))
        {
            text = context.getString(ResUtils.getStringId("mini_net_error"));
        }
        String redo = context.getString(ResUtils.getStringId("mini_redo"));
        String no = context.getString(ResUtils.getStringId("mini_cancel"));
        ActionType[] noneActions = { new ActionType(ActionType.Type.None) };
        ActionType[] redoActions = { new ActionType(ActionType.Type.Redo) };
        // The cancel label and its None actions take the first button slot and redo takes the
        // second, so each label stays paired with its own action array.
        MiniWindowManager.getWindow(manager).showDialog(null, text, no, noneActions, redo, redoActions);
    }
}
