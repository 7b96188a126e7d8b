/*
 * Receives the remote pay service's request to open an activity and starts it from the PayTask's
 * activity, adding the caller's process id as CallingPid. asBinder returns null.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.alipay.android.app.pay.IAlixPayCallback;
import com.alipay.android.app.pay.PayTask;
import com.alipay.android.app.util.LogUtils;

public class PayCallback implements IAlixPayCallback {
    private PayTask task;

    public PayCallback(PayTask task) {
        this.task = task;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void startActivity(String packageName, String className,
            int callingPid, Bundle bundle) {

        String message = "startActivity, className = " + className
                + ", callingPid = " + callingPid;
        LogUtils.debug();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // A null bundle is replaced with an empty one so CallingPid can still be attached.
        if (bundle == null) {
            bundle = new Bundle();
        }
        try {
            bundle.putInt("CallingPid", callingPid);
            intent.putExtras(bundle);
        } catch (Exception e) {
            LogUtils.printException(e);
        }
        intent.setClassName(packageName, className);

        // When the task has no activity, the intent is dropped without being started.
        if (task.activity != null) {
            task.activity.startActivity(intent);
        }
    }

}
