// Stand-in for the callback the cashier gives the wallet's pay service: it opens the wallet's screen.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.android.app.IRemoteServiceCallback;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class PaymentCallbackStub implements IRemoteServiceCallback {
    private final MiniEventHandleHelper helper;

    public PaymentCallbackStub(MiniEventHandleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void startActivity(String packageName, String className, int callingPid, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (bundle != null)
            intent.putExtras(bundle);
        intent.putExtra("CallingPid", callingPid);
        intent.setClassName(packageName, className);
        MiniEventHandleHelper.getActivity(helper).startActivity(intent);
    }
}
