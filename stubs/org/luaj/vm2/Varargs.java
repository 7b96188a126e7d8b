// Stand-in for luaj's Varargs as the payment SDK bundles it (luaj's names): an
// argument list, 1-based. Only the members the SDK's lua libraries call.
package org.luaj.vm2;

public abstract class Varargs {

    /** Argument i, or nil past the end. */
    public abstract LuaValue arg(int i);

    /** Number of arguments. */
    public abstract int narg();

    public LuaValue arg1() {
        return arg(1);
    }

    /** Argument i as a string; numbers convert, anything else is an error. */
    public String checkjstring(int i) {
        LuaValue v = arg(i);
        if (!(v instanceof LuaString) && !(v instanceof LuaInteger))
            throw new LuaError("bad argument #" + i + " (string expected, got " + v.typename() + ")");
        return v.toString();
    }

    /** Argument i, which must be present. */
    public LuaValue checkvalue(int i) {
        if (i > narg())
            throw new LuaError("bad argument #" + i + " (value expected)");
        return arg(i);
    }

    /** Argument i as an integer. */
    public int checkint(int i) {
        LuaValue v = arg(i);
        try {
            return v instanceof LuaInteger ? ((LuaInteger) v).value : Integer.parseInt(v.toString());
        } catch (NumberFormatException e) {
            throw new LuaError("bad argument #" + i + " (number expected, got " + v.typename() + ")");
        }
    }

    /** The arguments from start on. */
    public Varargs subargs(final int start) {
        final Varargs all = this;
        return new Varargs() {
            public LuaValue arg(int i) {
                return all.arg(i + start - 1);
            }

            public int narg() {
                return Math.max(0, all.narg() - start + 1);
            }
        };
    }
}
