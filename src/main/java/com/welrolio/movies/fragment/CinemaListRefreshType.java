/*
 * Kinds of cinema list load; CinemaListSwitchMap gives each one a case number.
 */
package com.welrolio.movies.fragment;

enum CinemaListRefreshType
{
    LOAD_MORE, INIT_REFRESH, PULL_TO_REFRESH, HAND_LOCATION, LATLON_LOCATION;
}
