/*
 * Feeds a list of top-level categories in which the first category heads the list, the first
 * category's sub-categories fill the middle, and the second category closes it. setCategories
 * stores the category list and the first category's sub-category list together, and setSubtitleMap
 * supplies subtitle text keyed by id. Each setter refreshes the list. getView asks getItem for the
 * row object, then binds its name, its subtitle, an icon from ConstantValues.MAP_ICON and a child
 * indicator.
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

import java.util.List;
import java.util.Map;

/**
 * 全部分类列表的 Adapter
 */
public class AllCategoryAdapter extends BaseAdapter {
    
    private Context          context;

    private List<Category>   categories;
    private List<SubCategory> subCategories;

    private Map<String, String> subtitleMap;

    public AllCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Input is ignored and the previous data is kept when it is null or empty, or when its first
     * category has no sub-category list. As a result, categories and subCategories are always set
     * together.
     */
    public final void setCategories(List<Category> categories) {
        if (categories != null && !categories.isEmpty() && categories.get(0) != null
                && categories.get(0).getSubcategory() != null) {
            this.categories = categories;
            subCategories = categories.get(0).getSubcategory();
            this.notifyDataSetChanged();
        }
    }

    public final void setSubtitleMap(Map map) {
        subtitleMap = map;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Count example: 2 categories and 4 sub-categories give 2 + 4 - 1 = 5 rows. subCategories
        // is non-null whenever categories is, because setCategories assigns them together.
        return categories == null ? 0 : categories.size() + subCategories.size()
                - 1;
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        // Trace for 2 categories and 4 sub-categories: position 0 gives category 0, positions 1 to
        // 3 give sub-categories 1 to 3, and position 4 (the last) gives category 1. Sub-category
        // index 0 is not reached because position 0 is taken by the first category.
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextViewHolder holder = null;
        if (convertView == null) {
            holder = new ImageTextViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_group_image_text_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextViewHolder) convertView.getTag();
        }
        String id = null;
        boolean hasChild = false;
        Object object = getItem(position);
        if (object != null) {
            if (object instanceof Category) {
                Category category = (Category) object;
                id = category.getCategory_id();
                List list = category.getSubcategory();
                // The first row never shows the child indicator. Other rows show it only when they
                // have more than one sub-entry.
                hasChild = (position != 0) && list != null && list.size() > 1;
                holder.titleView.setText(category.getCategory_name());
            } else if (object instanceof SubCategory) {
                SubCategory subCategory = (SubCategory) object;
                id = subCategory.getSubcategory_id();
                List list = subCategory.getChildcategory();
                hasChild = list != null && list.size() > 1;
                holder.titleView.setText(subCategory.getSubcategory_name());
            }

            if (hasChild) {
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the indicator's space in the layout, unlike GONE.
                holder.imageView.setVisibility(View.INVISIBLE);
            }
            // The price view holds the subtitle. A missing map shows empty text, and an id with no
            // entry passes null text.
            holder.priceView.setText(subtitleMap == null ? "" : subtitleMap
                    .get(id));
            // A resource id of 0 means no left drawable, which is used when the id is null or has
            // no icon entry.
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(id == null ? 0
                    : ConstantValues.MAP_ICON.get(id) == null ? 0
                            : ConstantValues.MAP_ICON.get(id), 0, 0, 0);
        }
        return convertView;
    }
}
