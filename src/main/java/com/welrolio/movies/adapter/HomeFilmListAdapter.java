/*
 * Feeds a list view with home-screen film rows and picks one of three row layouts per item from
 * its status string: a banner image, a full film card, or a trailing "more" row. updateFilms
 * replaces the backing list and redraws. When cinema info is shown, it first makes sure the list
 * ends with a status "-1" entry so the more row appears. getView inflates or reuses a row per type
 * through view holders stored as view tags, then binds the film's data. Film cards get a click
 * listener that carries an event key chosen from the release date and schedule count, and the
 * showCinemaInfo flag changes which card fields are visible.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.HomeFilm;
import com.welrolio.movies.utils.BitmapDisplayConfigUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class HomeFilmListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Read once in the constructor and used only to size banner rows.
	 */
	private int screenWidth;
	/**
	 * One poster-loading config shared by every film card, with the default poster drawable as
	 * both the loading and the failure placeholder.
	 */
	private BitmapDisplayConfig displayConfig;
	private List<HomeFilm> films;
	private PictureUtils pictureUtils;
	/**
	 * Set only by updateFilms and false until then; while false, cards hide the cinema counts and
	 * show the release date.
	 */
	private boolean showCinemaInfo;
	Context context;

	public HomeFilmListAdapter(Context context, List<HomeFilm> films,PictureUtils pictureUtils) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The given list is stored by reference, and null becomes an empty list, so getCount never
		// sees null.
		setFilmList(films);
		this.pictureUtils = pictureUtils;

		// Starts from the shared default config, then overrides both placeholders with the default
		// poster.
		displayConfig = BitmapDisplayConfigUtils.getDefaultBitmapDisplayConfig(context);
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.movie_default_skin_poster));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.movie_default_skin_poster));
		
	}
	
	private void setFilmList(List<HomeFilm> films) {
		if (films != null) {
			this.films = films;
		} else {
			this.films = new ArrayList<HomeFilm>();
		}
	}
	
	/**
	 * No bounds check, so an out-of-range position throws from List.get.
	 */
	public final HomeFilm getFilm(int position) {
		return films.get(position);
	}
	
	/**
	 * The caller's list is changed in place: with showCinemaInfo on and a non-empty list, a fresh
	 * status "-1" film is appended unless the last entry already has that status, so repeated
	 * calls do not stack extra more rows.
	 */
	public final void updateFilms(List<HomeFilm> filmList, boolean showCinemaInfo) {
		this.showCinemaInfo = showCinemaInfo;
		// A trailing entry with status "-1" is shown as the "more" row
		if (showCinemaInfo && filmList != null && filmList.size() > 0) {
			HomeFilm film = filmList.get(filmList.size() - 1);
			if (!"-1".equals(film.getStatus())) {
				film = new HomeFilm();
				film.setStatus("-1");
				filmList.add(film);
			}
		}
		// Runs after the append so the stored list includes the more row; a null list leaves the
		// adapter empty.
		setFilmList(filmList);
		notifyDataSetChanged();

	}

	@Override
	public int getViewTypeCount() {
		// Must exceed every value getItemViewType returns (0 to 2), because the framework sizes
		// its view-reuse pools from this count.
		return 4;
	}
	
	@Override
	public int getCount() {
		return films.size();
	}

	@Override
	public Object getItem(int position) {
		return getFilm(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Status "2" gives the banner (0), "-1" gives the more row (2), and "0", "1" or any other
		// status, null included, gives the film card (1). For example, status "1" maps to 1.
		return "2".equals(films.get(position).getStatus()) ? 0 : ("0".equals(films.get(position).getStatus()) || "1".equals(films.get(position).getStatus())) ? 1 : "-1".equals(films.get(position).getStatus()) ? 2 : 1;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the holder matching this row's type gets set; the other two stay null and are never
		// read for that type.
		FilmListViewHolder itemHolder = null;
		SingleImageViewHolder imageHolder = null;
		SingleTextViewHolder textHolder = null;
		
		// The type is computed before reuse so that a recycled view's tag is cast to the holder of
		// that same type; a list view only hands back views of the matching type.
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				imageHolder = new SingleImageViewHolder();
				convertView = inflater.inflate(R.layout.ad_layout, null);
				imageHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_ad_image);
				LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) imageHolder.imageView.getLayoutParams();
				// Keeps a 720:126 width-to-height ratio, so a 1080-pixel-wide screen gives
				// 1080*126/720 = 189 pixels; multiplying first means only one truncating division.
				layoutParam.height = (screenWidth * 126 / 720);
				imageHolder.imageView.setLayoutParams(layoutParam);
				convertView.setTag(imageHolder);
				break;
			case 1:
				itemHolder = new FilmListViewHolder();
				convertView = inflater.inflate(R.layout.movie_main_home_film_item, null);
				itemHolder.posterView = (ImageView) convertView.findViewById(R.id.movie_main_home_film_poster);
				itemHolder.titleView = (TextView) convertView.findViewById(R.id.movie_main_home_film_name);
				itemHolder.scoreView = (TextView) convertView.findViewById(R.id.movie_main_home_film_score);
				itemHolder.showCountView = (TextView) convertView.findViewById(R.id.movie_main_home_film_showcount);
				itemHolder.directorView = (TextView) convertView.findViewById(R.id.movie_main_home_film_dirtor);
				itemHolder.actorView = (TextView) convertView.findViewById(R.id.movie_main_home_film_actor);
				itemHolder.dateView = (TextView) convertView.findViewById(R.id.movie_main_home_film_date);
				itemHolder.durationView = (TextView) convertView.findViewById(R.id.movie_main_home_film_duration);
				convertView.setTag(itemHolder);
				break;
			case 2:
				textHolder = new SingleTextViewHolder();
				convertView = inflater.inflate(R.layout.more_movie_layout, null);
				textHolder.textView = (TextView) convertView.findViewById(R.id.tv_more_movie);
				// This listener is attached when the row is inflated. A reused "more" row gets a
				// new listener with its current position.
				textHolder.textView.setOnClickListener(new HomeFilmMoreClickListener(this,position));
				convertView.setTag(textHolder);
				break;

			default:
				break;
			}
			
		} else {
			switch (type) {
			case 0:
				imageHolder = (SingleImageViewHolder) convertView.getTag();
				break;
			case 1:

				itemHolder = (FilmListViewHolder) convertView.getTag();
				break;
			case 2:
				textHolder = (SingleTextViewHolder) convertView.getTag();
				textHolder.textView.setOnClickListener(new HomeFilmMoreClickListener(this,position));
				break;

			default:
				break;
			}
		}
		
		// Type 2 rows get no data binding here; their text comes from the layout.
		HomeFilm film = films.get(position);
		switch (type) {
		case 0:
			// Banners use the utility's default display, not the poster placeholders.
			pictureUtils.display(imageHolder.imageView, film.getImg_small());
			break;
		case 1:
			pictureUtils.display(itemHolder.posterView, film.getImg_small(), displayConfig);
			// Concatenating with "" turns any value into a String, so setText never takes a number
			// as a resource id; a null value becomes the text "null".
			itemHolder.titleView.setText("" + film.getFilmName());
			itemHolder.scoreView.setText("" + film.getShort_brief());
			// directorView's visibility follows the Imax field: it is visible only for "1".
			if ("1".equals(film.getImax())) {
				itemHolder.directorView.setVisibility(View.VISIBLE);
			} else {
				itemHolder.directorView.setVisibility(View.GONE);
			}
			itemHolder.actorView.setText("" + film.getGrade());

			// Both branches set visibility and text so that a recycled card never keeps the other
			// mode's state.
			if (!showCinemaInfo) {
				itemHolder.dateView.setVisibility(View.INVISIBLE);
				// The release date is shown with a fixed suffix appended.
				itemHolder.showCountView.setText(film.getReleaseDate() + "上映");
				itemHolder.actorView.setVisibility(View.INVISIBLE);
			}else {
				itemHolder.actorView.setVisibility(View.VISIBLE);
				itemHolder.dateView.setVisibility(View.VISIBLE);
				// Fills the string resource's format arguments with the cinema count, then the
				// schedule count.
				itemHolder.showCountView.setText(context.getString(R.string.movie_main_home_film_showcount, film.getShowCinemasCount(), film.getShowSchedulesCount()));
			}
			
			String eventKey;
			// Presell needs a release date after now and a schedule count above zero. For example,
			// a future date with count "3" presells, while count "0" or a past date falls to the
			// ticket branch. parseInt only runs after the count passes the Tools.isNull check.
			if (!Tools.isNull(film.getReleaseDate()) && Tools.isAfterNow(film.getReleaseDate())
					&& !Tools.isNull(film.getShowSchedulesCount()) && Integer.parseInt(film.getShowSchedulesCount()) > 0) {
				eventKey = "M_Home_List_Presell";
				itemHolder.dateView.setText(R.string.movie_main_item_presell);
				itemHolder.dateView.setBackgroundResource(R.drawable.shape_presell_background_empty);
				itemHolder.dateView.setTextColor(context.getResources().getColor(R.color.lightgray));
			} else {
				eventKey = "M_Home_List_Ticket";
				itemHolder.dateView.setText(R.string.movie_main_item_ticket);
				itemHolder.dateView.setBackgroundResource(R.drawable.shape_presell_background);
				itemHolder.dateView.setTextColor(context.getResources().getColor(R.color.white));
			}
			// Hidden when Dimensional is "0" and shown for any other value, null included.
			if ("0".equals(film.getDimensional())) {
				itemHolder.durationView.setVisibility(View.GONE);
			} else {
				itemHolder.durationView.setVisibility(View.VISIBLE);
			}
			// The narrower 4-em title limit applies exactly when both durationView and
			// directorView were made visible above; otherwise the limit is 8 ems.
			if ("0".equals(film.getDimensional()) || !"1".equals(film.getImax())) {
				itemHolder.titleView.setMaxEms(8);
			} else {
				itemHolder.titleView.setMaxEms(4);
			}
			// A new listener on every bind ties the button to this film and to the event key
			// chosen above.
			itemHolder.dateView.setOnClickListener(new HomeFilmListClickListener(this,film,eventKey));
			break;
		}
		
		return convertView;
	}
}
