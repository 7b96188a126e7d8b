/*
 * Applies a primary category filter only when checkCategory accepts the tapped position. It passes
 * the row id as the category id, an empty area id and the label from categoryAdapter.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CinemaListItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CinemaListFragment fragment;

  CinemaListItemClickListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
      if (CinemaListFragment.checkCategory(fragment, position))
      {
          // For example, a row id of 12 becomes catId "12".
          String catId = "" + id;
          String areaId = "";
          String catName = fragment.categoryAdapter.getLabel(position);
          CinemaListFragment.applyCategory(fragment, catId, areaId, catName);
      }
  }
}
