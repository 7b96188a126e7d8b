/*
 * Passes each candidate point that the ZXing decoder reports through ResultPointCallback to a
 * ViewfinderView, which keeps it until that view's next redraw.
 */
package com.welrolio.movies.qrcode.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {
	private final ViewfinderView view;

	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.view = viewfinderView;
	}

	@Override
	public final void foundPossibleResultPoint(ResultPoint point) {
		this.view.addPossibleResultPoint(point);
	}
}
