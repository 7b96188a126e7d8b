/*
 * Lets the user edit one saved delivery address and send the change to the server. onCreate reads
 * the address, a position and a type from the launching intent. It then parses the province tree
 * from an XML resource, finds the saved province, city and area positions in it, fills the form,
 * and attaches DeliveryAddressModifyProvinceListener to the province spinner. On submit the form
 * is read together with the current province, city and area fields to build modifiedAddress; the
 * input is checked and AppApi.modifyAddress is called. onSuccess hands modifiedAddress back by
 * broadcast for type 2 or as the activity result for type 1.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.AddressList;
import com.welrolio.movies.entity.Area;
import com.welrolio.movies.entity.Province;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.entity.Town;
import com.welrolio.movies.utils.CountryParser;
import com.welrolio.movies.utils.RecordUtils;
import com.sina.weibo.sdk.utils.LogUtil;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/** 配送地址修改界面
 */
public class DeliveryAddressModifyActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

    private TextView titleView;

    /** 返回  */
    private ImageView backButton;

    /** 保存   */
    private Button submitButton;
    /**
     * The address being edited, taken from the "address" intent extra. Its ids drive
     * locateAddressIndexes, and its id, user id and extra phone fields are carried into
     * modifiedAddress.
     */
    ShoppingAddress address;
    private EditText nameEdit;
    private EditText phoneEdit;

    /** 省  */
    private Spinner provinceSpinner;

    /** 市  */
    Spinner citySpinner;

    /** 区县  */
    Spinner areaSpinner;
    private EditText addressEdit;
    private EditText postalCodeEdit;

    /** 是否设为默认地址  */
    private CheckBox defaultCheckBox;

    /** 设为默认地址 按钮   */
    private LinearLayout defaultRow;

    /**
     * Mode from the "type" extra. onSuccess acts only on 1 (return as result) or 2 (broadcast);
     * any other value leaves the screen open after a successful save.
     */
    private int type;
    /**
     * Value of the "id" extra, returned unchanged under "id" in the type 1 result.
     */
    private int position;
    /**
     * Rebuilt on every submit that passes the network check, even one that then fails validation.
     * onSuccess hands it back to the caller.
     */
    private ShoppingAddress modifiedAddress;

    /** 是否设置为默认地址 1:设置,0:不设置   */
    private String isDefault;
    /**
     * Snapshot of form and selection values taken on submit; they feed both modifiedAddress and
     * the API call.
     */
    private String userName;
    private String provinceName;
    private String provinceId;
    private String cityName;
    private String cityId;
    private String areaName;
    private String areaId;
    private String detailAddress;
    private String postalCode;
    private String phone;

    /** 省市区 */
    protected Province province;

    /**
     * Index of the saved province in provinces, applied to the spinner in onCreate; it stays 0 if
     * no id matches.
     */
    private int provinceIndex;
    int cityIndex;
    int areaIndex;
    private AddressList<Province> provinces;
    Town city;
    Area area;
    /**
     * Controls whether onCreate applies provinceIndex to the province spinner; resetSelection
     * clears it.
     */
    boolean initialSelection = true;

    /** 初始选中结束：此后的选择不再套用保存的下标 */
    void resetSelection() {
        initialSelection = false;
    }

    /** 定位地址下标  */
    private void locateAddressIndexes() {
        // The indexes are declared outside the loops because each later lookup starts from where
        // the previous loop stopped. The province and city ids of address are expected to exist in
        // provinces, since the following get calls use those indexes directly.
        int pi, ci, ai;
        for (pi = 0; pi < provinces.size(); pi++) {
            if (address.getProvice().equals(provinces.get(pi).getId())) {
                provinceIndex = pi;
                break;
            }
        }
        // Example: if the province at index 2 has the saved id, the loop breaks with pi = 2 and
        // that province's towns are searched next.
        Province prov = provinces.get(pi);
        for (ci = 0; ci < prov.getTowns().size(); ci++) {
            if (address.getCity().equals(prov.getTowns().get(ci).getId())) {
                cityIndex = ci;
                break;
            }
        }
        // Local Town that hides the city field; the field itself is not changed here.
        Town city = prov.getTowns().get(ci);
        // When the city has no areas, areaIndex keeps its previous value (0 on a new instance).
        if (city.getAreas() == null) {
            return;
        }
        for (ai = 0; ai < city.getAreas().size(); ai++) {
            // A missing town id marks the address as having no area (-1). This check only runs
            // when the city has at least one area.
            if (address.getTown() == null) {
                areaIndex = -1;
                return;
            } else if (address.getTown().equals(city.getAreas().get(ai).getId())) {
                areaIndex = ai;
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen before hiding the keyboard. The default row toggles the
        // checkbox, so the whole row works as its tap target.
        switch (v.getId()) {
            case R.id.but_back:
                finish();
                AppUtils.hideSoftKeyboard(this);
                break;

            case R.id.defaultAddressLayout:
                RecordUtils.onEvent(DeliveryAddressModifyActivity.this, "delivery_address_set_default");
                defaultCheckBox.setChecked(!defaultCheckBox.isChecked());
                break;

            case R.id.submit_button:
                AppUtils.hideSoftKeyboard(this);
                // Offline submits stop here, before any form value or modifiedAddress is touched.
                if (!AppUtils.isNetworkAvailable(this)) {
                    Toast.makeText(DeliveryAddressModifyActivity.this, getResources().getString(R.string.network_unavailable_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The default flag is sent as the string "1" or "0", the same values onCreate
                // reads back from getAddress_default.
                isDefault = defaultCheckBox.isChecked() ? "1" : "0";
                userName = nameEdit.getText().toString().trim();
                // province and city must already be set when submit is pressed, because their
                // names and ids are read without a null check. area may be null, in which case its
                // name and id are sent as empty strings.
                provinceName = province.getName();
                provinceId = province.getId();
                cityName = city.getName();
                cityId = city.getId();
                if (area != null) {
                    areaName = area.getName();
                    areaId = area.getId();
                } else {
                    areaName = "";
                    areaId = "";
                }
                postalCode = postalCodeEdit.getText().toString().trim();
                detailAddress = addressEdit.getText().toString().trim();
                phone = phoneEdit.getText().toString().trim();
                // Keeps the original id, user id and three extra phone fields of the edited
                // address and fills the rest from this submit.
                modifiedAddress = new ShoppingAddress(this.address.getId(), this.address.getU_id(), userName, provinceId, cityId, areaId, detailAddress, postalCode,
                        this.address.getPhone1(), this.address.getPhone2(), this.address.getPhone3(), phone, provinceName, cityName, areaName, isDefault);
                LogUtil.e("DeliveryAddressModifyActivity", "modify addressDefaul=" + isDefault);
                // All four trimmed fields must be non-empty before the length checks run.
                if (userName != null && postalCode != null && detailAddress != null && phone != null && !"".equals(userName) && !"".equals(postalCode)
                        && !"".equals(detailAddress) && !"".equals(phone)) {
                    // Only the first failing rule is shown. Example: name "李四", phone "1234567"
                    // and postal code "10001" pass the name and phone checks but stop at the
                    // postal code check, because 5 < 6.
                    if (userName.length() < 2) {
                        Toast.makeText(DeliveryAddressModifyActivity.this, "用户名至少两个字", Toast.LENGTH_SHORT).show();
                    } else if (phone.length() < 7) {
                        Toast.makeText(DeliveryAddressModifyActivity.this, "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                    } else if (postalCode.length() < 6) {
                        Toast.makeText(DeliveryAddressModifyActivity.this, "请输入正确的邮政编码", Toast.LENGTH_SHORT).show();
                    } else if (detailAddress.length() < 5) {
                        Toast.makeText(DeliveryAddressModifyActivity.this, "地址长度不能少于5个字", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isDigitsOnly(userName)) {
                        Toast.makeText(DeliveryAddressModifyActivity.this, "姓名不可为纯数字", Toast.LENGTH_SHORT).show();
                    } else {
                        LogUtils.logDebug("校验成功，开始提交添加地址请求");

                        // The dialog is dismissed in both onSuccess and onError for
                        // MODIFY_ADDRESS_JSON.
                        ShowProgressDialog.show(DeliveryAddressModifyActivity.this, "正在提交数据");
                        AppApi.modifyAddress(DeliveryAddressModifyActivity.this, this, this.address.getU_id(), provinceId, cityId, areaId, userName, detailAddress,
                                postalCode, phone, isDefault, this.address.getId());
                    }
                } else {
                    Toast.makeText(DeliveryAddressModifyActivity.this, "请填写完整再提交！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_modify_delivery_address);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.but_back);
        submitButton = (Button) findViewById(R.id.submit_button);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        provinceSpinner = (Spinner) findViewById(R.id.province_spinner);
        citySpinner = (Spinner) findViewById(R.id.city_spinner);
        areaSpinner = (Spinner) findViewById(R.id.county_spinner);
        addressEdit = (EditText) findViewById(R.id.address_edit);
        postalCodeEdit = (EditText) findViewById(R.id.postalcode_edit);
        defaultCheckBox = (CheckBox) findViewById(R.id.defaultsHipping);
        defaultRow = (LinearLayout) findViewById(R.id.defaultAddressLayout);

        Intent intent = getIntent();
        if (null != intent) {
            // 获取发过来的 对象address、id、type ,修改第几个、返回也是这个（id）
            address = (ShoppingAddress) intent.getExtras().get("address");
            position = intent.getExtras().getInt("id");
            type = intent.getExtras().getInt("type");
            LogUtil.e("DeliveryAddressModifyActivity", "shoppingAddress=" + address + ",position=" + position);
        }
        titleView.setText("修改收货地址");
        titleView.setTextColor(getResources().getColor(R.color.menu_tab_text_color));
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.but_back);
        defaultRow.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Parse failures are only logged.
        CountryParser countryParser = new CountryParser();
        try {
            provinces = countryParser.parseInner(getResources().getXml(R.xml.province));
            if (null != provinces && provinces.size() > 0) {
                LogUtil.d("DeliveryAddressModifyActivity", "解析成功！");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This lookup reads both address and provinces, so it must come after the intent is read
        // and the XML is parsed.
        this.locateAddressIndexes();

        // 设置文本框显示内容
        String userName = address.getUsername();
        String phone = address.getMobilephone();
        String proviceName = address.getAddress();
        String postCode = address.getCode();
        String isDefault = address.getAddress_default();
        nameEdit.setText(userName);
        phoneEdit.setText(phone);
        addressEdit.setText(proviceName);
        postalCodeEdit.setText(postCode);
        // Only the exact string "1" checks the box; null or any other value leaves it unchecked.
        if ("1".equals(isDefault)) {
            defaultCheckBox.setChecked(true);
        } else {
            defaultCheckBox.setChecked(false);
        }
        // 设置省份地址显示内容
        CountryAdapter provinceAdapter = new CountryAdapter(DeliveryAddressModifyActivity.this, provinces, null, null);
        provinceSpinner.setAdapter(provinceAdapter);
        // initialSelection is true on a fresh instance, so the saved province is selected before
        // the listener is attached.
        if (initialSelection) {
            provinceSpinner.setSelection(provinceIndex);
        }
        provinceSpinner.setOnItemSelectedListener(new DeliveryAddressModifyProvinceListener(this, provinceAdapter));
    }

    @Override
    public void onError(Action action, Object result) {
        // Only modify failures are handled. A ResponseErrorMessage shows its server message; any
        // other result is shown as the network-unavailable tip.
        switch (action) {
            case MODIFY_ADDRESS_JSON:
                ShowProgressDialog.dismiss();
                if (result instanceof ResponseErrorMessage) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
                    if (responseErrorMessage != null) {
                        responseErrorMessage.getJson();
                        ShowMessage.show(mContext, responseErrorMessage.getMessage());
                    }

                } else {
                    Toast.makeText(DeliveryAddressModifyActivity.this, getResources().getString(R.string.network_unavailable_tip), Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStartAndResume in onResume for page tracking.
        RecordUtils.onPageEndAndPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this);
    }

    @Override
    public void onSuccess(Action action, Object result) {
        switch (action) {
            case MODIFY_ADDRESS_JSON:
                LogUtil.e("DeliveryAddressModifyActivity", "修改成功！");
                ShowProgressDialog.dismiss();
                // Type 2 broadcasts modifiedAddress with the ORDERDELIVERY action and returns only
                // the type. DeliveryAddressSwitchActivity uses the same action when an address is
                // picked.
                if (type == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("address", modifiedAddress);
                    intent.setAction("com.welrolio.groupurchasing.ORDERDELIVERY");
                    sendBroadcast(intent);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("type", type);
                    // Result code 0 is the value of Activity.RESULT_CANCELED, so callers must read
                    // the extras rather than check for RESULT_OK.
                    setResult(0, resultIntent);
                    finish();
                } else if (type == 1) {
                    LogUtil.e("DeliveryAddressModifyActivity", "modifyAddress==" + modifiedAddress + "position=" + position);
                    String phone = modifiedAddress.getMobilephone();
                    PreferenceManager.getDefaultSharedPreferences(this);
                    // The new phone is also copied into the original address object. The caller
                    // receives modifiedAddress under "address" and the original position under
                    // "id".
                    address.setMobilephone(phone);

                    Intent intent = new Intent();
                    intent.putExtra("type", type);
                    intent.putExtra("address", modifiedAddress);
                    intent.putExtra("id", position);
                    setResult(0, intent);
                    finish();
                }

                break;

            default:
                break;
        }
    }
}
