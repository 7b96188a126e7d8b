/*
 * A rebinding form where the user enters only the new phone number and a verification code. The
 * submit button requests a code for the number with bind type "2", and the btn_bind button sends
 * the number and code to bind them; both replies return through onSuccess and onError. Editing the
 * phone field calls resetCountdown and restores the submit label, so a countdown started for an
 * earlier number stops. A successful bind saves the number in the session and finishes, while
 * error 10500 forwards to BindNumberHaveMoneySecondActivity.
 */
package com.welrolio.movies.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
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

public class BindNumberHaveMoneyFirstActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	private ImageView backButton;
	private TextView titleView;
	Button submitButton, sendCodeButton;
	EditText phoneInput, codeInput;
	ImageView clearPhoneButton, clearCodeButton;
	private String uid;
	private Timer countdownTimer;
	/**
	 * One-shot task scheduled 5000 ms after each btn_bind click; the Timer is reused across
	 * clicks.
	 */
	private TimerTask sendCodeTask;
	private Timer sendCodeTimer;
	/**
	 * Repeating countdown task started when a code request succeeds.
	 */
	private TimerTask countdownTask;

	/**
	 * Untrimmed copy of the phone field taken on the last btn_bind click.
	 */
	private String phoneNumber;

	/**
	 * Set to "2" before every request from this screen.
	 */
	private String bindType;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_bind_number_have_money_one);

		titleView = (TextView) findViewById(R.id.title);

		backButton = (ImageView) findViewById(R.id.iv_back);

		submitButton = (Button) findViewById(R.id.submit);

		sendCodeButton = (Button) findViewById(R.id.btn_bind);

		phoneInput = (EditText) findViewById(R.id.et_bind_number);
		codeInput = (EditText) findViewById(R.id.et_verify_code);

		clearPhoneButton = (ImageView) findViewById(R.id.btn_clear_number);

		clearCodeButton = (ImageView) findViewById(R.id.btn_clear_code);

		// 获取uid
		uid = mSession.getUid();

		titleView.setText("变更绑定手机号");
		titleView.setTextColor(getResources().getColor(
				R.color.title_header_text_color));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back_selector);
		submitButton.setEnabled(false);
		sendCodeButton.setEnabled(false);
		codeInput.setOnFocusChangeListener(new FormFocusListener());
		phoneInput.setOnFocusChangeListener(new FormNameFocusListener());

		phoneInput.addTextChangedListener(new FormTextWatcher());
		codeInput.addTextChangedListener(new FormFlagTextWatcher());

		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
		clearCodeButton.setOnClickListener(this);

		// 第一次进入页面设置按钮不可点击，当输入框有数字时才可点击
		submitButton.setEnabled(false);
		sendCodeButton.setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing is dismissed before the window goes away, then resetCountdown
		// cancels the countdown, and then the 5-second task is cancelled.
		if (this.progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		resetCountdown();
		if (sendCodeTimer != null) {
			sendCodeTimer.cancel();
			sendCodeTimer = null;
		}
		if (sendCodeTask != null) {
			sendCodeTask.cancel();
			sendCodeTask = null;
		}
		super.onDestroy();
	}

	/**
	 * Set true when a code request succeeds and cleared by resetCountdown, which every phone edit
	 * triggers.
	 */
	boolean codeSent;

	/**
	 * Built with this activity as its argument.
	 */
	Handler handler = new BindNumberHaveMoneyFirstCountdownHandler(this);

	/**
	 * Built lazily once and reused; each request path shows it, and both callbacks dismiss it.
	 */
	private ProgressDialog showProgressDialog() {
		if (progressDialog == null) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage("正在发送数据...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			progressDialog = dialog;
		}
		progressDialog.show();
		return progressDialog;
	}

	/**
	 * The IllegalArgumentException from dismissing a detached dialog is swallowed so that a late
	 * reply does not crash.
	 */
	private void dismissProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
		}
	}

	private class FormFocusListener implements OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				clearCodeButton.setVisibility(View.VISIBLE);
			} else {
				clearCodeButton.setVisibility(View.GONE);
			}
		}
	}

	private class FormNameFocusListener implements OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				clearPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearPhoneButton.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * The number is trimmed and only its length is tested: 11 characters pass, any other length or
	 * an empty field fails.
	 */
	final boolean isPhoneValid() {
		String phoneString = phoneInput.getText().toString().trim();
		if (!TextUtils.isEmpty(phoneString) && phoneString.length() == 11) {
			return true;
		}
		return false;
	}

	// 手机号有效且已输入验证码
	boolean isFormComplete() {
		String codeString = codeInput.getText().toString().trim();
		return isPhoneValid() && !TextUtils.isEmpty(codeString);
	}

	private class FormTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			if (s.length() > 0) {
				clearPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearPhoneButton.setVisibility(View.GONE);
			}

			// Any edit to the number cancels a running countdown and sets the submit button back
			// to its send_vercode label.
			resetCountdown();
			submitButton.setText(R.string.send_vercode);
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			// While codeSent is true, a phone edit leaves both buttons as they are.
			if (codeSent) {
				return;
			}

			if (isPhoneValid()) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
			if (isFormComplete()) {
				sendCodeButton.setEnabled(true);
			} else {
				sendCodeButton.setEnabled(false);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	private class FormFlagTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			if (s.length() > 0) {
				clearCodeButton.setVisibility(View.VISIBLE);
			} else {
				clearCodeButton.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Code edits refresh both buttons without looking at codeSent.
			if (isPhoneValid()) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
			if (isFormComplete()) {
				sendCodeButton.setEnabled(true);
			} else {
				sendCodeButton.setEnabled(false);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/**
	 * Nulling the timer matters because a cancelled Timer cannot schedule again, and onSuccess
	 * only creates a new one when the field is null.
	 */
	final void resetCountdown() {
		codeSent = false;
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			AppUtils.hideSoftInput(this);
			finish();
			break;
		case R.id.btn_clear_number:
			phoneInput.setText("");
			clearPhoneButton.setVisibility(View.GONE);
			break;
		case R.id.btn_clear_code:

			codeInput.setText("");
			clearCodeButton.setVisibility(View.GONE);

			break;
		case R.id.submit:

			if (!AppUtils.isNetworkAvailable(this)) {
				ShowMessage.show((Context) this, getResources().getString(R.string.no_connectivity_warning));
				return ;
			}
			
			// The untrimmed number is tested here. An empty field shows input_phone_number, and a
			// length other than 11 (ten characters, say) shows error_phone_format.
			if (phoneInput.getText().toString() == null
					|| "".equals(phoneInput.getText().toString())
					|| phoneInput.getText().toString().length() != 11) {
				String phone = phoneInput.getText().toString();
				if (TextUtils.isEmpty(phone)) {
					ShowMessage.show(mContext, getResources().getString(R.string.input_phone_number));
				} else if (phone.length() != 11) {
					ShowMessage.show(mContext, getResources().getString(R.string.error_phone_format));
				}
			} else {
				showProgressDialog();
				bindType = "2";

				String newPhone = phoneInput.getText().toString();

				// Arguments are uid, new number, "1", bindType "2", "1" and "0"; the reply arrives
				// as SEND_NEW_VER_CODE_JSON.
				AppApi.sendNewVerCode(this, this, uid, newPhone, "1", bindType, "1", "0");
			}
			if (!AppUtils.isNetworkAvailable(this)) {
				ShowMessage.show((Context) this, getResources().getString(R.string.no_connectivity_warning));
			}
			break;
		case R.id.btn_bind:
			// Repeat taps are blocked at once; the task scheduled 5000 ms later is handed this
			// button.
			sendCodeButton.setClickable(false);
			if (sendCodeTimer == null) {
				sendCodeTimer = new Timer();
			}
			this.sendCodeTask = new ClickableResetTask(sendCodeButton);
			sendCodeTimer.schedule(sendCodeTask, 5000);

			phoneNumber = phoneInput.getText().toString();
			// For an invalid number, an empty field shows input_new_phone. A wrong length shows
			// toast_8 only when the code is empty, and shows nothing when a code is present; both
			// cases then return.
			if (phoneNumber == null || "".equals(phoneNumber)
					|| phoneNumber.length() != 11) {
				if (TextUtils.isEmpty(phoneNumber)) {
					Toast.makeText(this,
							getResources().getString(R.string.input_new_phone),
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(codeInput.getText().toString())) {
					Toast.makeText(this,
							getResources().getString(R.string.toast_8),
							Toast.LENGTH_SHORT).show();
				}
				return;
			}
			if (codeInput.getText().toString() == null
					|| "".equals(codeInput.getText().toString())
					) {
				Toast.makeText(this,
						getResources().getString(R.string.toast_8),
						Toast.LENGTH_SHORT).show();
				return;
			}

			showProgressDialog();
			String newPhone = phoneInput.getText().toString();
			bindType = "2";
			String verifyCode = codeInput.getText().toString().trim();
			// Arguments are uid, new number, "0", bindType "2", the code, "1" and the code again;
			// the reply arrives as BIND_PHONE_NUMBER_JSON.
			AppApi.bindPhoneNumber(this, this, uid, newPhone, "0",
					bindType, verifyCode, "1", verifyCode);
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object object) {
		dismissProgressDialog();
		switch (action) {
		case SEND_NEW_VER_CODE_JSON:
			Response response = (Response) object;
			Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
			// Same countdown start as the two-number screen: "60秒", first tick after 1000 ms and
			// then every 1000 ms, with any older task cancelled first.
			submitButton.setText(60 + "秒");
			codeSent = true;
			if (countdownTimer == null) {
				countdownTimer = new Timer();
			}
			if (countdownTask != null) {
				countdownTask.cancel();
			}
			countdownTask = new BindNumberHaveMoneyFirstCountdownTask(this);
			countdownTimer.schedule(countdownTask, 1000, 1000);
			break;
		case BIND_PHONE_NUMBER_JSON:
			if (object instanceof BindNumberRequest) {
				// 绑定成功
				LogUtils.logInfo("BindNumberHaveMoneyFirstActivity绑定成功,result==="
						+ object);
				BindNumberRequest bindResponse = (BindNumberRequest) object;
				Toast.makeText(this,
						getResources().getString(R.string.toast_4),
						Toast.LENGTH_SHORT).show();
				String bindNum = bindResponse.getMobile();
				new Intent().putExtra("phone", bindResponse.getMobile());
				LogUtils.logInfo("BindNum:bind_num="
						+ bindResponse.getMobile());
				// No result is set before finishing, so the caller gets no "phone" extra from this
				// path.
				mSession.setMobile(bindNum);
				finish();
			}
			break;
		}
	}

	@Override
	public void onError(Action action, Object object) {
		dismissProgressDialog();
		switch (action) {
		case SEND_NEW_VER_CODE_JSON:
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
				int code = errorMessage.getCode();
				// Codes of 1000 or more, or below 0, go to ShowMessage and codes 0–999 go to a
				// toast; a reply that is not a ResponseErrorMessage shows the connectivity
				// warning.
				if (code >= 1000 || code < 0) {
					if (errorMessage != null) {
						errorMessage.getJson();
						ShowMessage.show(mContext, errorMessage.getMessage());
					}
				} else {
					Toast.makeText(this, errorMessage.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				ShowMessage.show(mContext, getResources().getString(R.string.no_connectivity_warning));
			}
			break;
		case BIND_PHONE_NUMBER_JSON:
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
				int code = errorMessage.getCode();
				// Error 10500 forwards the trimmed number and code as "phone_number" and "code2",
				// sets result 3 with that intent and leaves this activity open beneath the new
				// one.
				if (10500 == code) {
					Intent intent = new Intent(
							BindNumberHaveMoneyFirstActivity.this,
							BindNumberHaveMoneySecondActivity.class);
					intent.putExtra("phone_number", phoneInput.getText()
							.toString().trim());
					intent.putExtra("code2", codeInput.getText().toString()
							.trim());
					setResult(3, intent);
					startActivity(intent);
				} else if (code >= 1000 || code < 0) {
					if (errorMessage != null) {
						errorMessage.getJson();
						ShowMessage.show(mContext, errorMessage.getMessage());
					}
				} else {
					Toast.makeText(this, errorMessage.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				ShowMessage.show(mContext, getResources().getString(R.string.no_connectivity_warning));
			}
			break;
		}
	}
}
