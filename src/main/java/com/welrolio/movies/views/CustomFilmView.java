/*
 * Builds a film card in code, a poster above a single-line name and a grade, and fills it from a
 * Film in setFilm. The constructor shows the default poster and attaches a FilmCardClickListener
 * given this card. setFilm stores the film in the field that listener can reach and loads the
 * poster through PictureUtils.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.utils.PictureUtils;

/**
 * 影片卡片: poster, name and grade of a film; a tap opens the film's detail.
 */
public class CustomFilmView extends LinearLayout {

	Film film;
	private final ImageView posterView;
	private final TextView nameView;
	private final TextView gradeView;

	public CustomFilmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		posterView = new ImageView(context);
		posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		posterView.setImageResource(R.drawable.movie_default_skin_poster);
		// The poster is 90 dp wide and a third taller than wide: at density 2 that is 180 by 240
		// pixels.
		int width = (int) (90 * getResources().getDisplayMetrics().density);
		addView(posterView, new LayoutParams(width, width * 4 / 3));
		nameView = new TextView(context);
		nameView.setSingleLine(true);
		addView(nameView);
		gradeView = new TextView(context);
		addView(gradeView);
		setOnClickListener(new FilmCardClickListener(this));
	}

	/** @param first the first card of a row, which has no space on its left */
	public void setFilm(Film film, boolean first) {
		this.film = film;
		int space = (int) (5 * getResources().getDisplayMetrics().density);
		// The right side never gets padding, so neighbouring cards are spaced by their left
		// padding alone.
		setPadding(first ? 0 : space, space, 0, space);
		nameView.setText(film.getFilmName());
		gradeView.setText(film.getGrade());
		PictureUtils.getInstance(getContext()).display(posterView, film.getImageUrl());
	}
}
