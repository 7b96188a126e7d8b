/*
 * Lua binding for TidLib. Opcode 0 passes the arguments from the second one on to update, while
 * opcode 1 ignores its arguments and returns get's result.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class TidFunction extends VarArgFunction {
    private TidLib tidLib;

    public TidFunction(int opcode, String name, TidLib tidLib) {
        this.opcode = opcode;
        this.name = name;
        this.tidLib = tidLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
            case 0:
                return tidLib.update(v.subargs(2));
            case 1:
                v.subargs(2);
                return tidLib.get();
        }
        // Other opcodes defer to the superclass.
        return super.invoke(v);
    }
}
