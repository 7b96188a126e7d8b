/*
 * Abstract base activity for an order-submission screen. onCreate sets one shared layout, binds
 * its views into fields, registers a receiver for a delivery broadcast action, and routes click,
 * item and check events to this instance, then hands off to the subclass through initContent. This
 * class handles only back and login clicks and the pay-way list selection; subclasses fill the
 * screen and handle the remaining events. It also builds the pay-password tip dialog and the
 * confirm dialog, and requests the pay ways through AppApi with itself as the response listener.
 * onStop disables submission and schedules a delayed message on stopHandler, and onDestroy
 * unregisters the receiver registered in onCreate.
 */
package com.welrolio.movies.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.listener.DialogDismissListener;
import com.welrolio.movies.views.MyGridView;

import java.util.HashMap;

/**
 * Implementing the four listener interfaces lets onCreate pass this same instance to every view.
 * Because loadOrderInfo passes this as the listener, the pay-ways response comes back through the
 * ApiRequestListener methods of the concrete subclass.
 */
public abstract class BaseSubmitOrderActivity extends BaseActivity implements android.view.View.OnClickListener, android.widget.AdapterView.OnItemClickListener, android.widget.CompoundButton.OnCheckedChangeListener, com.welrolio.movies.core.ApiRequestListener {


    protected android.widget.LinearLayout layoutMovie;
    protected android.widget.TextView textCount;
    protected android.widget.TextView textFilmName;
    protected android.widget.TextView textCinemaName;
    protected android.widget.TextView textScreenings;
    protected android.widget.TextView textSeat;
    private android.widget.TextView textBack;
    protected android.widget.LinearLayout layoutTogether;
    private android.widget.LinearLayout layoutBack;
    protected android.widget.TextView textSubtotal;
    private android.widget.RelativeLayout layoutDeliveryInfo;
    protected android.widget.RelativeLayout layoutWelrolioPrices;
    protected android.widget.TextView textPreferentialPrice;
    protected android.widget.RelativeLayout layoutPayBottomWelrolioPrices;
    protected android.widget.TextView textPayBottomPreferentialPrice;
    protected android.widget.RelativeLayout layoutPhone;
    protected android.widget.ImageView imagePhoneArrow;
    protected android.widget.TextView textPhone;
    protected android.view.View viewPhoneDivider;
    protected android.widget.RelativeLayout layoutSelectShop;
    protected android.widget.ImageView imageSelectShopArrow;
    protected android.widget.TextView textShop;
    protected android.widget.LinearLayout layoutDeliveryAbout;
    protected android.widget.TextView textDeliveryInfoEmpty;
    protected android.widget.TextView textDeliveryNamePhone;
    protected android.widget.TextView textDeliveryAddress;
    /**
     * Null means no coupon has been chosen; nothing in this class assigns it, so any selection is
     * set by a subclass.
     */
    protected com.welrolio.movies.entity.CouponItem selectedCoupon = null;
    protected android.widget.RelativeLayout layoutSendTime;
    protected android.widget.TextView textSendTime;
    protected android.view.View viewSendTimeDivider;
    protected android.widget.RelativeLayout layoutSendFee;
    protected android.widget.TextView textSendFee;
    protected android.widget.TextView textSendFeeNotice;
    /**
     * Null means no branch has been chosen; like selectedCoupon, this class only declares it.
     */
    protected com.welrolio.movies.entity.BranchInfo selectedBranch = null;
    protected android.widget.LinearLayout layoutMoneyAbout;
    protected android.widget.RelativeLayout layoutCoupon;
    protected android.widget.ImageView imageCouponArrow;
    protected android.widget.TextView textCoupon;
    protected android.view.View viewCouponDivider;
    protected android.widget.RelativeLayout layoutBalance;
    protected android.widget.CheckBox checkBalance;
    protected android.widget.TextView textBalance;
    protected android.view.View viewBalanceDivider;
    protected android.widget.RelativeLayout layoutPayWaysLoading;
    protected android.widget.LinearLayout layoutPayWays;
    protected com.melnodex.widget.ScrollListView listPayWays;
    protected android.view.View viewMorePayWaysDivider;
    protected android.widget.RelativeLayout layoutMorePayWays;
    protected android.widget.LinearLayout layoutPhoneCode;
    protected android.widget.EditText editPhone;
    protected android.widget.TextView textGetCode;
    protected android.widget.EditText editCode;
    protected android.widget.LinearLayout layoutCaptcha;
    protected android.widget.EditText editCaptcha;
    protected android.widget.ImageView imageCaptcha;
    private android.widget.TextView textLogin;
    protected android.widget.RelativeLayout layoutEmpty;
    protected android.widget.TextView textTotalPrice;
    protected android.widget.TextView textTotalNum;
    protected android.widget.Button buttonSubmit;
    protected android.widget.LinearLayout layoutBottomBar;
    /**
     * onCreateDialog builds a dialog only when the requested id equals this value; any other id
     * yields null.
     */
    protected int payMethodDialogId = 1;
    private android.widget.Button buttonFloatPay;
    /**
     * Must stay a numeric string. onCreateDialog parses it and subtracts one to get the
     * preselected row of the pay_ways array, so "3" checks row 2. A non-numeric value makes
     * parseInt throw when the dialog is created.
     */
    protected String defaultPayChoice = "3";
    /**
     * Both input lists start empty and are never filled here.
     */
    protected java.util.List<com.melnodex.widget.CustomEditText> subGoodInputs = new java.util.ArrayList();
    protected java.util.List<com.melnodex.widget.CustomEditText> amountInputs = new java.util.ArrayList();
    protected com.melnodex.widget.CustomEditText editSingleChoiceNumber;
    protected java.util.Map<String, Object> amountEditors = new java.util.HashMap<String, Object>();
    /**
     * Read by loadOrderInfo. When it is null or empty, the request sends the integer 0 instead of
     * a string id.
     */
    protected String goodsId;
    protected com.welrolio.movies.adapter.GoodsTypeGridAdapter goodsTypeAdapter;
    protected MyGridView gridType;
    protected String selectedPayMethodLabel;
    protected android.widget.LinearLayout layoutNumber;
    protected com.melnodex.widget.CustomEditText editNumber;
    protected com.welrolio.movies.entity.SubGood selectedSubGood;
    protected com.welrolio.movies.adapter.PayWaysListAdapter payWaysAdapter;
    protected com.welrolio.movies.entity.ShoppingAddress shippingAddress;
    /**
     * Built at construction, so it is non-null by the time onCreate registers it and onDestroy
     * unregisters it. Those two calls must stay paired.
     */
    private android.content.BroadcastReceiver orderDeliveryReceiver = new SubmitOrderAddressReceiver(this);
    /**
     * Replaced by onItemClick whenever the tapped pay-way row returns a non-null item.
     */
    protected com.welrolio.movies.entity.Payway selectedPayway;
    protected com.melnodex.widget.CustomScrollView scrollContainer;

