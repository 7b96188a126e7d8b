// Stand-in for luaj's LuaValue as the payment SDK bundles it (luaj's names): one
// value, which is also a one-element argument list. Only the members the SDK's lua libraries call.
package org.luaj.vm2;

public class LuaValue extends Varargs {
    /** nil */
    public static final LuaValue NIL = new LuaValue();
    /** no value: an empty argument list */
    public static final LuaValue NONE = new LuaValue() {
        public LuaValue arg(int i) {
            return NIL;
        }

        public int narg() {
            return 0;
        }
    };
    private static final LuaValue TRUE = new LuaValue();
    private static final LuaValue FALSE = new LuaValue();

    public static LuaValue valueOf(boolean b) {
        return b ? TRUE : FALSE;
    }

    /** Wraps a Java object as userdata. */
    public static LuaValue userdataOf(final Object o) {
        return new LuaValue() {
            public String typename() {
                return "userdata";
            }

            public int type() {
                return 7;
            }

            public String toString() {
                return String.valueOf(o);
            }
        };
    }

    public static Varargs varargsOf(final LuaValue[] values) {
        return new Varargs() {
            public LuaValue arg(int i) {
                return i >= 1 && i <= values.length ? values[i - 1] : NIL;
            }

            public int narg() {
                return values.length;
            }
        };
    }

    public LuaValue arg(int i) {
        return i == 1 ? this : NIL;
    }

    public int narg() {
        return 1;
    }

    /** Index: values that are no table have no fields. */
    public LuaValue get(LuaValue key) {
        throw new LuaError("attempt to index a " + typename() + " value");
    }

    public void set(String key, LuaValue value) {
        throw new LuaError("attempt to index a " + typename() + " value");
    }

    public String typename() {
        return this == NIL ? "nil" : this == TRUE || this == FALSE ? "boolean" : "value";
    }

    public int type() {
        return this == NIL ? 0 : this == TRUE || this == FALSE ? 1 : -1;
    }

    /** Calls this value with no arguments. */
    public LuaValue call() {
        throw new LuaError("attempt to call a " + typename() + " value");
    }

    public boolean isfunction() {
        return false;
    }

    public boolean isnil() {
        return this == NIL;
    }

    public String toString() {
        return this == NIL ? "nil" : this == TRUE ? "true" : this == FALSE ? "false" : super.toString();
    }
}
