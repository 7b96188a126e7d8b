package org.luaj.vm2;

/** Stand-in for luaj's LuaError: an unchecked error raised by a lua call. */
public class LuaError extends RuntimeException {
    public LuaError(String message) {
        super(message);
    }
}
