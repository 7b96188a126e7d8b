/*
 * Handles taps in the group-buy category list. performCategorySelect maps the tapped position to a
 * row object, or to null, in which case nothing happens. The listener then passes that row's id
 * and name to selectCategory. Items that are neither Category nor SubCategory are ignored.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.vo.updatedata.Category;
import com.welrolio.movies.vo.updatedata.SubCategory;

final class GroupbuyCategoryClickListener
  implements AdapterView.OnItemClickListener
{
  private GroupbuyFragment2 fragment;

  GroupbuyCategoryClickListener(GroupbuyFragment2 fragment)
  {
    this.fragment = fragment;
  }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id)
    {
        Object item = GroupbuyFragment2.performCategorySelect(this.fragment,
                position);
        if (item != null)
        {
            // Category and SubCategory both go to selectCategory with their own id and name, so the
            // fragment handles the two levels the same way.
            if ((item instanceof Category))
            {
                Category category = (Category) item;
                GroupbuyFragment2.selectCategory(this.fragment, category.getCategory_id(),
                        category.getCategory_name());
                return;
            }
            if ((item instanceof SubCategory))
            {
                SubCategory subCategory = (SubCategory) item;
                GroupbuyFragment2.selectCategory(this.fragment, subCategory.getSubcategory_id(),
                        subCategory.getSubcategory_name());
            }
        }
    }
}
