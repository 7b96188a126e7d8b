/*
 * Exposes five document operations to Lua as one luaj function class. The opcode fixed at
 * construction picks which DocLib call handles each invocation, and it passes the arguments from
 * the second one on.
 */
package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class DocFunction extends VarArgFunction {
    private DocLib docLib;

    public DocFunction(int opcode, String name, DocLib docLib) {
        this.opcode = opcode;
        this.name = name;
        this.docLib = docLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
            case 0:
                Varargs node = docLib.findNode(v.subargs(2));
                // A missing node comes back as NONE, so Lua receives no values rather than a Java
                // null.
                return node != null ? node : NONE;
            case 1:
                return docLib.getByAttr(v.subargs(2));
            case 2:
                v.subargs(2);
                return docLib.getRoot();
            case 3:
                return DocLib.queryAttr(v.arg(1),
                        v.subargs(2));
            case 4:
                return DocLib.setAttr(v.arg(1),
                        v.subargs(2));
        }
        // Unknown opcodes also yield NONE instead of deferring to the superclass.
        return NONE;
    }
}
