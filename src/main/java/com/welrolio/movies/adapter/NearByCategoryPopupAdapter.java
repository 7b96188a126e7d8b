/*
 * Feeds a category popup: row 0 is the first supplied category, and the rows after it come from
 * that category's subcategories whose is_map is "1". setCategories loads the data and the
 * selection. getView highlights the row whose id equals the selected id and puts an icon from
 * ConstantValues.MAP_ICON to the left of its name. getCategoryId turns a row position back into a
 * category or subcategory id. Until setCategories runs, categories is null and the list is empty.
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
import java.util.List;

public class NearByCategoryPopupAdapter extends BaseAdapter{
	private Context context;
	private String selectedId;
	private List<Category> categories;
	private List<SubCategory> subCategories;

	public NearByCategoryPopupAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Returns the category id for row 0, a subcategory id for later rows, and "0" when the
	 * position maps to no item.
	 */
	public final String getCategoryId(int position) {
		Object item = getItem(position);
		String category_id = "0";
		if (item instanceof Category) {
			category_id = ((Category)item).getCategory_id();
		}
		if (item instanceof SubCategory) {
			category_id = ((SubCategory)item).getSubcategory_id();
		}
		return category_id;
	}

	/**
	 * Changing the selection only redraws the rows; the data stays the same.
	 */
	public final void setSelectedId(String selectedId){
		this.selectedId = selectedId;
		notifyDataSetChanged();
	}
	
	/**
	 * Only the first category is kept. An empty list leaves this.categories empty and the get(0)
	 * below throws, so callers must pass at least one category.
	 */
	public final void setCategories(List<Category> categories, String selectedId) {
		this.selectedId = selectedId;
		this.categories = new ArrayList<Category>();
		if (categories.size() > 0) {
			Category category = categories.get(0);
			this.categories.add(category);
		}
		Category category = this.categories.get(0);
		List<SubCategory> subCategories = category.getSubcategory();
		int length = subCategories.size();
		this.subCategories = new ArrayList<SubCategory>();
		for (int i = 0; i < length; i ++) {
			SubCategory sCategory = subCategories.get(i);
			if ("1".equals(sCategory.getIs_map())) {
				this.subCategories.add(sCategory);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// With one category and three map subcategories the count is 1 + 3 - 1 = 3: row 0 is the
		// category, and rows 1 and 2 return subcategories 1 and 2, so subcategory 0 is not listed.
		return categories == null ? 0 : categories.size() + subCategories.size() - 1;
	}

	@Override
	public Object getItem(int position) {
		if (position == 0) {
			return categories.get(0);
		}
		int count = getCount();
		// Applies only when two categories are held; setCategories keeps at most one.
		if (position == count - 1 && categories.size() > 1) {
			return categories.get(1);
		}
		// Out-of-range positions give null, which getView and getCategoryId both handle.
		if (subCategories.size() <= position || position < 0) {
			return null;
		}
		return subCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearByCategoryPopupAdapter.ViewHolder holder = null; 
		// Rows are recycled through the holder stored as the view's tag.
		if (convertView == null) {
			holder = new NearByCategoryPopupAdapter.ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby_category_popup, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_location_item_name);
			holder.labelView = (TextView)convertView.findViewById(R.id.tv_location_item_label);
			holder.iconView = (ImageView)convertView.findViewById(R.id.iv_location_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (NearByCategoryPopupAdapter.ViewHolder)convertView.getTag();
		}
		Object item = getItem(position);
		if (item == null) {
			// For a null item the recycled row is returned unchanged and still shows whatever it
			// held before.
			return convertView;
		}
		String category_id = null;
		if (item instanceof Category) {
			Category category = (Category)item;
			category_id = category.getCategory_id();
			List<SubCategory> subCategories = category.getSubcategory();
			int count = 0;
			if (position != 0 && subCategories != null) {
				count = subCategories.size();
			}
			holder.nameView.setText(category.getCategory_name());
		} else if (item instanceof SubCategory) {
			SubCategory category = (SubCategory)item;
			category_id = category.getSubcategory_id();
			if (category.getChildcategory() != null) {
				category.getChildcategory().size();
			}
			holder.nameView.setText(category.getSubcategory_name());
		}
		// The selected row gets the highlight colour and every other row the normal background, so
		// recycled rows do not keep a stale highlight.
		if (category_id.equals(selectedId)) {
			convertView.setBackgroundResource(R.color.nearby_category_selected_bg);
		} else {
			convertView.setBackgroundResource(R.drawable.bg_item1);
		}
		holder.iconView.setVisibility(View.INVISIBLE);
		// getResId returns 0 for unknown ids, and a 0 resource leaves the name with no left
		// drawable.
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(getResId(category_id), 0, 0, 0);
		return convertView;
	}
	
	/**
	 * Null ids and ids missing from MAP_ICON both give 0.
	 */
	private int getResId(String category_id) {
		if (category_id == null) {
			return 0;
		}
		Integer resId = ConstantValues.MAP_ICON.get(category_id);
		if (resId == null) {
			resId = 0;
		}
		return resId.intValue();
	}

	public static class ViewHolder {
		TextView labelView;
		TextView nameView;
		ImageView iconView;
	}
}
