/*
 * Shows one paid order: the trade number and an optional serialized order item come in through the
 * intent, and the cached item is drawn at once while requests fetch the full details, the code
 * list and, on every resume, the refund info. All results return through onSuccess and onError,
 * keyed by Action. They update shared fields: orderItem is replaced by the detail response, and
 * codeList and refundInfo can arrive in either order, so showRefundInfo runs from both handlers
 * and does something only once both are set. Pressing refund sets a flag that becomes result code
 * 1 on back. Buy-again checks login, then asks the server whether the goods can be bought, and
 * opens order submission either directly or after one more order-info request.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgress;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.PaiedOrderLashouquanAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.CodeList;
import com.welrolio.movies.entity.Comment;
import com.welrolio.movies.entity.Delivery;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.RefundInfo;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.utils.Utils;
import com.welrolio.movies.views.WelrolioDialog;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, API callback and retry listener for the progress bar, so every
 * view click and every network response lands in this one class.
 */
public class PaiedOrderDetailActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {
	
	/**
	 * Used both as the wake lock tag and as the page name passed to RecordUtils.onPageEnd.
	 */
	private static final String pageTag = PaiedOrderDetailActivity.class.getSimpleName();
	
	private ImageView backButton;
	private TextView titleText;
	
	private ProgressBarView progressBar;
	private RelativeLayout goodsLayout;
	private ImageView goodsImage;
	private TextView goodsNameText;
	private LinearLayout lashouquanLayout;
	private TextView lashouquanText;
	private TextView lashouquanPriceText;
	private TextView shortTitleText;
	private TextView priceText;
	private TextView valueText;
	private TextView sevenRefundText;
	private TextView timeoutRefundText;
	private RelativeLayout noticeLayout;
	private LinearLayout cbuyLayout;
	private TextView dialText;
	private TextView noticeText;
	private RelativeLayout commentLayout;
	private RatingBar ratingBar; 
	private TextView scoreText;
	private LinearLayout codeLayout;
	private TextView expireText;
	private TextView abTipText;
	private ListView codeListView;
	private LinearLayout refundInfoLayout;
	private WebView refundWebView;
    private LinearLayout repeatBuyLayout;
	private LinearLayout goodsDetailLayout;
	private WebView detailWebView;
	private LinearLayout deliveryLayout;
	private TextView deliveryNoText;
	private LinearLayout expressLayout;
    private LinearLayout codeRefundLayout;
	private TextView tradeNoText;
	private TextView buyTimeText;
	private LinearLayout hiddenLayout;
	private TextView amountText;
	private TextView totalFeeText;
	private Button refundButton;
	private Button buyAgainButton;
	private TextView deliveryNameText;
	private TextView deliveryAddressText;
	private TextView sendTimeText;
	private TextView deliveryStatusText;
	private TextView expressTypeText;
	
	/**
	 * Fallback key for every request when the intent carries no order item; checked only where
	 * orderItem is null.
	 */
	private String tradeNo;
	/**
	 * Starts as the intent extra, which may be null, and is replaced by the ORDER_DETAILS_JSON
	 * result; most handlers test it for null before use.
	 */
	private OrderItem orderItem;
    /**
     * Set only by the refund-info response, which is requested on each resume, so it can arrive
     * before or after codeList.
     */
    private RefundInfo refundInfo;
    /**
     * Set only in showCodeList; read by the refund-info branch so refund layouts can be laid out
     * whichever response comes second.
     */
    private CodeList codeList;
	
	/**
	 * Set to true before the check request is sent and never reset, so a failed check still
	 * reports the request to the previous page.
	 */
	private boolean refundRequested = false;// 判断是否申请了退款操作，如果有，要把申请状态传给上一个页面
    /**
     * Created and acquired in onResume and released in onPause, so the screen stays on only while
     * this page is in front.
     */
    private PowerManager.WakeLock wakeLock = null;

