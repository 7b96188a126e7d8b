/*
 * Feeds a list view of cinemas, where a set of header views comes first and then one row per
 * Cinema. setCinemaData must run first: it replaces the cinema list, fills or drops a film-grid
 * header and a single cinema header, then rebuilds headerViews, after which appendCinemas can add
 * more cinemas. getCount, getItem and getView all treat the first headerViews.size() positions as
 * headers and shift later positions into the cinema list. Header and rows are bound through
 * holders stored as view tags, and both apply buy-type rules that choose which icon, arrow, status
 * text and count layout are visible.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.views.CustomFilmView;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院相关适配器
 *
 */
public class GroupbuyCinemaListAdapter extends BaseAdapter {
    private Context context;
    private List<Cinema> cinemas;
    /**
     * Grid header of up to six films; built once by setCinemaData and reused until a call with
     * fewer than three films sets it to null.
     */
    private View filmsView;
    /**
     * Clickable group_top part inside cinemaHeaderView; it carries the CinemaInfoViewHolder as its
     * tag, so a null here means the cinema header must be inflated again.
     */
    private View cinemaInfoView;
    /**
     * Attached to the film grid's bottom view and to the cinema info view when those are first
     * built, so it must be given in the constructor before setCinemaData runs.
     */
    private View.OnClickListener clickListener;

    /**
     * Placeholder row shown as the last header while the cinema list is empty; inflated lazily and
     * then kept for the adapter's life.
     */
    View emptyView;
    View cinemaHeaderView;
    /**
     * Rows shown before the cinemas, always in the order film grid, cinema header, empty view;
     * getCount, getItem and getView offset cinema positions by its size.
     */
    List<View> headerViews;

    /**
     * Inflating only when null keeps a single empty view instance, so the contains and remove
     * checks on headerViews keep matching the same object.
     */
    private void initEmptyView() {
        if(emptyView == null)
            emptyView = View.inflate(context, R.layout.movierelated_empty, null);
    }

