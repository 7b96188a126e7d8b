/*
 * Contract for a runnable script unit that can also be disposed.
 */
package com.alipay.android.lib.plusin.script;

import com.alipay.android.app.sys.IDispose;

public interface IScriptExcutor extends IDispose {
    void execute();

}
