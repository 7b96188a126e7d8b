/*
 * Account center screen: it shows the profile's level progress, the phone-binding state, and
 * entries that open the password, safe code, QR code, address and logout flows. The profile comes
 * from the launching intent's "profile" extra; without one, onResume loads it with
 * AppApi.getProfile, and onSuccess caches it in the session before refreshProfileView draws it.
 * Binding a phone either opens a bind screen directly or first calls AppApi.getMc, whose error
 * code in onError picks the bind screen. Every bind screen returns under request code 666, and the
 * bind text is then rebuilt from the session. The bind row is disabled on tap and enabled again in
 * onResume.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.ExtendProfile;
import com.welrolio.movies.entity.LevelInfo;
import com.welrolio.movies.entity.Profile;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.WelrolioGradeView;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
	
	private TextView loginPasswordText;
	
	/**
	 * 修改登录密码
	 */
	private RelativeLayout loginPasswordLayout;
	
	/**
	 * 设置安全码
	 */
	private RelativeLayout payPasswordLayout;
	
	private RelativeLayout addressLayout;
	
	private Button logoutButton;
	
	/**
	 * Same object as this, set in onCreate and used for analytics and API calls.
	 */
	private Context context;
	
	/**
	 * A non-empty value makes refreshProfileView grey out and disable the login password row.
	 */
	private String unionId;
	
	private RelativeLayout bindPhoneLayout;
	
	private TextView bindPhoneText;
	
	private TextView titleText;
	private ImageView accountBackButton;
	
	private ExtendProfile extendProfile;
	private Profile profile;
	
	/**
	 * 快捷支付码
	 */
	private RelativeLayout quickMarkLayout;
	
	private LinearLayout levelLayout;
	
	private WelrolioGradeView gradeView;
	
	private TextView upgradeHelpText;
	/**
	 * 刷新所有视图
	 */
	void refreshProfileView(){
		if(!TextUtils.isEmpty(unionId)){
			loginPasswordText.setTextColor(getResources().getColor(R.color.account_item_disabled_text));
			loginPasswordLayout.setClickable(false);
		}
		
			LevelInfo level_info = profile.getLevel_info(); 
			String is_user_level = profile.getIs_user_level();
			if(null != level_info){
				// Each level and exp string maps null to 0 and is otherwise parsed, so a
				// non-numeric value throws NumberFormatException.
				int level = level_info.getLevel() == null ? 0 : Integer.valueOf(level_info.getLevel());
				int min_level = level_info.getMin_level() == null ? 0 : Integer.valueOf(level_info.getMin_level());
				int max_level = level_info.getMax_level() == null ? 0 : Integer.valueOf(level_info.getMax_level());
				
				float now_exp = level_info.getNow_exp() == null ? 0 : Float.valueOf(level_info.getNow_exp());
				float min_exp = level_info.getMin_exp() == null ? 0 : Float.valueOf(level_info.getMin_exp());
				float max_exp = level_info.getMax_exp() == null ? 0 : Float.valueOf(level_info.getMax_exp());
				
				// Unless is_user_level is "1", a fixed empty scale is shown: level 0 within 0..6
				// and exp 0 within 0..172800. The view is still made visible.
				if(is_user_level == null || !"1".equals(is_user_level)){//未开启等级展示
					gradeView.setMaxExp(172800f).setMinExp(0f).setNowExp(0f).setMaxLevel(6).setMinLevel(0).setLevel(0);
					gradeView.setVisibility(View.VISIBLE);
					levelLayout.setVisibility(View.VISIBLE);
				}else{//开启等级展示
					// The setters chain, and the server's real level and exp bounds are shown.
					gradeView.setMaxExp(max_exp).setMinExp(min_exp).setNowExp(now_exp).setMaxLevel(max_level).setMinLevel(min_level).setLevel(level);
					gradeView.setVisibility(View.VISIBLE);
					levelLayout.setVisibility(View.VISIBLE);
				}
			}
		
		profile.getIs_user_epurse();
		profile.getTixian_money();
		profile.getHas_tixian_record();
	}
	
	/**
	 * Disabling also posts message 0 to mHandler after 3000 ms; onResume enables the row again.
	 */
	final void setBindPhoneClickable(boolean isClickable) {
		if (bindPhoneLayout != null) {
			bindPhoneLayout.setClickable(isClickable);
			bindPhoneLayout.setEnabled(isClickable);
			
			if (!isClickable) {
				mHandler.sendEmptyMessageDelayed(0, 3000);
			}
		}
	}
	
	/**
	 * MyAccountHandler is given this activity and receives the delayed message from
	 * setBindPhoneClickable.
	 */
	private Handler mHandler = new MyAccountHandler(this);

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 666 is the request code of every bind screen started here; the text is rebuilt from the
		// session whatever the result code.
		case 666:  //绑定手机号
			if(mSession.getMobile() == null || "".equals(mSession.getMobile())){
				bindPhoneText.setText("绑定手机号");
			}else {
				bindPhoneText.setText("已绑手机号  "+mSession.getMobile());
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		Intent intent = null;
		
		switch (v.getId()) {
		
		//返回
		case R.id.title_back_btn:
			RecordUtils.onEvent(context,"user_back");
			finish();
			break;
			
		//快捷支付码
		case R.id.quick_mark_layout:
			RecordUtils.onEvent(context,"user_quickmark");
			startActivity(new Intent(this, MyQRCodeActivity.class));
			break;
			
		//账户余额
		case R.id.currency:
			RecordUtils.onEvent(context,"user_balance");
				startActivity(new Intent(this, MyBalanceActivity.class));
			break;
			
		//收货地址管理
		case R.id.address_layout:
			RecordUtils.onEvent(context,"user_address");
			intent = new Intent(this, DeliveryAddressListActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
			
		case R.id.logout:
			RecordUtils.onEvent(context,"M_My_Logout");
			// This only asks for confirmation; the logout itself is done by
			// MyAccountLogoutListener.
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setTitle("退出");
			dialog.setMessage("确定要退出登录吗?");
			dialog.setPositiveButton("确定", new MyAccountLogoutListener(this));
			dialog.setNegativeButton("取消", new MyAccountLogoutCancelListener());
			dialog.create().show();
			break;
			
		//修改登录密码
		case R.id.myaccount_login_password_layout4:
			LogUtils.logDebug("M_My_Center联合=="+unionId);
			RecordUtils.onEvent(context,"M_My_Login_Password");
			intent = new Intent(this, ChangePasswordActivity.class);
			startActivity(intent);
			break;
			
		//安全码设置
		case R.id.password_layout:
			RecordUtils.onEvent(context,"M_My_Pay_Password");
			intent = new Intent(this, SafeCodeSetActivity.class);
			startActivity(intent);
			break;
			
		case R.id.level_help_text:
			RecordUtils.onEvent(context,"M_My_How_upgrade");
			intent = new Intent(context, LevelHelpActivity.class);
			startActivity(intent);
			break;
		case R.id.myaccount_bind_phone_layout:
			boolean isCanBind = true;
			RecordUtils.onEvent(context,"M_My_Binding_Phone");
			boolean networkAvailable = AppUtils.isNetworkAvailable(this);
			// With no network, a toast shows and the method returns before the row is disabled.
			if (!networkAvailable) {
				ShowMessage.showToast(this, getString(R.string.network_not_available));
				return;
			}
			// From here the row stays disabled until onResume, even when the second network check
			// below stops the bind.
			setBindPhoneClickable(false);

			int networkType = AppUtils.getNetworkType((Context) this);
			if (networkType == 0) { // network invalid
				ShowMessage.showToast(this, getResources().getString(R.string.network_not_available));
				isCanBind = false;
			}

			if (isCanBind) {
				// A number already in the session is first checked on the server through getMc,
				// whose error codes in onError choose the next screen; without a number the bind
				// screen opens directly.
				if (!TextUtils.isEmpty(mSession.getMobile())) { // 已绑定
					AppApi.getMc(this, this, mSession.getUserId());
				} else {
					Intent intentBindPhone = new Intent(this, BindNumberOfNewAccountActivity.class);
					intentBindPhone.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intentBindPhone, 666);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.act_my_account_manage);
		unionId = mSession.getUnionId();
		context = this;
		
		Intent intent = getIntent();
		if (null != intent) {
			// A profile passed in by the caller lets onResume skip the network load.
			profile = (Profile) intent.getSerializableExtra("profile");
		}
		
		mSession = Session.getInstance(this);
		
		titleText = (TextView) findViewById(R.id.title_text);
		accountBackButton = (ImageView) findViewById(R.id.title_back_btn);
		findViewById(R.id.myaccount_level_layout);
		loginPasswordText = (TextView) findViewById(R.id.myaccount_login_password_text);
		loginPasswordLayout = (RelativeLayout) findViewById(R.id.myaccount_login_password_layout4);
		payPasswordLayout = (RelativeLayout) findViewById(R.id.password_layout);
		bindPhoneLayout = (RelativeLayout) findViewById(R.id.myaccount_bind_phone_layout);
		bindPhoneText = (TextView) findViewById(R.id.myaccount_bind_phone_text);
		addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
		logoutButton = (Button) findViewById(R.id.logout);
		levelLayout = (LinearLayout) findViewById(R.id.level_layout);
		quickMarkLayout = (RelativeLayout) findViewById(R.id.quick_mark_layout);
		gradeView = (WelrolioGradeView) findViewById(R.id.gradeView);
		// The help text is looked up inside gradeView rather than in the activity layout.
		upgradeHelpText = (TextView) gradeView.findViewById(R.id.level_help_text);
		
		titleText.setText("个人中心");
		titleText.setTextColor(getResources().getColor(R.color.white));
		accountBackButton.setVisibility(View.VISIBLE);
		accountBackButton.setImageResource(R.drawable.back_white);
		accountBackButton.setOnClickListener(this);
		
		loginPasswordLayout.setOnClickListener(this);
		payPasswordLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		
		bindPhoneLayout.setOnClickListener(this);
		
		addressLayout.setOnClickListener(this);
		
		quickMarkLayout.setOnClickListener(this);
		
		upgradeHelpText.setOnClickListener(this);
		
	}

	@Override
	public void onError(Action action, Object error) {
		// The dialog is dismissed for any action, and only GET_MC_JSON errors get further
		// handling.
		ShowProgressDialog.dismiss();
		switch (action) {
		case GET_MC_JSON:
			if (error instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) error;
				int errorCode = errorMessage.getCode();
				// 10004 and 10005 each open a different bind screen under request code 666; any
				// other code shows the server message.
				if (10004 == errorCode) {	//绑定手机号
					Intent intent = new Intent(this, BindNumNoMoneyActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 666);
				}
				else if (10005 == errorCode) {
					Intent intent = new Intent(this, BindNumberHaveMoneyFirstActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 666);
				} else {
					ShowMessage.showToast(this, errorMessage.getMessage());
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("M_My_Center");
		RecordUtils.onPause(context);
	}
	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("M_My_Center");
		RecordUtils.onResume(context);
		// Without a profile, it is fetched and refreshProfileView runs from onSuccess; otherwise
		// the view is refreshed at once on every resume.
		if (profile == null || "".equals(profile)) {
			ShowProgressDialog.show(this, "正在加载...");
			AppApi.getProfile(context, this, mSession.getUserId());
		}else {
			refreshProfileView();
		}

		if(mSession.getMobile() == null ||"".equals(mSession.getMobile())){
			bindPhoneText.setText("绑定手机号");
		}else{
			bindPhoneText.setText("已绑手机号  "+mSession.getMobile());
		}
		
		// Enables the bind row again after a tap disabled it.
		setBindPhoneClickable(true);
		
	}

	@Override
	public void onSuccess(Action action, Object response) {
		ShowProgressDialog.dismiss();
		switch (action) {
		case GET_PROFILE_JSON:
			// Only an ExtendProfile reply is used; its inner profile is cached in the session
			// under "pref.welrolio.user_profile" and then drawn.
			if (response instanceof ExtendProfile) {
				extendProfile = (ExtendProfile) response;
				if (extendProfile == null || "".equals(extendProfile)) 
					return;
				
				profile = extendProfile.getProfile();
				if (profile != null && !"".equals(profile)) {
					mSession.saveObject("pref.welrolio.user_profile", profile);
					refreshProfileView();
				}
			}
			break;
		default:
			break;
		}
	}

}
