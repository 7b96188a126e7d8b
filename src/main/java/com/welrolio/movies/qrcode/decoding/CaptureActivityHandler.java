/*
 * Runs the QR scan loop between this handler's thread and a decode thread of its own. Frames are
 * requested one at a time, and each is decoded off this thread and comes back as success or
 * failure. Failure asks for the next frame. Success stops asking and hands the result to the
 * activity until restartPreviewAndDecode runs again. Focusing repeats only while scanning.
 */
package com.welrolio.movies.qrcode.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.QRCodeScanActivity;
import com.welrolio.movies.qrcode.camera.CameraManager;
import com.welrolio.movies.qrcode.view.ViewfinderResultPointCallback;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫描流程: frames from the preview are decoded on a thread of their own until a QR code is read;
 * the result goes to the scan screen, and focusing repeats meanwhile.
 */
public final class CaptureActivityHandler extends Handler {

	/**
	 * PREVIEW means scanning, SUCCESS means a result was delivered and scanning waits, and DONE
	 * means the handler has quit.
	 */
	private enum State {
		PREVIEW, SUCCESS, DONE
	}

	private final QRCodeScanActivity activity;
	private final HandlerThread decodeThread;
	private final Handler decodeHandler;
	private State state;

	public CaptureActivityHandler(QRCodeScanActivity activity) {
		this.activity = activity;
		final MultiFormatReader reader = new MultiFormatReader();
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
				new ViewfinderResultPointCallback(activity.getViewfinderView()));
		reader.setHints(hints);
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper(), new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				if (msg.what == R.id.decode) {
					// arg1 and arg2 carry the width and height that FrameCallback puts in the
					// message.
					decode(reader, (byte[]) msg.obj, msg.arg1, msg.arg2);
				}
				return true;
			}
		});
		// Starting in SUCCESS lets the call below pass its state check and start the first scan.
		state = State.SUCCESS;
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	/** Runs on the decode thread. */
	private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
		Result result = null;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
					CameraManager.get().buildLuminanceSource(data, width, height))));
		} catch (ReaderException e) {
			// 未识别到二维码
		} finally {
			// The reader is reset after every attempt, found or not, so nothing carries into the
			// next frame.
			reader.reset();
		}
		if (result != null) {
			// These are this handler's own messages, so the result is handled on its thread rather
			// than on the decode thread.
			obtainMessage(R.id.decode_succeeded, result).sendToTarget();
		} else {
			obtainMessage(R.id.decode_failed).sendToTarget();
		}
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			// Focus again while still scanning.
			if (state == State.PREVIEW) {
				CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.decode_succeeded) {
			state = State.SUCCESS;
			activity.handleDecode((Result) message.obj);
		} else if (message.what == R.id.decode_failed) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	public void quitSynchronously() {
		state = State.DONE;
		CameraManager.get().stopPreview();
		decodeThread.quit();
		try {
			// Waits at most 500 ms for the decode thread; an interrupt just ends the wait.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// 继续退出
		}
		// Drops results already queued by the decode thread, so none is handled after quitting.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	public void restartPreviewAndDecode() {
		if (state == State.SUCCESS) {
			state = State.PREVIEW;
			CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
			CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
			activity.drawViewfinder();
		}
	}
}
