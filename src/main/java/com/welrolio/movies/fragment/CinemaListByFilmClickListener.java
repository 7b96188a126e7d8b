/*
 * Dispatches clicks on the cinema-list-by-film screen by view id: back, the date, district and
 * cinema-type popups, the recent cinema, relocation, search, the map, the all-cinemas list and the
 * trade area and subway tabs. Each popup button checks its toggle and marks the pressed view
 * selected before the fragment shows the popup. Screens that open a cinema's schedule get the date
 * toggle's text plus the film id and name. Most branches log an event through RecordUtils first,
 * and ids not listed do nothing.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.NearByMapActivity;
import com.welrolio.movies.activity.SearchActivity;
import com.welrolio.movies.activity.movie.CinemaSchedulingActivity;
import com.welrolio.movies.activity.movie.MovieListActivity;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter.DistrictType;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.RecordUtils;

import java.util.ArrayList;
import java.util.List;

final class CinemaListByFilmClickListener implements OnClickListener {

    private CinemaListByFilmFragment fragment;

    CinemaListByFilmClickListener(CinemaListByFilmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
        case R.id.back_icon: // 取消按钮
            // Back finishes the host activity itself rather than leaving only the fragment.
            fragment.activity.finish();
            break;

        case R.id.date: // 影厅日期选
            RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Date_Selection");
            // 显示日期选择Popup
            fragment.dateToggle.setChecked(true);
            // The pressed view stays highlighted while its popup is open.
            view.setSelected(true);
            CinemaListByFilmFragment.showDatePopup(fragment);
            break;

        case R.id.place: // 区域选择
            RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Change_Style");
            fragment.districtToggle.setChecked(true);
            view.setSelected(true);
            CinemaListByFilmFragment.showDistrictPopup(fragment);
            break;

        case R.id.cinema_type: // 影院分类选
            fragment.cinemaTypeToggle.setChecked(true);
            view.setSelected(true);
            CinemaListByFilmFragment.showCinemaTypePopup(fragment);
            break;

        case R.id.group_top: // 最近点开的影院
            // 最近点开的影院
            RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Recently");
            // Sends the same extras as a row tap in CinemaListByFilmItemClickListener, but for the
            // fragment's stored recent cinema.
            Cinema cinema = fragment.recentCinema;
            intent = new Intent(fragment.activity, CinemaSchedulingActivity.class);
            // selectedDate is the date toggle's visible label, not a separate date value.
            intent.putExtra("selectedDate", fragment.dateToggle.getText()
                    .toString());
            intent.putExtra("cinema", cinema);
            intent.putExtra("filmId", fragment.filmId);
            // filmName is read from the fragment arguments, so the fragment must have been given
            // arguments or this line throws.
            intent.putExtra("filmName", fragment.getArguments().getString("filmName"));
            fragment.activity.startActivity(intent);
            break;

        case R.id.location_icon: // 重新定位
            RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Position_Refresh");
            // Relocation reloads only when the chosen city is the device-located city; otherwise
            // the list is left as is and only a toast appears.
            if (fragment.session.getCityId().equals(fragment.session.getLocationCityId())) {
                CinemaListByFilmFragment.refresh(fragment, CinemaListByFilmRefreshType.HAND_LOCATION);
            } else {
                ShowMessage.showToast(fragment.activity, fragment.activity.getString(R.string.location_other_string));
            }

            break;

        case R.id.search: // 搜索按钮
            RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Search");
            intent = new Intent(fragment.activity, SearchActivity.class);
            fragment.startActivity(intent);
            break;

        case R.id.right_icon: // 地图按钮
            // The intent gets its target class only after all extras are added.
            intent = new Intent();
            List<Cinema> mapList = fragment.cinemaListAdapter
                    .getCinemas();
            // When the adapter has no list, no cinema extra is sent and the map still opens.
            if (mapList != null) {
                // Up to 20 cinemas are sent whole. A longer list is cut to a 20-item window
                // starting where computeScrollPosition says: with 50 loaded and a returned start
                // of 15, items 15 to 34 are sent.
                if (mapList.size() <= 20) {
                    intent.putExtra("extra_cinema_list",
                            (ArrayList<Cinema>) mapList);
                } else {
                    // 载入更多以后定位到展示位置的Cinema前后各10条Cinema
                    ListView listView = fragment.pullToRefreshListView.getRefreshableView();
                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                    int scrollPosition = fragment.computeScrollPosition(firstVisiblePosition,
                            mapList.size());
                    List<Cinema> minList = new ArrayList<Cinema>();
                    // The loop reads indices start through start plus 19, so the start must be at
                    // most size minus 20.
                    for (int i = scrollPosition; i < scrollPosition
                            + 20; i++) {
                        minList.add(mapList.get(i));
                    }
                    intent.putExtra("extra_cinema_list",
                            (ArrayList<Cinema>) minList);
                }
            }
            // Only order "5" passes the request's lat and lng to the map as its selected point.
            if ("5".equals(fragment.cinemaListParams.getOrder())) {
                intent.putExtra("extra_select_lat", fragment.cinemaListParams.getLat());
                intent.putExtra("extra_select_lng", fragment.cinemaListParams.getLng());
            }

            // The fixed category id "29" and an empty name go with every map open.
            intent.putExtra("extra_category_id", "29");
            intent.putExtra("extra_category_name", "");
            intent.putExtra("extra_select_address", fragment.locationText
                    .getText().toString());
            intent.setClass(fragment.getActivity(), NearByMapActivity.class);
            fragment.startActivity(intent);
            break;

        case R.id.group_bottom: // 全部影院
            RecordUtils.onEvent(fragment.activity, "choose_cinema_all");
            intent = new Intent(fragment.activity, MovieListActivity.class);
            fragment.activity.startActivity(intent);
            break;

        case R.id.ctv_district: // 商圈按钮
            // The comparison is against the static DistrictPopupAdapter.districtType, so tapping
            // the tab that is already active neither switches nor logs.
            if (DistrictType.TRADE_AREA != DistrictPopupAdapter.districtType) {
                CinemaListByFilmFragment.switchDistrictType(fragment, DistrictType.TRADE_AREA);
                RecordUtils.onEvent(fragment.activity, "M_Select_Cinema_Area");
            }
            break;

        case R.id.ctv_subway: // 地铁按钮
            // Same guard for the subway tab: it switches and logs only when subway is not the
            // current type.
            if (DistrictType.SUBWAY != DistrictPopupAdapter.districtType) {
                CinemaListByFilmFragment.switchDistrictType(fragment, DistrictType.SUBWAY);
                RecordUtils.onEvent(fragment.activity, "choose_cinema_subway");
            }

            break;

        default:
            break;
        }
    }
}
