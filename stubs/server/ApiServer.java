// Stand-in for the app's backend (api.movie.example), which can't be had: the API server that tests and the start run in-process.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, api.movie.example (the /api.php/... and /index.php/... paths of
 * core/ApiUrlMap), which can't be had: a small working server on the JDK's HttpServer, on a free
 * loopback port, with in-memory state seeded from seed.json. It answers the envelope
 * {ret, msg, result} with the headers key and webtime, routes on the known path prefix (trailing
 * /key/value segments become parameters), takes GET and POST (form or multipart) alike, and serves
 * the images (/img/...) and pages (/page/..., /help/...) its data names, and the package of the
 * newest app version (/download/...). Payments stay unpaid and
 * balances 0 unless a test's own call sets them.
 */
public final class ApiServer {

	/** A small placeholder image (16x16, one colour) for every image URL but the QR codes. */
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOI7j1BEmIY1TCqYfhqAAA8y7AQZ9mU0wAAAABJRU5ErkJggg==");

	private final HttpServer http;
	private final State st;
	private final Map<String, State.Handler> routes = new HashMap<String, State.Handler>();

	private ApiServer(HttpServer http, String seed) {
		this.http = http;
		st = new State(url(), seed);
		new CityApi(st).routes(routes);
		new MovieApi(st).routes(routes);
		ShopApi shop = new ShopApi(st);
		shop.routes(routes);
		new UserApi(st, shop).routes(routes);
		http.createContext("/", this::serve);
	}

