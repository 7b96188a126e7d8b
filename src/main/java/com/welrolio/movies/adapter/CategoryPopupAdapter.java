/*
 * Builds one popup list from a category list: the first category, then the first category's
 * subcategories, then the second category at the end. setCategories stores the list and takes its
 * first entry's subcategories. getCount and getItem map each position onto that layout. getView
 * fills one row layout with the title, a label looked up by id in the labels map, an icon from
 * ConstantValues.MAP_ICON and an arrow. setLabels refreshes only the labels.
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
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.SubCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPopupAdapter extends BaseAdapter {

	private Context context;
	private List<Category> categories = new ArrayList<Category>();
	private List<SubCategory> subCategories = new ArrayList<SubCategory>();
	private Map<String, String> labels = new HashMap<String, String>();

	public CategoryPopupAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the category or subcategory name at a position, or null where getItem gives nothing.
	 */
	public final String getTitle(int position) {
		Object object = getItem(position);
		if (object instanceof Category) {
			return ((Category) object).getCategory_name();
		} else if (object instanceof SubCategory) {
			return ((SubCategory) object).getSubcategory_name();
		} else {
			return null;
		}
	}

	public final void setCategories(List<Category> categories) {
		// A null or empty list is ignored, keeping the earlier data and skipping the refresh.
		if (null != categories && categories.size() > 0) {
			this.categories = categories;
			this.subCategories = categories.get(0).getSubcategory();
			notifyDataSetChanged();
		}
	}

	public final void setLabels(Map iLabels) {
		this.labels = iLabels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int result = 0;
		if (null != categories && categories.size() > 0 && null != subCategories) {
			// One slot per category plus one per subcategory, less one: with 2 categories and 4
			// subcategories the count is 5.
			result = categories.size() + subCategories.size() - 1;
		}
		return result;
	}

	@Override
	public Object getItem(int position) {
		Object result = null;
		if (null == categories || categories.size() <= 0) {
			return null;
		}

		// In that example, position 0 is category 0, positions 1 to 3 read subCategories at the
		// same index (1 to 3), and position 4, the last, is category 1. With a single category,
		// the last position falls through to the subcategory branch instead.
		if (position == 0) {
			result = categories.get(0);
		} else if (position == getCount() - 1 && categories.size() > 1) {
			result = categories.get(1);
		} else if (subCategories.size() > position && position >= 0) {
			result = subCategories.get(position);
		}

		return result;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CouponImageHolder couponImageHolder = null;

		if (null == convertView) {
			couponImageHolder = new CouponImageHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.inflate_movie_category_group, null);
			couponImageHolder.titleView = (TextView) convertView.findViewById(R.id.groupTitle);
			couponImageHolder.subtitleView = (TextView) convertView.findViewById(R.id.groupDistance);
			couponImageHolder.imageView = (ImageView) convertView.findViewById(R.id.imageArrow);

			convertView.setTag(couponImageHolder);
		} else {
			couponImageHolder = (CouponImageHolder) convertView.getTag();
		}

		String categoryId = null;
		Object object = getItem(position);
		if (null != object) {
			boolean displayNext = true;
			if (object instanceof Category) {
				Category category = (Category) object;
				categoryId = category.getCategory_id();
				// The arrow shows only for a non-first category with more than one subcategory, or
				// for a subcategory with more than one child category.
				if (position == 0 || null == category.getSubcategory() || category.getSubcategory().size() <= 1) {
					displayNext = false;
				}
				couponImageHolder.titleView.setText(category.getCategory_name());
			} else if (object instanceof SubCategory) {
				SubCategory subCategory = (SubCategory) object;
				categoryId = subCategory.getSubcategory_id();
				if (null == subCategory.getChildcategory() || subCategory.getChildcategory().size() <= 1) {
					displayNext = false;
				}
				couponImageHolder.titleView.setText(subCategory.getSubcategory_name());
			} else {
				displayNext = false;
			}

			if (displayNext) {
				couponImageHolder.imageView.setVisibility(View.VISIBLE);
			} else {
				couponImageHolder.imageView.setVisibility(View.INVISIBLE);
			}
			// A null labels map gives an empty subtitle; an id missing from the map passes null to
			// setText.
			couponImageHolder.subtitleView.setText((null == labels) ? "" : labels.get(categoryId));
			// Drawable 0 means no left icon. It is used when the id is null or has no entry in
			// MAP_ICON, and it also clears an icon left on a recycled row.
			int drawable = 0;
			if (null != categoryId) {
				Integer id = ConstantValues.MAP_ICON.get(categoryId);
				drawable = (null == id) ? 0 : id;
			}
			couponImageHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);

		}

		return convertView;
	}

}
