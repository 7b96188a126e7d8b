/*
 * Thin wrappers over the Umeng MobclickAgent analytics calls. Each one catches any exception and
 * logs it under an "umeng:" prefix plus the event id, page name or context, so exceptions from the
 * agent never reach callers. The combined helpers pair page tracking with session tracking: page
 * end followed by pause, and page start followed by resume.
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.content.Context;

import com.melnodex.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟上传记录工具类
 */
public class RecordUtils {

	public static void onEvent(Context context, String eventId){
		try {
            MobclickAgent.onEvent(context, eventId);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + eventId, e);
        }
	}
	
	public static void onEvent(Context context, String eventId, HashMap<String, String> map){
		try {
            MobclickAgent.onEvent(context, eventId, map);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + eventId, e);
        }
	}
	
	public static void onPageEnd(String eventId){
		try {
            MobclickAgent.onPageEnd(eventId);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + eventId, e);
        }
	}
	
	/**
	 * Uses the activity's simple class name as the page name. A null activity fails at getClass,
	 * and the outer handler catches that, so both calls are skipped.
	 */
	@Deprecated
	public static void onPageEndAndPause(Activity activity){
		try {
            onPageEnd(activity.getClass().getSimpleName());
            onPause(activity);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + activity, e);
        }
	}
	
	/**
	 * Each inner call has its own handler, so a failure inside onPageEnd still lets onPause run.
	 */
	public static void onPageEndAndPause(Activity activity, String pageUrl){
		try {
            onPageEnd(pageUrl);
            onPause(activity);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + pageUrl, e);
        }
	}
	
	public static void onPageStart(String eventId){
		try {
            MobclickAgent.onPageStart(eventId);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + eventId, e);
        }
	}
	
	@Deprecated
	public static void onPageStartAndResume(Activity activity){
		try {
            onPageStart(activity.getClass().getSimpleName());
            onResume(activity);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + activity, e);
        }
	}
	
	/**
	 * Mirrors the end path: the page is started first and the session resumed after, each guarded
	 * separately.
	 */
	public static void onPageStartAndResume(Activity activity, String pageUrl){
		try {
            onPageStart(pageUrl);
            onResume(activity);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + pageUrl, e);
        }
	}
	
	public static void onPause(Context context){
		try {
            MobclickAgent.onPause(context);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + context, e);
        }
	}
	
	public static void onResume(Context context){
		try {
            MobclickAgent.onResume(context);
        } catch(Exception e) {
            LogUtils.logError("umeng:" + context, e);
        }
	}
	
}
