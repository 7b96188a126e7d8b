/*
 * Handles the get-code button on SafeCodeSetActivity: it records a click event, then checks in
 * order that the network is available, that the phone input is not empty and that it has exactly
 * 11 characters. It shows a message at the first failed check and otherwise calls requestSafeCode.
 */
package com.welrolio.movies.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.RecordUtils;

// 获取验证码按钮的点击响应监听器
final class SafeCodeGetCodeListener implements View.OnClickListener
{
    private SafeCodeSetActivity activity;          // 当前类引用

    SafeCodeGetCodeListener(SafeCodeSetActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v)
    {
        // 点击事件统计
        RecordUtils.onEvent(activity.mContext, "set_pcode_getcode");

        // The event is recorded before any check, so failed attempts are counted too.
        if (CommonUtils.isNetworkAvailable(activity.mContext))
        {
            // Unlike the text watchers, this check does not trim, so spaces count toward the 11
            // characters.
            if (!TextUtils.isEmpty(activity.phoneInput.getText().toString()))
            {
                // 输入的手机号码必须为11位
                if (activity.phoneInput.getText().toString().length() != 11)
                {
                    Toast.makeText(activity, "\u8bf7\u60a8\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    activity.requestSafeCode();
                }
            }
            else
            {
                Toast.makeText(activity, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            ShowMessage.show(activity.mContext, "\u7f51\u7edc\u4e0d\u53ef\u7528");
        }
    }

}
