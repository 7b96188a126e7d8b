/*
 * Process-wide registry mapping integer keys to script executors, reached through one lazily
 * created instance. Callers register with put and look up with get, while remove disposes the
 * stored executor before dropping it.
 */
package com.alipay.android.lib.plusin.script;

import android.util.SparseArray;

public class ScriptExcutorCreator {

    private static ScriptExcutorCreator instance = null;
    private SparseArray excutors = new SparseArray();

    private ScriptExcutorCreator() {
    }

    public static ScriptExcutorCreator getInstance() {
        if (instance == null) {
            instance = new ScriptExcutorCreator();
        }

        return instance;
    }

    public final IScriptExcutor get(int t) {
        return (IScriptExcutor) excutors.get(t);
    }

    public final void put(int t, IScriptExcutor excutor) {
        // Putting under an existing key replaces that entry without disposing the old executor.
        excutors.put(t, excutor);
    }

    public final void remove(int t) {
        IScriptExcutor s = (IScriptExcutor) excutors.get(t);

        if (s != null) {
            s.dispose();
            excutors.remove(t);
        }

    }

}
