/*
 * Shows the user's delivery addresses in a list and passes the one tapped to other screens by
 * broadcast. onCreate shows a progress dialog and requests the address list for the session user.
 * onSuccess puts the returned list into a DeliveryAddressSwitchAdapter, and both callbacks close
 * the dialog through dismissProgress. Tapping an entry blanks its missing name and address parts,
 * broadcasts it with the ORDERDELIVERY action and closes the screen. The edit and add buttons open
 * the list or add screen with type 2 and close this one.
 */
package com.welrolio.movies.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.DeliveryAddressSwitchAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.Tools;

import java.util.List;

/** 收货地址切换界面*/
public class DeliveryAddressSwitchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ApiRequestListener {

    /**
     * Null before onCreate shows the dialog and again after dismissProgress closes it.
     */
    private ProgressDialog progressDialog;
    private ListView addressList;

    /** 返回  */
    private ImageView closeButton;

    /** 编辑  */
    private ImageView editButton;

    /** 管理  */
    private TextView manageView;

    /** 添加  */
    private RelativeLayout addLayout;

    /** 收货地址集合 */
    private List<ShoppingAddress> addresses;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 返回
            case R.id.iv_close:
                finish();
                break;

            // 编辑
            case R.id.submit_button:
                LogUtils.logDebug("进入收货地址");
                // Type 2 is the value DeliveryAddressModifyActivity treats as its broadcast case.
                // Finishing here removes this screen from the back stack.
                Intent listIntent = new Intent(this, DeliveryAddressListActivity.class);
                listIntent.putExtra("type", 2);
                startActivity(listIntent);
                finish();
                break;

            // 添加
            case R.id.addLayout:
                // Same pattern as the edit button: the add screen gets type 2 and this screen
                // closes.
                Intent intent = new Intent(this, DeliveryAddressAddActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_delivery_address_list);
        addLayout = (RelativeLayout) findViewById(R.id.addLayout);
        addressList = (ListView) findViewById(R.id.addressList);
        findViewById(R.id.tv_recommend);
        findViewById(R.id.tv_apply);
        manageView = (TextView) findViewById(R.id.manageLayout);
        editButton = (ImageView) findViewById(R.id.submit_button);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        addressList.setOnItemClickListener(this);
        addLayout.setOnClickListener(this);
        manageView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // Closes any dialog still held before a new one is created, so only one is tracked at a
        // time.
        dismissProgress();
        progressDialog = CommonUtils.showProgress(this, null, "请稍候...", false, true);

        // The result arrives in onSuccess as ADDRESS_LIST_JSON, or in onError.
        AppApi.getAddressList(DeliveryAddressSwitchActivity.this, this, mSession.getUserId());
    }

    @Override
    public void onError(Action action, Object result) {
        // Error results that are not a ResponseErrorMessage, or that carry no message, close the
        // dialog without telling the user.
        dismissProgress();
        if (result instanceof ResponseErrorMessage) {
            ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
            if ((null != responseErrorMessage) && (null != responseErrorMessage.getMessage())) {
                ShowMessage.show(mContext, responseErrorMessage.getMessage());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShoppingAddress address = (ShoppingAddress) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // Each name or address part that Tools.isNull flags is set to "" on the tapped address
        // object itself before it is sent.
        String proviceName = address.getProvice_name();
        if (Tools.isNull(proviceName)) {
            proviceName = "";
        }
        String cityName = address.getCity_name();
        if (Tools.isNull(cityName)) {
            cityName = "";
        }
        String areaName = address.getArea_name();
        if (Tools.isNull(areaName)) {
            areaName = "";
        }
        String detailsAddress = address.getAddress();
        if (Tools.isNull(detailsAddress)) {
            detailsAddress = "";
        }
        address.setProvice_name(proviceName);
        address.setCity_name(cityName);
        address.setArea_name(areaName);
        address.setAddress(detailsAddress);
        // The address goes out as the "address" extra of an ORDERDELIVERY broadcast, the same
        // action DeliveryAddressModifyActivity uses for type 2.
        intent.putExtra("address", address);
        intent.setAction("com.welrolio.groupurchasing.ORDERDELIVERY");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onSuccess(Action action, Object result) {
        // The dialog is closed for every action, before the switch.
        dismissProgress();
        switch (action) {
            case ADDRESS_LIST_JSON:
                // The result is cast without a check to a list of ShoppingAddress, and a new
                // adapter replaces any previous one.
                this.addresses = (List) result;
                DeliveryAddressSwitchAdapter adapter = new DeliveryAddressSwitchAdapter(this, this.addresses);
                addressList.setAdapter(adapter);
                break;
            default:
                break;
        }

    }

    /**
     * Can be called repeatedly: after the first call the field is null, so dismiss is skipped. Any
     * exception from dismiss is printed and swallowed.
     */
    private void dismissProgress() {
        try {
            if (null != progressDialog) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
