/*
 * Shows films in rows of film_item1 with title, short brief, poster and a schedule line, and
 * changes the row's content by the current filter value. setFilms replaces the data and refreshes,
 * while setFilterType only stores the value for the next bind, so a new filter appears after
 * setFilms or another refresh. Outside the upcoming filter, getView shows grade, IMAX, 3D and
 * pre-sale badges; the pre-sale badge depends on parseDate, which reads the release date through a
 * per-thread SimpleDateFormat. Posters load through the PictureUtils passed in, configured once in
 * the constructor.
 */
package com.welrolio.movies.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.utils.PictureUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MovieListAdapter extends BaseAdapter {
    private static final String TAG = MovieListAdapter.class.getSimpleName();
    /**
     * SimpleDateFormat is not safe for concurrent use, so each thread gets its own instance from
     * this ThreadLocal.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatThreadLocal();

    private FragmentActivity activity;
    private String filterType;
    private List<Film> films;
    private LayoutInflater inflater;
    private PictureUtils pictureUtils;

    public MovieListAdapter(FragmentActivity fragmentActivity, PictureUtils pictureUtils) {
        this.films = new ArrayList<Film>();
        this.activity = fragmentActivity;
        this.inflater = LayoutInflater.from(fragmentActivity);
        this.pictureUtils = pictureUtils;
        // Both the loading and the failure placeholder use loading_img, set here before any
        // display call in getView.
        this.pictureUtils.configDefaultLoadFailedImage(this.activity.getResources().getDrawable(R.drawable.loading_img));
        this.pictureUtils.configDefaultLoadingImage(this.activity.getResources().getDrawable(R.drawable.loading_img));
    }

    private static Date parseDate(String str) {
        Date date = null;
        try {
            // A ParseException is swallowed and null returned, which getView treats as a date that
            // is not after now.
            date = dateFormat.get().parse(str);
        } catch (ParseException e) {
        }
        return date;
    }

    public final void setFilterType(String str) {
        this.filterType = str;
    }

    public final void setFilms(List<Film> list) {
        this.films = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.films.size();
    }

    public Object getItem(int position) {
        return this.films.get(position);
    }

    /**
     * Ids are positions, so they stay stable only while the list is unchanged.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        MovieListAdapter.ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.film_item1, null);
            viewHolder = new MovieListAdapter.ViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.title);
            viewHolder.gradeView = (TextView) view.findViewById(R.id.grade);
            viewHolder.briefView = (TextView) view.findViewById(R.id.stars);
            viewHolder.scheduleView = (TextView) view.findViewById(R.id.schedule);
            viewHolder.posterView = (ImageView) view.findViewById(R.id.poster);
            viewHolder.preSaleView = (ImageView) view.findViewById(R.id.preSaleIconView);
            viewHolder.threeDView = (ImageView) view.findViewById(R.id.threeDIcon);
            viewHolder.imaxView = (ImageView) view.findViewById(R.id.imaxIcon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MovieListAdapter.ViewHolder) convertView.getTag();
            view = convertView;
        }
        Film item = (Film) getItem(position);
        String shortBrief = item.getShort_brief();
        // Line breaks and <br/> and <br> tags are stripped so the brief renders as plain text
        // without breaks.
        shortBrief = shortBrief.replaceAll("\n", "").replaceAll("<br/>", "").replaceAll("<br>", "");
        viewHolder.briefView.setText(shortBrief);
        LogUtils.logDebug("type:" + this.filterType + "  filename :" + item.getFilmName());
        // For this filter value the row shows the release date and hides the grade and all badges.
        if ("即将上映".equals(this.filterType)) {
            viewHolder.scheduleView.setTextColor(this.activity.getResources().getColor(R.color.buy_film_brief_zi));
            viewHolder.scheduleView.setText(item.getReleaseDate() + "上映");
            viewHolder.gradeView.setVisibility(View.GONE);
            viewHolder.imaxView.setVisibility(View.GONE);
            viewHolder.threeDView.setVisibility(View.GONE);
            viewHolder.preSaleView.setVisibility(View.GONE);
        } else {
            viewHolder.scheduleView.setTextColor(Color.parseColor("#9D9FA2"));
            // Builds text of the form {cinemas}家影院上映{schedules}场; for example, 12 and 40 give
            // "12家影院上映40场".
            viewHolder.scheduleView.setText(item.getShowCinemasCount() + "家影院上映" + item.getShowSchedulesCount() + "场");
            viewHolder.scheduleView.setVisibility(View.VISIBLE);
            viewHolder.gradeView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getGrade())) {
                viewHolder.gradeView.setText(item.getGrade() + "分");
            }
            // getDimensional, getImax and getShowSchedulesCount must hold integer text here,
            // because Integer.parseInt throws on anything else; only the value 1 turns a badge on.
            int dimensional = Integer.parseInt(item.getDimensional());
            if (Integer.parseInt(item.getImax()) == 1) {
                viewHolder.imaxView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imaxView.setVisibility(View.GONE);
            }
            if (dimensional == 1) {
                viewHolder.threeDView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.threeDView.setVisibility(View.GONE);
            }
            LogUtils.logDebug("movie list  filmData.getShowSchedulesCount() " + item.getShowSchedulesCount());
            Date parseDate = parseDate(item.getReleaseDate());
            // Pre-sale shows only when the release date parses, lies after now and at least one
            // schedule exists. For example, a release tomorrow with "3" schedules shows it, with
            // "0" hides it, and an unparseable date always hides it.
            if ((parseDate == null ? false : parseDate.after(new Date())) && Integer.parseInt(item.getShowSchedulesCount()) > 0) {
                viewHolder.preSaleView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.preSaleView.setVisibility(View.GONE);
            }
        }
        viewHolder.titleView.setText(item.getFilmName().trim());
        // Each bind requests the current film's poster, so a recycled row's image view is pointed
        // at the new URL.
        this.pictureUtils.display(viewHolder.posterView, item.getImageUrl());

        return view;
    }

	/**
	 * Caches the row's child views in the view tag so recycled rows skip findViewById.
	 */
	public static class ViewHolder {
	    TextView briefView;
	    TextView gradeView;
	    ImageView imaxView;
	    ImageView posterView;
	    ImageView preSaleView;
	    TextView scheduleView;
	    ImageView threeDView;
	    TextView titleView;
	}
}
