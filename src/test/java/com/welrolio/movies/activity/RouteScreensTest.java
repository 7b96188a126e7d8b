package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.welrolio.movies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D12: the ways to a shop, and the one picked shown on the map screen's route pages. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest extends ScreenCase {

	/** The routes open as a shop's "路线" opens them, from the located position to the shop. */
	@Test
	public void aBusRouteToTheShopOpensOnTheMapPages() throws Exception {
		LookForRoutesActivity routes = open(LookForRoutesActivity.class, intent(LookForRoutesActivity.class)
				.putExtra("extra_lat", "39.959").putExtra("extra_long", "116.298").putExtra("extra_shop_name", "老码头火锅"));
		ListView bus = (ListView) routes.findViewById(R.id.route_content_listview);
		await(() -> bus.getCount() > 0, routes);
		awaitText(routes, "直达公交");
		bus.performItemClick(null, 0, 0);

		Intent map = awaitNext(routes);
		assertEquals(LookForRoutesMapActivity.class.getName(), map.getComponent().getClassName());
		LookForRoutesMapActivity pages = open(LookForRoutesMapActivity.class, map);
		awaitText(pages, "1、直达公交|10.3公里");
	}
}
