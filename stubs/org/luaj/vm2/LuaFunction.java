// Stand-in for luaj's LuaFunction as the payment SDK bundles it: a value that can be called.
package org.luaj.vm2;

public abstract class LuaFunction extends LuaValue {

    /** Calls the function with the given arguments. */
    public abstract Varargs invoke(Varargs args);

    public LuaValue k() {
        return invoke(r).h();
    }

    public boolean B() {
        return true;
    }

    public String b_() {
        return "function";
    }

    public int a_() {
        return 6;
    }
}
