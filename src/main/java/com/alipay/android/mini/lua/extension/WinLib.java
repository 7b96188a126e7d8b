/*
 * Exposes a Lua table named win whose twelve functions, each a WinFunction built with its index
 * and this library, drive an IWinScriptable window and a set of timers. setTimeout and setInterval
 * each start a new java.util.Timer, store it in timers under its hashCode and return that key;
 * clearTimeout or clearInterval later use the key to cancel it. schedule and removeTimer are
 * synchronized on this object, and dispose cancels every stored timer and drops both the map and
 * the scriptable.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.IWinScriptable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaInteger;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

import unnamed.LuaTimerTask;

/**
 * win 内的关联函数
 */
public class WinLib extends TwoArgFunction implements IDispose {
	/**
	 * 导出函数名
	 */
	private String[] FUNCTION_NAMES = { "open", "readSms", "alert", "confirm",
			"dismiss", "exit", "toast", "setTimeout", "clearInterval",
			"setInterval", "clearTimeout", "submit" };

	// timers ，保存 modal WinLib timer以便dispose 触发canel
	private HashMap timers = new HashMap();

	private IWinScriptable winScriptable;

	public WinLib(IWinScriptable scriptable) {
		this.winScriptable = scriptable;
	}

	@Override
	public final LuaValue call(LuaValue modname, LuaValue env) {
		LuaTable library = new LuaTable();
		for (int index = 0; index < FUNCTION_NAMES.length; index++) {
			library.set(FUNCTION_NAMES[index], new WinFunction(
					index, FUNCTION_NAMES[index], this));
		}
		env.set("win", library);
		return library;
	}

	public final Varargs alert(Varargs args) {
		if (args.narg() <= 0) {
			return LuaValue.NONE;
		}
		try {
			String msg = args.checkjstring(1);
			winScriptable.showMessage(msg);
		} catch (Exception e) { // 其它异常
			LuaErrorHandler.report(e);
		}

		return LuaValue.NONE;
	}

	/**
	 * Returns true only when showAlert returns without throwing. A missing argument, or one that
	 * is neither a string nor a number, leaves false.
	 */
	public final Varargs submit(Varargs args) {
		if (args.narg() < 2) {
			return LuaValue.valueOf(false);
		}
		Varargs r = LuaValue.valueOf(false);
		try {
			String name = args.checkjstring(1);
			String parms = args.checkjstring(2);
			winScriptable.showAlert(name, parms);
			r = LuaValue.valueOf(true);
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}

	public static Varargs confirmNull() {
		return null;
	}

	/**
	 * Shows the message through showDialog, with a fixed title and the message as the body.
	 */
	public final Varargs toast(Varargs args) {
		if (args.narg() <= 0) {
			return LuaValue.NONE;
		}
		try {
			String msg = args.checkjstring(1);
			winScriptable.showDialog("服务协议", msg);
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return LuaValue.NONE;
	}

	public static Varargs readSmsNull() {
		return null;
	}

	/**
	 * Calls with a timeout of zero or less, or with a callback for which isnil() is true, are not
	 * scheduled and return LuaValue.NONE. Otherwise the result is the key that clearInterval accepts.
	 */
	public final Varargs setInterval(Varargs args) {
		if (args.narg() < 2) {
			return LuaValue.NONE;
		}
		Varargs r = LuaValue.NONE;
		try {
			LuaValue callback = args.checkvalue(1);
			int timeout = args.checkint(2);
			if (!callback.isnil() && timeout > 0) {
				// Repeats with fixed delay, so setInterval(f, 1000) first runs f after 1000 ms and
				// then every 1000 ms until cleared.
				r = schedule(callback, timeout, true);
			}
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}

	public final Varargs setTimeout(Varargs args) {
		if (args.narg() < 2) {
			return LuaValue.NONE;
		}
		Varargs r = LuaValue.NONE;
		try {
			LuaValue callback = args.checkvalue(1);
			int timeout = args.checkint(2);
			if (!callback.isnil() && timeout > 0) {
				// Runs the callback once, so setTimeout(f, 500) fires it after 500 ms and returns
				// the timer's key just as setInterval does.
				r = schedule(callback, timeout, false);
			}
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Builds one Timer per call, so each timeout or interval has its own background thread. The
	 * Timer's hashCode serves as both the map key and the value Lua receives.
	 */
	private synchronized LuaValue schedule(LuaValue callback, int timeout,
			boolean loop) {
		if (timeout <= 0) {
			return LuaValue.NIL;
		}
		Timer timer = new Timer();
		int key = timer.hashCode();
		LuaTimerTask task = new LuaTimerTask(this, key, callback);
		try {
			if (loop) {
				timer.schedule(task, timeout, timeout);
			} else {
				timer.schedule(task, timeout);
			}
			// The Timer is stored only after scheduling succeeds, so a failed schedule leaves no
			// entry and returns LuaValue.NIL.
			timers.put(key, timer);
			return LuaInteger.valueOf(key);
		} catch (Exception e) {
			// scheduling failed, fall through to nil
		}
		return LuaValue.NIL;
	}

	/**
	 * Both clear functions go through removeTimer, so either one cancels a timer from setTimeout
	 * or setInterval. The result is true only if the key was still stored, so a second clear of
	 * the same key gives false.
	 */
	public final Varargs clearInterval(Varargs args) {

		if (args.narg() == 0) {
			return LuaValue.valueOf(false);
		}

		Varargs r = LuaValue.valueOf(false);
		try {
			int timerHash = args.checkint(1);
			r = LuaValue.valueOf(removeTimer(timerHash));
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}

	public final Varargs clearTimeout(Varargs args) {

		if (args.narg() <= 0) {
			return LuaValue.valueOf(false);
		}
		Varargs r = LuaValue.valueOf(false);

		try {
			int timerHash = args.checkint(1);
			r = LuaValue.valueOf(removeTimer(timerHash));
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}

		return r;
	}

	/**
	 * exit and dismiss both just call hide() on the scriptable.
	 */
	public final Varargs exit() {
		winScriptable.hide();
		return LuaValue.NONE;
	}

	public final Varargs dismiss() {
		winScriptable.hide();
		return LuaValue.NONE;
	}

	/**
	 * The int key is boxed to Integer for containsKey and remove, matching how schedule stored it.
	 * The entry is removed before its Timer is cancelled.
	 */
	private synchronized boolean removeTimer(int key) {
		if (this.timers.containsKey(key)) {
			Timer timer = (Timer) timers.remove(key);
			cancelTimer(timer);
			return true;
		}

		return false;
	}

	/**
	 * Does nothing on null. Timer.cancel() discards pending runs and lets a run already in
	 * progress finish, and any exception is only printed.
	 */
	private static void cancelTimer(Timer timer) {
		try {
			if (timer != null) {
				timer.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets code outside this instance cancel a timer by its key, with the same locking that
	 * clearTimeout uses.
	 */
	public static boolean cancelTimerById(WinLib host, int timerId) {
		return host.removeTimer(timerId);
	}

	public static IWinScriptable getScriptable(WinLib host) {
		return host.winScriptable;
	}

	@Override
	public void dispose() {
		// Every stored Timer is cancelled while iterating values(), and only then is the map
		// cleared and dropped, so no stored Timer is left scheduled.
		winScriptable = null;
		if (timers != null) {
			Iterator vIterator = timers.values().iterator();
			while (vIterator.hasNext()) {
				Timer timer = (Timer) vIterator.next();
				cancelTimer(timer);
			}
			timers.clear();
			timers = null;
		}
	}

	public static Varargs openNull() {
		return null;
	}
}
