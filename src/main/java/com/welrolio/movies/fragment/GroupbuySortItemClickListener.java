/*
 * Applies the tapped group-buy sort option. The row text is the sort key, and its MAP_SORT entry
 * gives the number passed along with it. The key must exist in MAP_SORT, because intValue is
 * called on the lookup result.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.ConstantValues;

final class GroupbuySortItemClickListener
  implements AdapterView.OnItemClickListener
{
  private GroupbuyFragment2 fragment;

  GroupbuySortItemClickListener(GroupbuyFragment2 fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
              String str = parent.getItemAtPosition(position).toString();
              GroupbuyFragment2.selectSort(fragment, str, ConstantValues.MAP_SORT.get(str).intValue());
  }
}
