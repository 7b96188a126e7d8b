/*
 * Responds to a tap on a banner by recording an analytics event with the banner title, then
 * opening a screen chosen by the advert type. Type "1" opens goods detail with the banner content
 * as goods id, "4" opens a web view at the content URL, and "3" opens a special list keyed by
 * advert id. Any other type opens nothing.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.BannerWebviewActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.WelroLioSpecialListActivity;
import com.welrolio.movies.entity.Banner;
import com.welrolio.movies.utils.RecordUtils;

import java.util.HashMap;

final class BannerClickListener implements AdapterView.OnItemClickListener {
	private GroupbuyFragment2 fragment;
	BannerClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Banner banner = (Banner) parent.getItemAtPosition(position);
		HashMap<String, String> map = new HashMap<String, String>();
		if (banner != null) {
			map.put("name", banner.getTitle());
		}
		// The event is recorded even for a null banner, in which case the map is empty.
		RecordUtils.onEvent(fragment.activity, "list_shopping_special", map);
		if (banner != null && !"".equals(banner)) {
			String advert_id = banner.getAdvert_id();
			String advert_type = banner.getAdvert_type();
			// Both id and type must be non-empty, or no screen opens.
			if (!TextUtils.isEmpty(advert_id) && !TextUtils.isEmpty(advert_type)) {
				Intent intent = new Intent();
				if (advert_type.equals("1")) {
					intent = new Intent(fragment.activity, GoodsDetailActivity.class);
					intent.putExtra("goods_id", banner.getContent());// Id
					intent.putExtra("product", banner.getTitle());
					intent.putExtra("fr", "banner");
					intent.putExtra("bid", banner.getAdvert_id());
					fragment.activity.startActivity(intent);
				} else if (advert_type.equals("4")) {
					intent = new Intent(fragment.getActivity(), BannerWebviewActivity.class);
					intent.putExtra("banner_url", banner.getContent());
					intent.putExtra("title", banner.getTitle());
					fragment.activity.startActivity(intent);
				} else if (advert_type.equals("3")) {
					intent = new Intent(fragment.getActivity(), WelroLioSpecialListActivity.class);
					intent.putExtra("advert_id", advert_id);
					fragment.activity.startActivity(intent);
				}
			}
		}
	}
}
