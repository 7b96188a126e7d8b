package unnamed;

import com.alipay.android.mini.lua.extension.WinLib;

import java.util.TimerTask;

import org.luaj.vm2.LuaValue;

public class LuaTimerTask extends TimerTask {
    final WinLib lib;
    final int index;
    final LuaValue callback;

    public LuaTimerTask(WinLib lib, int index, LuaValue callback) {
        super();
        this.lib = lib;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the Timer thread; with an activity from getActivity() the callback moves to the UI
        // thread, otherwise WinLib.cancelTimerById(lib, index) runs.
        if ((WinLib.getScriptable(this.lib).getActivity()) == null) {
            WinLib.cancelTimerById(this.lib, this.index);
        } else {
            WinLib.getScriptable(this.lib).getActivity().runOnUiThread(new LuaRunnable(this));
        }
    }
}
