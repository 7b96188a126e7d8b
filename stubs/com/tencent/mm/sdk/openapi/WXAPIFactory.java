// Stand-in for the WeChat SDK's WXAPIFactory (WeChat can't be had): answers through the app's wxapi.WXEntryActivity, "cancelled" unless a test sets another.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class WXAPIFactory {
	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
	// first version that shares to the timeline
	private static final int SUPPORTED_API = 0x21020001;
	private static int answer = BaseResp.ErrCode.ERR_USER_CANCEL;

	/** The BaseResp.ErrCode that the next requests are answered with. */
	public static void setAnswer(int errCode) {
		answer = errCode;
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
				resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
				handler.onResp(resp);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
						.putExtra(EXTRA_ERR_CODE, answer).putExtra(EXTRA_TRANSACTION, req.transaction)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				return SUPPORTED_API;
			}
		};
	}
}
