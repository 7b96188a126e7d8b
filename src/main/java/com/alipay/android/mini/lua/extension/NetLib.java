/*
 * Exposes a Lua table named net with get and post, each a NetFunction built with its index and
 * this library. Both methods check the count and types of their arguments and then call start() on
 * the INetScriptable. dispose does nothing, so the scriptable stays referenced after it.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.INetScriptable;

import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

public class NetLib extends TwoArgFunction implements IDispose {

    /**
     * 导出函数名
     */
    private static String[] FUNCTION_NAMES = { "get", "post" };

    private INetScriptable netScriptable;

    public NetLib(INetScriptable scriptable) {
        this.netScriptable = scriptable;
    }

    @Override
    public final LuaValue call(LuaValue modname, LuaValue env) {
        LuaTable library = new LuaTable();
        for (int index = 0; index < FUNCTION_NAMES.length; index++) {
            library.set(FUNCTION_NAMES[index], new NetFunction(index,
                    FUNCTION_NAMES[index], this));
        }
        env.set("net", library);
        return library;
    }

    /**
     * With fewer than two arguments netScriptable is not touched. Every path returns LuaValue.NONE,
     * and exceptions go to LuaErrorHandler.
     */
    public final Varargs get(Varargs args) {
    	if (args.narg() < 2) {
            return LuaValue.NONE;
        }
        Varargs r = LuaValue.NONE;
        try {
            // checkjstring and checkvalue throw LuaError on a bad argument. The catch below
            // reports it, and start() is skipped.
            args.checkjstring(1);
            args.checkvalue(2);
            netScriptable.start();
        } catch (Exception e) { // 其它异常
            LuaErrorHandler.report(e);
        }

        return r;
    }

    /**
     * Needs three arguments before netScriptable is touched, and returns LuaValue.NONE on every path.
     */
    public final Varargs post(Varargs args) {
    	if (args.narg() < 3) {
            return LuaValue.NONE;
        }
        Varargs r = LuaValue.NONE;
        try {
            args.checkjstring(1);
            args.checkjstring(2);
            // A third argument is required only in post, and checkvalue accepts nil for it.
            args.checkvalue(3);
            netScriptable.start();
        } catch (Exception e) { // 其它异常
            LuaErrorHandler.report(e);
        }
        return r;
    }

    @Override
    public void dispose() {

    }
}
