// Stand-in for the payment SDK's pay service. Its work is done by the MspInitAssistService that
// the SDK loads by name.
package com.alipay.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.android.app.helper.MspConfig;
import com.alipay.android.app.sys.GlobalContext;

public class MspService extends Service {
    private MspInitAssistService assist;

    /** What the service's crash records are filed under. */
    public static String getOwnerName(MspService service) {
        return service.getPackageName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalContext.getInstance().init(this, MspConfig.getInstance());
        assist = MspInitAssistService.getMiniInstance();
        if (assist != null) {
            assist.initialize();
            assist.startService();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return assist == null ? null : assist.onBind(this);
    }

    @Override
    public void onDestroy() {
        if (assist != null)
            assist.stopService();
        super.onDestroy();
    }
}
