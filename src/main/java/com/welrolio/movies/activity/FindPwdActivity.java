/*
 * Shows a password-recovery page whose HTML comes from the server and is rendered in a WebView.
 * onCreate checks the network, configures the WebView, then calls requestFindPwd. That method puts
 * the progress bar into its loading state and sends AppApi.findPassword with this activity as
 * listener, and the result returns through onSuccess or onError. The progress bar's retry
 * callbacks, loadFailure and loadFailureNoNet, both send the same request again. A tel: link
 * inside the page opens the dialer instead of navigating.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.FindPwdResponse;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.lang.reflect.Field;

/**
 * 类的说明：找回密码
 * 
 */
public class FindPwdActivity extends BaseActivity implements OnClickListener , ApiRequestListener,ProgressBarViewClickListener {

	
	private TextView backButton;

	
	WebView webView;
	ProgressBarView progressBarView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.find_pwd);
		backButton = (TextView) findViewById(R.id.back);
		progressBarView = (ProgressBarView) findViewById(R.id.progress_bar);
		webView = (WebView) findViewById(R.id.find_pwd_WebView);
		
		// With no network, the WebView and progress bar are hidden and a toast is shown, but the
		// request below is still sent.
		if(!AppUtils.isNetworkAvailable(mContext)){
			//没有网络
			ShowMessage.showToast(mContext, "网络连接失败，请检查网络设置！");
			webView.setVisibility(View.GONE);
			progressBarView.setVisibility(View.GONE);
		}else{
			webView.setVisibility(View.VISIBLE);
			progressBarView.setVisibility(View.VISIBLE);
		}
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webSettings.setBuiltInZoomControls(true);
		//解决webview缩放按钮不消失的问题
		if (Build.VERSION.SDK_INT >= 11){
			webSettings.setDisplayZoomControls(false);
		}else{
			// Every reflection failure is caught and printed, so if the field is missing the page
			// still loads, just with visible zoom buttons.
			try {
				Field field = WebView.class.getDeclaredField("mZoomButtonsController");
				field.setAccessible(true);
				ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
				mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
				try {
					field.set(webView, mZoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}

			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
		
		
		
		requestFindPwd();
		backButton.setOnClickListener(this);
		progressBarView.setClickListener(this);
	}

	
	/**
	 * 请求获取找回密码信息
	 */
	private void requestFindPwd(){
		// The loading state is shown before each request, so a retry from the failure view
		// switches the bar back to loading.
		progressBarView.showLoading(getResources().getString(R.string.loading_2));
		AppApi.findPassword(mContext, this);
	}
	
	@Override
	public void loadFailure() {
		requestFindPwd();
	}

	@Override
	public void loadFailureNoNet() {
		requestFindPwd();
	}


	
	@Override
	public void loadDataEmpty() {
		
	}

	@Override
	public void onError(Action actionDefinition, Object obj) {
		switch (actionDefinition) {
		case USER_FIND_PWD:
			// A ResponseErrorMessage gets a toast of its message and then still reaches
			// showFailure below, because this branch has no break. The string "3001" shows the
			// timeout view and breaks out before the generic failure. Any other object gets only
			// the generic failure view.
			if(obj instanceof ResponseErrorMessage){//请求错误
				ShowMessage.showToast(this,  ((ResponseErrorMessage)obj).getMessage());
			}else{
				if("3001".equals(obj)){
					progressBarView.showNoNetwork("网络连接超时，点击重试", "点击重试");
					break;
				}
			}
			progressBarView.showFailure("加载失败，点击重试", "点击重试");
			break;
		}
		
	}

	@Override
	public void onSuccess(Action actionDefinition, Object obj) {
		// The bar is reset only when visible; on the no-network path it is GONE and stays
		// untouched.
		if (progressBarView != null && progressBarView.getVisibility() == View.VISIBLE ) {
			this.progressBarView.reset();
		}
		switch (actionDefinition) {
		case USER_FIND_PWD:
			if(obj instanceof FindPwdResponse){
				FindPwdResponse findPwdResponse = (FindPwdResponse)obj;
				String html = findPwdResponse.getHtml();
				// The client is set before loading so tel: links in the new page are intercepted.
				webView.setWebViewClient(new FindPwdWebViewClient());
				// The base URL lets relative links and resources in the HTML resolve against the
				// API host. A result that is not a FindPwdResponse is ignored without any message.
				webView.loadDataWithBaseURL("http://api.movies.example/api.php/", html, "text/html", "utf-8", null);
			}
			break;
		}
	}

	private class FindPwdWebViewClient extends WebViewClient{
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true tells the WebView the URL was handled here. Every other URL takes the
			// default WebViewClient behaviour.
			if (url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
				startActivity(intent);
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}


	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

}
