/*
 * Grid adapter for sub-categories that shows only 8 cells when there are more than 8, with the
 * eighth cell drawn as an expand icon. It stays collapsed until showAllItems() is called or a
 * selection above index 6 expands it. The selected position gets a highlighted background and text
 * colour. getItemId() returns -1 for the expand cell so callers can tell it from a category.
 */
package com.welrolio.movies.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.updatedata.FinalCategory;

import java.util.List;

public class ShoppingSubGridAdapter extends BaseAdapter {
	private Context context;
	private List<FinalCategory> categories;
	/**
	 * Index into categories of the highlighted cell, 0 by default.
	 */
	private int selectedPosition = 0;
	private int normalTextColor, selectedTextColor;
	/**
	 * When false and there are more than 8 categories, the grid is cut to 8 cells with an expand
	 * icon last.
	 */
	private boolean showAll;

	public ShoppingSubGridAdapter(Context context) {
		this.context = context;
		this.normalTextColor = context.getResources().getColor(R.color.tag_text_color_selector);
		this.selectedTextColor = context.getResources().getColor(R.color.font_cc0101);
	}

	public final void showAllItems() {
		showAll = true;
		notifyDataSetChanged();
	}

	public final void setSelectedIndex(int index) {
		// An index above 6 would be the expand cell or hidden while collapsed, so the grid is
		// expanded. Smaller indexes never collapse an expanded grid.
		if (index > 6) {
			showAll = true;
		}
		this.selectedPosition = index;
		notifyDataSetChanged();
	}

	public final void setCategories(List<FinalCategory> categories, int selectedPosition) {
		this.categories = categories;
		// A new list recomputes the expanded state, collapsing again when the selection is 6 or
		// lower.
		if (selectedPosition > 6) {
			showAll = true;
		} else {
			showAll = false;
		}
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (categories == null) {
			return 0;
		}
		// For example, 12 categories give 8 cells while collapsed and 12 once expanded, while 5
		// categories always give 5.
		return categories.size() > 8 && !showAll ? 8 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		// Position 7 of a collapsed grid still returns the real eighth category, not a marker.
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// While collapsed with more than 8 categories, position 7 reports id -1. This marks the expand cell.
		return !showAll && position == 7 && categories.size() > 8 ? -1 : position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextImageViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new TextImageViewHolder();
			convertView = View.inflate(context, R.layout.movies_layout_shop_gridview_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TextImageViewHolder) convertView.getTag();
		}
		// while collapsed, the eighth cell shows the expand icon instead of a category
		if (!showAll && position == 7 && categories.size() > 8) {
			// Visibility is set in both branches, so a recycled cell does not keep the other
			// branch's text or icon.
			viewHolder.textView.setVisibility(View.GONE);
			viewHolder.imageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.textView.setText(categories.get(position).getChildcategory_name());
			viewHolder.textView.setVisibility(View.VISIBLE);
			viewHolder.imageView.setVisibility(View.GONE);
			// Background and colour are set on both paths, so a recycled cell loses any earlier
			// highlight.
			if (selectedPosition == position) {
				convertView.setBackgroundResource(R.drawable.movies_layout_shop_sub_cate_bg_circle_selected);
				viewHolder.textView.setTextColor(selectedTextColor);
			} else {
				convertView.setBackgroundResource(R.drawable.movies_layout_shop_sub_cate_bg_circle);
				viewHolder.textView.setTextColor(normalTextColor);
			}
		}
		return convertView;
	}
}
