/*
 * Download callback bound to one helper, one progress dialog and one URL. Both outcomes close the
 * dialog. The helper's timeout task on its handler is then cancelled on success or posted at once
 * on failure.
 */
package unnamed;

import com.alipay.android.app.down.FileDownloader;
import com.alipay.android.mini.widget.MiniProgressDialog;
import com.alipay.android.mini.window.MiniEventHandleHelper;

public class DownloadProgressListener implements FileDownloader.IDownloadProgress {
	private MiniEventHandleHelper helper;
	private MiniProgressDialog dialog;
	private String url;
	
	public DownloadProgressListener(MiniEventHandleHelper helper, MiniProgressDialog dialog, String url) {
		this.helper = helper;
		this.dialog = dialog;
		this.url = url;
	}
	
	@Override
	public final void onDownloadFinished() {
		dialog.dismiss();
		// The pending timeout is removed before installing so it cannot fire after a successful
		// download.
		MiniEventHandleHelper.getHandler(helper).removeCallbacks(MiniEventHandleHelper.getTimeoutTask(helper));
		MiniEventHandleHelper.installDownloadedApk(helper, url);
	}

	@Override
	public final void onDownloadFailed() {
		dialog.dismiss();
		// Posting the timeout task now runs the timeout path at once instead of waiting for the
		// delay.
		MiniEventHandleHelper.getHandler(helper).post(MiniEventHandleHelper.getTimeoutTask(helper));
	}

	@Override
	public final void onDownloadProgress(float progress) {
		
	}

}
