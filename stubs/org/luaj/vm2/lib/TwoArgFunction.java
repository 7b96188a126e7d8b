// Stand-in for luaj's TwoArgFunction as the payment SDK bundles it: a(modname, env) is its call,
// which the SDK's libraries use to publish themselves into env.
package org.luaj.vm2.lib;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public abstract class TwoArgFunction extends LuaFunction {

    public abstract LuaValue a(LuaValue arg1, LuaValue arg2);

    public Varargs invoke(Varargs args) {
        return a(args.c(1), args.c(2));
    }
}
