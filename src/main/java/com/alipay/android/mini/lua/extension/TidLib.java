/*
 * Exposes a Lua table named tid with update and get, each a TidFunction built with its index and
 * this library. update checks two string arguments and then asks the ITidScriptable isAvailable().
 * get returns the scriptable's tid as a Lua string.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;
import com.alipay.android.mini.lua.scriptable.ITidScriptable;

import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

public class TidLib extends TwoArgFunction implements IDispose {

    /**
     * 导出函数名
     */
    private static String[] FUNCTION_NAMES = { "update", "get" };

    private ITidScriptable tidScriptable;

    public TidLib(ITidScriptable scriptable) {
        this.tidScriptable = scriptable;
    }

    @Override
    public final LuaValue call(LuaValue modname, LuaValue env) {
        LuaTable library = new LuaTable();
        for (int index = 0; index < FUNCTION_NAMES.length; index++) {
            library.set(FUNCTION_NAMES[index], new TidFunction(index,
                    FUNCTION_NAMES[index], this));
        }
        env.set("tid", library);
        return library;
    }

    /**
     * Arguments that are not strings or numbers throw LuaError, which the catch reports before
     * isAvailable() runs. The answer is false whatever isAvailable() returns.
     */
    public final Varargs update(Varargs args) {
        if (args.narg() < 2) {
            return LuaValue.valueOf(false);
        }
        try {
            args.checkjstring(1);
            args.checkjstring(2);
            tidScriptable.isAvailable();
        } catch (Exception e) { // 其它异常
            LuaErrorHandler.report(e);
        }
        return LuaValue.valueOf(false);
    }

    /**
     * Reads the tid from the scriptable on every call rather than caching it, and takes no Lua
     * arguments.
     */
    public final Varargs get() {
        return LuaString.valueOf(tidScriptable.getTid());
    }

    @Override
    public void dispose() {

    }
}
