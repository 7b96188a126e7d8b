/*
 * Confirm-button listener that reports a fixed result code to a DialogDismissListener and then
 * dismisses the dialog it was built with.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.view.View;

import com.welrolio.movies.listener.DialogDismissListener;

// 对话框确认按钮的点击事件监听器
final class DialogOkClickListener implements View.OnClickListener
{
    private int resultCode; // 返回结果状态码
    private Dialog dialog; // 对话框
    private DialogDismissListener listener; // 对话框关闭监听器

    DialogOkClickListener(DialogDismissListener listener, Dialog dialog)
    {
        this.listener = listener;
        // Always 1, and nothing changes it later, so every click reports 1.
        this.resultCode = 1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        // 回调传值
        listener.onOkBtnClick(resultCode);
        // 关闭对话框
        dialog.dismiss();
    }
}
