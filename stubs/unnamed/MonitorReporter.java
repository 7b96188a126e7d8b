// Stand-in for the payment SDK's monitor record: one JSON line in the log file of its kind, in the
// log folder of the day, which LogUploadTask sends on later.
package unnamed;

import com.alipay.android.app.monitor.MonitorEnum;
import com.alipay.android.app.sys.GlobalContext;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MonitorReporter {
    private final MonitorEnum type;
    private final String log;
    private String title;

    public MonitorReporter(MonitorEnum type, String log) {
        this.type = type;
        this.log = log;
    }

    public static String formatCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void report() throws IOException {
        String file;
        // performance records share one file; the others have one each
        switch (MonitorEnumSwitchMap.$SwitchMap$com$alipay$android$app$monitor$MonitorEnum[type.ordinal()]) {
            case 1:
            case 4:
            case 5:
            case 8:
                file = "Performance";
                break;
            default:
                file = type.getValue();
        }
        File dir = new File(GlobalContext.getInstance().getLogConfig().getLogDir(), formatCurrentDate("yyyy-MM-dd"));
        dir.mkdirs();
        FileWriter out = new FileWriter(new File(dir, "msp_" + file + ".log"), true);
        try {
            out.write(new JSONObject().put("type", type.getValue()).put("title", title).put("log", log)
                    .put("time", formatCurrentDate("HH:mm:ss")).toString() + "\n");
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        } finally {
            out.close();
        }
    }
}
