/*
 * Keeps four SQLite tables in one database file, all reached through db(), which opens the
 * database once and gives the same writable connection to every call. Search history is filtered
 * by user and address history by city, while recently viewed goods and the request cache are
 * global. Lists come back newest first by ordering on the autoincrement _id, and recently viewed
 * goods are stored as Gson JSON per row.
 */
package com.welrolio.movies.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnodex.vo.CacheData;
import com.welrolio.movies.entity.AddressEntity;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.vo.HistoryRecordEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据库: search history per user, address history per city, recently viewed goods and the
 * request cache.
 */
public class DBUtils {

	private static final String DB_NAME = "welrolio.db";

	/**
	 * Created on the first db() call and then shared by all methods; SQLiteOpenHelper caches the
	 * opened database, so later calls get the same connection.
	 */
	private static DBHelper helper;

	private static synchronized SQLiteDatabase db(Context context) {
		if (helper == null) {
			// The application context is used because the helper lives in a static field and
			// outlasts whatever context the first caller passed.
			helper = new DBHelper(context.getApplicationContext());
		}
		return helper.getWritableDatabase();
	}

	static class DBHelper extends SQLiteOpenHelper {

		DBHelper(Context context) {
			// Schema version 1: onCreate runs only when the database file does not exist yet.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE search_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, content TEXT)");
			db.execSQL("CREATE TABLE address_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, city_id TEXT, address TEXT, description TEXT, lat TEXT, lng TEXT)");
			db.execSQL("CREATE TABLE recent_goods (_id INTEGER PRIMARY KEY AUTOINCREMENT, goods_id TEXT, json TEXT)");
			// url is the primary key, so each url has at most one cached row and insertCache's
			// replace overwrites it.
			db.execSQL("CREATE TABLE http_cache (url TEXT PRIMARY KEY, params TEXT, json TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/** 用户id为空时记为-1, as the search screen stores it. */
	private static String user(String userId) {
		// Applied on insert, query and delete alike, so a null or empty id always maps to the same
		// "-1" rows.
		return TextUtils.isEmpty(userId) ? "-1" : userId;
	}

	/** 保存搜索记录 */
	public static void insertHistoryRecord(Context context, HistoryRecordEntity entity) {
		ContentValues values = new ContentValues();
		values.put("userid", user(entity.getUserid()));
		values.put("content", entity.getContent());
		// No de-duplication: saving the same content twice yields two rows.
		db(context).insert("search_history", null, values);
	}

	/** 用户的搜索记录, newest first */
	public static ArrayList<HistoryRecordEntity> getAllHistoryRecord(Context context, String userId) {
		ArrayList<HistoryRecordEntity> list = new ArrayList<HistoryRecordEntity>();
		Cursor cursor = db(context).query("search_history", new String[] { "userid", "content" },
				"userid = ?", new String[] { user(userId) }, null, null, "_id DESC");
		while (cursor.moveToNext()) {
			HistoryRecordEntity entity = new HistoryRecordEntity();
			entity.setUserid(cursor.getString(0));
			entity.setContent(cursor.getString(1));
			list.add(entity);
		}
		cursor.close();
		return list;
	}

	public static void deleteAllHistoryRecord(Context context, String userId) {
		db(context).delete("search_history", "userid = ?", new String[] { user(userId) });
	}

	/** 保存地址记录 */
	public static void insertAddressHistoryRecord(Context context, AddressEntity entity) {
		ContentValues values = new ContentValues();
		values.put("city_id", entity.getCity_id());
		values.put("address", entity.getAddress());
		values.put("description", entity.getDesc());
		values.put("lat", entity.getLat());
		values.put("lng", entity.getLng());
		db(context).insert("address_history", null, values);
	}

	/** 城市的地址记录, newest first */
	public static ArrayList<AddressEntity> getAllAddressHistoryRecord(Context context, String cityId) {
		ArrayList<AddressEntity> list = new ArrayList<AddressEntity>();
		Cursor cursor = db(context).query("address_history",
				new String[] { "city_id", "address", "description", "lat", "lng" }, "city_id = ?",
				new String[] { String.valueOf(cityId) }, null, null, "_id DESC");
		while (cursor.moveToNext()) {
			AddressEntity entity = new AddressEntity();
			entity.setCity_id(cursor.getString(0));
			entity.setAddress(cursor.getString(1));
			entity.setDesc(cursor.getString(2));
			entity.setLat(cursor.getString(3));
			entity.setLng(cursor.getString(4));
			list.add(entity);
		}
		cursor.close();
		return list;
	}

	/** 最早的地址记录的id, or null when there is none */
	public static String getAddressHistoryMinId(Context context) {
		// An aggregate without GROUP BY always yields one row, so on an empty table moveToFirst
		// succeeds and getString returns null; with ids 4, 9 and 12 present it returns "4".
		Cursor cursor = db(context).rawQuery("SELECT MIN(_id) FROM address_history", null);
		String id = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return id;
	}

	public static void deleteAddressHistoryRecordById(Context context, String id) {
		db(context).delete("address_history", "_id = ?", new String[] { id });
	}

	public static void deleteAllAddressHistoryRecord(Context context) {
		db(context).delete("address_history", null, null);
	}

	/** 最近浏览的商品, newest first */
	public static List<GoodsDetail> getRecentlyGoods(Context context) {
		List<GoodsDetail> list = new ArrayList<GoodsDetail>();
		Cursor cursor = db(context).query("recent_goods", new String[] { "json" }, null, null, null,
				null, "_id DESC");
		Gson gson = new Gson();
		while (cursor.moveToNext()) {
			list.add(gson.fromJson(cursor.getString(0), GoodsDetail.class));
		}
		cursor.close();
		return list;
	}

	/** 记录浏览的商品: a goods viewed again moves to the top */
	public static void insertRecentGoods(Context context, GoodsDetail goods) {
		// Deleting first keeps one row per goods_id and gives the new row the highest _id, so a
		// goods viewed again moves to the top; the table has no size limit.
		deleteByGoodsId(context, goods.getGoods_id());
		ContentValues values = new ContentValues();
		values.put("goods_id", goods.getGoods_id());
		// Stored as Gson JSON so getRecentlyGoods can rebuild the whole GoodsDetail.
		values.put("json", new Gson().toJson(goods));
		db(context).insert("recent_goods", null, values);
	}

	public static void deleteByGoodsId(Context context, String goodsId) {
		db(context).delete("recent_goods", "goods_id = ?", new String[] { goodsId });
	}

	/** 缓存请求结果, one row per url: the key is the url, the time its parameters, the value the json */
	public static void insertCache(Context context, CacheData data) {
		ContentValues values = new ContentValues();
		values.put("url", data.getKey());
		values.put("params", data.getTime());
		values.put("json", data.getValue());
		// replace is INSERT OR REPLACE on the url key, so a second insert for the same url swaps
		// in the new values.
		db(context).replace("http_cache", null, values);
	}

	/** 缓存的json, or null */
	public static Object queryCache(Context context, String url) {
		Cursor cursor = db(context).query("http_cache", new String[] { "json" }, "url = ?",
				new String[] { url }, null, null, null);
		String json = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return json;
	}
}
