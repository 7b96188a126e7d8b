/*
 * Shows installed map apps as icon-and-label rows for the user to pick from. The constructor keeps
 * the given list, or an empty one when given null. getView inflates a fresh row for each call and
 * fills it with the app icon and a label chosen from the package name.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.APP;

import java.util.ArrayList;

public class AppItemAdapter extends BaseAdapter {

	private ArrayList<APP> appList;
	private LayoutInflater inflater;

	public AppItemAdapter(Context context, ArrayList<APP> appList) {
		if (appList != null) {
			this.appList = appList;
		} else {
			this.appList = new ArrayList<APP>();
		}
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return appList.size();
	}

	@Override
	public Object getItem(int position) {
		return appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		View view = inflater.inflate(R.layout.select_map_item, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.select_img_id);
		TextView textView = (TextView) view.findViewById(R.id.select_name_id);
		APP app = appList.get(position);
		imageView.setImageDrawable(app.getIcon());
		// Known map package names get fixed Chinese labels. Any other app shows its own name, or
		// the generic label when that name is null or empty.
		if ("com.baidu.BaiduMap".equals(app.getPackageName())) {
			textView.setText("百度地图");
		} else if ("com.autonavi.minimap".equals(app
				.getPackageName())) {
			textView.setText("高德地图");
		}else if ("com.google.android.apps.maps".equals(app.getPackageName())) {
			textView.setText("谷歌地图");
		}else if ("com.tencent.map".equals(app.getPackageName())) {
			textView.setText("腾讯地图");
		} else if ("com.mapbar.android.mapbarmap".equals(app.getPackageName())) {
			textView.setText("图吧导航");
		} else if ("com.mapbar.android.mapbarmap1".equals(app.getPackageName())) {
			textView.setText("图吧地图");
		} else if ("com.sogou.map.android.maps".equals(app.getPackageName())) {
			textView.setText("搜狗地图");
		} else if (app.getName() == null || "".equals(app.getName())) {
			textView.setText("地图");
		} else {
			textView.setText(app.getName());
		}

		return view;
	}

}
