/*
 * Defines an abstract service hook whose implementations are loaded by class name through
 * reflection, in three variants: app, mini and SDK. Each static getter caches its instance in its
 * own field. If loading fails, the getter logs the error and returns null, so a later call tries
 * again. Subclasses supply initialize, startService and stopService; onBind and getChannelInfo
 * return null unless overridden.
 */
package com.alipay.android.app;

import android.os.IBinder;
import android.util.Log;

import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.pay.channel.ChannelInfo;
import com.alipay.android.app.util.LogUtils;

public abstract class MspInitAssistService {
	/**
	 * One cache field per getter; each stays null until its reflective load succeeds.
	 */
	private static MspInitAssistService appInstance = null;
	private static MspInitAssistService sdkInstance = null;
	private static MspInitAssistService miniInstance = null;

	/**
	 * 初始化MspInitAssistService
	 */
	public abstract void initialize();

	/**
	 * 启动服务
	 */
	public abstract void startService();

	/**
	 * 停止服务
	 */
	public abstract void stopService();

	public IBinder onBind(MspService service) {
		return null;
	}

	public ChannelInfo getChannelInfo() {
		return null;
	}

	/**
	 * 反射加载 com.alipay.android.app.MspInitAssistServiceImpl，失败时返回 null
	 */
	public static MspInitAssistService getMspInstance() {
		if(appInstance != null) {
			return appInstance;
		}
		
		try{
			// newInstance needs a public no-argument constructor; a missing class, a failed cast
			// or a constructor exception is caught below.
			appInstance = (MspInitAssistService) Class.forName("com.alipay.android.app.MspInitAssistServiceImpl").newInstance();
			return appInstance;
		} catch (Exception e) {
			String message = " getMspInstance " + e.getMessage();
			Log.e("MspInitAssistService", message, e);
			LogUtils.logException();
		}
		
		return null;
	}

	/**
	 * 反射加载 com.alipay.android.mini.MspInitAssistServiceImpl，失败时返回 null
	 */
	public static MspInitAssistService getMiniInstance() {
		if(miniInstance != null) {
			return miniInstance;
		}
		
		try{
			miniInstance = (MspInitAssistService) Class.forName("com.alipay.android.mini.MspInitAssistServiceImpl").newInstance();
			return miniInstance;
		} catch (Exception e) {
			String message = " getMiniInstance " + e.getMessage();
			Log.e("MspInitAssistService", message, e);
			LogUtils.logException();
		}
		
		return null;
	}
	
	/**
	 * 仅在 SDK 模式下反射加载 com.alipay.android.app.pay.MspInitAssistServiceImpl，否则返回 null
	 */
	public static MspInitAssistService getSdkInstance() {
		
		// The sdkMode check comes before the cache, so a cached SDK instance is not returned while
		// sdkMode is false.
		if(!GlobalConstant.sdkMode) {
			return null;
		}
		
		if(sdkInstance != null) {
			return sdkInstance;
		}
		
		try{
			sdkInstance = (MspInitAssistService) Class.forName("com.alipay.android.app.pay.MspInitAssistServiceImpl").newInstance();
			return sdkInstance;
		} catch (Exception e) {
			String message = " getSdkInstance " + e.getMessage();
			Log.e("MspInitAssistService", message, e);
			LogUtils.logException();
		}
		
		return null;
	}
}
