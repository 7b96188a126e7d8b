// Stand-in for luaj's LuaFunction as the payment SDK bundles it: a value that can be called.
package org.luaj.vm2;

public abstract class LuaFunction extends LuaValue {

    /** Calls the function with the given arguments. */
    public abstract Varargs invoke(Varargs args);

    public LuaValue call() {
        return invoke(NONE).arg1();
    }

    public boolean isfunction() {
        return true;
    }

    public String typename() {
        return "function";
    }

    public int type() {
        return 6;
    }
}
