/*
 * Shows the signed-in user's name and a QR code image fetched from the server. onCreate sizes the
 * image view to half the screen width, builds an id token from the session's user id, and hands
 * the image URL to PictureUtils for loading, with a fallback image if the load fails. The help
 * button opens QRCodeHelperActivity, and page views are tracked in onResume and onPause.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.STIDUtil;

import it.sauronsoftware.base64.Base64;

public class MyQRCodeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView helpButton, userName;
    private ImageView qrCodeImage;
    /**
     * The defaults are overwritten in onCreate from the display metrics before they are used.
     */
    private int screenWidth = 240;
    private float density = 1f;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hlep:
                LogUtils.logInfo("MyQRCodeActivity:help");
                intent = new Intent(this, QRCodeHelperActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myqrcode);

        mSession = Session.getInstance(this);
        this.findViewById(R.id.tv_back);
        backButton = (ImageView) this.findViewById(R.id.back);
        helpButton = (TextView) this.findViewById(R.id.hlep);
        userName = (TextView) this.findViewById(R.id.user_name);
        qrCodeImage = (ImageView) this.findViewById(R.id.qrcode_image);

        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        density = this.getResources().getDisplayMetrics().density;
        LogUtils.logInfo("screen width,density-->" + screenWidth + "," + density);

        // The QR view is square with a side of half the screen width. On a 1080 px wide screen
        // with density 3, it is 540×540 px, with margins of 90 px above and 30 px below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.setMargins(0, (int) (30 * density), 0, (int) (10 * density));
        qrCodeImage.setLayoutParams(params);

        // 设置用户名
        String strUserName = mSession.getUserName();
        // Appending "" shows the text "null" instead of passing a null name to the TextView.
        userName.setText(strUserName + "");

        // 生成二维码
        String userId = mSession.getUserId();
        LogUtils.logInfo("userId-->" + userId);
        // Swaps the Base64 characters '+', '/' and '=' for '-', '_' and '.', so the token can sit
        // in a URL path segment. For example, "12" encodes to "MTI=", which becomes "MTI.".
        String resId = Base64.encode(userId).replace("+", "-").replace("/", "_").replace("=", ".");
        // 反转id
        resId = CommonUtils.reverse(resId);
        // The URL path carries both the value from STIDUtil.toSTID and the id token.
        String imageUrl = "http://api.movies.example/index.php//Tools/getQr" + "/STID/" + STIDUtil.toSTID(this) + "/id/" + resId;
        LogUtils.logDebug("my qrcode url-->" + imageUrl);
        PictureUtils instance = PictureUtils.getInstance(this);
        // The failure image is set before display, so a failed download already shows it.
        instance.configDefaultLoadFailedImage(R.drawable.qr_code_load_failed);
        instance.display(qrCodeImage, imageUrl);
        // 设置点击事件
        helpButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("MyQRCodeActivity");
        RecordUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("MyQRCodeActivity");
        RecordUtils.onResume(this);
    }
}
