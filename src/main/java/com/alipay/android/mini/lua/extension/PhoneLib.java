package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.scriptable.IPhoneScriptable;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

/**
 * Exposes msg and call under the global "phone"; their ids are their indexes in FUNCTION_NAMES.
 */
public class PhoneLib extends TwoArgFunction implements IDispose {

    /**
     * 导出函数名
     */
    private static String[] FUNCTION_NAMES = { "msg", "call" };

    private IPhoneScriptable phoneScriptable;

    public PhoneLib(IPhoneScriptable scriptable) {
        this.phoneScriptable = scriptable;
    }

    @Override
    public final LuaValue call(LuaValue modname, LuaValue env) {
        LuaTable library = new LuaTable();
        for (int index = 0; index < FUNCTION_NAMES.length; index++) {
            library.set(FUNCTION_NAMES[index], new PhoneFunction(index,
                    FUNCTION_NAMES[index], this));
        }
        env.set("phone", library);
        return library;
    }

    /**
     * Needs a phone number and a message text. Errors are only printed, and LuaValue.NIL is
     * returned in every case.
     */
    public final Varargs msg(Varargs args) {
        if (args.narg() < 2) {
            return LuaValue.NIL;
        }
        try {
            String phoneNumber = args.checkjstring(1);
            String sms = args.checkjstring(2);
            phoneScriptable.sendSms(phoneNumber, sms);
        } catch (LuaError e) {
            e.printStackTrace();
        } catch (Exception e) { // 其它异常
            e.printStackTrace();
        }
        return LuaValue.NIL;
    }

    /**
     * Only the first argument is used and any others are ignored. The result is LuaValue.NIL
     * whether or not the call succeeds.
     */
    public final Varargs call(Varargs args) {
        if (args.narg() <= 0) {
            return LuaValue.NIL;
        }
        try {
            String phoneNumber = args.checkjstring(1);
            phoneScriptable.call(phoneNumber);
        } catch (LuaError e) {
            e.printStackTrace();
        } catch (Exception e) { // 其它异常
            e.printStackTrace();
        }
        return LuaValue.NIL;
    }

    @Override
    public void dispose() {

    }
}
