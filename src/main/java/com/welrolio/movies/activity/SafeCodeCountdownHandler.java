/*
 * Shows countdown ticks on SafeCodeSetActivity's send-code button: each message of type 1 holds
 * the seconds left, which are written onto the button. When a tick reads exactly 0, it stops the
 * timer and task and restores the button to an enabled re-request state.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

//申请获取验证码时倒计时事件处理器
final class SafeCodeCountdownHandler extends Handler
{
    private SafeCodeSetActivity activity;          // 当前类引用

    SafeCodeCountdownHandler(SafeCodeSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            // Only type 1 is handled; its obj must be a boxed Integer, as SafeCodeCountdownTask
            // sends.
            case 1:
                // 倒计时过程中，需要刷新ui
                int countdownSeconds = (Integer) message.obj;   // 读取消息中填写的数据
                // 设置按钮显示文字
                activity.sendCodeButton.setText(countdownSeconds + "\u79d2");

                // 倒计时结束后
                if (countdownSeconds == 0)
                {
                    // 取消定时器和定时任务
                    activity.timer.cancel();
                    activity.countdownTask.cancel();
                    // 恢复按钮状态
                    activity.stopCountdown();
                    activity.restoreSendCodeButton();
                    activity.sendCodeButton.setText("\u91cd\u65b0\u83b7\u53d6");
                    activity.sendCodeButton.setEnabled(true);
                }
                break;
        }

    }
}
