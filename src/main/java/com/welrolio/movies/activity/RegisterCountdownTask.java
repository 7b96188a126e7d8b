/*
 * Timer tick for the registration countdown: it lowers the activity's countdownSeconds by one and
 * posts the new value as message 1 to the activity's handler, so the button is updated on the
 * handler's thread, not the timer thread.
 */
package com.welrolio.movies.activity;

import android.os.Message;

import com.melnodex.utils.LogUtils;

import java.util.TimerTask;

//注册验证码请求的倒计时任务
final class RegisterCountdownTask extends TimerTask
{
    private RegisterActivity activity;         // 持有当前类的引用

    RegisterCountdownTask(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        LogUtils.logDebug("\u5b9a\u65f6\u5668\u5012\u8ba1\u65f6==" + activity.countdownSeconds);
        --activity.countdownSeconds;

        Message message = Message.obtain();              // 构造消息对象
        message.what = 1;                                // 指定消息类型标识
        message.obj = activity.countdownSeconds;         // 写入内容数据
        activity.handler.sendMessage(message);
    }
}
