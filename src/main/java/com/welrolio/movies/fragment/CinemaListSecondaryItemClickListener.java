/*
 * Works like the primary category listener, but for the brand list. The row id becomes the area
 * id, the category id stays empty and the label comes from brandAdapter. No check runs before the
 * filter is applied.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

final class CinemaListSecondaryItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CinemaListFragment fragment;

  CinemaListSecondaryItemClickListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
          String catId = "";
          String areaId = "" + id;
          String catName = fragment.brandAdapter.getLabel(position);
          CinemaListFragment.applyCategory(fragment, catId, areaId, catName);
  }
}
