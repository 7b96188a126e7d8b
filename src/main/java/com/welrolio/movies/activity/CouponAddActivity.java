/*
 * Lets the user type a coupon code and send it to the recharge API, then reports the outcome.
 * onClick checks the trimmed input, blocks the activate button and shows a progress dialog before
 * calling AppApi.rechargeCoupon with this activity as the listener. onSuccess or onError then
 * dismisses the dialog and unblocks the button. A COUPON_RECHARGE_JSON reply carrying a Message
 * shows its text, sets result code 1 and closes the screen.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.Message;

public class CouponAddActivity extends BaseActivity implements OnClickListener, ApiRequestListener {
	private TextView titleView;
	private ImageView backButton;
	private EditText codeInput;
	private Button activateButton;
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			AppUtils.hideSoftInput(this);
			finish();
			break;
		case R.id.btn_activate:
			// The button is made unclickable before anything else so a second tap cannot send a
			// duplicate request while one is pending; the empty-input branch and both callbacks
			// make it clickable again.
			activateButton.setClickable(false);
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				Toast.makeText(this, "请输入充值码", Toast.LENGTH_SHORT).show();
				activateButton.setClickable(true);
				break;
			} else {
				AppUtils.hideSoftInput(this);
				ShowProgressDialog.show(this, "激活中……");
				// The uid is converted with Integer.valueOf, so the session uid must be a decimal
				// integer string for the request to be sent.
				AppApi.rechargeCoupon(this, this, code, Integer.valueOf(mSession.getUid()));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_coupon);
		
		titleView = (TextView) findViewById(R.id.btn_title);
		backButton = (ImageView) findViewById(R.id.btn_back);
		codeInput = (EditText) findViewById(R.id.et_code);
		activateButton = (Button) findViewById(R.id.btn_activate);
		
		titleView.setText("抵用券激活");
		titleView.setTextColor(getResources().getColor(R.color.cinema_titile));
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.back_selector);
		backButton.setOnClickListener(this);
		activateButton.setOnClickListener(this);
	}

	@Override
	public void onError(Action actionTag, Object message) {
		// Re-enabled for every action tag, not only the recharge one, so the user can try again
		// after any failure.
		activateButton.setClickable(true);
		ShowProgressDialog.dismiss();
		switch (actionTag) {
		case COUPON_RECHARGE_JSON:
			if (message instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) message;
				// Only ResponseErrorMessage payloads produce a message; any other payload type
				// just ends the progress state.
				ShowMessage.show((Activity) mContext, errorMessage.getMessage());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(Action actionTag, Object message) {
		ShowProgressDialog.dismiss();
		activateButton.setClickable(true);
		switch (actionTag) {
		case COUPON_RECHARGE_JSON:
			if (message instanceof Message) {
				ShowMessage.showToast(this, ((Message) message).getMessage());
				// Result code 1 marks a successful activation for the caller; CouponListActivity
				// reloads on its request code whatever this value is.
				setResult(1);
				finish();
			}
			break;
		default:
			break;
		}
	}

}
