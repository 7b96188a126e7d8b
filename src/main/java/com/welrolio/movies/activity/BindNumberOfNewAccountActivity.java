/*
 * Binds a first phone number to the session user: the user types an 11-character number, asks for
 * a code, then confirms with that code. Requests go through AppApi with "0" in the old-number slot
 * and stepCode "0". Results come back through onSuccess and onError, which both dismiss the shared
 * progress dialog first. A successful send starts a one-second countdown task that stopCountdown
 * or onDestroy cancels. A successful bind stores the mobile in the session and finishes with
 * result 30 when extra_from was given, else 3. Error 10500 instead starts
 * BindNumberHaveMoneySecondActivity.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.BindNumberRequest;
import com.welrolio.movies.entity.Response;

import java.util.Timer;
import java.util.TimerTask;

public class BindNumberOfNewAccountActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

    /**
     * Inputs for the number and the code, and the clear icons that empty the matching field and
     * hide themselves.
     */
    EditText phoneInput, codeInput;
    ImageView clearCodeButton, clearPhoneButton;
    private TextView titleView;
    private ImageView backButton;
    Button sendCodeButton;//获取验证吗
    Button bindButton;//确定
    /**
     * countdownTimer is created on the first successful send and reused; countdownTask is the
     * single tick task, replaced on each success.
     */
    Timer countdownTimer;
    TimerTask countdownTask;
    private Timer debounceTimer; // 防抖动的定时器
    private TimerTask debounceTask; // 防抖动的定时器任务
    String userId;
    String stepCode;

    public boolean countingDown;
    /**
     * Prefix for the log lines written by this screen.
     */
    String tag = BindNumberOfNewAccountActivity.class.getSimpleName();// 标记

    private ProgressDialog progressDialog;

    /**
     * From the extra_from extra; any non-empty value makes a successful bind return result 30
     * instead of 3.
     */
    private String extraFrom;

    /**
     * Built once and reused; being cancelable, back can hide it before the reply arrives.
     */
    final ProgressDialog showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在发送数据...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
        }
        progressDialog.show();
        return progressDialog;
    }

    private void dismissProgressDialog() {
        try {
            // The null and isShowing checks make a call before any request, or a second call in a
            // row, do nothing; the catch covers a window that is already detached.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {

        }
    }


    /**
     * Created during field initialisation, before onCreate, and given this activity.
     */
    Handler handler = new BindNumberOfNewAccountCountdownHandler(this);

    // 停止倒计时
    void stopCountdown() {
        // After cancel both references are cleared, so the next successful send must build a new
        // Timer, since a cancelled one cannot schedule again.
        countingDown = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    // 重新发送验证码
    void resendCode() {
        showProgressDialog();
        // Same request as the send button but without its checks, and with "1" as the last
        // argument where the button passes "0"; the old-number slot is the fixed string "0".
        stepCode = "0";
        LogUtils.logInfo(tag + "发送验证码：phone=" + phoneInput.getText().toString().trim());
        AppApi.sendNewVerCode(this, this, userId, "0", phoneInput.getText().toString().trim(), stepCode, "1", "1");
    }

    final boolean isPhoneValid() {
        // Trimmed length alone decides: "13800138000" with surrounding spaces passes, "1380013800"
        // with 10 characters fails.
        String phone = phoneInput.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    // 手机号和验证码都已填写
    boolean isInputComplete() {
        // A code of only spaces trims to empty, so it counts as missing.
        String code = codeInput.getText().toString().trim();
        return isPhoneValid() && !TextUtils.isEmpty(code);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.backButton:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.send_code:
                //发送验证码
                if (!AppUtils.isNetworkAvailable(this)) {
                    ShowMessage.show((Context) this, getResources().getString(R.string.text_info_network_failed));
                } else {
                    if (!AppUtils.isNetworkAvailable(this)) {
                        ShowMessage.show((Context) this, getResources().getString(R.string.text_info_network_failed));
                    } else {

                        // The send request goes out only when the trimmed number has exactly 11
                        // characters; an empty or wrong-length number gets its own Toast.
                        if (phoneInput.getText().toString() == null || "".equals(phoneInput.getText().toString().trim()) || phoneInput.getText().toString().trim().length() != 11) {
                            String phone = phoneInput.getText().toString().trim();
                            if (TextUtils.isEmpty(phone)) {
                                Toast.makeText(this, getResources().getString(R.string.bind_num_phone_phone_null), Toast.LENGTH_SHORT).show();
                            } else if (phone.length() != 11) {
                                Toast.makeText(this, getResources().getString(R.string.bind_num_phone_phone_failed), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showProgressDialog();
                            stepCode = "0";
                            String phone = phoneInput.getText().toString().trim();
                            LogUtils.logInfo(tag + "发送验证码：phone=" + phone);
                            AppApi.sendNewVerCode(this, this, userId, "0", phone, stepCode, "1", "0");
                        }
                    }
                }
                break;
            case R.id.bind_btn:
                //点击 确定按钮,绑定手机号
                bindButton.setClickable(false);
                if (null == debounceTimer) {
                    debounceTimer = new Timer();
                }
                debounceTask = new NewAccountClickableResetTask(bindButton);
                debounceTimer.schedule(debounceTask, 5000);
                phoneInput.getText().toString();
                // This check uses untrimmed text, so " 13800138000" is 12 characters and fails;
                // any failure here, including an empty field, shows the same
                // bind_num_phone_number_failed message.
                if (phoneInput.getText().toString() == null || "".equals(phoneInput.getText().toString()) || phoneInput.getText().toString().length() != 11) {
                    Toast.makeText(this, getResources().getString(R.string.bind_num_phone_number_failed), Toast.LENGTH_SHORT).show();
                } else {
                    if (codeInput.getText().toString() == null || "".equals(codeInput.getText().toString())) {
                        Toast.makeText(this, getResources().getString(R.string.bind_num_phone_phone_vi_code_null), Toast.LENGTH_SHORT).show();
                    } else {
                        showProgressDialog();
                        //绑定手机号 
                        String phone = phoneInput.getText().toString().trim();
                        stepCode = "0";
                        String code = codeInput.getText().toString().trim();
                        LogUtils.logInfo(tag + "保存的mUid=" + userId);
                        // Arguments in order: user id, "0" as old number, typed number, stepCode
                        // "0", code, "1", then "0" where the change-number screen passes the old
                        // code.
                        AppApi.bindPhoneNumber(this, this, userId, "0", phone, stepCode, code, "1", "0");
                    }
                }
                break;
            case R.id.bind_phone_btn:
                phoneInput.setText("");
                clearPhoneButton.setVisibility(View.GONE);
                break;
            case R.id.bind_code_btn:
                codeInput.setText("");
                clearCodeButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_bind_number2);
        // A stepcode from the intent does not survive, because it is set to "0" before each
        // request; extra_from is kept for the result code.
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("phone_number");
            stepCode = getIntent().getExtras().getString("stepcode");
            extraFrom = getIntent().getExtras().getString("extra_from");
        }
        titleView = (TextView) findViewById(R.id.title_content);
        backButton = (ImageView) findViewById(R.id.backButton);
        sendCodeButton = (Button) findViewById(R.id.send_code);
        bindButton = (Button) findViewById(R.id.bind_btn);
        phoneInput = (EditText) findViewById(R.id.bind_phone_input);
        codeInput = (EditText) findViewById(R.id.bind_code_input);
        clearPhoneButton = (ImageView) findViewById(R.id.bind_phone_btn);
        clearCodeButton = (ImageView) findViewById(R.id.bind_code_btn);
        findViewById(R.id.bind_phone_clear_layout);
        // Session user id, sent first in every request.
        userId = mSession.getUid();
        titleView.setText("绑定手机号");
        titleView.setTextColor(getResources().getColor(R.color.cinema_hall_seat_info));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.v480_bar_back_selector);
        // Both buttons start disabled, and this class never enables them; the focus and text
        // listeners are each given this activity.
        sendCodeButton.setEnabled(false);
        bindButton.setEnabled(false);
        backButton.setOnClickListener(this);
        codeInput.setOnFocusChangeListener(new BindNumberOfNewAccountPhoneFocusListener(this));
        phoneInput.setOnFocusChangeListener(new BindNumberOfNewAccountPhoneLengthFocusListener(this));
        phoneInput.addTextChangedListener(new BindNumberOfNewAccountTextWatcher(this));
        codeInput.addTextChangedListener(new BindNumberOfNewAccountFlagTextWatcher(this));
        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        clearPhoneButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        sendCodeButton.setEnabled(false);
        bindButton.setEnabled(false);
    }


    @Override
    protected void onDestroy() {
        // 停掉定时器
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (null != countdownTask) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (null != debounceTimer) {
            debounceTimer.cancel();
            debounceTimer = null;
        }
        if (null != debounceTask) {
            debounceTask.cancel();
            debounceTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(Action action, final Object result) {
        // Dismissed before any branch, so a failed request never leaves the dialog up.
        dismissProgressDialog();
        switch (action) {
            case SEND_NEW_VER_CODE_JSON:
                // 获取验证码
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage data = (ResponseErrorMessage) result;
                    int code = data.getCode();
                    // 10502 opens an AlertDialog with an inflated custom title; the confirm
                    // listener is given this activity and the cancel listener takes nothing. Codes
                    // 0 to 999 go to a Toast and are logged; other codes go through ShowMessage; a
                    // non-ResponseErrorMessage result counts as a network failure.
                    if (10502 == code) {
                        new AlertDialog.Builder(BindNumberOfNewAccountActivity.this).setCustomTitle(View.inflate(BindNumberOfNewAccountActivity.this, R.layout.bind_number_phone_dialog, null)).setMessage(getResources().getString(R.string.bind_num_frag_code_past)).setPositiveButton(getResources().getString(R.string.bind_num_phone_confirm), new BindNumberOfNewAccountConfirmListener(this))
                                .setNegativeButton(getResources().getString(R.string.bind_num_phone_cancel), new BindNumberOfNewAccountDismissListener()).create().show();
                    } else if (code >= 0 && code < 1000) {
                        Toast.makeText(BindNumberOfNewAccountActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                        LogUtils.logInfo("BindNum: code!=5," + data.getMessage());
                    } else {
                        if (data != null) {
                            data.getJson();
                            ShowMessage.show(mContext, data.getMessage());
                        }
                    }
                } else {
                    ShowMessage.show(mContext, getResources().getString(R.string.text_info_network_failed));
                }
                break;
            case BIND_PHONE_NUMBER_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage data = (ResponseErrorMessage) result;
                    int code = data.getCode();
                    // On 10500 BindNumberHaveMoneySecondActivity is started with the typed number
                    // as phone_number and the code as code2, which it reads into its own
                    // phoneNumber and oldVerifyNum. No stepcode extra is passed, and that activity sets
                    // "3" itself before sending. This activity stays open with result code 3.
                    if (code == 10500) {
                        LogUtils.logInfo(tag + "绑定成功,phone===" + phoneInput.getText().toString().trim());
                        Intent intent = new Intent(BindNumberOfNewAccountActivity.this, BindNumberHaveMoneySecondActivity.class);
                        intent.putExtra("phone_number", phoneInput.getText().toString().trim());
                        intent.putExtra("code2", codeInput.getText().toString().trim());
                        setResult(3, intent);
                        startActivity(intent);
                    } else if (code >= 0 && code < 1000) {
                        Toast.makeText(BindNumberOfNewAccountActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (data != null) {
                            data.getJson();
                            ShowMessage.show(mContext, data.getMessage());
                        }
                    }
                } else {
                    ShowMessage.show(mContext, getResources().getString(R.string.text_info_network_failed));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Action action, final Object data) {
        dismissProgressDialog();
        switch (action) {
            case SEND_NEW_VER_CODE_JSON:
                //获取验证码成功
                if (data instanceof Response) {
                    Response res = (Response) data;
                    LogUtils.logInfo(tag + ": ret=" + res.getRet() + "msg=" + res.getMsg());
                    ShowMessage.show((Context) this, res.getMsg());
                    // The button is disabled again and labelled "60秒"; any previous tick task is
                    // cancelled so only one task is scheduled, first after 1000 ms and then every
                    // 1000 ms.
                    sendCodeButton.setEnabled(false);
                    sendCodeButton.setText("60秒");
                    countingDown = true;
                    if (null == countdownTimer) {
                        countdownTimer = new Timer();
                    }
                    if (null != countdownTask) {
                        countdownTask.cancel();
                    }
                    countdownTask = new BindNumberOfNewAccountCountdownTask(this);
                    countdownTimer.schedule(countdownTask, 1000, 1000);
                }
                break;
            case BIND_PHONE_NUMBER_JSON:
                if (data instanceof BindNumberRequest) {
                    BindNumberRequest bindNumberRequest = (BindNumberRequest) data;
                    Toast.makeText(BindNumberOfNewAccountActivity.this, getResources().getString(R.string.bind_num_phone_success), Toast.LENGTH_SHORT).show();
                    // The server-confirmed mobile, not the typed text, is stored in the session
                    // and returned to the caller under "phone".
                    String bind_num = bindNumberRequest.getMobile();
                    Intent intent = new Intent();
                    intent.putExtra("phone", bindNumberRequest.getMobile());
                    LogUtils.logInfo("BindNum:bind_num=" + bindNumberRequest.getMobile());
                    mSession.setMobile(bind_num);
                    // For example extra_from "x" gives result 30, while a missing or empty
                    // extra_from gives 3.
                    if (!TextUtils.isEmpty(extraFrom)) {
                        setResult(30, intent);
                    } else {
                        setResult(3, intent);
                    }
                    // The keyboard is hidden before finishing so it does not stay over the screen
                    // the user returns to.
                    AppUtils.hideSoftInput(this);
                    finish();
                }
                break;
        }
    }
}
