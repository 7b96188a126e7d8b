/*
 * Runs a Lua timer's callback. If the callback raises a LuaError, that timer is cancelled by its
 * index in its library and the error goes to the Lua error handler.
 */
package unnamed;

import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.extension.WinLib;

import org.luaj.vm2.LuaError;

final class LuaRunnable implements Runnable {

	LuaRunnable(LuaTimerTask timerTask) {
		script = timerTask;
	}

	@Override
	public final void run() {
		try {
			script.callback.call();
		} catch (LuaError error) {
			WinLib.cancelTimerById(script.lib, script.index);
			LuaErrorHandler.handle(error);
		}
	}

	private LuaTimerTask script;

}
