/*
 * Shows one voucher order and its list of codes. onCreate reads the code number from the launching
 * intent and requests its detail. The GET_CODE_DETAIL_JSON success fills the header, QR image,
 * code list adapter and refund button from the first CodeItem returned. That CodeItem then drives
 * the rest: the detail and share screens receive it, the refund check uses its trade number, and
 * onResume asks for refund info once it exists. Confirming a code goes through the adapter's
 * ToConfirmBack callback, which records the row index in confirmIndex so the CODE_CONFIRM_JSON
 * reply can update that row; all network results arrive in onSuccess and onError, switched on the
 * action id.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.DateUtil;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.ScrollListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.TicketPwdNumListAdapter;
import com.welrolio.movies.adapter.TicketPwdNumListAdapter.ToConfirmBack;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.CodeList;
import com.welrolio.movies.entity.RefundInfo;
import com.welrolio.movies.entity.Response;
import com.welrolio.movies.entity.SelfTestCodes;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.List;

public class TicketNumPwdListActivity extends BaseActivity implements View.OnClickListener, ToConfirmBack, ApiRequestListener, ProgressBarViewClickListener {

    /**
     * Acquired in onResume and released in onPause, so it is held only while the activity is in
     * the foreground; a new lock object is created on every resume.
     */
    private WakeLock wakeLock = null;
    private ImageView backButton;

    private RelativeLayout root;
    private TextView productName;
    private TextView expireDate;
    private TextView expireMessage;
    private ScrollListView codeListView;

    /**
     * The first entry of the latest detail response, null until one arrives; it is passed to the
     * detail and share screens and supplies the trade number for refund requests.
     */
    private CodeItem codeItem;

    /**
     * Recreated from codeItem's codes on every detail response; confirm replies push the updated
     * list back into it through setCodes.
     */
    TicketPwdNumListAdapter adapter;
    private ImageView qrcodeImage;
    private View qrcodeLayout;


    private PictureUtils pictureUtils;
    private Button refundButton;
    /**
     * 优惠券码
     */
    private String codeNo;
    private ProgressBarView progressBar;
    private View loadingView;
    private TextView emptyHint;

    @Override
    public void confirm(int current, String id) {
        this.confirmIndex = current;
        AppApi.confirmCode(mContext, this, mSession.getUserId(), id);
    }

    private int confirmIndex;

    /**
     * Every progress-bar action (empty, failure or no network) repeats the detail request for the
     * same codeNo.
     */
    @Override
    public void loadDataEmpty() {
        AppApi.getCodeDetail(this, this, mSession.getUserId(), codeNo);
    }

    @Override
    public void loadFailure() {
        AppApi.getCodeDetail(this, this, mSession.getUserId(), codeNo);
    }

    @Override
    public void loadFailureNoNet() {
        AppApi.getCodeDetail(this, this, mSession.getUserId(), codeNo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.ll_voucher_details:
                RecordUtils.onEvent(this, "M_My_Vouchers_List_Details");
                // The extra is whatever codeItem holds at tap time, which is null before the first
                // detail response.
                Intent it = new Intent(TicketNumPwdListActivity.this, TicketDetailActivity.class);
                it.putExtra("codeItem", codeItem);
                startActivity(it);

                break;
            case R.id.tv_sms_share:
                // As above, the extra is null until a detail response has arrived.
                Intent share = new Intent(this, CodePwdShopShareActivity.class);
                share.putExtra("extra_code_item", codeItem);
                startActivity(share);
                break;
            case R.id.btn_refund:
                RecordUtils.onEvent(this, "M_My_Vouchers_List_Refund");
                // The check is keyed by the loaded item's trade number; the dialog shown next is
                // dismissed by onError, or by onSuccess when the check returns a String.
                AppApi.checkRefund(this, this, codeItem.getTrade_no());
                ShowProgressDialog.show(this, "正在加载...");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_ticket_num_pwd_list);
        backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
        emptyHint = (TextView) findViewById(R.id.tv_empty_hint);
        root = (RelativeLayout) findViewById(R.id.ll_voucher_details);
        productName = (TextView) findViewById(R.id.tv_product_name);
        expireDate = (TextView) findViewById(R.id.tv_expire_date);
        expireMessage = (TextView) findViewById(R.id.tv_expire_message);
        codeListView = (ScrollListView) findViewById(R.id.code_list_view);
        qrcodeLayout = findViewById(R.id.rl_qrcode_image);
        qrcodeImage = (ImageView) findViewById(R.id.iv_qrcode_image);
        findViewById(R.id.rl_refund);

        refundButton = (Button) findViewById(R.id.btn_refund);

        progressBar = (ProgressBarView) findViewById(R.id.progressbar);
        loadingView = findViewById(R.id.ll_loading);
        progressBar.setClickListener(this);
        // The code number is the only input; when the extra is missing or empty no request is sent
        // and the screen keeps its initial layout.
        codeNo = getIntent().getStringExtra("extra_code_no");
        if (!TextUtils.isEmpty(codeNo)) {
            loadingView.setVisibility(View.VISIBLE);
            progressBar.showLoading("正在努力加载...");
            AppApi.getCodeDetail(this, this, mSession.getUserId(), codeNo);
        }

        backButton.setOnClickListener(this);
        root.setOnClickListener(this);
        findViewById(R.id.tv_sms_share).setOnClickListener(this);

        codeListView.setOnItemClickListener(
                new TicketNumPwdItemClickListener(
                        this));
        refundButton.setOnClickListener(this);

        root.requestFocus();
        root.setFocusableInTouchMode(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("TicketNumPwdListActivity");
        RecordUtils.onPause(this);
        if (this.wakeLock != null)
            this.wakeLock.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        RecordUtils.onPageStart("TicketNumPwdListActivity");
        RecordUtils.onResume(this);
        RecordUtils.onEvent(this, "M_My_Vouchers_List");
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, while held; ON_AFTER_RELEASE
        // makes the release in onPause restart the user-activity timer, so the screen does not
        // switch off at once.
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        this.wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE
                | PowerManager.SCREEN_DIM_WAKE_LOCK, "TicketNumPwdListActivity");
        this.wakeLock.acquire();

        // Skipped on the first resume because codeItem is still null then; on later resumes, such
        // as returning from the refund screen, the reply refreshes the refund button's visibility.
        if (codeItem != null)
            AppApi.getRefundInfo(this, this, codeItem.getTrade_no());

    }

    @Override
    public void onError(AppApi.Action actionId, Object result) {
        // The progress dialog is dismissed for every failed action, including ones that never
        // showed it.
        ShowProgressDialog.dismiss();
        switch (actionId) {
            case SELF_TEST_CODES_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage errorMessage = (ResponseErrorMessage) result;
                    ShowMessage.show(this, errorMessage.getMessage());
                }
                break;
            case CODE_CONFIRM_JSON:
                if (result instanceof Response) {
                }
                break;

            case GET_CODE_DETAIL_JSON:
                // A failed detail load leaves the loading view up and switches the progress bar to
                // a failure message with a retry prompt.
                progressBar.showFailure("加载失败", "请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(AppApi.Action actionId, Object result) {
        // A null result is ignored for every action.
        if (result == null) {
            return;
        }

        switch (actionId) {
            case SELF_TEST_CODES_JSON:
                if (result instanceof SelfTestCodes) {
                    SelfTestCodes tickeInfo = (SelfTestCodes) result;
                    String testHtml = tickeInfo.getHtml();
                    if (testHtml != null && !"".equals(testHtml)) {
                        Intent intent = new Intent(this, SelfTestCouponsWapActivity.class);
                        intent.putExtra("html", testHtml);
                        startActivity(intent);
                        // The dialog is dismissed only when there is HTML to show.
                        ShowProgressDialog.dismiss();
                    }
                }
                break;
            case TRADE_REFUND_REFUND_CHECK_JSON:
                if (result instanceof String) {
                    String refundInfo = result.toString();
                    Intent intent = new Intent(TicketNumPwdListActivity.this, ApplyRefundActivity.class);
                    intent.putExtra("html", refundInfo);
                    // The refund-check result is a String forwarded as the html extra;
                    // FLAG_ACTIVITY_SINGLE_TOP stops a second copy from being stacked if the
                    // refund screen is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    ShowProgressDialog.dismiss();
                }
                break;
            case TRADE_REFUND_REFUND_INFO_JSON:
                if (result instanceof RefundInfo) {
                    RefundInfo refundInfo = (RefundInfo) result;
                    String status = refundInfo.getStatus();
                    // Status "0" hides the refund button and "1" shows it; any other value leaves
                    // the visibility the detail response set.
                    if ("0".equals(status)) {
                        refundButton.setVisibility(View.GONE);
                    } else if ("1".equals(status)) {
                        refundButton.setVisibility(View.VISIBLE);
                    }
                    String hasNew2OldInfo = refundInfo.getHas_refund_info();
                    if ("1".equals(hasNew2OldInfo)) {
                        refundInfo.getHtml();
                    }

                }
                break;
            case CODE_CONFIRM_JSON:
                if (result instanceof Response) {
                    // The bounds check keeps an out-of-range index from throwing; the row is then
                    // marked with is_confirm 0 and the claimed status text, and the whole list is
                    // handed back to the adapter to redraw.
                    if (codeItem != null && codeItem.getCodes() != null && codeItem.getCodes().size() > confirmIndex) {
                        codeItem.getCodes().get(confirmIndex).setIs_confirm(0);
                        codeItem.getCodes().get(confirmIndex).setStatus_msg("已领取");
                        adapter.setCodes(codeItem.getCodes());
                    }
                }
                break;

            case GET_CODE_DETAIL_JSON:
                if (result instanceof CodeList) {
                    CodeList orderDetail = (CodeList) result;
                    List<CodeItem> items = orderDetail.getCodelist();
                    // Only the first item of the code list is used; a missing or empty list shows
                    // the no-voucher message instead.
                    if (items != null && items.size() != 0) {
                        codeItem = items.get(0);
                        emptyHint.setVisibility(View.GONE);
                        if (codeItem != null) {
                            // The "" + prefix turns a null field into the text "null" instead of
                            // passing null to setText.
                            productName.setText("" + codeItem.getProduct());
                            try {
                                // Any exception from the date conversion, such as an unexpected
                                // format, falls back to showing the raw expire value.
                                expireDate.setText("" + DateUtil.convertDate(codeItem.getExpire(), "yyyy.MM.dd"));
                            } catch (Exception e) {
                                e.printStackTrace();
                                expireDate.setText("" + codeItem.getExpire());
                            }
                            expireMessage.setText("" + codeItem.getExpire_msg());
                            String qrCode = codeItem.getQrcode_image();
                            // A QR value that is empty or only whitespace hides both the image and
                            // its container.
                            if (TextUtils.isEmpty(qrCode) || TextUtils.isEmpty(qrCode.trim())) {
                                qrcodeImage.setVisibility(View.GONE);
                                qrcodeLayout.setVisibility(View.GONE);
                            } else {
                                // pictureUtils is created here only once, so the image is loaded
                                // only on the first detail response that carries a QR value; later
                                // responses leave the shown image as it is.
                                if (pictureUtils == null) {
                                    pictureUtils = PictureUtils.getInstance(this);
                                    pictureUtils.display(qrcodeImage, qrCode);
                                }
                            }

                            adapter = new TicketPwdNumListAdapter(this, codeItem.getCodes());
                            codeListView.setAdapter(adapter);
                            // is_crefund "1" shows the refund button, and any other value,
                            // including null, hides it; a later refund-info reply from onResume
                            // can override this.
                            if ("1".equals(codeItem.getIs_crefund())) {
                                refundButton.setVisibility(View.VISIBLE);
                            } else {
                                refundButton.setVisibility(View.GONE);
                            }
                            String notice = codeItem.getNotice();


                            if (!TextUtils.isEmpty(notice) && !"".equals(notice.trim())) {
                                if (notice.endsWith(",") || notice.endsWith("，")) {
                                    notice = notice.substring(0, notice.length() - 1);
                                }
                            }
                        }
                        // The loading overlay is removed only when the list had an item; in the
                        // empty case it stays up with the message.
                        loadingView.setVisibility(View.GONE);
                        progressBar.reset();
                    } else {
                        progressBar.showMessage("您还没有拉手券");
                    }
                }

                break;
            default:
                break;
        }
    }
}
