/*
 * Bundles a top view and a bottom view with six CustomFilmView slots, numbered one to six.
 */
package com.welrolio.movies.adapter;

import android.view.View;

import com.welrolio.movies.views.CustomFilmView;

/**
 * 影片视图组
 */
final class FilmGridViewHolder {
    View topView, bottomView;
    CustomFilmView filmView1, filmView2, filmView3, filmView4, filmView5, filmView6;
}
