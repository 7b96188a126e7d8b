/*
 * Binds the tomoney entry of the alipay table to AlipayLib. Opcode 0, set from the constructor id,
 * calls formatMoney with every argument after the first, so the amount must come second, as in a
 * colon call.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class MoneyFunction extends VarArgFunction {

    private AlipayLib lib;

    /**
     * 构造
     * 
     * @param id
     *            功能编号
     * @param name
     *            功能名称
     * @param lib
     *            关联库
     */
    public MoneyFunction(int id, String name, AlipayLib lib) {
        this.opcode = id;
        this.name = name;
        this.lib = lib;
    }

    @Override
    public final Varargs invoke(Varargs arg) {
        // 根据函数生成，分派方法调用
        switch (opcode) {
        /* tomoney */
        case 0:
            return AlipayLib.formatMoney(arg.subargs(2));
        default:
            break;
        }

        return super.invoke(arg);
    }
}
