// Stand-in for the AMap map SDK's UiSettings: which map controls and gestures are on.
package com.amap.api.maps;

public final class UiSettings {
	boolean compassEnabled;
	boolean tiltGesturesEnabled = true;
	boolean rotateGesturesEnabled = true;
	boolean zoomControlsEnabled = true;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		tiltGesturesEnabled = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}
}
