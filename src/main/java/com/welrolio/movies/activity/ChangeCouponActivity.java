/*
 * Lets the user pick one coupon for an order and activate new coupons by code. onCreate reads the
 * trade number, cart JSON, order type and a preselected coupon id from the intent, then calls
 * loadCouponList, which requests up to 1000 coupons. onSuccess sorts the valid and invalid
 * coupons, rebuilds both adapters and restores the earlier choice by coupon id. Activating a code
 * calls the recharge API, and either reply re-enables the button. A successful reply also reloads
 * the list. onBackPressed returns the chosen coupon, or null, to the caller.
 */
package com.welrolio.movies.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.ScrollListView;
import com.google.gson.JsonArray;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.ChangeCouponAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.CouponItem;
import com.welrolio.movies.entity.CouponList;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 充值界面
 */
public class ChangeCouponActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ApiRequestListener
{

    private ImageView backButton;
    private TextView couponCountText;
    private ScrollListView validListView;
    private LinearLayout invalidContainer;
    private LinearLayout emptyContainer;
    private LinearLayout couponContainer;
    private ScrollView couponScrollView;
    private ScrollListView invalidListView;
    private ChangeCouponAdapter validAdapter;
    private ChangeCouponAdapter invalidAdapter;
    private TextView couponCodeInput;
    private Button activateButton;

    private ProgressBarView progressBar;

    /**
     * Raw cart JSON from the intent. It is parsed in loadCouponList and sent only when non-empty.
     */
    private String goodContainerJson;

    /**
     * Id to preselect when the list next arrives. It starts as the intent's couponId and is
     * refreshed from the adapter's current choice before each rebuild.
     */
    private String selectedCouponId;
    private String couponId;
    /**
     * Sent as trade_no even when it is null.
     */
    private String tradeNo = null;

    // 表示所使用的优惠券组合支付方式，默认为1
    private int orderType = 1;
    /**
     * Position of selectedCouponId in the sorted valid list, or -1 for none. It is handed to each
     * new valid adapter.
     */
    private int selectedIndex = -1;

