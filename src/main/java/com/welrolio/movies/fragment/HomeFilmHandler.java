/*
 * Handles messages for the home fragment. On what 1 it takes the film selected in the cover flow
 * and passes that film's large image to the fragment's background callback. Other message codes
 * are ignored.
 */
package com.welrolio.movies.fragment;

import android.os.Handler;
import android.os.Message;

import com.welrolio.movies.entity.movie.HomeFilm;

final class HomeFilmHandler extends Handler {
    private HomeFragment fragment;

    HomeFilmHandler(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A null or empty adapter has no film to pick, so the background is left as it is.
                if (fragment.coverFlowAdapter != null
                        && fragment.coverFlowAdapter.getCount() != 0) {
                    int currentSelectedItemPosition = fragment.coverFlow.getSelectedItemPosition();
                    HomeFilm film = fragment.coverFlowAdapter.getFilm(currentSelectedItemPosition);

                    fragment.backgroundCallback.changeBackground(film
                            .getImg_big());
                }

                break;

            default:
                break;
        }
    }
}
