// Stand-in for luaj's TwoArgFunction as the payment SDK bundles it: call(modname, env) is what the
// SDK's libraries use to publish themselves into env.
package org.luaj.vm2.lib;

import org.luaj.vm2.LuaFunction;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;

public abstract class TwoArgFunction extends LuaFunction {

    public abstract LuaValue call(LuaValue arg1, LuaValue arg2);

    public Varargs invoke(Varargs args) {
        return call(args.arg(1), args.arg(2));
    }
}
