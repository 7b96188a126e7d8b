/*
 * Shows the recommended cinemas for the session's city and location, and opens a cinema's detail
 * page when a row is tapped. onCreate wires up the back button, the list and the adapter, then
 * starts the recommend request with this activity as its listener. The adapter starts empty.
 * onSuccess fills it only when the result belongs to that request and is a List. onError shows a
 * network message and leaves the list as it is.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.adapter.GroupbuyCinemaListAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.movie.Cinema;

import java.util.HashMap;
import java.util.List;

/**
 * 推荐影院（首页“更多影院”、活动页的影院列表链接）：当前城市的推荐影院，点击进入影院详情
 */
public class RecommendCinemaListActivity extends BaseActivity implements ApiRequestListener,
		View.OnClickListener, AdapterView.OnItemClickListener {

	private GroupbuyCinemaListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recommend_cinema_list);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.title_recommend_cinema);
		findViewById(R.id.iv_back).setOnClickListener(this);
		ListView listView = (ListView) findViewById(R.id.cinema_list);
		adapter = new GroupbuyCinemaListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		HashMap<String, Object> params = new HashMap<String, Object>();
		// The city id and coordinates are read from the session once, in onCreate, so the request
		// uses the location held when the page opened.
		params.put("city_id", mSession.getCityId());
		params.put("lat", mSession.getLocationLat());
		params.put("lng", mSession.getLocationLng());
		AppApi.getCinemaRecommend(this, this, params);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap on a row whose item is not a Cinema does nothing.
		Object cinema = adapter.getItem(position);
		if (cinema instanceof Cinema) {
			Intent intent = new Intent(this, CinemaDetailActivity2.class);
			intent.putExtra("cinema", (Cinema) cinema);
			startActivity(intent);
		}
	}

	@Override
	public void onSuccess(Action action, Object result) {
		if (action == Action.MOVIE_GET_CINEMA_RECOMMEND_JSON && result instanceof List) {
			adapter.setCinemaData((List<Cinema>) result, null, null);
		}
	}

	@Override
	public void onError(Action action, Object result) {
		ShowMessage.show(this, getString(R.string.network_exception));
	}
}
