/*
 * Hosts the mini forms in an activity and implements IFormShower. addForm attaches each form to
 * one of three layout containers. Most display calls post runnables to the UI thread, skipping the
 * post while the activity is finishing, so callers on any thread can use them. Form events go back
 * through a listener held by a weak reference: setFormEventListener stores it, onKeyDown turns the
 * back key into a Back event, and dispatchActions sends it actions one by one. Only one progress
 * dialog is tracked. reset dismisses and clears it, and reset is called from addForm for visible
 * forms, from onDestroy and from dismissProgressDialog.
 */
package com.alipay.android.mini.window;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.alipay.android.app.assist.LogAgent;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.event.OnFormEventListener;
import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.MiniProgressDialog;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.DialogShowRunnable;
import unnamed.ProgressDialogRunnable;
import unnamed.ToastRunnable;
import unnamed.ListUpdateRunnable;
import unnamed.DialogButtonClickListener;
import unnamed.DialogButtonClickHandler;
import unnamed.DialogButtonClickAction;

public class MiniPayActivity extends BaseActivity implements IFormShower {

    private View contentView;
    private MiniProgressDialog progressDialog;
    /**
     * Weak, so this activity does not keep the listener alive. get can return null once the
     * listener is collected.
     */
    private WeakReference listenerRef;

    // The first three buttons become the positive, negative and neutral button, in list order.
    public static Dialog createButtonDialog(final MiniPayActivity activity,
                                            final String content, List buttons) {
        // Buttons past the third get no slot. Each of the three slots uses a different click
        // listener class that holds the activity and its button.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setMessage(content);
        for (int i = 0; i < buttons.size(); i++) {
            final UIFormDialog.DialogButton dialogButton = (UIFormDialog.DialogButton) buttons
                    .get(i);
            if (i == 0) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        dialogButton.text,
                        new DialogButtonClickListener(activity, dialogButton));
            } else if (i == 1) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        dialogButton.text,
                        new DialogButtonClickHandler(activity, dialogButton));
            } else if (i == 2) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                        dialogButton.text,
                        new DialogButtonClickAction(activity, dialogButton));
            }
        }
        dialog.show();

        return dialog;
    }

    public static void dismissProgressDialog(MiniPayActivity activity) {
        // Same as reset: dismisses and forgets the current progress dialog.
        activity.reset();
    }

    public static MiniProgressDialog getProgressDialog(MiniPayActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Replaces the stored dialog without dismissing the one it held before.
     */
    public static MiniProgressDialog setProgressDialog(MiniPayActivity activity, MiniProgressDialog dialog) {
        activity.progressDialog = dialog;
        return dialog;
    }

    @Override
    public final void reset() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared after dismissing, so repeated reset calls do nothing.
        progressDialog = null;
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Starts the activity through the superclass directly.
        super.startActivity(intent);
    }

    @Override
    public final void setFormEventListener(OnFormEventListener listener) {
        listenerRef = new WeakReference(listener);
    }

    @Override
    public final void addForm(final IUIForm aForm, final int aSelectForm) {
        LogUtils.traceFormAdd();
        // Forms that arrive while the activity is finishing are dropped.
        if (super.isFinishing())
            return;
        String layout = null;
        if (aForm.isKeepBackground()) //是否保留背景
            layout = "mini_keepbackground_layout";
        else if (aForm.isKeepPrevious())
            layout = "mini_keeppre_layout";
        else
            layout = "mini_layout";
        // forms of these types stay hidden and keep the progress dialog open
        boolean isKeepLayout = aSelectForm==6||aSelectForm==7|| aSelectForm==10||aSelectForm==-10;
        if(!isKeepLayout)
            LogAgent.onFormShown();

        // The container is looked up in the inflated content view. It is hidden before attach and
        // shown again afterwards only for non-keep forms.
        ViewGroup layoutView = (ViewGroup) this.findViewById(ResUtils
                .getId(layout));
        layoutView.setVisibility(View.GONE);
        aForm.attach(this, layoutView);

        if (!isKeepLayout) {
            layoutView.setVisibility(View.VISIBLE);
            // The window is expanded to full size again, and then reset dismisses the progress
            // dialog.
            getWindow().setLayout(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            this.reset();
        }
    }

    @Override
    public final void setTitle(final String title) {
        // Posted to the UI thread, so the Toast action in handleEvent can reach it from any
        // thread.
        this.runOnUiThread(new ToastRunnable(this, this, title));
    }

    @Override
    public final void showDialog(String title, final String message,
            final String positiveText, ActionType[] positiveActions,
            final String negativeText, ActionType[] negativeActions) {
        if (!this.isFinishing()) {
            this.runOnUiThread(new DialogShowRunnable(this, title,
                    positiveActions, negativeActions, message, positiveText, negativeText));
        }
    }

    @Override
    public final void showMessage(final String aContent, final String id, final List aListeners) {
        if (!this.isFinishing()) {
            this.runOnUiThread(new ListUpdateRunnable(this, aContent, id, aListeners));
        }
    }

    public final void dispatchActions(ActionType[] actions) {
        // One event per action, in array order, all sent to the current weakly held listener.
        for (ActionType actionType : actions) {
            ((OnFormEventListener) listenerRef.get()).onEvent(this,
                    new MiniEventArgs(actionType));

        }
    }

    @Override
    public final void showButtons(String... titles) {
        if (!this.isFinishing()) {
            this.runOnUiThread(new ProgressDialogRunnable(this, titles));
        }
    }

    @Override
    public void dispose() {
        // Finishes the activity and sets UIPropUtil's cached height and width to -1.
        this.finish();
        UIPropUtil.cachedHeight = -1;
        UIPropUtil.cachedWidth = -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // the back key is passed to the form in onKeyDown
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // In landscape, the guide window is dismissed before the superclass handles the change.
        if (Configuration.ORIENTATION_LANDSCAPE == newConfig.orientation) {
            GuideWindow.getInstance().dismiss(this);
        }
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since window features must be set before content is
        // added. ColorDrawable(0) makes the window background fully transparent.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // When initFromBundle fails, the activity finishes before any layout is inflated.
        if (!this.initFromBundle(savedInstanceState)) {
            this.finish();
            return;
        }
        super.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL;
        // addForm finds its containers by id inside this inflated layout.
        contentView = getLayoutInflater().inflate(
                ResUtils.getLayoutId("mini_layout"), null);
        super.setContentView(contentView);

        LogUtils.traceCreate();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the progress dialog so it does not stay attached to a destroyed activity.
        reset();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The guide window is dismissed on back whether or not a listener exists.
            if (GuideWindow.getInstance().isShowing()) {
                GuideWindow.getInstance().dismiss(this);

            }
            // Back goes to the listener only when callingPid is nonzero and the listener is still
            // alive. If the listener does not consume it, the default key handling runs.
            if (callingPid != 0
                    && (listenerRef != null && listenerRef.get() != null)) {
                ActionType action = new ActionType(ActionType.Type.Back);
                MiniEventArgs args = new MiniEventArgs(action);
                return ((OnFormEventListener) listenerRef.get()).onEvent(this,
                        args) ? true : super.onKeyDown(keyCode, event);
            }

        }

        // Other keys, and back with no usable listener, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