    /**
     * goodsId and goodsType stay null until the order-detail response arrives, so buy-again does
     * nothing before then.
     */
    private String goodsId;
    private String goodsType;
    /**
     * Trade number kept from the check-buy response so the later order-info response can forward
     * it.
     */
    private String checkTradeNo;
    /**
     * Kept between the check-buy and order-info responses, because both SubmitOrderActivity
     * launches pass it along.
     */
    private CheckBuy checkBuy;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paied_order_detail);
        // Must run before showGoodsImage below, which displays through pictureUtils and config.
        initBitmapUtils();
		
		Intent intent = getIntent();
		// Either extra may be missing; with no order item the views stay empty until the detail
		// response fills them.
		tradeNo = intent.getStringExtra("trade_no");
		orderItem = (OrderItem) intent.getSerializableExtra("orderItem");
		
		backButton = (ImageView) findViewById(R.id.action_backImageView);
		titleText = (TextView) findViewById(R.id.action_titleTextView);
		
		progressBar = (ProgressBarView) findViewById(R.id.progress);
		goodsLayout = (RelativeLayout) findViewById(R.id.goods_detail_layout);
		goodsImage = (ImageView) findViewById(R.id.image);
        goodsNameText = (TextView) findViewById(R.id.goodsName);
		lashouquanLayout = (LinearLayout) findViewById(R.id.lashouquan_layout);
		lashouquanText = (TextView) findViewById(R.id.lashouquan);
		lashouquanPriceText = (TextView) findViewById(R.id.lashouquan_price);
		shortTitleText = (TextView) findViewById(R.id.short_title);
		priceText = (TextView) findViewById(R.id.price);
		valueText = (TextView) findViewById(R.id.value);
		sevenRefundText = (TextView) findViewById(R.id.sevenRefundText);
		timeoutRefundText = (TextView) findViewById(R.id.timeoutRefundText);
		
		noticeLayout = (RelativeLayout) findViewById(R.id.notice_layout);
		dialText = (TextView) findViewById(R.id.dialTextView);
		noticeText = (TextView) findViewById(R.id.notice);
        cbuyLayout = (LinearLayout) findViewById(R.id.cbuy_layout);
		refundButton = (Button) findViewById(R.id.refundButton);
		buyAgainButton = (Button) findViewById(R.id.buyAgainButton);
		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		ratingBar = (RatingBar) findViewById(R.id.comment_level);
		scoreText = (TextView) findViewById(R.id.score);
		
		codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
		abTipText = (TextView) findViewById(R.id.ab_warn);
		expireText = (TextView) findViewById(R.id.expire);
		codeListView = (ListView) findViewById(R.id.codeListView);
		
		refundInfoLayout = (LinearLayout) findViewById(R.id.refundinfoLayout);
		findViewById(R.id.orderDetailsInfo);
		refundWebView = (WebView) findViewById(R.id.refundInfoWebView);
        repeatBuyLayout = (LinearLayout) findViewById(R.id.repeatBuyLayout);
		goodsDetailLayout = (LinearLayout) findViewById(R.id.goods_detail);
		detailWebView = (WebView) findViewById(R.id.goods_detail_webview);
		
		deliveryLayout = (LinearLayout) findViewById(R.id.delivery_layout);
		deliveryNameText = (TextView) findViewById(R.id.deliveryName);
		deliveryAddressText = (TextView) findViewById(R.id.deliveryAddress);
		sendTimeText = (TextView) findViewById(R.id.send_time);
		deliveryStatusText = (TextView) findViewById(R.id.delivery_status);
		expressTypeText = (TextView) findViewById(R.id.express_type);
		deliveryNoText = (TextView) findViewById(R.id.deliveryNo);
		expressLayout = (LinearLayout) findViewById(R.id.layout);

        codeRefundLayout = (LinearLayout) findViewById(R.id.refund_layout);
		
		LinearLayout tradeNoLayout = (LinearLayout) findViewById(R.id.tradeNoLayout);
		tradeNoText = (TextView) findViewById(R.id.tradeNo);
		buyTimeText = (TextView) findViewById(R.id.time);
		hiddenLayout = (LinearLayout) findViewById(R.id.hiddenLayout);
		LinearLayout amountLayout = (LinearLayout) findViewById(R.id.amountLayout);
		amountText = (TextView) findViewById(R.id.amount);
		totalFeeText = (TextView) findViewById(R.id.totalFee);
		
		// Every clickable part goes to onClick; the progress bar's retry goes to the
		// ProgressBarViewClickListener methods at the end.
		backButton.setOnClickListener(this);
		progressBar.setClickListener(this);
		goodsLayout.setOnClickListener(this);
		dialText.setOnClickListener(this);
		refundButton.setOnClickListener(this);
		buyAgainButton.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		abTipText.setOnClickListener(this);
		goodsDetailLayout.setOnClickListener(this);
		refundInfoLayout.setOnClickListener(this);
        repeatBuyLayout.setOnClickListener(this);
		expressLayout.setOnClickListener(this);
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back);
		titleText.setText(R.string.paied_detail);
		titleText.setVisibility(View.VISIBLE);
		
		// The cached item is drawn first so the page is not blank; the network then refreshes
		// details and codes, and onResume, which runs after onCreate, asks for refund info.
		showGoodsImage();
		showOrderItem(orderItem);
		loadOrderDetail();
		loadCodeList(orderItem);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

        if (orderItem != null) {
            // Runs on every resume, the first one included, so refund status and the refund button
            // are fetched again each time the user comes back from another screen.
            AppApi.getRefundInfo(mContext, this, orderItem.getTrade_no());
        } else if (tradeNo != null) {
            AppApi.getRefundInfo(mContext, this,   tradeNo);
        }
        RecordUtils.onPageStartAndResume(this, "M_My_Payment_Bulk_Details");
		RecordUtils.onEvent(this, "M_My_Payment_Bulk_Details");
		/* 保持屏幕常亮 */
		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// A dim screen lock, with ON_AFTER_RELEASE, keeps the display on while the page is
		// visible.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, pageTag);
		wakeLock.acquire();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd(pageTag);
		RecordUtils.onPause(this);

        if (wakeLock != null) {
            // Releases the lock taken in the latest onResume; a later onResume makes and acquires
            // a new one.
            wakeLock.release();
        }
	}
	
	@Override
	public void onBackPressed() {
		if (refundRequested) {
			// Result code 1 is set only after the refund button was pressed; otherwise the default
			// result is returned.
			setResult(1);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_backImageView:
			RecordUtils.onEvent(this, "paiedorder_back");
			onBackPressed();
			break;
		case R.id.goods_detail_layout:
			RecordUtils.onEvent(this, "M_My_Payment_Bulk_Details_Info");
			if (orderItem != null) {
				Intent intent = new Intent(this, GoodsDetailActivity.class);
				intent.putExtra("goods_id", orderItem.getGoods_id());
                intent.putExtra("goods_type", orderItem.getGoods_type());
				intent.putExtra("product", orderItem.getProduct());
				startActivity(intent);
			}
			break;
		case R.id.dialTextView:
            RecordUtils.onEvent(this, "paiedorder_dial");

			// The positive button hands over to CallServiceClickListener; the negative listener is
			// empty because the dialog closes on its own when a button is pressed.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder	.setIcon(R.drawable.ic_launcher).setTitle("提示：")
					.setMessage("客服工作时间：08:00-22:00\n是否现在拨打电话？")
					.setPositiveButton(getString(R.string.app_call).toString(), new CallServiceClickListener(this))
					.setNegativeButton(getString(R.string.app_negative_button).toString(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.create().show();
			break;
		case R.id.refundButton:
			RecordUtils.onEvent(this, "paiedorder_refund_click");

			// The progress dialog opened here is closed in the TRADE_REFUND_REFUND_CHECK_JSON
			// branch of both onSuccess and onError.
			if (orderItem != null) {
				refundRequested = true;
				ShowProgressDialog.show(this, "处理中,请稍候");
                AppApi.checkRefund(mContext, this, orderItem.getTrade_no());
			}
			break;
        case R.id.buyAgainButton:
            RecordUtils.onEvent(this, "M_My_Payment_Bulk_Details_Again_To_Buy");
            // Both values come from the detail response, so a tap before it arrives is ignored.
            if (!TextUtils.isEmpty(goodsId) && !TextUtils.isEmpty(goodsType)) {
                checkLoginThenRequest(goodsId);
            }
            break;
		case R.id.ab_warn:
			WelrolioDialog dialog = new WelrolioDialog(this, getString(R.string.ab_warn_title), getString(R.string.ab_warn_content));
			dialog.show();
			break;
        // Both layouts open the same refund HTML in WebViewActivity; nothing happens until
        // refundInfo has arrived.
        case R.id.repeatBuyLayout:
        case R.id.refundinfoLayout:
            RecordUtils.onEvent(this, "paiedOrder_look_repeatbuy");
            if (refundInfo != null) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "退款详情页面");
                intent.putExtra("content", refundInfo.getHtml());
                startActivity(intent);
            }
            break;
        case R.id.layout:
            RecordUtils.onEvent(this, "paiedorder_look_express");
            // This layout is made visible only when the first delivery has a delivery number.
            Intent intent = new Intent(this, DeliverActivity.class);
            intent.putExtra("trade_no", orderItem.getTrade_no());
            startActivity(intent);
            break;
        case R.id.goods_detail:
            RecordUtils.onEvent(this, "M_My_Payment_Bulk_Details_Pic_Info");
            if (orderItem != null) {
                // A GoodsDetail is assembled from the order's own fields, since the order item is
                // the only goods data this page holds.
                GoodsDetail goodsDetail = new GoodsDetail();
                goodsDetail.setProduct(orderItem.getProduct());
                goodsDetail.setGoods_id(orderItem.getGoods_id());
                goodsDetail.setGoods_show_type(orderItem.getGoods_type());
                goodsDetail.setPrice(orderItem.getPrice());
                goodsDetail.setValue(orderItem.getValue());
                Intent goodsDescriptionIntent = new Intent(PaiedOrderDetailActivity.this, GoodsDescriptionActivity.class);
                goodsDescriptionIntent.putExtra("extra_goods_detail", goodsDetail);
                goodsDescriptionIntent.putExtra("extra_from", "Payment");
                startActivity(goodsDescriptionIntent);
            }
            break;
        case R.id.comment_layout:
            // This tap only records an event; it opens no screen.
            RecordUtils.onEvent(this, "my_paied_commentactivity_click");
            break;
		}
	}
	
	/**
	 * Picks the first image whose width string is "220", ignoring case; if none matches, or
	 * Utils.shouldShowImage says no, the image view is left as it is.
	 */
	private void showGoodsImage() {
		if (orderItem != null) {
			String imageUrl = null;
			List<Image> images = orderItem.getImages();
			if (images != null) {
				for (Image image : images) {
					String width = image.getWidth();
					if ("220".equalsIgnoreCase(width)) {
						imageUrl = image.getImage();
						break;
					}
				}
			}
			if (imageUrl != null && Utils.shouldShowImage(mContext)) {
                System.out.println(goodsImage);
                pictureUtils.display(goodsImage, imageUrl, config);
			}
		}
	}
	
	/**
	 * The parameter hides the field of the same name, but both callers pass the field itself.
	 */
	private void showOrderItem(OrderItem orderItem) {
		if (orderItem != null) {
			goodsNameText.setText(Tools.notShowEmptyCharacter(orderItem.getProduct()));
			shortTitleText.setText(Tools.notShowEmptyCharacter(orderItem.getShort_title()));
			// The amount goes through formatMoney, then notShowEmptyCharacter, and gets a ￥
			// prefix; the same pattern is used for value, total fee and l_price.
			priceText.setText("￥" + Tools.notShowEmptyCharacter(StringFormatUtil.formatMoney(orderItem.getPrice())));
			valueText.setText("￥" + Tools.notShowEmptyCharacter(StringFormatUtil.formatMoney(orderItem.getValue())));
			// The strike-through marks the original value.
			valueText.getPaint().setFlags(valueText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String seven_refund = orderItem.getSeven_refund();
            String goods_type = orderItem.getGoods_type();
			String timeout_refund = orderItem.getTimeout_refund();
            // The four branches cover seven_refund "0" or "1" crossed with goods_type "2" or not;
            // for example "1" with goods_type "3" gives paied_can_refund with a red dot, and any
            // other seven_refund leaves the text unchanged.
            if ("0".equals(seven_refund) && "2".equals(goods_type)) {
                sevenRefundText.setText(getResources().getString(R.string.can_not_refund));
                sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_yellow_dian), null, null, null);
            } else if ("0".equals(seven_refund) && !"2".equals(goods_type)) {
                sevenRefundText.setText(getResources().getString(R.string.paied_can_not_refund));
                sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_yellow_dian), null, null, null);
            } else if ("1".equals(seven_refund) && "2".equals(goods_type)) {
                sevenRefundText.setText(getResources().getString(R.string.can_refund));
                sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_red_dian), null, null, null);
            } else if ("1".equals(seven_refund) && !"2".equals(goods_type)) {
                sevenRefundText.setText(getResources().getString(R.string.paied_can_refund));
                sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_red_dian), null, null, null);
            }
			// Any value other than "1", null included, shows the cannot-refund text with a yellow
			// dot.
			if ("1".equals(timeout_refund)) {
				timeoutRefundText.setText(getResources().getString(R.string.paied_can_refund_2));
				timeoutRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_red_dian), null, null,null);
			} else {
				timeoutRefundText.setText(getResources().getString(R.string.paied_can_not_refund_2));
				timeoutRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_yellow_dian), null, null,null);
			}
			
			tradeNoText.setText(orderItem.getTrade_no());
			buyTimeText.setText(orderItem.getBuy_time());
			hiddenLayout.setVisibility(View.GONE);
			amountText.setText(orderItem.getAmount());
			totalFeeText.setText("￥" + Tools.notShowEmptyCharacter(StringFormatUtil.formatMoney(orderItem.getTotal_fee())));

			// "1" shows the layout and "0" hides it; any other value, null included, leaves its
			// visibility unchanged.
			String lDisplay = orderItem.getL_display();
			if ("1".equals(lDisplay)) {
				lashouquanLayout.setVisibility(View.VISIBLE);
				lashouquanText.setText(Tools.notShowEmptyCharacter(orderItem.getL_text()));
				// The width in ems comes from StringFormatUtil.getWrapEms, given the character
				// count of the same text that is shown.
				lashouquanText.setEms(StringFormatUtil.getWrapEms(Tools.notShowEmptyCharacter(orderItem.getL_text()).length()));
				lashouquanPriceText.setText("￥" + Tools.notShowEmptyCharacter(StringFormatUtil.formatMoney(orderItem.getL_price())));
			} else if ("0".equals(lDisplay)) {
				lashouquanLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Without a network no request is sent and the progress bar shows its no-network state, whose
	 * retry comes back through the listener methods below.
	 */
	private void loadOrderDetail() {
        if (AppUtils.isNetworkAvailable(PaiedOrderDetailActivity.this)) {
			if (orderItem != null) {
                progressBar.showLoading(getString(R.string.loading_content));
                AppApi.getOrderDetails(mContext, this, mSession.getUid(), orderItem.getTrade_no(), "1");
			} else if (!TextUtils.isEmpty(tradeNo)) {
                progressBar.showLoading(getString(R.string.loading_content));
                AppApi.getOrderDetails(mContext, this, mSession.getUid(), tradeNo, "1");
			}
		} else {
			progressBar.showNoNetwork(getString(R.string.network_request_failure_content), getString(R.string.btn_failure_msg));
		}
	}

	private void loadCodeList(OrderItem order) {
		// Unlike loadOrderDetail, this sends no network check and shows no loading state; results
		// go to showCodeList.
		if (order != null) {
            AppApi.getCodeListForGoods(mContext, this, mSession.getUid(), "0", "0", order.getTrade_no(), "0", "20");
		} else if (!TextUtils.isEmpty(tradeNo)) {
            AppApi.getCodeListForGoods(mContext, this, mSession.getUid(), "0", "0", tradeNo, "0", "20");
		}
	}
	
	/**
	 * Only the first CodeItem's codes are shown; codes starts as an empty list, so a missing or
	 * empty codelist hides codeLayout.
	 */
	private void showCodeList(Object object) {
		if (object != null && object instanceof CodeList) {
			CodeList list = (CodeList) object;
            PaiedOrderDetailActivity.this.codeList = list;
			List<CodeItem> codeItemList = list.getCodelist();
			List<Code> codes = new ArrayList<Code>();
			if (codeItemList != null && codeItemList.size() > 0) {
				codes = codeItemList.get(0).getCodes();
			}
			if (codes.size() > 0) {
				
				// 如果存在1或者2，则显示AB证提示
				for (Code code : codes) {
					if ("1".equals(code.getIs_ab()) || "2".equals(code.getIs_ab())) {
						abTipText.setVisibility(View.VISIBLE);
						break;
					}
				}
				
				codeLayout.setVisibility(View.VISIBLE);
				expireText.setText(codeItemList.get(0).getExpire());
				codeListView.setAdapter(new PaiedOrderLashouquanAdapter(mContext, codes));
			} else {
				codeLayout.setVisibility(View.GONE);
			}
            // Passes the stored refundInfo, which is null if that response has not come yet; the
            // refund branch makes the same call again later.
            showRefundInfo(list, PaiedOrderDetailActivity.this.refundInfo);
		}
	}

    /**
     * Does nothing until both the code list and refund info exist. With no code items and
     * has_refund_info "1", the refund HTML is drawn inline and repeatBuyLayout is hidden; with
     * code items, refundInfoLayout is shown as a link to the full page instead.
     */
    private void showRefundInfo(CodeList codeList, RefundInfo refundInfo) {
        if (codeList == null || refundInfo == null) {
            return;
        }
        List<CodeItem> codeItemList = codeList.getCodelist();
        if (codeItemList == null || codeItemList.size() <= 0) {
            if ("1".equals(refundInfo.getHas_refund_info())) {
                refundWebView.setVisibility(View.VISIBLE);
                repeatBuyLayout.setVisibility(View.GONE);
                refundWebView.loadDataWithBaseURL(null, refundInfo.getHtml(), "text/html", "utf-8", null);
            }
        } else {
           if ("1".equals(refundInfo.getHas_refund_info())) {
               refundInfoLayout.setVisibility(View.VISIBLE);
           }
            // This runs after the refund branch may have made codeRefundLayout visible, so
            // whenever the order has code items it ends hidden.
            codeRefundLayout.setVisibility(View.GONE);
        }
    }

	@Override
	public void onSuccess(Action action, Object object) {
		switch (action) {
		case ORDER_DETAILS_JSON:
			// instanceof is false for null, so this branch needs a real OrderItem; anything else
			// takes the failure path.
			if (object != null && object instanceof OrderItem) {
                // Clears the loading state shown by loadOrderDetail.
                this.progressBar.reset();
				orderItem = (OrderItem) object;
				// 显示   公告
				if (orderItem != null && !TextUtils.isEmpty(orderItem.getNotice())) {
					noticeLayout.setVisibility(View.VISIBLE);
					noticeText.setText(orderItem.getNotice());
				} else {
					noticeLayout.setVisibility(View.GONE);
				}
				// 显示再次购买
                if (orderItem != null && !TextUtils.isEmpty(orderItem.getIs_cbuy())) {
                    if ("1".equals(orderItem.getIs_cbuy())) {
                        buyAgainButton.setVisibility(View.VISIBLE);
                    } else {
                        buyAgainButton.setVisibility(View.GONE);
                    }
                    cbuyLayout.setVisibility(View.VISIBLE);
                }
				// 显示信息
                if (orderItem != null && !TextUtils.isEmpty(orderItem.getDetails())) {
                    // A fixed base URL lets relative links in the server HTML resolve; without
                    // details a short placeholder page is loaded.
                    detailWebView.loadDataWithBaseURL("http://api.movie.example/index.php/", orderItem.getDetails(), "text/html", "utf-8", null);
				} else {
                    detailWebView.loadDataWithBaseURL("http://api.movie.example/index.php/", "<html>暂无信息</html>" , "text/html", "utf-8", null);
				}
				
				// Re-run with the fresh item so image, prices and refund texts match the server
				// data, not the cached intent copy.
				showGoodsImage();
				showOrderItem(orderItem);
				// 显示评论信息
				if (orderItem != null) {
					List<Comment> comments = orderItem.getComment();
					if (comments != null && comments.size() > 0) {
						commentLayout.setVisibility(View.VISIBLE);
						try {
							// Only the first comment's score is used; "4.5", for example, sets 4.5
							// stars and the text "4.5分". An unparsable score leaves rating and
							// text as they were, though the layout is still shown.
							float grade = Float.parseFloat(comments.get(0).getScore());
							ratingBar.setRating(grade);
							scoreText.setText(grade+"分");
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					} else {
						commentLayout.setVisibility(View.GONE);
					}
				}
				// 物流信息
				if (orderItem != null) {
					List<Delivery> deliveries = orderItem.getDelivery();
					if (deliveries != null && deliveries.size() > 0) {
						deliveryLayout.setVisibility(View.VISIBLE);
						// Only the first delivery is displayed, even when several are returned.
						Delivery delivery = deliveries.get(0);
						deliveryNameText.setText(
								Tools.notShowEmptyCharacter(delivery.getName())
								+ "  " 
								+ Tools.notShowEmptyCharacter(delivery.getDelivery_mobile()));
						deliveryAddressText.setText(Tools.notShowEmptyCharacter(delivery.getDelivery_address()));
						sendTimeText.setText(Tools.notShowEmptyCharacter(delivery.getSendtime_str()));
						deliveryStatusText.setText(Tools.notShowEmptyCharacter("暂无信息", delivery.getDelivery_stat_str()));
						expressTypeText.setText(Tools.notShowEmptyCharacter("暂无信息", delivery.getExpress_type()));
						deliveryNoText.setText(Tools.notShowEmptyCharacter("暂无信息", delivery.getDelivery_no()));
						
						// 如果有物流信息，则显示查看物流按钮
						if (!TextUtils.isEmpty(delivery.getDelivery_no())) {
							expressLayout.setVisibility(View.VISIBLE);
						} else {
							expressLayout.setVisibility(View.GONE);
						}
						
					} else {
						deliveryLayout.setVisibility(View.GONE);
					}
				}

                // Stored here so buy-again and the post-login retry can use them.
                goodsId = orderItem.getGoods_id();
                goodsType = orderItem.getGoods_type();

			} else {
				// Its retry button goes back through the listener methods, which reload details
				// and codes.
				this.progressBar.showFailure(getString(R.string.nodata_content), getString(R.string.btn_failure_msg));
                ShowMessage.show(this, "获取订单详情失败");
			}
			break;
        case GET_CODELIST_FOR_GOODS_JSON:
            showCodeList(object);
            break;
        case TRADE_REFUND_REFUND_INFO_JSON:
            // Status "0" hides the refund button and "1" shows it; other values leave it
            // unchanged. A null or wrong-type result hides it.
            if (object != null && object instanceof RefundInfo) {
                PaiedOrderDetailActivity.this.refundInfo = (RefundInfo) object;
                if ("0".equals(PaiedOrderDetailActivity.this.refundInfo.getStatus())) {
                    refundButton.setVisibility(View.GONE);
                } else if ("1".equals(PaiedOrderDetailActivity.this.refundInfo.getStatus())) {
                    refundButton.setVisibility(View.VISIBLE);
                }
                if ("1".equals(PaiedOrderDetailActivity.this.refundInfo.getHas_refund_info())) {
                    codeRefundLayout.setVisibility(View.VISIBLE);
                } else {
                    codeRefundLayout.setVisibility(View.GONE);
                }
                // Refund info may arrive after the code list, so refund layouts are recomputed
                // here with the stored codeList.
                showRefundInfo(codeList, refundInfo);
                // The buy-again area is shown whenever refund info arrives, whatever the detail
                // response said about is_cbuy.
                cbuyLayout.setVisibility(View.VISIBLE);
            } else {
                refundButton.setVisibility(View.GONE);
            }
            break;
		case TRADE_REFUND_REFUND_CHECK_JSON:
            // Closes the dialog opened by the refund button before the next screen opens.
            ShowProgressDialog.dismiss();
			if (object != null && object instanceof String) {
				String html = (String) object;
				// The server's HTML string is handed to ApplyRefundActivity as is.
				Intent intent = new Intent(mContext, ApplyRefundActivity.class);
				intent.putExtra("html", html);
				startActivity(intent);
			}
			break;
        case GOODS_DETAIL_CHECK_BUY_JSON:
            // An empty trade number with goods attributes present goes straight to order
            // submission. Otherwise the existing trade's order info is fetched first, and the flow
            // continues in GOODS_GET_ORDER_INFO_JSON.
            if (object instanceof CheckBuy) {
                checkBuy = (CheckBuy) object;
                // This local hides the tradeNo field; it holds the check-buy trade number, not the
                // one this page was opened with.
                String tradeNo = checkBuy.getTradeNo();
                List<GoodsAttribute> goodsAttributes = checkBuy.getGoods_info();
                if (TextUtils.isEmpty(tradeNo) && goodsAttributes != null) {
                    CheckBuy checkBuyExtra = checkBuy;
                    // Closes the progress shown in checkLoginThenRequest; in the other branch it
                    // stays open until the order-info response.
                    ShowProgress.dismiss();
                    Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                    intent.putExtra("check_buy_extra", checkBuyExtra);
                    mContext.startActivity(intent);
                } else {
                    checkTradeNo = tradeNo;
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("trade_no", tradeNo);
                    params.put("uid", mSession.getUid());
                    AppApi.getGoodsOrderInfo(mContext, this, params);
                }
            }
            break;
        case GOODS_GET_ORDER_INFO_JSON:
            if (object instanceof List) {
                ArrayList orderInfoExtra = (ArrayList) object;
                ShowProgress.dismiss();
                Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                // Sends the order info together with the earlier check-buy result; the trade
                // number is added only when the check-buy response had one.
                intent.putExtra("order_info_extra", orderInfoExtra);
                intent.putExtra("check_buy_extra", checkBuy);
                if (!TextUtils.isEmpty(checkTradeNo)) {
                    intent.putExtra("trade_no_extra", checkTradeNo);
                }
                mContext.startActivity(intent);
            }
            break;
		}
	}
	
	/**
	 * 请求错误回调
	 */
	@Override
	public void onError(Action action, Object object) {
		// Only the detail and refund-check failures change the UI; errors for other actions are
		// dropped here.
		switch (action) {
		case ORDER_DETAILS_JSON:
			// Same failure state as an unusable success response, so retry behaves alike in both
			// cases.
			progressBar.showFailure(getString(R.string.nodata_content), getString(R.string.btn_failure_msg));
			if (object != null && object instanceof ResponseErrorMessage) {
                ShowMessage.show(PaiedOrderDetailActivity.this, ((ResponseErrorMessage)object).getMessage());
			}
			break;

		case TRADE_REFUND_REFUND_CHECK_JSON:
            // Closes the progress dialog from the refund button; the page stays as it was.
            ShowProgressDialog.dismiss();
			break;
		}
	}
	
	@Override
	public void loadDataEmpty() {
		loadOrderDetail();
		loadCodeList(orderItem);
	}
	
	@Override
	public void loadFailure() {
		// Both retry cases share the reload in loadDataEmpty.
		loadDataEmpty();
	}

	@Override
	public void loadFailureNoNet() {
		loadDataEmpty();
	}

    /**
     * For either goods type, a non-null think id shows progress and sends the check-buy request;
     * without it the login screen opens.
     */
    private void checkLoginThenRequest(String goods_id) {
        String thinkId = mSession.getThinkId();
        if ("2".equals(goodsType)) {
            if (!Tools.isNull(thinkId)) {
                ShowProgress.show(mContext, "请稍后");
                requestCheckBuy(goods_id);
            } else {
            gotoLogin();
            }
        } else {
            if (!Tools.isNull(thinkId)) {
                ShowProgress.show(mContext, "请稍后");
                requestCheckBuy(goods_id);
            } else {
                gotoLogin();
            }
        }
    }

    /**
     * City, user and goods id form the check-buy request; its answer is handled in
     * GOODS_DETAIL_CHECK_BUY_JSON.
     */
    private void requestCheckBuy(String goods_id) {
        HashMap<String, Object> check_buy_params = new HashMap<String, Object>();
        check_buy_params.put("city_id", mSession.getCityId());
        check_buy_params.put("uid", mSession.getUid());
        check_buy_params.put("goods_id", goods_id);
        AppApi.checkGoodsBuy(mContext, this, check_buy_params);
    }

    private void gotoLogin() {
        // Request code 20 is the one onActivityResult looks for to resume buy-again after login.
        Intent intent = new Intent(mContext, LoginActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 登录返回后继续再次购买
        if (requestCode == 20) {
            // The result code is ignored; buy-again resumes only if a think id exists after the
            // login screen closes.
            if (!TextUtils.isEmpty(mSession.getThinkId())) {
                checkLoginThenRequest(goodsId);
            }
        }
    }
}
