/*
 * Drives phone-number sign-up as a chain of server calls, where each next call starts in onSuccess
 * once the previous reply is "{}". The get-code button checks the number, and that reply triggers
 * the code request, whose reply starts a one-second countdown timer and disables the button.
 * Submit verifies the code, then checks the passwords locally and registers, and the registration
 * reply fills the session and closes the screen with result 20. The mobile and code fields carry
 * values between these steps, and onError shows the server message for the four sign-up actions
 * only.
 */
package com.welrolio.movies.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.RegMobileUser;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both click listener and API listener for its own views and requests, so button presses
 * land in onClick and the replies to requests made here land in onSuccess or onError.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
    
    private ImageView backButton;
    
    private EditText mobileInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    
    ImageView clearMobileButton;
    ImageView clearCodeButton;
    ImageView clearPasswordButton;
    ImageView clearConfirmPasswordButton;
    
    Button getCodeButton;
    private Button submitButton;
    
    /**
     * Stores the flag of one input (0 mobile, 1 code, 2 password, 3 confirm password),
     * hides its clear button when the flag is set and enables submit only when no flag is set.
     */
    protected final void updateSubmitState(boolean state, int type, View view) {
        // A type outside 0 to 3 changes no flag but still applies the visibility and recomputes
        // the submit state.
        switch (type) {
            case 0:
                mobileValid = state;
                break;
            case 1:
                codeValid = state;
                break;
            case 2:
                passwordValid = state;
                break;
            case 3:
                confirmPasswordValid = state;
                break;
        }
        // A null view skips the visibility step, so a caller can update only the flag and the
        // button.
        if (view != null) {
            view.setVisibility(state ? View.GONE : View.VISIBLE);
        }
        // For example flags false, false, true, false leave submit disabled; only false on all
        // four enables it.
        if (!mobileValid && !codeValid && !passwordValid && !confirmPasswordValid) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }
    
    /**
     * All four flags start true, which counts every input as not ready until updateSubmitState has
     * been passed false for its type.
     */
    private boolean mobileValid = true;
    private boolean codeValid = true;
    private boolean passwordValid = true;
    private boolean confirmPasswordValid = true;
    
    /**
     * Set to the untrimmed input when get-code is pressed and to the trimmed input on submit; the
     * chained requests in onSuccess read this field, not the text box.
     */
    private String mobile = null;
    private String code = null;
    
    @Override
    public void onClick(View v) {
        // Each case is keyed by a view id registered in onCreate; any other id falls to default
        // and does nothing.
        switch (v.getId()) {
        case R.id.register_back:
            AppUtils.hideSoftInput(RegisterActivity.this);
            finish();
            break;
        case R.id.clear_username:
            mobileInput.setText("");
            clearMobileButton.setVisibility(View.GONE);
            break;
        case R.id.clear_code:
            codeInput.setText("");
            clearCodeButton.setVisibility(View.GONE);
            break;
        case R.id.btn_get_code: {
            AppUtils.hideSoftInput(RegisterActivity.this);
            // The number is not trimmed here, unlike on submit, so spaces count toward the length
            // rule below.
            mobile = mobileInput.getEditableText().toString();
            
            // Only an exact length of 11 passes; for example "1381234567" (10 digits) stops here
            // with a message and nothing is sent.
            if (mobile == null || mobile.length() != 11) {
                ShowMessage.show(mContext, "手机号码格式错误");
                return;
            }
            
            String phone = mobile;
            // Without a network the request is not attempted and the server-error string is shown
            // instead.
            if (!AppUtils.isNetworkAvailable(RegisterActivity.this)){
            	ShowMessage.show(RegisterActivity.this, getString(R.string.server_exception_msg));
            	return;
            }
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", phone);
            
            // This activity is passed as the listener, and onSuccess goes on to request the code
            // when a REGISTER_MOBILE_CHECK_JSON reply is "{}".
            AppApi.checkMobileRegister(mContext, this, params);
            break;
        }
        case R.id.clear_password:
            passwordInput.setText("");
            clearPasswordButton.setVisibility(View.GONE);
            break;
        case R.id.clear_confirm_password:
            confirmPasswordInput.setText("");
            clearConfirmPasswordButton.setVisibility(View.GONE);
            break;
        case R.id.btn_complete_register: {
            AppUtils.hideSoftInput(RegisterActivity.this);
            String mobile = mobileInput.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            String confirmPassword = confirmPasswordInput.getText().toString().trim();
            
            // Checks run in field order and stop at the first empty value, so one message shows
            // per press; the phone length is not checked again here.
            if (TextUtils.isEmpty(mobile)) {
                ShowMessage.show(mContext, "手机号码格式错误");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ShowMessage.show(mContext, "验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ShowMessage.show(mContext, "密码不能为空");
                return;
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                ShowMessage.show(mContext, "确认密码不能为空");
                return;
            }
            if (!AppUtils.isNetworkAvailable(RegisterActivity.this)){
            	ShowMessage.show(RegisterActivity.this, getString(R.string.server_exception_msg));
            	return;
            }
            
            // The checks above used trimmed local copies that shadow these fields. These fields
            // take those trimmed copies, and that text is what this request and the later
            // registerMobile call send.
            this.mobile = mobile;
            this.code = code;
            
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("mobile", this.mobile);
            params.put("code", this.code);
            
            // Passwords are not checked yet; onSuccess checks their length and match only after a
            // REGISTER_CHECKCODE_JSON reply of "{}".
            AppApi.registerCheckCode(mContext, this, params);
         
            break;
        }
		default:
			break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The screen is locked to portrait, so rotation does not recreate it while a countdown or
        // request is running.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_register);
        
        findViewById(R.id.header_title_layout);
        backButton = (ImageView) findViewById(R.id.register_back);
        
        mobileInput = (EditText) findViewById(R.id.mobile);
        clearMobileButton = (ImageView) findViewById(R.id.clear_username);
        codeInput = (EditText) findViewById(R.id.code);
        getCodeButton = (Button) findViewById(R.id.btn_get_code);
        clearCodeButton = (ImageView) findViewById(R.id.clear_code);
        passwordInput = (EditText) findViewById(R.id.password);
        clearPasswordButton = (ImageView) findViewById(R.id.clear_password);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
        clearConfirmPasswordButton = (ImageView) findViewById(R.id.clear_confirm_password);
        submitButton = (Button) findViewById(R.id.btn_complete_register);
        
        mobileInput.addTextChangedListener(new RegisterPhoneTextWatcher(RegisterActivity.this));
        codeInput.addTextChangedListener(new RegisterCodeTextWatcher(RegisterActivity.this));
        passwordInput.addTextChangedListener(new RegisterPasswordTextWatcher(RegisterActivity.this));
        confirmPasswordInput.addTextChangedListener(new RegisterConfirmPasswordTextWatcher(RegisterActivity.this));
        
        backButton.setOnClickListener(this);
        
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        clearMobileButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        clearPasswordButton.setOnClickListener(this);
        clearConfirmPasswordButton.setOnClickListener(this);
        
    }
    
    /**
     * One timer and task are kept; a new countdown cancels these before replacing them, and
     * onDestroy cancels whatever is left.
     */
    Timer timer;
    TimerTask countdownTask;

    /** 倒计时结束：释放已取消的定时器 */
    void stopCountdown() {
        timer = null;
        countdownTask = null;
    }

    /** 恢复获取验证码按钮 */
    void restoreGetCodeButton() {
        getCodeButton.setEnabled(true);
    }
    
    @Override
    protected void onDestroy() {
        // Cancelling here stops the once-a-second task after the activity is gone; timer and task
        // are checked separately because either may be null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void onError(Action action, Object response) {
        // Each of the four sign-up actions shows the server's message only when the reply is a
        // ResponseErrorMessage with non-empty text; any other reply or action passes without
        // feedback.
        switch (action) {
        case REGISTER_MOBILE_CHECK_JSON:
            if (response instanceof ResponseErrorMessage) {
                ResponseErrorMessage errorMsg = (ResponseErrorMessage) response;
                if (errorMsg != null) {
                    if (!TextUtils.isEmpty(errorMsg.getMessage())) {
                        ShowMessage.show(mContext, errorMsg.getMessage());
                        return;
                    }
                }
            }
            break;
        case REGISTER_GET_CHECKCODE_JSON:
            if (response instanceof ResponseErrorMessage) {
                ResponseErrorMessage errorMsg = (ResponseErrorMessage) response;
                if (errorMsg != null) {
                    if (!TextUtils.isEmpty(errorMsg.getMessage())) {
                        ShowMessage.show(mContext, errorMsg.getMessage());
                        return;
                    }
                }
            }
            break;
        case REGISTER_CHECKCODE_JSON:
            if (response instanceof ResponseErrorMessage) {
                ResponseErrorMessage errorMsg = (ResponseErrorMessage) response;
                if (errorMsg != null) {
                    if (!TextUtils.isEmpty(errorMsg.getMessage())) {
                        ShowMessage.show(mContext, errorMsg.getMessage());
                        return;
                    }
                }
            }
            break;
        case REGISTER_MOBILE_JSON:
            if (response instanceof ResponseErrorMessage) {
                ResponseErrorMessage errorMsg = (ResponseErrorMessage) response;
                if (errorMsg != null) {
                    if (!TextUtils.isEmpty(errorMsg.getMessage())) {
                        ShowMessage.show(mContext, errorMsg.getMessage());
                        return;
                    }
                }
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Built during construction with this activity, before onCreate runs.
     */
    Handler handler = new RegisterCountdownHandler(RegisterActivity.this);
    
    /**
     * Reset to 60 before each countdown is scheduled, so every code request starts from the full
     * count.
     */
    int countdownSeconds = 60;
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logged for every menu item, not just home.
        LogUtils.logInfo("点击返回");
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.hideSoftInput(RegisterActivity.this);
                finish();
                break;
            default:
                
                break;
        }
        // The base handler still runs after finish, including for the home item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(Action action, Object response) {
        String str;
        switch (action) {
        case REGISTER_MOBILE_CHECK_JSON:
            // A reply that is not a String, or a String other than "{}", ends the chain with no
            // message.
            if (response instanceof String) {
                    str = (String) response;
                    // The checked value stored when get-code was pressed is reused, so an edit
                    // made while the check was pending does not change the number.
                    if ("{}".equals(str)) {
                        // The network is checked again because this runs later, after the check
                        // request has returned.
                        if (!AppUtils.isNetworkAvailable(RegisterActivity.this)){
                        	ShowMessage.show(RegisterActivity.this, getString(R.string.server_exception_msg));
                        	return;
                        }
                        
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("mobile", mobile);
                        AppApi.getRegisterCheckCode(mContext, this, params);
                    }
                }
            break;
        case REGISTER_GET_CHECKCODE_JSON:
            if (response instanceof String) {
                str = (String) response;
                if ("{}".equals(str)) {
                    // The button is disabled before the timer starts, so it cannot send a second
                    // request while counting down.
                    getCodeButton.setEnabled(false);
                    // Any countdown still running from an earlier request is cancelled first so
                    // two tasks do not tick together.
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (countdownTask != null) {
                        countdownTask.cancel();
                    }
                    countdownSeconds = 60;
                    timer = new Timer();
                    countdownTask = new RegisterCountdownTask(RegisterActivity.this);
                    // Delay 0 makes the first tick run at once, then one every 1000 ms; with
                    // countdownSeconds at 60 that spans about a minute.
                    timer.schedule(countdownTask, 0, 1000);
                    ShowMessage.show(mContext, getString(R.string.register_get_code_success_msg));
                }
            }
            break;
        case REGISTER_CHECKCODE_JSON:
            if (response instanceof String) {
                str = (String) response;
                if ("{}".equals(str)) {
                    // Passwords are read from the boxes now, not when submit was pressed, so edits
                    // made while the code check was pending are used.
                    String password = passwordInput.getText().toString().trim();
                    String confirmPassword = confirmPasswordInput.getText().toString().trim();
                    // Only a trimmed length of at least 6 is checked, so "abc12" (5 characters)
                    // stops here and "abc123" goes on to the match test.
                    if (password.length() < 6) {
                        ShowMessage.show(mContext, "密码必须由6位以上字母和数字组成");
                        return;
                    }
                    if (!password.equals(confirmPassword)) {
                        ShowMessage.show(mContext, "两次密码输入不一致");
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    // The mobile value is the trimmed one stored on submit; the code is not sent
                    // again.
                    params.put("mobile", mobile);
                    params.put("password", password);
                    
                    AppApi.registerMobile(mContext, this, params);
                }
            }
            break;
        case REGISTER_MOBILE_JSON:
            // Any other response type does nothing and leaves the screen open.
            if (response instanceof RegMobileUser) {
                RegMobileUser regUser = (RegMobileUser) response;
                if (regUser != null) {
                    // A RegMobileUser fills the session's user id, uid, token and mobile before
                    // the result is set.
                    mSession.setUserId(regUser.getUser_id());
                    mSession.setUid(regUser.getUid());
                    mSession.setToken(regUser.getToken());
                    mSession.setMobile(regUser.getMobile());
                }
                ShowMessage.show(mContext, getString(R.string.register_success_msg));
                // Result code 20 is set before finishing so the starting screen can tell a
                // completed sign-up from a back press, which returns no result.
                setResult(20);
                finish();
            }
            break;
        }
    }
    
}
