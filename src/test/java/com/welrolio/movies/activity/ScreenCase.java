package com.welrolio.movies.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.Validator;
import com.welrolio.movies.vo.City;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** Screen tests: the replacement server in-process, a signed-in user, and waits for the app's replies. */
public abstract class ScreenCase {
	static ApiServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = ApiServer.start();
		System.setProperty("api.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
		System.clearProperty("api.server");
	}

	/** The device was located in Beijing and the city chosen, as the start does. */
	@Before
	public void locate() {
		City beijing = new City();
		beijing.setCity_id("110100");
		beijing.setName("北京");
		beijing.setCenterx("116.404");
		beijing.setCentery("39.915");
		session().setCurrentCity(beijing);
		session().setLocationCity(beijing);
		session().setLocationLat("39.915");
		session().setLocationLng("116.404");
	}

	/** The device's GPS gives this fix, with the location permission granted. */
	static void deviceAt(double latitude, double longitude) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	static Session session() {
		return Session.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Registers a user and keeps the login as the login screen does. */
	static Map<String, String> login(String mobile) {
		Map<String, String> user = server.addUser(mobile, "123456");
		Session s = session();
		s.setUid(user.get("uid"));
		s.setUserId(user.get("user_id"));
		s.setToken(user.get("token"));
		s.setMobile(mobile);
		s.setLoginState("1");
		return user;
	}

	/** Gives the user a balance and a pay password that this device keeps, as the pay password screen leaves them. */
	static void balance(String mobile, String yuan) {
		server.setBalance(mobile, yuan);
		server.setPayCode(mobile, Validator.getSafeSign("123456"));
		session().setPayPassword(Validator.getSafeSign("123456"));
	}

	interface Condition {
		boolean met();
	}

	static void await(Condition condition) throws InterruptedException {
		await(condition, null);
	}

	/** Waits up to 30 s for the condition; a failure tells what the screen shows. */
	static void await(Condition condition, Activity screen) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.met() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
		assertTrue(screen == null ? "" : texts(screen) + " " + ShadowToast.getTextOfLatestToast(), condition.met());
	}

	static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		opened.add(controller);
		return controller.get();
	}

	/** Closes the test's screens, so that their timers and polls do not reach later tests. */
	@After
	public void close() {
		for (ActivityController<?> controller : opened)
			controller.pause().stop().destroy();
		opened.clear();
	}

	/** The texts the screen shows, joined with '|'. */
	static String texts(Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View view, StringBuilder sb) {
		if (view instanceof TextView && view.isShown())
			sb.append(((TextView) view).getText()).append('|');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), sb);
	}

	/** The last shown text view that holds the text, or null. */
	static TextView find(View view, String text) {
		TextView found = view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)
				? (TextView) view : null;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView inner = find(((ViewGroup) view).getChildAt(i), text);
				found = inner != null ? inner : found;
			}
		return found;
	}

	/** Taps the list row that shows the text, as a finger does. */
	static void tapRow(Activity screen, String text) {
		View row = find(screen.getWindow().getDecorView(), text);
		while (!(row.getParent() instanceof AdapterView))
			row = (View) row.getParent();
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	static void awaitText(final Activity activity, final String text) throws InterruptedException {
		await(() -> texts(activity).contains(text), activity);
	}

	/** The text of the QR code the image shows, or null while it shows none. */
	static String qrText(Drawable image) {
		if (!(image instanceof BitmapDrawable))
			return null;
		Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		try {
			return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
		} catch (ReaderException e) {
			return null;
		}
	}

	/** Waits for the next screen the activity starts. */
	static Intent awaitNext(final Activity activity) throws InterruptedException {
		final Intent[] next = new Intent[1];
		await(() -> (next[0] = next[0] != null ? next[0] : shadowOf(activity).getNextStartedActivity()) != null, activity);
		return next[0];
	}
}
