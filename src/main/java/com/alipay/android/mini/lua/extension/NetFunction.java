/*
 * Routes a Lua call to NetLib's get or post by the opcode fixed at construction, passing the
 * arguments from the second one on.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class NetFunction extends VarArgFunction {
    private NetLib netLib;

    public NetFunction(int opcode, String name, NetLib netLib) {
        this.opcode = opcode;
        this.name = name;
        this.netLib = netLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
        case 0:
            return netLib.get(v.subargs(2));
        case 1:
            return netLib.post(v.subargs(2));
        }
        // Any other opcode falls back to the superclass's invoke.
        return super.invoke(v);
    }
}
