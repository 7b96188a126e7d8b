package unnamed;

import android.view.View;

import com.alipay.android.mini.lua.LuaErrorHandler;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;

public class LuaClickListener implements View.OnClickListener {
    private LuaValue function;

    public LuaClickListener(LuaValue function) {
        this.function = function;
    }

    @Override
    public void onClick(View v) {
        // Calls only when isfunction() holds; a LuaError goes to LuaErrorHandler instead of escaping
        // onClick.
        try {
            if (this.function.isfunction()) {
                this.function.call();
            }
        } catch (LuaError luaError) {
            LuaErrorHandler.report(luaError);
        }
    }
}
