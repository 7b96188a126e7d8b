package com.welrolio.movies.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrolio.movies.activity.movie.BuyResultActivity;
import com.welrolio.movies.entity.Payway;
import com.welrolio.movies.utils.ActivitiesManager;

public class PayWapActivity$PayWebViewClient extends WebViewClient {
    private PayWapActivity activity;
    
	public PayWapActivity$PayWebViewClient(PayWapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (null != url) {
			handleUrl(url, true);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return null != url ? handleUrl(url, false) : false;
	}

	/**
	 * 根据支付结果地址记录最近使用的支付方式并跳转到结果页，始终返回false
	 */
	private boolean handleUrl(String url, boolean isGotoDialog) {
		if (url.contains("result=success")) {
			Payway payway = null;
			switch (activity.payId) {
			case 5:
				payway = new Payway();
				payway.setRecently(true);
				payway.setPayId(String.valueOf(activity.payId));
				payway.setPayName(activity.title);
				break;
			case 6:
				payway = new Payway();
				payway.setRecently(true);
				payway.setPayId(String.valueOf(activity.payId));
				payway.setPayName(activity.title);
				break;
			case 8:
				payway = new Payway();
				payway.setRecently(true);
				payway.setPayId(String.valueOf(activity.payId));
				payway.setPayName(activity.title);
				payway.setCardId(activity.cardId);
				break;
			default:
				payway = new Payway();
				payway.setRecently(true);
				payway.setPayId(String.valueOf(activity.payId));
				payway.setPayName(activity.title);
				break;
			}
			activity.mSession.put("recently_pay_way", payway);
			
			if (!activity.resultHandled) {
				activity.resultHandled = true;
				ActivitiesManager.getInstance().popSpecialActivity(
						SubmitOrderActivity.class);
				ActivitiesManager.getInstance().popSpecialActivity(
						ChooseBankActivity.class);
				ActivitiesManager.getInstance().popSpecialActivity(
						GoodsDetailActivity.class);
				
				Intent intent = new Intent();
				if (activity.movieType != 1) {
				    intent.setClass(activity, PayResultActivity.class);
				    intent.putExtra("trade_no", activity.tradeNo);
				} else {
				    intent.setClass(activity, BuyResultActivity.class);
				    intent.putExtra("trade_no", activity.tradeNo);
				}
				
                intent.putExtra("fr", activity.fr);
                intent.putExtra("bid", activity.bid);
				activity.startActivity(intent);
				activity.finish();
			}
		} else if (url.contains("pay_result=0")) {
            Payway payway = null;
            switch (activity.payId) {
            case 5:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                break;
            case 6:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                break;
            case 8:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                payway.setCardId(activity.cardId);
                break;
            default:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                break;
            }
            activity.mSession.put("recently_pay_way", payway);
            
            if (!activity.resultHandled) {
                activity.resultHandled = true;
                ActivitiesManager.getInstance().popSpecialActivity(
                        SubmitOrderActivity.class);
                ActivitiesManager.getInstance().popSpecialActivity(
                        ChooseBankActivity.class);
                ActivitiesManager.getInstance().popSpecialActivity(
                        GoodsDetailActivity.class);
                
                Intent intent = new Intent();
                if (activity.movieType != 1) {
                    intent.setClass(activity, PayResultActivity.class);
                    intent.putExtra("trade_no", activity.tradeNo);
                } else {
                    intent.setClass(activity, BuyResultActivity.class);
                    intent.putExtra("trade_no", activity.tradeNo);
                }
                
                
                intent.putExtra("fr", activity.fr);
                intent.putExtra("bid", activity.bid);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (!isGotoDialog && (url.startsWith("http://www.shop.example") || url.startsWith("https://www.shop.example"))) {
            Payway payway = null;
            switch (activity.payId) {
            case 5:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                break;
            case 6:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                break;
            case 8:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                payway.setCardId(activity.cardId);
                break;
            default:
                payway = new Payway();
                payway.setRecently(true);
                payway.setPayId(String.valueOf(activity.payId));
                payway.setPayName(activity.title);
                break;
            }
            activity.mSession.put("recently_pay_way", payway);
            
            if (!activity.resultHandled) {
                activity.resultHandled = true;
                ActivitiesManager.getInstance().popSpecialActivity(
                        SubmitOrderActivity.class);
                ActivitiesManager.getInstance().popSpecialActivity(
                        ChooseBankActivity.class);
                ActivitiesManager.getInstance().popSpecialActivity(
                        GoodsDetailActivity.class);
                
                Intent intent = new Intent();
                if (activity.movieType != 1) {
                    intent.setClass(activity, PayResultActivity.class);
                    intent.putExtra("trade_no", activity.tradeNo);
                } else {
                    intent.setClass(activity, BuyResultActivity.class);
                    intent.putExtra("trade_no", activity.tradeNo);
                }
                intent.putExtra("fr", activity.fr);
                intent.putExtra("bid", activity.bid);
                activity.startActivity(intent);
                activity.finish();
            }
        }

		return false;
	}
	
	@Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        handler.cancel();
    }
}
