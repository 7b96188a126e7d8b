/*
 * Runs a camera QR-code scan screen and routes each decoded text into a shop purchase, lottery
 * entry, server lookup or confirmation dialog. Once the preview surface exists, initCamera opens
 * the CameraManager driver and creates a CaptureActivityHandler, which calls back into
 * handleDecode. Goods-scan links are parsed for goods id, type and referrer and go to
 * handleGoodsClick. Other shop links are sent to the server, and all other text is shown in a
 * confirm dialog. Server replies arrive through onSuccess and onError, which open the next screen
 * and finish, or restart the preview so scanning continues. Login and phone binding return through
 * onActivityResult, which resumes the interrupted flow.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.google.zxing.Result;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsLottery;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.entity.Response;
import com.welrolio.movies.qrcode.camera.CameraManager;
import com.welrolio.movies.qrcode.decoding.CaptureActivityHandler;
import com.welrolio.movies.qrcode.decoding.InactivityTimer;
import com.welrolio.movies.qrcode.view.ViewfinderView;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.WelrolioMultiDialogRound;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QRCodeScanActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener, ApiRequestListener
{
    private MediaPlayer             mediaPlayer;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed. onResume uses it to choose between
     * opening the camera at once and waiting for the surface callback.
     */
    private boolean                 hasSurface;
    /**
     * Recomputed on every onResume from the ringer mode, so the beep follows the current mode.
     */
    private boolean                 playBeep;
    private ViewfinderView          viewfinderView;
    /**
     * Created lazily by initCamera, then quit and nulled in onPause, so each resume gets a fresh
     * handler; getHandler returns null while the camera is closed.
     */
    private CaptureActivityHandler  captureHandler;
    private InactivityTimer         inactivityTimer;
    private boolean                 vibrate;
    private Button                  actionButton;
    private TextView                tipView;
    private ImageView               backButton;
    /**
     * Read from the session token in onCreate and again after a login started from this screen
     * returns. It is set to true when result 20 or 60 brings back a token.
     */
    private boolean                 loggedIn = false;
    /**
     * Filled from the gid, gt and fr query parameters of a goods-scan link; handleGoodsClick
     * refuses to continue without type and id, and referrer is forwarded to SubmitOrderActivity as
     * "fr".
     */
    private String                  goodsType, goodsId, referrer;
    /**
     * Last decoded text; openInBrowser opens it and onActivityResult sends it to the server again
     * after the login requested on error code 310.
     */
    String                          scanResult;
    Dialog                          nonUrlDialog, urlDialog;
    /**
     * Kept between the check-buy reply and the order-info reply so SubmitOrderActivity receives
     * both.
     */
    private CheckBuy                checkBuy;

    /****************************************** Dialog button event listeners ******************************************/
    private View.OnClickListener    nonUrlCancelListener  = new QRCodeScanDismissListener(this);
    private View.OnClickListener    nonUrlConfirmListener = new QRCodeCopyClickListener(this);
    private View.OnClickListener    urlCancelListener     = new QRCodeDialogDismissListener(this);
    private View.OnClickListener    urlConfirmListener    = new QRCodeOpenLinkListener(this);
    private final MediaPlayer.OnCompletionListener completionListener = new LoopPlaybackCompletionListener();

    /**
     * Opens the camera driver on the given surface and makes sure a decode handler exists. If the
     * driver throws, the method returns before creating the handler, so captureHandler stays null
     * and no decoding runs until a later call succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder)
    {
        try
        {
            CameraManager.get().openDriver(surfaceHolder);
        }
        catch (IOException ioe)
        {
            return;
        }
        catch (RuntimeException e)
        {
            return;
        }
        // Only one handler per camera session; onPause nulls it, so the next successful call
        // creates a new one.
        if (null == captureHandler)
        {
            captureHandler = new CaptureActivityHandler(this);
        }
    }

    /**
     * Starts LoginActivity with a flag naming the flow: goods type "3" uses request code 60, and
     * any other type uses 20. onActivityResult continues the flow from the result code the login
     * screen returns.
     */
    private void startLogin(String type)
    {
        if ("3".equals(type))
        {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("extra_from", "flag_goods_lottery");
            startActivityForResult(intent, 60);
        }
        else
        {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("extra_from", "flag_buy_right_now");
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Enters the lottery with the given phone, or first asks for a number to be bound. Callers
     * show the progress dialog beforehand, so each early exit dismisses it. With a phone, the
     * reply comes back as LOTTERY_JSON; with an empty phone, the bind screen is started with
     * request code 30 and its result re-enters here through onActivityResult.
     */
    private void submitWithPhone(String phone)
    {
        if (!AppUtils.isNetworkAvailable(this))
        {
            ShowMessage.showToast(this, getString(R.string.connect_fail_please_check_again));
            ShowProgressDialog.dismiss();
            return;
        }
        // An empty string is sent as uid when the session has none.
        String uid = TextUtils.isEmpty(mSession.getUid()) ? ""
                : mSession.getUid();
        if (TextUtils.isEmpty(phone))
        {
            ShowProgressDialog.dismiss();
            Intent intent = new Intent(this, BindNumberOfNewAccountActivity.class);
            intent.putExtra("extra_from", "extra_from_goods_detail");
            startActivityForResult(intent, 30);
        }
        else
        {
            AppApi.joinLottery(this, this, goodsId, uid, phone);
        }
    }

    /**
     * Checks network, goods type and goods id, then branches on type. Type "3" joins the lottery
     * and type "2" starts a purchase; both need the loggedIn flag, otherwise login is started. Any
     * other type starts a purchase without login. Example: gt=2 with loggedIn false calls
     * startLogin("2"), which uses request code 20; a returned token sets loggedIn and calls this
     * again, now reaching requestBuyInfo.
     */
    private void handleGoodsClick()
    {
        if (!AppUtils.isNetworkAvailable(this))
        {
            ShowMessage.showToast(this, getString(R.string.connect_fail_please_check_again));
            return;
        }
        if (Tools.isNull(goodsType))
        {
            ShowMessage.showToast(QRCodeScanActivity.this, "商品类型获取失败");
            return;
        }
        if (TextUtils.isEmpty(goodsId))
        {
            ShowMessage.showToast(QRCodeScanActivity.this, "商品编号获取失败");
            return;
        }
        if ("3".equals(goodsType))
        { // 抽奖商品
            RecordUtils.onEvent(this, "goods_detail_lottery_event");
            // This flag may be stale if the session changed after onCreate, because only login
            // results returned to this screen refresh it.
            if (this.loggedIn)
            {
                ShowProgressDialog.show(this, "");
                submitWithPhone(mSession.getPhone());
            }
            else
            {
                startLogin(goodsType);
            }
        }
        else if ("2".equals(goodsType))
        {
            RecordUtils.onEvent(this, "goods_detail_buy_btn");
            if (this.loggedIn)
            {
                ShowProgressDialog.show(this, "");
                requestBuyInfo();
            }
            else
            {
                startLogin(goodsType);
            }
        }
        else
        { // 其它商品
            RecordUtils.onEvent(this, "goods_detail_buy_btn");
            ShowProgressDialog.show(this, "");
            requestBuyInfo();
        }
    }

    /**
     * Asks the server whether the scanned goods can be bought; the reply comes back as
     * GOODS_DETAIL_CHECK_BUY_JSON. uid is added only when the session has one, so anonymous
     * purchases of other goods types omit it.
     */
    private void requestBuyInfo()
    {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("city_id", mSession.getCityId());
        if (!TextUtils.isEmpty(mSession.getUid()))
        {
            params.put("uid", mSession.getUid());
        }
        params.put("goods_id", this.goodsId);
        // 表示扫一扫的请求
        params.put("is_scan", 1);
        AppApi.checkGoodsBuy(mContext, this, params);
    }

    /**
     * Restarts scanning after a result has been handled. initCamera reopens the driver and
     * recreates the handler if onPause had cleared it, and the handler is then told to resume
     * preview and decoding.
     */
    final void restartPreview()
    {
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        initCamera(surfaceHolder);
        if (null != captureHandler)
        {
            captureHandler.restartPreviewAndDecode();
        }
    }

    /**
     * Opens the scanned text with a VIEW intent and then finishes. If parsing or starting throws,
     * nothing else happens: the preview is not restarted and the screen stays open.
     */
    private void openInBrowser()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scanResult));
            startActivity(intent);
            restartPreview();
            this.finish();
        }
        catch (Exception e)
        {
        }
    }

    public final ViewfinderView getViewfinderView()
    {
        return viewfinderView;
    }

    /**
     * Called by the capture handler with each decode. It resets the inactivity timer, beeps and
     * vibrates when enabled, and then routes the text by its prefix.
     */
    public final void handleDecode(Result obj)
    {

        this.inactivityTimer.onActivity();
        if (this.playBeep && null != this.mediaPlayer)
        {
            this.mediaPlayer.start();
        }
        if (this.vibrate)
        {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
        this.scanResult = obj.getText();
        ShowProgressDialog.dismiss();
        if (scanResult.startsWith("http://"))
        {
            // The goods-scan prefix must be tested before the general shop prefix because every
            // goods-scan link also starts with the shop prefix.
            if (scanResult.startsWith("http://m.shop.example/exect.php?btype=1"))
            {
                // A parse failure is only logged, and handleGoodsClick still runs; it rejects the
                // missing id or type with a toast.
                try
                {
                    Uri uri = Uri.parse(scanResult);
                    this.goodsId = uri.getQueryParameter("gid");
                    this.goodsType = uri.getQueryParameter("gt");
                    this.referrer = uri.getQueryParameter("fr");
                }
                catch (Exception e)
                {
                    LogUtils.logWarn("QRCodeScanActivity:" + e.getMessage());
                }
                handleGoodsClick();
            }
            else if (scanResult.startsWith("http://m.shop.example"))
            {
                // Other shop links are resolved by the server; the reply arrives as
                // GET_QRCODE_URL_JSON in onSuccess or onError.
                ShowProgressDialog.showWithMessage(this, "处理中,请稍候");
                AppApi.getQrcodeUrl(this, this, scanResult);
            }
            else
            {
                // Foreign links are not opened directly: the dialog shows the address, and its
                // confirm listener is the one that can open it.
                this.urlDialog = new WelrolioMultiDialogRound(this, getString(R.string.security_ensure_title), getString(
                                                                    R.string.qr_scan_url_alter,
                                                                    scanResult), getString(
                                                                    R.string.cancel), getString(R.string.ok),
                        urlCancelListener, urlConfirmListener);
                this.urlDialog.show();
            }
        }
        else
        {
            // Plain text gets its own dialog with separate cancel and confirm listeners.
            this.nonUrlDialog = new WelrolioMultiDialogRound(this, getString(R.string.security_ensure_title), getString(
                                                                    R.string.qr_scan_non_url_alter,
                                                                    scanResult), getString(
                                                                    R.string.cancel), getString(R.string.ok),
                                                                    nonUrlCancelListener, nonUrlConfirmListener);
            this.nonUrlDialog.show();
        }
    }

    public final Handler getHandler()
    {
        return captureHandler;
    }

    public final void drawViewfinder()
    {
        viewfinderView.invalidateView();
    }

    /**
     * Request 10001 comes from the error-310 branch of onError. The token is checked again, and a
     * logged-in user has the same scan result sent to the server once more.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (requestCode == 10001)
        {
            if (TextUtils.isEmpty(mSession.getToken()))
            {
                loggedIn = false;
            }
            else
            {
                loggedIn = true;
            }
            if(loggedIn) {
                ShowProgressDialog.showWithMessage(this, "处理中,请稍候");
                AppApi.getQrcodeUrl(this, this, scanResult);
            }
            return;
        }
        // The other cases branch on the result code the child screen returns. Codes 20 and 60
        // resume the goods flow only if a token now exists. Code 30 submits the phone from the
        // "phone" extra.
        switch (resultCode)
        {
            case 20:
                if (!TextUtils.isEmpty(mSession.getToken()))
                {
                    loggedIn = true;
                    handleGoodsClick();
                }
                break;
            case 30:
            	String mobile = intent.getStringExtra("phone");
                submitWithPhone(mobile);
                break;
            case 60:
                if (!TextUtils.isEmpty(mSession.getToken()))
                {
                    loggedIn = true;
                    handleGoodsClick();
                }
                break;
        }
    }

    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.home_header_back_btn:
                finish();
                break;
        }
    }

    /**
     * Sets up the title bar, viewfinder and listeners and reads the initial login state from the
     * session token. The camera itself is not opened here; that waits for onResume or
     * surfaceCreated.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera);

        this.tipView = (TextView) findViewById(R.id.left_title_bar_title);
        this.backButton = (ImageView) findViewById(R.id.home_header_back_btn);
        this.tipView.setText(getString(R.string.scan_two_bill_code));
		
        this.viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        this.actionButton = (Button) findViewById(R.id.home_header_right_action);
        if (TextUtils.isEmpty(mSession.getToken()))
        {
            loggedIn = false;
        }
        else
        {
            loggedIn = true;
        }
        // Must run before any CameraManager.get() call in initCamera or onPause.
        CameraManager.init(getApplication());
        this.hasSurface = false;
        this.inactivityTimer = new InactivityTimer(this);
        this.actionButton.setOnClickListener(new QRCodeFinishListener(this));
        this.backButton.setOnClickListener(this);
    }

    /**
     * Stops the inactivity timer and releases the beep player so its native resources are freed;
     * nulling it makes a later onResume build a new one.
     */
    protected void onDestroy()
    {
        this.inactivityTimer.shutdown();
        if (null != this.mediaPlayer)
        {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Handles failed server calls by action. Each branch dismisses the progress dialog first.
     * Check-buy and order-info errors show the server message and restart the preview so the user
     * can scan again.
     */
    public void onError(Action action, Object msg)
    {
        switch (action)
        {
            case GOODS_DETAIL_CHECK_BUY_JSON:
                ShowProgressDialog.dismiss();
                if (msg instanceof ResponseErrorMessage)
                {
                    ResponseErrorMessage errMsg = (ResponseErrorMessage) msg;
                    ShowMessage.showToast(this, errMsg.getMessage());
                }
                restartPreview();
                break;
            case GOODS_GET_ORDER_INFO_JSON:
                ShowProgressDialog.dismiss();
                if (msg instanceof ResponseErrorMessage)
                {
                    ResponseErrorMessage errMsg = (ResponseErrorMessage) msg;
                    ShowMessage.showToast(this, errMsg.getMessage());
                }
                restartPreview();
                break;
            case LOTTERY_JSON:
                ShowProgressDialog.dismiss();
                ResponseErrorMessage errMsg = null;
                if (msg instanceof ResponseErrorMessage)
                {
                    errMsg = (ResponseErrorMessage) msg;

                    int retCode = errMsg.getCode();
                    // Codes 45 and 44 open the lottery detail screen for the current goods and
                    // close the scanner. Code 0 only shows the message, and every other code is
                    // silent; the preview restarts in all cases.
                    if (45 == retCode || 44 == retCode)
                    {
                        Intent intent = new Intent(this, LotteryDetailActivity.class);
                        intent.putExtra("goods_id", this.goodsId);
                        intent.putExtra("extra_from", "extra_from_goodsdescription");
                        startActivityForResult(intent, 50);
                        finish();
                    }
                    else if (0 == retCode)
                    {
                        ShowMessage.showToast(this, errMsg.getMessage());
                    }
                }
                restartPreview();
                break;
            case GET_QRCODE_URL_JSON:
                ShowProgressDialog.dismiss();
                if(msg instanceof  ResponseErrorMessage){
                    ResponseErrorMessage responseMessage = (ResponseErrorMessage)msg;
                    // Code 310 asks for login with request code 10001, and onActivityResult then
                    // resends scanResult. Code 14 shows the server message, or a fallback text
                    // when it is empty. Any other code, or a failure without an error object,
                    // opens the link in the browser.
                    if(responseMessage.getCode() == 310){
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivityForResult(intent, 10001);
                        if (!TextUtils.isEmpty(responseMessage.getMessage())) {
                            ShowMessage.showToast(this, responseMessage.getMessage());
                        }
                    }else if(responseMessage.getCode() == 14){
                        if(responseMessage.getMessage() != null && !"".equals(responseMessage.getMessage())){
                            ShowMessage.showToast(this, responseMessage.getMessage());
                        }else{
                            ShowMessage.showToast(this, "用户不存在");
                        }
                    }else {
                        openInBrowser();
                    }
                    restartPreview();
                }else{
                    openInBrowser();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stops decoding before releasing the camera: the handler is quit synchronously and nulled,
     * then the driver is closed, so no decode callback runs against a closed camera.
     */
    protected void onPause()
    {
        super.onPause();
        RecordUtils.onPageEnd("QRCodeScanActivity");
        RecordUtils.onPause(this);
        if (null != this.captureHandler)
        {
            this.captureHandler.quitSynchronously();
            this.captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * If the surface survived the pause, the camera opens now; otherwise this activity registers
     * for surface callbacks and surfaceCreated opens it. The beep plays only in normal ringer
     * mode. Its player is built once, at volume 0.1, and prepared so handleDecode can start it at
     * once.
     */
    protected void onResume()
    {
        super.onResume();
        RecordUtils.onPageStart("QRCodeScanActivity");
        RecordUtils.onResume(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surface);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        if (this.hasSurface)
        {
            initCamera(surfaceHolder);
        }
        else
        {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        this.playBeep = true;
        if (AudioManager.RINGER_MODE_NORMAL
                != ((AudioManager) getSystemService(AUDIO_SERVICE)).getRingerMode())
        {
            this.playBeep = false;
        }
        if (this.playBeep && null == this.mediaPlayer)
        {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnCompletionListener(this.completionListener);
            AssetFileDescriptor assetFileDescriptor =
                    getResources().openRawResourceFd(R.raw.beep);
            try
            {
                this.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // The descriptor can be closed once setDataSource has taken it.
                assetFileDescriptor.close();
                this.mediaPlayer.setVolume(0.1F, 0.1F);
                this.mediaPlayer.prepare();
            }
            catch (IOException ioe)
            {
                // A failed setup leaves no player, so handleDecode skips the beep while vibration
                // still works.
                this.mediaPlayer = null;
            }
        }
        this.vibrate = true;
    }

    /**
     * Handles successful server calls by action. A check-buy reply with both a trade number and
     * goods info requests order info; the progress dialog stays up until that reply. Otherwise the
     * order screen opens at once. Each screen started here is marked as coming from a scan, and
     * the scanner finishes.
     */
    public void onSuccess(Action action, Object obj)
    {
        switch (action)
        {
            case GOODS_DETAIL_CHECK_BUY_JSON:
                if (obj instanceof CheckBuy)
                {
                    this.checkBuy = (CheckBuy) obj;
                    String tradeNo = this.checkBuy.getTradeNo();
                    List<GoodsAttribute> goodsAttributes = this.checkBuy.getGoods_info();

                    /*
                     * 有tradeNo && goodsAttributes != null ===>多属性商品购买，
                     * 然后查询订单信息
                     */
                    if (!TextUtils.isEmpty(tradeNo) && goodsAttributes != null)
                    {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("trade_no", tradeNo);
                        params.put("uid", this.mSession.getUid());
                        AppApi.getGoodsOrderInfo(mContext, this, params);
                    }
                    else
                    {
                        CheckBuy cb = (CheckBuy) obj;
                        ShowProgressDialog.dismiss();
                        Intent intent = new Intent(QRCodeScanActivity.this, SubmitOrderActivity.class);
                        intent.putExtra("check_buy_extra", cb);
                        intent.putExtra("fr", this.referrer);
                        intent.putExtra("bid", (String) null);
                        intent.putExtra("is_scan", 1);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case GOODS_GET_ORDER_INFO_JSON:
                if (obj instanceof List)
                {
                    @SuppressWarnings("unchecked")
                    ArrayList<OrderInfo> infos = (ArrayList<OrderInfo>) obj;
                    ShowProgressDialog.dismiss();
                    Intent intent = new Intent(QRCodeScanActivity.this, SubmitOrderActivity.class);
                    intent.putExtra("order_info_extra", infos);
                    intent.putExtra("check_buy_extra", checkBuy);
                    intent.putExtra("fr", referrer);
                    intent.putExtra("bid", (String) null);
                    intent.putExtra("is_scan", 1);
                    // The trade number is forwarded only when exactly one order comes back; with
                    // two or more orders the order screen gets only the list.
                    if (null != infos && infos.size() == 1)
                    {
                        intent.putExtra("trade_no_extra", infos.get(0).getTradeNo());
                    }
                    startActivity(intent);
                    finish();
                }
                break;
            case LOTTERY_JSON:
                if (obj instanceof GoodsLottery)
                {
                    if (obj instanceof GoodsLottery)
                    {
                        ShowProgressDialog.dismiss();
                        GoodsLottery lottery = (GoodsLottery) obj;
                        Intent intent = new Intent(QRCodeScanActivity.this, LotterySucceedlActivity.class);
                        intent.putExtra("goodsLottery", lottery);
                        intent.putExtra("extra_from", "extra_from_goodsdescription");
                        startActivityForResult(intent, 50);
                        finish();
                    }
                }
                break;
            case GET_QRCODE_URL_JSON:
                ShowProgressDialog.dismiss();
                if (obj instanceof Response)
                {
                    Response response = (Response) obj;
                    // Only ret "10000" with a non-null result shows the server's answer in the web
                    // view. A blank result, another ret or a different reply type falls back to
                    // opening the scanned link in the browser.
                    if ("10000".equals(response.getRet()) && null != response.getResult()) {
                        try {
                            String result = response.getResult().toString();
                            if (!TextUtils.isEmpty(result)) {
                                Intent intent = new Intent(this,
                                        WebViewActivity.class);
                                intent.putExtra("type",1);
                                intent.putExtra("title","扫码结果");
                                intent.putExtra("content",result);
                                startActivity(intent);
                                restartPreview();
                                finish();
                            } else {
                                openInBrowser();
                            }
                        } catch (Exception e) {
                            LogUtils.logError("QRCodeScanActivity error->"+e.getMessage());
                        }
                    }else {
                        openInBrowser();
                    }
                }else{
                    openInBrowser();
                }
                break;
            default:
                break;
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int arg0, int arg1, int arg2)
    {
    }

    /**
     * The guard makes sure the camera is opened only once per surface, even if the callback
     * repeats.
     */
    public void surfaceCreated(SurfaceHolder surfaceHolder)
    {
        if (!this.hasSurface)
        {
            this.hasSurface = true;
            initCamera(surfaceHolder);
        }
    }

    /**
     * Clearing the flag makes the next onResume register for surface callbacks again instead of
     * opening the camera on a dead surface.
     */
    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
        this.hasSurface = false;
    }

}
