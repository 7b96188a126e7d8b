/*
 * Two static helpers show a long toast in the middle of the screen. showIconToast inflates a
 * custom layout, fills in its icon and text, and gives it a partly transparent background.
 * showToast uses the platform's standard text toast instead.
 */
package com.alipay.android.mini.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.app.util.ResUtils;

/**
 * 自定义Toast
 * 
 */
public class CustomToast {

    /**
     * 显示带图标的toast
     * 
     * @param act
     *            activity
     * @param id
     *            图标资源ID
     * @param text
     *            提示文字
     */
    public static void showIconToast(Activity act, int id, String text) {
        View toastRoot = act.getLayoutInflater().inflate(ResUtils.getLayoutId("mini_ui_custom_toast"), null);
        ((ImageView) toastRoot.findViewById(ResUtils.getId("mini_toast_icon")))
                .setImageResource(id);
        ((TextView) toastRoot.findViewById(ResUtils.getId("mini_toast_text")))
                .setText(text);
        // setAlpha takes 0 to 255, so 192 makes the background about 75% opaque and lets a little
        // of the screen show through.
        toastRoot.getBackground().setAlpha(192);
        Toast toast = new Toast(act.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * 显示Toast
     * 
     * @param context
     *            上下文
     * @param text
     *            提示文字
     */
    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        // Combining CENTER_HORIZONTAL and CENTER_VERTICAL has the same effect as Gravity.CENTER in
        // showIconToast.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0,
                0);
        toast.show();
    }
}
