/*
 * Shows one of two film lists in a ListView and opens a detail screen when a film is tapped.
 * newInstance stores the film map and list type both in fields and in the arguments bundle.
 * onCreate reads them back from the arguments. onCreateView builds the adapter, picks the filter
 * label and chooses between showing the list and showing an empty-list message. onItemClick logs
 * click events and starts MovieDetailActivity2 with the film id and a movie type. onResume and
 * onPause bracket page-timing records.
 */
package com.welrolio.movies.fragment.movie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.adapter.MovieListAdapter;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.fragment.BaseFragment;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;

import java.util.HashMap;
import java.util.List;

public final class MovieListFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    /**
     * Round-trips through saved state under the key "TestFragment:Content"; it keeps the "???"
     * default when no saved value exists.
     */
    private String content = "???";
    /**
     * Film lists keyed by list type: key 0 holds the "now showing" list and key 1 the "coming
     * soon" list, going by the labels chosen in onCreateView.
     */
    private HashMap<Integer, List<Film>> films;
    private int listType = 0;
    private ProgressBarView progressBar;
    /**
     * Sent as the movieType extra. These values differ from listType numbering: listType 1 sends
     * 1, and any other listType sends 2.
     */
    public static final Integer COMING_SOON_TYPE = Integer.valueOf(1);
    public static final Integer NOW_SHOWING_TYPE = Integer.valueOf(2);

    /**
     * films and listType are also kept in the arguments, so a fragment recreated by the system
     * reads them back in onCreate.
     */
    public static MovieListFragment newInstance(HashMap<Integer, List<Film>> films, int listType) {
        MovieListFragment fragment = new MovieListFragment();
        fragment.films = films;
        fragment.listType = listType;
        Bundle args = new Bundle();
        // The HashMap itself is Serializable, but the Film lists inside it must be too for the
        // bundle to be saved.
        args.putSerializable("films", films);
        args.putInt("listType", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final String getLogTag() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which reads pictureUtils and displayConfig from the base
        // class.
        initPictureConfig();
        // The arguments overwrite the fields set in newInstance; on a fragment recreated by the
        // system they are the only source of films and listType.
        if (getArguments() != null) {
            this.films = (HashMap<Integer, List<Film>>) getArguments().getSerializable("films");
            this.listType = getArguments().getInt("listType");
        }
        if ((savedInstanceState != null) && (savedInstanceState.containsKey("TestFragment:Content"))) {
            this.content = savedInstanceState.getString("TestFragment:Content");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_list, container,
                false);
        ListView listView = (ListView) view.findViewById(R.id.lv_movie_list);
        this.progressBar = ((ProgressBarView) view
                .findViewById(R.id.progressBarView));
        FragmentActivity activity = getActivity();
        PictureUtils pictureUtils = this.pictureUtils;
        BitmapDisplayConfig displayConfig = this.displayConfig;
        MovieListAdapter adapter = new MovieListAdapter(
                activity, pictureUtils);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        // Only listType 0 gets the "now showing" label; every other value gets "coming soon".
        if (this.listType == 0) {
            adapter.setFilterType("正在热映");
        } else {
            adapter.setFilterType("即将上映");
        }
        // When the map has no entry for listType, get returns null and setFilms receives null.
        if ((this.films != null) && (this.films.size() > 0)) {
            adapter.setFilms(this.films.get(Integer
                    .valueOf(this.listType)));
        }
        // Compares the map's entry count with listType, so for listType 1 this block runs only
        // when the map holds at least two entries.
        if ((this.films != null) && (this.films.size() > this.listType)) {
            if (this.films.get(Integer.valueOf(this.listType)).size() == 0) {
                // A listType other than 0 or 1 hides the list without showing a message.
                listView.setVisibility(View.GONE);
                if (this.listType == 0) {
                    this.progressBar.showMessage("正在热映的影片为空……");
                } else if (this.listType == 1) {
                    this.progressBar.showMessage("即将上映的影片为空……");
                }
            } else {
                listView.setVisibility(View.VISIBLE);
                // A non-empty list clears any earlier message from the progress bar.
                this.progressBar.reset();
            }
        }
        return view;
    }

    /**
     * 列表item点击事件
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
    	RecordUtils.onEvent(getActivity(), "allFilms_film");	// 浏览全部影片
    	RecordUtils.onEvent(getActivity(), "movie_list_click_movie");	// 首页影片列表中点击影片
        // The item comes from the adapter set in onCreateView, so it is cast to Film.
        Film film = (Film) parent.getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), MovieDetailActivity2.class);
        intent.putExtra("filmId", film.getFilmId());
        // listType 1 logs a coming-soon click; 0 and any other value log a now-showing click.
        if (this.listType == 1) {
        	RecordUtils.onEvent(getActivity(), "movie_list_click_will_screen_movie");	// 首页影片列表中点击即将上映影片
            intent.putExtra("movieType", MovieListFragment.COMING_SOON_TYPE);
        } else {
        	RecordUtils.onEvent(getActivity(), "movie_list_click_hot_movie");	// 首页影片列表中点击正在热映影片
            intent.putExtra("movieType", MovieListFragment.NOW_SHOWING_TYPE);
        }
        startActivity(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        RecordUtils.onPageEnd("MovieListFragment");
    }

    @Override
    public final void onResume() {
        super.onResume();
        RecordUtils.onPageStart("MovieListFragment");
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores content under the same key that onCreate checks.
        outState.putString("TestFragment:Content", this.content);
    }
}
