// Stand-in for luaj's LuaInteger as the payment SDK bundles it.
package org.luaj.vm2;

public class LuaInteger extends LuaValue {
    final int value;

    private LuaInteger(int value) {
        this.value = value;
    }

    public static LuaInteger valueOf(int value) {
        return new LuaInteger(value);
    }

    public String typename() {
        return "number";
    }

    public int type() {
        return 3;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
