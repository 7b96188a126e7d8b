/*
 * Lets a user whose account already has a bound number move the binding to a new 11-character
 * number, using a verification code sent for that new number. The launching intent supplies the
 * old number and its code (phone_number and code2). The old number goes with each request, and the
 * old code goes only with the bind request. A send tap or resendCode asks AppApi for a code, and
 * onSuccess then starts a one-second countdown task that stopCountdown or onDestroy cancels. The
 * confirm tap calls bindPhoneNumber. On success the session mobile is updated, result 3 is set,
 * BindNumberHaveMoneyFirstActivity is popped through ActivitiesManager and this screen finishes.
 */
package com.welrolio.movies.activity;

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
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.views.WelrolioMultiDialogRound;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 从绑定过手机,到修改绑定的电话的二级页面
 */
public class BindNumberHaveMoneySecondActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
    /**
     * Clear icons for the two inputs; a tap on one empties the matching field and hides that icon.
     */
    ImageView clearPhoneButton;
    ImageView clearCodeButton;
    private TextView titleView;
    private ImageView backButton;
    EditText phoneInput, codeInput;
    Button sendCodeButton;//获取验证码
    Button bindButton;//确定
    /**
     * countdownTimer is created on the first successful send and reused after that; countdownTask
     * holds the one tick task, which is replaced on each success and cancelled in stopCountdown
     * and onDestroy.
     */
    Timer countdownTimer;
    TimerTask countdownTask;
    /**
     * Used only by the confirm button, to block repeated taps; see the bind_btn branch of onClick.
     */
    private Timer debounceTimer;
    private TimerTask debounceTask;
    String userId;
    String stepCode;
    /**
     * Old bound number from the phone_number extra; it is the second number argument of both the
     * send and bind requests.
     */
    String phoneNumber;
    /**
     * True from a successful code send until stopCountdown runs; nothing in this class reads it.
     */
    public boolean countingDown;
    /**
     * Code from the code2 extra; only the bind request sends it, as its last argument.
     */
    private String oldVerifyNum;
    /**
     * Holds the latest dialog shown for error 10502; each new 10502 replaces it.
     */
    WelrolioMultiDialogRound multiDialog;

    private ProgressDialog progressDialog;

    /**
     * The dialog is built once and reused on later calls; it is cancelable, so back can hide it
     * before a result arrives, and each result callback dismisses it again.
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
            // IllegalArgumentException, which a dialog dismissal can throw when its window is no
            // longer attached, is swallowed so a late callback does not crash.
            progressDialog.dismiss();
        } catch (IllegalArgumentException e) {

        }
    }

    /**
     * Built during field initialisation, before onCreate runs, with this activity as its argument.
     */
    Handler handler = new BindNumberHaveMoneySecondCountdownHandler(this);

    // 停止倒计时
    void stopCountdown() {
        // Both timer and task are cancelled and their references dropped, so the next successful
        // send builds a fresh Timer; a cancelled Timer cannot schedule again.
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

    final boolean isPhoneValid() {
        // Only length is checked after trimming: " 13800138000 " passes as 11 characters, while 10
        // or 12 characters fail; the characters are not checked to be digits.
        String phone = phoneInput.getText().toString().trim();
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    // 重新发送验证码
    void resendCode() {
        // Same request as the send button, except that the last argument is "1" instead of "0" and
        // there is no network or length check; stepCode is forced to "3" whatever the intent gave.
        showProgressDialog();
        stepCode = "3";
        LogUtils.logInfo("BindNumberHaveMoneySecondActivity发送验证码：phone=" + phoneInput.getText().toString().trim());
        String num = phoneNumber;
        AppApi.sendNewVerCode(this, this, userId, num, phoneInput.getText().toString().trim(), stepCode, "1", "1");
    }

    // 手机号和验证码都已填写
    boolean isInputComplete() {
        String code = codeInput.getText().toString().trim();
        // Both values are trimmed, so a code made only of spaces counts as empty.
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
                if (!AppUtils.isNetworkAvailable(this)) {
                    ShowMessage.show((Context) this, getResources().getString(R.string.text_info_network_failed));
                } else {
                    // Trimmed text must be exactly 11 characters; otherwise the empty or
                    // wrong-length message is shown and neither the progress dialog nor a request
                    // starts.
                    if (phoneInput.getText().toString() == null || "".equals(phoneInput.getText().toString().trim()) || phoneInput.getText().toString().trim().length() != 11) {
                        String phone = phoneInput.getText().toString().trim();
                        if (TextUtils.isEmpty(phone)) {
                            ShowMessage.show(mContext, getResources().getString(R.string.bind_num_phone_phone_null));
                        } else if (phone.length() != 11) {

                            ShowMessage.show(mContext, getResources().getString(R.string.bind_num_phone_phone_failed));
                        }
                    } else {
                        showProgressDialog();
                        //发送验证码
                        stepCode = "3";
                        String phone = phoneInput.getText().toString().trim();
                        String num = phoneNumber;
                        AppApi.sendNewVerCode(this, this, userId, num, phone, stepCode, "1", "0");
                    }
                    if (!AppUtils.isNetworkAvailable(this)) {
                        Toast.makeText(this, getResources().getString(R.string.text_info_network_failed), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.bind_btn:
                //点击 确定按钮,绑定手机号
                bindButton.setClickable(false);
                if (null == debounceTimer) {
                    debounceTimer = new Timer();
                }
                debounceTask = new SecondClickableResetTask(bindButton);
                debounceTimer.schedule(debounceTask, 5000);
                AppUtils.hideSoftInput(this);
                phoneInput.getText().toString();
                // Unlike the send path, this check uses untrimmed text: " 13800138000" is 12
                // characters and fails. When it fails with non-empty text, a message appears only
                // if the code is also empty.
                if (phoneInput.getText().toString() == null || "".equals(phoneInput.getText().toString()) || phoneInput.getText().toString().length() != 11) {
                    if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                        Toast.makeText(this, getResources().getString(R.string.bind_num_phone_phone_null), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(codeInput.getText().toString())) {
                        Toast.makeText(this, getResources().getString(R.string.bind_num_phone_phone_vi_code_null), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (codeInput.getText().toString() == null || "".equals(codeInput.getText().toString())) {
                        Toast.makeText(this, getResources().getString(R.string.bind_num_phone_phone_vi_code_null), Toast.LENGTH_SHORT).show();
                    } else {
                        showProgressDialog();
                        //绑定新手机号
                        String phone = phoneInput.getText().toString().trim();
                        // The old number and its code come from the launching intent. Without those
                        // extras they are still null here and are passed on unchanged.
                        String num = phoneNumber;
                        stepCode = "3";
                        String code = codeInput.getText().toString().trim();
                        // Arguments in order: user id, old number, new number, stepCode "3", code,
                        // "1", old code. The reply comes back under BIND_PHONE_NUMBER_JSON in
                        // onSuccess or onError.
                        AppApi.bindPhoneNumber(this, this, userId, num, phone, stepCode, code, "1", oldVerifyNum);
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
        setContentView(R.layout.activity_bind_number_second_step);
        // Without extras, phoneNumber, oldVerifyNum and stepCode stay null. stepCode is set to "3" before
        // every request anyway.
        if (getIntent().getExtras() != null) {
            phoneNumber = getIntent().getExtras().getString("phone_number");
            oldVerifyNum = getIntent().getExtras().getString("code2");
            stepCode = getIntent().getExtras().getString("stepcode");
        }
        titleView = (TextView) findViewById(R.id.title_content);
        backButton = (ImageView) findViewById(R.id.backButton);
        sendCodeButton = (Button) findViewById(R.id.send_code);
        bindButton = (Button) findViewById(R.id.bind_btn);
        phoneInput = (EditText) findViewById(R.id.bind_phone_input);
        codeInput = (EditText) findViewById(R.id.bind_code_input);
        findViewById(R.id.bind_phone_clear_layout);
        sendCodeButton.setEnabled(false);
        bindButton.setEnabled(false);
        clearPhoneButton = (ImageView) findViewById(R.id.bind_phone_btn);
        clearCodeButton = (ImageView) findViewById(R.id.bind_code_btn);
        // Session user id, sent as the first id of every request.
        userId = mSession.getUid();
        titleView.setText("变更绑定手机号");
        titleView.setTextColor(getResources().getColor(R.color.cinema_hall_seat_info));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.v480_bar_back_selector);
        sendCodeButton.setEnabled(false);
        bindButton.setEnabled(false);
        userId = mSession.getUid();
        // Both buttons start disabled, and this class never enables them; the focus and text
        // listeners below are each given this activity.
        phoneInput.setOnFocusChangeListener(new BindNumberHaveMoneySecondPhoneLengthFocusListener(this));
        codeInput.setOnFocusChangeListener(new BindNumberHaveMoneySecondPhoneFocusListener(this));
        phoneInput.addTextChangedListener(new BindNumberHaveMoneySecondTextWatcher(this));
        codeInput.addTextChangedListener(new BindNumberHaveMoneySecondFlagTextWatcher(this));
        sendCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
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
        // The progress dialog is dismissed first, whatever the action or code.
        dismissProgressDialog();
        switch (action) {
            case SEND_NEW_VER_CODE_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage data = (ResponseErrorMessage) result;
                    int code = data.getCode();
                    // Codes are routed as follows: 10502 opens a two-button dialog; 0 to 999 shows
                    // the server message in a Toast; any other code, for example -1 or 20001,
                    // shows it through ShowMessage. A result that is not a ResponseErrorMessage is
                    // reported as a network failure.
                    if (10502 == code) {
                        multiDialog = new WelrolioMultiDialogRound(BindNumberHaveMoneySecondActivity.this, this.getString(R.string.bind_num_dialog_title), this.getString(R.string.bind_num_frag_code_past), "取消", "确定", new BindNumberHaveMoneySecondDismissListener(this), new BindNumberHaveMoneySecondConfirmListener(this));
                        multiDialog.show();
                    } else if (code >= 0 && code < 1000) {
                        Toast.makeText(BindNumberHaveMoneySecondActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (data != null) {
                            data.getJson();
                            ShowMessage.show(mContext, data.getMessage());
                        }
                    }
                } else {
                    ShowMessage.show(mContext, this.getString(R.string.text_info_network_failed));
                }
                break;
            case BIND_PHONE_NUMBER_JSON:
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage data = (ResponseErrorMessage) result;
                    int code = data.getCode();
                    if (code == 10500) {
                        // On 10500 a new instance of this same activity starts with the typed
                        // number as phone_number and the typed code as code2, so that instance
                        // treats them as the old binding; this instance stays open with result
                        // code 3.
                        Intent intent = new Intent(BindNumberHaveMoneySecondActivity.this, BindNumberHaveMoneySecondActivity.class);
                        intent.putExtra("phone_number", phoneInput.getText().toString().trim());
                        intent.putExtra("code2", codeInput.getText().toString().trim());
                        setResult(3, intent);
                        startActivity(intent);
                    } else if (code >= 0 && code < 1000) {
                        Toast.makeText(BindNumberHaveMoneySecondActivity.this, data.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (data != null) {
                            data.getJson();
                            ShowMessage.show(mContext, data.getMessage());
                        }
                    }
                } else {
                    ShowMessage.show(mContext, this.getString(R.string.text_info_network_failed));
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
                Response res = (Response) data;
                Toast.makeText(BindNumberHaveMoneySecondActivity.this, res.getMsg(), Toast.LENGTH_SHORT).show();
                // The label starts at "60秒". Any earlier tick task is cancelled first, so only one
                // task is scheduled; the new task first runs after 1000 ms and then every 1000 ms
                // on the shared countdownTimer.
                sendCodeButton.setText("60秒");
                countingDown = true;
                if (null == countdownTimer) {
                    countdownTimer = new Timer();
                }
                if (null != countdownTask) {
                    countdownTask.cancel();
                }
                countdownTask = new BindNumberHaveMoneySecondCountdownTask(this);
                countdownTimer.schedule(countdownTask, 1000, 1000);
                break;
            case BIND_PHONE_NUMBER_JSON:
                if (data instanceof BindNumberRequest) {
                    BindNumberRequest bindNumberRequest = (BindNumberRequest) data;
                    Toast.makeText(BindNumberHaveMoneySecondActivity.this, getResources().getString(R.string.bind_num_phone_success), Toast.LENGTH_SHORT).show();
                    String bind_num = bindNumberRequest.getMobile();
                    Intent intent = new Intent();
                    LogUtils.logInfo("BindNumbind_num=" + bind_num);
                    // The mobile returned by the server, not the typed text, is stored in the
                    // session.
                    mSession.setMobile(bind_num);
                    setResult(3, intent);
                    // Result 3 is set with an empty intent before ActivitiesManager is asked to
                    // pop the first step and this screen finishes.
                    ActivitiesManager.getInstance().popSpecialActivity(BindNumberHaveMoneyFirstActivity.class);
                    finish();
                }
                break;
        }
    }

}
