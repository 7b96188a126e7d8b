// Stand-in for the QQ Connect SDK's TAuthView, its sign-in page (sign-in can't be had): closes as cancelled, or sends back the access token a test sets with setAnswer.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TAuthView extends Activity {
	private static String answerToken;

	/** The access token that the next sign-ins send back; null cancels them. */
	public static void setAnswer(String accessToken) {
		answerToken = accessToken;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (answerToken != null) {
			sendBroadcast(new Intent("com.tencent.auth.BROWSER").setPackage(getPackageName()).putExtra("access_token", answerToken));
		}
		finish();
	}
}
