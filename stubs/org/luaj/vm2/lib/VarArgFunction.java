// Stand-in for luaj's VarArgFunction as the payment SDK bundles it. A library function is told
// apart by its opcode and name, and a subclass overrides invoke.
package org.luaj.vm2.lib;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.Varargs;

public abstract class VarArgFunction extends LuaFunction {
    protected int opcode;
    protected String name;

    public Varargs invoke(Varargs args) {
        return NONE;
    }
}
