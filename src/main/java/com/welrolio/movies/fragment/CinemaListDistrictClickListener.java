/*
 * Handles taps in the first-level district list. checkDistrictItem resolves the tapped position to
 * a row object, or to null, in which case nothing happens. A District is applied through
 * selectTradeArea and a Subway through selectStation, each with a null id and the row's own name.
 * Any other type is ignored.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Subway;

final class CinemaListDistrictClickListener
  implements AdapterView.OnItemClickListener
{
  private CinemaListFragment fragment;

  CinemaListDistrictClickListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId)
  {
          Object obj = CinemaListFragment.checkDistrictItem(fragment, position);
          if (obj != null)
          {
              String id;
              String name;
              if ((obj instanceof District))
              {
                  District dist = (District)obj;
                  id = null;
                  name = dist.getDistrict_name();
                  CinemaListFragment.selectTradeArea(fragment, id, name);
              }
              else if ((obj instanceof Subway))
              {
                  Subway subWay = (Subway)obj;
                  id = null;
                  name = subWay.getLine_name();
                  CinemaListFragment.selectStation(fragment, id, name);
              }
          }
  }
}
