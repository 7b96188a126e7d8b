/*
 * Runs the actions of mini payment forms. handleEvent takes one MiniEventArgs and switches on its
 * action type. Each case either edits the form's elements directly, hands the work to the IUIForm,
 * the IFormShower or the controller in BizUiData, or starts a worker thread built with this
 * helper. The constructor fixes the window-level flags. handleEvent sets the activity and a
 * main-looper Handler on every call, and it is the only code here that sets them. So payByWallet,
 * downloadApk and installDownloadedApk depend on handleEvent having run first. The static
 * accessors let the objects built with this helper read and write its private fields.
 */
package com.alipay.android.mini.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;
import com.alipay.android.app.assist.MspAssistUtil;
import com.alipay.android.app.data.BizUiData;
import com.alipay.android.app.down.FileDownloader;
import com.alipay.android.app.pay.Result;
import com.alipay.android.app.pay.ResultStatus;
import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.util.BaseHelper;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.uielement.IUIComponet;
import com.alipay.android.mini.uielement.IUIElement;
import com.alipay.android.mini.uielement.UIBlock;
import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.uielement.UILabel;
import com.alipay.android.mini.uielement.UILink;
import com.alipay.android.mini.util.ActionUtil;
import com.alipay.android.mini.util.MiniSmsReader;
import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.MiniProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AlertOnUiThreadTask;
import unnamed.PaymentServiceConnection;
import unnamed.PaymentCallbackStub;
import unnamed.CertificateResultReceiver;
import unnamed.WebActionThread;
import unnamed.ActionDataThread;
import unnamed.DataHandleThread;
import unnamed.DownloadProgressListener;
import unnamed.RedoDialogRunnable;
import unnamed.InstallWalletDialogRunnable;
import unnamed.MiniDialogOwner;

public class MiniEventHandleHelper {
    private Activity activity;
    private Dialog dialog;
    /**
     * Created and registered on the first Certificate event only, so later Certificate events
     * reuse it instead of registering a second receiver.
     */
    private BroadcastReceiver certReceiver = null;
    /**
     * Built on the first ReadSms event from that event's action name and first parameter. Later
     * ReadSms events only call start again on the same reader.
     */
    private MiniSmsReader smsReader;
    /**
     * Written and read only through setFinished and isFinished.
     */
    private boolean finished = false;
    private boolean silent;
    private String returnUrl;
    private String downloadUrl;
    private boolean keepWindow;
    private boolean blockBack;
    private Handler handler;
    private FileDownloader downloader;
    private boolean strictCheck;
    /**
     * Posted to the handler 90 seconds after downloadApk starts a download. Other code reaches it
     * through getTimeoutTask.
     */
    private Runnable timeoutTask = new RedoDialogRunnable(this);
    private IAlixPay payService;
    /**
     * Same object as Result.lock. payByWallet guards binding with it and waits on it for the
     * service, and getPayLock hands it out.
     */
    private Object payLock = Result.lock;
    /**
     * True while a payByWallet call is in progress. A second call that arrives meanwhile returns
     * at once and leaves the controller untouched.
     */
    private boolean binding = false;
    /**
     * Registered for package-added broadcasts in installDownloadedApk.
     */
    private BroadcastReceiver packageReceiver = new MiniDialogOwner(this);
    /**
     * The connection passed to bindService and unbindService in payByWallet.
     */
    private ServiceConnection payConnection = new PaymentServiceConnection(this);

    /**
     * Registered on the pay service only around a single Pay call.
     */
    private IRemoteServiceCallback payCallback = new PaymentCallbackStub(this);

    /**
     * keep chooses the exit dialog over controller back on Back, and block makes Back do nothing.
     * silent skips the alert task and is passed to the exit dialog. strictCheck is passed to the
     * form's onBack.
     */
    public MiniEventHandleHelper(boolean keep, String return_url, boolean block, boolean silent,
            boolean strictCheck) {
        this.keepWindow = keep;
        this.returnUrl = return_url;
        this.blockBack = block;
        this.silent = silent;
        this.strictCheck = strictCheck;
    }

