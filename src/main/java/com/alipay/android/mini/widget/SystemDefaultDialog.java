/*
 * Builds, shows and returns a plain alert dialog with a message and up to two buttons. Each button
 * is added only when its label is non-empty and its listener is non-null, so a call that meets
 * neither condition yields a dialog with no buttons.
 */
package com.alipay.android.mini.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import unnamed.DialogKeyListener;

/**
 * 操作对话框
 * 
 */
public class SystemDefaultDialog {

    /**
     * 显示对话框
     * 
     * @param context
     * @param message
     * @param positiveButton
     * @param positiveListener
     * @param negativeButton
     * @param negativeListener
     * @return 显示的对话框
     */
    public static Dialog showDialog(Context context, String message, String positiveButton,
                                    android.content.DialogInterface.OnClickListener positiveListener,
                                    String negativeButton,
                                    android.content.DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder ald = new AlertDialog.Builder(context);

        if(!TextUtils.isEmpty(positiveButton) && positiveListener!=null){
            ald.setPositiveButton(positiveButton, positiveListener);
        }
        if(!TextUtils.isEmpty(negativeButton) && negativeListener!=null){
            ald.setNegativeButton(negativeButton, negativeListener);
        }
        
        ald.setMessage(message);

        Dialog dialog = ald.create();
        // Touches outside the dialog do not dismiss it, and key events go to a DialogKeyListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogKeyListener());

        // The dialog is already showing when returned, so callers need the result only to dismiss
        // it.
        dialog.show();
        return dialog;
    }

}
