// Stand-in for the payment SDK's ElementAction: an element's action as the form gives it, either
// a name or {"name": ..., "params": {...}}.
package com.alipay.android.mini.uielement;

import org.json.JSONObject;

public class ElementAction {
    private final String name;
    private final JSONObject params;

    public ElementAction(String name) {
        this(name, new JSONObject());
    }

    private ElementAction(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    /** The action under key, or null when there is none. */
    public static ElementAction parse(JSONObject json, String key) {
        Object value = json.opt(key);
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            JSONObject params = obj.optJSONObject("params");
            return new ElementAction(obj.optString("name"), params == null ? new JSONObject() : params);
        }
        return value instanceof String ? new ElementAction((String) value) : null;
    }

    public final String getName() {
        return name;
    }

    public final JSONObject getParams() {
        return params;
    }
}
