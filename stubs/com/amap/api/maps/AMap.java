// Stand-in for the AMap 3D map (the real one renders natively): keeps markers, lines and camera, and calls the listeners as the map does.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
	static final double TILE = 256;
	private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;
	private static final long DEFAULT_ANIMATION_MS = 250;

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);

		void onCameraChangeFinish(CameraPosition position);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);
	}

	public interface OnMapLoadedListener {
		void onMapLoaded();
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng latLng);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private final List<Polyline> polylines = new ArrayList<Polyline>();
	// The map opens on Beijing at city zoom until it is moved.
	private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
	private boolean loaded;
	private Runnable pendingMove;
	private CancelableCallback pendingCallback;
	private InfoWindowAdapter infoWindowAdapter;
	private OnCameraChangeListener cameraChangeListener;
	private OnInfoWindowClickListener infoWindowClickListener;
	private OnMapClickListener mapClickListener;
	private OnMapLoadedListener mapLoadedListener;
	private OnMapLongClickListener mapLongClickListener;
	private OnMarkerClickListener markerClickListener;

	AMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/**
	 * Nothing is drawn here, unlike AMap, which renders each added marker on the map.
	 */
	public Marker addMarker(MarkerOptions options) {
		return new Marker(markers, options);
	}

	public Polyline addPolyline(PolylineOptions options) {
		return new Polyline(polylines, options);
	}

	/** Markers in drawing order, the top one last. */
	public List<Marker> getMapScreenMarkers() {
		return new ArrayList<Marker>(markers);
	}

	public void clear() {
		for (Marker marker : getMapScreenMarkers()) {
			marker.remove();
		}
		polylines.clear();
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void moveCamera(CameraUpdate update) {
		cancelPendingMove();
		moveTo(update.apply(camera, view.getWidth(), view.getHeight()));
	}

	public void animateCamera(CameraUpdate update) {
		animateCamera(update, DEFAULT_ANIMATION_MS, null);
	}

	/** The camera arrives once the duration has passed; a newer move cancels this one. */
	public void animateCamera(final CameraUpdate update, long durationMs, final CancelableCallback callback) {
		cancelPendingMove();
		pendingCallback = callback;
		pendingMove = new Runnable() {
			@Override
			public void run() {
				pendingMove = null;
				pendingCallback = null;
				moveTo(update.apply(camera, view.getWidth(), view.getHeight()));
				if (callback != null) {
					callback.onFinish();
				}
			}
		};
		handler.postDelayed(pendingMove, durationMs);
	}

	private void cancelPendingMove() {
		if (pendingMove != null) {
			handler.removeCallbacks(pendingMove);
			pendingMove = null;
			CancelableCallback callback = pendingCallback;
			pendingCallback = null;
			if (callback != null) {
				callback.onCancel();
			}
		}
	}

	private void moveTo(CameraPosition position) {
		camera = position;
		if (cameraChangeListener != null) {
			cameraChangeListener.onCameraChange(position);
			cameraChangeListener.onCameraChangeFinish(position);
		}
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		cameraChangeListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapLoadedListener(OnMapLoadedListener listener) {
		mapLoadedListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** The view has been laid out for the first time: the map has loaded. */
	final void onLoaded() {
		if (!loaded) {
			loaded = true;
			if (mapLoadedListener != null) {
				mapLoadedListener.onMapLoaded();
			}
		}
	}

	final void onDestroy() {
		cancelPendingMove();
	}

	/**
	 * A tap on the view: the topmost marker under it gets the click, and shows its info window
	 * unless the listener took the click; a tap beside every marker is a map click.
	 */
	final void onTap(float x, float y, boolean longPress) {
		LatLng latLng = fromScreen(x, y);
		if (longPress) {
			if (mapLongClickListener != null) {
				mapLongClickListener.onMapLongClick(latLng);
			}
			return;
		}
		for (int i = markers.size() - 1; i >= 0; i--) {
			Marker marker = markers.get(i);
			if (hits(marker, x, y)) {
				if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
					showInfoWindow(marker);
				}
				return;
			}
		}
		if (mapClickListener != null) {
			mapClickListener.onMapClick(latLng);
		}
	}

	/**
	 * The adapter is asked for a view, but nothing is shown here, unlike AMap, which displays the
	 * info window above the marker.
	 */
	private void showInfoWindow(Marker marker) {
		if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
			infoWindowAdapter.getInfoContents(marker);
		}
	}

	private boolean hits(Marker marker, float x, float y) {
		double[] point = toScreen(marker.getPosition());
		BitmapDescriptor icon = marker.getIcon();
		float density = view.getResources().getDisplayMetrics().density;
		float width = icon != null ? icon.getWidth() : 20 * density;
		float height = icon != null ? icon.getHeight() : 30 * density;
		float[] anchor = marker.getAnchor();
		double left = point[0] - anchor[0] * width, top = point[1] - anchor[1] * height;
		return x >= left && x <= left + width && y >= top && y <= top + height;
	}

	// Web Mercator: the world is TILE * 2^zoom pixels wide, the camera target sits in the middle of the view.
	private double[] toScreen(LatLng latLng) {
		double scale = TILE * Math.pow(2, camera.zoom);
		return new double[] {
				(latLng.longitude - camera.target.longitude) / 360d * scale + view.getWidth() / 2d,
				(mercatorY(latLng.latitude) - mercatorY(camera.target.latitude)) * scale + view.getHeight() / 2d };
	}

	private LatLng fromScreen(float x, float y) {
		double scale = TILE * Math.pow(2, camera.zoom);
		return new LatLng(latitudeOf(mercatorY(camera.target.latitude) + (y - view.getHeight() / 2d) / scale),
				camera.target.longitude + (x - view.getWidth() / 2d) / scale * 360d);
	}

	/** 0 at the top of the world, 1 at the bottom. */
	static double mercatorY(double latitude) {
		double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
		return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
	}

	static double latitudeOf(double mercatorY) {
		return Math.toDegrees(Math.atan(Math.sinh((0.5 - mercatorY) * 2 * Math.PI)));
	}

	static float clampZoom(float zoom) {
		return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
	}
}
