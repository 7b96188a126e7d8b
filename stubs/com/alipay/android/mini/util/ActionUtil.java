// Stand-in for the payment SDK's ActionUtil: reads an action's parameters.
package com.alipay.android.mini.util;

import com.alipay.android.mini.window.MiniUpdateManager;

import java.util.ArrayList;
import java.util.List;

public class ActionUtil {
    /**
     * The comma-separated parameters of an action, each optionally in single or double quotes,
     * which may hold commas: "'a,b', 'c'" gives [a,b] and [c]. Null gives null.
     */
    public static String[] parseParams(String params) {
        if (params == null)
            return null;
        List<String> out = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean any = false;
        for (char c : params.toCharArray()) {
            if (quote != 0) {
                if (c == quote)
                    quote = 0;
                else
                    current.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                any = true;
            } else if (c == ',') {
                out.add(current.toString().trim());
                current.setLength(0);
                any = false;
            } else {
                current.append(c);
                any |= !Character.isWhitespace(c);
            }
        }
        if (any || !out.isEmpty())
            out.add(current.toString().trim());
        return out.toArray(new String[out.size()]);
    }

    public static String[] splitParams(String params) {
        return parseParams(params);
    }

    /** Asks the update manager whether the SDK has an update. */
    public static void checkUpdate(String params) {
        MiniUpdateManager.getInstance().checkForUpdate();
    }
}