    /**
     * Returns null until handleEvent has run once on this helper.
     */
    public static Activity getActivity(MiniEventHandleHelper helper) {
        return helper.activity;
    }

    public static Dialog setDialog(MiniEventHandleHelper helper, Dialog dialog) {
        helper.dialog = dialog;
        return dialog;
    }

    public static IAlixPay setPayService(MiniEventHandleHelper helper, IAlixPay service) {
        helper.payService = service;
        return service;
    }

    /**
     * Same value as buildDefaultResult: the default ResultStatus code and message, formatted with
     * an empty third field.
     */
    public static String getDefaultResult() {
        return buildDefaultResult();
    }

    public static String setDownloadUrl(MiniEventHandleHelper helper, String url) {
        helper.downloadUrl = url;
        return url;
    }

    // Binds to the wallet's pay service, waits until the connection hands it over and pays through it.
    public static void payByWallet(MiniEventHandleHelper helper, BizUiData bizUiData) {
        // Explicit intent that names the wallet package's service class together with its action
        // string.
        Intent intent = new Intent();
        intent.setClassName("com.eg.android.AlipayGphone", "com.alipay.android.app.MspService");
        intent.setAction("com.eg.android.AlipayGphone.IAlixPay");
        String result = null;
        // Check-and-set under the lock, so only one caller gets past this point until the finally
        // block clears binding.
        synchronized (helper.payLock) {
            if (helper.binding) {
                return;
            }
            helper.binding = true;
        }
        // A service that is already set is reused, and bound is then true without a new bind. If
        // bindService returns false, no wait happens below.
        boolean bound = helper.payService != null;
        if (helper.payService == null) {
            bound = helper.activity.getApplicationContext().bindService(intent, helper.payConnection,
                    Context.BIND_AUTO_CREATE);
        }
        try {
            // Waits only when the bind succeeded and no service is set yet. setPayService is the
            // writer of payService.
            synchronized (helper.payLock) {
                if (helper.payService == null && bound) {
                    helper.payLock.wait();
                }
            }
            // If any call here throws, including on a null service, the exception is logged and
            // result stays null.
            helper.payService.registerCallback(helper.payCallback);
            result = helper.payService.Pay(bizUiData.getController().getOrderInfo());
            helper.payService.unregisterCallback(helper.payCallback);
        } catch (Exception e) {
            LogUtils.printException(e);
        } finally {
            // Always unbinds and clears payService, so the next payment binds again. A failing
            // unbind is swallowed, but payService is cleared anyway.
            try {
                helper.activity.getApplicationContext().unbindService(helper.payConnection);
                helper.payService = null;
            } catch (Exception e) {
                helper.payService = null;
            }
            // Cleared last, so a new payByWallet can start only after cleanup is done.
            helper.binding = false;
        }
        // The controller gets the Pay result, or null after a failure, and exits either way.
        bizUiData.getController().setResult(result);
        bizUiData.getController().exit();
    }

    public static boolean setFinished(MiniEventHandleHelper helper, boolean finished) {
        helper.finished = finished;
        return finished;
    }

    public static Object getPayLock(MiniEventHandleHelper helper) {
        return helper.payLock;
    }

    /**
     * Formats the default status code and message with an empty third argument.
     */
    private static String buildDefaultResult() {
        ResultStatus status = ResultStatus.getDefault();
        return Result.format(status.getCode(), status.getMessage(), "");
    }

    /**
     * Starts the installer first, then listens for newly added packages. The data scheme is needed
     * because package-added broadcasts carry package: URIs and would not match without it.
     */
    public static void installDownloadedApk(MiniEventHandleHelper helper, String path) {
        BaseHelper.installApk(helper.activity, path);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        helper.activity.registerReceiver(helper.packageReceiver, filter);
        InstallWalletDialogRunnable installRunnable = new InstallWalletDialogRunnable(helper);
        // The install dialog runnable runs on the main looper captured in handleEvent.
        helper.handler.post(installRunnable);
    }