    /**
     * 是否已经加载完数据
     */
    private boolean hasLoadedData = false;
    /**
     * 用户是否有可用的抵用券
     */
    private boolean hasSelectedCoupon = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_coupon_change);
        // 初始化控件
        couponContainer = (LinearLayout) findViewById(R.id.ll_coupon_valid_container);
        couponCountText = (TextView) findViewById(R.id.tv_coupon_valid_sub_header_text);
        validListView = (ScrollListView) findViewById(R.id.lv_coupon_valid_list);
        invalidContainer = (LinearLayout) findViewById(R.id.ll_coupon_invalid_container);
        invalidListView = (ScrollListView) findViewById(R.id.lv_coupon_invalid_list);
        emptyContainer = (LinearLayout) findViewById(R.id.ll_coupon_empty_container);
        couponScrollView = (ScrollView) findViewById(R.id.lv_coupon_valid_container);
        backButton = (ImageView) findViewById(R.id.btn_header_menu);
        activateButton = (Button) findViewById(R.id.check_version_button);
        couponCodeInput = (TextView) findViewById(R.id.et_check_version);// 找到抵用券码输入框
        findViewById(R.id.activate_ticket);
        progressBar = (ProgressBarView) findViewById(R.id.pbv_category);
        /** 应对软键盘的 */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        if (intent != null) {
            tradeNo = intent.getStringExtra("trade_no");
            goodContainerJson = intent.getStringExtra("good_container");
            // When the extra is absent this keeps the field's default of 1.
            orderType = intent.getIntExtra("otype", 1);
            couponId = intent.getStringExtra("couponId");
            selectedCouponId = couponId;// 传入的couponId作为默认选中的抵用券
        }
        loadCouponList();
        validListView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        activateButton.setOnClickListener(this);
    }

    /**
     * Orders coupons by price, highest first. Equal prices are ordered by the text from index 11
     * of the expiry string, ascending. Example: for prices "20" and "5", price2 - price1 is -15,
     * so compare returns -1 and the 20 coupon sorts first. Prices must parse as doubles, and
     * expiry strings must have at least 11 characters, or compare throws.
     */
    public static class CouponItemComparator implements Comparator<CouponItem>
    {

        @Override
        public int compare(CouponItem first, CouponItem second) {
            double price1 = Double.parseDouble(first.getPrice());
            double price2 = Double.parseDouble(second.getPrice());
            if ((price2 - price1) > 0) {
                return 1;
            } else if ((price2 - price1) == 0) {
                String time1 = first.getExpire().substring(11);
                String time2 = second.getExpire().substring(11);
                return time1.compareTo(time2);
            }
            return -1;
        }

    }

    /**
     * 加载抵用券列表
     */

    protected final void loadCouponList() {
        // Builds the form parameters and starts the request. The reply arrives in onSuccess or
        // onError under COUPON_LIST_JSON.
        HashMap<String, Object> params = new HashMap<String, Object>();

        JSONArray container = null;
        // Malformed JSON is replaced by an empty array, so a broken cart is sent as []. An empty
        // string leaves container null, and then the cart is not sent at all.
        try {
            if (!TextUtils.isEmpty(goodContainerJson)) {
                container = new JSONArray(goodContainerJson);
            }
        } catch (Exception e) {
            container = new JSONArray();
            e.printStackTrace();
        }

        // 当前登录用户id
        params.put("uid", mSession.getUid());

        // 优惠券分页标示，默认填 0
        params.put("offset", "0");

        // 优惠券分页标示，默认填 1000
        params.put("pagesize", "1000");

        params.put("type", "1");

        // 支付订单交易号
        params.put("trade_no", tradeNo);

        // 购物车商品信息
        if (!TextUtils.isEmpty(goodContainerJson)) {
            params.put("good_container", container != null ? container.toString() : new JsonArray());
        }

        // Sends orderType, which is 1 unless the intent supplied another value.
        params.put("otype", orderType);

        // The loading state stays until onSuccess resets the bar or onError shows failure.
        progressBar.showLoading("正在加载...");
        AppApi.getCouponList(mContext, this, params);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 重新加载抵用券列表。
        if (requestCode == 0 && resultCode == 1) {
            loadCouponList();
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.logDebug("是否有抵用券" + hasSelectedCoupon);
        // The result is returned on the same intent this activity was started with, with a
        // "coupon" extra added.
        Intent intent = getIntent();
        // Result -1 needs both a finished load and an existing validAdapter. A load that returned
        // only invalid coupons does not create validAdapter, so on a first load it leads to the
        // 101010 branch below.
        if (validAdapter != null && hasLoadedData) {
            // 是否选择了抵用券
            if (validAdapter != null && validAdapter.getSelectedItem() == null) {
                Log.i("info", "mValidAdapter!=null && mValidAdapter.getSelectedCoupon()==null");
                intent.putExtra("coupon", (Serializable) null);
                setResult(-1, intent);
                super.onBackPressed();
            } else if (validAdapter.getSelectedItem() != null) {
                Log.i("info", "mValidAdapter.getSelectedCoupon()!=null");
                intent.putExtra("coupon", validAdapter.getSelectedItem());
                setResult(-1, intent);
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } else {// 无抵用券 或者是还没有加载完抵用券数据
            Log.i("info", "!isAlreadyLoadData");

            intent.putExtra("coupon", (Serializable) null);
            setResult(101010, intent);// 标示没有数据加载完
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_version_button: {// 激活按钮
                // Input is trimmed, and blank input only shows a prompt.
                String code = couponCodeInput.getText().toString().trim();// 获取并去掉两边空格
                if (TextUtils.isEmpty(code)) {
                    ShowMessage.show(ChangeCouponActivity.this, "请输入充值码");
                } else {
                    // 先收起输入法
                    AppUtils.hideSoftInput(this);
                    // The button stays unclickable until a recharge reply re-enables it in
                    // onSuccess or onError, which blocks repeat submissions.
                    activateButton.setClickable(false);
                    ShowProgressDialog.show(this, "激活中……");
                    // The session uid must be numeric, or Integer.valueOf throws
                    // NumberFormatException.
                    AppApi.rechargeCoupon(this, this, code, Integer.valueOf(mSession.getUid()));
                }
                break;
            }
            case R.id.btn_header_menu:
                // 先收起输入法再关闭界面
                AppUtils.hideSoftInput(this);
                onBackPressed();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the chosen row again clears the choice to -1. Tapping another row selects it and
        // ticks its checkbox directly.
        if (validAdapter.getSelectedPosition() == position) {
            validAdapter.setSelectedPosition(-1);
        } else {
            validAdapter.setSelectedPosition(position);
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb_coupon_item);
            cb.setChecked(true);
        }

    }

    @Override
    public void onSuccess(AppApi.Action action, Object obj) {
        switch (action) {
            case COUPON_LIST_JSON: {
                // The bar is reset for any reply, before the result type is checked.
                progressBar.reset();

                if (obj instanceof CouponList) {
                    CouponList list = (CouponList) obj;
                    if (list == null) {// 没有有效券和无效券 即没抵用券
                        couponContainer.setVisibility(View.GONE);
                        invalidContainer.setVisibility(View.GONE);
                        emptyContainer.setVisibility(View.VISIBLE);
                    } else {
                        List<CouponItem> valid = list.getValid();
                        List<CouponItem> invalid = list.getInValid();
                        // 抵用券排序
                        CouponItemComparator couponComp = new CouponItemComparator();
                        // Collections.sort needs both lists to be non-null.
                        Collections.sort(valid, couponComp);
                        Collections.sort(invalid, couponComp);

                        // Before the adapter is replaced, the user's current pick is saved. A
                        // reload after activating a code therefore keeps that pick if the coupon
                        // is still valid.
                        if (validAdapter != null) {
                            if (validAdapter.getSelectedItem() != null) {
                                selectedCouponId = validAdapter.getSelectedItem().getCoupon_id();
                            } else {
                                selectedCouponId = null;
                            }
                        }
                        // 有可用券
                        if (valid != null && !valid.isEmpty() && valid.size() > 0) {
                            // 如果选择过抵用券，则把那张抵用券设置为默认选择抵用券
                            int vsize = valid.size();
                            // The last matching index wins. With no match, selectedIndex stays -1.
                            selectedIndex = -1;
                            // Example: sorted ids [a, b, c] with selectedCouponId "b" give
                            // selectedIndex 1. A null selectedCouponId matches nothing, because
                            // equals(null) is false.
                            for (int i = 0; i < vsize; i++) {
                                if (valid.get(i).getCoupon_id().equals(selectedCouponId)) {
                                    selectedIndex = i;
                                }
                            }
                            hasSelectedCoupon = true;
                            couponContainer.setVisibility(View.VISIBLE);
                            int size = valid.size();
                            // A fresh adapter is built on every load, so the previous adapter's
                            // choice survives only through selectedIndex.
                            validAdapter = new ChangeCouponAdapter(this, valid, true);
                            validAdapter.setSelectedPosition(selectedIndex);
                            validListView.setAdapter(validAdapter);
                            // The count shown is the number of valid coupons only.
                            couponCountText.setText(getString(R.string.coupon_count, "" + size));

                        } else {
                            couponContainer.setVisibility(View.GONE);
                        }

                        // 是否有不可用券
                        if (invalid != null && !invalid.isEmpty() && invalid.size() > 0) {
                            invalidContainer.setVisibility(View.VISIBLE);
                            invalidAdapter = new ChangeCouponAdapter(this, invalid, false);
                            invalidListView.setAdapter(invalidAdapter);
                        } else {
                            invalidContainer.setVisibility(View.GONE);
                        }
                        // 既没有有效券，也没有无效券，显示空界面
                        if ((valid == null || valid.isEmpty()) && (invalid == null || invalid.isEmpty())) {
                            couponScrollView.setVisibility(View.GONE);
                            emptyContainer.setVisibility(View.VISIBLE);
                        } else {
                            couponScrollView.setVisibility(View.VISIBLE);
                            emptyContainer.setVisibility(View.GONE);
                        }

                        // store for later
                        hasLoadedData = true;
                    }
                }
                break;
            }

            case COUPON_RECHARGE_JSON: {
                ShowProgressDialog.dismiss();
                // Re-enabling the button and reloading lets a newly activated coupon appear in the
                // list.
                activateButton.setClickable(true);
                loadCouponList();
                break;
            }
        }
    }

    @Override
    public void onError(AppApi.Action action, Object obj) {
        switch (action) {
            case COUPON_LIST_JSON: {
                progressBar.showFailure("加载失败", "重新加载");
                // A new retry listener is attached on each failure. Its loadFailure repeats the
                // request, and the other two callbacks do nothing.
                progressBar.setClickListener(new ProgressBarView.ProgressBarViewClickListener() {

                    @Override
                    public void loadFailureNoNet() {

                    }

                    @Override
                    public void loadFailure() {
                        loadCouponList();
                    }

                    @Override
                    public void loadDataEmpty() {

                    }
                });
                // A ResponseErrorMessage with empty text falls back to a fixed message. Other
                // error values show no toast.
                if (obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage err = (ResponseErrorMessage) obj;
                    if (err != null && !TextUtils.isEmpty(err.getMessage())) {
                        ShowMessage.show(this, err.getMessage());
                    } else {
                        ShowMessage.show(this, "获取抵用券列表失败");
                    }
                }
                break;
            }

            case COUPON_RECHARGE_JSON: {
                // The dialog is dismissed and the button re-enabled on failure as well. Only a
                // ResponseErrorMessage shows the server's text.
                ShowProgressDialog.dismiss();
                activateButton.setClickable(true);
                if (obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage error = (ResponseErrorMessage) obj;
                    ShowMessage.show((Activity) mContext, error.getMessage());
                }

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish() runs without a result being set here, and the item still reaches
                // super.onOptionsItemSelected.
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is recorded by name and paired with the page start in onResume.
        RecordUtils.onPageEnd("ChangeCouponActivity");
        RecordUtils.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onPageStart("ChangeCouponActivity");
        RecordUtils.onResume(this);
    }
}
