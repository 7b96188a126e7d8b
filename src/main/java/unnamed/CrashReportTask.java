/*
 * Uploads a crash log as an AppCrash monitor report with a title, then ends the process.
 */
package unnamed;

import com.alipay.android.app.monitor.MonitorEnum;

public class CrashReportTask implements Runnable {
    private StringBuilder log;
    private String title;

    public CrashReportTask(StringBuilder log, String title) {
        this.log = log;
        this.title = title;
    }
    
    @Override
    public void run() {
        try {
            MonitorReporter reporter = new MonitorReporter(MonitorEnum.AppCrash, this.log
                    .toString());

            // 设置标题
            reporter.setTitle(this.title);

            // 上传
            reporter.report();
        } catch (Exception e) {
            // A failed upload is only printed, so System.exit(0) below still runs whether or not
            // the report was sent.
            e.printStackTrace();
        }
        
        
        //直接退出
        System.exit(0);
    }
}
