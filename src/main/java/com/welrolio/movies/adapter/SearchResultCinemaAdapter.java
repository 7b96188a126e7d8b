/*
 * Shows cinema search results, or a single notice row when there are none. setCinemas swaps in the
 * results and refreshes. When the list is empty, getCount reports 1 so the notice is drawn with
 * the keyword in red. For results, getView fills in name, district, remaining showing count,
 * address, distance and lowest price. It then uses the cinema's buy type to choose which of the
 * icon, badge, count and subtitle views show.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public  class SearchResultCinemaAdapter extends BaseAdapter {

    /**
     * Never null after construction or setCinemas, which getCount and getItem rely on.
     */
    private List<Cinema> cinemas;
    private Context context;
    /**
     * Fixed at construction and used only in the empty-result notice.
     */
    private String keyword;

    public SearchResultCinemaAdapter(Context context, String keyword) {
        this.context = context;
        this.keyword = keyword;
        cinemas = new ArrayList<Cinema>();
    }

    /**
     * Keeps the caller's list by reference. Null becomes an empty list, so the notice row shows
     * instead of a crash in getCount.
     */
    public final void setCinemas(List<Cinema> cinemas) {
        if (cinemas == null)
            this.cinemas = new ArrayList<Cinema>();
        else
            this.cinemas = cinemas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra row for an empty list carries the notice, and getItem returns null for it.
        return cinemas.isEmpty() ? 1 : cinemas.size();
    }

    @Override
    public Object getItem(int i) {
        return cinemas.isEmpty() ? null : cinemas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageTextHolder imageTextHolder;
        // The notice row is inflated fresh each time and gets no holder tag.
        if (cinemas.isEmpty()) {
            view = View.inflate(context, R.layout.item_search_result_empty, null);
            TextView tv_search_notice = (TextView) view.findViewById(R.id.tv_item_search_no_result_notice);
            tv_search_notice.setText(Html.fromHtml("暂时搜不到与" + "<FONT color = '#FF0000'>" + keyword + "</FONT>" + "相关的产品"));
        } else {
            // Requiring an ImageTextHolder tag keeps a recycled notice row, whose tag is unset,
            // from being cast to a holder.
            if (view == null || !(view.getTag() instanceof ImageTextHolder)) {
                view = View.inflate(context, R.layout.item_search_result_caratstore, null);
                imageTextHolder = new ImageTextHolder();
                view.setTag(imageTextHolder);
                // 初始化控件
                view.findViewById(R.id.bottom_layout);
                view.findViewById(R.id.title_text);
                view.findViewById(R.id.cinema_address);
                view.findViewById(R.id.item_deallist_houselist_price0);
                view.findViewById(R.id.item_deallist_iv_to_detail);
                imageTextHolder.titleView = (TextView) view.findViewById(R.id.bount_text);
                view.findViewById(R.id.km_text);
                view.findViewById(R.id.cinema_label);
                imageTextHolder.subtitleView = (TextView) view.findViewById(R.id.bottom_label);
                imageTextHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
                imageTextHolder.badgeView = (ImageView) view.findViewById(R.id.badge_view);
                imageTextHolder.iconView = (ImageView) view.findViewById(R.id.icon_view);
            } else {
                imageTextHolder = (ImageTextHolder) view.getTag();
            }
            // These six views are looked up on every bind instead of being held in the holder.
            TextView title = (TextView) view.findViewById(R.id.title_text);
            TextView cinema_address = (TextView) view.findViewById(R.id.cinema_address);
            TextView lowestPrice = (TextView) view.findViewById(R.id.item_deallist_houselist_price0);
            TextView bount_text = (TextView) view.findViewById(R.id.bount_text);
            TextView km_text = (TextView) view.findViewById(R.id.km_text);
            TextView cinemaLabel = (TextView) view.findViewById(R.id.cinema_label);
            view.findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
            Cinema cinema = cinemas.get(i);
            if (cinema != null){
                title.setText(cinema.getCinemaName());
                cinemaLabel.setText("( " + cinema.getDistrictName() + " )");
                bount_text.setText(cinema.getRestScheduleCount() + "");
                cinema_address.setText(cinema.getAddress());
                km_text.setText( StringFormatUtil.getDistanceStr( cinema.getDistance()));
                // Drops the fractional part when the text ends with ".0": 35.0 shows "35", while
                // 35.5 is shown unchanged.
                if((cinema.getLowestPrice()+"").endsWith(".0")){
                    lowestPrice.setText((cinema.getLowestPrice()+"").split("\\.")[0]);
                }else{
                    lowestPrice.setText(cinema.getLowestPrice()+"");
                }

                System.out.println(" cinemaasd  123"+cinema);
                // Buy type 0 shows the icon and count layout, or the subtitle when remaining and
                // total counts are both 0. Type 1 shows only the badge. Type 2 shows the badge and
                // icon with the same count-or-subtitle rule. Type 3 shows only the subtitle. Any
                // other number leaves the recycled row's visibilities as they were, and
                // non-numeric text throws NumberFormatException.
                switch (Integer.parseInt(cinema.getBuyType())) {
                    case 0:
                        imageTextHolder.iconView.setVisibility(View.VISIBLE);
                        imageTextHolder.badgeView.setVisibility(View.GONE);
                        imageTextHolder.subtitleView.setVisibility(View.GONE);
                        imageTextHolder.bottomLayout.setVisibility(View.VISIBLE);
                        imageTextHolder.titleView.setText("" + cinema.getRestScheduleCount());
                        if (cinema.getRestScheduleCount() == 0) {
                            imageTextHolder.titleView.setText("" + cinema.getRestScheduleCount());
                        }
                        // The subtitle replaces the count only when the cinema has no showings at
                        // all. For example, 0 remaining out of 5 total still shows the count 0.
                        if (cinema.getRestScheduleCount() == 0 && cinema.getTotalScheduleCount() == 0) {
                            imageTextHolder.subtitleView.setVisibility(View.VISIBLE);
                            imageTextHolder.bottomLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        imageTextHolder.badgeView.setVisibility(View.VISIBLE);
                        imageTextHolder.iconView.setVisibility(View.GONE);
                        imageTextHolder.subtitleView.setVisibility(View.GONE);
                        imageTextHolder.bottomLayout.setVisibility(View.GONE);

                        break;
                    case 2:
                        imageTextHolder.badgeView.setVisibility(View.VISIBLE);
                        imageTextHolder.iconView.setVisibility(View.VISIBLE);
                        // With 0 remaining and, for example, 3 total, the layout shows "0". With 0
                        // of 0 the subtitle shows instead.
                        if (cinema.getRestScheduleCount() == 0) {
                            if (cinema.getTotalScheduleCount() == 0) {
                                imageTextHolder.subtitleView.setVisibility(View.VISIBLE);
                                imageTextHolder.bottomLayout.setVisibility(View.GONE);
                            } else {
                                imageTextHolder.subtitleView.setVisibility(View.GONE);
                                imageTextHolder.bottomLayout.setVisibility(View.VISIBLE);
                                imageTextHolder.titleView.setText("" + cinema.getRestScheduleCount());
                            }
                        } else {
                            imageTextHolder.subtitleView.setVisibility(View.GONE);
                            imageTextHolder.bottomLayout.setVisibility(View.VISIBLE);
                            imageTextHolder.titleView.setText("" + cinema.getRestScheduleCount());
                        }
                        break;
                    case 3:
                        imageTextHolder.iconView.setVisibility(View.GONE);
                        imageTextHolder.badgeView.setVisibility(View.GONE);
                        imageTextHolder.bottomLayout.setVisibility(View.GONE);
                        imageTextHolder.subtitleView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        return view;
    }

}
