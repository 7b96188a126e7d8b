/*
 * Handles each click on the group-buy list screen by view id, acting on the GroupbuyFragment2 it
 * was built with through that fragment's fields and static helpers. Depending on the id, it opens
 * another activity, switches a district tab, reloads data, opens a filter popup, starts a purchase
 * or finishes the activity. Several branches first log an event through RecordUtils. The map
 * branch does the most work: it packs the visible shop or cinema list, the category, the shown
 * address and, for one sort order, the selected coordinates into the map screen's intent. Ids with
 * no case fall to default and do nothing.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.CategoryActivity;
import com.welrolio.movies.activity.LotteryDetailActivity;
import com.welrolio.movies.activity.ModifyAddressActivity;
import com.welrolio.movies.activity.NearByMapActivity;
import com.welrolio.movies.activity.SearchActivity;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieListActivity;
import com.welrolio.movies.adapter.DistrictPopupAdapter;
import com.welrolio.movies.adapter.DistrictPopupAdapter.DistrictType;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.utils.RecordUtils;

import java.util.ArrayList;

final class GroupbuyClickListener implements View.OnClickListener {
    /**
     * Every branch reaches the screen's state through this fragment: its activity, session,
     * adapters, list view and query params.
     */
    private GroupbuyFragment2 fragment;

    GroupbuyClickListener(GroupbuyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The picker icon and the current-city layout share one path to the address screen.
            // Request code 1 identifies this request when its result comes back to the fragment.
            case R.id.iv_district_picker:
            case R.id.layout_currentcity:
                RecordUtils.onEvent(fragment.activity,
                        "list_location_address");
                fragment.startActivityForResult(new Intent(fragment.activity,
                        ModifyAddressActivity.class),
                        1);
                break;

            case R.id.tab_trade_area:
                // The tab is switched only when the type actually changes, so tapping the active
                // tab again does not switch the district type again.
                if (DistrictPopupAdapter.districtType != DistrictType.TRADE_AREA) {
                    GroupbuyFragment2.performSwitchDistrictType(fragment, DistrictType.TRADE_AREA);
                }
                break;

            case R.id.tab_subway:
                // This uses the same guard as the trade-area tab, so a tap on the subway tab while
                // it is already active does nothing.
                if (DistrictPopupAdapter.districtType != DistrictType.SUBWAY) {
                    GroupbuyFragment2.performSwitchDistrictType(fragment, DistrictType.SUBWAY);
                }
                break;

            case R.id.nearby_refresh_icon:
                RecordUtils.onEvent(fragment.activity, "list_location_refresh");

                // A manual location refresh runs only when the selected city id equals the located
                // city id. In any other city the user gets the not-supported message and no data
                // is loaded.
                if (fragment.session.getCityId().equals(fragment.session.getLocationCityId())) {
                    GroupbuyFragment2.performLoadData(fragment, RefreshType.HAND_LOCATION);
                } else {
                    ShowMessage.show(fragment.activity, fragment.activity.getString(R.string.geolocation_not_support));
                }

                break;
            case R.id.group_bottom:
                RecordUtils.onEvent(fragment.activity, "list_movie_all");
                // 更多电影
                fragment.activity.startActivity(new Intent(fragment.activity,
                        MovieListActivity.class));

                break;
            case R.id.group_top:
                RecordUtils.onEvent(fragment.activity,
                        "list_movie_recent");

                // 跳转到影院详情
                Intent intentcinema = new Intent(fragment.activity,
                        CinemaDetailActivity2.class);
                // The fragment's current cinema is sent to the detail screen under the "cinema"
                // key.
                intentcinema.putExtra("cinema", fragment.currentCinema);
                fragment.activity.startActivity(intentcinema);

                break;
            case R.id.category_filter: {
                // Each filter tab highlights its text (0, 1 or 2) before it opens its popup.
                GroupbuyFragment2.setFilterTextSelected(fragment, 0, true);

                GroupbuyFragment2.showCategoryPopup(fragment);

                break;
            }
            case R.id.district_filter: {

                GroupbuyFragment2.setFilterTextSelected(fragment, 1, true);

                GroupbuyFragment2.showDistrictPopup(fragment);

                break;
            }
            case R.id.sort_filter: {
                GroupbuyFragment2.setFilterTextSelected(fragment, 2, true);

                GroupbuyFragment2.showSortPopup(fragment);
                break;
            }
            case R.id.movie_lottery_list_item_lottery_button: {
                // The button's tag must carry the goods id set when the row was bound. A button
                // with no tag throws a NullPointerException here, and the check button below has
                // the same requirement.
                String goodId = v.getTag().toString();
                GroupbuyFragment2.performSubmitBuy(fragment, goodId);
                break;
            }
            case R.id.movie_lottery_list_item_check_button:
                Intent intent = new Intent(fragment.activity,
                        LotteryDetailActivity.class);
                intent.putExtra("goods_id", v.getTag().toString());
                fragment.activity.startActivity(intent);
                break;
            case R.id.back_icon:
                fragment.activity.finish();
                break;
            case R.id.tv_all_category:
                fragment.startActivity(new Intent(fragment.activity, CategoryActivity.class));
                break;
            case R.id.tv_character_category:
                AppApi.getCateList(fragment.activity, fragment);
                break;
            case R.id.iv_search: {
                RecordUtils.onEvent(fragment.activity, "list_search");
                Intent intentsearch = new Intent(fragment.activity,
                        SearchActivity.class);
                fragment.startActivity(intentsearch);
                break;
            }
            case R.id.iv_switch_map:
                RecordUtils.onEvent(fragment.activity, "list_map");
                Intent intentmap = new Intent();

                // 传递当前的商家列表
                if (fragment.currentListType == ShopListMode.BUSINESS) {
                    // In business mode the shops come from the business adapter. Otherwise cinemas
                    // are sent only when the category is "29", and in every other case no list
                    // extra is added.
                    ArrayList currentList = fragment.businessAdapter.getFoods();
                    // A null list, or one of 20 items or fewer, is sent whole. A larger list is
                    // cut to a window of 20 items.
                    if (currentList != null && currentList.size() > 20) {// 超过20个
                        int firstItem = fragment.pullListView.getRefreshableView().getFirstVisiblePosition();
                        // calcScrollPosition turns the first visible row and the list size into
                        // the window's start. The loop reads indices start to start+19, so the
                        // start may be at most size-20. For example, with 50 items and a start of
                        // 30, the map receives items 30 to 49.
                        int scrollPosition = GroupbuyFragment2.calcScrollPosition(firstItem, currentList.size());
                        ArrayList tempShopList = new ArrayList();
                        for (int i = scrollPosition; i < scrollPosition + 20; i++) {
                            tempShopList.add(currentList.get(i));
                        }
                        intentmap.putExtra("extra_shop_list", tempShopList);
                    } else {
                        intentmap.putExtra("extra_shop_list", currentList);
                    }
                } else if ("29".equals(fragment.goodsParams.getCategory())) {
                    ArrayList currentList = fragment.cinemaAdapter.getCinemas();
                    // Unlike the business branch, a null cinema list adds no extra at all.
                    if (currentList != null) {
                        if (currentList.size() <= 20) {
                            intentmap.putExtra("extra_cinema_list", currentList);
                        } else {
                            int firstItem = fragment.pullListView.getRefreshableView().getFirstVisiblePosition();
                            int scrollPosition = GroupbuyFragment2.calcScrollPosition(firstItem, currentList.size());
                            ArrayList tempCinemaList = new ArrayList();
                            for (int i = scrollPosition; i < scrollPosition + 20; i++) {
                                tempCinemaList.add(currentList.get(i));
                            }
                            intentmap.putExtra("extra_cinema_list", tempCinemaList);
                        }
                    }
                }

                // The selected latitude and longitude are passed on only when the order parameter
                // is "5".
                if ("5".equals(fragment.goodsParams.getOrder())) {
                    intentmap.putExtra("extra_select_lat", fragment.goodsParams.getLat());
                    intentmap.putExtra("extra_select_lng", fragment.goodsParams.getLng());
                }
                // The category id, the category title at the current position and the shown
                // address text are added whatever the list mode.
                intentmap.putExtra("extra_category_id", fragment.goodsParams.getParentCategoryId());
                intentmap.putExtra("extra_category_name", fragment.categoryAdapter.getTitle(fragment.categoryPosition));
                intentmap.putExtra("extra_select_address", fragment.addressText.getText().toString());

                intentmap.setClass(fragment.getActivity(), NearByMapActivity.class);

                fragment.startActivity(intentmap);

                break;
            default:
                break;
        }
    }
}
