package unnamed;

import org.apache.http.cookie.Cookie;
import org.apache.http.cookie.CookieOrigin;
import org.apache.http.impl.cookie.BrowserCompatSpec;

// Browser-compatible cookie spec that accepts cookies without validating them.
final class NoValidateCookieSpec extends BrowserCompatSpec {

	public NoValidateCookieSpec() {
	}

	public final void validate(Cookie cookie, CookieOrigin origin) {
		;
	}
}
