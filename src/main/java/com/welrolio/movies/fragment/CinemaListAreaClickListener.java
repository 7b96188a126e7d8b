/*
 * Turns a tap in the second-level area list of the cinema filter popup into a selection on
 * CinemaListFragment. The runtime type of the row decides the path. A String goes to selectNearby,
 * a TradeArea to selectTradeArea and a Station to selectStation. Any other item does nothing. For
 * an id of "0", the name comes from the row currently selected in the fragment's
 * subDistrictAdapter, so that selection must match the list being shown.
 */
package com.welrolio.movies.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Station;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeArea;

final class CinemaListAreaClickListener
  implements AdapterView.OnItemClickListener
{
  private CinemaListFragment fragment;

  CinemaListAreaClickListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
        // Rows of different types share one list, so the object is read back from the adapter and
        // its type is tested.
        Object item = adapterView.getItemAtPosition(position);
        if ((item instanceof String))
        {
            CinemaListFragment.selectNearby(fragment, position, item.toString());
            return;
        }
        String areaId;
        String areaName;
        if ((item instanceof TradeArea))
        {
            TradeArea tradeArea = (TradeArea)item;
            areaId = tradeArea.getId();
            // id "0" stands for the whole selected district
            if ("0".equals(areaId))
            {
                // The cast expects the selected first-level row to be a District while trade areas
                // are listed; any other type throws ClassCastException.
                areaName = ((District)fragment.subDistrictAdapter.getSelected()).getDistrict_name();
            }
            else
            {
                areaName = tradeArea.getTrade_area_name();
            }
            CinemaListFragment.selectTradeArea(fragment, areaId, areaName);
        }
        else
        {
            String zhanId;
            String zhanName;
            if ((item instanceof Station))
            {
                Station tradeArea = (Station)item;
                zhanId = tradeArea.getZhan_id();
                // id "0" stands for the whole selected subway line
                if ("0".equals(zhanId))
                {
                    // Here the selected first-level row must be a Subway, for the same reason.
                    zhanName = ((Subway)fragment.subDistrictAdapter.getSelected()).getLine_name();
                }
                else
                {
                    zhanName = tradeArea.getZhan_name();
                }
                CinemaListFragment.selectStation(fragment, zhanId, zhanName);
            }
        }
  }
}
