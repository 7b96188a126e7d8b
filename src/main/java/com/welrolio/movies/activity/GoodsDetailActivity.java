/*
 * Shows one goods item: intent extras paint a provisional page at once, and three API requests
 * then fill in the server's data. The detail, similar-goods and refresh requests run in parallel
 * and can answer in any order, so buy-button state is worked out from both the detail and the
 * refresh answers. All answers land in onSuccess or onError, which switch on the action and write
 * the shared goodsDetail, goodsDetailRefresh, goodsType and lotteryFlag fields. Buying goes
 * through a login check, then the check-buy request, then optionally order info, and ends at the
 * order screen. Show type "3" instead submits a phone number to the lottery endpoint. Child
 * screens report back through onActivityResult, keyed by result code.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.DateUtil;
import com.melnodex.utils.DensityUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.CustomScrollView;
import com.melnodex.widget.gallery.entity.WelroLioImageParcel;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshCustomScrollView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.GroupBuyAdapter;
import com.welrolio.movies.adapter.HotelOfferAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.CommentList;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.GoodsDetailRefresh;
import com.welrolio.movies.entity.GoodsLottery;
import com.welrolio.movies.entity.GoodsSimilar;
import com.welrolio.movies.entity.HotelOffer;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.entity.MovieGoods;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.entity.OtherGoods;
import com.welrolio.movies.entity.ShopInfo;
import com.welrolio.movies.utils.DBUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.ShareWidgetUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.SmallPriceView;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.MyGoods;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The activity is its own click, item-click, scroll, refresh, together-buy and API listener, so
 * every view event and every AppApi answer comes back to a method of this one object.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, CustomScrollView.OnScrollListener,
		PullToRefreshBase.OnRefreshListener<android.widget.ScrollView>, GroupBuyAdapter.OnTogetherBuyCLickListener,
		ApiRequestListener {
	/**
	 * Package-private rather than private, so code in the same package can reach it. It shows the
	 * loading text while data is requested; stopCountdown hides it and requestGoodsData makes it
	 * visible again when the network is down.
	 */
	TextView loadingText;
	/**
	 * A pull on this view calls onRefresh, which re-runs handleIntent; after the first detail has
	 * loaded that only re-issues the three requests.
	 */
	PullToRefreshCustomScrollView pullToRefreshScrollView;
	private RelativeLayout titleBar;
	private RelativeLayout headerBar;
	private ImageView backButton;
	private ImageView shareButton;
	private TextView titleText;
	private LinearLayout contentLayout;
	private FrameLayout rootFrame;
	ImageView mainImage;
	ImageView subImage;
	private TextView productNameText;
	private TextView shortTitleText;
	private TextView sevenRefundText;
	private TextView refundText;
	/**
	 * Countdown line for every show type except "3"; show type "3" uses movieCountdownText
	 * instead. bindRefreshInfo decides which of the two becomes visible.
	 */
	TextView countdownText;
	private TextView boughtText;
	private ImageView collectButton;
	private RelativeLayout shopInfoLayout;
	private TextView shopAddressText;
	private TextView distanceText;
	private LinearLayout phoneLayout;
	private TextView graphicDetailText;
	private LinearLayout detailLayout;
	private WebView detailWebView;
	private LinearLayout noticeLayout;
	private RatingBar ratingBar;
	/**
	 * Outer section for same-shop goods; similarGoodsContainer inside it holds one inflated row
	 * per goods item plus an optional footer.
	 */
	LinearLayout similarGoodsLayout;
	LinearLayout similarGoodsContainer;
	private RelativeLayout headerLayout;
	private LinearLayout shareContainer;
	private TextView commentCountText;
	private TextView scoreText;
	private RelativeLayout commentLayout;
	private RelativeLayout buyBar;
	private TextView priceText;
	private TextView marketValueText;
	/**
	 * The buy button is switched between enabled and disabled styles by bindGoodsViews,
	 * updateBuyButtonText, refreshBuyButton, onSuccess and onActivityResult, so each of these must
	 * agree on which label goes with which state.
	 */
	Button buyButton;
	private TextView buyTipText;
	private WebView noticeWebView;
	private RelativeLayout routeLayout;
	private LinearLayout hotelOfferLayout;
	private GridView hotelOfferGrid;
	TextView movieCountdownText;
	private TextView movieBoughtText;
	private LinearLayout movieTimeLayout;
	private LinearLayout bottomLayout;
	/**
	 * Read from the "isShow" extra only when a "myGoods" extra is present. It can force the
	 * similar-goods section visible, but an empty or null list still hides it.
	 */
	private boolean showSimilar = true;
	/**
	 * Product, price, value, title, time and bought count start from the intent's goods object so
	 * the page can be painted before any request returns. The detail and refresh answers later
	 * replace the parts they cover.
	 */
	private String product = "";
	private String price = "";
	private String marketValue = "";
	/**
	 * Picks add versus cancel in the collect click. In this class it is set to true only when the
	 * add-collection error code 10401 comes back.
	 */
	private boolean collected = false;
	private String shortTitle = "";
	/**
	 * Empty until the detail answer supplies its first image. showGoodsDetail and the share click
	 * read it from then on.
	 */
	private String imageUrl = "";
	/**
	 * Seconds remaining, kept as text. refreshBuyButton replaces it with the refresh answer's
	 * value, and updateBuyButtonText compares it with "0" to tell an ended sale from a plain
	 * sell-out.
	 */
	private String leftTime = "";
	/**
	 * Defaults to "0" so the bought line has a number even when no goods object came with the
	 * intent.
	 */
	private String bought = "0";
	private LinearLayout timeLayout;
	private LinearLayout shopDetailLayout;
	private TextView distanceLabel;
	private View dividerView;
	/**
	 * 电影保留10dp距离
	 */
	private View spacerView;
	/**
	 * Indicates if it's the first time to load the page
	 */
	private boolean firstFlag = true;
	/**
	 * The "fr" and "bid" extras are read once in onCreate. They are passed unchanged to the detail
	 * and refresh requests and to SubmitOrderActivity.
	 */
	private String fromFlag = null;
	private String bid = null;
	private LinearLayout shopHoursLayout;
	private TextView shopHoursText;
	/**
	 * Created with this activity as its argument when the activity object is built.
	 */
	Handler countdownHandler = new GoodsDetailCountdownHandler(this);
	private TextView allBranchesText;

	/**
	 * Trims the text and, when it begins with the full-width opening bracket, keeps only what
	 * follows the last closing bracket. Example: "【Hot】 Set for two" has its last closing bracket
	 * at index 4, so the substring is "】 Set for two", and stripping the bracket leaves " Set for
	 * two". The leading space survives because trimming ran first. Null comes back as null. Text
	 * with no closing bracket gets index -1, clamped to 0, so it is returned unchanged.
	 */
	private static String getTrimmedString(String str) {
		if (str != null) {
			str = str.trim();
			if (!TextUtils.isEmpty(str)) {
				char a = str.charAt(0);
				if (a == '【') { // 去掉开头的【...】部分
					int closeIndex = str.lastIndexOf("】");
					str = str.substring(Math.max(closeIndex, 0), str.length());
					str = str.replaceAll("】", "");
				}
			}
		}
		return str;
	}

	/**
	 * Has two modes. Once firstFlag is false (the first detail has been shown), it only
	 * re-requests data. Before that it shows the loading state, re-reads every extra, paints the
	 * provisional page and then requests data. onRefresh and the login-error path in onError both
	 * call it again.
	 */
	private void handleIntent() {

		if (!firstFlag) {
			requestGoodsData();
		} else {
			// Skipped during a pull-to-refresh, which has its own indicator; onRefresh sets
			// loading to true before calling this method.
			if (!loading) {
				loadingText.setText("正在加载中.");
				loadingText.setVisibility(View.VISIBLE);
				contentLayout.setVisibility(View.GONE);
				commentLayout.setVisibility(View.GONE);
				// stopCountdown cancels and nulls the Timer. A cancelled java.util.Timer rejects
				// new tasks, so a fresh one is made here. The task is new on every call and first
				// runs after one second, then every second.
				if (countdownTimer == null) {
					countdownTimer = new Timer();
				}
				countdownTask = new CounterTimerTask(this);
				countdownTimer.schedule(countdownTask, 1000, 1000);
			}
			Intent intent = getIntent();
			if (intent.hasExtra("myGoods")) {
				// Keeps an object deserialised by an earlier call, so repeat calls made before the
				// first detail arrives reuse the same instance.
				if (myGoods == null) {
					myGoods = (MyGoods) intent.getSerializableExtra("myGoods");
				}

				// Normal goods also carry the lottery flag; lotteryFlag set to "1" makes
				// bindGoodsViews show the joined, disabled button.
				if (myGoods instanceof NormalGoods) {
					normalGoods = (NormalGoods) myGoods;
					goodsType = myGoods.getGoods_type();
					product = normalGoods.getProduct();
					shortTitle = normalGoods.getShort_title();
					shortTitle = getTrimmedString(shortTitle);
					normalGoods.getTime_refund();
					normalGoods.getSeven_refund();
					leftTime = normalGoods.getLeft_time();
					bought = normalGoods.getBought();
					normalGoods.getIs_sell_up();
					price = normalGoods.getPrice();

					goodsCategory = normalGoods.getGoods_type();
					lotteryFlag = normalGoods.getIs_lottery();

					if (!TextUtils.isEmpty(normalGoods.getValue())) {
						marketValue = normalGoods.getValue();
					}
				} else if (myGoods instanceof FoodGoods) {
					if (foodGoods == null) {
						foodGoods = (FoodGoods) myGoods;
					}

					product = foodGoods.getProduct();
					shortTitle = foodGoods.getShort_title();
					shortTitle = getTrimmedString(shortTitle);

					foodGoods.getTime_refund();
					foodGoods.getSeven_refund();
					leftTime = foodGoods.getLeft_time();
					bought = foodGoods.getBought();
					price = foodGoods.getPrice();

					// fdId is sent only with the refresh request in requestGoodsData.
					fdId = foodGoods.getFd_id();

					if (!TextUtils.isEmpty(foodGoods.getValue())) {
						marketValue = foodGoods.getValue();
					}
				}

				if (myGoods != null) {
					goodsId = myGoods.getGoods_id();
				}
				bindGoodsViews();
				// getExtras cannot be null here, because hasExtra("myGoods") has just been true.
				showSimilar = getIntent().getExtras().getBoolean("isShow", true);
			}

			// Handled after "myGoods", so when both extras are present the movie's fields win.
			// goodsType is only overwritten when the movie supplies a non-empty type.
			if (intent.hasExtra("myMovie")) {
				movieGoods = (MovieGoods) intent.getSerializableExtra("myMovie");
				if (movieGoods != null) {
					if (movieGoods.getGoods_type() != null && !TextUtils.isEmpty(movieGoods.getGoods_type()))
						goodsType = movieGoods.getGoods_type();
					goodsId = movieGoods.getGoods_id();
					product = movieGoods.getProduct();
					shortTitle = movieGoods.getShort_title();
					shortTitle = getTrimmedString(shortTitle);

					movieGoods.getTime_refund();
					movieGoods.getSeven_refund();
					leftTime = movieGoods.getLeft_time();
					bought = movieGoods.getBought();
					price = movieGoods.getPrice();

					goodsCategory = movieGoods.getGoods_type();
					if (!TextUtils.isEmpty(movieGoods.getValue())) {
						marketValue = movieGoods.getValue();
					}
				}
				bindGoodsViews();
			}
			// The explicit extras are applied after the goods objects, so a "goods_id",
			// "goods_type", "product" or "fd_id" extra overrides what those objects set.
			extra_from = intent.getStringExtra("extra_from");
			if (intent.hasExtra("goods_id")) {
				goodsId = intent.getStringExtra("goods_id");
			}
			if (intent.hasExtra("goods_type") && intent.getStringExtra("goods_type") != null) {
				goodsType = intent.getStringExtra("goods_type");
			}

			if (intent.hasExtra("product")) {
				product = intent.getStringExtra("product");
			}

			if (intent.hasExtra("fd_id")) {
				fdId = intent.getStringExtra("fd_id");
			}

			// Intent coordinates count only when the caller is the nearby list. Otherwise lat and
			// lng stay empty, and requestGoodsData falls back to the session's position.
			if (intent.hasExtra("lat") && "extra_from_nearby".equals(extra_from)) {
				lat = intent.getStringExtra("lat");
			}
			if (intent.hasExtra("lng") && "extra_from_nearby".equals(extra_from)) {
				lng = intent.getStringExtra("lng");
			}

			requestGoodsData();
		}
	}

	/**
	 * 显示商品图文详情的方法
	 */
	private void showGoodsDetail(GoodsDetail goodsDetail) {
		// The hero image is loaded only on the first detail, or when imageUrl is null. onSuccess
		// sets imageUrl from the first image before calling here, so the fallback to images.get(0)
		// only matters when that left it empty. The detail passed in is dereferenced
		// unconditionally from the WebView part onward.
		if (firstFlag || imageUrl == null) {
			String image = imageUrl;

			if (TextUtils.isEmpty(image) && goodsDetail != null && goodsDetail.getImages() != null
					&& goodsDetail.getImages().size() > 0 && goodsDetail.getImages().get(0) != null) {
				image = goodsDetail.getImages().get(0).getImage();
			}

			pictureUtils.display(mainImage, image, new LargeImageLoadCallback(this));

			firstFlag = false;
		}

		detailLayout.setVisibility(View.VISIBLE);
		detailWebView.setVisibility(View.VISIBLE);

		// Both WebViews are made non-focusable and non-clickable, with a touch listener attached,
		// so they show HTML inside the scroll view without taking taps.
		WebSettings setting = detailWebView.getSettings();
		setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

		detailWebView.setOnTouchListener(new NoopTouchListener());
		detailWebView.setFocusable(false);
		detailWebView.setClickable(false);

		String detailUrl = goodsDetail.getDetails();
		if (!TextUtils.isEmpty(detailUrl)) {
			// The HTML is loaded with a base URL, so relative links and images inside it resolve
			// against that host. Empty details hide the whole details block.
			detailWebView.loadDataWithBaseURL("http://api.movie.shop.example/api.php/", detailUrl, "text/html",
					"utf-8", null);
			detailWebView.setClickable(false);

		} else {
			detailLayout.setVisibility(View.GONE);
		}

		noticeLayout.setVisibility(View.VISIBLE);
		noticeWebView.setVisibility(View.VISIBLE);

		noticeWebView.setClickable(false);
		noticeWebView.setFocusable(false);
		String notice = goodsDetail.getNotice();
		if (!TextUtils.isEmpty(notice)) {
			noticeWebView.loadDataWithBaseURL("http://api.movie.shop.example/api.php/", notice, "text/html",
					"utf-8", null);
			noticeWebView.setClickable(false);

		} else {
			noticeLayout.setVisibility(View.GONE);
		}

		// Show type "3" gets no comment section; bindRefreshInfo also hides it for that type.
		if (!"3".equals(goodsDetail.getGoods_show_type())) {
			commentLayout.setVisibility(View.VISIBLE);

			String comment = getString(R.string.comment_count,
					goodsDetail.getComment() == null ? null : goodsDetail.getComment().getCount());
			commentCountText.setText(comment);
			CommentList commentList = goodsDetail.getComment();
			// Parsing falls back to 0 on any exception, including a null comment list, so a
			// missing, empty or non-numeric count takes the no-reviews branch below.
			int count = 0;
			try {
				count = Integer.valueOf(commentList.getCount());
			} catch (Exception e) {
			}

			if (commentList != null && count > 0) {
				ratingBar.setVisibility(View.VISIBLE);
				scoreText.setVisibility(View.VISIBLE);
				findViewById(R.id.iv_right_arrow).setVisibility(View.VISIBLE);
				commentLayout.setClickable(true);
			} else {
				// With no reviews, the rating bar is re-anchored to the right edge of the row with
				// a 20dp margin and zeroed. The score, the arrow and the click action are turned
				// off, so the comment screen cannot be opened.
				commentCountText.setText("暂无评价");
				RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				rl.addRule(RelativeLayout.CENTER_VERTICAL);
				rl.rightMargin = DensityUtil.dip2px(this, 20.0F);
				ratingBar.setLayoutParams(rl);
				ratingBar.setRating(0);
				scoreText.setVisibility(View.GONE);
				findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
				commentLayout.setClickable(false);
			}

			// The score text must be numeric, because the BigDecimal(String) constructor throws
			// otherwise. It is rounded half-up to two places, for example "4.365" becomes 4.37.
			// The bar only takes the value when the score text is visible, which happens only in
			// the has-reviews branch.
			if (commentList != null && null != commentList.getTotal_score()) {
				BigDecimal bigDecimal = new BigDecimal(commentList.getTotal_score());

				float score = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
				String scoreStr = getString(R.string.comment_score, commentList.getTotal_score());
				if (scoreText.getVisibility() == View.VISIBLE) {
					ratingBar.setRating(score);
				}
				scoreText.setText(scoreStr);
			}
		}

		// An empty price shows as a formatted "0.00". The market value gets the same fallback and
		// is always drawn struck through.
		if (TextUtils.isEmpty(goodsDetail.getPrice())) {
			priceText.setText(StringFormatUtil.getPriceStr("0.00"));
		} else {
			priceText.setText(StringFormatUtil.getPriceStr(goodsDetail.getPrice()));
		}
		if (!TextUtils.isEmpty(goodsDetail.getValue())) {
			marketValueText.setText(StringFormatUtil.getPriceStr(goodsDetail.getValue()));
			marketValueText.getPaint().setAntiAlias(true);// 抗锯齿
			marketValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			marketValueText.setText(StringFormatUtil.getPriceStr("0.00"));
			marketValueText.getPaint().setAntiAlias(true);// 抗锯齿
			marketValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}

	}

	/**
	 * 刷新购买按钮
	 */
	private void refreshBuyButton(GoodsDetailRefresh goodsDetailRefresh) {
		// A btn_disabled of "1" overrides every other state and leaves the button disabled and
		// greyed, with its label unchanged. Otherwise the refresh's left time is stored first,
		// because updateBuyButtonText reads the stored field.
		String btn_disabled = goodsDetailRefresh.getBtn_disabled();
		if ("1".equals(btn_disabled)) {
			buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
			buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
			buyButton.setEnabled(false);
		} else {
			if (goodsDetailRefresh != null && goodsDetailRefresh.getLeft_time() != null) {
				this.leftTime = goodsDetailRefresh.getLeft_time();

				goodsDetailRefresh.getIs_sell_up();
			}
			// The button is only made visible once the detail has arrived; until then
			// updateBuyButtonText leaves a hidden button alone.
			if (goodsDetail != null) {
				buyButton.setVisibility(View.VISIBLE);
			}
			updateBuyButtonText(goodsDetailRefresh);
		}
	}

	/**
	 * 显示本店所有团购
	 */
	private void showSimilarGoods(Object object) {
		// Only a GoodsSimilar answer does anything here. The container is emptied before rows are
		// added, so a repeat answer replaces the rows instead of appending to them.
		if (object instanceof GoodsSimilar) {

			GoodsSimilar goodsSimilar = (GoodsSimilar) object;
			otherGoodsList = goodsSimilar.getOther_list();
			goodsSimilar.getLooks_list();

			List<OtherGoods> others = otherGoodsList;

			if (showSimilar) {
				similarGoodsLayout.setVisibility(View.VISIBLE);
			}
			// A null list hides the section even when showSimilar forced it visible a line
			// earlier.
			if (others == null) {
				similarGoodsLayout.setVisibility(View.GONE);
			} else {
				final View seeMoreView = View.inflate(this, R.layout.item_other_goods_footer, null);
				similarGoodsContainer.removeAllViews();

				if (others.size() <= 0) {
					// 没有同店商品
					similarGoodsLayout.setVisibility(View.GONE);
				} else {
					// Up to three goods each get a row and no footer. Example: two goods give two
					// rows.
					if (others.size() > 0 && others.size() <= 3) {
						findViewById(R.id.other_goods).setVisibility(View.VISIBLE);

						for (int i = 0; i < others.size(); i++) {
							View view = View.inflate(this, R.layout.item_other_goods, null);
							bindSmallPrice(others, i, view);

							// 设置内容
							((TextView) view.findViewById(R.id.title)).setText(others.get(i).getProduct());
							((TextView) view.findViewById(R.id.price)).setText("¥" + others.get(i).getPrice());
							((TextView) view.findViewById(R.id.value)).setText("¥" + others.get(i).getValue());
							((TextView) view.findViewById(R.id.value)).getPaint()
									.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
							// The row's tag carries its OtherGoods, so the click listener can get
							// the item from the view that was tapped.
							view.setTag(others.get(i));
							view.setOnClickListener(new OtherGoodsClickListener(this));
							similarGoodsContainer.addView(view);
						}
					}

					// More than three goods show only the first three, plus a footer that opens
					// the full list. Example: five goods give three rows and a footer, four
					// children in all. onRefresh relies on this count when it drops the last
					// child.
					if (others.size() > 3) {
						similarGoodsContainer.setVisibility(View.VISIBLE);

						for (int i = 0; i < 3; i++) {
							// 第i条item代表一个view
							View view = View.inflate(this, R.layout.item_other_goods, null);

							bindSmallPrice(others, i, view);

							// 设置内容
							((TextView) view.findViewById(R.id.title)).setText(others.get(i).getProduct());
							((TextView) view.findViewById(R.id.price)).setText("¥" + others.get(i).getPrice());
							((TextView) view.findViewById(R.id.value)).setText("¥" + others.get(i).getValue());
							((TextView) view.findViewById(R.id.value)).getPaint()
									.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
							view.setTag(others.get(i));
							view.setOnClickListener(new OtherGoodsTagClickListener(this));
							similarGoodsContainer.addView(view);
						}

						// 设置内容
						((TextView) seeMoreView.findViewById(R.id.title)).setText("查看本店所有团购");
						// The listener is given the whole list and the footer view, not only the
						// three rows already shown.
						seeMoreView.setOnClickListener(new ShowAllOtherGoodsListener(this, others, seeMoreView));

						similarGoodsContainer.removeView(seeMoreView);
						similarGoodsContainer.addView(seeMoreView);
					}
				}
			}
		}
	}

	/**
	 * 启动登录
	 */
	private void startLogin(String goodsType, int requestCode) {

		// Show type "3" always uses request code 60 and the lottery flag, whatever requestCode was
		// passed in. For the other types, 20 and 40 choose the login screen's extra_from value.
		// onActivityResult switches on the result code, not on the request code given here.
		if ("3".equals(goodsType)) {
			// 开奖商品
			Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
			intent.putExtra("extra_from", "flag_goods_lottery");
			startActivityForResult(intent, 60);
		} else {
			Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
			if (requestCode == 20) {
				intent.putExtra("extra_from", "flag_buy_right_now");
			} else if (requestCode == 40) {
				intent.putExtra("extra_from", "flag_buy_group");
			}

			startActivityForResult(intent, requestCode);
		}
	}

	protected int pendingCount;
	/**
	 * Shows the small price badge only when L_display is exactly "1", filling it with L_text and
	 * L_price; any other value, null included, hides it.
	 */
	private static void bindSmallPrice(List<OtherGoods> others, int i, View view) {
		SmallPriceView smallPriceView = (SmallPriceView) view.findViewById(R.id.welrolio_price_other_goods);
		OtherGoods otherGoods = others.get(i);
		boolean visible = "1".equals(otherGoods.getL_display());
		if (visible) {
			smallPriceView.setVisibility(View.VISIBLE);
			smallPriceView.setTitleAndPrice(otherGoods.getL_text(), otherGoods.getL_price());
		} else {
			smallPriceView.setVisibility(View.GONE);
		}
	}

	/**
	 * Buy clicks disable the button while a request is in flight. onError re-enables it, and
	 * onActivityResult does too unless the lottery has been joined. The null check covers calls
	 * made before onCreate has found the view.
	 */
	void setBuyButtonEnabled(boolean enabled) {
		if (buyButton != null) {
			buyButton.setEnabled(enabled);
			buyButton.setClickable(enabled);
		}
	}

	/**
	 * Sends the current goods and, for a together-buy, the second goods as a comma-joined id.
	 * Example: goodsId "101" with second goods "202" sends "101,202". When goodsId is null no
	 * goods_id is sent. The answer arrives as GOODS_DETAIL_CHECK_BUY_JSON.
	 */
	private void requestGoodsDetailRefresh(GoodsDetail secondGoods) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", mSession.getCityId());
		// The uid is sent only when the session has one.
		if (!TextUtils.isEmpty(mSession.getUid())) {
			params.put("uid", mSession.getUid());
		}
		if (goodsId != null && secondGoods != null) {
			params.put("goods_id", goodsId + "," + secondGoods.getGoods_id());
		} else if (goodsId != null && secondGoods == null) {
			params.put("goods_id", goodsId);
		}
		AppApi.checkGoodsBuy(mContext, this, params);
	}

	/**
	 * 更新购买按钮状态
	 */
	private void updateBuyButtonText(GoodsDetailRefresh goodsDetailRefresh) {
		// Does nothing while the button is hidden. The checks run in a fixed order: sold out with
		// the stored leftTime at "0" shows ended; sold out alone shows sold out; the refresh's own
		// left_time at "0" shows ended; anything else is buyable. Example: is_sell_up "1" with
		// leftTime "3600" gives the sold-out label.
		if (buyButton.getVisibility() != View.GONE && buyButton.getVisibility() != View.INVISIBLE) {
			// This test uses the field that refreshBuyButton keeps current, while the ended check
			// two branches down reads the refresh object directly.
			if ("1".equals(goodsDetailRefresh.getIs_sell_up()) && "0".equals(leftTime)) {
				buyButton.setText("已结束");
				buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
				buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
				buyButton.setEnabled(false);
			} else if ("1".equals(goodsDetailRefresh.getIs_sell_up())) {
				buyButton.setText("已卖光");
				buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
				buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
				buyButton.setEnabled(false);
			} else if ("0".equals(goodsDetailRefresh.getLeft_time())) {
				buyButton.setText("已结束");
				buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
				buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
				buyButton.setEnabled(false);
			} else {
				// For show type "3" the button changes only when the user has already joined.
				// Otherwise it keeps its earlier state. Before the detail arrives the user counts as
				// not joined; the detail's answer runs this again.
				if ("3".equals(goodsDetailRefresh.getGoods_show_type())) {
					if (goodsDetail != null && "1".equals(goodsDetail.getIf_join())) {
						// 用户已经参与过这次活动
						if ("1".equals(goodsDetail.getIf_join())) {
							buyButton.setText("已参与");
							buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
							buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
							buyButton.setEnabled(false);
						} else {
							buyButton.setClickable(true);
							buyButton.setEnabled(true);
							buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail);
							buyButton.setText("马上参与");
						}
					}
				} else {
					// Any show type other than "3" that is neither sold out nor ended gets the
					// enabled buy-now style.
					buyButton.setClickable(true);
					buyButton.setEnabled(true);
					buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail);
					buyButton.setText("立即购买");
				}
			}
		}
	}

	/**
	 * 收藏结果
	 */
	private void showErrorMessage(Object object) {
		// Reports failures of both add-collection and cancel-collection. Code 10401 is taken to
		// mean the goods is already collected, so the filled icon is shown along with the server's
		// text. Other errors show the server message, or a generic failure text when there is
		// none.
		if (object instanceof ResponseErrorMessage) {
			ResponseErrorMessage error = (ResponseErrorMessage) object;
			if (10401 == error.getCode()) {
				collected = true;

				if (collected) {
					collectButton.setImageResource(R.drawable.icon_collected);
				} else {
					collectButton.setImageResource(R.drawable.icon_uncollected);
				}

				ShowMessage.show(GoodsDetailActivity.this, error.getMessage());
			} else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
				ShowMessage.show(GoodsDetailActivity.this, error.getMessage());
			} else {
				ShowMessage.show(GoodsDetailActivity.this, getString(R.string.exec_failue));
			}
		} else {
			ShowMessage.show(GoodsDetailActivity.this, getString(R.string.exec_failue));
		}
	}

	/**
	 * Each order flow removes any pending message 0 and posts a new one two seconds later, so only
	 * one is queued at a time.
	 */
	private Handler orderHandler = new GoodsDetailRefreshHandler(this);
	private List<OtherGoods> otherGoodsList;
	/**
	 * Started in handleIntent while the first load is pending; stopCountdown cancels and clears
	 * both the timer and its task.
	 */
	private Timer countdownTimer;
	private TimerTask countdownTask;
	/**
	 * Package-private; startCountdown sets it to the remaining seconds before the scheduler
	 * starts.
	 */
	int countdownSeconds;
	/**
	 * Replaced on each startCountdown call and shut down there and in onDestroy.
	 */
	private ScheduledExecutorService scheduler;

	/**
	 * 开始倒计时
	 */
	private void startCountdown(String leftTime) {
		// The text must be all digits, because Integer.valueOf throws otherwise; bindRefreshInfo
		// only calls this with a digit string above zero. Any earlier scheduler is shut down first
		// so only one ticks. The task runs at once and then every 60 seconds.
		countdownSeconds = Integer.valueOf(leftTime);

		if (scheduler != null) {
			scheduler.shutdown();
		}
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new TimeUpdateRunnable(this), 0, 1 * 60, TimeUnit.SECONDS);
	}

	private NormalGoods normalGoods;
	private FoodGoods foodGoods;
	private MovieGoods movieGoods;
	private String extra_from;
	/**
	 * Holds the show type as text. "2" and "3" get their own buy paths in handleBuyClick; the
	 * detail answer overwrites it with goods_show_type.
	 */
	private String goodsType;
	private String goodsId;
	private String fdId = "";
	private String lat = "";
	private String lng = "";

	private MyGoods myGoods;

	String goodsCategory;

	/**
	 * True from the start of a pull-to-refresh until any API answer or error arrives. While it is
	 * true, handleIntent does not show the loading screen.
	 */
	private boolean loading;

	/**
	 * Null until the refresh answer arrives. The phone, shop-detail, route and branch clicks read
	 * it, and onSuccess checks it to decide whether the detail answer can reuse
	 * updateBuyButtonText.
	 */
	private GoodsDetailRefresh goodsDetailRefresh;
	GoodsDetail goodsDetail;
	/**
	 * Kept so the later order-info answer can forward it to SubmitOrderActivity along with the
	 * orders.
	 */
	private CheckBuy checkBuy;
	/**
	 * Second goods from a together-buy click. It is kept so result code 40, after a login, can
	 * restart the check with it.
	 */
	private GoodsDetail selectedDetail;

	/**
	 * "1" means the user has joined the lottery. It stops onActivityResult from re-enabling the
	 * button and makes onBackPressed return a result.
	 */
	private String lotteryFlag = "0";

	/**
	 * Finds the views, sets up the header, sizes the images, reads "fr" and "bid", attaches
	 * listeners, and calls handleIntent last, because that method writes into almost every view
	 * found here. Each phase's duration is logged.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goods_detail);

		// 初始化BitmapUtils
		long initStart = System.currentTimeMillis();
		initBitmapUtils();
		LogUtils.logError("initBitmapUtils用了。。。。。。。。。。" + (System.currentTimeMillis() - initStart));

		// 获得控件
		long getViewsStart = System.currentTimeMillis();
		findViewById(R.id.welrolio_price);
		titleBar = (RelativeLayout) findViewById(R.id.price_desc_layout);
		titleBar.findViewById(R.id.tv_price_tag);
		titleBar.findViewById(R.id.tv_price_desc);
		headerBar = (RelativeLayout) findViewById(R.id.goods_detail_title_bar);
		backButton = (ImageView) headerBar.findViewById(R.id.back_img);
		shareButton = (ImageView) headerBar.findViewById(R.id.right_img);
		titleText = (TextView) headerBar.findViewById(R.id.title_tv);
		backButton.setImageResource(R.drawable.back_white);
		shareButton.setImageResource(R.drawable.share);
		shareButton.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		titleText.setText(R.string.goods_detail);
		titleText.setTextColor(Color.WHITE);

		pullToRefreshScrollView = (PullToRefreshCustomScrollView) findViewById(R.id.pull_to_refresh_scrollview);
		loadingText = (TextView) findViewById(R.id.tv_network_invalid);
		contentLayout = (LinearLayout) findViewById(R.id.ll_loading_data);
		rootFrame = (FrameLayout) findViewById(R.id.layout_big_image);
		mainImage = (ImageView) findViewById(R.id.image_view);
		mainImage.setAdjustViewBounds(true);
		subImage = (ImageView) findViewById(R.id.image_view_thumb);
		// Both images are full width with a height of 0.6364 of the screen width, drawn with
		// FIT_XY. Example: a 1080px-wide screen gives (int) 687.3, which is 687px.
		subImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int) (getResources().getDisplayMetrics().widthPixels * 0.6364)));
		subImage.setScaleType(ImageView.ScaleType.FIT_XY);
		mainImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				(int) (getResources().getDisplayMetrics().widthPixels * 0.6364)));
		mainImage.setScaleType(ImageView.ScaleType.FIT_XY);

		productNameText = (TextView) findViewById(R.id.tv_product);
		shortTitleText = (TextView) findViewById(R.id.tv_title);
		sevenRefundText = (TextView) findViewById(R.id.iv_seven_refund);
		countdownText = (TextView) findViewById(R.id.tv_left_time);
		boughtText = (TextView) findViewById(R.id.tv_bought);
		refundText = (TextView) findViewById(R.id.ctv_time_refund);
		collectButton = (ImageView) findViewById(R.id.iv_collect);
		movieCountdownText = (TextView) findViewById(R.id.tv_lottery_left_time);
		movieBoughtText = (TextView) findViewById(R.id.tv_lottery_bought_count);
		dividerView = findViewById(R.id.goods_info_line);
		spacerView = findViewById(R.id.goods_info_divider_line);
		// 店铺相关信息
		shopInfoLayout = (RelativeLayout) findViewById(R.id.layout_shop_info);
		shopAddressText = (TextView) findViewById(R.id.tv_shop_address);
		distanceText = (TextView) findViewById(R.id.tv_shop_distance);
		allBranchesText = (TextView) findViewById(R.id.tv_more_shop);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_call_phone);
		shopDetailLayout = (LinearLayout) findViewById(R.id.ll_shop_detail);
		timeLayout = (LinearLayout) findViewById(R.id.refund_info);
		distanceLabel = (TextView) findViewById(R.id.tv_near_by);
		routeLayout = (RelativeLayout) findViewById(R.id.rl_look_route);
		shopHoursLayout = (LinearLayout) findViewById(R.id.ll_shop_distance);
		shopHoursText = (TextView) findViewById(R.id.tv_shop_hours);
		movieTimeLayout = (LinearLayout) findViewById(R.id.ll_lottery_goods_layout);
		hotelOfferGrid = (GridView) findViewById(R.id.gv_holte_offer);

		// 只有酒店有的样式
		hotelOfferLayout = (LinearLayout) findViewById(R.id.layout_hotel_offers);
		detailLayout = (LinearLayout) findViewById(R.id.Layout_goods_details);
		graphicDetailText = (TextView) findViewById(R.id.tv_more_details);
		detailWebView = (WebView) findViewById(R.id.wv_gn_details);
		noticeLayout = (LinearLayout) findViewById(R.id.layout_goods_warm_prompt);
		noticeWebView = (WebView) findViewById(R.id.wv_gn_warm_prompt);
		// 评论
		commentLayout = (RelativeLayout) findViewById(R.id.goods_comment_layout);
		commentCountText = (TextView) commentLayout.findViewById(R.id.tv_comment_count);
		ratingBar = (RatingBar) commentLayout.findViewById(R.id.rb_comment);
		scoreText = (TextView) commentLayout.findViewById(R.id.tv_comment_score);

		similarGoodsLayout = (LinearLayout) findViewById(R.id.layout_other_goods);
		similarGoodsContainer = (LinearLayout) findViewById(R.id.other_goods);

		headerLayout = (RelativeLayout) findViewById(R.id.buy_layout);
		buyBar = (RelativeLayout) findViewById(R.id.top_buy_layout);
		priceText = (TextView) buyBar.findViewById(R.id.tv_price);
		marketValueText = (TextView) buyBar.findViewById(R.id.tv_org_price);
		buyButton = (Button) buyBar.findViewById(R.id.btn_buy);
		buyTipText = (TextView) buyBar.findViewById(R.id.tv_price_divider);

		shareContainer = (LinearLayout) findViewById(R.id.ll_parent);

		loadingText.setFocusable(false);
		// The loading text cannot take focus but the image frame can; stopCountdown also makes the
		// frame focusable in touch mode.
		rootFrame.setFocusable(true);

		buyBar.findViewById(R.id.welrolio_price);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_fatrue_food);
		findViewById(R.id.tv_signature);
		bottomLayout.findViewById(R.id.tv_fatrue_food);
		bottomLayout.findViewById(R.id.tv_average_price);

		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("fr")) {
				fromFlag = intent.getStringExtra("fr");
			}
			if (intent.hasExtra("bid")) {
				bid = intent.getStringExtra("bid");
			}
		}
		LogUtils.logError("getViews用了。。。。。。。。。。" + (System.currentTimeMillis() - getViewsStart));

		long setViewsStart = System.currentTimeMillis();

		LogUtils.logError("setViews用了。。。。。。。。。。" + (System.currentTimeMillis() - setViewsStart));

		long setListenersStart = System.currentTimeMillis();
		// 设置点击事件
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		((CustomScrollView) pullToRefreshScrollView.getRefreshableView()).setScrollListener(this);
		// Registered alongside the scroll listener that calls onScrolled, which pins the buy bar.
		pullToRefreshScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(this));

		rootFrame.setOnClickListener(this);
		graphicDetailText.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		shopDetailLayout.setOnClickListener(this);
		routeLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		allBranchesText.setOnClickListener(this);
		pullToRefreshScrollView.setOnRefreshListener(this);
		LogUtils.logError("setListeners用了。。。。。。。。。。" + (System.currentTimeMillis() - setListenersStart));

		long handleIntentStart = System.currentTimeMillis();
		handleIntent();
		LogUtils.logError("handleIntent用了。。。。。。。。。。" + (System.currentTimeMillis() - handleIntentStart));
	}

	/**
	 * Stops the countdown scheduler so its thread does not outlive the activity. The static
	 * adapter clear is wrapped so an exception there only gets logged.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (scheduler != null) {
			scheduler.shutdown();
		}

		try {
			GroupBuyAdapter.clearItems();
		} catch (Exception e) {
			LogUtils.logError(e.toString());
		}
	}

	/**
	 * Switches on the result code the child screen sets. Login results (10, 20, 60) return early
	 * when there is still no token. Those early returns also skip the button re-enable at the end,
	 * so the button keeps its current enabled state.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		switch (resultCode) {
		case 10: {
			String uid = mSession.getToken();
			if (TextUtils.isEmpty(uid)) {
				return;
			}
		}
			break;
		// Results 20 and 60 resume the buy that the login interrupted.
		case 20: {
			String uid = mSession.getToken();
			if (TextUtils.isEmpty(uid)) {
				return;
			}

			handleBuyClick();
		}
			break;
		case 30: {
			// Result 30 must carry an Intent with the "phone" extra, since data is dereferenced
			// directly; the number then goes to submitPhoneNumber.
			String phoneNumber = data.getStringExtra("phone");

			submitPhoneNumber(phoneNumber);

		}
			break;
		case 40: {
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}

			GoodsDetail goodsDetail = this.goodsDetail;
			// Result 40 restarts the together-buy check with the stored second goods; a null
			// selectedDetail checks the current goods only.
			checkLoginBeforeBuy(selectedDetail);
		}
			break;
		case 50: {
			// 开奖之后更新商品界面
			if (buyButton != null) {
				// Result 50 marks the lottery as joined, so the final check below keeps the button
				// disabled.
				lotteryFlag = "1";
				buyButton.setText("已参与");
				buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
				buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
				buyButton.setEnabled(false);
			}
		}
			break;
		case 60: {
			String uid = mSession.getToken();
			if (TextUtils.isEmpty(uid)) {
				return;
			}

			handleBuyClick();
		}
			break;
		default:
			break;
		}
		// Every path that reaches here re-enables the button unless the lottery has been joined.
		if (!"1".equals(lotteryFlag)) {
			setBuyButtonEnabled(true);
		}
	}

	/**
	 * Only for callers from the nearby list that have joined the lottery: result 60 and the goods
	 * id are set, so the caller learns which goods was joined.
	 */
	@Override
	public void onBackPressed() {
		if ("extra_from_nearby".equals(extra_from)) {
			// 只有开奖商品才回到附近
			if ("1".equals(lotteryFlag) && goodsDetail != null) {
				Intent intent = new Intent();
				intent.putExtra("goods_id", goodsDetail.getGoods_id());
				setResult(60, intent);
			}
		}
		super.onBackPressed();
	}

	/**
	 * Routes every registered click by view id. Several cases depend on answers that may not have
	 * arrived yet; the goodsDetail and goodsDetailRefresh fields hold those answers.
	 */
	@Override
	public void onClick(View v) {
		String shopPhone;
		String shopName;
		Intent intent;
		switch (v.getId()) {
		case R.id.back_img: {
			finish();
		}
			break;
		case R.id.right_img: {
			/** 分享 */
			RecordUtils.onEvent(this, "M_Goods_Details_Share");
			// The share name is built as "【product】short title". Each later source overrides the
			// earlier one: the detail, then the normal, food and movie goods. The intent objects
			// replace the name only when their short title is non-empty, but they always replace
			// goodsId. Example: product "A" with short title "B" gives "【A】B".
			String goods_name = "";
			if (goodsDetail != null) {
				goodsId = goodsDetail.getGoods_id();
				String prefix = "【" + goodsDetail.getProduct() + "】";

				goods_name = prefix + goodsDetail.getShort_title();
			}

			if (normalGoods != null) {
				goodsId = normalGoods.getGoods_id();
				String short_title = normalGoods.getShort_title();

				String prefix = "【" + normalGoods.getProduct() + "】";
				if (!TextUtils.isEmpty(short_title)) {
					goods_name = prefix + short_title;
				}
			}

			if (foodGoods != null) {
				goodsId = foodGoods.getGoods_id();
				String short_title = foodGoods.getShort_title();
				String prefix = "【" + foodGoods.getProduct() + "】";

				if (!TextUtils.isEmpty(short_title)) {
					goods_name = prefix + short_title;
				}
			}

			if (movieGoods != null) {
				goodsId = movieGoods.getGoods_id();
				String short_title = movieGoods.getShort_title();
				String prefix = "【" + movieGoods.getProduct() + "】";

				if (!TextUtils.isEmpty(short_title)) {
					goods_name = prefix + short_title;
				}
			}

			// The share text is the name, a space and the page link; with no name it starts with
			// the space.
			String url = "http://m.shop.example/detail.php?id=" + goodsId;
			String shareTo = (TextUtils.isEmpty(goods_name) ? "" : goods_name) + " " + url;

			new ShareWidgetUtils(this, shareContainer).openShareForType(
					(TextUtils.isEmpty(goods_name) ? "" : goods_name), shareTo, shareTo, imageUrl, url, "2",
					"M_Goods_Details_Share");
		}
			break;
		// 收藏
		case R.id.iv_collect: {
			// Clicks that come too fast after the previous one, as judged by isFastDoubleClick,
			// are ignored. Without a token the login screen opens with request code 10. Nothing is
			// sent until the detail has arrived.
			if (!AppUtils.isFastDoubleClick(1)) {
				if (!AppUtils.isNetworkAvailable(this)) {
					ShowMessage.show(this, getString(R.string.network_not_available));
					return;
				}

				String uid = mSession.getToken();
				if (TextUtils.isEmpty(uid)) {
					intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
					intent.putExtra("extra_from", "flag_goods_collect");
					startActivityForResult(intent, 10);
					return;
				}

				// 收藏网络请求
				if (goodsDetail != null) {
					// The collected flag picks cancel or add; a failed add is reported through
					// onError and showErrorMessage.
					if (collected) {
						if (!AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
							ShowMessage.show(GoodsDetailActivity.this, getString(R.string.network_not_available));
							return;
						}
						AppApi.cancelGoodsCollection(GoodsDetailActivity.this, this, goodsId, mSession.getUid());
					} else {
						if (!AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
							ShowMessage.show(GoodsDetailActivity.this, getString(R.string.network_not_available));
							return;
						}
						AppApi.addGoodsCollection(GoodsDetailActivity.this, this, goodsId, mSession.getUid());
					}
				}
			}
		}
			break;
		case R.id.goods_comment_layout:

			RecordUtils.onEvent(this, "M_Goods_Details_Evaluation");
			// 跳转到评价页面
			intent = new Intent(GoodsDetailActivity.this, CommentContentListActivity.class);
			intent.putExtra("goods_id", goodsId);
			startActivity(intent);

			break;
		case R.id.ll_call_phone: {
			/** 拨打电话 */
			RecordUtils.onEvent(this, "M_Goods_Details_Phone");
			shopPhone = "";
			shopName = "";
			// The name and phone come from the nearest shop in the refresh answer; the dialog
			// opens only when both are non-empty.
			if (goodsDetailRefresh.getSp_info() != null && goodsDetailRefresh.getSp_info().getNearest_shop() != null) {
				if (goodsDetailRefresh.getSp_info().getNearest_shop().getSp_name() != null) {
					shopName = goodsDetailRefresh.getSp_info().getNearest_shop().getSp_name();
				}
				if (goodsDetailRefresh.getSp_info().getNearest_shop().getSp_phone() != null) {
					shopPhone = goodsDetailRefresh.getSp_info().getNearest_shop().getSp_phone();
				}
			}

			if (!TextUtils.isEmpty(shopPhone) && !TextUtils.isEmpty(shopName)) {
				// ASCII commas, enumeration commas and full-width commas all become separators.
				// Example: "123,456、789" splits into three numbers.
				shopPhone = shopPhone.replaceAll(",", "|").replaceAll("、", "|").replaceAll("，", "|");
				String[] itemStrings = shopPhone.split("\\|");

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("商家电话：");
				// Each dialog item is one number; the listener gets the same array so a tap can be
				// matched to its number.
				builder.setItems(itemStrings, new DialPhoneListener(this, itemStrings));
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		}
			break;
		// 商家信息
		case R.id.ll_shop_detail:
			/** 点击店铺信息 */
			RecordUtils.onEvent(this, "M_Goods_Details_Information");
			intent = new Intent(GoodsDetailActivity.this, ShopDetailActivity.class);
			// The shop screen gets the whole shop info plus the detail's hotel offers, and so
			// needs both answers.
			ArrayList<HotelOffer> hotel_offer = (ArrayList<HotelOffer>) (goodsDetail.getHotel_offer());
			intent.putExtra("extra_from", "extra_from_goodsdetail");
			intent.putExtra("sp_info", goodsDetailRefresh.getSp_info());
			if (goodsDetailRefresh.getSp_info() != null && goodsDetailRefresh.getSp_info().getNearest_shop() != null) {
				intent.putExtra("shop_name", goodsDetailRefresh.getSp_info().getNearest_shop().getSp_name());
			}
			intent.putExtra("hotel_offers", hotel_offer);
			intent.putExtra("goods_id", goodsId);

			startActivity(intent);

			break;
		case R.id.rl_look_route: {
			// 查看路线
			RecordUtils.onEvent(this, "M_Goods_Details_Route");
			// The route screen opens only when the nearest shop exists and passes its coordinates
			// and name.
			if (goodsDetailRefresh != null && goodsDetailRefresh.getSp_info() != null
					&& goodsDetailRefresh.getSp_info().getNearest_shop() != null) {
				String shopLat = goodsDetailRefresh.getSp_info().getNearest_shop().getLat();
				String shopLong = goodsDetailRefresh.getSp_info().getNearest_shop().getLng();
				String nearestShopName = goodsDetailRefresh.getSp_info().getNearest_shop().getSp_name();
				intent = new Intent(GoodsDetailActivity.this, LookForRoutesActivity.class);
				intent.putExtra("extra_lat", shopLat);
				intent.putExtra("extra_long", shopLong);
				intent.putExtra("extra_shop_name", nearestShopName);
				startActivity(intent);
			}
		}
			break;
		case R.id.btn_buy: {
			/** 立即购买 */
			LogUtils.logDebug("goods_type=" + goodsType);
			handleBuyClick();

		}
			break;
		case R.id.tv_more_details: {
			/** 图文详情 */
			RecordUtils.onEvent(this, "M_Goods_Details_Graphic");
			Intent i = new Intent(GoodsDetailActivity.this, GoodsDescriptionActivity.class);
			// When the lottery has been joined, the detail is marked joined before it is handed
			// on, so the description screen sees the same state. Its result 50 comes back to
			// onActivityResult.
			if ("1".equals(lotteryFlag) && goodsDetail != null) {
				goodsDetail.setIf_join("1");
			}
			i.putExtra("extra_goods_detail", goodsDetail);
			i.putExtra("extra_goods_refresh", goodsDetailRefresh);

			startActivityForResult(i, 50);
		}
			break;
		case R.id.tv_more_shop: {
			/** 点击分店 */
			RecordUtils.onEvent(this, "M_Goods_Details_Branch");
			// Uses the nearest shop's id from the refresh answer.
			String sp_id = goodsDetailRefresh.getSp_info().getNearest_shop().getSp_id();

			intent = new Intent(GoodsDetailActivity.this, BranchListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("goods_id", goodsId);
			bundle.putString("sp_id", sp_id);
			intent.putExtras(bundle);
			startActivity(intent);
		}
			break;
		case R.id.layout_big_image: {
			/** 图片浏览 */
			RecordUtils.onEvent(this, "M_Goods_Details_To_View");
			openImageGallery();
		}
			break;
		default:
			break;
		}
	}

	private void openImageGallery() {
		// Does nothing without detail images. Each URL is wrapped in a parcel so the list can
		// travel as a Parcelable extra.
		if (goodsDetail != null && goodsDetail.getDetail_imags() != null && goodsDetail.getDetail_imags().size() > 0) {

			List<String> detail_imags = goodsDetail.getDetail_imags();
			List<WelroLioImageParcel> imageUrls = new ArrayList<WelroLioImageParcel>();

			for (String string : detail_imags) {
				WelroLioImageParcel model = new WelroLioImageParcel();
				model.setImageUrl(string);
				imageUrls.add(model);
			}
			Intent intent = new Intent(GoodsDetailActivity.this, ImageGallerActivity.class);
			intent.putParcelableArrayListExtra("imageUrls", (ArrayList<WelroLioImageParcel>) imageUrls);
			intent.putExtra("product", goodsDetail.getProduct());
			startActivity(intent);
		}
	}

	/**
	 * 检测登录情况
	 */
	private void checkLoginBeforeBuy(GoodsDetail goods) {
		// The progress dialog is shown first and dismissed again when there is no token. The login
		// then uses request code 40, and result 40 re-enters here with selectedDetail.
		ShowProgressDialog.show(this, "");
		String token = mSession.getToken(); // 检测登录情况
		if (TextUtils.isEmpty(token)) {
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}
			startLogin("1", 40);
		} else {
			// Logged in: the check-buy request goes out, and its answer or error dismisses the
			// dialog.
			requestGoodsDetailRefresh(goods);
		}
	}

	/**
	 * Fills the time, bought and refund lines from the refresh answer, with one layout for show
	 * type "3" and one for all other types. It runs for every refresh answer, before the shop
	 * section.
	 */
	private void bindRefreshInfo(GoodsDetailRefresh goodsDetailRefresh) {
		timeLayout.setVisibility(View.VISIBLE);

		String time_refund = goodsDetailRefresh.getTime_refund();
		String seven_refund = goodsDetailRefresh.getSeven_refund();
		String leftTime = goodsDetailRefresh.getLeft_time();
		String bought = goodsDetailRefresh.getBought();
		String goods_show_type = goodsDetailRefresh.getGoods_show_type();

		// Days are whole days of the remaining seconds. Example: "200000" gives 2 days, so the
		// exact duration is shown and the countdown starts; "300000" gives 3 days, so the fixed
		// more-than-three-days text is shown with no countdown. Null or text with a non-digit
		// character becomes "0": zero duration and no countdown.
		int day = 0;
		if (null != leftTime && TextUtils.isDigitsOnly(leftTime)) {
			// 剩余天数
			day = Integer.valueOf(leftTime) / (24 * 60 * 60);
		} else {
			leftTime = "0";
		}

		if (!"3".equals(goodsDetailRefresh.getGoods_show_type())) {
			// 非电影
			countdownText.setVisibility(View.VISIBLE);
			boughtText.setVisibility(View.VISIBLE);
			sevenRefundText.setVisibility(View.VISIBLE);
			refundText.setVisibility(View.VISIBLE);
			shortTitleText.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);

			if (day >= 3) {
				countdownText.setText(R.string.more_than_three_days);
			} else {
				countdownText.setText(DateUtil.formatDuration(Integer.valueOf(leftTime)));
				if (Integer.valueOf(leftTime) > 0) {
					startCountdown(leftTime);
				}
			}
			boughtText.setText(bought + "人已购买");

			// Refund badge: seven_refund crossed with whether the show type is "2" picks one of
			// four texts, with the support or no-support icon. A value other than "0" or "1"
			// leaves the badge as it was.
			if ("0".equals(seven_refund) && "2".equals(goods_show_type)) {
				sevenRefundText.setText(getResources().getString(R.string.unsupport_senven_time));
				sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_no_support),
						null, null, null);
			} else if ("0".equals(seven_refund) && !"2".equals(goods_show_type)) {
				sevenRefundText.setText(getResources().getString(R.string.unsupport_anytime));
				sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_no_support),
						null, null, null);
			} else if ("1".equals(seven_refund) && "2".equals(goods_show_type)) {
				sevenRefundText.setText(getResources().getString(R.string.support_senven_time));
				sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_support),
						null, null, null);
			} else if ("1".equals(seven_refund) && !"2".equals(goods_show_type)) {
				sevenRefundText.setText(getResources().getString(R.string.support_anytime));
				sevenRefundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_support),
						null, null, null);
			}

			// Any time_refund other than "1", null included, shows the unsupported text.
			if ("1".equals(time_refund)) {
				refundText.setText(getResources().getString(R.string.support_timeout));
				refundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_support),
						null, null, null);
			} else {
				refundText.setText(getResources().getString(R.string.unsupport_timeout));
				refundText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_no_support),
						null, null, null);
			}
		} else {
			// 电影
			commentLayout.setVisibility(View.GONE);
			// Show type "3" hides comments, the divider and the short title, shows the lottery
			// time and count lines, and widens the spacer to 10dp.
			dividerView.setVisibility(View.GONE);
			shortTitleText.setVisibility(View.GONE);
			movieBoughtText.setVisibility(View.VISIBLE);
			movieCountdownText.setVisibility(View.VISIBLE);

			ViewGroup.LayoutParams layoutParams = spacerView.getLayoutParams();
			layoutParams.height = DensityUtil.dip2px(this, 10.0F);
			spacerView.setLayoutParams(layoutParams);

			if (goodsDetail != null) {
				"1".equals(goodsDetail.getIf_join());
			}
			if (day >= 3) {
				movieCountdownText.setText(R.string.more_than_three_days);
			} else {
				movieCountdownText.setText(DateUtil.formatDuration(Integer.valueOf(leftTime)));
				if (Integer.valueOf(leftTime) > 0) {
					startCountdown(leftTime);
				}
			}
			movieBoughtText.setText(bought + "人已购买");
		}
	}

	private void submitPhoneNumber(String phone) {
		// Without network it returns straight away, so the button stays disabled until another
		// path re-enables it.
		if (!AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
			ShowMessage.show(GoodsDetailActivity.this, getString(R.string.network_not_available));
			return;
		}

		String uid = "";

		if (!TextUtils.isEmpty(mSession.getUid())) {
			uid = mSession.getUid();
		}
		// 提交电话
		if (TextUtils.isEmpty(phone)) {
			// With no phone on record the bind screen opens with request code 30. Its result 30
			// comes back here with the number entered there.
			Intent intent = new Intent(GoodsDetailActivity.this, BindNumberOfNewAccountActivity.class);
			intent.putExtra("extra_from", "extra_from_goods_detail");
			startActivityForResult(intent, 30);
		} else {
			// The lottery answer arrives as LOTTERY_JSON: a win opens the success screen, and
			// codes 44 and 45 open the detail screen.
			AppApi.joinLottery(GoodsDetailActivity.this, this, goodsId, uid, phone);
		}
	}

	/**
	 * Issues the detail, similar-goods and refresh requests back to back without waiting. Without
	 * network it still sends them, after showing a toast and making the loading text clickable.
	 */
	private void requestGoodsData() {

		if (!AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
			ShowMessage.showToast(GoodsDetailActivity.this, getResources().getString(R.string.network_not_available));
			loadingText.setVisibility(View.VISIBLE);
			loadingText.setOnClickListener(this);
		}

		String goods_id = goodsId;
		String lat = this.lat;
		String lng = this.lng;

		// The refresh request uses the intent's coordinates only when both are set; otherwise it
		// uses the session's, with "0" for a missing value. The detail request always uses the
		// session's values.
		if (TextUtils.isEmpty(this.lat) || TextUtils.isEmpty(this.lng)) {
			lat = TextUtils.isEmpty(mSession.getLatitude()) ? "0" : mSession.getLatitude();
			lng = TextUtils.isEmpty(mSession.getLongitude()) ? "0" : mSession.getLongitude();
		}

		AppApi.getGoodsDetail(this, this, (TextUtils.isEmpty(mSession.getLatitude())) ? "0" : mSession.getLatitude(),
				(TextUtils.isEmpty(mSession.getLongitude())) ? "0" : mSession.getLongitude(), goodsId, fromFlag, bid);

		// 获取本店所有团购
		AppApi.getGoodsSimilar(this, this, goodsId);

		// 获取商品刷新
		AppApi.getGoodsDetailRefresh(this, this, lat, lng, goods_id, fromFlag, bid, fdId);
	}

	/**
	 * Paints the provisional page from intent data before any answer arrives. On the first load
	 * the second image goes into the thumbnail. Later calls hide the thumbnail and show only the
	 * main image.
	 */
	private void bindGoodsViews() {
		if (firstFlag) {// 第一次加载界面
			if (myGoods != null && myGoods.getImages() != null && myGoods.getImages().size() > 1
					&& myGoods.getImages().get(1) != null) {
				pictureUtils.display(subImage, myGoods.getImages().get(1).getImage());
			}
			// imageUrl is still empty on the first load, so the main image is only properly set
			// later by showGoodsDetail.
			if (imageUrl != null) {
				pictureUtils.display(mainImage, imageUrl, new ImageLoadCallback(this));
			}
		} else {
			subImage.setVisibility(View.GONE);

			if (imageUrl != null) {
				pictureUtils.display(mainImage, imageUrl);
			}
		}

		productNameText.setText(product == null ? "" : product);
		shortTitleText.setText(shortTitle);

		// Show type "3" swaps the refund block for the lottery block, hiding its lines until the
		// refresh answer. Other types keep the space for the bought, time and refund lines
		// (INVISIBLE, not GONE) so the layout does not jump when bindRefreshInfo shows them.
		if ("3".equals(goodsType)) {
			timeLayout.setVisibility(View.GONE);
			timeLayout.setVisibility(View.GONE);
			commentLayout.setVisibility(View.GONE);
			movieTimeLayout.setVisibility(View.VISIBLE);
			movieBoughtText.setVisibility(View.INVISIBLE);
			movieCountdownText.setVisibility(View.INVISIBLE);
		} else {
			boughtText.setVisibility(View.INVISIBLE);
			countdownText.setVisibility(View.INVISIBLE);
			refundText.setVisibility(View.INVISIBLE);
			sevenRefundText.setVisibility(View.INVISIBLE);
			commentLayout.setVisibility(View.GONE);
			shortTitleText.setVisibility(View.VISIBLE);
			dividerView.setVisibility(View.VISIBLE);
			movieTimeLayout.setVisibility(View.GONE);
		}

		// Only show type "3" sets the button here; the other types wait for the detail or refresh
		// answer.
		if ("3".equals(goodsType)) {
			if ("1".equals(lotteryFlag)) {
				buyButton.setText("已参与");
				buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
				buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
				buyButton.setEnabled(false);
				buyButton.setClickable(false);
			} else {
				buyButton.setClickable(true);
				buyButton.setEnabled(true);
				buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail);
				buyButton.setText("马上参与");
			}
		}

		// Written for every type, though show type "3" keeps this line hidden.
		boughtText.setText(bought + "人已购买");
		buyTipText.setVisibility(View.VISIBLE);

		findViewById(R.id.tv_price_divider).setVisibility(View.VISIBLE);

		priceText.setText(price == null ? "" : StringFormatUtil.getPriceStr(price));
		marketValueText.setText(marketValue == null ? "" : StringFormatUtil.getPriceStr(marketValue));
		marketValueText.getPaint().setAntiAlias(true);// 抗锯齿
		marketValueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * 购买
	 */
	private void handleBuyClick() {
		// The button is disabled and a dialog is shown before each request; onSuccess or onError
		// dismisses the dialog. It returns without doing anything when the type or goods id is
		// missing. The detail's show type, once known, replaces whatever type came from the
		// intent.
		if (!AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
			ShowMessage.show(GoodsDetailActivity.this, getString(R.string.network_not_available));
			return;
		}

		String token = mSession.getToken(); // 检测登录情况
		if (goodsDetail != null && !Tools.isNull(goodsDetail.getGoods_show_type())) {
			goodsType = goodsDetail.getGoods_show_type();

			LogUtils.logDebug("handleBuyBtnEvent goods_type" + goodsType);
		}

		if (Tools.isNull(goodsType) || TextUtils.isEmpty(goodsId)) {
			return;
		}

		if ("3".equals(goodsType)) {
			// 开奖商品处理，进入填写电话界面
			RecordUtils.onEvent(this, "M_Goods_Details_To_Buy");
			// Show type "3" needs a token. With one, the phone stored in the session goes to
			// submitPhoneNumber. Without one, startLogin uses request code 60, whatever code is
			// passed.
			if (!Tools.isNull(token)) {
				// 已登录
				ShowProgressDialog.show(GoodsDetailActivity.this, "");
				setBuyButtonEnabled(false);

				// 根据用户账号绑定的电话号码（如果存在）帮用户自动填充
				String phone = mSession.getPhone();
				submitPhoneNumber(phone);
			} else {
				// 需要进入登陆界面
				startLogin(goodsType, 20);
			}
		} else if ("2".equals(goodsType)) {
			// 酒店商品
			RecordUtils.onEvent(this, "M_Goods_Details_To_Buy");
			// Hotel goods ("2") need a token before the check; without one the login screen opens
			// with request code 20.
			if (!Tools.isNull(token)) {
				// 已登录
				ShowProgressDialog.show(GoodsDetailActivity.this, "");
				setBuyButtonEnabled(false);

				// 处理立即购买
				requestGoodsDetailRefresh(null);
			} else {
				// 需要进入登陆界面
				startLogin(goodsType, 20);
			}
		} else {
			// Every other type goes straight to the check-buy request, with no login test here.
			RecordUtils.onEvent(this, "M_Goods_Details_To_Buy");
			/** 点击立即购买 */
			ShowProgressDialog.show(GoodsDetailActivity.this, "");
			setBuyButtonEnabled(false);
			requestGoodsDetailRefresh(null);
		}
	}

	/**
	 * Pins the buy bar: it is laid out at the header's top until scrolling passes that point, and
	 * then at the scroll offset. Example: header top 600, scrollY 200 puts the bar at 600; scrollY
	 * 900 puts it at 900, level with the top of the visible area.
	 */
	@Override
	public final void onScrolled(int scrollY) {
		LogUtils.logDebug("scrollY" + scrollY);

		// 购买栏滚动到顶部后保持悬停
		int top = headerLayout.getTop();
		int actualTop = Math.max(scrollY, top);

		int width = buyBar.getWidth();
		int height = buyBar.getHeight();
		buyBar.layout(0, actualTop, width, actualTop + height);
	}

	/**
	 * 隐藏商品数据
	 */
	private void hideLoadingViews() {
		// Used after failed detail or refresh requests, so a failure leaves no half-filled page.
		contentLayout.setVisibility(View.GONE);
		commentLayout.setVisibility(View.GONE);
	}

	/**
	 * Ends the loading state: the loading text is hidden, the image frame takes focus, and the
	 * timer and its task are cancelled and cleared so handleIntent can make new ones.
	 */
	private void stopCountdown() {
		loadingText.setVisibility(View.GONE);
		rootFrame.setFocusable(true);
		rootFrame.setFocusableInTouchMode(true);

		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		if (countdownTask != null) {
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	/**
	 * Without network the pull ends at once. If the container has more than three children, the
	 * last one, the see-more footer, is removed. With network, handleIntent re-requests the data.
	 */
	@Override
	public final void onRefresh() {

		loading = true;
		if (!AppUtils.isNetworkAvailable(GoodsDetailActivity.this)) {
			pullToRefreshScrollView.onRefreshComplete();
			if (similarGoodsContainer.getChildCount() > 3) {
				similarGoodsContainer.removeViewAt(similarGoodsContainer.getChildCount() - 1);
			}
			loading = false;
		} else {
			handleIntent();
		}
	}

	/**
	 * Every answer clears the refresh flag and the progress dialog before the action-specific
	 * handling.
	 */
	@Override
	public void onSuccess(AppApi.Action action, Object data) {

		loading = false;

		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		switch (action) {
		case GET_GOODS_DETAIL_JSON: {
			// 处理商品详情数据
			long startTime = System.currentTimeMillis();
			// The first detail answer ends the loading state and completes any pull in progress.
			stopCountdown();
			pullToRefreshScrollView.onRefreshComplete();

			if (data instanceof GoodsDetail) {
				goodsDetail = (GoodsDetail) data;
				DBUtils.insertRecentGoods(this, goodsDetail);
				contentLayout.setVisibility(View.VISIBLE);

				String goodsShortTitle = goodsDetail.getShort_title();
				String title = goodsDetail.getProduct();

				productNameText.setText(title);
				shortTitleText.setText(getTrimmedString(goodsShortTitle));

				if (!TextUtils.isEmpty(goodsDetail.getGoods_show_type())) {
					goodsType = goodsDetail.getGoods_show_type();
				}

				// imageUrl is set before showGoodsDetail below, which reads it for the hero image.
				if (goodsDetail != null && goodsDetail.getImages() != null && goodsDetail.getImages().size() > 0) {
					imageUrl = goodsDetail.getImages().get(0).getImage();
				}

				product = goodsDetail.getProduct();

				// This overwrite is unconditional, so a null show type leaves goodsType null and
				// hides the button in the branch below.
				goodsType = goodsDetail.getGoods_show_type();

				// If the refresh answer came first, its stored data decides the button. Otherwise
				// the detail alone decides: show type "3" checks if_join and the other types
				// become buyable.
				if (goodsDetailRefresh != null) {
					buyButton.setVisibility(View.VISIBLE);
					updateBuyButtonText(goodsDetailRefresh);
				} else if (TextUtils.isEmpty(goodsType) && goodsDetailRefresh == null) {
					buyButton.setVisibility(View.GONE);
				} else if (goodsDetailRefresh == null) {
					if ("3".equals(goodsType)) {
						if ("1".equals(goodsDetail.getIf_join())) {
							lotteryFlag = "1";
							buyButton.setText("已参与");
							buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail_enable);
							buyButton.setTextColor(getResources().getColor(R.color.goods_detail_buy_disabled_text));
							buyButton.setEnabled(false);
						} else {
							buyButton.setEnabled(true);
							buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail);
							buyButton.setText("马上参与");
						}
					} else {
						buyButton.setClickable(true);
						buyButton.setEnabled(true);
						buyButton.setBackgroundResource(R.drawable.round_broder_goods_detail);
						buyButton.setText("立即购买");
					}
				}

				// Show types "1" to "5" all render through showGoodsDetail; any other type skips
				// it and leaves the WebViews and comments hidden.
				if ("2".equals(goodsDetail.getGoods_show_type())) {
					/** 酒店显示和商品图文详情一样 */
					showGoodsDetail(goodsDetail);

				} else if ("4".equals(goodsDetail.getGoods_show_type())) {
					// 显示和商品图文详情一样，另外显示最多6条优惠
					GoodsDetail goodsDetail = this.goodsDetail;
					showGoodsDetail(goodsDetail);

					// Hotel offers are capped at six with a subList view. Example: eight offers
					// show the first six.
					if (goodsDetail != null && goodsDetail.getHotel_offer() != null
							&& goodsDetail.getHotel_offer().size() > 0) {

						hotelOfferLayout.setVisibility(View.VISIBLE);

						List<HotelOffer> hotelOffer = goodsDetail.getHotel_offer();
						List<HotelOffer> shownOffers = goodsDetail.getHotel_offer().size() > 6
								? hotelOffer.subList(0, 6) : hotelOffer;
						HotelOfferAdapter adapter = new HotelOfferAdapter(this, shownOffers, false);
						hotelOfferGrid.setAdapter(adapter);
					}

				} else if ("5".equals(goodsDetail.getGoods_show_type())) {
					showGoodsDetail(goodsDetail);

				} else if ("3".equals(goodsDetail.getGoods_show_type())) {
					// 电影也显示同样的评论，购买按钮
					GoodsDetail goodsDetail = this.goodsDetail;
					sevenRefundText.setVisibility(View.GONE);
					refundText.setVisibility(View.GONE);
					showGoodsDetail(goodsDetail);
				} else if ("1".equals(goodsDetail.getGoods_show_type())) {
					showGoodsDetail(goodsDetail);
				}
			}
			LogUtils.logError("expend time :" + (System.currentTimeMillis() - startTime));
		}

			break;
		case GOODS_SIMILAR_JSON: {
			showSimilarGoods(data);
		}
			break;
		case GOODS_DETAIL_REFRESH_JSON: {
			if (data instanceof GoodsDetailRefresh) {
				goodsDetailRefresh = (GoodsDetailRefresh) data;

				String goods_show_type = goodsDetailRefresh.getGoods_show_type();
				// Show types other than "1", "4" and "5" get only the time lines and button state;
				// the shop section below is skipped.
				if (!"5".equals(goods_show_type) && !"4".equals(goods_show_type) && !"1".equals(goods_show_type)) {
					bindRefreshInfo(goodsDetailRefresh);
					refreshBuyButton(goodsDetailRefresh);
					break;
				}

				bindRefreshInfo(goodsDetailRefresh);
				GoodsDetailRefresh refresh = goodsDetailRefresh;

				// The shop block needs a nearest shop, a branch count other than "0", and a
				// non-empty sp_id.
				if (refresh.getSp_info() != null && refresh.getSp_info().getNearest_shop() != null
						&& !"0".equals(refresh.getSp_info().getCount())
						&& !TextUtils.isEmpty(refresh.getSp_id())) {
					shopInfoLayout.setVisibility(View.VISIBLE);
					String shopName = "暂无";
					String shopAddress = "";
					String shopRefreshDistance = "-1";
					String shopCount = "";

					if (refresh.getSp_info() != null && refresh.getSp_info().getNearest_distance() != null) {
						shopRefreshDistance = refresh.getSp_info().getNearest_distance();
					}

					if (refresh.getSp_info() != null && refresh.getSp_info().getNearest_shop() != null) {
						if (refresh.getSp_info().getNearest_shop().getSp_name() != null) {
							shopName = refresh.getSp_info().getNearest_shop().getSp_name();
						}
						if (refresh.getSp_info().getNearest_shop().getSp_address() != null) {
							shopAddress = refresh.getSp_info().getNearest_shop().getSp_address();
						}
						if (refresh.getSp_info().getNearest_shop().getSp_phone() != null) {
							refresh.getSp_info().getNearest_shop().getSp_phone();
						}
						if (refresh.getSp_info().getCount() != null) {
							shopCount = refresh.getSp_info().getCount();
						}
					}

					// A distance of exactly "0" hides the distance and its label.
					if ("0".equals(shopRefreshDistance)) {
						distanceText.setVisibility(View.INVISIBLE);
						distanceLabel.setVisibility(View.GONE);
					}

					// 转为以千米为单位
					String distanceStr = shopRefreshDistance;
					// The server's distance is in metres and is turned into kilometres; unparsable
					// text becomes "-1". Example: "2500" becomes 2.5, shown as one decimal plus
					// the kilometre unit; "150000" becomes 150, shown as the above-99 text; "0" or
					// "-1" fall through to the unknown text.
					if (!TextUtils.isEmpty(distanceStr)) {
						try {
							double distance = Double.valueOf(shopRefreshDistance).doubleValue() / 1000.0;
							distanceStr = "" + distance;
						} catch (Exception exception) {
							distanceStr = "-1";
						}
					}

					// 显示商家
					if (TextUtils.isEmpty(shopName)) {
						((TextView) findViewById(R.id.tv_shop_name)).setText("暂无商家名称");
					}
					if (!TextUtils.isEmpty(shopAddress)) {

						shopAddressText.setText(shopAddress);
					} else {
						shopAddressText.setText("地址：商家暂无地址信息");
					}

					// 显示距离
					if (Double.valueOf(distanceStr) > 99) {
						distanceText.setText(">99千米");
					} else if (Double.valueOf(distanceStr) > 1) {
						double distance = Double.valueOf(distanceStr);
						DecimalFormat decimalFormat = new DecimalFormat("#.#");
						distanceStr = decimalFormat.format(distance);
						distanceText.setText(distanceStr + "千米");
					} else if (Double.valueOf(distanceStr) > 0) {
						double distance = Double.valueOf(distanceStr);
						distanceStr = "" + distance * 1000.0;

						// Below one kilometre the value goes back to metres and the fraction is
						// cut. Example: "350" gives 0.35, then 350.0, so the text is "350" plus
						// the unit.
						if (distanceStr.indexOf(".") != -1) {
							distanceText.setText(distanceStr.split("\\.")[0] + "m");
						} else {
							distanceText.setText(distanceStr + "米");
						}
					} else {
						distanceText.setText("未知");
					}

					// The all-stores link appears only when the count is all digits and above 1.
					// Otherwise the link, its divider and the distance label are hidden.
					if (!TextUtils.isEmpty(shopCount) && TextUtils.isDigitsOnly(shopCount)
							&& Integer.valueOf(shopCount) > 1) {
						allBranchesText.setVisibility(View.VISIBLE);
						allBranchesText.setText("查看全部" + shopCount + "家门店");
					} else {
						allBranchesText.setVisibility(View.GONE);
						findViewById(R.id.iv_shop_info_divider2).setVisibility(View.GONE);
						distanceLabel.setVisibility(View.GONE);
					}
					// The whole distance row is hidden when the distance text is hidden.
					if (distanceText.getVisibility() == View.INVISIBLE
							|| distanceText.getVisibility() == View.GONE) {
						findViewById(R.id.ll_shop_distance).setVisibility(View.GONE);
					}

					((TextView) findViewById(R.id.tv_goods_name)).setText(shopName);
					ShopInfo spInfo = refresh.getSp_info();
					// Opening hours are shown only when the nearest shop supplies them.
					if (spInfo != null && spInfo.getNearest_shop() != null
							&& null != spInfo.getNearest_shop().getSp_hours()
							&& null != distanceStr) {

						shopHoursLayout.setVisibility(View.VISIBLE);
						shopHoursText.setText(spInfo.getNearest_shop().getSp_hours());
					}
				}
				// Runs after the shop section, so the button reflects this refresh answer.
				refreshBuyButton(goodsDetailRefresh);
			}
		}

			break;
		case GOODS_DETAIL_CHECK_BUY_JSON: {
			// 处理商品预购结果
			if (data instanceof CheckBuy) {
				checkBuy = (CheckBuy) data;

				String trade_no = checkBuy.getTradeNo();
				List<GoodsAttribute> goods_info = checkBuy.getGoods_info();
				// A trade number with goods info means an order already exists: its details are
				// fetched, and the order screen opens from that answer instead of here.
				if (!TextUtils.isEmpty(trade_no) && goods_info != null) {
					// 已有订单号，获取订单信息
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("trade_no", trade_no);
					params.put("uid", mSession.getUid());
					AppApi.getGoodsOrderInfo(mContext, this, params);
					return;
				}

				CheckBuy buyCheck = checkBuy;
				// 走预下单的流程
				orderHandler.removeMessages(0);
				// Otherwise the pre-order flow opens the order screen with the check result, after
				// re-arming the delayed handler message.
				orderHandler.sendEmptyMessageDelayed(0, 2000);

				Intent intent = new Intent(GoodsDetailActivity.this, SubmitOrderActivity.class);
				intent.putExtra("check_buy_extra", buyCheck);
				intent.putExtra("fr", fromFlag);
				intent.putExtra("bid", bid);
				startActivity(intent);
			}
		}
			break;
		case GOODS_GET_ORDER_INFO_JSON: {
			// 处理创建订单的结果
			if (data instanceof List) {
				@SuppressWarnings("unchecked")
				List<OrderInfo> infos = (ArrayList<OrderInfo>) data;

				// The same two-second message is re-armed as in the pre-order path.
				orderHandler.removeMessages(0);
				orderHandler.sendEmptyMessageDelayed(0, 2000);

				Intent intent = new Intent(GoodsDetailActivity.this, SubmitOrderActivity.class);
				intent.putExtra("order_info_extra", (ArrayList<OrderInfo>) infos);
				intent.putExtra("check_buy_extra", checkBuy);
				intent.putExtra("fr", fromFlag);
				intent.putExtra("bid", bid);
				// A trade number is added only when exactly one order came back.
				if (infos != null && infos.size() == 1) {
					OrderInfo orderInfo = infos.get(0);
					String tradeNo = orderInfo.getTradeNo();
					intent.putExtra("trade_no_extra", tradeNo);
				}
				startActivity(intent);
			}
		}
			break;
		case LOTTERY_JSON: {
			// A GoodsLottery answer means a win: the success screen opens with request code 60's
			// counterpart 50, and result 50 marks the goods joined.
			if (data instanceof GoodsLottery) {
				if (data instanceof GoodsLottery) {
					// 中奖
					GoodsLottery goodsLottery = (GoodsLottery) data;
					Intent intent = new Intent(GoodsDetailActivity.this, LotterySucceedlActivity.class);
					intent.putExtra("goodsLottery", goodsLottery);
					intent.putExtra("extra_from", "extra_from_goodsdescription");
					startActivityForResult(intent, 50);
				}
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Every error ends the loading state, dismisses the dialog, clears the refresh flag and
	 * re-enables the buy button before the action-specific handling.
	 */
	@Override
	public void onError(AppApi.Action action, Object data) {
		stopCountdown();

		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}

		loading = false;

		// 处理网络错误
		setBuyButtonEnabled(true);

		switch (action) {
		case GET_GOODS_DETAIL_JSON: {
			// 商品详情
			pullToRefreshScrollView.onRefreshComplete();

			// A failed detail request leaves no buy button.
			buyButton.setVisibility(View.GONE);
			if (data instanceof ResponseErrorMessage) {
				String errorCode = String.valueOf(((ResponseErrorMessage) data).getCode());
				// Code 1006 clears the stored login and reloads through handleIntent, skipping the
				// view hiding below.
				if ("1006".equals(errorCode)) {
					// 登录信息错误
					mSession.clearLoginInfo();
					handleIntent();
					break;
				}
				ShowMessage.showToast(GoodsDetailActivity.this, ((ResponseErrorMessage) data).getMessage());
			} else if ("3001".equals(data)) {
				ShowMessage.show(GoodsDetailActivity.this, getString(R.string.network_error_timeout));
			}
			// Error text "3001" is shown as a timeout; other non-message errors only hide the
			// content.
			hideLoadingViews();
		}

			break;
		case GOODS_DETAIL_REFRESH_JSON: {
			// 商品刷新数据
			if (data instanceof ResponseErrorMessage) {
				ShowMessage.showToast(GoodsDetailActivity.this, ((ResponseErrorMessage) data).getMessage());
			}

			hideLoadingViews();
		}

			break;
		case GOODS_DETAIL_CHECK_BUY_JSON: {
			// 预下单失败
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage errorMessage = (ResponseErrorMessage) data;
				if (errorMessage != null) {
					// Code 543 carries JSON whose result.trade_no opens the pay-result screen. A
					// parse failure is printed and nothing opens. Any other code shows the server
					// text.
					if (errorMessage.getCode() == 543) {
						if (errorMessage.getJson() != null && !TextUtils.isEmpty(errorMessage.getJson())) {
							try {
								JSONObject json = new JSONObject(errorMessage.getJson());
								if (json.has("result")) {
									JSONObject result = json.getJSONObject("result");
									String trade_no = result.getString("trade_no");
									Intent intent = new Intent(mContext, PayResultActivity.class);
									intent.putExtra("trade_no", trade_no);
									startActivity(intent);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						ShowMessage.show(GoodsDetailActivity.this, errorMessage.getMessage());
					}
				}
			}
		}

			break;
		case GOODS_GET_ORDER_INFO_JSON: {
			if (data instanceof ResponseErrorMessage) {
				ShowMessage.show(GoodsDetailActivity.this, ((ResponseErrorMessage) data).getMessage());
			}
		}
			break;
		case GOODS_ADD_COLLECTION_JSON: {
			showErrorMessage(data);
		}
			break;
		case GOODS_CANCEL_COLLECTION_JSON: {
			showErrorMessage(data);
		}
			break;
		case NETWORK_FAILED:
			ShowMessage.show(GoodsDetailActivity.this, getString(R.string.network_not_available));
			break;
		case LOTTERY_JSON: {
			if (data instanceof ResponseErrorMessage) {
				ResponseErrorMessage error = (ResponseErrorMessage) data;
				int code = error.getCode();
				// Codes 44 and 45 open the lottery detail screen, whose result 50 marks the goods
				// joined. Code 0 shows the message; any other code shows nothing.
				if (45 == code || 44 == code) {
					// 没有中奖或尚未开奖只是提示并支持自己填写电话号码
					Intent intent = new Intent(GoodsDetailActivity.this, LotteryDetailActivity.class);
					intent.putExtra("goods_id", goodsId);
					intent.putExtra("extra_from", "extra_from_goodsdescription");
					startActivityForResult(intent, 50);
				} else {
					if (code == 0) {
						ShowMessage.show(GoodsDetailActivity.this, error.getMessage());
					}
				}
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * The first argument is ignored. The second goods is stored so a login that interrupts the
	 * check can resume with it through result code 40.
	 */
	@Override
	public void onTogetherBuyClick(GoodsDetail goodsDetail, GoodsDetail goods) {
		selectedDetail = goods;
		checkLoginBeforeBuy(goods);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the same-shop list view is handled. The tapped OtherGoods is copied field by field
		// into a NormalGoods and passed as "myGoods", so the new instance of this screen can paint
		// it before its own requests return.
		int viewId = parent.getId();
		switch (viewId) {
		case R.id.slv_looks_goods_layout:
			// 本店所有团购界面中item的点击事件
			OtherGoods otherGoods = (OtherGoods) parent.getItemAtPosition(position);
			NormalGoods normalGoods = new NormalGoods();
			normalGoods.setBought(otherGoods.getBought());
			normalGoods.setDistance(otherGoods.getDistance());
			normalGoods.setGoods_id(otherGoods.getGoods_id());
			normalGoods.setGoods_type(otherGoods.getGoods_type());
			normalGoods.setIs_appointment(otherGoods.getIs_appointment());
			normalGoods.setIs_sell_up(otherGoods.getIs_sell_up());
			normalGoods.setLeft_time(otherGoods.getLeft_time());
			normalGoods.setPrice(otherGoods.getPrice());
			normalGoods.setProduct(otherGoods.getProduct());
			normalGoods.setSeven_refund(otherGoods.getSeven_refund());
			normalGoods.setShort_title(otherGoods.getShort_title());
			normalGoods.setTime_refund(otherGoods.getTime_refund());
			normalGoods.setTitle(otherGoods.getTitle());
			normalGoods.setValue(otherGoods.getValue());
			normalGoods.setImages(otherGoods.getImages());

			Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
			intent.putExtra("goods_show_type", otherGoods.getGoods_show_type());
			intent.putExtra("isShow", true);
			intent.putExtra("myGoods", normalGoods);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Records the page event and page end before the platform's pause.
	 */
	@Override
	protected void onPause() {
		RecordUtils.onEvent(this, "GoodsDetailActivity");
		RecordUtils.onPageEndAndPause(this);
		super.onPause();
	}

	/**
	 * Records the page event and page start before the platform's resume.
	 */
	@Override
	protected void onResume() {
		RecordUtils.onEvent(this, "M_Goods_Details");
		RecordUtils.onPageStartAndResume(this, "M_Goods_Details");
		super.onResume();
	}
}
