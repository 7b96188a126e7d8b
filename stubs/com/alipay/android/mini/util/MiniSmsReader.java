// Stand-in for the payment SDK's SMS reader: for a while after a code was sent, it looks for the
// SMS that carries it and puts the code into the form's input (the action's element).
package com.alipay.android.mini.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.app.data.BizContext;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.event.MiniReadSmsArgs;
import com.alipay.android.mini.window.IUIForm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ReadSmsTask;
import unnamed.SmsReaderArgs;

public class MiniSmsReader {
    private final String elementId;
    private final IUIForm form;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MiniReadSmsArgs readArgs = new SmsReaderArgs(this);
    private final String rules = "(\\d{4,8})";
    private final String temp = "";
    private final int tempGroup = 1;
    private final int readTime = 60;
    private BroadcastReceiver receiver;
    private boolean reading;

    public MiniSmsReader(String actionName, String elementId, BizContext context, IUIForm form) {
        this.elementId = elementId;
        this.form = form;
    }

    public final synchronized void start() {
        if (reading)
            return;
        reading = true;
        new Thread(new ReadSmsTask(this, readTime, new String[] {rules}, temp, tempGroup)).start();
    }

    public static String getElementId(MiniSmsReader reader) {
        return reader.elementId;
    }

    public static IUIForm getForm(MiniSmsReader reader) {
        return reader.form;
    }

    public static Handler getHandler(MiniSmsReader reader) {
        return reader.handler;
    }

    public static MiniReadSmsArgs getReadArgs(MiniSmsReader reader) {
        return reader.readArgs;
    }

    public static int getReadTime(MiniSmsReader reader) {
        return reader.readTime;
    }

    public static BroadcastReceiver getReceiver(MiniSmsReader reader) {
        return reader.receiver;
    }

    public static String getRules(MiniSmsReader reader) {
        return reader.rules;
    }

    public static String getTemp(MiniSmsReader reader) {
        return reader.temp;
    }

    public static int getTempGroup(MiniSmsReader reader) {
        return reader.tempGroup;
    }

    public static void onReadFinished(MiniSmsReader reader) {
        synchronized (reader) {
            reader.reading = false;
        }
    }

    /**
     * Looks in the inbox, until the time is up, for an SMS since startTime that contains temp and
     * matches a rule, and hands the rule's group to args on the handler's thread.
     */
    public static void readSms(Handler handler, final MiniReadSmsArgs args, String[] rules, String temp,
            int group, Context context, long startTime, long timeoutMillis, BroadcastReceiver receiver)
            throws InterruptedException {
        while (System.currentTimeMillis() - startTime < timeoutMillis) {
            Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[] {"body"}, "date > ?", new String[] {String.valueOf(startTime)}, "date desc");
            try {
                while (cursor != null && cursor.moveToNext()) {
                    String body = cursor.getString(0);
                    for (String rule : rules) {
                        Matcher m = Pattern.compile(rule).matcher(body);
                        if (body.contains(temp) && m.find()) {
                            final String code = m.group(group);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    args.onSmsCode(code);
                                }
                            });
                            return;
                        }
                    }
                }
            } catch (RuntimeException e) {
                LogUtils.printException(e);
                return;
            } finally {
                if (cursor != null)
                    cursor.close();
            }
            Thread.sleep(1000);
        }
    }
}
