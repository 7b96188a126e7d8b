/*
 * A progress dialog that keeps its message in a field and copies it to the android.R.id.text1 view
 * whenever that view is known. onCreate and onStart look up the view and apply any stored message.
 * setMessage updates the view directly while it is attached. dismiss drops the view reference.
 */
package com.alipay.android.mini.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;

public class MiniProgressDialog extends Dialog {

    private TextView messageView;
    private CharSequence message;
    
    
    public MiniProgressDialog(Context context) {
        super(context, ResUtils.getStyleId("ProgressDialog"));
    }
    
    /**
     * Null, empty or unchanged text is ignored, so the message cannot be cleared. Returning this
     * allows chained calls.
     */
    public final MiniProgressDialog setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            if (!TextUtils.equals(message, this.message)) {
                this.message = message;
                if (messageView != null) {
                    messageView.setText(this.message);
                }
            } 
        }
        return this;
    }
    
    /**
     * Until setMessage has stored non-empty text, message is null and this call throws
     * NullPointerException.
     */
    public final String getMessage() {
        return message.toString();
    }
    
    @Override
    public void dismiss() {
        // The platform dismiss is only called while the dialog is showing.
        if (super.isShowing()) {
            super.dismiss();
        }
        // After dismissal, setMessage only stores text until onStart finds the view again.
        messageView = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs on the first show only, so each show finds the view again here.
        messageView = (TextView) findViewById(android.R.id.text1);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(this.message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtils.getLayoutId("alipay_dialog_progress"));
        // onStart runs right after this and repeats the lookup; this copy sets the view from the
        // layout that was just created.
        messageView = (TextView) findViewById(android.R.id.text1);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(this.message);
        }
    }
}
