/*
 * Sets the payment password after confirming the user's phone with a verification code.
 * requestSafeCode shows the progress dialog and asks the server to send a code; a
 * SEND_CODE_USER_JSON reply with ret "10000" starts a one-second countdown and disables the send
 * button. Submit checks the inputs, derives a sign from the password with Validator.getSafeSign
 * and sends it with the masked phone and the code. A SET_PCCODE_JSON success stores the masked
 * phone, a pay-code flag and that sign in the session, then closes with result 1, and every reply
 * closes the progress dialog first.
 */
package com.welrolio.movies.activity;

import android.app.ProgressDialog;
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
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.Response;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Validator;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置支付密码
 */
public class SafeCodeSetActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
	
	/* 返回，标题，提交按钮 */
	private ImageView backButton;
	private TextView titleText;
	private Button submitButton;
	
	/**
	 * Prefilled from the session in onCreate and locked when the session already holds a phone.
	 */
	EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	
	/**
	 * Wired to SafeCodeGetCodeListener rather than to onClick.
	 */
	Button sendCodeButton;
	
	/**
	 * onDestroy cancels whatever these hold when the screen closes.
	 */
	Timer timer;
	TimerTask countdownTask;
	
	ImageView clearPhoneButton;
	ImageView clearCodeButton;
	ImageView clearPasswordButton;
	ImageView clearConfirmPasswordButton;
	
	/**
	 * Created on first use by showProgressDialog and reused for each later request.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Holds the sign sent with the last submit, so the success handler stores exactly the sign the
	 * server received even if the password box was edited meanwhile.
	 */
	private String oldSafeSign = null;
	
	protected final void requestSafeCode() {
		// The dialog is shown before the request and closed by onSuccess or onError; the trimmed
		// phone text is sent unmasked.
		showProgressDialog();
		AppApi.sendCodeUser(SafeCodeSetActivity.this, this, mSession.getSessionId(), phoneInput.getText().toString().trim());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_change_safe_code);
		
		// mSession is reassigned from Session.getInstance before any read below.
		mSession = Session.getInstance(SafeCodeSetActivity.this);
		titleText = (TextView) findViewById(R.id.header_title);
		backButton = (ImageView) findViewById(R.id.button_back);
		
		phoneInput = (EditText) findViewById(R.id.username);
		
		mSession.getPhone();
		phoneInput.setText(mSession.getPhone());
		// A non-blank session phone locks the input and sets phoneValid false, so the phone counts
		// as ready for updateSubmitState; a null or blank one leaves it editable and not ready.
		if (mSession.getPhone() != null && !"".equals(mSession.getPhone().trim())) {
			phoneInput.setEnabled(false);
			phoneInput.setFocusable(false);
			phoneValid = false;
		} else {
			phoneInput.setEnabled(true);
			phoneInput.setFocusable(true);
			phoneValid = true;
		}
		
		sendCodeButton = (Button) findViewById(R.id.button_send_code);
		
		submitButton = (Button) findViewById(R.id.btn_confirm);
		sendCodeButton.setOnClickListener(new SafeCodeGetCodeListener(SafeCodeSetActivity.this));
		
		codeInput = (EditText) findViewById(R.id.verify_code);
		passwordInput = (EditText) findViewById(R.id.pay_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_pay_password);
		
		clearPhoneButton = (ImageView) findViewById(R.id.clear_username);
		clearCodeButton = (ImageView) findViewById(R.id.clear_code);
		clearPasswordButton = (ImageView) findViewById(R.id.clear_pay_password);
		clearConfirmPasswordButton = (ImageView) findViewById(R.id.clear_confirm_pay_password);
		
		// Focus starts on the code box, even when the phone box is empty.
		codeInput.requestFocus();
		
		
		titleText.setText("设置支付密码");
		titleText.setTextColor(getResources().getColor(R.color.header_text_color));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.nav_btn_back_normal);
		
		// Submit starts disabled and is enabled only once updateSubmitState sees all four flags
		// false.
		submitButton.setEnabled(false);
		
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		phoneInput.addTextChangedListener(new SafeCodePhoneTextWatcher(SafeCodeSetActivity.this));
		codeInput.addTextChangedListener(new SafeCodeVerifyCodeTextWatcher(SafeCodeSetActivity.this));
		passwordInput.addTextChangedListener(new SafeCodePasswordTextWatcher(SafeCodeSetActivity.this));
		confirmPasswordInput.addTextChangedListener(new SafeCodeConfirmPasswordTextWatcher(SafeCodeSetActivity.this));
		
		clearPhoneButton.setOnClickListener(this);
		clearCodeButton.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
		clearConfirmPasswordButton.setOnClickListener(this);
	}
	
	private boolean phoneValid = true;
	private boolean codeValid = true;
	private boolean passwordValid = true;
	private boolean confirmPasswordValid = true;
	
	/**
	 * Stores the flag of one input (0 phone, 1 code, 2 password, 3 confirm password),
	 * hides its clear button when the flag is set and enables submit only when no flag is set.
	 */
	protected final void updateSubmitState(boolean state, int type, View view) {
		// Types outside 0 to 3 leave every flag unchanged but still update the view and the
		// button.
		switch (type) {
			case 0:
				phoneValid = state;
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
		if (view != null) {
			view.setVisibility(state ? View.GONE : View.VISIBLE);
		}
		// For example, with a locked phone phoneValid is already false, so clearing the other
		// three flags is enough to enable submit.
		if (!phoneValid && !codeValid && !passwordValid && !confirmPasswordValid) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}
	
	@Override
	public void onClick(View v) {
		String phone;
		switch (v.getId()) {
        case R.id.button_back:
            AppUtils.hideSoftInput(SafeCodeSetActivity.this);
            SafeCodeSetActivity.this.finish();
            break;
        case R.id.btn_confirm:
            RecordUtils.onEvent(SafeCodeSetActivity.this, "set_pcode_confirm");
            AppUtils.hideSoftInput(SafeCodeSetActivity.this);
            // Each box is trimmed before checking, and the first empty one stops the submit with
            // its message.
            if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
                ShowMessage.show(mContext, "请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                ShowMessage.show(mContext, "请输入支付密码");
                return;
            }
            if (TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
                ShowMessage.show(mContext, "请输入支付密码");
                return;
            }
            // The match is on trimmed text, so "1234 " and "1234" count as equal.
            if (!passwordInput.getText().toString().trim().equals(confirmPasswordInput.getText().toString().trim())) {
                ShowMessage.show(mContext, "两次输入密码不一致,请重新输入");
                return;
            }
            // The dialog stays up until a reply reaches onSuccess or onError.
            showProgressDialog();
            String sessionId = mSession.getSessionId();
            String mcode = codeInput.getText().toString().trim();
            phone = phoneInput.getText().toString().trim();
            // This masks characters 4 to 7, for example "13812345678" becomes "138****5678". Input
            // shorter than 7 characters is sent unmasked.
            if (phone.length() >= 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            }
            
            // The sign is derived from the trimmed password and kept in oldSafeSign for the
            // success handler.
            oldSafeSign = Validator.getSafeSign(passwordInput.getText().toString().trim());
            AppApi.setPcCode(SafeCodeSetActivity.this, this, sessionId, phone, mcode, oldSafeSign);
            break;
        case R.id.clear_username:
            phoneInput.setText("");
            clearPhoneButton.setVisibility(View.GONE);
            break;
        case R.id.clear_code:
            codeInput.setText("");
            clearCodeButton.setVisibility(View.GONE);
            break;
        case R.id.clear_pay_password:
            passwordInput.setText("");
            clearPasswordButton.setVisibility(View.GONE);
            break;
        case R.id.clear_confirm_pay_password:
            confirmPasswordInput.setText("");
            clearConfirmPasswordButton.setVisibility(View.GONE);
            break;
        }
	}
	
	/**
	 * Built during construction with this activity, before onCreate runs.
	 */
	Handler handler = new SafeCodeCountdownHandler(SafeCodeSetActivity.this);

	/** 倒计时结束：释放已取消的定时器 */
	void stopCountdown() {
		timer = null;
		countdownTask = null;
	}

	/** 恢复发送验证码按钮 */
	void restoreSendCodeButton() {
		sendCodeButton.setEnabled(true);
	}
	
	/**
	 * Reset to 60 each time a code is sent successfully.
	 */
	int countdownSeconds = 60;
	
	private ProgressDialog showProgressDialog() {
		// Only the first call builds the dialog; it is cancelable, so the user can close it before
		// a reply comes.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(SafeCodeSetActivity.this);
			progressDialog.setMessage("正在发送数据...");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
		}
		progressDialog.show();
		return progressDialog;
	}
	
	private void dismissProgressDialog() {
		// dismiss can throw IllegalArgumentException when the dialog's window is no longer
		// attached, for example after the activity is gone; that case is ignored.
		try {
			progressDialog.dismiss();
		} catch (IllegalArgumentException e) {
		}
	}
	
	@Override
	public void onError(Action action, Object response) {
		// A ResponseErrorMessage shows its own text and any other error shows the generic server
		// string; the dialog closes in both cases.
		if (response instanceof ResponseErrorMessage) {
			ResponseErrorMessage errorMessage = (ResponseErrorMessage) response;
			if (errorMessage != null) {
				errorMessage.getCode();
				ShowMessage.show(mContext, errorMessage.getMessage());
			}
		} else {
			ShowMessage.show(SafeCodeSetActivity.this, getString(R.string.server_exception_msg));
		}
		dismissProgressDialog();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown task so it does not run once the activity is destroyed.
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
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(SafeCodeSetActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(SafeCodeSetActivity.this);
		RecordUtils.onEvent(SafeCodeSetActivity.this, "set_pcode_activity");
	}
	
	@Override
	public void onSuccess(Action action, Object response) {
		// The dialog is closed before the action is examined, so it goes away even for actions not
		// handled below.
		dismissProgressDialog();
		
		switch (action) {
			case SEND_CODE_USER_JSON: {
				if (response instanceof Response) {
					Response rr = (Response) response;
					// Only ret "10000" counts as success; any other value shows the server's msg
					// and leaves the send button enabled.
					if (rr.getRet().equals("10000")) {
						countdownSeconds = 60;
						timer = new Timer();
						countdownTask = new SafeCodeCountdownTask(SafeCodeSetActivity.this);
						// Delay 0 runs the first tick at once, then one every 1000 ms.
						timer.schedule(countdownTask, 0, 1000);
						sendCodeButton.setEnabled(false);
						ShowMessage.show(SafeCodeSetActivity.this, "验证码发送成功");
					} else {
						ShowMessage.show(SafeCodeSetActivity.this, rr.getMsg());
					}
				}
			}
				break;
			case SET_PCCODE_JSON: {
				if (response instanceof Response) {
					Response rr = (Response) response;
					// On success the session is told a pay code now exists and receives the sign
					// computed at submit.
					if (rr.getRet().equals("10000")) {
						Toast.makeText(SafeCodeSetActivity.this, "支付密码设置成功", Toast.LENGTH_SHORT).show();
						String phone = phoneInput.getText().toString().trim();
						// Like the masking in onClick, this one cuts at the end of the input, for
						// example "13812345678" becomes "138****5678". Input shorter than 7
						// characters is stored unmasked.
						if (phone.length() >= 7) {
							phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
						}
						passwordInput.getText().toString().trim();
						mSession.setMobile(phone);
						mSession.setHasPayCode("1");
						mSession.setSafeSign(oldSafeSign);
						
						// Result code 1 is set before finishing so the caller can tell the
						// password was saved.
						setResult(1);
						finish();
					} else {
						Toast.makeText(SafeCodeSetActivity.this, rr.getMsg(), Toast.LENGTH_SHORT).show();
					}
				}
			}
				break;
		}
	}
}
