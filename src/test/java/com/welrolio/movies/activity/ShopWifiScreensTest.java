/*
 * Checks shop features reached through Wi-Fi and through a push, each against a throwaway
 * HttpServer on the loopback address. The first test fakes an enabled Wi-Fi with a hand-set DHCP
 * gateway and serves the access point's branch lookup. It then starts the coupon service the way
 * the Wi-Fi receiver would and waits for the notification the service posts. The second test swaps
 * the app's api.server base to a local server for the shop detail screen, then restores the shared
 * test server's URL.
 */
package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.sun.net.httpserver.HttpServer;
import com.welrolio.movies.R;
import com.welrolio.movies.service.SelfTestCouponsService;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** L5: on a shop's Wi-Fi, the shop behind the gateway is told in a notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShopWifiScreensTest extends ScreenCase {

	/** The Wi-Fi's gateway is this machine, where the shop's access point answers with its branch id. */
	@Test
	public void theGatewaysShopIsNamedInANotificationThatOpensIt() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.gateway = 0x0100007f;
		shadowOf(wifi).setDhcpInfo(dhcp);
		// Bound to the fixed port 8088 on loopback, which is where the service must find the
		// access point behind the gateway set above.
		HttpServer accessPoint = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8088), 0);
		accessPoint.createContext("/action/apbasic/", exchange -> {
			byte[] body = "{\"data\":{\"fd_id\":\"6011\",\"fd_name\":\"\"}}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		accessPoint.start();
		try {
			// As the Wi-Fi receiver starts it once the Wi-Fi is connected.
			Robolectric.buildService(SelfTestCouponsService.class, new Intent(app, SelfTestCouponsService.class)).create().startCommand(0, 1);
			NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			// Waits until any notification has been posted; the finally stops the access point
			// even when this wait fails.
			await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
		} finally {
			accessPoint.stop(0);
		}
		Notification shop = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertTrue(String.valueOf(shop.tickerText), String.valueOf(shop.tickerText).contains("老码头火锅（王府井店）"));
		Intent open = shadowOf(shop.contentIntent).getSavedIntent();
		assertEquals(ShopDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("6011", open.getStringExtra("extra_fd_id"));
	}

	/** The pushed shop's two numbers show joined by "/", and the call button offers each of them to dial. */
	@Test
	public void callOffersEachNumberOfThePushedShop() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the
		// api.server URL.
		HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		api.createContext("/", exchange -> {
			// The phone field carries two numbers joined by a comma; the screen shows them joined
			// by "/" and the call dialog lists them as separate items.
			byte[] body = "{\"ret\":10000,\"msg\":\"ok\",\"result\":{\"info\":{\"name\":\"老码头火锅（王府井店）\",\"phone\":\"010-65006011,010-65006012\"},\"is_check\":\"0\"}}"
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		api.start();
		System.setProperty("api.server", "http://127.0.0.1:" + api.getAddress().getPort());
		try {
			ShopDetailActivity shop = open(ShopDetailActivity.class, intent(ShopDetailActivity.class).putExtra("extra_fd_id", "6011").putExtra("extra_is_from_push", true));
			awaitText(shop, "010-65006011/010-65006012");
			shop.findViewById(R.id.sd_activity_call_phone_bt).performClick();
		} finally {
			// Restores the shared replacement server's URL rather than clearing the property,
			// since ScreenCase's server stays in use.
			System.setProperty("api.server", server.url());
			api.stop(0);
		}
		assertEquals("[010-65006011, 010-65006012]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
	}
}
