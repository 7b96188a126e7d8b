package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.IUpdateScriptable;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

/**
 * Exposes prompt under the global "update"; its id is 0.
 */
public class UpdateLib extends TwoArgFunction implements IDispose {
	/**
	 * 导出函数名
	 */
	private static String[] FUNCTION_NAMES = { "prompt" };

	private IUpdateScriptable updateScriptable;

	public UpdateLib(IUpdateScriptable scriptable) {
		this.updateScriptable = scriptable;
	}

	@Override
	public final LuaValue a(LuaValue modname, LuaValue env) {
		LuaTable library = new LuaTable();
		for (int index = 0; index < FUNCTION_NAMES.length; index++) {
			library.b(FUNCTION_NAMES[index], new UpdateFunction(
					index, FUNCTION_NAMES[index], this));
		}
		env.b("update", library);
		return library;
	}

	/**
	 * Needs four arguments. It returns false on every path, and exceptions go to LuaErrorHandler.
	 */
	public final Varargs prompt(Varargs args) {
		if (args.l_() < 4) {
			return LuaValue.a(false);
		}
		try {
			args.t(1);
			args.t(2);
			args.t(3);
			args.t(4);
			updateScriptable.hasUpdate();
		} catch (Exception e) { // 其它异常
			LuaErrorHandler.a(e);
		}
		return LuaValue.a(false);
	}

	@Override
	public void dispose() {

	}
}
