/*
 * Exposes a Lua table named update with a single prompt function, built as an UpdateFunction that
 * holds this library. prompt needs four string arguments, then asks the IUpdateScriptable
 * hasUpdate(), and returns false whatever the outcome.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.IUpdateScriptable;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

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
	public final LuaValue call(LuaValue modname, LuaValue env) {
		LuaTable library = new LuaTable();
		for (int index = 0; index < FUNCTION_NAMES.length; index++) {
			library.set(FUNCTION_NAMES[index], new UpdateFunction(
					index, FUNCTION_NAMES[index], this));
		}
		env.set("update", library);
		return library;
	}

	public final Varargs prompt(Varargs args) {
		if (args.narg() < 4) {
			return LuaValue.valueOf(false);
		}
		try {
			// Each checkjstring throws LuaError on an argument that is neither a string nor a
			// number. The catch reports it, and hasUpdate() is never reached.
			args.checkjstring(1);
			args.checkjstring(2);
			args.checkjstring(3);
			args.checkjstring(4);
			updateScriptable.hasUpdate();
		} catch (Exception e) { // 其它异常
			LuaErrorHandler.report(e);
		}
		return LuaValue.valueOf(false);
	}

	@Override
	public void dispose() {

	}
}
