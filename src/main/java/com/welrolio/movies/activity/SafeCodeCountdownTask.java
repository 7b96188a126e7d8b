/*
 * Timer tick for the safe-code countdown: it lowers the activity's countdownSeconds by one and
 * sends the new value as message 1 to the activity's handler for display.
 */
package com.welrolio.movies.activity;

import android.os.Message;

import java.util.TimerTask;

//申请获取验证码倒计时定时任务
final class SafeCodeCountdownTask extends TimerTask
{
    private SafeCodeSetActivity activity;          // 当前类引用

    SafeCodeCountdownTask(SafeCodeSetActivity activity) {this.activity = activity;}

    @Override
    public final void run()
    {
        --activity.countdownSeconds;

        Message message = Message.obtain();              // 构造消息对象
        message.what = 1;                                // 指定消息类型标识
        message.obj = activity.countdownSeconds;         // 写入内容数据
        activity.handler.sendMessage(message);
    }
}
