/*
 * Collects a new delivery address (receiver, phone, province/city/area, detail and post code),
 * checks it locally and sends it to the server through AppApi.addAddress. onCreate parses the
 * province tree from an XML resource into the province spinner. The commit button goes through a
 * five-second click guard in onClick, then submitAddress validates the input and disables the
 * button. The server's answer comes back through onSuccess or onError, which re-enable the button.
 * On success, the "type" extra read at startup decides whether the result is broadcast or returned
 * to the caller with setResult.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AddressList;
import com.welrolio.movies.entity.Area;
import com.welrolio.movies.entity.Province;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.entity.Town;
import com.welrolio.movies.utils.CountryParser;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 添加收货地址页面
 * 
 * @category DeliveryAddressAddActivity.java
 * 
 */
public class DeliveryAddressAddActivity extends BaseActivity implements
		OnClickListener, ApiRequestListener {

	private TextView mTitleTextView;
	private ImageView mBackImageView;
	private Button mCommitButton;
	private EditText mReceiverEditText;
	private EditText mMobileEditText;
	private EditText mAddrDetailEditText;
	private EditText mPostCodeEditText;
	private CheckBox mIsDefaultCheckBox;
	private LinearLayout mIsDefaultLayout;
	private String mReceiver;
	/**
	 * Copied from the "type" extra; onSuccess only acts on 1 (return a result to the caller) and 2
	 * (broadcast), and any other value just logs.
	 */
	private int mRequestType;
	private AddressList<Province> mProvinces;
	/**
	 * mProvince, town and area are read in submitAddress but never assigned in this class; each
	 * that is null is sent as an empty name and code.
	 */
	protected Province mProvince;
	private String mMobilePhone;
	private String mPostCode;
	private String mAddrDetail;
	private String mIsDefault;
	Context mContext;
	private Spinner mProvinceSpinner;
	Spinner mCitySpinner, mAreaSpinner;
	Town town;
	Area area;
	private String mProvinceValue;
	private String mProvinceCode;
	private String mCityValue;
	private String mAreaValue;
	private String mCityCode;
	private String mAreaCode;
	/**
	 * Time of the last accepted commit; 0 means nothing has been submitted yet.
	 */
	private long mLastClickTime;
	private long mClickIntervalTime;

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_close:
			this.finish();
			AppUtils.hideSoftInput(this);
			break;
		case R.id.ll_address_is_default:
			mIsDefaultCheckBox.setChecked(!mIsDefaultCheckBox.isChecked());
			break;
		case R.id.btn_address_commit:
			long now = System.currentTimeMillis();
			// The first press submits at once and stamps the time, so the interval check below
			// sees 0 ms and does not submit again. For example, presses at t=1000, 3000 and 6500
			// ms submit at 1000, ignore 3000 (2000 ms gap) and submit at 6500 (5500 ms gap).
			if (0 == mLastClickTime) {
				submitAddress();
				mLastClickTime = now;
			}
			mClickIntervalTime = now - mLastClickTime;
			if (mClickIntervalTime >= 5000L) {
				submitAddress();
				mLastClickTime = now;
			}
			break;
		default:
			break;
		}

	}

	private void submitAddress() {

		AppUtils.hideSoftInput(this);
		// With no network nothing happens and no message is shown.
		if (AppUtils.isNetworkAvailable(this)) {

			mIsDefault = mIsDefaultCheckBox.isChecked() ? "1" : "0";// 是否设为默认
			mReceiver = mReceiverEditText.getText().toString().trim();

			mProvinceValue = mProvince != null ? mProvince.getName() : "";
			mProvinceCode = mProvince != null ? mProvince.getId() : "";

			mCityValue = town != null ? town.getName() : "";
			mCityCode = town != null ? town.getId() : "";
			mAreaValue = area != null ? area.getName() : "";
			mAreaCode = area != null ? area.getId() : "";

			mPostCode = mPostCodeEditText.getText().toString().trim();

			mAddrDetail = mAddrDetailEditText.getText().toString().trim();
			mMobilePhone = mMobileEditText.getText().toString().trim();
			// getText().toString().trim() never yields null here, so in practice only the empty
			// checks can reject.
			if (mReceiver == null || mPostCode == null || mAddrDetail == null
					|| mMobilePhone == null || "".equals(mReceiver)
					|| "".equals(mPostCode) || "".equals(mAddrDetail)
					|| "".equals(mMobilePhone)) {

				Toast.makeText(this, "请填写完整再提交！", Toast.LENGTH_SHORT).show();

			} else {

				// The checks run in this order and only the first failing one is reported. Minimum
				// lengths are 2 for the receiver, 7 for the phone, 6 for the post code and 5 for
				// the detail. A digits-only receiver such as "12345" passes the length check but
				// is rejected last.
				if (mReceiver.length() < 2) {

					Toast.makeText(this, "用户名至少两个字", Toast.LENGTH_SHORT)
							.show();

				} else if (mMobilePhone.length() < 7) {

					Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT)
							.show();

				} else if (mPostCode.length() < 6) {

					Toast.makeText(this, "请输入正确的邮政编码", Toast.LENGTH_SHORT)
							.show();

				} else if (mAddrDetail.length() < 5) {

					Toast.makeText(this, "地址长度不能少于5个字", Toast.LENGTH_SHORT)
							.show();

				} else if (TextUtils.isDigitsOnly(mReceiver)) {
					
					Toast.makeText(this, "姓名不可为纯数字", Toast.LENGTH_SHORT)
					.show();
					
				} else {

					LogUtils.logDebug("校验成功，开始提交添加地址请求");
					String sessionId = mSession.getSessionId();
					// Disabled until onSuccess or onError re-enables it, so a second request
					// cannot start while one is pending.
					mCommitButton.setClickable(false);
					AppApi.addAddress(this, this, sessionId, mProvinceCode,
							mCityCode, mAreaCode, mReceiver, mAddrDetail,
							mPostCode, mMobilePhone, mIsDefault);

				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.delivery_address_add_framework);
		mContext = this;
		mTitleTextView = (TextView) findViewById(R.id.tv_title);
		mBackImageView = (ImageView) findViewById(R.id.img_close);
		mCommitButton = (Button) findViewById(R.id.btn_address_commit);
		mReceiverEditText = (EditText) findViewById(R.id.et_receiver);
		mMobileEditText = (EditText) findViewById(R.id.et_mobile);

		mProvinceSpinner = (Spinner) findViewById(R.id.address_province);
		mCitySpinner = (Spinner) findViewById(R.id.address_city);
		mAreaSpinner = (Spinner) findViewById(R.id.address_area);

		mAddrDetailEditText = (EditText) findViewById(R.id.et_address_detail_info);
		mPostCodeEditText = (EditText) findViewById(R.id.et_post_code);
		mIsDefaultCheckBox = (CheckBox) findViewById(R.id.cb_address_is_default);
		mIsDefaultLayout = (LinearLayout) findViewById(R.id.ll_address_is_default);

		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			// getExtras() is not null-checked, so callers must always pass the "type" extra.
			mRequestType = extras.getInt("type");
		}
		mTitleTextView.setText("编辑收货地址");
		mTitleTextView.setTextColor(getResources().getColor(R.color.white));
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setImageResource(R.drawable.back_close);
		mIsDefaultLayout.setOnClickListener(this);
		mBackImageView.setOnClickListener(this);
		mCommitButton.setOnClickListener(this);

		// 解析三级联动省市区xml
		CountryParser parser = new CountryParser();
		try {
			// If parsing throws, the exception is only printed and mProvinces stays null, yet it
			// is still handed to the adapter below.
			mProvinces = parser.parseInner(getResources().getXml(R.xml.city));
			if (mProvinces != null && mProvinces.size() > 0) {

				LogUtil.d("DeliveryAddressAddActivity", "解析成功！");

			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		CountryAdapter provinceAdapter = new CountryAdapter(mContext,
				mProvinces, null, null);
		mProvinceSpinner.setAdapter(provinceAdapter);
		// The listener gets this activity and the adapter, so it can react to province choices and
		// fill the dependent city and area selections.
		mProvinceSpinner
				.setOnItemSelectedListener(new DeliveryAddressProvinceListener(
						this, provinceAdapter));

	}

	@Override
	public void onSuccess(Action action, Object t) {
		switch (action) {
		case ADD_ADDRESS_JSON:
			mCommitButton.setClickable(true);
			// Type 2 sends the server's ShoppingAddress out as a broadcast with a fixed action and
			// closes the screen without a result.
			if (mRequestType == 2) {

				Intent intent = new Intent();
				intent.putExtra("address", (ShoppingAddress) t);
				intent.setAction("com.welrolio.groupurchasing.ORDERDELIVERY");
				sendBroadcast(intent);
				this.finish();

			} else if (mRequestType == 1) {

				// 添加成功，返回上一页面
				ShowMessage.showToast(this, "添加地址成功");

				// The server's object is filled with the names and detail captured in
				// submitAddress, so the caller can show the address without fetching it again.
				ShoppingAddress address = (ShoppingAddress) t;
				address.setMobilephone(address.getMobilephone());
				address.setAddress(mAddrDetail);

				address.setProvice_name(mProvinceValue);
				address.setCity_name(mCityValue);
				address.setArea_name(mAreaValue);

				address.setId(((ShoppingAddress) t).getId());

				Intent intent = new Intent();
				intent.putExtra("address", address);
				LogUtil.e("DeliveryAddressAddActivity", "address=" + address);
				// Result code 1 carries the completed address back to the activity that started
				// this one.
				setResult(1, intent);
				this.finish();

			} else {

				LogUtil.e("DeliveryAddressAddActivity", "非法请求");

			}
			LogUtil.e("DeliveryAddressAddActivity", "添加成功,mRequestType = "
					+ mRequestType);
			break;

		default:
			break;
		}

	}

	@Override
	public void onError(Action action, Object t) {
		// Re-enabled for every action, before the switch, so a failed request never leaves the
		// commit button dead.
		mCommitButton.setClickable(true);
		switch (action) {
		case ADD_ADDRESS_JSON:
			// A server error shows its message; any other failure object falls back to the generic
			// network error string.
			if (t instanceof ResponseErrorMessage) {
				ResponseErrorMessage error = (ResponseErrorMessage) t;
				if (error != null) {
					error.getCode();
					ShowMessage.showToast(mContext, error.getMessage());
				}
			} else {
				Toast.makeText(
						this,
						this.getResources().getString(
								R.string.common_error_network),
						Toast.LENGTH_SHORT).show();
			}

		default:
			break;
		}
	}

}
