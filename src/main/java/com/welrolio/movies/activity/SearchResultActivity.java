/*
 * Lists cinemas that match the keyword passed in the "searchContent" extra, loading them a page at
 * a time through AppApi.searchCinema. Loads start from onCreate, pull-to-refresh (which resets
 * pageOffset to 0), reaching the last item, and the retry callbacks of the progress view. Replies
 * come back through onSuccess and onError, which update pageOffset and the load-more state that
 * the next request depends on. Tapping the back icon returns the keyword to SearchActivity with
 * result code 250.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.melnodex.utils.AppUtils;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.SearchResultCinemaAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.SearchCinema;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

/**
 * 搜索具体影院列表Activity
 */
public class SearchResultActivity extends BaseActivity implements
        View.OnClickListener, OnLastItemVisibleListener,
        OnRefreshListener<ListView>, ApiRequestListener,
        ProgressBarView.ProgressBarViewClickListener {
    /**
     * Fixed from the launch intent in onCreate and sent with every page request.
     */
    private String keyword;
    /**
     * Holds every page loaded so far. It is cleared only when a reply arrives while pageOffset is
     * 0.
     */
    private ArrayList<Cinema> cinemas;

    private ImageView backImageView;
    /**
     * 搜索内容编辑框
     */
    private EditText searchEditText;
    /**
     * 删除内容按键（那个小叉叉）
     */
    private ImageView clearImageView;
    /**
     * 搜索按钮
     */
    private Button searchButton;

    private PullToRefreshListView listView;

    private ProgressBarView progressView;

    private SearchResultCinemaAdapter cinemaAdapter;
    /**
     * The offset for the next request. It starts at 0, is reset to 0 by onRefresh, and takes the
     * offset the server reports after each page that is not the last.
     */
    private int pageOffset = 0;

    /**
     * 加载影院列表
     *
     * @param isForceRefresh 是否显示加载中的提示
     */
    private void loadCinemas(boolean isForceRefresh) {
        // Without a network no request is sent. The refresh spinner is stopped and the no-network
        // message is shown instead.
        if (AppUtils.isNetworkAvailable(this)) {
            // true shows the full loading view, which onCreate uses for the first load. Refresh,
            // paging and retry pass false, so the existing list stays visible.
            if (isForceRefresh) {
                progressView.showLoading(getString(R.string.movie_loading_cinema));
            } else {
                progressView.setVisibility(View.GONE);
            }

            String latitude = mSession.getLatitude();
            String longitude = mSession.getLongitude();
            // 判断是否切换城市
            if (!mSession.getCityId().equals(mSession.getLocationCityId())) {
                latitude = mSession.getCityLatitude();
                longitude = mSession.getCityLongitude();
            }
            AppApi.searchCinema(mContext, this, mSession.getCityId(), keyword, latitude, longitude, pageOffset);
        } else {
            listView.onRefreshComplete();
            progressView.showNoNetwork(getString(R.string.util_network_fail), getString(R.string.movies_network_tips));
        }
    }

    /**
     * The keyword is put into the launch intent, which is returned as the result. Result code 250
     * is what SearchActivity.onActivityResult requires before it fills its search box.
     */
    final void returnKeyword() {
        getIntent().putExtra("keyword", keyword);
        setResult(250, getIntent());
        finish();
    }

    @Override
    public final void onLastItemVisible() {
        loadCinemas(false);
    }

    /**
     * Resetting the offset first makes the reply replace the list instead of appending to it.
     */
    @Override
    public final void onRefresh() {
        pageOffset = 0;
        loadCinemas(false);
    }

    @Override
    public void loadDataEmpty() {
        loadCinemas(false);
    }

    @Override
    public void loadFailure() {
        loadCinemas(false);
    }

    @Override
    public void loadFailureNoNet() {
        loadCinemas(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_movie_main_back: // 返回键
                returnKeyword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_search_result);

        cinemas = new ArrayList<Cinema>();

        backImageView = (ImageView) findViewById(R.id.iv_movie_main_back);
        searchEditText = (EditText) findViewById(R.id.et_search);
        clearImageView = (ImageView) findViewById(R.id.delete_img);
        searchButton = (Button) findViewById(R.id.search_btn);
        progressView = (ProgressBarView) findViewById(R.id.pb_progress_view);
        listView = (PullToRefreshListView) findViewById(R.id.lv_vertical_cinemas);

        backImageView.setOnClickListener(this);
        progressView.setClickListener(this);

        searchEditText.setOnTouchListener(new SearchResultTouchListener(this));
        listView.setOnRefreshListener((OnRefreshListener<ListView>) this);
        listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
        listView.setOnItemClickListener(new SearchResultCinemaClickListener(this));

        clearImageView.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);

        // The search box only displays the keyword. Making it not focusable stops typing here.
        keyword = getIntent().getStringExtra("searchContent");
        searchEditText.setText(keyword);
        searchEditText.setFocusable(false);

        cinemaAdapter = new SearchResultCinemaAdapter(mContext, keyword);
        listView.setAdapter(cinemaAdapter);
        loadCinemas(true);
    }

    @Override
    public void onError(final AppApi.Action action, final Object obj) {
        switch (action) {
            case SEARCH_CINEMA_JSON:
                listView.onRefreshComplete();
                if (obj != null && obj instanceof ResponseErrorMessage) {
                    ResponseErrorMessage message = (ResponseErrorMessage) obj;
                    // Code 524 is shown as the empty-list message and disables load-more. Any
                    // other error code shows the server's own message.
                    if (message.getCode() == 524) {
                        progressView.reset();
                        listView.setLoadMoreEnabled(false);
                        progressView.showMessage(getString(R.string.movie_list_empty));
                    } else {
                        progressView.showMessage(message.getMessage());
                    }
                }
                break;
        }

    }


    @Override
    public void onSuccess(final AppApi.Action action, final Object obj) {
        switch (action) {
            case SEARCH_CINEMA_JSON:
                listView.onRefreshComplete();
                // The progress view is reset on every successful reply, so a loading or error
                // state from an earlier request is cleared.
                progressView.reset();
                if (obj != null && obj instanceof SearchCinema) {
                    SearchCinema searchCinema = (SearchCinema) obj;
                    if (searchCinema.getResult() != null && searchCinema.getResult().size() > 0) {
                        ArrayList<Cinema> cinema = searchCinema.getResult();
                        // pageOffset still being 0 means this reply is the first page or a
                        // refresh, so earlier results are dropped.
                        if (pageOffset == 0) {
                            cinemas.clear();
                        }
                        cinemas.addAll(cinema);
                        cinemaAdapter.setCinemas(cinemas);
                        // When the reported offset equals the total count, every cinema has been
                        // loaded. For example, with a count of 25, an offset of 10 is stored for
                        // the next request, and a later offset of 25 disables load-more.
                        if (searchCinema.getOffset() == searchCinema.getCount()) {
                            listView.setLoadMoreEnabled(false);
                        } else {
                            pageOffset = searchCinema.getOffset();
                            listView.setLoadMoreEnabled(true);
                        }
                    } else {
                        // An empty page stops further paging and shows the empty-list message,
                        // even if earlier pages are still listed.
                        listView.setLoadMoreEnabled(false);
                        progressView.showMessage(getString(R.string.movie_list_empty));
                    }
                }

                break;

            default:
                break;
        }
    }

}
