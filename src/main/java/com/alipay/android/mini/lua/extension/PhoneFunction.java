/*
 * Routes a Lua call to PhoneLib's msg or call by the opcode fixed at construction, passing the
 * arguments from the second one on.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class PhoneFunction extends VarArgFunction {
    private PhoneLib phoneLib;

    public PhoneFunction(int opcode, String name, PhoneLib phoneLib) {
        this.opcode = opcode;
        this.name = name;
        this.phoneLib = phoneLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
        case 0:
            return phoneLib.msg(v.subargs(2));
        case 1:
            return phoneLib.call(v.subargs(2));
        }
        // Opcodes other than 0 and 1 defer to the superclass's invoke.
        return super.invoke(v);
    }
}
