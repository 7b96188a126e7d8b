/*
 * Tests AppApi calls as screens make them, against a local ApiServer. One listener records every
 * callback in arrival order, and reply(n) drives the main looper until n have come. Covers
 * parsing, server errors, the offline fallback to the cached city list, and the Session token
 * after login.
 */
package com.welrolio.movies.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welrolio.movies.vo.CityList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

/** AppApi calls as the screens make them, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AppApiTest {

	private ApiServer server;
	private Context context;
	/**
	 * Each callback is stored as [kind, action, result], with kind "success" or "error".
	 */
	private final List<Object[]> replies = new ArrayList<Object[]>();
	private final ApiRequestListener listener = new ApiRequestListener() {
		@Override
		public void onSuccess(AppApi.Action action, Object result) {
			replies.add(new Object[] {"success", action, result});
		}

		@Override
		public void onError(AppApi.Action action, Object result) {
			replies.add(new Object[] {"error", action, result});
		}
	};

	@Before
	public void startServer() throws Exception {
		server = ApiServer.start();
		System.setProperty("api.server", server.url());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("api.server");
	}

	/** Runs the main looper until the listener has heard n replies (30 s at most, for a slow machine); returns the last. */
	private Object[] reply(int n) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; replies.size() < n && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
		// An exact count, so an extra reply beyond n also fails.
		assertEquals(n, replies.size());
		return replies.get(n - 1);
	}

	@Test
	public void cityListArrivesParsed() throws Exception {
		AppApi.switchCity(context, listener);
		Object[] reply = reply(1);
		assertEquals("success", reply[0]);
		assertEquals(AppApi.Action.SWITCH_CITY_JSON, reply[1]);
		CityList cities = (CityList) reply[2];
		assertEquals("北京", cities.getHotcity().get(0).getName());
		assertFalse(cities.getAllCity().isEmpty());
	}

	@Test
	public void serverErrorArrivesAsResponseErrorMessage() throws Exception {
		// The server answers for an unknown user with ret 1006, which must arrive through onError.
		AppApi.getProfile(context, listener, "nobody");
		Object[] reply = reply(1);
		assertEquals("error", reply[0]);
		ResponseErrorMessage error = (ResponseErrorMessage) reply[2];
		assertEquals(1006, error.getCode());
		// getJson keeps the raw server reply next to the parsed code.
		assertTrue(error.getJson().contains("\"ret\":1006"));
	}

	@Test
	public void deadServerGives3001ThenTheCachedCityList() throws Exception {
		AppApi.switchCity(context, listener);
		assertEquals("success", reply(1)[0]);
		// The cache file is written on its own thread.
		String hash = new AppService(context, AppApi.Action.SWITCH_CITY_JSON)
				.buildCacheKey(AppService.toServer(AppApi.actionNames.get(AppApi.Action.SWITCH_CITY_JSON)) + "?");
		for (long end = System.currentTimeMillis() + 30000;
				HttpCacheManager.getInstance(context).getCache(hash + "_value") == null && System.currentTimeMillis() < end;) {
			Thread.sleep(20);
		}
		// With the server gone, the next call cannot connect.
		server.stop();

		AppApi.switchCity(context, listener);
		// The error comes at once, the cached list after it, often in the same wait.
		Object[] cached = reply(3);
		// Replies in order: [0] the first success, [1] the connection error, [2] the cached list.
		Object[] failure = replies.get(1);
		assertEquals("error", failure[0]);
		// The connection failure arrives as the string "3001", not as a ResponseErrorMessage.
		assertEquals("3001", failure[2]);
		assertEquals("success", cached[0]);
		assertEquals("北京", ((CityList) cached[2]).getHotcity().get(0).getName());
	}

	@Test
	public void loginTokenReplacesTheSessionToken() throws Exception {
		Map<String, String> user = server.addUser("13800138000", "secret1");
		// A different token is stored first, so the assert shows the login reply replaced it.
		Session.getInstance(context).setToken("old-token");
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", "13800138000");
		params.put("password", "secret1");
		AppApi.userLogin(context, listener, params);
		assertEquals("success", reply(1)[0]);
		assertEquals(user.get("token"), Session.getInstance(context).getToken());
	}
}
