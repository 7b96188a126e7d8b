// Stand-in for the payment SDK's ResUtils: looks its resources up by name among the host app's
// resources. The SDK calls each lookup under more than one name.
package com.alipay.android.app.util;

import android.content.Context;

import com.alipay.android.app.sys.GlobalContext;

public class ResUtils {

    private static int find(String name, String type) {
        Context context = GlobalContext.getInstance().getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(String name) {
        return find(name, "id");
    }

    public static int id(String name) {
        return getId(name);
    }

    public static int getIdRes(String name) {
        return getId(name);
    }

    public static int getLayoutId(String name) {
        return find(name, "layout");
    }

    public static int layout(String name) {
        return getLayoutId(name);
    }

    public static int getLayoutRes(String name) {
        return getLayoutId(name);
    }

    public static int getStringId(String name) {
        return find(name, "string");
    }

    public static int getDrawableId(String name) {
        return find(name, "drawable");
    }

    public static int drawable(String name) {
        return getDrawableId(name);
    }

    public static int getDrawableRes(String name) {
        return getDrawableId(name);
    }

    public static int getColorId(String name) {
        return find(name, "color");
    }

    public static int getDimenRes(String name) {
        return find(name, "dimen");
    }

    public static int getStyleId(String name) {
        return find(name, "style");
    }

    public static int getRawId(String name) {
        return find(name, "raw");
    }
}
