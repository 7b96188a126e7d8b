/*
 * Implements the library's steep listener interface and declares no members.
 */
package com.welrolio.movies.fragment;

import com.melnodex.widget.pulltorefresh.library.ISteepListener;

final class SteepListener implements ISteepListener {
}