    public GroupbuyCinemaListAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.headerViews = new ArrayList<View>();
        this.clickListener = listener;
    }

    public final ArrayList<Cinema> getCinemas(){
        return (ArrayList<Cinema>) cinemas;
    }

    /**
     * Acts only while the empty placeholder is among the headers; the resize task is posted to the
     * container so it runs later on the UI thread rather than inside this call.
     */
    public final void attachEmptyView(FrameLayout container, View viewCinema, View view) {
        if(container != null && emptyView != null && headerViews.contains(emptyView)) {
            container.post(new CinemaListResizeTask(this, container, viewCinema, view));
        }
    }

    /**
     * Adds to the list object given to setCinemaData, so setCinemaData must have run with a
     * non-null list. Afterwards the empty placeholder is added or removed to match whether any
     * cinemas are present, without touching the other headers.
     */
    public final void appendCinemas(List<Cinema> list){

        cinemas.addAll(list);

        initEmptyView();
        if(cinemas == null || cinemas.size() == 0) {
            if(!headerViews.contains(emptyView)) {
                headerViews.add(emptyView);
            }
        } else {
            if(headerViews.contains(emptyView)) {
                headerViews.remove(emptyView);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces the cinema list and rebuilds every header in order: fill or drop the film grid,
     * fill or drop the cinema header, then rebuild headerViews from scratch and notify the list.
     */
    public final synchronized void setCinemaData(List<Cinema> list, List<Film> filmlist,
                               Cinema cinema){
        cinemas = list;
        // The grid needs at least three films; with fewer, filmsView is set to null below and the
        // grid header disappears.
        if(filmlist != null && filmlist.size() >= 3){
            // filmsView
            // film1, film2, film3
            // film4, film5, film6, top_group


            FilmGridViewHolder holder;

            // The grid is inflated once and its holder stored as the view's tag, so later calls
            // only rebind films.
            if(filmsView == null){
                holder = new FilmGridViewHolder();
                filmsView = View.inflate(context, R.layout.movierelated_groupitem_header,
                    null);
                View tabView = filmsView
                    .findViewById(R.id.tabView_goodscombined_header);
                holder.bottomView = filmsView
                    .findViewById(R.id.group_bottom);

                holder.topView = (LinearLayout) filmsView
                    .findViewById(R.id.top_group);
                holder.filmView1 = (CustomFilmView) filmsView
                    .findViewById(R.id.film1);
                holder.filmView2 = (CustomFilmView) filmsView
                    .findViewById(R.id.film2);
                holder.filmView3 = (CustomFilmView) filmsView
                    .findViewById(R.id.film3);
                holder.filmView4 = (CustomFilmView) filmsView
                    .findViewById(R.id.film4);
                holder.filmView5 = (CustomFilmView) filmsView
                    .findViewById(R.id.film5);
                holder.filmView6 = (CustomFilmView) filmsView
                    .findViewById(R.id.film6);

                // set listener
                holder.bottomView.setOnClickListener(clickListener);
                filmsView.setTag(holder);
            }else{
                holder = (FilmGridViewHolder) filmsView.getTag();
            }
            // The first three slots are always filled; only the first passes true as the second
            // argument.
            holder.filmView1.setFilm(filmlist.get(0), true);
            holder.filmView2.setFilm(filmlist.get(1), false);
            holder.filmView3.setFilm(filmlist.get(2), false);
            // The second row (top_group) needs six films: with four or five films it is hidden and
            // films four and five are not shown.
            if(filmlist.size() >= 6){
                holder.topView.setVisibility(View.VISIBLE);
                holder.filmView4.setFilm(filmlist.get(3), false);
                holder.filmView5.setFilm(filmlist.get(4), false);
                holder.filmView6.setFilm(filmlist.get(5), false);
            } else {
                holder.topView.setVisibility(View.GONE);
            }
        }else{
            filmsView = null;
        }
        // Without a cinema both header references are cleared, so the next call with a cinema
        // inflates a fresh header.
        if(cinema == null){
            cinemaInfoView = null;
            cinemaHeaderView = null;
        } else {
            CinemaInfoViewHolder holder;
            if(cinemaInfoView == null){
                holder = new CinemaInfoViewHolder();
                // set holder
                cinemaHeaderView = View.inflate(context,
                    R.layout.movierelated_groupitem_header_bottom, null);
                // Clicks and the holder live on the group_top child, while the whole inflated
                // layout is what goes into headerViews.
                cinemaInfoView = cinemaHeaderView.findViewById(R.id.group_top);

                View tabView = cinemaHeaderView
                    .findViewById(R.id.cinema_sum_ll);

                holder.nameView = (TextView) cinemaHeaderView
                    .findViewById(R.id.tv_movierelated_name);
                holder.addressView = (TextView) cinemaHeaderView
                    .findViewById(R.id.tv_movierelated_location);
                holder.priceView = (TextView) cinemaHeaderView
                    .findViewById(R.id.tv_movierleated_price);
                View sumRl = cinemaHeaderView
                    .findViewById(R.id.cinema_sum_rl);
                holder.countView = (TextView) cinemaHeaderView
                    .findViewById(R.id.tv_movierleated_sum);
                holder.distanceView = (TextView) cinemaHeaderView
                    .findViewById(R.id.company_distance);
                holder.originalPriceView = (TextView) cinemaHeaderView
                    .findViewById(R.id.txt_original_price);

                holder.statusView = (TextView) cinemaHeaderView
                    .findViewById(R.id.txt_status);
                holder.layout = (LinearLayout) cinemaHeaderView
                    .findViewById(R.id.cinema_sum_ll);

                holder.arrowView = (ImageView) cinemaHeaderView
                    .findViewById(R.id.iv_arrow);
                holder.iconView = (ImageView) cinemaHeaderView
                    .findViewById(R.id.iv_groupon_icon);

                cinemaInfoView.setOnClickListener(clickListener);
                cinemaInfoView.setTag(holder);
            }else {
                holder = (CinemaInfoViewHolder) cinemaInfoView.getTag();
            }

            holder.nameView.setText(cinema.getCinemaName());
            holder.originalPriceView.setText("( " + cinema.getDistrictName() + " )");
            holder.countView.setText(cinema.getRestScheduleCount()+"");
            holder.addressView.setText(cinema.getAddress());
            // Unlike the rows in getView, the header shows the distance as returned, without
            // StringFormatUtil.getDistanceStr.
            holder.distanceView.setText((cinema.getDistance()));
            // Drops a trailing .0 from the price text: a price printing as 35.0 shows 35, while
            // 35.5 stays 35.5.
            if(((cinema.getLowestPrice()) + "").endsWith(".0")){
                String lowestPrice = ((cinema.getLowestPrice()) + "").split("\\.")[0];
                holder.priceView.setText(lowestPrice);
            }else{
                holder.priceView.setText((cinema.getLowestPrice())+"");
            }

            // The buy type must be numeric, since Integer.parseInt throws NumberFormatException
            // otherwise. Any value other than 0 to 3 changes nothing, so the header keeps the
            // visibility left by its previous binding.
            switch (Integer.parseInt(cinema.getBuyType())) {
                // Type 3 shows only the status text.
                case 3:
                    holder.iconView.setVisibility(View.GONE);
                    holder.arrowView.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    break;
                // Type 0 shows the icon and count layout; when both rest and total schedule counts
                // are zero, the status text replaces the count layout.
                case 0:
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.arrowView.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.VISIBLE);
                    holder.countView.setText(cinema.getRestScheduleCount() + "");
                    if (cinema.getRestScheduleCount() == 0) {
                        holder.countView.setText(cinema.getRestScheduleCount()
                                + "");
                    }
                    if (cinema.getRestScheduleCount() == 0
                            && cinema.getTotalScheduleCount() == 0) {
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.layout.setVisibility(View.GONE);
                    }
                    break;
                // Type 2 shows both arrow and icon; the status text replaces the count layout only
                // when rest and total counts are both zero, and every other branch shows the
                // count.
                case 2:
                    holder.arrowView.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.VISIBLE);
                    if (cinema.getRestScheduleCount() == 0
                            && cinema.getTotalScheduleCount() == 0) {
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.layout.setVisibility(View.GONE);
                    } else if (cinema.getRestScheduleCount() == 0) {
                        holder.statusView.setVisibility(View.GONE);
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.countView.setText(cinema.getRestScheduleCount()
                                + "");
                    } else if (cinema.getTotalScheduleCount() == 0) {
                        holder.statusView.setVisibility(View.GONE);
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.countView.setText(cinema.getRestScheduleCount()
                                + "");
                    } else {
                        holder.statusView.setVisibility(View.GONE);
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.countView.setText(cinema.getRestScheduleCount()
                                + "");
                    }
                    break;
                // Type 1 shows only the arrow.
                case 1:
                    holder.arrowView.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

        initEmptyView();
        // Clearing and re-adding fixes the header order as grid, cinema header, empty view,
        // whatever the list held before.
        headerViews.clear();
        if(filmsView != null) {
            headerViews.add(filmsView);
        }

        if(cinemaHeaderView != null) {
            headerViews.add(cinemaHeaderView);
        }

        // The placeholder counts as a header too, so an empty cinema list still yields at least
        // one row.
        if((cinemas == null || cinemas.size() == 0) && emptyView != null) {
            headerViews.add(emptyView);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Headers come first, then cinemas: two headers and five cinemas give a count of 7.
        int total = headerViews.size();
        total += (cinemas == null ? 0 : cinemas.size());
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per header plus one for cinema rows.
        return headerViews.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions inside the header range or past the end give null; with two headers, position
        // 3 returns cinemas.get(1).
        int index = position - headerViews.size();
        return  index >= 0 && index < cinemas.size() ? cinemas.get(index) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Headers are returned as the same instances every time and are never rebound; other
        // positions are shifted past them.
        if(position < headerViews.size()) {
            return headerViews.get(position);
        } else {
            position -= headerViews.size();
        }

        CinemaInfoViewHolder holder;

        // A convertView is reused only when it carries a CinemaInfoViewHolder tag, so a view with
        // another tag is never bound as a cinema row.
        if(convertView == null || !(convertView.getTag() instanceof CinemaInfoViewHolder)) {
            holder = new CinemaInfoViewHolder();
            // set holder
            convertView = View.inflate(context,
                    R.layout.movierelatedgroupitem, null);

            View tabView = convertView
                    .findViewById(R.id.cinema_sum_ll);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_movierelated_name);
            holder.addressView = (TextView) convertView
                    .findViewById(R.id.tv_movierelated_location);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.tv_movierleated_price);
            View sumRl = convertView.findViewById(R.id.cinema_sum_rl);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.tv_movierleated_sum);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.company_distance);
            holder.originalPriceView = (TextView) convertView
                    .findViewById(R.id.txt_original_price);

            holder.statusView = (TextView) convertView
                    .findViewById(R.id.txt_status);
            holder.layout = (LinearLayout) convertView
                    .findViewById(R.id.cinema_sum_ll);

            holder.arrowView = (ImageView) convertView
                    .findViewById(R.id.iv_arrow);
            holder.iconView = (ImageView) convertView
                    .findViewById(R.id.iv_groupon_icon);

            convertView.setTag(holder);
        }else {
            holder = (CinemaInfoViewHolder) convertView.getTag();
        }

        // Position is now an index into cinemas after subtracting the header count.
        Cinema cinema = cinemas.get(position);

        if(cinema != null) {
            holder.nameView.setText(cinema.getCinemaName());
            holder.originalPriceView.setText("( " + cinema.getDistrictName() + " )");
            holder.countView.setText(cinema.getRestScheduleCount() + "");
            holder.addressView.setText(cinema.getAddress());
            holder.distanceView.setText((StringFormatUtil.getDistanceStr(cinema
                    .getDistance())));
            // Same trailing .0 trimming as the cinema header.
            if (((cinema.getLowestPrice()) + "").endsWith(".0")) {
                String lowestPrice = ((cinema.getLowestPrice()) + "")
                        .split("\\.")[0];
                holder.priceView.setText(lowestPrice);
            } else {
                holder.priceView.setText((cinema.getLowestPrice()) + "");
            }

            // Mostly the same visibility rules as the header, but types 0 and 2 only test whether
            // both rest and total counts are zero. The buy type must be numeric, and unknown
            // values leave a recycled view's previous visibility.
            switch (Integer.parseInt(cinema.getBuyType())) {
                case 0:
                    holder.iconView.setVisibility(View.VISIBLE);
                    holder.arrowView.setVisibility(View.GONE);

                        if (cinema.getRestScheduleCount() == 0
                                && cinema.getTotalScheduleCount() == 0) {
                            holder.statusView.setVisibility(View.VISIBLE);
                            holder.layout.setVisibility(View.GONE);
                        } else {
                            holder.statusView.setVisibility(View.GONE);
                            holder.layout.setVisibility(View.VISIBLE);
                            holder.countView.setText(cinema.getRestScheduleCount()
                                    + "");
                        }

                    break;

                case 1:
                    holder.arrowView.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                    break;

                case 2:
                    holder.arrowView.setVisibility(View.VISIBLE);
                    holder.iconView.setVisibility(View.VISIBLE);
                    if (cinema.getRestScheduleCount() == 0
                            && cinema.getTotalScheduleCount() == 0) {
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.layout.setVisibility(View.GONE);
                    } else {
                        holder.statusView.setVisibility(View.GONE);
                        holder.layout.setVisibility(View.VISIBLE);
                        holder.countView.setText(cinema.getRestScheduleCount()
                                + "");
                    }
                    break;

                case 3:
                    holder.iconView.setVisibility(View.GONE);
                    holder.arrowView.setVisibility(View.GONE);
                    holder.layout.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        return convertView;
    }
}
