/*
 * Shows a product detail page with the current price, a struck-through original price, an HTML
 * description fetched from the server, and one buy or lottery button. The button's label and
 * enabled state come from the intent's GoodsDetail and the optional GoodsDetailRefresh.
 * handleBuyClick routes by goods type: type "3" joins a lottery after login and a bound phone,
 * type "2" needs login before a check-buy request, and other types send check-buy directly. Server
 * replies return through onSuccess and onError, keyed by Action. The button is disabled while a
 * request is pending and turned back on through setBuyButtonEnabled. The joined flag makes the
 * activity return result 50 when the user leaves.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.GoodsDetailRefresh;
import com.welrolio.movies.entity.GoodsLottery;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类的说明：商品说明
 * 
 */
public class GoodsDescriptionActivity extends BaseActivity implements OnClickListener, ApiRequestListener, ProgressBarViewClickListener {

	
	private TextView backButton;
	private RelativeLayout expandLayout;
	private RelativeLayout contentLayout;
    private Button buyButton;

	private GoodsDetail goodsDetail;
	/**
	 * handleBuyClick overwrites this with goodsDetail's goods type whenever that is non-empty.
	 */
	private String goodsType;
	private String productId ;
	private String goodsId ;
	private CheckBuy checkBuy;
	/**
	 * Holds the same id as goodsId. It is the id sent with lottery and check-buy requests and
	 * passed to LotteryDetailActivity.
	 */
	private String detailGoodsId;
	
	/**
	 * Copied from the refresh data; "0" makes the button show the ended state.
	 */
	private String leftTime;
	private GoodsDetailRefresh goodsDetailRefresh;
	
	ProgressBarView progressBarView;
	WebView webView;
	private String description ;
	
	/**
	 * fromPage and bid are read from the extras "from" and "bid" and passed to SubmitOrderActivity
	 * as "fr" and "bid".
	 */
	private String fromPage = null;
	private String bid = null;
	/**
	 * Names the page that opened this one; some values hide contentLayout in onCreate.
	 */
	private String extraFrom = "";
	
	private Handler handler = new GoodsDescriptionHandler(this);
	/**
	 * Set after a lottery entry is confirmed with result 50. Back and the back button then call
	 * setResult(50).
	 */
	private boolean joined = false;

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity reachable. Message 60 makes the buy button clickable and enabled again.
     */
    private static class GoodsDescriptionHandler extends Handler{
        private WeakReference<GoodsDescriptionActivity> mWeakReference;
        private GoodsDescriptionHandler(GoodsDescriptionActivity activity){
            mWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // The activity may already have been collected by the time a queued message runs. In
            // that case the message is dropped.
            if(mWeakReference.get() == null){
                return;
            }
            switch (msg.what) {
                case 60:
                    mWeakReference.get().buyButton.setClickable(true);
                    mWeakReference.get().buyButton.setEnabled(true);
                    break;
            }
        }
    }
    
    /**
     *  购买事件
     */
	final void handleBuyClick() {
		// The token is read first. For types "2" and "3", an empty token sends the user to login
		// instead of buying.
		String token = mSession.getToken();

		if (goodsDetail != null && !TextUtils.isEmpty(goodsDetail.getGoods_type())) {
			goodsType = goodsDetail.getGoods_type();
			LogUtils.logDebug("handleBuyBtnEvent goods_type" + goodsType);
		}
		// Without a goods type or product id the click just returns. Only a debug log is written
		// and the button keeps its state.
		if (TextUtils.isEmpty(goodsType)) {
			LogUtils.logDebug("goods_type is null");
			return;
		}
		if (TextUtils.isEmpty(productId)) {
			LogUtils.logDebug("product is null");
			return;
		}
		
		// Type "3" is the lottery path: it checks that a phone number is bound, then joins the
		// lottery.
		if ("3".equals(goodsType)) {
			if (!Tools.isNull(token)) {
				ShowProgressDialog.show(this, "");
				setBuyButtonEnabled(false);
				checkPhoneAndBuy(mSession.getPhone());
				
			} else {
				startLogin();
			}

		} else if ("2".equals(goodsType)) {
			if (!Tools.isNull(token)) {
				ShowProgressDialog.show(this, "");
				setBuyButtonEnabled(false);
				requestBuyParams();

			} else {
				startLogin();
			}

		} else {
			// Every other type, including unknown values, sends check-buy without checking login.
			ShowProgressDialog.show(this, "");
			LogUtils.logDebug("电子券支付");
			setBuyButtonEnabled(false);
			requestBuyParams();
		}
	}
    
	
	/**
	 * 请求商品说明信息
	 */
	private void requestGoodsDescription(String goodsID){
		// Shows the loading state with empty text. The retry in loadFailure comes back through
		// this method.
		progressBarView.showLoading("");
		
		AppApi.getGoodsDescription(this, this, goodsID);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.goods_description);
		PreferenceManager.getDefaultSharedPreferences(this);
		Intent data = getIntent();
		
