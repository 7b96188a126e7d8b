/*
 * Closes the dialog on any button press; the which argument is never read.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

//对话框按钮的点击监听器，点击后关闭对话框
final class DeleteCancelListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // 关闭对话框
        dialog.dismiss();
    }
}