    /**
     * Called at the very end of onCreate, after every view field is bound and every listener is
     * wired, so implementations can use any of them.
     */
    public abstract void initContent();

    /**
     * Reassigned on each showTipDialog call, so it always refers to the input field of the most
     * recently built tip dialog, not an earlier one.
     */
    protected EditText editDialogInput;
    private TextView textDialogMessage;
    private LinearLayout layoutPasswordInput;
    private TextView textForgotPassword;
    private LinearLayout layoutSureCancel;
    private Button buttonSure;
    private Button buttonCancel;
    private LinearLayout layoutSetting;
    private Button buttonSet;
    private Button buttonNotUseBalance;


    /**
     * Returns without any dialog when the hint is null or empty. Otherwise each call inflates a
     * fresh dialog and rebinds every dialog field to it. The catch swallows any exception from
     * inflating, wiring or showing, so a failure simply shows nothing and leaves the fields
     * pointing at whatever was bound before the failure.
     */
    protected final void showTipDialog(String hint, final int type) {
        if (!TextUtils.isEmpty(hint)) {
            try {
                View view = LayoutInflater.from(this).inflate(R.layout.pay_pwd_dialog, null);

                Dialog dialog = new Dialog(this, R.style.pay_dialog);
                dialog.setContentView(view);

                editDialogInput = (EditText) view.findViewById(R.id.editText1);
                textDialogMessage = (TextView) view.findViewById(R.id.remindTv);
                layoutPasswordInput = (LinearLayout) view.findViewById(R.id.editPwdLayout);
                textForgotPassword = (TextView) view.findViewById(R.id.frogetPwdTv);
                layoutSureCancel = (LinearLayout) view.findViewById(R.id.sureAndCancelLayout);
                buttonSure = (Button) view.findViewById(R.id.sureBtn);
                buttonCancel = (Button) view.findViewById(R.id.cancelBtn);
                layoutSetting = (LinearLayout) view.findViewById(R.id.settingLayout);
                buttonSet = (Button) view.findViewById(R.id.setBtn);
                buttonNotUseBalance = (Button) view.findViewById(R.id.notUseRemainderBtn);

                int visible = View.VISIBLE;
                // Only type 10003 shows and fills the message view. For 10001 and 10002 the
                // message keeps the visibility it was inflated with, even though the hint is
                // non-empty.
                if (!TextUtils.isEmpty(hint) && type == 10003) {
                    textDialogMessage.setVisibility(visible);
                    textDialogMessage.setText(hint + "");
                }

                // 10001 shows only the setting row. 10002 and 10003 show the password and sure/cancel
                // rows and hide the setting row. Any other type leaves all three rows as inflated.
                switch (type) {
                    case 10001:
                        int visibility = View.GONE;
                        layoutPasswordInput.setVisibility(visibility);
                        layoutSureCancel.setVisibility(visibility);
                        layoutSetting.setVisibility(visible);
                        break;
                    case 10002:
                    case 10003:
                        visibility = View.VISIBLE;
                        layoutPasswordInput.setVisibility(visibility);
                        layoutSureCancel.setVisibility(visibility);
                        layoutSetting.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                // Each of the five listeners receives this activity together with the dialog built
                // in this call, so they act on this dialog instance rather than on a shared one.
                textForgotPassword.setOnClickListener(new SafeCodeSetClickListener(this, dialog));
                buttonSure.setOnClickListener(new PaymentPasswordConfirmListener(this, dialog));
                buttonCancel.setOnClickListener(new DelayedSubmitClickListener(this, dialog));
                buttonSet.setOnClickListener(new SafeCodeSetNavListener(this, dialog));
                buttonNotUseBalance.setOnClickListener(new UncheckClickListener(this, dialog));
                dialog.show();
            } catch (Exception e) {
            }
        }
    }


    protected LinearLayout layoutMultiChoiceNums;
    protected LinearLayout layoutItems;

    /**
     * The callback and the new dialog are given to all three button listeners. Request code 41
     * shows only the single info button and leaves the dialog cancelable. Any other code shows the
     * ok and cancel pair and makes the dialog non-cancelable, so back or an outside touch cannot
     * dismiss it and the user must press a button.
     */
    protected final void showConfirmDialog(String title, int requestCode, DialogDismissListener callback) {
        View view = LayoutInflater.from(this).inflate(R.layout.pay_login_dialog, null);
        Dialog dialog = new Dialog(this, R.style.pay_dialog);
        dialog.setContentView(view);

        TextView textTitle = (TextView) view.findViewById(R.id.contentTv);
        Button buttonInfo = (Button) view.findViewById(R.id.jumpBtn);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.confirmLayout);
        Button buttonOk = (Button) view.findViewById(R.id.to_pay);
        Button buttonCancel = (Button) view.findViewById(R.id.to_again);

        textTitle.setText(title);

        if (requestCode == 41) {
            buttonInfo.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else {
            dialog.setCancelable(false);
            buttonInfo.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }

        buttonInfo.setOnClickListener(new DialogInfoClickListener(callback, dialog));
        buttonCancel.setOnClickListener(new DialogCancelClickListener(callback, dialog));
        buttonOk.setOnClickListener(new DialogOkClickListener(callback, dialog));

        dialog.show();
    }

    /**
     * buttonSubmit is bound in onCreate, so the null check turns any earlier call into a no-op.
     * Enabled and clickable are always set together to the same value.
     */
    protected final void setSubmitEnabled(boolean enabled) {
        if (buttonSubmit != null) {
            buttonSubmit.setEnabled(enabled);
            buttonSubmit.setClickable(enabled);
        }
    }
    /**
     * onStop posts what-code 0 to this handler with a 2000 ms delay.
     */
    protected Handler stopHandler = new SubmitOrderRefreshHandler(this);

    /**
     * Builds a one-entry parameter map. For example, a goodsId of "15" sends goods_id="15", while
     * null or "" sends the integer 0. The key is therefore always present, and its value type
     * depends on the branch taken.
     */
    public final void loadOrderInfo() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goods_id", goodsId);
        } else {
            map.put("goods_id", 0);
        }
        // This activity is passed both as the context and as the listener, so the result arrives
        // in this activity's ApiRequestListener callbacks.
        AppApi.getPayWays(this, this, map);
    }

    protected final void clearSession() {
        // Writes "0" into the session object inherited from the base activity; the string value is
        // the only thing this class sets.
        mSession.setSessionFlag("0");
    }

    /**
     * Started with startActivity rather than startActivityForResult, so no request code or
     * onActivityResult call is tied to this launch.
     */
    protected final void openAddressSwitch() {
        android.content.Intent intent = new android.content.Intent(this, com.welrolio.movies.activity.DeliveryAddressSwitchActivity.class);
        this.startActivity(intent);
    }

    /**
     * Only two ids are handled here: the back layout and the login text. Every other view wired in
     * onCreate falls through to default and does nothing unless a subclass overrides this method.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.whole_layout:
                AppUtils.goBack(this);
                break;
            // Launched for result with request code 3000 and no transition animation. The extra
            // carries getClass().getName(), which names the concrete subclass at runtime, not this
            // base class.
            case R.id.login_tv:
                intent = new Intent(mContext, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("extra_from", getClass().getName());
                startActivityForResult(intent, 3000);
                break;
            default:
                break;
        }
    }

    Handler submitResultHandler = new SubmitOrderAppUtilsHandler(this);

    /**
     * Order matters here: setContentView must run before any findViewById, and the view fields
     * must be bound before the listener wiring below, which would otherwise dereference null
     * fields. Several lookups discard their result and assign nothing.
     */
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_submit_order);

        this.textBack = (android.widget.TextView) this.findViewById(R.id.tv_back);
        this.findViewById(R.id.title_tv);
        this.findViewById(R.id.delete_btn);
        this.scrollContainer = (com.melnodex.widget.CustomScrollView) this.findViewById(R.id.scroll_view);
        this.layoutBack = (android.widget.LinearLayout) this.findViewById(R.id.whole_layout);
        this.findViewById(R.id.unpaid_tip_layout);
        this.layoutMovie = (android.widget.LinearLayout) this.findViewById(R.id.movie_layout);
        textCount = (android.widget.TextView) this.findViewById(R.id.countTextView);
        textFilmName = (android.widget.TextView) this.findViewById(R.id.filmNameTextView);
        textCinemaName = (android.widget.TextView) this.findViewById(R.id.cinemaNameTextView);
        textScreenings = (android.widget.TextView) this.findViewById(R.id.screeningsTextView);
        textSeat = (android.widget.TextView) this.findViewById(R.id.seatTextView);
        this.findViewById(R.id.to_choice_num_edit);
        this.findViewById(R.id.goods_num_tv);
        this.layoutTogether = (android.widget.LinearLayout) this.findViewById(R.id.together_layout);

        this.textSubtotal = (android.widget.TextView) this.findViewById(R.id.total_prices);
        this.findViewById(R.id.goods_detail_layout);
        this.findViewById(R.id.goods_detail_listview);
        this.layoutPhone = (android.widget.RelativeLayout) this.findViewById(R.id.phone_layout);
        this.imagePhoneArrow = (android.widget.ImageView) this.findViewById(R.id.phone_arrow_img);
        this.textPhone = (android.widget.TextView) this.findViewById(R.id.phone_tv);
        this.viewPhoneDivider = this.findViewById(R.id.phone_layout_divider);
        this.layoutSelectShop = (android.widget.RelativeLayout) this.findViewById(R.id.select_shop_layout);
        this.imageSelectShopArrow = (android.widget.ImageView) this.findViewById(R.id.select_shop_arrow_img);
        this.textShop = (android.widget.TextView) this.findViewById(R.id.shop_tv);
        this.layoutDeliveryAbout = (android.widget.LinearLayout) this.findViewById(R.id.delivery_about_layout);
        this.layoutDeliveryInfo = (android.widget.RelativeLayout) this.findViewById(R.id.delivery_info_layout);
        this.findViewById(R.id.delivery_info_arrow_img);
        this.textDeliveryInfoEmpty = (android.widget.TextView) this.findViewById(R.id.delivery_info_empty_tv);
        this.findViewById(R.id.delivery_not_empty_layout);
        this.textDeliveryNamePhone = (android.widget.TextView) this.findViewById(R.id.delivery_name_phone_tv);
        this.textDeliveryAddress = (android.widget.TextView) this.findViewById(R.id.delivery_address_tv);
        this.layoutSendTime = (android.widget.RelativeLayout) this.findViewById(R.id.send_time_layout);
        this.findViewById(R.id.send_time_arrow_img);
        this.textSendTime = (android.widget.TextView) this.findViewById(R.id.send_time_tv);
        this.viewSendTimeDivider = this.findViewById(R.id.send_time_divider);
        this.layoutSendFee = (android.widget.RelativeLayout) this.findViewById(R.id.send_fee_layout);
        this.textSendFee = (android.widget.TextView) this.findViewById(R.id.send_fee_tv);
        this.textSendFeeNotice = (android.widget.TextView) this.findViewById(R.id.send_fee_notice_tv);
        this.layoutMoneyAbout = (android.widget.LinearLayout) this.findViewById(R.id.money_about_layout);
        this.layoutCoupon = (android.widget.RelativeLayout) this.findViewById(R.id.coupon_layout);
        this.imageCouponArrow = (android.widget.ImageView) this.findViewById(R.id.coupon_arrow_img);
        this.textCoupon = (android.widget.TextView) this.findViewById(R.id.coupon_tv);
        this.viewCouponDivider = this.findViewById(R.id.coupon_divider);
        this.layoutBalance = (android.widget.RelativeLayout) this.findViewById(R.id.balance_layout);
        this.checkBalance = (android.widget.CheckBox) this.findViewById(R.id.balance_check);
        this.textBalance = (android.widget.TextView) this.findViewById(R.id.balance_tv);
        this.viewBalanceDivider = this.findViewById(R.id.balance_divider);
        this.findViewById(R.id.balance_payed_layout);
        this.findViewById(R.id.balance_payed_tv);
        this.layoutPayWaysLoading = (android.widget.RelativeLayout) this.findViewById(R.id.pay_ways_loading_layout);
        this.layoutPayWays = (android.widget.LinearLayout) this.findViewById(R.id.pay_ways_layout);
        this.listPayWays = (com.melnodex.widget.ScrollListView) this.findViewById(R.id.payways_listview);
        this.viewMorePayWaysDivider = this.findViewById(R.id.more_pay_ways_divider);
        this.layoutMorePayWays = (android.widget.RelativeLayout) this.findViewById(R.id.more_pay_ways_layout);
        this.layoutPhoneCode = (android.widget.LinearLayout) this.findViewById(R.id.phone_code_layout);
        this.editPhone = (android.widget.EditText) this.findViewById(R.id.phone_edit);
        this.textGetCode = (android.widget.TextView) this.findViewById(R.id.get_code_tv);
        this.editCode = (android.widget.EditText) this.findViewById(R.id.code_edit);
        this.layoutCaptcha = (android.widget.LinearLayout) this.findViewById(R.id.check_picture_layout);
        this.editCaptcha = (android.widget.EditText) this.findViewById(R.id.check_picture_edit);
        this.imageCaptcha = (android.widget.ImageView) this.findViewById(R.id.check_picture_img);

        this.textLogin = (android.widget.TextView) this.findViewById(R.id.login_tv);
        this.layoutEmpty = (android.widget.RelativeLayout) this.findViewById(R.id.empty_layout);
        this.findViewById(R.id.reload_btn);
        this.textTotalPrice = (android.widget.TextView) this.findViewById(R.id.total_prices_tv);
        this.textTotalNum = (android.widget.TextView) this.findViewById(R.id.total_num_tv);
        this.buttonSubmit = (android.widget.Button) this.findViewById(R.id.pay_btn);
        this.layoutBottomBar = (android.widget.LinearLayout) this.findViewById(R.id.float_pay_layout);
        this.buttonFloatPay = (android.widget.Button) this.findViewById(R.id.float_pay_btn);

        // Initialize price layouts
        this.layoutWelrolioPrices = (android.widget.RelativeLayout) this.findViewById(R.id.welrolio_prices_layout);
        // Both price containers use the same child id. The child is looked up inside each
        // container, because an activity-wide lookup would return only the first match.
        this.textPreferentialPrice = (android.widget.TextView) layoutWelrolioPrices.findViewById(R.id.preferential_price_tv);
        this.layoutPayBottomWelrolioPrices = (android.widget.RelativeLayout) this.findViewById(R.id.pay_bottom_welrolio_prices_layout);
        this.textPayBottomPreferentialPrice = (android.widget.TextView) layoutPayBottomWelrolioPrices.findViewById(R.id.preferential_price_tv);

        // Registration happens on each onCreate and is undone in onDestroy. The action string must
        // match exactly the one used by whatever sends the delivery broadcast.
        android.content.IntentFilter filter = new android.content.IntentFilter();
        filter.addAction("com.welrolio.groupurchasing.ORDERDELIVERY");
        this.registerReceiver(orderDeliveryReceiver, filter);

        // Wire click listeners
        layoutBack.setOnClickListener(this);
        // Every wired view reports to this instance. The pay-ways list uses the item listener, the
        // balance checkbox uses the checked-change listener, and all the others use onClick. Most
        // of these ids fall to onClick's default branch unless a subclass overrides it.
        textBack.setOnClickListener(this);
        buttonFloatPay.setOnClickListener(this);
        listPayWays.setOnItemClickListener(this);
        layoutMorePayWays.setOnClickListener(this);
        textGetCode.setOnClickListener(this);
        textLogin.setOnClickListener(this);
        layoutSelectShop.setOnClickListener(this);
        layoutDeliveryInfo.setOnClickListener(this);
        layoutSendTime.setOnClickListener(this);
        layoutPhone.setOnClickListener(this);
        layoutBalance.setOnClickListener(this);
        checkBalance.setOnCheckedChangeListener(this);
        layoutCoupon.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        imageCaptcha.setOnClickListener(this);

        // Subclass setup runs last, once the base screen is fully bound.
        initContent();
    }

    /**
     * Only the id equal to payMethodDialogId builds a dialog. Every other id returns null. The
     * negative button only closes the dialog.
     */
    @Deprecated
    @Override
    protected android.app.Dialog onCreateDialog(int id) {
        android.app.Dialog dialog = null;
        if (id == this.payMethodDialogId) {
            // The preselected row is parseInt(defaultPayChoice) minus one; with the default "3",
            // row 2 starts checked. The row listener and the positive-button listener both hold
            // this activity.
            dialog = new  android.app.AlertDialog.Builder(this).setTitle(R.string.choose_send_time_title).setSingleChoiceItems(R.array.pay_ways, Integer.parseInt(this.defaultPayChoice) - 1, new PayMethodClickListener(this)).setPositiveButton(R.string.ok, new PaymentTypeDialogListener(this)).setNegativeButton(R.string.cancel, new NoOpDialogClickListener()).create();
        }
        return dialog;
    }


    /**
     * Unregisters the receiver that onCreate registered. The null check never fails here, because
     * the field is assigned at construction and never cleared.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (orderDeliveryReceiver != null) {
            this.unregisterReceiver(orderDeliveryReceiver);
        }
    }

    /**
     * The adapter highlight moves to the tapped position before the item is read, so it updates
     * even when the item is null. selectedPayway changes only for a non-null item; a null item
     * keeps the previous selection. The cast assumes every list item is a Payway, and any other
     * type throws ClassCastException.
     */
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        if (payWaysAdapter != null) {
            payWaysAdapter.setSelectedIndex(position);
        }
        android.widget.Adapter adapter = parent.getAdapter();
        Object itemData = adapter.getItem(position);
        if (itemData != null) {
            this.selectedPayway = (com.welrolio.movies.entity.Payway) itemData;
        }
    }

    public void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Submission is disabled first and stays disabled until something calls
     * setSubmitEnabled(true). removeMessages(0) runs before the new send, so repeated stops leave
     * only one pending what-0 message, delivered 2000 ms after the latest stop.
     */
    protected void onStop() {
        super.onStop();
        this.setSubmitEnabled(false);
        stopHandler.removeMessages(0);
        stopHandler.sendEmptyMessageDelayed(0, 2000);
    }
}
