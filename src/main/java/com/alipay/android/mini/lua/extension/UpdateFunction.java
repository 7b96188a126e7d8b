/*
 * Lua binding with a single operation: opcode 0 hands the arguments from the second one on to
 * UpdateLib's prompt, and any other opcode defers to the superclass's invoke.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class UpdateFunction extends VarArgFunction {
    private UpdateLib updateLib;

    public UpdateFunction(int opcode, String name, UpdateLib updateLib) {
        this.opcode = opcode;
        this.name = name;
        this.updateLib = updateLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
            case 0:
                return updateLib.prompt(v.subargs(2));
        }
        return super.invoke(v);
    }
}