		// All view lookups and button setup happen only when extra_goods_detail is present.
		// Without it, views such as buyButton stay null, which is why setBuyButtonEnabled checks
		// for null.
		if(data!= null && null != data.getExtras() && null != data.getExtras().get("extra_goods_detail")){
			extraFrom = getIntent().getExtras().getString("extra_from");
			goodsDetail = (GoodsDetail) getIntent().getExtras().get("extra_goods_detail");
			goodsDetailRefresh = (GoodsDetailRefresh) getIntent().getExtras().get("extra_goods_refresh");
		
			if(goodsDetail == null){
				return;
			}
			
			backButton = (TextView) findViewById(R.id.back);
			expandLayout = (RelativeLayout) findViewById(R.id.error_layout);
			contentLayout = (RelativeLayout)findViewById(R.id.goods_description_content_layout);
			webView = (WebView) findViewById(R.id.goods_description_WebView);
			progressBarView = (ProgressBarView) findViewById(R.id.progress_bar);
			progressBarView.setClickListener(this);
			
	        ((TextView) findViewById(R.id.goods_price)).setText("￥"+goodsDetail.getPrice()+"  ");
	        ((TextView) findViewById(R.id.goods_delete_price)).setText("￥" + goodsDetail.getValue());
	        ((TextView) findViewById(R.id.goods_delete_price)).getPaint().setAntiAlias(true);
	        ((TextView) findViewById(R.id.goods_delete_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	        buyButton = (Button) findViewById(R.id.buy_btn);
	        
	    	// Show type "1" is a normal purchase and "3" is a lottery; if_join "1" means already
	    	// joined, so the button is disabled. Any other show type keeps the button text from
	    	// the layout.
	    	if ("1".equals(goodsDetail.getGoods_show_type())) {
	    		buyButton.setText("立即购买");
	    		buyButton.setClickable(true);
			}else if ("3".equals(goodsDetail.getGoods_show_type())) {
	            if ("1".equals(goodsDetail.getIf_join())){
	            	buyButton.setText("已参与");
	            	buyButton.setBackgroundResource(R.drawable.applied_widge_bg);
	            	buyButton.setEnabled(false);
	            }else{
	            	buyButton.setText("参与抽奖");
	            }
			}
	        
	        buyButton.setOnClickListener(new GoodsDescriptionClickListener(this));
	            
	        // productId is only checked for emptiness in handleBuyClick; goodsId drives the
	        // description request.
	        productId = goodsDetail.getProduct();
			goodsId = goodsDetail.getGoods_id();
			detailGoodsId = goodsDetail.getGoods_id();
			
			// The refresh data overrides the labels set above, checked in order. Sold out with no
			// time left shows ended; sold out alone shows sold out; no time left shows ended; a
			// lottery shows joined or the draw label; otherwise the normal buy label. For example,
			// is_sell_up "1" with left_time "5" gives "已卖光".
			if (goodsDetailRefresh != null){
				if (goodsDetailRefresh != null && goodsDetailRefresh.getLeft_time() != null) {
					leftTime = goodsDetailRefresh.getLeft_time();
					goodsDetailRefresh.getIs_sell_up();
				}
				// Only a button that is VISIBLE is relabelled.
				if (buyButton.getVisibility() != View.GONE && buyButton.getVisibility() != View.INVISIBLE) {
					if ("1".equals(goodsDetailRefresh.getIs_sell_up()) && "0".equals(leftTime)) {
						buyButton.setText("已结束");
						buyButton.setBackgroundResource(R.drawable.applied_widge_bg);
						buyButton.setEnabled(false);
					}else if ("1".equals(goodsDetailRefresh.getIs_sell_up())) {
						buyButton.setText("已卖光");
						buyButton.setBackgroundResource(R.drawable.applied_widge_bg);
						buyButton.setEnabled(false);
					} else if ("0".equals(goodsDetailRefresh.getLeft_time())) {
						buyButton.setText("已结束");
						buyButton.setBackgroundResource(R.drawable.applied_widge_bg);
						buyButton.setEnabled(false);
					}else if ("3".equals(goodsDetailRefresh.getGoods_show_type())) {
			            String if_join = goodsDetail.getIf_join();
						
						// An empty if_join leaves the button as it was set above.
						if (!TextUtils.isEmpty(if_join)) {
							if ("1".equals(if_join)) {
				            	buyButton.setText("已参与");
				            	buyButton.setBackgroundResource(R.drawable.applied_widge_bg);
				            	buyButton.setEnabled(false);
				            }else{
				            	buyButton.setClickable(true);
								buyButton.setEnabled(true);
								buyButton.setBackgroundResource(R.drawable.buy_btn);
								buyButton.setText("立即抽奖");
				            }
						}				
					} else {
						buyButton.setClickable(true);
						buyButton.setEnabled(true);
						buyButton.setBackgroundResource(R.drawable.buy_btn);
						buyButton.setText("立即购买");
					}
				}
			}
			
			/**
			 * 退款、待付款、结算页
			 */
			if( "Payment".equals(extraFrom) || "pendingPayment".equals(extraFrom) || "TicketDetailActivity".equals(extraFrom)){
				contentLayout.setVisibility(View.GONE);
			}
			
			backButton.setOnClickListener(this);
			expandLayout.setOnClickListener(this);
			requestGoodsDescription(goodsId);
		}
		
		// "from" and "bid" are read even when no goods detail was passed.
		if (null != data && null != data.getExtras()) {
			fromPage = data.getExtras().getString("from");
			bid = data.getExtras().getString("bid");
		}
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onError(Action actionDefinition, Object page) {
		// The progress dialog is dismissed for every failed action before the cases below.
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		switch (actionDefinition) {
		case GOODS_DESCRIPTION_JSON:
			// This shows the retry view; tapping it goes to loadFailure, which asks again.
			progressBarView.showFailure("加载失败，请点击重试", "请点击重试");
			break;
		case GOODS_DETAIL_CHECK_BUY_JSON:
			// A failed check-buy only re-enables the button; no message is shown.
			setBuyButtonEnabled(true);
			break;
		case LOTTERY_JSON:
			setBuyButtonEnabled(true);
			// Error codes 45 and 44 open LotteryDetailActivity with request code 50. Code 0 toasts
			// the server message, and any other code only re-enables the button.
			if(page instanceof ResponseErrorMessage){
				ResponseErrorMessage rem = (ResponseErrorMessage)page;
				if(45 == rem.getCode() || 44 == rem.getCode()){
					Intent intent = new Intent(this, LotteryDetailActivity.class);
					intent.putExtra("goods_id", detailGoodsId);
					intent.putExtra("extra_from", "extra_from_goodsdescription");
					startActivityForResult(intent, 50);
				}else if(0 == rem.getCode()){
					ShowMessage.showToast(this, rem.getMessage());
				}
			}
			break;
		}
	}

	@Override
	public void onSuccess(Action actionDefinition, Object page) {
		switch (actionDefinition) {
		case GOODS_DESCRIPTION_JSON:
			// The WebView settings are applied again on each successful description load. Wide
			// viewport, overview mode and single-column layout make the page fit the screen width,
			// and the text is set to the largest size.
			if(page instanceof String){
				
				description = (String) page;
				
				WebSettings webSettings = webView.getSettings();
				webView.setVerticalScrollBarEnabled(false);
				webView.setHorizontalScrollBarEnabled(false);
				//解决webview缩放按钮不消失的问题
				if (Build.VERSION.SDK_INT >= 11){
					webSettings.setDisplayZoomControls(false);
				}else{
					try {
						Field field = WebView.class.getDeclaredField("mZoomButtonsController");
						field.setAccessible(true);
						ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
						mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
						try {
							field.set(webView, mZoomButtonsController);
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
	
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					}
				}
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setSupportZoom(true);
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setUseWideViewPort(true);
				webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
				webView.getSettings().setLoadWithOverviewMode(true);
				webView.getSettings().setRenderPriority(RenderPriority.HIGH);
				webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
				webView.setOnTouchListener(new NoOpTouchListener());
				webView.loadDataWithBaseURL("http://api.movies.example/api.php/", description,  "text/html", "utf-8", null);
				webView.setVisibility(View.VISIBLE);
				webView.setWebViewClient(new GoodsDescriptionWebViewClient(this));
			}
			break;
		case GOODS_DETAIL_CHECK_BUY_JSON:
		    // The button is re-enabled and the dialog dismissed before the reply is routed.
		    setBuyButtonEnabled(true);
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}
			if(page instanceof CheckBuy){
                checkBuy = (CheckBuy) page;
                String tradeNo = checkBuy.getTradeNo();
                List<GoodsAttribute> goodsAttributes = checkBuy
                        .getGoods_info();

                //订单回显
                if (!TextUtils.isEmpty(tradeNo)
                        && goodsAttributes != null) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("trade_no",
                            tradeNo);
                    params.put("uid",
                            mSession.getUid());
                    AppApi.getGoodsOrderInfo(mContext, this, params);
                } else {
                    Intent intent = new Intent(this,
                            SubmitOrderActivity.class);
                    intent.putExtra(
                            "check_buy_extra", checkBuy);
                    intent.putExtra("fr", fromPage);
                    intent.putExtra("bid", bid);
                    startActivity(intent);
                }
			}
			break;
		case GOODS_GET_ORDER_INFO_JSON:
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}
			if(page instanceof List){
				ArrayList<OrderInfo> mOrderInfos = (ArrayList<OrderInfo>) page;

				Intent intent = new Intent(this,SubmitOrderActivity.class);
				intent.putExtra("order_info_extra", mOrderInfos);
				intent.putExtra("check_buy_extra",
						checkBuy);
				intent.putExtra("fr", fromPage);
				intent.putExtra("bid", bid);
				// trade_no_extra is added only for exactly one order; with several,
				// SubmitOrderActivity gets only the list.
				if (mOrderInfos != null && mOrderInfos.size() == 1) {
					intent.putExtra("trade_no_extra",
							mOrderInfos.get(0).getTradeNo());
				}
				startActivity(intent);
			}
			break;
		case LOTTERY_JSON:
			// On success the dialog is dismissed and the result screen opens with request code 50,
			// the same code used for the joined state.
			if(page instanceof GoodsLottery){
				GoodsLottery gl = (GoodsLottery)page;
				ShowProgressDialog.dismiss();
				Intent intent = new Intent(this, LotterySucceedlActivity.class);
				intent.putExtra("goodsLottery", gl);
				intent.putExtra("extra_from", "extra_from_goodsdescription");
				startActivityForResult(intent, 50);
			}
			break;
		}
	}

