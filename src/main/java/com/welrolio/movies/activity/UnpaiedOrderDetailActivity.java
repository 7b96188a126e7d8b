/*
 * Shows an unpaid order's detail screen. It first draws the order from an OrderItem passed in the
 * launching Intent, or starts from a bare trade number, then asks AppApi for fresh details and
 * redraws when they arrive. Every server reply comes back through onSuccess or onError, which
 * switch on the Action tag. The fields orderItem, tradeNo, orderType and checkBuy are shared
 * between those callbacks and the click handlers. Paying chains a buy check and, when needed, an
 * order-info fetch before opening SubmitOrderActivity; cancelling posts the trade number and order
 * type, then finishes the screen.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.UnpaiedOrderAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.SubTrade;
import com.welrolio.movies.utils.ModelTransferUtil;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待支付订单详情，通过 orderItem 或 trade_no 打开
 */
public class UnpaiedOrderDetailActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener,
        ApiRequestListener, ProgressBarViewClickListener {
    private ImageView backImage;
    private TextView titleView;
    private ProgressBarView progressBar;

    /**
     * Current order. It is null until the launching Intent supplies one or ORDER_DETAILS_JSON
     * succeeds, and refreshViews plus most click branches do nothing while it is null.
     */
    private OrderItem orderItem;
    private UnpaiedOrderAdapter orderAdapter;

    /**
     * Result of the latest buy check, kept so the later GOODS_GET_ORDER_INFO_JSON reply can
     * forward it to SubmitOrderActivity alongside the order info.
     */
    private CheckBuy checkBuy;
    /**
     * Set from the "trade_no" extra. When it is null, loadOrderDetail uses orderItem's trade
     * number, and the pay click fills it from orderItem if it is empty.
     */
    private String tradeNo;// 订单号
    /**
     * Taken from orderItem.getOtype(), or from the "otype" extra with "" when that extra is
     * absent. It stays null if the Intent carries neither extra, and it is sent with both detail
     * and cancel requests.
     */
    private String orderType;// 订单类型

    // 第一块 view
    private ListView goodsListView;
    private TextView totalFeeView;
    private TextView amountView;
    private Button payButton;

    // 第二块 view
    private TextView tradeNoView;
    private TextView buyTimeView;
    private TextView payAmountView;
    private TextView totalPriceView;

    // 包含内容详情 view
    private LinearLayout subTradeContainer;
    private WebView detailWebView;

    private LinearLayout picInfoLayout;

    private Button cancelButton;// 取消订单

    /**
     * Copies orderItem into both view blocks and the adapter. With only a trade number passed in,
     * this does nothing in onCreate and first draws on the ORDER_DETAILS_JSON reply. The fee gets
     * a yen prefix after formatMoney, and the amount fills two views.
     */
    private void refreshViews() {
        if (orderItem != null) {

            totalFeeView.setText("￥" + StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(orderItem.getTotal_fee())));
            amountView.setText(Tools.notShowEmptyCharacter(orderItem.getAmount()));

            tradeNoView.setText(Tools.notShowEmptyCharacter(orderItem.getTrade_no()));
            buyTimeView.setText(Tools.notShowEmptyCharacter(orderItem.getBuy_time()));
            payAmountView.setText(Tools.notShowEmptyCharacter(orderItem.getAmount()));
            totalPriceView.setText("￥" + StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(orderItem.getTotal_fee())));

            orderAdapter.setOrderItem(orderItem);

            // With sub-trades present the list shows them and the HTML container is hidden; with
            // none, the container is shown and the order's detail HTML is loaded instead.
            if (orderItem != null && orderItem.getSub_trade() != null && orderItem.getSub_trade().size() > 0) {
                subTradeContainer.setVisibility(View.GONE);
            } else {
                subTradeContainer.setVisibility(View.VISIBLE);
                loadDetailHtml(orderItem);
            }
        }
    }

    /**
     * Renders the order's detail HTML as UTF-8 against a fixed base URL, so relative references in
     * it resolve there. A missing details string gets a short placeholder page saying the detail
     * is empty.
     */
    private void loadDetailHtml(OrderItem orderItem) {
        if (orderItem != null && orderItem.getDetails() != null) {
            detailWebView.loadDataWithBaseURL("http://api.movie.example/index.php/", orderItem.getDetails(), "text/html", "utf-8", null);
        } else {
            detailWebView.loadDataWithBaseURL("http://api.movie.example/index.php/", "<html>本单详情为空</html>", "text/html", "utf-8", null);
        }
    }

    /**
     * The explicit trade number wins over orderItem's. If neither exists, no request is sent and
     * the progress bar is left unchanged. Offline, it shows the no-network state, whose retry
     * leads back here through loadFailureNoNet.
     */
    private void loadOrderDetail() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (tradeNo != null) {
                progressBar.showLoading(getString(R.string.loading_order_list_hint));
                AppApi.getOrderDetails(mContext, this, mSession.getUserId(), tradeNo, orderType);
            } else if (orderItem != null && orderItem != null) {
                progressBar.showLoading(getString(R.string.loading_order_list_hint));
                AppApi.getOrderDetails(mContext, this, mSession.getUserId(), this.orderItem.getTrade_no(), orderType);
            }
        } else {
            progressBar.showNoNetwork(getString(R.string.hint_network_refresh), getString(R.string.no_network));
        }
    }

    /**
     * Each of the three progress-bar retry callbacks funnels into this one and simply re-runs the
     * detail request.
     */
    @Override
    public void loadDataEmpty() {
        loadOrderDetail();
    }

    @Override
    public void loadFailure() {
        loadDataEmpty();
    }

    @Override
    public void loadFailureNoNet() {
        loadDataEmpty();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.backImage: {
            RecordUtils.onEvent(this, "unpaiedOrder_back");
            onBackPressed();
            break;
        }
        // Pay starts a buy check only when the order has a goods id, so an order without one
        // leaves the button silent. The progress dialog opened here is closed by onError or by the
        // success branches that open SubmitOrderActivity.
        case R.id.claimBtn: {
            RecordUtils.onEvent(this, "M_My_Unpay_Details_Bulk_Pay");
            if (orderItem != null) {
                Intent intent = new Intent();
                if (TextUtils.isEmpty(tradeNo)) {
                    tradeNo = orderItem.getTrade_no();
                }
                String goods_id = orderItem.getGoods_id();
                // The checkGoodsBuy reply lands in onSuccess under GOODS_DETAIL_CHECK_BUY_JSON,
                // which decides whether an order-info fetch is needed.
                if (!TextUtils.isEmpty(orderItem.getGoods_id())) {
                    ShowProgressDialog.show(mContext, mContext.getString(R.string.loading_shopping_hint));
                    goods_id = orderItem.getGoods_id();
                    HashMap<String, Object> cParams = new HashMap<String, Object>();
                    cParams.put("city_id", mSession.getCityId());
                    cParams.put("uid", mSession.getUserId());
                    cParams.put("goods_id", goods_id);
                    AppApi.checkGoodsBuy(mContext, UnpaiedOrderDetailActivity.this, cParams);
                }
            }
            break;
        }
        // Cancel sends orderItem's trade number when an order is loaded, else the one from the
        // Intent. No dialog is shown, and the outcome arrives under ORDER_CANCEL_ORDER_JSON.
        case R.id.cancelBtn: {
            RecordUtils.onEvent(this, "M_My_Unpay_Details_Bulk_Cancel");
            HashMap<String, Object> cParams = new HashMap<String, Object>();
            cParams.put("uid", mSession.getUserId());
            cParams.put("trade_no", orderItem != null ? orderItem.getTrade_no() : tradeNo);
            cParams.put("otype", this.orderType);
            AppApi.cancelOrder(this, this, cParams);
            break;
        }
        // Builds a GoodsDetail from the order, with goods_type mapped onto goods_show_type, and
        // opens the description screen tagged as coming from pending payment.
        case R.id.picInfoLayout: {
            // 图文详情
            RecordUtils.onEvent(this, "M_My_Unpay_Details_Bulk_Pic_Info");
            if (orderItem != null) {
                GoodsDetail goodsDetail = new GoodsDetail();
                goodsDetail.setProduct(orderItem.getProduct());
                goodsDetail.setGoods_id(orderItem.getGoods_id());
                goodsDetail.setGoods_show_type(orderItem.getGoods_type());
                goodsDetail.setPrice(orderItem.getPrice());
                goodsDetail.setValue(orderItem.getValue());
                Intent intent = new Intent(this, GoodsDescriptionActivity.class);
                intent.putExtra("extra_goods_detail", goodsDetail);
                intent.putExtra("extra_from", "pendingPayment");
                startActivity(intent);
            }
            break;
        }
        // Opens the goods detail screen keyed by the order's goods id, goods type and product.
        case R.id.UnpaiedOrderLL: {
            if (orderItem != null) {
                Intent unpaiedOrderIntent = new Intent(UnpaiedOrderDetailActivity.this, GoodsDetailActivity.class);
                unpaiedOrderIntent.putExtra("goods_id", orderItem.getGoods_id());
                unpaiedOrderIntent.putExtra("goods_type", orderItem.getGoods_type());
                unpaiedOrderIntent.putExtra("product", orderItem.getProduct());
                startActivity(unpaiedOrderIntent);
            }
            break;
        }
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaied_order_detail_layout);
        this.pictureUtils = PictureUtils.getInstance(mContext);

        // orderItem is still null when the adapter is built, because the Intent has not been read
        // yet; refreshViews later hands it the order through setOrderItem.
        orderAdapter = new UnpaiedOrderAdapter(mContext, orderItem);

        Intent intent = getIntent();
        // An OrderItem extra takes precedence over a "trade_no" extra; when both are present, only
        // the OrderItem is used.
        if (intent != null && intent.getSerializableExtra("orderItem") != null) {
            orderItem = (OrderItem) intent.getSerializableExtra("orderItem");
            orderType = orderItem.getOtype();
        } else if (intent != null && intent.getStringExtra("trade_no") != null) {
            tradeNo = intent.getStringExtra("trade_no");
            orderType = intent.getStringExtra("otype") == null ? "" : intent.getStringExtra("otype");
        }

        backImage = (ImageView) findViewById(R.id.backImage);
        titleView = (TextView) findViewById(R.id.titleView);
        progressBar = (ProgressBarView) findViewById(R.id.progressBar);

        goodsListView = (ListView) findViewById(R.id.goodsListView);
        totalFeeView = (TextView) findViewById(R.id.totalFeeView);
        amountView = (TextView) findViewById(R.id.amountView);
        payButton = (Button) findViewById(R.id.claimBtn);

        tradeNoView = (TextView) findViewById(R.id.tradeNoView);
        buyTimeView = (TextView) findViewById(R.id.buyTimeView);
        payAmountView = (TextView) findViewById(R.id.payAmountView);
        totalPriceView = (TextView) findViewById(R.id.totalPriceView);

        subTradeContainer = (LinearLayout) findViewById(R.id.subTradeContainer);
        detailWebView = (WebView) findViewById(R.id.detailWebView);
        picInfoLayout = (LinearLayout) findViewById(R.id.picInfoLayout);

        cancelButton = (Button) findViewById(R.id.cancelBtn);

        backImage.setOnClickListener(this);
        progressBar.setClickListener(this);
        cancelButton.setOnClickListener(this);
        picInfoLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        goodsListView.setOnItemClickListener(this);

        backImage.setVisibility(View.VISIBLE);
        backImage.setImageResource(R.drawable.icon_back);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.title_order_detail);

        goodsListView.setAdapter(orderAdapter);
        // Draws any order passed in right away; loadOrderDetail then replaces it with server data
        // once ORDER_DETAILS_JSON succeeds.
        refreshViews();

        loadOrderDetail();
    }

    @Override
    public void onError(Action actionTag, Object msgObj) {
        if (ShowProgressDialog.isShowing()) {
            ShowProgressDialog.dismiss();
        }
        // Detail and cancel errors show the server message or the object's toString. Buy-check and
        // order-info errors show only a non-empty server message; any other error object there is
        // silently dropped.
        switch (actionTag) {
        case ORDER_DETAILS_JSON:
            if (msgObj instanceof ResponseErrorMessage) {
                ShowMessage.show(this, ((ResponseErrorMessage) msgObj).getMessage());
            } else {
                ShowMessage.show(this, msgObj.toString());
            }
            break;
        case ORDER_CANCEL_ORDER_JSON:
            if (msgObj instanceof ResponseErrorMessage) {
                ShowMessage.show(this, ((ResponseErrorMessage) msgObj).getMessage());
            } else {
                ShowMessage.show(this, msgObj.toString());
            }
            break;

        case GOODS_DETAIL_CHECK_BUY_JSON:
            if (msgObj instanceof ResponseErrorMessage) {
                ResponseErrorMessage errorMessage = (ResponseErrorMessage) msgObj;
                if (!TextUtils.isEmpty(errorMessage.getMessage())) {
                    ShowMessage.show(mContext, errorMessage.getMessage());
                }
            }
            break;
        case GOODS_GET_ORDER_INFO_JSON:
            if (msgObj instanceof ResponseErrorMessage) {
                ResponseErrorMessage errorMessage = (ResponseErrorMessage) msgObj;
                if (!TextUtils.isEmpty(errorMessage.getMessage())) {
                    ShowMessage.show(mContext, errorMessage.getMessage());
                }
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordUtils.onEvent(this, "M_My_Unpay_Details_Bulk_Info");
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof OrderItem) {
            OrderItem item = (OrderItem) obj;
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("myGoods", ModelTransferUtil.transferOrderItemToNormalGoods(item));
            startActivity(intent);
        } else if (obj instanceof SubTrade) {
            SubTrade subTrade = (SubTrade) obj;
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("myGoods", ModelTransferUtil.transferSubTradeToNormalGoods(subTrade));
            startActivity(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page timing is closed on pause and reopened on resume, so the tracked page time covers
        // only foreground periods.
        RecordUtils.onPageEndAndPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this, "M_My_Unpay_Details_Bulk");
        RecordUtils.onEvent(this, "M_My_Unpay_Details_Bulk");
    }

    @Override
    public void onSuccess(Action actionTag, Object responseObj) {
        switch (actionTag) {
        // The progress bar is reset before checking the payload, so a bad payload still clears the
        // loading state and only shows a failure message.
        case ORDER_DETAILS_JSON:
            progressBar.reset();
            if (responseObj != null && responseObj instanceof OrderItem) {
                orderItem = (OrderItem) responseObj;
                refreshViews();
                // refreshViews has already loaded the HTML when there are no sub-trades; this call
                // also loads it when sub-trades exist, although the container stays hidden.
                loadDetailHtml(orderItem);
            } else {
                ShowMessage.show(this, "获取订单详情失败");
            }
            break;

        // The success payload is a message string. If the caller set "isFromUnpaiedList", the
        // launching Intent gains "isNeedRefresh" and is returned with result code 250 before
        // finishing. Any other payload keeps the screen open with a failure toast.
        case ORDER_CANCEL_ORDER_JSON:
            if (responseObj != null && responseObj instanceof String) {
                ShowMessage.show(this, (String) responseObj);
                if (getIntent().getBooleanExtra("isFromUnpaiedList", false)) {
                    getIntent().putExtra("isNeedRefresh", true);
                    this.setResult(250, getIntent());
                }
                finish();
            } else {
                ShowMessage.show(this, "取消订单失败");
            }
            break;
        case GOODS_DETAIL_CHECK_BUY_JSON:
            if (responseObj instanceof CheckBuy) {
                this.checkBuy = (CheckBuy) responseObj;
                // This local tradeNo shadows the field. For example, a check returning trade
                // number "T1" leads to an order-info fetch for "T1". An empty trade number with a
                // goods list opens SubmitOrderActivity with only the CheckBuy. An empty trade
                // number with no goods list still fetches order info, with an empty trade_no.
                String tradeNo = checkBuy.getTradeNo();
                List<GoodsAttribute> goods_info = checkBuy.getGoods_info();
                // 有订单号或无商品信息时，先获取订单信息
                if (!TextUtils.isEmpty(tradeNo) || goods_info == null) {
                    HashMap<String, Object> cParams = new HashMap<String, Object>();
                    cParams.put("trade_no", tradeNo);
                    cParams.put("uid", mSession.getUserId());
                    AppApi.getGoodsOrderInfo(mContext, this, cParams);
                } else {
                    CheckBuy checkBuy = this.checkBuy;
                    ShowProgressDialog.dismiss();
                    Intent mIntent = new Intent(mContext, SubmitOrderActivity.class);
                    mIntent.putExtra("check_buy_extra", checkBuy);
                    mContext.startActivity(mIntent);
                }
            }
            break;

        case GOODS_GET_ORDER_INFO_JSON:
            // Any List reply is treated as OrderInfo entries. The dialog is dismissed before
            // SubmitOrderActivity opens with both the list and the stored checkBuy.
            if (responseObj instanceof List) {
                ArrayList<OrderInfo> orderInfoList = (ArrayList<OrderInfo>) responseObj;
                ShowProgressDialog.dismiss();
                Intent mIntent = new Intent(mContext, SubmitOrderActivity.class);
                mIntent.putExtra("order_info_extra", orderInfoList);
                mIntent.putExtra("check_buy_extra", this.checkBuy);
                // A trade number extra is added only for exactly one entry; with two entries, for
                // example, it is left out.
                if (orderInfoList != null && orderInfoList.size() == 1) {
                    mIntent.putExtra("trade_no_extra", orderInfoList.get(0).getTradeNo());
                }
                mContext.startActivity(mIntent);

            }
            break;
        default:
            break;
        }
    }

}
