// Stand-in for the payment SDK's download listener of its web views: downloads go to the browser.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class DownloadStartListener implements DownloadListener {
    private final Activity activity;

    public DownloadStartListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
