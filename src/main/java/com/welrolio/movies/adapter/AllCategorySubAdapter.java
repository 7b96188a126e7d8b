/*
 * Feeds a one-level list of the entries beneath either a category or a sub-category, switching
 * mode according to which setter ran last. setCategory sets level 1 and lists the category's
 * sub-categories; setSubCategory sets level 2 and lists the sub-category's final categories.
 * getCount, getItem, getTitle and getView all branch on level, and setSubtitleMap adds per-id
 * subtitle text to each row. Until one of the two setters runs, level is 0, the list is empty and
 * the title is an empty string.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.FinalCategory;
import com.welrolio.movies.vo.updatedata.SubCategory;

import java.util.List;
import java.util.Map;

/**
 * 全部二级分类列表的 Adapter
 */
public class AllCategorySubAdapter extends BaseAdapter {

    private Context        context;
    /**
     * 1 二级，2 三级
     */
    private int              level;

    /**
     * Only the parent matching the current level is read; the other keeps whatever value an
     * earlier call left.
     */
    private Category         category;
    private SubCategory      subCategory;

    private List<SubCategory>  subItems;
    private List<FinalCategory> childItems;
    private Map<String, String> subtitleMap;

    public AllCategorySubAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the name of the parent whose children are listed. The parent for the current level
     * is dereferenced here, so call this only after setting a non-null one.
     */
    public final String getTitle() {
        String title = "";
        switch (level) {
            case 1:
                title = category.getCategory_name();
                break;
            case 2:
                title = subCategory.getSubcategory_name();
                break;
        }
        return title;
    }

    public final void setCategory(Category category) {
        level = 1;
        this.category = category;
        // A null category gives null subItems, which getCount reports as zero rows.
        subItems = category == null ? null : category.getSubcategory();
        this.notifyDataSetChanged();
    }

    public final void setSubCategory(SubCategory subCategory) {
        level = 2;
        this.subCategory = subCategory;
        // Switching to level 2 leaves subItems untouched, but getCount and getItem read only
        // childItems until setCategory runs again.
        childItems = subCategory == null ? null
                : subCategory.getChildcategory();
        this.notifyDataSetChanged();
    }

    public final void setSubtitleMap(Map map) {
        subtitleMap = map;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        switch (level) {
            case 1:
                count = subItems == null ? 0 : subItems.size();
                break;
            case 2:
                count = childItems == null ? 0 : childItems.size();
                break;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        switch (level) {
            case 1:
                // There is no bounds or null check. The list view asks only for positions below
                // getCount, which is 0 when the list for the current level is null.
                object = subItems.get(position);
                break;
            case 2:
                object = childItems.get(position);
                break;
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Do not have icon.
        TitleSubtitleViewHolder holder = null;
        if (convertView == null) {
            holder = new TitleSubtitleViewHolder();
            // Uses the same row layout as AllCategoryAdapter. The price view serves as the
            // subtitle, and the image is left unbound.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group_image_text_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.price);
            convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (TitleSubtitleViewHolder) convertView.getTag();
        }
        // id and name start empty, so an object of another type would bind blank text.
        // subtitleMap.get passes null text for ids with no entry.
        String id = "";
        String name = "";
        Object object = getItem(position);
        if (object != null) {
            if (object instanceof SubCategory) {
                SubCategory subCategory = (SubCategory) object;
                id = subCategory.getSubcategory_id();
                name = subCategory.getSubcategory_name();
            } else if (object instanceof FinalCategory) {
                FinalCategory category = (FinalCategory) object;
                id = category.getChildcategory_id();
                name = category.getChildcategory_name();
            }

            holder.titleView.setText(name);
            holder.subtitleView.setText(subtitleMap == null ? "" : subtitleMap
                    .get(id));
        }
        return convertView;
    }

}
