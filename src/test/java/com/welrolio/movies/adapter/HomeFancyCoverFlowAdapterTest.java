/*
 * Checks one rule of the home cover-flow adapter: a film's grade text under tv_detail. An activity
 * serves as context and a Gallery as parent.
 */
package com.welrolio.movies.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.HomeFilm;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFancyCoverFlowAdapterTest {

    /** A showing film's poster gives its grade beside the stars, an unrated one 暂无评分. */
    @Test
    public void showingPostersGiveTheGradeOrNoGrade() {
        // A bare Activity is enough as the context for inflating rows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeFilm> films = new ArrayList<HomeFilm>();
        // Each grade string doubles as the film id, so the two films stay distinct.
        for (String grade : new String[] { "8.6", "0" }) {
            HomeFilm film = new HomeFilm();
            film.setFilmId(grade);
            film.setGrade(grade);
            films.add(film);
        }
        HomeFancyCoverFlowAdapter adapter = new HomeFancyCoverFlowAdapter(activity, films, PictureUtils.getInstance(activity));
        adapter.setFilms(films, true);
        Gallery parent = new Gallery(activity);
        // getView with a null convertView inflates a new row for each position.
        View rated = adapter.getView(0, null, parent);
        View unrated = adapter.getView(1, null, parent);
        assertEquals("8.6", ((TextView) rated.findViewById(R.id.tv_detail)).getText().toString());
        assertEquals("暂无评分", ((TextView) unrated.findViewById(R.id.tv_detail)).getText().toString());
    }
}
