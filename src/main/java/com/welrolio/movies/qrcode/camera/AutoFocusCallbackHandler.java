package com.welrolio.movies.qrcode.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * The implementation for the auto-focus callback handler.
 */
final class AutoFocusCallbackHandler implements Camera.AutoFocusCallback {

  private static final String TAG = AutoFocusCallbackHandler.class.getSimpleName();

  private Handler handler;
  private int message;

  /**
   * Setup method.
   * 
   * @param newHandler
   *          The new handler for the callback.
   * @param newMessage
   *          The message to be sent back to the auto-focus callback handler.
   */
  final void setHandlerAndMessage(Handler newHandler, int newMessage) {
    this.handler = newHandler;
    this.message = newMessage;
  }

  /**
   * Set callback - get complete callback message - send it to the handler.
   */
  @Override
  public final void onAutoFocus(boolean success, Camera camera) {
    if (handler != null) {
      Message msg = handler.obtainMessage(message, success);
      // The result arrives 1.5 s later, with success boxed as the message's obj.
      handler.sendMessageDelayed(msg, 1500L);
      // Cleared after one send, so each setHandlerAndMessage yields at most one message. Later
      // callbacks only log until the handler is set again.
      handler = null;
    } else {
      Log.d(TAG, "Got auto-focus callback, but no handler for it");
    }
  }

}
