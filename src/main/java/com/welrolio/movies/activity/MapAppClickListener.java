/*
 * Handles a pick in the map-app chooser of LookForRoutesMapActivity. It reads the package name of
 * the chosen APP and stores it as the session's default map app when the checkbox is ticked. It
 * then passes that name, the destination point and the destination label to LookForMapsUtils.toMap
 * and closes the chooser dialog.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.amap.api.services.core.LatLonPoint;
import com.welrolio.movies.entity.APP;
import com.welrolio.movies.utils.LookForMapsUtils;

import java.util.ArrayList;

/* package */final class MapAppClickListener implements AdapterView.OnItemClickListener {

	private LookForRoutesMapActivity activity;
	/**
	 * Indexed by the clicked row position, so its order must match the order of the chooser's
	 * adapter.
	 */
	private ArrayList apps;
	private CheckBox checkBox;
	private LatLonPoint point;
	private String destination;
	/* package */MapAppClickListener(LookForRoutesMapActivity activity,
			ArrayList apps, CheckBox checkBox, LatLonPoint point,
			String destination) {
		this.activity = activity;
		this.apps = apps;
		this.checkBox = checkBox;
		this.point = point;
		this.destination = destination;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		String packageName = ((APP) this.apps.get(position)).getPackageName();
		// The checkbox is read at click time, so ticking it after the dialog opens still counts.
		if (this.checkBox.isChecked()) {
			this.activity.session.setDefaultMapApp(packageName);
		}

		LookForMapsUtils.toMap(this.activity, packageName, this.point,
				this.destination);

		// The dialog is dismissed on every click, whether or not the default was saved.
		this.activity.appChooserDialog.dismiss();
	}
}