	/**
	 * 检查电话号码，加载订单并跳转到下单页面
	 */
	private void checkPhoneAndBuy(String mPhone) {
		// Without a network the user gets a toast and the button is enabled again; no request is
		// sent.
		if (!AppUtils
				.isNetworkAvailable(this)) {
			ShowMessage.showToast(this,
					getString(R.string.net_error));
			setBuyButtonEnabled(true);
		} else {
			// An empty uid is sent as "" rather than null.
			final String number = TextUtils.isEmpty(mSession.getUid())?"":mSession.getUid();
			// With no bound phone, the binding screen opens with request code 30. onActivityResult
			// later calls this method again with the phone it returns.
			if (TextUtils.isEmpty(mPhone)) {
				Intent intent = new Intent(this, BindNumberOfNewAccountActivity.class);
				intent.putExtra("extra_from", "extra_from_goods_detail");
				startActivityForResult(intent, 30);
				setBuyButtonEnabled(true);
			} else {
				AppApi.joinLottery(this, this, detailGoodsId, number, mPhone);
			}
		}
	}

	/**
	 * 发起检查购买请求
	 */
	private void requestBuyParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		// city_id is always sent. uid is added only when non-empty, and goods_id only when
		// non-null.
		params.put("city_id", mSession.getCityId());
		if (!TextUtils.isEmpty(mSession.getUid())) {
			params.put("uid", mSession.getUid());
		}
		String num = detailGoodsId;
		if (num != null) {
			params.put("goods_id",
					detailGoodsId);
		}
		AppApi.checkGoodsBuy(mContext, this, params);
	}

	/**
	 * 设置立即购买按钮是否可用
	 */
	void setBuyButtonEnabled(boolean enabled) {
		// The null check covers the case where onCreate skipped view setup because no goods detail
		// was passed.
		if (buyButton != null) {
			buyButton.setEnabled(enabled);
			buyButton.setClickable(enabled);
			if (enabled) {
				// Enabling also queues message 60, which applies the same enabled and clickable
				// state again from the handler.
				handler.sendEmptyMessage(60);
			}
		}
	}

	/**
	 * 启动登录
	 */
	private void startLogin() {
		Intent intent = new Intent(GoodsDescriptionActivity.this,LoginActivity.class);
		intent.putExtra("extra_from",
				"flag_buy_right_now");
		// Request code 20; on return, onActivityResult repeats the buy click if a token now
		// exists.
		startActivityForResult(intent, 20);
	}
	    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode, not requestCode, so the called screens must return 20, 30
		// or 50 as their result.
		switch (resultCode) {
		case 20:
			// After login, a token means the user is signed in, so the buy flow restarts as if
			// clicked again.
			if (!TextUtils.isEmpty(mSession.getToken())){
                setBuyButtonEnabled(true);
                handleBuyClick();
            }
			break;
		case 30:
			// The returned intent must carry the bound phone under "phone"; it is passed straight
			// back into checkPhoneAndBuy.
			String phone = data.getStringExtra("phone");
			checkPhoneAndBuy(phone);
			break;
		case 50:
			// Result 50 marks the lottery as joined: the button is disabled, shows "已参与", and
			// joined is set for the back handlers.
			buyButton.setEnabled(false);
			buyButton.setClickable(false);
			buyButton.setBackgroundResource(R.drawable.applied_widge_bg);
			buyButton.setText("已参与");
			joined  = true;
			break;
		}
	}
    
    @Override
	public void onBackPressed() {
		if(joined){
			setResult(50);
		}
		super.onBackPressed();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void loadFailure() {
		// Retry from the failure view sends the description request again for the same goods id.
		requestGoodsDescription(goodsId);
	}
	
	@Override
	public void loadFailureNoNet() {
		// Without a network this only shows a toast; unlike loadFailure, it sends nothing.
		ShowMessage.showToast(this, getString(R.string.net_error));
	}
	
	
	@Override
	public void loadDataEmpty() {
		
	}

	
	@Override
	public void onPause() {
		super.onPause();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				// Same as onBackPressed: result 50 is set before finishing once the user has
				// joined.
				if(joined){
					setResult(50);
				}
				finish();
				LogUtils.logDebug("finish()");
				break;
			case R.id.error_layout:
				// Tapping the error layout hides it, shows the content and WebView again, and
				// sends a new description request.
				expandLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				webView.setVisibility(View.VISIBLE);
				LogUtils.logDebug(description);
				requestGoodsDescription(goodsId);
				break;
		}
	}

}
