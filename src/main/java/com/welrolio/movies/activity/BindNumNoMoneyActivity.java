/*
 * Lets a signed-in user move the account's bound phone from an old number to a new one with a
 * verification code. The submit button asks the server for a code, and the send_code button sends
 * the old number, the new number and the entered code to bind them. Text watchers on the three
 * inputs re-check both buttons' enabled state on every edit through checkPhoneInputs and
 * isFormComplete, and focus listeners show each field's clear icon. Server replies come back
 * through onSuccess and onError, keyed by AppApi.Action. A successful code request starts a
 * repeating countdown task, a successful bind stores the number in the session and finishes, and
 * onDestroy cancels the timers.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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

public class BindNumNoMoneyActivity extends BaseActivity implements
		View.OnClickListener, ApiRequestListener {

	private ImageView backButton;
	private TextView titleView;
	Button submitButton, sendCodeButton;
	EditText oldPhoneInput, phoneInput, codeInput;
	ImageView clearOldPhoneButton, clearPhoneButton, clearCodeButton;
	String uid;
	/**
	 * Read from the "stepcode" extra, but every request path sets it to "1" before the call, so
	 * the extra's value never reaches the server.
	 */
	String stepCode;
	/**
	 * Created on a successful code request and cancelled by resetCountdown and onDestroy; the task
	 * is replaced on every new success.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	/**
	 * Set true when a code request succeeds and set back to false by resetCountdown.
	 */
	public boolean codeSent;
	/**
	 * One-shot task scheduled 5000 ms after each send_code click; the Timer is created once and
	 * reused, while the task is replaced on each click.
	 */
	private TimerTask sendCodeTask;
	private Timer sendCodeTimer;
	/**
	 * A non-empty "extra_from" extra changes the result code after a successful bind from 3 to 30.
	 */
	private String fromSource;

	/**
	 * Built lazily by showProgressDialog and reused for every request.
	 */
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_bind_number);
		// Without extras, stepCode and fromSource stay null, and a null fromSource leads to result
		// code 3 in onSuccess.
		if (getIntent().getExtras() != null) {
			getIntent().getExtras().getString("phone_number");
			stepCode = getIntent().getExtras().getString("stepcode");
			fromSource = getIntent().getExtras().getString("extra_from");
			LogUtils.logInfo("SendContactActivity: stepcode + ");
		}
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.iv_back);
		submitButton = (Button) findViewById(R.id.submit);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		oldPhoneInput = (EditText) findViewById(R.id.et_bind_old_number);

		phoneInput = (EditText) findViewById(R.id.et_bind_number);
		codeInput = (EditText) findViewById(R.id.et_verify_code);
		clearOldPhoneButton = (ImageView) findViewById(R.id.btn_clear_number);

		clearCodeButton = (ImageView) findViewById(R.id.btn_clear_code);
		clearPhoneButton = (ImageView) findViewById(R.id.btn_clear_phone);

		findViewById(R.id.bind_hint);

		// 获取uid
		uid = mSession.getUid();

		titleView.setText("变更绑定手机号");
		titleView.setTextColor(getResources().getColor(
				R.color.title_header_text_color));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back_selector);
		// Both buttons stay disabled until a text watcher finds the inputs valid.
		submitButton.setEnabled(false);
		sendCodeButton.setEnabled(false);

		// Each input gets its own focus listener, which controls only that field's clear icon.
		oldPhoneInput.setOnFocusChangeListener(new PhoneFocusListener());
		phoneInput
				.setOnFocusChangeListener(new BindNumNoMoneyPhoneFocusListener());
		codeInput.setOnFocusChangeListener(new FormFocusListener());

		// All three watchers run the same two checks, so an edit in any field refreshes both
		// buttons.
		oldPhoneInput.addTextChangedListener(new BindNumNoMoneyTextWatcher());
		phoneInput.addTextChangedListener(new PhoneTextWatcher());
		codeInput.addTextChangedListener(new CodeTextWatcher());

		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearOldPhoneButton.setOnClickListener(this);
		clearCodeButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);

		// 第一次进入页面设置按钮不可点击，当输入框有数字时才可点击
		submitButton.setEnabled(false);
		sendCodeButton.setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		// Both the Timer and its task are cancelled so that no countdown or re-enable task fires
		// after the activity is gone.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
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
	 * Each request path calls this before its AppApi call, and both callbacks dismiss the dialog
	 * first thing. The dialog is cancelable, so the user can close it while a request is still
	 * pending.
	 */
	final ProgressDialog showProgressDialog() {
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
	 * dismiss can throw IllegalArgumentException once the dialog's window has been detached; it is
	 * swallowed so that a late reply does not crash the screen.
	 */
	private void dismissProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (IllegalArgumentException e) {
		}
	}

	/**
	 * Built with this activity as its argument.
	 */
	Handler handler = new BindCountdownHandler(this);

	// 停止倒计时
	void resetCountdown() {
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

	// 再次请求验证码
	void resendVerCode() {
		showProgressDialog();
		stepCode = "1";
		LogUtils.logInfo("BindNumNoMoneyActivity发送验证码：phone="
				+ phoneInput.getText().toString().trim());
		String oldPhoneNum = oldPhoneInput.getText().toString().trim();
		AppApi.sendNewVerCode(this, this, uid, oldPhoneNum, phoneInput
				.getText().toString().trim(), stepCode, "1", "1");
	}

	/**
	 * The clear icon shows only while its field has focus; the text watchers can also change it.
	 */
	private class PhoneFocusListener implements OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				clearOldPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearOldPhoneButton.setVisibility(View.GONE);
			}
		}
	}

	private class BindNumNoMoneyPhoneFocusListener implements OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				clearPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearPhoneButton.setVisibility(View.GONE);
			}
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

	private class BindNumNoMoneyTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// beforeTextChanged sees the text before the edit, so typing the first character into
			// an empty field still sees length 0 and hides the icon.
			if (s.length() > 0) {
				clearOldPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearOldPhoneButton.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Submit (the code request) needs both numbers to be valid; send_code also needs a
			// non-empty code.
			if (checkPhoneInputs()) {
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

	private class PhoneTextWatcher implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			if (s.length() > 0) {
				clearPhoneButton.setVisibility(View.VISIBLE);
			} else {
				clearPhoneButton.setVisibility(View.GONE);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (checkPhoneInputs()) {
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

	private class CodeTextWatcher implements TextWatcher {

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
			if (checkPhoneInputs()) {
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
	 * Both numbers are trimmed and only their length is tested, so any 11-character string passes,
	 * digits or not.
	 */
	final boolean checkPhoneInputs() {
		String oldPhoneNum = oldPhoneInput.getText().toString().trim();
		String newPhoneNum = phoneInput.getText().toString().trim();
		if (!TextUtils.isEmpty(oldPhoneNum)
				&& !TextUtils.isEmpty(newPhoneNum)
				&& oldPhoneNum.length() == 11 && newPhoneNum.length() == 11) {
			LogUtils.logInfo("BindNumNoMoneyActivity验证码验证成功");
			return true;
		}
		return false;
	}

	// 两个手机号有效且已输入验证码
	boolean isFormComplete() {
		String codeString = codeInput.getText().toString().trim();
		return checkPhoneInputs() && !TextUtils.isEmpty(codeString);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			AppUtils.hideSoftInput(this);
			finish();
			break;
		case R.id.btn_clear_number:
			oldPhoneInput.setText("");
			clearOldPhoneButton.setVisibility(View.GONE);
			break;
		case R.id.btn_clear_phone:
			phoneInput.setText("");
			clearPhoneButton.setVisibility(View.GONE);
			break;
		case R.id.btn_clear_code:
			codeInput.setText("");
			clearCodeButton.setVisibility(View.GONE);
			break;
		case R.id.send_code:
			// Turns off repeat taps at once; the task scheduled 5000 ms later is handed this
			// button.
			sendCodeButton.setClickable(false);
			if (sendCodeTimer == null) {
				sendCodeTimer = new Timer();
			}
			this.sendCodeTask = new ButtonEnableTask(sendCodeButton);
			sendCodeTimer.schedule(sendCodeTask, 5000);

			AppUtils.hideSoftInput(this);
			// The length test runs on the untrimmed new number, while the request below sends
			// trimmed values.
			if (phoneInput.getText().toString() != null
					&& !"".equals(phoneInput.getText().toString())
					&& phoneInput.getText().toString().length() == 11) {
				if (codeInput.getText().toString() != null
						&& !"".equals(codeInput.getText().toString())) {

					showProgressDialog();
					String phoneString = phoneInput.getText().toString().trim();
					String oldPhoneString = oldPhoneInput.getText().toString()
							.trim();
					stepCode = "1";
					String verifyCode = codeInput.getText().toString().trim();
					LogUtils.logInfo("BindNumNoMoneyActivity保存的mUid=" + uid);
					// Arguments are uid, old number, new number, stepCode "1", code, "1" and "0";
					// the reply arrives as BIND_PHONE_NUMBER_JSON.
					AppApi.bindPhoneNumber(this, this, uid, oldPhoneString,
							phoneString, stepCode, verifyCode, "1","0");
				} else {
					Toast.makeText(this,
							getResources().getString(R.string.toast_8),
							Toast.LENGTH_SHORT).show();
					return;
				}

			} else {
				// Reached when the new number is empty or not 11 characters long. Only the first
				// empty field found is reported, so a filled number of the wrong length shows no
				// toast.
				if (TextUtils.isEmpty(oldPhoneInput.getText().toString())) {
					Toast.makeText(
							this,
							getResources().getString(R.string.input_new_phone),
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils
						.isEmpty(phoneInput.getText().toString())) {
					LogUtils.logInfo("BindNumNoMoneyActivityline 289 请输入手机号码!");
					Toast.makeText(this,
							getResources().getString(R.string.toast_3),
							Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(codeInput.getText().toString())) {
					Toast.makeText(this,
							getResources().getString(R.string.toast_8),
							Toast.LENGTH_SHORT).show();
				}
			}

			break;
		case R.id.submit:
			// Checks run in this order: network, old number non-empty, new number non-empty,
			// trimmed old number of 11 characters, trimmed new number of 11 characters. The first
			// check that fails shows its message and stops.
			if (!AppUtils.isNetworkAvailable(this)) {
				ShowMessage.show((Context) this, getResources().getString(R.string.no_connectivity_warning));
				return ;
			}
			if (TextUtils.isEmpty(oldPhoneInput.getText().toString())) {
				Toast.makeText(this,
						getResources().getString(R.string.input_old_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(phoneInput.getText().toString())) {
				Toast.makeText(this,
						getResources().getString(R.string.input_new_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}
			if( oldPhoneInput.getText().toString().trim().length() != 11 ){
				Toast.makeText(this,
						getResources().getString(R.string.error_new_phone),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// 发送验证码
			if (phoneInput.getText().toString() == null
					|| "".equals(phoneInput.getText().toString().trim())
					|| phoneInput.getText().toString().trim().length() != 11) {
				Toast.makeText(this,
						getResources().getString(R.string.error_phone_number),
						Toast.LENGTH_SHORT).show();
			} else {
				showProgressDialog();
				stepCode = "1";

				LogUtils.logInfo("BindNumNoMoneyActivity发送验证码：phone="
						+ phoneInput.getText().toString().trim());

				String oldPhoneNum = oldPhoneInput.getText().toString().trim();

				String newPhoneNum = phoneInput.getText().toString().trim();

				LogUtils.logInfo("BindNumNoMoneyActivity原手机号为：" + oldPhoneNum);

				// The last argument "0" is what sets this request apart from resendVerCode; the
				// reply arrives as SEND_NEW_VER_CODE_JSON.
				AppApi.sendNewVerCode(this, this, uid, oldPhoneNum, newPhoneNum,
						stepCode, "1","0");
			}

			if (!AppUtils.isNetworkAvailable(this)) {
				ShowMessage.show((Context) this, getResources().getString(R.string.no_connectivity_warning));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action action, Object object) {
		// Dismissed before the switch, so the dialog closes whatever the action.
		dismissProgressDialog();
		switch (action) {
		case SEND_NEW_VER_CODE_JSON:
			Response response = (Response) object;
			LogUtils.logInfo("BindNumberHaveMoneyFirstActivity: ret="
					+ response.getRet() + "msg=" + response.getMsg());
			Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
			// The label starts at "60秒", and the task runs first after 1000 ms and then every 1000
			// ms. Any earlier task is cancelled first, so only the newest one keeps ticking on the
			// shared timer.
			submitButton.setText(60 + "秒");
			codeSent = true;
			if (countdownTimer == null) {
				countdownTimer = new Timer();
			}
			if (countdownTask != null) {
				countdownTask.cancel();
			}
			countdownTask = new CountdownTask(this);
			countdownTimer.schedule(countdownTask, 1000, 1000);
			break;
		case BIND_PHONE_NUMBER_JSON:
			// Only a BindNumberRequest counts as success; any other object leaves the screen open
			// with no message.
			if (object instanceof BindNumberRequest) {
				// 绑定成功
				BindNumberRequest bindResponse = (BindNumberRequest) object;
				Toast.makeText(this,
						getResources().getString(R.string.toast_4),
						Toast.LENGTH_SHORT).show();
				String bindNum;
				bindNum = bindResponse.getMobile();

				// 设置需要传回去的值
				Intent intent = new Intent();
				intent.putExtra("phone", bindResponse.getMobile());
				LogUtils.logInfo("BindNum:bind_num="
						+ bindResponse.getMobile());
				// The session takes the number from the server's reply, not the typed input.
				mSession.setMobile(bindNum);
				// The result intent carries the bound number under "phone"; the result code is 30
				// when "extra_from" was given, otherwise 3.
				if (!TextUtils.isEmpty(fromSource)) {
					setResult(30, intent);
				} else {
					setResult(3, intent);
				}
				AppUtils.hideSoftInput(this);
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
				// Error 10502 on a code request opens a confirm dialog whose OK listener is bound
				// to this activity. Other codes of 1000 or more, or below 0, go to ShowMessage,
				// and codes 0–999 go to a toast. A reply that is not a ResponseErrorMessage is
				// shown as a connectivity warning.
				if (10502 == code) {
					Builder dialog = new AlertDialog.Builder(
							BindNumNoMoneyActivity.this);
					LayoutInflater mInflater = LayoutInflater.from(this);
					View title = mInflater.inflate(R.layout.dialog_title, null);
					dialog.setCustomTitle(title);
					dialog.setMessage(getResources().getString(
							R.string.dialog_msg));
					dialog.setPositiveButton(
							getResources().getString(R.string.btn_ok),
							new DialogConfirmListener(
									BindNumNoMoneyActivity.this));
					dialog.setNegativeButton(
							getResources().getString(R.string.btn_cancel),
							new DialogCancelListener());
					dialog.create().show();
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
		case BIND_PHONE_NUMBER_JSON:
			if (object instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
				int code = errorMessage.getCode();
				// Error 10500 on a bind request opens BindNumberHaveMoneySecondActivity with the
				// trimmed new number ("phone_number") and code ("code2"). The same intent is set
				// as result 3, and this activity is not finished, so it stays on the back stack.
				if (10500 == code) {
					LogUtils.logInfo("BindNumNoMoneyActivity绑定成功,phone==="
							+ phoneInput.getText().toString().trim());
					Intent intent = new Intent(BindNumNoMoneyActivity.this,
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
