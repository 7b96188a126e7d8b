/*
 * Exposes a Lua table named alipay holding one function, tomoney. call fills the table with one
 * MoneyFunction per exported name, sets it as alipay in the given environment and returns it, and
 * each MoneyFunction forwards to the static formatMoney.
 */
package com.alipay.android.mini.lua.extension;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.lua.LuaErrorHandler;

import org.luaj.vm2.LuaString;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.TwoArgFunction;

public class AlipayLib extends TwoArgFunction implements IDispose {

    /**
     * 导出函数名
     */
    private static String[] FUNCTION_NAMES = { "tomoney" };

    @Override
    public final LuaValue call(LuaValue modname, LuaValue env) {
        LuaTable library = new LuaTable();
        for (int index = 0 ; index < FUNCTION_NAMES.length; index++) {
            library.set(FUNCTION_NAMES[index], new MoneyFunction(index, FUNCTION_NAMES[index], this));
        }
        env.set("alipay", library);
        return library;
    }
    
    /**
     * Parses the first argument's text as a double and formats it with two decimals, so 3.456
     * gives "3.46" and "12" gives "12.00". With no arguments or unparsable text the result stays
     * "0.00", and the parse error is reported.
     */
    public static Varargs formatMoney(Varargs args) {
    	LuaString  result = LuaString.valueOf("0.00");
    	if (args.narg() > 0){
    		try {
    			String moneyStr = args.arg1().toString();
    			double  moneyDouble = Double.valueOf(moneyStr).doubleValue();
    			String tempStr = String.format("%.2f", moneyDouble);
    			result = LuaString.valueOf(tempStr);
    		}catch (Exception e) {
    			LuaErrorHandler.report(e);
			}
    	}
    	return result;
    }
    @Override
    public void dispose() {
    }
}
