// Stand-in for luaj's VarArgFunction as the payment SDK bundles it. A library function is told
// apart by its opcode and name; the SDK sets them under both names, so both pairs are kept, and a
// subclass overrides either invoke or a_.
package org.luaj.vm2.lib;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.Varargs;

public abstract class VarArgFunction extends LuaFunction {
    protected int opcode;
    protected String name;
    protected int d;
    protected String e;

    public Varargs invoke(Varargs args) {
        return a_(args);
    }

    public Varargs a_(Varargs args) {
        return r;
    }
}
