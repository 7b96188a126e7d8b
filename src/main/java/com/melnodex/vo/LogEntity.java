/*
 * Log record holding a tag, a level, a creation time in seconds and a network status string taken
 * when it is built.
 */
package com.melnodex.vo;

import android.content.Context;
import android.text.TextUtils;

import com.melnodex.utils.AppUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class LogEntity implements Serializable {

	private JSONObject json;
	private String content;
	
	public long timestamp;
	public String tag;
	public String network;
	public int level;
	
	public LogEntity(Context context, String tag, int level) {
		this.tag = tag;
		this.level = level;
		this.timestamp = System.currentTimeMillis()/1000;
		boolean available = AppUtils.isNetworkAvailable(context);
		String networkType = AppUtils.isMobileNetwork(context) ? "Mobile Network " : "Other Network ";
		// Example: a mobile network that is available gives "Mobile Network OK".
		this.network = networkType + (available ? "OK" : "ERROR");
		json = new JSONObject();
	}

	public final String getContent() {
		// Text set through setContent wins. Otherwise the JSON object is used; nothing in this
		// class adds fields to it, so the result is "{}".
		if (!TextUtils.isEmpty(content)) {
			return content;
		}
		return (json != null ? json.toString() : "");
	}
	
	public final void setContent(String content) {
		this.content = content;
	}
}
