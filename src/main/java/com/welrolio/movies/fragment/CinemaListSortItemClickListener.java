/*
 * Applies the tapped sort option and records an analytics event for three of the options.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaListSortItemClickListener
  implements AdapterView.OnItemClickListener
{
  private CinemaListFragment fragment;

  CinemaListSortItemClickListener(com.welrolio.movies.fragment.CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
      // The row's text is both the sort key passed to applySort and the key looked up in MAP_SORT.
      // It must exist in MAP_SORT, because intValue is called on the lookup result.
      String str = parent.getItemAtPosition(position).toString();
        CinemaListFragment.applySort(fragment, str, ConstantValues.MAP_SORT.get(str).intValue());
        // Only "5", "2" and "3" log an event; any other key sorts without logging.
        if ("5".equals(str))
            RecordUtils.onEvent(fragment.getActivity(), "M_Cinema_List_Closest");
        else if ("2".equals(str))
            RecordUtils.onEvent(fragment.getActivity(), "M_Cinema_List_Popular");
        else if ("3".equals(str))
            RecordUtils.onEvent(fragment.getActivity(), "M_Cinema_List_Lowest");
  }
}
