package unnamed;

import android.content.Context;

import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.util.MiniSmsReader;

/**
 * Background task that reads SMS messages for the given reader. It passes the reader's handler,
 * read arguments and receiver to MiniSmsReader.readSms, together with the rules, temp text, group,
 * application context, start time and timeout.
 */
public class ReadSmsTask implements Runnable {
	
	private MiniSmsReader reader;
	private int timeoutSeconds;
	private String[] rules;
	private String temp;
	private int group;
	
	public ReadSmsTask(MiniSmsReader reader, int timeoutSeconds, String[] rules, String temp, int group) {
		this.reader = reader;
		this.timeoutSeconds = timeoutSeconds;
		this.rules = rules;
		this.temp = temp;
		this.group = group;
	}
	
	@Override
	public void run() {
		Context context = GlobalContext.getInstance().getContext();
        try {
            long startTime = System.currentTimeMillis();
            // Converts the timeout to milliseconds, so 60 seconds gives 60000.
            long timeoutMillis = this.timeoutSeconds * 1000;

            String logInfo = " ReadSms runnable" + timeoutMillis + "  " + startTime;
            LogUtils.debug();

            MiniSmsReader.readSms(MiniSmsReader.getHandler(this.reader), MiniSmsReader.getReadArgs(this.reader), rules, temp, 
            		group, context, startTime, timeoutMillis, MiniSmsReader.getReceiver(this.reader));
        } catch (Exception e) {
            // Any exception ends the task without reporting it. The finally block still calls
            // onReadFinished, so the reader is notified on both success and failure.
            return;
        } finally {
        	MiniSmsReader.onReadFinished(this.reader);
        }
	}
}
