/*
 * Shows categories as rows, each with an icon loaded from the category's image URL through the
 * shared PictureUtils instance, plus the category name. Views are recycled but no holder is kept,
 * so findViewById runs on every bind.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.CategoryBean;
import com.welrolio.movies.utils.BitmapDisplayConfigUtils;
import com.welrolio.movies.utils.PictureUtils;

import java.util.List;

public class CharacterAdapter extends BaseAdapter {

	private Context context;
	private List<CategoryBean> categories;
	private PictureUtils pictureUtils;

	public CharacterAdapter(Context context, List<CategoryBean> listItems) {
		this.context = context;
		this.categories = listItems;
		pictureUtils = PictureUtils.getInstance(this.context);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 重用convertView
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_classification, null);
		}

		ImageView imageView = (ImageView) convertView.findViewById(R.id.tv_item_type_icon);
		TextView textView = (TextView) convertView.findViewById(R.id.tv_item_type_name);

		// 得到数据
		CategoryBean bean = categories.get(position);
		// A null entry leaves the recycled view's previous icon and name in place.
		if (null != bean) {
			pictureUtils.display(imageView, bean.getImg_url(), BitmapDisplayConfigUtils.getDefaultBitmapDisplayConfig(context));
			textView.setText(bean.getCate_name());
		}

		return convertView;
	}
}