    public static void downloadApk(MiniEventHandleHelper helper) {
        // Fixed file in the app cache directory, so every download overwrites the previous
        // temp.apk.
        String path = helper.activity.getCacheDir().getAbsolutePath() + "/temp.apk";
        MiniProgressDialog progressDialog = new MiniProgressDialog(helper.activity);
        progressDialog.show();
        helper.downloader = new FileDownloader();
        helper.downloader.setUrl(helper.downloadUrl);
        helper.downloader.setFilePath(path);
        // The listener gets the helper, the dialog and the path, so it can report progress and
        // find the finished file.
        helper.downloader.setProgressListener(new DownloadProgressListener(helper, progressDialog, path));
        helper.downloader.start();
        // 90000 ms is 90 seconds from the start of the download until timeoutTask runs on the main
        // thread.
        helper.handler.postDelayed(helper.timeoutTask, 90000L);
    }

    public static boolean isFinished(MiniEventHandleHelper helper) {
        return helper.finished;
    }

    public static Runnable getTimeoutTask(MiniEventHandleHelper helper) {
        return helper.timeoutTask;
    }

    public static Handler getHandler(MiniEventHandleHelper helper) {
        return helper.handler;
    }

    public static FileDownloader getDownloader(MiniEventHandleHelper helper) {
        return helper.downloader;
    }

    public static BroadcastReceiver getPackageReceiver(MiniEventHandleHelper helper) {
        return helper.packageReceiver;
    }

    public static Dialog getDialog(MiniEventHandleHelper helper) {
        return helper.dialog;
    }

