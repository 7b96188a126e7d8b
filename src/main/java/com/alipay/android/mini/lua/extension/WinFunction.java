package com.alipay.android.mini.lua.extension;

import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.VarArgFunction;

final class WinFunction extends VarArgFunction {
    private WinLib winLib;

    public WinFunction(int opcode, String name, WinLib winLib) {
        this.opcode = opcode;
        this.name = name;
        this.winLib = winLib;
    }

    @Override
    public final Varargs invoke(Varargs v) {
        switch (opcode) {
            case 0:
                v.b_(2);
                return WinLib.openNull();
            case 1:
                v.b_(2);
                return WinLib.readSmsNull();
            case 2:
                return winLib.alert(v.b_(2));
            case 3:
                v.b_(2);
                return WinLib.confirmNull();
            case 4:
                v.b_(2);
                return winLib.dismiss();
            case 5:
                v.b_(2);
                return winLib.exit();
            case 6:
                return winLib.toast(v.b_(2));
            case 7:
                return winLib.setTimeout(v.b_(2));
            case 8:
                return winLib.clearInterval(v.b_(2));
            case 9:
                return winLib.setInterval(v.b_(2));
            case 10:
                return winLib.clearTimeout(v.b_(2));
            case 11:
                return winLib.submit(v.b_(2));
        }
        return super.invoke(v);
    }
}