	/** Starts a server on a free loopback port, its state seeded from seed.json. */
	public static ApiServer start() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		InputStream in = ApiServer.class.getResourceAsStream("seed.json");
		ApiServer server = new ApiServer(http, new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		http.start();
		return server;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	// ---- test knobs ----

	/** The last SMS code sent to a mobile (register, quick login, phone binding, pay code), or null. */
	public String smsCode(String mobile) {
		synchronized (st) {
			JsonElement e = st.st.getAsJsonObject("sms").get(mobile);
			return e == null ? null : e.getAsString();
		}
	}

	/** Registers a user, as the register screens would; returns uid, user_id, token and mobile. */
	public Map<String, String> addUser(String mobile, String password) {
		synchronized (st) {
			JsonObject u = st.newUser(mobile, password);
			Map<String, String> m = new LinkedHashMap<String, String>();
			for (String k : new String[] {"uid", "user_id", "token", "mobile"}) {
				m.put(k, State.s(u, k));
			}
			return m;
		}
	}

	/** Sets the account balance (yuan) of the user with this mobile. */
	public void setBalance(String mobile, String yuan) {
		synchronized (st) {
			st.userBy("mobile", mobile).addProperty("money", yuan);
		}
	}

	/** Sets the pay password (the sign the app sends) of the user with this mobile, as the pay password screen would. */
	public void setPayCode(String mobile, String sign) {
		synchronized (st) {
			st.userBy("mobile", mobile).addProperty("p_code", sign);
		}
	}

	/** Reports an order as paid by the outside payment service, as its callback would. */
	public void setPaid(String tradeNo) {
		synchronized (st) {
			st.paid(st.order(tradeNo), "outside");
		}
	}

	/** Reports a paid order of delivered goods as shipped by the merchant, with its carrier and waybill number. */
	public void ship(String tradeNo, String company, String number) {
		synchronized (st) {
			ShopApi.ship(st.order(tradeNo), company, number);
		}
	}

	/** Publishes a newer release of the app: the upgrade check offers it and /download/ serves its package. */
	public void publishVersion(String version, String description) {
		synchronized (st) {
			CityApi.release(st).addProperty("newestVersion", version);
			CityApi.release(st).addProperty("versionDescript", description);
		}
	}

	/** The stored state of one kind as JSON text: users, orders, addresses, near, collections,
	 *  letters, feedback, lottery, coupons, comments, uploads, sms, locks or shakes. */
	public String stored(String kind) {
		synchronized (st) {
			return String.valueOf(st.st.get(kind));
		}
	}

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		try {
			Map<String, String> p = new LinkedHashMap<String, String>();
			form(ex.getRequestURI().getRawQuery(), p);
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
			if (type.startsWith("multipart/")) {
				multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p);
			} else {
				form(new String(body, StandardCharsets.ISO_8859_1), p);
			}
			String[] seg = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
			String last = seg[seg.length - 1];
			if (path(seg).contains("getQr")) {
				// The user's QR (id: the user id in URL-safe Base64, reversed) is the link the app's scanner hands to users/invite.
				String id = new String(Base64.getUrlDecoder().decode(new StringBuilder(last).reverse().toString().replace(".", "")), StandardCharsets.UTF_8);
				send(ex, 200, "image/png", qr("http://m.shop.example/?id=" + id));
			} else if (path(seg).contains("createCode")) {
				send(ex, 200, "image/png", qr(String.valueOf(p.get("ThinkID"))));
			} else if ("img".equals(seg[0])) {
				// A code's QR image (qr_CODE.png, as the code lists name it) holds the code.
				send(ex, 200, "image/png", last.startsWith("qr_") ? qr(last.substring(3).replace(".png", "")) : PNG);
			} else if ("download".equals(seg[0])) {
				String apk;
				synchronized (st) {
					apk = CityApi.apk(st);
				}
				send(ex, 200, "application/vnd.android.package-archive", apk.getBytes(StandardCharsets.UTF_8));
			} else if ("page".equals(seg[0]) || "help".equals(seg[0])) {
				String name = seg[seg.length - 1].replace(".html", "");
				String html = State.s(st.seed.getAsJsonObject("pages"), name);
				send(ex, html.isEmpty() ? 404 : 200, "text/html; charset=utf-8",
						("<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
			} else {
				api(ex, seg[0].endsWith(".php") ? Arrays.copyOfRange(seg, 1, seg.length) : seg, p);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A PNG of the QR code of the text. */
	private static byte[] qr(String text) throws IOException {
		try {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
			BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int y = 0; y < m.getHeight(); y++) {
				for (int x = 0; x < m.getWidth(); x++) {
					image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(image, "png", out);
			return out.toByteArray();
		} catch (WriterException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static String path(String[] seg) {
		return String.join("/", seg);
	}

	/** Routes on the longest known prefix; the segments after it are read as /key/value pairs. */
	private void api(HttpExchange ex, String[] seg, Map<String, String> p) throws IOException {
		JsonObject env = new JsonObject();
		State.Handler h = null;
		int k = seg.length;
		for (; k > 0 && h == null; k--) {
			h = routes.get(path(Arrays.copyOf(seg, k)).toLowerCase());
		}
		for (int i = k + 1; i + 1 < seg.length; i += 2) {
			p.putIfAbsent(seg[i], seg[i + 1]);
		}
		State.Req r = new State.Req(p);
		synchronized (st) {
			try {
				if (h == null) {
					throw new State.Fail(404, "没有这个接口：" + path(seg));
				}
				st.expire();
				JsonElement result = h.handle(r);
				env.addProperty("ret", 10000);
				env.addProperty("msg", "ok");
				env.add("result", result);
			} catch (State.Fail f) {
				env.addProperty("ret", f.ret);
				env.addProperty("msg", f.getMessage());
				if (f.result != null) {
					env.add("result", f.result);
				}
			}
			for (String key : r.extra.keySet()) {
				env.add(key, r.extra.get(key));
			}
		}
		send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().add("Content-Type", type);
		ex.getResponseHeaders().add("key", Integer.toHexString(Arrays.hashCode(body)));
		ex.getResponseHeaders().add("webtime", String.valueOf(State.now()));
		// No kept-alive connections: a client's pool holds none that a stopped server left behind.
		ex.getResponseHeaders().add("Connection", "close");
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void form(String text, Map<String, String> p) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	/** Text parts become parameters; a file part gives its file name and size. */
	private static void multipart(byte[] body, String boundary, Map<String, String> p) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			int at = part.indexOf("name=\"");
			if (split < 0 || at < 0 || at > split) {
				continue;
			}
			String head = part.substring(0, split);
			String name = head.substring(at + 6, head.indexOf('"', at + 6));
			String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
			int file = head.indexOf("filename=\"");
			if (file >= 0) {
				value = head.substring(file + 10, head.indexOf('"', file + 10)) + ":" + value.length();
			}
			p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}
}
