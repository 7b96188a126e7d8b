/*
 * Shows the details of one ticket item, received as the "codeItem" intent extra, and lets the user
 * buy it again. onCreate fills the header from that item at once and starts two location-based
 * requests; their responses come back through onSuccess, which fills the notice and detail web
 * views, the refund badges, the VIP price and the nearest-shop block. Buying runs in this order: a
 * login check, then checkGoodsBuy, then sometimes getGoodsOrderInfo, and finally
 * SubmitOrderActivity. The fields goodsDetail, goodsDetailRefresh, checkBuy and tradeNo are
 * written by the response callbacks and read later by click handlers or by the next response.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.GoodsDetailRefresh;
import com.welrolio.movies.entity.WelrolioPrice;
import com.welrolio.movies.entity.NearestShop;
import com.welrolio.movies.entity.ShopInfo;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.WelrolioVipPriceView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener and its own API listener, so every view click goes
 * through onClick and every response goes through onSuccess or onError, switched on the Action.
 */
public class TicketDetailActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
    private ImageView   backButton;
    private TextView    productNameView;
    private TextView    shortTitleView;
    private TextView    priceView;
    private TextView    originalPriceView;
    private TextView    sevenRefundView;
    private TextView    timeRefundView;
    private WelrolioVipPriceView vipPriceView;
    private RelativeLayout  goodsDetailLayout;
    private ImageView   ticketImage;
    private LinearLayout    shopInfoLayout;
    private ImageView   phoneImageView;
    private TextView    shopNameView;
    private TextView    shopAddressView;
    private TextView    distanceView;
    private WebView noticeWebView;
    private WebView detailsWebView;
    private PictureUtils pictureUtils;
    private LinearLayout contentLayout;
    private Button      buyButton;
    private RelativeLayout allShopsLayout;
    private TextView        allShopsCountView;
    /**
     * Holds the most recent check-buy response so the order-info response that follows can pass it
     * on to SubmitOrderActivity.
     */
    private CheckBuy checkBuy;
    private CodeItem codeItem;
    private GoodsDetail goodsDetail;
    private GoodsDetailRefresh goodsDetailRefresh;
    /**
     * Set only when a check-buy response leads to the order-info request, and later added to the
     * submit intent if it is non-empty.
     */
    private String tradeNo;
    /**
     * Copied from codeItem in onCreate; checkLoginThenRequest reads it both on a buy click and
     * after returning from login.
     */
    private String goodsId;
    private String goodsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.ticket_detail_activity);
        Intent intent = getIntent();
        if (intent != null) {
            // The rest of onCreate reads codeItem without a check, so whoever starts this activity
            // must put a CodeItem under the "codeItem" key.
            codeItem = (CodeItem) intent.getSerializableExtra("codeItem");
            goodsId = codeItem.getGoods_id();
            goodsType = codeItem.getGoods_type();
        }
        pictureUtils = PictureUtils.getInstance(this);
        // The same placeholder image is used while the picture loads and when loading fails.
        pictureUtils.configDefaultLoadingImage(R.mipmap.vip_list_top_icon);
        pictureUtils.configDefaultLoadFailedImage(R.mipmap.vip_list_top_icon);

        backButton = (ImageView) findViewById(R.id.back);
        ticketImage = (ImageView) findViewById(R.id.iv_ticket_image);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        shortTitleView = (TextView) findViewById(R.id.tv_short_title);
        priceView = (TextView) findViewById(R.id.tv_goods_detail_price);
        originalPriceView = (TextView) findViewById(R.id.tv_goods_detail_originalPrice);
        sevenRefundView = (TextView) findViewById(R.id.tv_seven_refund);
        timeRefundView = (TextView) findViewById(R.id.tv_time_refund);
        goodsDetailLayout = (RelativeLayout) findViewById(R.id.rl_goods_detail_layout);
        buyButton = (Button) findViewById(R.id.buy_button);
        shopInfoLayout = (LinearLayout) findViewById(R.id.ll_shop_info_layout);
        allShopsLayout = (RelativeLayout) findViewById(R.id.rl_all_shops_layout);
        allShopsCountView = (TextView) findViewById(R.id.tv_all_count);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        shopAddressView = (TextView) findViewById(R.id.tv_shop_address);
        distanceView = (TextView) findViewById(R.id.shop_distance);
        phoneImageView = (ImageView) findViewById(R.id.iv_phone);
        noticeWebView = (WebView) findViewById(R.id.wv_notice);
        detailsWebView = (WebView) findViewById(R.id.detail_webview);
        contentLayout = (LinearLayout) findViewById(R.id.ll_ticket_detail_layout);
        vipPriceView = (WelrolioVipPriceView) findViewById(R.id.view_vip_price_info);
        
        // Only the exact string "0" hides the buy button; any other value, null included, shows
        // it.
        if ("0".equals(codeItem.getIs_cbuy())) {
            buyButton.setVisibility(View.GONE);
        } else {
            buyButton.setVisibility(View.VISIBLE);
        }
        
        productNameView.setText(codeItem.getProduct());
        if (codeItem.getPrice() != null) {
            String mPrice = codeItem.getPrice();
            // Drops a trailing zero fraction for display, so "39.00" becomes "39" while "39.50"
            // stays as it is. replace removes every ".00" in the string, not only the last one.
            if(mPrice.contains(".00")){
                mPrice = mPrice.replace(".00", "");
            }
            priceView.setText("" + "￥" + mPrice);
        }
        // ORs the strike-through flag onto the paint's existing flags so the other flags are kept.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (codeItem.getValue() != null) {
            String mOldPrice = codeItem.getValue();
            if(mOldPrice.contains(".00")){
                mOldPrice = mOldPrice.replace(".00", "");
            }
            originalPriceView.setText("" + "￥" +mOldPrice);
        }
        pictureUtils.display(ticketImage,codeItem.getImage());
        backButton.setOnClickListener(this);
        goodsDetailLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);

        buyButton.setOnClickListener(this);
        allShopsLayout.setOnClickListener(this);
        phoneImageView.setOnClickListener(this);

        // Both requests go out together. Each response writes its own field in onSuccess, so
        // rendering does not depend on which one arrives first.
        AppApi.getGoodsDetail(this, this, mSession.getLatitude(), mSession.getLongitude(), codeItem.getGoods_id(), "", "");
        AppApi.getGoodsDetailRefresh(this, this, mSession.getLatitude(), mSession.getLongitude(), codeItem.getGoods_id(), "", "", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Opens the description screen only after the goods detail response has arrived;
            // before that, a click only shows a wait message.
            case R.id.ll_ticket_detail_layout:{
                if (goodsDetail == null) {
                    ShowMessage.showMessage(this, "正在加载商品数据，请稍后...");
                    return;
                }
                RecordUtils.onEvent(TicketDetailActivity.this, "ticket_detail_look_pic_text");
                Intent intent = new Intent(TicketDetailActivity.this, GoodsDescriptionActivity.class);
                intent.putExtra("extra_from", "TicketDetailActivity");
                intent.putExtra("extra_goods_detail", goodsDetail);
                startActivity(intent);
                break;
            }
            case R.id.back: {
                onBackPressed();
                break;
            }

            // Buying goes through the login check; if the user is not logged in, the flow resumes
            // in onActivityResult.
            case R.id.buy_button: {
                checkLoginThenRequest(goodsId);
                break;
            }

            case R.id.rl_goods_detail_layout: {
                Intent intent = new Intent(this, GoodsDetailActivity.class);
                intent.putExtra("goods_id", codeItem.getGoods_id());
                intent.putExtra("product", codeItem.getProduct());
                startActivity(intent);
                break;
            }

            // Opens the branch list only when the refresh response holds a nearest shop with a
            // non-empty sp_id. In every other case the click does nothing beyond recording the
            // event.
            case R.id.rl_all_shops_layout: {
                RecordUtils.onEvent(TicketDetailActivity.this, "ticket_detail_look_allshops");
                ShopInfo shopInfo = goodsDetailRefresh.getSp_info();
                if (shopInfo != null) {
                    NearestShop nearestShop = shopInfo.getNearest_shop();
                    if (nearestShop != null) {
                        String sp_id = nearestShop.getSp_id();
                        if (!TextUtils.isEmpty(sp_id)) {
                            Intent intent = new Intent(TicketDetailActivity.this, BranchListActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", codeItem.getGoods_id());
                            bundle.putString("sp_id", sp_id);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
                break;
            }

            case R.id.iv_phone: {
                
                RecordUtils.onEvent(TicketDetailActivity.this, "ticket_detail_phone");
                GoodsDetailRefresh mGoodsDetailRefresh = this.goodsDetailRefresh;
                if (mGoodsDetailRefresh != null) {
                    NearestShop nearestShop = null;
                    // If getSp_info() returns null, the chained call throws; the catch turns that
                    // into a "no phone" message and stops.
                    try {
                        nearestShop = mGoodsDetailRefresh.getSp_info().getNearest_shop();
                    } catch(Exception e) {
                        e.printStackTrace();
                        ShowMessage.showActivityMessage(TicketDetailActivity.this, "该商家暂无电话");
                        return;
                    }
                    String mSpName = nearestShop.getSp_name();
                    String mSpPhone = nearestShop.getSp_phone();
                    // The dialog is offered only when both the shop name and the phone string pass
                    // Tools.isNull.
                    if (!Tools.isNull(mSpName) && !Tools.isNull(mSpPhone)) {
                        // several numbers may be separated by commas or enumeration marks
                        String tel = mSpPhone;
                        // Turns the ASCII comma, the enumeration comma and the full-width comma
                        // into "|" and then splits on an escaped pipe, because split takes a
                        // regex. For example, "123,456、789" becomes three entries.
                        tel = tel.replaceAll(",", "|");
                        tel = tel.replaceAll("、", "|");
                        tel = tel.replaceAll("，", "|");
                        final String[] split = tel.split("\\|");
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("商家电话：");
                        // The listener gets the same array the dialog lists, so the index of the
                        // chosen row points to the matching number.
                        builder.setItems(split, new TicketDetailDialPhoneListener(this, split));
                        builder.create().show();
                    }
                }
                break;
            }
        }
    }

    /**
     * In both branches the check-buy request goes out only when a token exists, and otherwise the
     * user is sent to login. The branches differ only in when the progress dialog appears: for
     * goods id "2" it is shown after the token check, otherwise it is shown first and dismissed
     * again if there is no token.
     */
    private void checkLoginThenRequest(String goodsId) {
        String token = mSession.getToken();
        if ("2".equals(goodsId)) {
            if (!Tools.isNull(token)) {
                ShowProgressDialog.show(mContext, "请稍后");
                requestGoodsRefresh(goodsId);
            } else {
                goToLogin();
            }
        } else {
            ShowProgressDialog.show(mContext, "请稍后");
            if (!Tools.isNull(token)) {
                requestGoodsRefresh(goodsId);
            } else {
                ShowProgressDialog.dismiss();
                goToLogin();
            }
        }
    }

    /**
     * Request code 20 must match the check in onActivityResult, or the purchase does not resume
     * after login.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext,LoginActivity.class);
        ((Activity)mContext).startActivityForResult(intent,20);
    }

    /**
     * The response comes back in onSuccess or onError as GOODS_DETAIL_CHECK_BUY_JSON, while the
     * progress dialog shown by the caller is still up.
     */
    private void requestGoodsRefresh(String goodsId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("city_id", mSession.getCityId());
        params.put("uid", mSession.getUid());
        params.put("goods_id", goodsId);
        AppApi.checkGoodsBuy(mContext, TicketDetailActivity.this, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored. The purchase is retried only if a token now exists, so backing
        // out of login without logging in does nothing.
        if(requestCode == 20){
            if(!TextUtils.isEmpty(mSession.getToken())){
                String goodsId = this.goodsId;
                String goodsType = this.goodsType;
                checkLoginThenRequest(goodsId);
            }
        }
    }

    @Override
    public void onError(Action action, Object result) {
        // Only the two purchase actions are handled here. Each closes the progress dialog and
        // shows the server's message when the result is a ResponseErrorMessage; errors from the
        // two detail requests get no handling.
        switch (action) {
            case GOODS_DETAIL_CHECK_BUY_JSON: {
                ShowProgressDialog.dismiss();
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage mResponseErrorMessage = (ResponseErrorMessage) result;
                    ShowMessage.showActivityMessage((Activity) mContext, mResponseErrorMessage.getMessage());
                }
                break;
            }

            case GOODS_GET_ORDER_INFO_JSON: {
                ShowProgressDialog.dismiss();
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage mResponseErrorMessage = (ResponseErrorMessage) result;
                    ShowMessage.showActivityMessage((Activity) mContext, mResponseErrorMessage.getMessage());
                }
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the page-start and resume calls in onResume so that each visible period is
        // recorded.
        RecordUtils.onPageEnd("TicketDetailActivity");
        RecordUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("TicketDetailActivity");
        RecordUtils.onResume(this);
    }

    @Override
    public void onSuccess(Action action, Object result) {
        // A null result is ignored for every action, and the progress dialog stays as it is.
        if (result != null) {
            switch (action) {
                case GET_GOODS_DETAIL_JSON:
                    if(result instanceof GoodsDetail){
                        // Storing the detail is what lets the content-layout click open the
                        // description screen.
                        goodsDetail = (GoodsDetail) result;
                        contentLayout.setVisibility(View.VISIBLE);
                        shortTitleView.setText(goodsDetail.getShort_title());
                        LogUtils.logInfo("TicketDetailActivity温馨提示"+goodsDetail.getNotice());
                        // Notice and detail HTML are loaded with a base URL so that relative links
                        // and images inside them resolve against it.
                        noticeWebView.loadDataWithBaseURL("http://api.movie.example/app.php/", goodsDetail.getNotice(), "text/html", "utf-8", null);
                        detailsWebView.loadDataWithBaseURL("http://api.movie.example/app.php/", goodsDetail.getDetails(), "text/html", "utf-8", null);
                    }
                    break;

                case GOODS_DETAIL_REFRESH_JSON: {
                    if (result instanceof GoodsDetailRefresh) {
                        goodsDetailRefresh = (GoodsDetailRefresh) result;
                        GoodsDetailRefresh mGoodsDetailRefresh = goodsDetailRefresh;
                        if (mGoodsDetailRefresh == null) {
                            return;
                        }

                        String sevenRefund = mGoodsDetailRefresh.getSeven_refund();
                        String timeRefund = mGoodsDetailRefresh.getTime_refund();
                        String goodsShowType = mGoodsDetailRefresh.getGoods_show_type();
                        String btnDisabled = mGoodsDetailRefresh.getBtn_disabled();
                        WelrolioPrice price = mGoodsDetailRefresh.getWelrolio_price();
                        LogUtils.logInfo("优选价格："+btnDisabled+" : "+price);

                        // Covers the four combinations of sevenRefund "0" or "1" with show type
                        // "2" or any other value. For example, "1" with type "3" gets
                        // support_seven_refund2. Any other sevenRefund value leaves the view's
                        // text and icon unchanged.
                        if (("0".equals(sevenRefund)) && ("2".equals(goodsShowType))) {
                            sevenRefundView.setText(getResources().getString(R.string.not_support_seven_refund1));
                            sevenRefundView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.not_support_seven_refund_icon), null, null, null);
                        } else if (("0".equals(sevenRefund)) && !("2".equals(goodsShowType))) {
                            sevenRefundView.setText(getResources().getString(R.string.not_support_seven_refund2));
                            sevenRefundView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.not_support_seven_refund_icon), null, null, null);
                        } else if (("1".equals(sevenRefund)) && "2".equals(goodsShowType)) {
                            sevenRefundView.setText(getResources().getString(R.string.support_seven_refund1));
                            sevenRefundView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.support_seven_refund_icon), null, null, null);
                        } else if (("1".equals(sevenRefund)) && !"2".equals(goodsShowType)) {
                            sevenRefundView.setText(getResources().getString(R.string.support_seven_refund2));
                            sevenRefundView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.support_seven_refund_icon), null, null, null);
                        }

                        // Only "1" counts as support; null or any other value shows the
                        // not-supported text and icon.
                        if ("1".equals(timeRefund)) {
                            timeRefundView.setText(getResources().getString(R.string.support_time_refund));
                            timeRefundView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.support_seven_refund_icon), null, null, null);
                        } else {
                            timeRefundView.setText(getResources().getString(R.string.not_support_time_refund));
                            timeRefundView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.not_support_seven_refund_icon), null, null, null);
                        }
                        
                        String vipPriceTitle = price.getPrice_title();
                        String vipPrice = price.getPrice();
                        // Visibility depends only on the price. The title is passed through even
                        // when it is null.
                        if (vipPrice != null) {
                            vipPriceView.setTitleAndPrice(vipPriceTitle, vipPrice);
                            vipPriceView.setVisibility(View.VISIBLE);
                        } else {
                            vipPriceView.setVisibility(View.GONE);
                        }
                        
                        sevenRefundView.setVisibility(View.VISIBLE);
                        timeRefundView.setVisibility(View.VISIBLE);

                        ShopInfo shopInfo;
                        NearestShop nearestShop;
                        // A missing sp_info makes this throw. The catch breaks out of the case,
                        // which skips the shop block, the distance and the branch count, while the
                        // refund badges and VIP price set above stay visible.
                        try {
                            shopInfo = mGoodsDetailRefresh.getSp_info();
                            nearestShop = shopInfo.getNearest_shop();
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                        shopNameView.setText("" + nearestShop.getSp_name());
                        shopAddressView.setText("" + nearestShop.getSp_address());
                        shopInfoLayout.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(shopInfo.getNearest_distance())) {
                            distanceView.setVisibility(View.GONE);
                        } else {
                            distanceView.setVisibility(View.VISIBLE);
                            // The distance is divided by 1000 and shown as km, so the raw value is
                            // treated as metres. For example, "15300" becomes 15.3, which is above
                            // 10 and shows "15.3km"; "2500" becomes 2.5, which shows "2.5km";
                            // "850" becomes 0.85, which falls into the metres branch.
                            String distance = "" + (Double.parseDouble(shopInfo.getNearest_distance()));
                            if (distance != null) {
                                distance = ((Double.valueOf(distance)) / 1000) + "";
                            }
            
                            // The "#0.0" and "0.0" patterns give the same output for values above
                            // 1, so both km branches show one decimal place.
                            if (Double.valueOf(distance) > 10) {
                                DecimalFormat kmFormat = new DecimalFormat("#0.0");
                                String km = kmFormat.format(Double.valueOf(distance));
                                distanceView.setText(km + "km");
            
                            } else if (Double.valueOf(distance) > 1) {
                                DecimalFormat kmFormat = new DecimalFormat("0.0");
                                String km = kmFormat.format(Double.valueOf(distance));
                                distanceView.setText(km + "km");
            
                            } else {
                                // Converts back to metres. Double's string form always has a
                                // decimal point here, so splitting on it cuts off the fraction
                                // without rounding: 0.8506 km becomes 850.6 and shows "850m".
                                distance = "" + (Double.valueOf(distance) * 1000);
                                if (distance.indexOf(".") != -1) {
                                    distance = distance.split("\\.")[0];
                                    distanceView.setText(distance + "m");
                                } else {
                                    distanceView.setText(distance + "m");
                                }
                            }
            
                        }

                        // The count is parsed as an int. The "view all branches" row appears only
                        // when there is more than one shop, and its label includes that count.
                        if (Integer.parseInt(shopInfo.getCount()) > 1) {
                            allShopsLayout.setVisibility(View.VISIBLE);
                            allShopsCountView.setText("查看全部分店(" + shopInfo.getCount() + ")家");
                        } else {
                            allShopsLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
                
                case GOODS_DETAIL_CHECK_BUY_JSON: {
                    if (result instanceof CheckBuy) {
                        CheckBuy mCheckBuy = (CheckBuy) result;
                        checkBuy = mCheckBuy;
                        String tradeno = mCheckBuy.getTradeNo();
                        List<GoodsAttribute> goods_info = mCheckBuy.getGoods_info();
                        // A non-empty trade number, or no goods attributes at all, sends the flow
                        // to the order-info request with the progress dialog still showing.
                        // Otherwise the dialog is closed and SubmitOrderActivity opens with the
                        // CheckBuy alone.
                        if (!TextUtils.isEmpty(tradeno) || goods_info == null) {
                            tradeNo = tradeno;
                            HashMap<String, Object> params = new HashMap<String, Object>();
                            params.put("trade_no", tradeno);
                            params.put("uid", mSession.getUid());
                            AppApi.getGoodsOrderInfo(mContext, TicketDetailActivity.this, params);

                        } else {
                            CheckBuy tempCheckBuy = mCheckBuy;
                            ShowProgressDialog.dismiss();
                            Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                            intent.putExtra("check_buy_extra", tempCheckBuy);
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                }

                // Finishes the purchase flow by passing the order info list together with the
                // CheckBuy stored by the preceding check-buy response, and the trade number when
                // one was recorded.
                case GOODS_GET_ORDER_INFO_JSON: {
                    if (result instanceof List) {
                        ArrayList orderinfo = (ArrayList) result;
                        CheckBuy tempCheckBuy = checkBuy;
                        ShowProgressDialog.dismiss();
                        Intent intent = new Intent(mContext, SubmitOrderActivity.class);
                        intent.putExtra("order_info_extra", orderinfo);
                        intent.putExtra("check_buy_extra", tempCheckBuy);
                        if (!TextUtils.isEmpty(tradeNo)) {
                            intent.putExtra("trade_no_extra", tradeNo);
                        }
                        mContext.startActivity(intent);
                    }
                    break;
                }
            }
        }
    }
}
