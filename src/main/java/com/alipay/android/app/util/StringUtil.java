/*
 * Static string helpers; the slot parser also writes into the global context as a side effect.
 */
package com.alipay.android.app.util;

import android.text.TextUtils;

import com.alipay.android.app.sys.GlobalContext;

public class StringUtil {
    /**
     * Null or empty input gives false, and the loop stops at the first non-digit.
     */
    public static boolean isAllDigits(CharSequence chars) {
        boolean allDigits = false;
        if (TextUtils.isEmpty(chars))
            return allDigits;
        int len = chars.length();
        for (int i = 0; i < len; i++) if (!Character.isDigit(chars.charAt(i)))
            return allDigits;
        return true;
    }

    public static boolean isBlank(String str) {
        if (str != null)
            str = str.trim();
        return str == null || "".equals(str) || str.length() == 0;
    }

    /**
     * Example: a=1&slot="3" stores slot 3 and returns a=1. A "-" slot stores nothing, and a
     * non-digit slot is caught while the string is still cut. A marker at index 0, or no marker,
     * leaves the string unchanged.
     */
    public static String stripSlotParam(String params) {
		int index;
        try {
			index = params.lastIndexOf("&slot=\"");
            if ( index > 0 ){
                index += "&slot=\"".length();
				String slot = params.substring(index, index + 1);
				try {
					if (!slot.equalsIgnoreCase("-")) {
						GlobalContext.getInstance().setSlot(Integer.valueOf(slot).intValue());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
                params = params.substring(0, index - "&slot=\"".length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		return params;
    }
}
