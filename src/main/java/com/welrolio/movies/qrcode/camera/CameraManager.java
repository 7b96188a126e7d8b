package com.welrolio.movies.qrcode.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机管理: opens the camera for the scan screen, runs its preview, hands single preview frames
 * and auto-focus results to a handler, and gives the square in the middle where codes are read.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private final Context context;
	private final AutoFocusCallbackHandler autoFocusCallback = new AutoFocusCallbackHandler();
	private final FrameCallback previewCallback = new FrameCallback();
	private Camera camera;
	private Rect framingRect;
	private boolean previewing;

	private CameraManager(Context context) {
		this.context = context;
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewCallback.handler = null;
			autoFocusCallback.setHandlerAndMessage(null, 0);
			previewing = false;
		}
	}

	/** The next preview frame goes to the handler as message what, with its bytes and size. */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			previewCallback.handler = handler;
			previewCallback.what = what;
			camera.setOneShotPreviewCallback(previewCallback);
		}
	}

	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			autoFocusCallback.setHandlerAndMessage(handler, what);
			camera.autoFocus(autoFocusCallback);
		}
	}

	/** 扫描框: a square of three quarters of the screen's short side, in its middle. */
	public Rect getFramingRect() {
		if (framingRect == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			framingRect = centeredSquare(metrics.widthPixels, metrics.heightPixels);
		}
		return framingRect;
	}

	/** The same square in a preview frame of width x height. */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = centeredSquare(width, height);
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
	}

	private static Rect centeredSquare(int width, int height) {
		int side = Math.min(width, height) * 3 / 4;
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	static final class FrameCallback implements Camera.PreviewCallback {
		Handler handler;
		int what;

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			if (handler != null) {
				Camera.Size size = camera.getParameters().getPreviewSize();
				handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				handler = null;
			}
		}
	}
}
