/*
 * Hosts a two-page pager for choosing how to pay, and holds the order details read from the
 * launching intent. onCreate copies the extras into fields, colours the first tab as selected, and
 * then attaches the pager adapter. The two tab views switch pages when clicked. The coupon flag
 * and the trade number can change after launch through the public marker and setter methods. The
 * fragment's finish callback closes the screen.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.melnodex.utils.AppUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.fragment.ChooseBankFragment;

/**
 * 文件描述：选择支付方式
 */
@SuppressWarnings("deprecation")
public class ChooseBankActivity extends BaseFragmentActivity implements View.OnClickListener,ChooseBankFragment.OnChooseBankFinishListener {
	ViewPager viewPager;
	private ChooseBankPagerAdapter pagerAdapter;
	private ImageView closeImage;
	String couponId;
	/**
	 * Starts as "0", but getStringExtra overwrites it, so it becomes null whenever a launching
	 * intent lacks is_balance.
	 */
	String isBalance = "0";
	private boolean hasUseCoupon  = false;
	int movieType = 0;
	/**
	 * Like isBalance, the empty default is replaced by getStringExtra and becomes null when the
	 * intent has no trade_no extra.
	 */
	String tradeNo = "";

	String fromSource;
	String businessId;
	String goodsId;
	String amount;
	String subGoods;
	String sendTime;
	String addressId;
	String fdId;

	String spName;
	String productName;
	String productCategory;
	double productPrice;
	long productQuantity;
	double totalPayable;
	double sendFee;

	/**
	 * Once set, the flag stays true for the rest of the activity's life; nothing here resets it to
	 * false.
	 */
	public final void markCouponUsed() {
		this.hasUseCoupon = true;
	}

	public final void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	public final boolean hasUsedCoupon() {
		return hasUseCoupon;
	}
	CheckedTextView firstTab;
	CheckedTextView secondTab;

	View firstIndicator;
	View secondIndicator;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back_imag:
			AppUtils.hideSoftKeyboard(this);
			finish();
			break;
		case R.id.myorder_tab1_button:
			this.viewPager.setCurrentItem(0);
			break;
		case R.id.myorder_tab2_button:
			this.viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
		
	}
	Payway payway;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankorderpay);
		viewPager = (ViewPager) findViewById(R.id.myorder_viewpager);
		pagerAdapter = new ChooseBankPagerAdapter(this,getSupportFragmentManager());

		firstTab = (CheckedTextView) findViewById(R.id.myorder_tab1_button);
		secondTab = (CheckedTextView) findViewById(R.id.myorder_tab2_button);
		firstIndicator = findViewById(R.id.cursor1);
		secondIndicator = findViewById(R.id.cursor2);

		// The first tab is drawn as selected at start to match page 0. onClick only moves the
		// pager and never recolours the tabs or indicators.
		firstTab.setTextColor(getResources().getColor(R.color.app_theme_color));
		secondTab.setTextColor(Color.GRAY);
		firstIndicator.setBackgroundColor(getResources().getColor(R.color.app_theme_color));
		secondIndicator.setBackgroundColor(getResources().getColor(R.color.gray_press));

		findViewById(R.id.common_back);
		closeImage = (ImageView) findViewById(R.id.common_back_imag);
		
		Intent intent = getIntent();
		if(intent!=null){
			this.payway = (Payway)intent.getSerializableExtra("pay_ways");
			couponId = intent.getStringExtra("coupon_id");
			isBalance = intent.getStringExtra("is_balance");
			tradeNo = intent.getStringExtra("trade_no");
			// Defaults to false, so a launch without this extra treats the coupon as unused until
			// markCouponUsed is called.
			hasUseCoupon = intent.getBooleanExtra("has_use_coupon", false);
			this.fromSource=intent.getStringExtra("fr");
			this.businessId=intent.getStringExtra("bid");
			this.goodsId=intent.getStringExtra("goods_id");
			this.amount=intent.getStringExtra("amount");
			this.subGoods=intent.getStringExtra("sub_goods");
			this.sendTime=intent.getStringExtra("send_time");
			this.addressId=intent.getStringExtra("address_id");
			this.fdId=intent.getStringExtra("fd_id");
			movieType = intent.getIntExtra("movieType", 0);

			this.spName = intent.getStringExtra("spName");
			this.productName = intent.getStringExtra("productName");
			this.productCategory = intent.getStringExtra("productCategory");
			this.productPrice = intent.getDoubleExtra("productPrice", 0);
			// Quantity defaults to 1 while prices default to 0, so an intent with none of these
			// extras describes a single item priced 0.
			this.productQuantity = intent.getLongExtra("productQuantity", 1);
			this.totalPayable = intent.getDoubleExtra("totalShouldPay", 0);

			// The fallback is the field's own current value, which is still 0.0 at this point, so
			// a missing mSendFee gives a fee of 0.
			this.sendFee = intent.getDoubleExtra("mSendFee", sendFee);
		}

		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		closeImage.setOnClickListener(this);
		// The adapter is attached only after every extra has been stored in the fields.
		viewPager.setAdapter(pagerAdapter);
		viewPager.invalidate();
		pagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onActivityFinish() {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The home button hides the keyboard and finishes, like the back image, and then still
		// passes the item to the base class.
		case android.R.id.home:
			AppUtils.hideSoftKeyboard(this);
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {}
}
