/*
 * Shows registration countdown ticks on the get-code button from the handler's thread: each
 * message of type 1 carries the seconds left, which are written onto the button. At zero or below
 * it stops the timer and task and puts the button back into an enabled, re-request state.
 */
package com.welrolio.movies.activity;

import android.os.Handler;
import android.os.Message;

//注册接口倒计时事件处理器
final class RegisterCountdownHandler extends Handler
{
    private RegisterActivity activity;             // 持有当前类的引用

    RegisterCountdownHandler(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        int msgId = message.what;
        switch (msgId)
        {
            // obj must be a boxed Integer, as RegisterCountdownTask sends; any other type fails
            // the cast.
            case 1:
                // 倒计时过程中，需要刷新ui
                int countdownSeconds = (Integer) message.obj;   // 读取消息中填写的数据
                // 设置按钮显示文字
                activity.getCodeButton.setText(countdownSeconds + "\u79d2");

                // 倒计时结束
                if (countdownSeconds <= 0)
                {
                    // The Timer and its TimerTask are both cancelled, so no more ticks arrive once
                    // the count ends.
                    activity.timer.cancel();         // 取消定时器

                    activity.countdownTask.cancel(); // 取消倒计时任务
                    // 恢复获取验证码的初始化状态
                    activity.stopCountdown();
                    activity.restoreGetCodeButton();
                    activity.getCodeButton.setText("\u91cd\u65b0\u83b7\u53d6");
                    activity.getCodeButton.setEnabled(true);
                }
                break;
        }
    }
}
