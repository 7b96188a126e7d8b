/*
 * Cookie spec factory that returns a new NoValidateCookieSpec on each call, ignoring the HTTP
 * parameters. The owning NetworkClient is stored but not used in building the result.
 */
package unnamed;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.params.HttpParams;

final class NoValidateCookieSpecFactory implements CookieSpecFactory {

	private NetworkClient owner; 
	
	NoValidateCookieSpecFactory(NetworkClient owner) {
		this.owner = owner;
	}
	
	@Override
	public final CookieSpec newInstance(HttpParams params) {
		NetworkClient client = this.owner;
		return new NoValidateCookieSpec();
	}
}
