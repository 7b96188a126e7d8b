/*
 * Screen that takes a response from the WeChat SDK, turns its error code into a message and a
 * success flag, and passes the flag on. onCreate builds the API client and hands it the launching
 * intent with this activity as handler; onResp then reports to the session's listener, shows the
 * message and closes the screen.
 */
package com.welrolio.movies.wxapi;

import android.os.Bundle;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Set in every branch of onResp before the listener reads it.
     */
    private boolean success = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Passing this makes the SDK call onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;

        // Any code besides OK, cancel and denied falls to the unknown-failure message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                success = true;
                result = R.string.wx_success;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.wx_fail_cancel;
                success = false ;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.wx_fail_denied;
                success = false ;
                break;
            default:
                result = R.string.wx_fail_unknown;
                success = false ;
                break;
        }

        // Exceptions from the listener are caught so the message still shows and the screen still
        // closes.
        try {
            if (null != mSession.getWxResponseListener()) {
                mSession.getWxResponseListener().onWxResponse(success) ;
            }

        } catch (Exception e) {
        }

        ShowMessage.show(this, getString(result)) ;
        // Closes the screen once the result has been reported.
        finish() ;
    }
}
