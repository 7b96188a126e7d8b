// Stand-in for the payment SDK's receiver of a finished name certification: the form is asked again.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.app.data.BizUiData;

public class CertificateResultReceiver extends BroadcastReceiver {
    private final BizUiData uiData;

    public CertificateResultReceiver(BizUiData uiData) {
        this.uiData = uiData;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        uiData.getController().redo();
    }
}
