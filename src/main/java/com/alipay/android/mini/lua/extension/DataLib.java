/*
 * Backs a Lua table named data whose read, write, remove and clear entries are DataFunctions. Each
 * forwards every argument after the first to the methods here, which work on an IDataScriptable
 * store. Keys must be Lua strings or numbers, results are cast to LuaValue, and dispose drops the
 * store.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.IDataScriptable;

import java.util.HashMap;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

public class DataLib extends TwoArgFunction implements IDispose {

	/**
	 * 导出函数名
	 */
	private static String[] FUNCTION_NAMES = { "read", "write", "remove",
			"clear" };

	private IDataScriptable dataScriptable;

	public DataLib(IDataScriptable dataScriptable) {
		this.dataScriptable = dataScriptable;
	}

	@Override
	public final LuaValue call(LuaValue modname, LuaValue env) {
		LuaTable library = new LuaTable();
		for (int index = 0; index < FUNCTION_NAMES.length; index++) {
			library.set(FUNCTION_NAMES[index], new DataFunction(index,
					FUNCTION_NAMES[index], this));
		}
		env.set("data", library);
		return library;
	}

	/**
	 * Values come back in HashMap iteration order, which is unspecified; a null or empty map
	 * yields LuaValue.NONE.
	 */
	public final Varargs readAll() {
		HashMap r = dataScriptable.takeAll();
		if (r != null && r.size() != 0) {
			LuaValue[] rArgs = (LuaValue[]) r.values().toArray(
					new LuaValue[0]);
			return varargsOf(rArgs);
		}
		return LuaValue.NONE;
	}

	/**
	 * Returns what get gives for the key, with NIL passed as its default. A key that is neither a
	 * string nor a number, or any other exception, is only printed, and NIL is returned.
	 */
	public final Varargs read(Varargs args) {
		if (args.narg() <= 0) {
			return NIL;
		}
		Varargs r = NIL;
		try {
			String key = args.checkjstring(1);
			r = (LuaValue) dataScriptable.get(key, NIL);
		} catch (LuaError e) {
			e.printStackTrace();
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}

	/**
	 * Needs a key and a value, and the value may be nil. Whatever put returns (with NIL as its
	 * default) goes back to Lua. Argument errors are reported and other exceptions printed, and
	 * both leave NIL.
	 */
	public final Varargs write(Varargs args) {
		if (args.narg() < 2) {
			return NIL;
		}

		Varargs r = NIL;

		try {
			String key = args.checkjstring(1);
			LuaValue value = args.arg(2);
			r = (LuaValue) dataScriptable.put(key, value, NIL);
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}
	
	public final Varargs remove(Varargs args) {
		if (args.narg() <= 0) {
			return NIL;
		}
		Varargs r = NIL;
		try {
			String key = args.checkjstring(1);
			r = (LuaValue) dataScriptable.remove(key, NIL);
		} catch (LuaError e) {
			LuaErrorHandler.report(e);
		} catch (Exception e) { // 其它异常
			e.printStackTrace();
		}
		return r;
	}
	
	
	@Override
	public void dispose() {
		dataScriptable = null;
	}
}
