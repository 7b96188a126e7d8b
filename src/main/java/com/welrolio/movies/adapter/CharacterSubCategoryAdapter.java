/*
 * Shows a category's subcategories as equal-width buttons, with the one at the selected index
 * highlighted. The list and index come from a CategoryBean, given either to the constructor or to
 * updateData, which also refreshes the view. Each bound row is sized to a quarter of the screen
 * width and styled as selected or not. getCount treats a null subcategory list as empty.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.CategoryBean;
import com.welrolio.movies.entity.CategorySub;

import java.util.List;

public class CharacterSubCategoryAdapter extends BaseAdapter {
	private Context context;
	private List<CategorySub> subCategories;
	private int itemWidth;
	private int selectedIndex;

	public CharacterSubCategoryAdapter(Context context, CategoryBean category, int index) {
		this.context = context;
		this.subCategories = category.getSub_cate();
		this.selectedIndex = index;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int widthPixels = dm.widthPixels;
		// Integer division: a 1080-pixel-wide screen gives 270 pixels per item, dropping any
		// remainder.
		itemWidth = widthPixels / 4; // 屏幕宽度除以4
	}

	/**
	 * List and selected index are replaced together before redrawing, so the highlight refers to
	 * the new list.
	 */
	public final void updateData(CategoryBean category, int index) {
		this.subCategories = category.getSub_cate();
		this.selectedIndex = index;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return subCategories == null || subCategories.size() == 0 ? 0 : subCategories.size();
	}

	@Override
	public Object getItem(int position) {
		return subCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (convertView == null) {
			v = View.inflate(context, R.layout.item_classification_plus, null);
		}

		// 选中的为红色，其余为灰色
		TextView tv = (TextView) v.findViewById(R.id.tv_item_child_item_text);
		// Appending "" turns a null name into the text "null".
		tv.setText(subCategories.get(position).getName() + "");
		RelativeLayout root = (RelativeLayout) v.findViewById(R.id.tag_rl);
		// Both branches set the background and the text colour, so a recycled row never keeps an
		// old highlight.
		if (selectedIndex == position) {
			tv.setBackgroundResource(R.drawable.button_selected_red_background);
			tv.setTextColor(Color.parseColor("#a34a2f"));
		} else {
			tv.setBackgroundResource(R.drawable.button_enable_background);
			tv.setTextColor(Color.parseColor("#a5a5a5"));
		}
		
		// New params are set on every bind: the tag container is itemWidth wide, full parent
		// height, and centred.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.FILL_PARENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.setLayoutParams(params);
		return v;
	}

}
