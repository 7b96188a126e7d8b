/*
 * Handles every click on the cinema list screen by view id: the action bar, header rows, filter
 * bar, district tabs, banner and map button. Most cases first record an analytics event through
 * RecordUtils. They then either start another activity or call a static helper on
 * CinemaListFragment. Along the way they read shared fragment state such as session, listParams,
 * cinemaAdapter and the three filter toggles.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.NearByMapActivity;
import com.welrolio.movies.activity.SearchActivity;
import com.welrolio.movies.activity.SwitchCityActivity;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieListActivity;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.entity.Banner;
import com.welrolio.movies.utils.RecordUtils;

import java.util.ArrayList;

final class CinemaListClickListener
  implements View.OnClickListener
{
  private CinemaListFragment fragment;

  CinemaListClickListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onClick(View view)
  {
    Intent cityIntent;
    switch (view.getId())
    {
    // View ids not listed are ignored. Case order has no effect, because each case ends in break
    // or is the last one.
    default:
      break;
    case R.id.actionbar_city_layout:
      RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Change_City");
      // The double-click guard stops rapid taps from opening the city picker twice. Its result
      // returns to the fragment under request code 9.
      if (!AppUtils.isFastDoubleClick(3))
      {
        cityIntent = new Intent();
        cityIntent.setClass(this.fragment.getActivity(), SwitchCityActivity.class);
        this.fragment.startActivityForResult(cityIntent, 9);
      }
      break;
    case R.id.group_bottom:
      fragment.activity.startActivity(new Intent(fragment.activity, MovieListActivity.class));
          break;
    case R.id.group_top:
      RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Brand_Recently");
      Intent detailIntent = new Intent(fragment.activity, CinemaDetailActivity2.class);
      // The detail screen receives the fragment's recentCinema object under the "cinema" extra.
      detailIntent.putExtra("cinema", fragment.recentCinema);
      fragment.activity.startActivity(detailIntent);
      break;
    case R.id.header_refresh:
        RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Brand_Position_Refresh");
        // relocating only applies while the chosen city is the located one
        if (fragment.session.getCityId().equals(fragment.session.getLocationCityId()))
        {
            // Asks for a reload of type HAND_LOCATION. When the cities differ, only a note is
            // shown and the list stays as it is.
            CinemaListFragment.requestLoad(this.fragment, CinemaListRefreshType.HAND_LOCATION);
        }
        else
        {
            ShowMessage.show(fragment.activity, fragment.activity.getString(R.string.city_differ_note));
        }
        break;
    case R.id.district_select:
        RecordUtils.onEvent(this.fragment.getActivity(), "M_Cinema_List_Change_Style");
        // Turns the toggle and the clicked view on before the popup opens.
        // CinemaListDistrictDismissListener turns state back off on dismiss.
        fragment.districtToggle.setChecked(true);
        view.setSelected(true);
        CinemaListFragment.showDistrictPopup(fragment);
        break;
    case R.id.cinema_category:
            // This follows the same pattern as the district filter. CinemaListPopupDismissListener
            // clears categoryToggle and categoryButton when this popup closes.
            fragment.categoryToggle.setChecked(true);
            view.setSelected(true);
            CinemaListFragment.showCategoryPopup(fragment);
            break;
    case R.id.cinema_sort:
        fragment.sortToggle.setChecked(true);
        view.setSelected(true);
        CinemaListFragment.showSortPopup(fragment);
        break;
    case R.id.actionbar_menu:
        fragment.activity.finish();
      break;
    case R.id.actionbar_search:
            RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Search");
            fragment.startActivity(new Intent(fragment.activity, SearchActivity.class));
      break;
    case R.id.tab_trade_area:
        // The type switches only when the static districtType differs. Tapping the tab already
        // shown neither rebuilds the list nor logs an event.
        if (DistrictPopupAdapter.districtType != DistrictPopupAdapter.DistrictType.TRADE_AREA)
        {
            CinemaListFragment.showDistrictType(fragment, DistrictPopupAdapter.DistrictType.TRADE_AREA);
            RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Area");
        }
      break;
    case R.id.tab_subway:
        if (DistrictPopupAdapter.districtType != DistrictPopupAdapter.DistrictType.SUBWAY)
        {
            CinemaListFragment.showDistrictType(fragment, DistrictPopupAdapter.DistrictType.SUBWAY);
            RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Subway");
        }
      break;
    case R.id.common_advertisement_image:
        RecordUtils.onEvent(fragment.activity, "M_Cinema_List_Banner");
        // The banner image's tag must hold the Banner bound to it, since the cast fails on
        // anything else.
        Banner banner = (Banner)view.getTag();
        CinemaListFragment.openAdvert(fragment, banner);
      break;
    case R.id.actionbar_map:
            Intent mapIntent = new Intent();
            // When the adapter has no list, no cinema extra is added and the map opens with only
            // the other extras.
            ArrayList cinemaList = fragment.cinemaAdapter.getCinemas();
            if (cinemaList != null)
            {
                // the map gets at most 20 cinemas, starting near the visible part of the list
                if (cinemaList.size() > 20)
                {
                    // getScrollStart takes the first visible row and the list size and returns the
                    // first index to copy. The loop then copies 20 entries. For example, with 50
                    // cinemas and a start of 10, indices 10 to 29 go to the map, so the start must
                    // not exceed the size minus 20.
                    int i = CinemaListFragment.getScrollStart(fragment.cinemaListView.getRefreshableView().getFirstVisiblePosition(), cinemaList.size());
                    ArrayList visibleCinemas = new ArrayList();
                    for (int j = i; j < i + 20; j++)
                    {
                        visibleCinemas.add(cinemaList.get(j));
                    }
                    mapIntent.putExtra("extra_cinema_list", visibleCinemas);
                }
                else
                {
                    mapIntent.putExtra("extra_cinema_list", cinemaList);
                }
            }
            // The lat and lng from listParams are passed as the selected point only when the order
            // is "5".
            if ("5".equals(fragment.listParams.getOrder()))
            {
                mapIntent.putExtra("extra_select_lat", fragment.listParams.getLat());
                mapIntent.putExtra("extra_select_lng", fragment.listParams.getLng());
            }
            // The category id and name are fixed here, and the text currently in locationText is
            // passed as the address.
            mapIntent.putExtra("extra_category_id", "29");
            mapIntent.putExtra("extra_category_name", "");
            mapIntent.putExtra("extra_select_address", fragment.locationText.getText().toString());
            mapIntent.setClass(fragment.getActivity(), NearByMapActivity.class);
            fragment.startActivity(mapIntent);
    }
  }
}
