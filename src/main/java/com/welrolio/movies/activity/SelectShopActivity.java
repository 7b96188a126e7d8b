/*
 * Lists the branches where a given goods item can be used and lets the user pick one. onCreate
 * sends one request with the goods id, the session city and the located position. onSuccess
 * inflates a header for each city group and a row for each branch into shopListLayout, tagging
 * each row and checkbox with its BranchInfo and collecting the checkboxes. checkOnly keeps the
 * checkboxes single-choice, and confirm hands selectedBranch back to the caller as "branch_info".
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.BranchDetail;
import com.welrolio.movies.entity.BranchDetailList;
import com.welrolio.movies.entity.BranchInfo;
import com.welrolio.movies.utils.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectShopActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

    private ImageView backButton;

    /**
     * Every row checkbox in the order added, walked by checkOnly; entries are only appended, so a
     * second successful reply adds its rows to the existing ones.
     */
    List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    /**
     * The branch returned on confirm; while it is null, confirm does nothing.
     */
    BranchInfo selectedBranch;
    private LinearLayout shopListLayout;
    private LayoutInflater inflater;
    private Button confirmButton;
    /**
     * Kept only when there is no intent; an intent without the extra sets it to null.
     */
    private String goodsId = "";

    // Checks the box that shares the given box's tag and unchecks all others.
    void checkOnly(CheckBox checkBox) {
        // Tags are compared by reference, so only a box tagged with the very same BranchInfo
        // object matches; boxes of null branches share the null tag and so match each other.
        int size = checkBoxes.size();
        for (int i = 0; i < size; i++) {
            CheckBox currentCheckBox = checkBoxes.get(i);
            if (checkBox.getTag() == currentCheckBox.getTag()) {
                currentCheckBox.setChecked(true);
            } else {
                currentCheckBox.setChecked(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shops);

        Intent intent = getIntent();
        if(intent != null){
            goodsId = intent.getStringExtra("goods_id");
        }

        // The request goes out before the views are looked up; onSuccess uses shopListLayout and
        // inflater, so the reply must be delivered after onCreate has assigned them.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("city_id",mSession.getCityId());
        params.put("goods_id", goodsId);
        params.put("lat", mSession.getLocationLat());
        params.put("lng", mSession.getLocationLng());
        AppApi.getGoodsAttribute(SelectShopActivity.this, SelectShopActivity.this, params);

        this.shopListLayout = (LinearLayout)findViewById(R.id.shop_list_layout);
        inflater = LayoutInflater.from(this);

        this.confirmButton = (Button) findViewById(R.id.select_shop_confirm);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

        View headerView = findViewById(R.id.titlelayout);

        this.backButton = (ImageView) findViewById(R.id.ui_head_ivbtn_back);

        this.confirmButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ui_head_ivbtn_back:
                // Hides the keyboard before leaving, as the home button does below.
                AppUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.select_shop_confirm:
                // Unlike the map screen, the result uses a fresh Intent that carries only the
                // chosen branch.
                if(selectedBranch != null){
                    Intent mIntent = new Intent();
                    mIntent.putExtra("branch_info", selectedBranch);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar actions click
        switch (item.getItemId()) {
            case android.R.id.home:
                AppUtils.hideSoftInput(this);
                finish();
                break;
            default:
                break;
        }
        // A home press still falls through to the superclass, which decides the return value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccess(AppApi.Action actionId, Object result) {
        switch (actionId){
            case GET_GOODSATTRIBUTE_GOODSFD_JSON:
                if(result instanceof BranchDetailList){
                    BranchDetailList branchDetailList = (BranchDetailList)result;
                    if(branchDetailList != null){
                        List<BranchDetail> branchDetailListInfo = branchDetailList.getBranch_detail();
                        if(branchDetailListInfo != null){
                            int BranchDetailListSize = branchDetailListInfo.size();
                            for(int i = 0; i < BranchDetailListSize; i++){
                                BranchDetail branchDetail = branchDetailListInfo.get(i);

                                List<BranchInfo> branchInfos = branchDetail.getBranch_info();

                                LinearLayout layoutTitle = (LinearLayout)inflater.inflate(R.layout.shop_item_title, null);
                                TextView titleText = (TextView) layoutTitle.findViewById(R.id.ticket_detail_title_textView);
                                // The header shows the city name with the branch count sent by the
                                // server, such as name(3); the count is not taken from the list's
                                // size.
                                titleText.setText(branchDetail.getCity_name() + "(" + branchDetail.getBranch_sum() + ")");
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Each header gets a 10-pixel gap below it.
                                params.setMargins(0, 0, 0, 10);
                                shopListLayout.addView(layoutTitle, params);


                                if(branchInfos != null){
                                    int branchInfosSize = branchInfos.size();
                                    for(int j = 0; j < branchInfosSize; j++){
                                        LinearLayout layoutItem = (LinearLayout)inflater.inflate(R.layout.shop_item_layout, null);
                                        TextView nameText = (TextView)layoutItem.findViewById(R.id.shop_name_checkbox);
                                        TextView addressText = (TextView)layoutItem.findViewById(R.id.shop_address_checkbox);
                                        TextView distanceText = (TextView)layoutItem.findViewById(R.id.shop_distance_text);
                                        CheckBox shopCheckbox = (CheckBox)layoutItem.findViewById(R.id.shop_checkbox);
                                        // The checkbox ignores taps itself, so its state changes
                                        // only through the row's click listener.
                                        shopCheckbox.setClickable(false);

                                        LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        // Rows have 20-pixel side margins; the last row of a group
                                        // also gets a 10-pixel gap below.
                                        paramsItem.setMargins(20, 0, 20, 0);
                                        BranchInfo branchInfo = branchInfos.get(j);
                                        if(branchInfo != null){
                                            // Concatenating with "" means a null name or address
                                            // shows as the text "null".
                                            nameText.setText("" + branchInfo.getFd_name());
                                            addressText.setText("" + branchInfo.getAddress());

                                            String strDistance = branchInfo.getDistance();

                                            // The server distance is in metres and is converted to
                                            // kilometres, then shown in one of three forms. For
                                            // example, "150000" gives 150.0 and ">99km", "2360"
                                            // gives 2.36 and "2.4km", and "500" gives 0.5, which
                                            // becomes 500.0 metres and "500m". A distance that
                                            // fails the Tools.isNull check leaves the distance
                                            // view as inflated.
                                            if (!Tools.isNull(strDistance)) {
                                                double dou_branch_distance = Double.valueOf(strDistance) / 1000;
                                                strDistance = "" + dou_branch_distance;
                                                if (Double.valueOf(strDistance) > 99) {
                                                    distanceText.setText(">99km");
                                                } else if (Double.valueOf(strDistance) > 1) {
                                                    DecimalFormat df = new DecimalFormat("0.0");
                                                    distanceText.setText(df.format(Double.valueOf(strDistance)) + "km");
                                                } else {
                                                    strDistance = "" + (Double.valueOf(strDistance) * 1000);
                                                    // The metre value is a double string such as
                                                    // "500.0"; everything after the dot is dropped,
                                                    // which truncates rather than rounds.
                                                    if (strDistance.indexOf(".") != -1) {
                                                        LogUtils.logDebug("最近商家距离小于1km：" + strDistance.split("\\.")[0]);
                                                        distanceText.setText(strDistance.split("\\.")[0] + "m");
                                                    } else {
                                                        distanceText.setText(strDistance + "m");
                                                    }
                                                }

                                            }


                                        }else{
                                            // A null branch still gets a row, with its distance
                                            // hidden and a null tag.
                                            distanceText.setVisibility(View.GONE);
                                        }
                                        if (j == branchInfosSize - 1) {
                                            paramsItem.setMargins(20, 0, 20, 10);
                                        }
                                        shopListLayout.addView(layoutItem, paramsItem);

                                        // The tags link the row and its checkbox to the branch, so
                                        // checkOnly and the click listener can tell which entry
                                        // was chosen.
                                        layoutItem.setTag(branchInfo);

                                        shopCheckbox.setTag(branchInfo);

                                        checkBoxes.add(shopCheckbox);

                                        layoutItem.setOnClickListener(new ShopBranchClickListener(SelectShopActivity.this, layoutItem, shopCheckbox));
                                    }
                                }
                            }

                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onError(AppApi.Action actionId, Object result) {
        switch (actionId) {
            case GET_GOODSATTRIBUTE_GOODSFD_JSON:
                // The result is cast straight to ResponseErrorMessage; a null result shows
                // nothing.
                ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) result;
                if (responseErrorMessage != null) {
                    ShowMessage.show(SelectShopActivity.this, responseErrorMessage.getMessage());
                }
                break;

        }
    }
}
