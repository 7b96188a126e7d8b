/*
 * Writes a geocoder result into the activity's address text and then calls updateAddressViews;
 * concatenating with "" turns a null result into the text "null".
 */
package com.welrolio.movies.activity;

import com.melnodex.widget.location.WelroLioGeocoderUtils;

//地理编码结果监听器
final class SelectPointGeocoderListener extends WelroLioGeocoderUtils.SimpleWelroLioGeocoderListener
{
    private SelectPointMapActivity activity;           // 持有当前类引用

    SelectPointGeocoderListener(SelectPointMapActivity activity) {this.activity = activity;}

    @Override
    public final void onResult(String result)
    {
        activity.addressText.setText("" + result);
        activity.updateAddressViews();
    }
}