    /**
     * Returns true only in the cases that set handled. Many actions run but still report false,
     * and a null args returns false before any state changes.
     */
    protected final boolean handleEvent(Object eventSource, MiniEventArgs args,
            IFormShower formShower, Activity aActivity, BizUiData bizUiData,
            final IUIForm uiForm) {
        if (args == null)
            return false;

        this.activity = aActivity;
        // A new Handler on the activity's main looper on each call. Tasks posted from worker
        // threads therefore run on the UI thread.
        this.handler = new Handler(activity.getMainLooper());

        ActionType action = args.getAction();
        boolean handled = false;
        String message;
        String[] items;
        String dest;
        String[] out;
        Intent info;
        // Action types without a case of their own fall to default, which exits the controller.
        switch (action.type) {

            case SetText:

                String params = action.getParams();
                items = ActionUtil.parseParams(params);
                // Needs exactly two parsed items, an element id and the text. Any other count does
                // nothing, and only UILabel elements are changed.
                if (items != null && items.length == 2) {
                    String id = items[0];
                    String text = items[1];
                    BaseElement be = uiForm.findElement(id);
                    if (be instanceof UILabel) {
                        TextView tv = (TextView) ((UILabel) be).getContentView();
                        tv.setText(text);
                    }
                }
                break;
            case ChangeSubmitValue:
                params = action.getParams();
                items = ActionUtil.parseParams(params);
                if (items != null && items.length == 2) {
                    String id = items[0];
                    String value = items[1];
                    // Sets the element's submitted value, not its visible text.
                    uiForm.findElement(id).setValue(value);
                }
                break;
            case ChangeHint:
                params = action.getParams();
                items = ActionUtil.parseParams(params);
                if (items != null && items.length == 2) {
                    String id = items[0];
                    String hint = items[1];
                    BaseElement be = uiForm.findElement(id);
                    // The current text is cleared after the hint is set, so the new hint is
                    // visible at once.
                    if (be instanceof UIInput) {
                        ((UIInput) be).getEditText().setHint(hint);
                        ((UIInput) be).getEditText().setText(null);
                    }
                }
                break;
            case tel:
                params = action.getParams();
                items = ActionUtil.parseParams(params);
                if (items != null && items.length > 0) {
                    // Only the first item is used, prefixed with tel:. ACTION_DIAL opens the
                    // dialer with the number but places no call.
                    dest = "tel:" + items[0];
                    info = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse(dest));
                    info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(info);
                }
                break;
            case ShowSafeCode:
                UIPropUtil.showSafeCode(activity);
                break;
            case ScanFinger:
                // Hides the form before fingerprint scanning starts. The Dismiss and LocalDismiss
                // case makes it visible again.
                UIPropUtil.setFormVisibility(activity, View.GONE, uiForm);
                Activity mLaunchActivity = activity;
                MspAssistUtil.startFingerprint();
                break;
            case EditMode:
                String strAction = action.getParams();
                // Needs exactly one parameter and an AbstractUIForm. "true" turns edit mode on for
                // every editable UIBlock, and any other value turns it off. Blocks that are not
                // editable are left alone.
                if ((out = ActionUtil.parseParams(strAction)) != null
                        && out.length == 1
                        && uiForm instanceof AbstractUIForm) {
                    List<IUIComponet> textViewList = ((AbstractUIForm) uiForm)
                            .getComponents();
                    if (textViewList != null) {
                        for (IUIComponet para : textViewList) {
                            if (para instanceof UIBlock
                                    && ((UIBlock) para).isEditable()) {
                                if (out[0].equals("true")) {
                                    ((UIBlock) para).setEditMode(true);
                                } else {
                                    ((UIBlock) para).setEditMode(false);
                                }
                            }
                        }
                    }
                }

                break;
            case OpenMenu:
                if (uiForm.menus != null) {
                    int length = uiForm.menus.length();
                    // Arrays are sized to the whole menu list. An entry without a "text" key
                    // leaves a null title and a null action at its index.
                    ElementAction[] mActions = new ElementAction[length];
                    String[] titles = new String[length];
                    for (int i = 0; i < length; i++) {
                        JSONObject menuJson = uiForm.menus.optJSONObject(i);
                        if (menuJson != null && menuJson.has("text")) {
                            titles[i] = menuJson.optString("text");
                            mActions[i] = ElementAction.parse(menuJson, "action");
                        }
                    }
                    UIPropUtil.showMenu(activity, mActions, titles, uiForm);
                }
                break;
            case Sheet:
                params = action.getParams();
                items = ActionUtil.parseParams(params);
                // Items alternate text and value, so the count must be even and at least two. For
                // [A, a, B, b], texts1 becomes [A, B] and brs becomes [a, b]. Note that showSheet
                // takes brs first.
                if (items != null && items.length > 1 && items.length % 2 == 0) {
                    String[] texts1 = new String[items.length / 2];
                    String[] brs = new String[items.length / 2];
                    for (int i = 0; i < items.length; i++) {
                        if (i % 2 == 0) {
                            texts1[i / 2] = items[i];
                        } else {
                            brs[i / 2] = items[i];
                        }
                    }
                    UIPropUtil.showSheet(activity, brs, texts1);
                }
                break;
            case FindPwd:
                uiForm.findPassword(action);
                // After starting password recovery, the form is sent a LocalDismiss event to close
                // itself.
                uiForm.onEvent(uiForm, new MiniEventArgs(new ActionType(
                        ActionType.Type.LocalDismiss)));
                handled = true;
                break;
            case Certificate:
                if (certReceiver == null) {
                    certReceiver = new CertificateResultReceiver(bizUiData);
                    // LocalBroadcastManager only delivers broadcasts sent inside this process to
                    // this receiver.
                    LocalBroadcastManager manager = LocalBroadcastManager
                            .getInstance(activity);
                    IntentFilter filter = new IntentFilter(
                            "com.alipay.security.namecertified");
                    manager.registerReceiver(certReceiver, filter);

                }
                // The fixed app URI is opened each time, even when the receiver already exists.
                // The form is then dismissed locally.
                uiForm.openUri("alipays://platformapi/startApp?appId=20000038");
                uiForm.onEvent(uiForm, new MiniEventArgs(new ActionType(
                        ActionType.Type.LocalDismiss)));
                handled = true;
                break;
            case Alipay:
                // The wallet payment runs on a DataHandleThread. Without the wallet installed, the
                // controller exits directly.
                if (DeviceInfo.isWalletInstalled(aActivity)) {
                    Thread payThread = new DataHandleThread(this, bizUiData);
                    payThread.start();
                } else
                    bizUiData.getController().exit();
                break;
            case ReadSms:
                params = action.getParams();
                // Needs at least one parameter, but handled is true whether or not the reader
                // started.
                if ((out = ActionUtil.parseParams(params)) != null && out.length > 0) {
                    dest = out[0];
                    if (smsReader == null)
                        smsReader = new MiniSmsReader(action.getActionName(), dest,
                                bizUiData.getBizContext(), uiForm);
                    smsReader.start();
                }
                handled = true;
                break;
            case Toast:
                message = args.getValue("message");
                // The message goes to the shower's setTitle. In MiniPayActivity that call shows it
                // through a ToastRunnable.
                formShower.setTitle(message);
                break;
            case WapPay:
                Thread actionThread = new WebActionThread(this, action,
                        bizUiData);
                actionThread.start();
                break;
            case DownLoad:
                Thread actionDataThread = new ActionDataThread(this, action,
                        bizUiData);
                actionDataThread.start();
                break;
            case Alert:
            case Confirm:
                // The extra UI-thread task is posted only when not silent. showAlert runs either
                // way.
                if (!silent)
                    activity.runOnUiThread(new AlertOnUiThreadTask(this, uiForm));
                uiForm.showAlert(args);
                break;
            case Success:
                // Dismisses the shower's progress dialog before the form handles success.
                formShower.reset();
                uiForm.onSuccess();
                handled = true;
                break;
            case OpenUri:
                params = action.getParams();
                if ((out = ActionUtil.parseParams(params)) != null && out.length > 0) {
                    String openStr = out[0];
                    uiForm.openUri(openStr);
                }
                break;
            case OpenWeb:
                uiForm.openWeb(action);
                break;
            case Refresh:
            case Redo:
                // Loading is shown only when the controller accepted the redo.
                handled = bizUiData.getController().redo();
                if (handled)
                    uiForm.showLoading();
                break;
            case ReadBankCard:
                uiForm.readBankCard();
                break;
            case Cancel:
            case Exit:
            case Finish:
                // Only this case checks formShower for null.
                if (formShower != null) {
                    formShower.reset();
                }
                bizUiData.getController().exit();
                break;
            case ReturnData: {
                // Both default to empty strings. If "code" is missing, getString throws before
                // "result" is read, so both stay empty. If only "result" is missing, code is kept
                // and result stays empty.
                String result = "";
                JSONObject resultJson = action.getJson();
                String code = "";
                try {
                    code = resultJson.getString("code");
                    result = resultJson.getString("result");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bizUiData.getController().returnData(code, result);
                break;
            }
            case Show:
                // The first parameter is the element id. The element is made visible first, so it
                // is counted when its grouped siblings are restyled.
                strAction = action.getParams();
                if ((out = ActionUtil.parseParams(strAction)) != null
                        && out.length != 0) {
                    String textViewId = out[0];
                    BaseElement be = uiForm.findElement(textViewId);

                    if (be != null) {
                        be.setVisibility(View.VISIBLE);
                        View view = be.getView();
                        // Restyling happens only for grouped elements that sit directly in a
                        // ViewGroup.
                        if (view != null && view.getParent() instanceof ViewGroup
                                && be.isGrouped()) {
                            ViewGroup parent = (ViewGroup) view.getParent();
                            int childCount = parent.getChildCount();
                            List<View> viewList = new ArrayList<View>();
                            for (int i = 0; i < childCount; i++) {
                                View tview = parent.getChildAt(i);
                                if (tview.getVisibility() == View.VISIBLE)
                                    viewList.add(tview);
                            }
                            // Visible siblings get their background by position. With three, they
                            // get top, middle and bottom; with two, top and bottom; a single one
                            // gets mini_input_bg.
                            int size = viewList.size();
                            for (int i = 0; i < size; i++) {
                                View sview = viewList.get(i);
                                if (size > 1) {
                                    if (i == 0) {
                                        sview.setBackgroundResource(ResUtils
                                                .getDrawableId("mini_block_not_margin_top"));
                                    } else if (i == size - 1) {
                                        sview.setBackgroundResource(ResUtils
                                                .getDrawableId("mini_block_not_margin_bottom"));
                                    } else {
                                        sview.setBackgroundResource(ResUtils
                                                .getDrawableId("mini_block_not_margin_middle"));
                                    }
                                } else
                                    sview.setBackgroundResource(ResUtils
                                            .getDrawableId("mini_input_bg"));
                            }
                        }
                    }

                    // Matching entries in the component list are also cast to UIBlock and given
                    // the same visibility.
                    if (uiForm instanceof AbstractUIForm) {
                        List<IUIComponet> compList = ((AbstractUIForm) uiForm)
                                .getComponents();
                        if (compList != null) {
                            int length = compList.size();
                            for (int i = 0; i < length; i++) {
                                if (textViewId.equals(compList.get(i).getId()))
                                    ((UIBlock) compList.get(i))
                                            .setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
                break;
            case Hide:
                // Mirrors Show with GONE. Because the element is hidden first, it drops out of the
                // visible count. Hiding the middle one of three leaves top and bottom.
                strAction = action.getParams();
                if ((out = ActionUtil.parseParams(strAction)) != null
                        && out.length != 0) {
                    String textViewId = out[0];
                    BaseElement be = uiForm.findElement(textViewId);

                    if (be != null) {
                        be.setVisibility(View.GONE);

                        View view = be.getView();
                        if (view != null && view.getParent() instanceof ViewGroup
                                && be.isGrouped()) {
                            ViewGroup parent = (ViewGroup) view.getParent();
                            int childCount = parent.getChildCount();
                            List<View> viewList = new ArrayList<View>();
                            for (int i = 0; i < childCount; i++) {
                                View tview = parent.getChildAt(i);
                                if (tview.getVisibility() == View.VISIBLE)
                                    viewList.add(tview);
                            }
                            int size = viewList.size();
                            for (int i = 0; i < size; i++) {
                                View sview = viewList.get(i);
                                if (size > 1) {
                                    if (i == 0) {
                                        sview.setBackgroundResource(ResUtils
                                                .getDrawableId("mini_block_not_margin_top"));
                                    } else if (i == size - 1) {
                                        sview.setBackgroundResource(ResUtils
                                                .getDrawableId("mini_block_not_margin_bottom"));
                                    } else {
                                        sview.setBackgroundResource(ResUtils
                                                .getDrawableId("mini_block_not_margin_middle"));
                                    }
                                } else
                                    sview.setBackgroundResource(ResUtils
                                            .getDrawableId("mini_input_bg"));
                            }
                        }
                    }

                    if (uiForm instanceof AbstractUIForm) {
                        List<IUIComponet> compList = ((AbstractUIForm) uiForm)
                                .getComponents();
                        if (compList != null) {
                            int length = compList.size();
                            for (int i = 0; i < length; i++) {
                                if (textViewId.equals(compList.get(i).getId()))
                                    ((UIBlock) compList.get(i))
                                            .setVisibility(View.GONE);
                            }
                        }
                    }
                }
                break;
            case ValueChanged:
                handled = uiForm.onValueChanged();
                break;
            case Back:
                // When back is blocked, nothing happens and handled stays false.
                if (blockBack) {
                    break;
                }
                List<IUIElement> list = uiForm.getElements();
                // Hides the soft keyboard for every input before the form decides how back
                // behaves.
                for (IUIElement ele : list) {
                    if (ele instanceof UIInput) {
                        UIInput input = (UIInput) ele;
                        UIPropUtil.hideKeyboard(input.getEditText());
                    }
                }
                // The fallbacks below run only when the form did not consume back itself.
                if (!uiForm.onBack(strictCheck)) {

                    if (uiForm.getPreForm() != null) {
                        uiForm.showPreForm();
                        // Returns right away with true, so neither the exit dialog nor controller
                        // back runs.
                        return true;
                    }

                    // With keepWindow, the exit dialog is shown and handled stays false. Otherwise
                    // the controller's back result is returned.
                    if (keepWindow) {
                        UIPropUtil.hideWindowKeyboard(this.activity.getWindow()
                                .getDecorView().getWindowToken(),
                                this.activity);

                        UIPropUtil.showExitDialog(this.activity, this.returnUrl,
                                formShower, this.silent, uiForm);
                    } else {

                        handled = bizUiData.getController().back();
                    }
                }
                break;
            case Dismiss:
            case LocalDismiss:
                // Restores the form's visibility, which ScanFinger may have set to GONE, before
                // onDismiss.
                UIPropUtil.setFormVisibility(activity, View.VISIBLE, uiForm);
                uiForm.onDismiss();
                // The form is closed only while the guide window is not showing. handled is false
                // in both branches.
                if (!GuideWindow.getInstance().isShowing()) {
                    uiForm.close();
                    handled = false;
                } else
                    handled = false;
                break;
            case StartApp:
                params = action.getParams();
                // At least one parameter is required, though the parameters themselves are not
                // passed on.
                if ((out = ActionUtil.parseParams(params)) != null && out.length > 0) {
                    bizUiData.startApp();
                    MspAssistUtil.launchApp();
                }
                break;
            case DisableConfirm:
            case Submit:
                // checkSubmit runs only after checkInput passes. The source is recorded and
                // feedback is shown only when both pass.
                handled = uiForm.checkInput(action);
                if (handled) {
                    handled = uiForm.checkSubmit(action);
                }
                if (handled) {
                    uiForm.setSubmitSource(eventSource);

                    // A toast-mode UIFormToast shows its toast text as a one-element array. Other
                    // forms show loading.
                    if (uiForm instanceof UIFormToast
                            && ((UIFormToast) uiForm)
                                    .isToastMode()) {
                        String[] dialogs = new String[1];
                        dialogs[0] = ((UIFormToast) uiForm)
                                .getToastText();
                        uiForm.showToast(dialogs);
                    } else {
                        uiForm.showLoading();
                    }
                }
                break;
            case Fullpay:
            case SwitchFull:
                // The form prepares before the controller switches to full mode. Loading is shown
                // only when the switch is accepted.
                uiForm.prepareSwitchFull();
                handled = bizUiData.getController().switchFull();
                if (handled) {
                    uiForm.showLoading();
                }
                break;
            case Update:
                params = action.getParams();
                ActionUtil.checkUpdate(params);
                break;
            case Pick:
                params = action.getParams();
                // Three parameters: options as key=value pairs joined by &, the option text and
                // the title. For "1=One&2=Two", br_array becomes [1, 2] and item_array becomes
                // [One, Two]. An entry that is not a single pair leaves nulls at its index.
                if ((out = ActionUtil.parseParams(params)) != null && out.length == 3) {
                    String opstion_array_str = out[0];
                    String opstion_text_str = out[1];
                    String title_str = out[2];
                    String[] opstion_array = opstion_array_str.split("&");
                    if (opstion_array != null) {
                        String[] br_array = new String[opstion_array.length];
                        String[] item_array = new String[opstion_array.length];
                        for (int i = 0; i < opstion_array.length; i++) {
                            String opstion_item_str = opstion_array[i];
                            String[] opstion_item_array = opstion_item_str
                                    .split("=");
                            if (opstion_item_array != null
                                    && opstion_item_array.length == 2) {
                                br_array[i] = opstion_item_array[0];
                                item_array[i] = opstion_item_array[1];
                            }
                        }
                        // The picker is shown only when the event came from a UILink, and that
                        // link's URL is passed on.
                        if (eventSource instanceof UILink) {
                            String url2 = ((UILink)eventSource).getUrl()
                                    .toString();
                            UIPropUtil.showPicker(activity, item_array,
                                    br_array, opstion_text_str,
                                    title_str, uiForm, url2);
                        }
                    }
                }
                break;
            default:
                bizUiData.getController().exit();
                break;
        }

        return handled;
    }
}
