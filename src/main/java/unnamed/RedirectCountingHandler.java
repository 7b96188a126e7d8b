/*
 * Redirect handler that also follows 301 and 302 responses the default handler declines, but only
 * on its first four calls.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

final class RedirectCountingHandler extends DefaultRedirectHandler {
    /**
     * Every call increments this count and nothing resets it, so the limit spans all requests that
     * use this instance.
     */
    private int redirectCount;

    @Override
    public final boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        this.redirectCount++;
        boolean redirectRequested = super.isRedirectRequested(response, context);
        if (redirectRequested || this.redirectCount >= 5) {
            return redirectRequested;
        }
        int statusCode = response.getStatusLine().getStatusCode();
        if (statusCode == 301 || statusCode == 302) {
            return true;
        }
        return redirectRequested;
    }
}
