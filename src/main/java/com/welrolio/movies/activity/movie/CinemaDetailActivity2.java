/*
 * Shows one cinema's detail screen: a header with logo, cover image, address, phone, feature
 * strip, film poster gallery and price summary, above a pull-to-refresh list of paged comments.
 * onCreate binds the views and listeners, takes the cinema id from the intent extras, then
 * loadData starts three async requests: detail, price and showings, and the first comment page.
 * Their results come back through onSuccess or onError, which switch on the Action. The callbacks
 * share cinemaDetail, which is null until the detail arrives and then overrides the intent's
 * cinema for phone, route and schedule. They also share offset and allLoaded for comment paging,
 * and firstLoad, which decides whether the full-screen loading state is shown.
 */
package com.welrolio.movies.activity.movie;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.DensityUtil;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.activity.LookForRoutesActivity;
import com.welrolio.movies.adapter.CinemaCommentAdapter;
import com.welrolio.movies.adapter.CinemaFeatrueAdapter;
import com.welrolio.movies.adapter.CinemaImageGalleryAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.CinemaDetail;
import com.welrolio.movies.entity.CinemaFeatrue;
import com.welrolio.movies.entity.FeatrueDetail;
import com.welrolio.movies.entity.FilmPoster;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.CinemaInfo;
import com.welrolio.movies.entity.movie.FilmCommenResult;
import com.welrolio.movies.entity.movie.FilmComment;
import com.welrolio.movies.entity.movie.FilmProperty;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.views.AdapterView;
import com.welrolio.movies.views.AdapterView.OnItemClickListener;
import com.welrolio.movies.views.Gallery;
import com.welrolio.movies.views.HorizontalListView;
import com.welrolio.movies.views.HorizontalListView.OnScrollStateChangedListener;
import com.welrolio.movies.views.HorizontalListView.OnScrollStateChangedListener.ScrollState;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 影院详情
 *
 */
public class CinemaDetailActivity2 extends BaseActivity implements OnClickListener, OnLastItemVisibleListener, OnRefreshListener<ListView>, ApiRequestListener, OnItemClickListener, OnScrollStateChangedListener, ProgressBarViewClickListener {

    private ImageView backButton;
    private TextView titleView;
    ImageView logoImage;
    private TextView addressView;
    private TextView phoneView;
    private TextView tuanLabel;
    private HorizontalListView featureListView;

    private CinemaImageGalleryAdapter galleryAdapter;
    private CinemaFeatrueAdapter featureAdapter;
    private CinemaCommentAdapter commentAdapter;

    private Gallery filmGallery;

    private LinearLayout featureLayout;
    private LinearLayout commentLayout;
    private TextView emptyCommentView;

    private ProgressBarView progressBar;
    private PullToRefreshListView listView;
    private View footerView;

    ImageView coverImage;
    int imageHeight;
    private View headerView;

    private TextView lowestPriceView;
    private TextView highestPriceView;
    private TextView matchesView;
    private Button ticketButton;

    private LinearLayout priceLayout;

    /**
     * Backing list for the comment adapter; the same instance is cleared or appended to in
     * onSuccess and handed back to the adapter after every page.
     */
    private List<FilmComment> commentList = new ArrayList<FilmComment>();

    /**
     * Null until a CINEMA_DETAIL_JSON response arrives; click handlers and buildCinema read it,
     * and when set its values win over the intent's cinema.
     */
    private CinemaDetail cinemaDetail;

    /**
     * Offset sent with the next comment request; starts at 0, is reset to 0 on pull-down, and
     * otherwise is copied from the offset the last comment response reported.
     */
    private int offset = 0;
    /**
     * True until any request succeeds; only while it is true does loadData show the loading
     * screen, so later refreshes keep the current content visible.
     */
    private boolean firstLoad = true;
    /**
     * Set once a comment response reports offset at or beyond count; while true, reaching the list
     * end sends no further comment requests.
     */
    private boolean allLoaded = false;

    /**
     * Optional Cinema passed in the intent; it may be null, and it supplies phone, coordinates and
     * name before the detail response replaces them.
     */
    private Cinema cinema;
    /**
     * Id used for every request and for the scheduling screen; if it is empty, loadData shows a
     * toast and sends nothing.
     */
    private String cinemaId;

    /**
     * Uses the same default drawable for both the loading and the failed state, so an image that
     * never loads looks like one still loading.
     */
    @Override
    protected void initBitmapUtils() {
        super.initBitmapUtils();
        pictureUtils = PictureUtils.getInstance(this);
        config = new BitmapDisplayConfig();
        config.setLoadingDrawable(getApplicationContext().getResources().getDrawable(R.drawable.image_default_bg3));
        config.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(R.drawable.image_default_bg3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cinema_detail_view_with_header);
        // Must run before the gallery adapter is built below, because that adapter is given
        // pictureUtils.
        initBitmapUtils();
        progressBar = (ProgressBarView) findViewById(R.id.cinema_detail_progress);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        listView = (PullToRefreshListView) findViewById(R.id.cinema_detail_comment_list);
        listView.useMovieHeader();
        listView.setHeaderTextColor(getResources().getColor(R.color.text_red));
        footerView = View.inflate(this, R.layout.list_item_loading_more, null);
        backButton = (ImageView) findViewById(R.id.title_left_btn);
        titleView = (TextView) findViewById(R.id.title_text);
        headerView = LayoutInflater.from(this).inflate(R.layout.cinema_detail_header, null);
        headerView.setTag("headerView");
        logoImage = (ImageView) headerView.findViewById(R.id.cinema_logo_img);
        addressView = (TextView) headerView.findViewById(R.id.address_value);
        phoneView = (TextView) headerView.findViewById(R.id.phone_value);
        filmGallery = (Gallery) headerView.findViewById(R.id.cinema_detail_gallery);
        tuanLabel = (TextView) headerView.findViewById(R.id.tuan_label);
        featureListView = (HorizontalListView) headerView.findViewById(R.id.cinema_detail_feature);
        featureLayout = (LinearLayout) headerView.findViewById(R.id.cinema_detail_feature_layout);
        commentLayout = (LinearLayout) headerView.findViewById(R.id.cinema_detail_comment_layout);
        emptyCommentView = (TextView) headerView.findViewById(R.id.cinema_detail_empty_comment);
        lowestPriceView = (TextView) headerView.findViewById(R.id.lowest_price_label);
        highestPriceView = (TextView) headerView.findViewById(R.id.highest_price_label);
        matchesView = (TextView) headerView.findViewById(R.id.tuan_label);
        ticketButton = (Button) headerView.findViewById(R.id.schedule_button);
        priceLayout = (LinearLayout) headerView.findViewById(R.id.total_price_layout);
        // The header view is not added through addHeaderView here; it goes to CinemaCommentAdapter
        // together with the shared commentList, so the header and the comments render through one
        // adapter.
        commentAdapter = new CinemaCommentAdapter(this, headerView, commentList);
        listView.setAdapter(commentAdapter);
        backButton.setVisibility(View.VISIBLE);
        galleryAdapter = new CinemaImageGalleryAdapter(this, pictureUtils);
        filmGallery.setAdapter(galleryAdapter);
        // The 10 dp gap is converted to pixels for the current screen density before it is
        // applied.
        filmGallery.setSpacing(DensityUtil.dip2px(this, 10.0F));
        // The icon, selected-icon and title arrays are read from resources and passed together to
        // the feature adapter, which receives the actual feature data later in onSuccess.
        TypedArray icons = getResources().obtainTypedArray(R.array.cinema_feature_icons);
        TypedArray selectedIcons = getResources().obtainTypedArray(R.array.cinema_feature_icons_selected);
        String[] titles = getResources().getStringArray(R.array.cinema_feature_titles);
        featureAdapter = new CinemaFeatrueAdapter(this, icons, selectedIcons, titles);

        // 特色服务条
        featureListView.setAdapter(featureAdapter);
        // Scroll changes of the feature strip only record an analytics event; see
        // onScrollStateChanged.
        featureListView.setOnScrollStateChangedListener(this);

        backButton.setOnClickListener(CinemaDetailActivity2.this);
        ticketButton.setOnClickListener(CinemaDetailActivity2.this);
        addressView.setOnClickListener(CinemaDetailActivity2.this);
        listView.setOnRefreshListener((OnRefreshListener<ListView>) CinemaDetailActivity2.this);
        listView.setOnLastItemVisibleListener((OnLastItemVisibleListener) CinemaDetailActivity2.this);
        // Taps on the progress bar's failure or no-network state come back as loadFailure or
        // loadFailureNoNet, which both retry loadData.
        progressBar.setClickListener(this);
        filmGallery.setOnItemClickListener(this);
        phoneView.setOnClickListener(CinemaDetailActivity2.this);

        // The cinemaId extra is read first; a serialized Cinema with a non-empty id overrides it,
        // so either extra alone is enough to open the screen.
        Bundle bundle = getIntent().getExtras();
        cinemaId = bundle.getString("cinemaId");
        cinema = (Cinema) bundle.getSerializable("cinema");
        if (cinema != null && !TextUtils.isEmpty(cinema.getCinemaId())) {
            cinemaId = cinema.getCinemaId();
        }
        // The first request batch starts straight from onCreate with offset 0 and firstLoad true.
        loadData();

    }

    /**
     * Requests one page of up to 20 comments starting at the current offset; the result arrives in
     * onSuccess as CINEMA_DETAIL_CINEMACOMMENT_JSON.
     */
    private void loadComments(String cinemaId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cinemaId", cinemaId);
        // The offset is sent as a string, like every other value in the parameter map.
        map.put("offset", offset + "");
        map.put("pageSize", "20");
        map.put("source", "200");
        AppApi.getCinemaComment(CinemaDetailActivity2.this, CinemaDetailActivity2.this, map);
    }

    /**
     * Sends the detail, price and comment requests back to back without waiting for each other, so
     * their responses can reach onSuccess in any order.
     */
    private void loadData() {
        // Without a network connection, the no-network state is shown and no request is made;
        // tapping it leads back here through loadFailureNoNet.
        if (!AppUtils.isNetworkAvailable(CinemaDetailActivity2.this)) {
            progressBar.showNoNetwork(getString(R.string.tip_title_net_failed),
                    getString(R.string.tip_subtitle_net_failed));
            return;
        }
        if (TextUtils.isEmpty(cinemaId)) {
            ShowMessage.showToast(CinemaDetailActivity2.this, "影院信息获取失败!");
            return;
        }

        // The loading screen is shown only on the first load or after loadFailure; it is cleared
        // by progressBar.reset when the detail response succeeds.
        if (firstLoad) {
            progressBar.showLoading(getString(R.string.data_loading_text));
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("signKey", "2014");
        map.put("source", "200");
        map.put("cinemaId", cinemaId);
        // 加载影院信息
        AppApi.getCinemaDetail(this,
                CinemaDetailActivity2.this, map);
        // The price and showings request is scoped to the city stored in the session as well as to
        // the cinema.
        String cityId = Session.getInstance(this).getCityId();

        HashMap<String, Object> priceParams = new HashMap<String, Object>();
        priceParams.put("cinemaId", cinemaId);
        priceParams.put("cityId", cityId);
        // 加载价格和场次
        AppApi.getCinemaNumberAndPrice(this,
                CinemaDetailActivity2.this, priceParams);
        // 加载评论
        loadComments(cinemaId);

    }

    /**
     * Intentionally empty; an empty result needs no handling on this screen.
     */
    @Override
    public void loadDataEmpty() {

    }

    /**
     * Retry after the failure state is tapped; firstLoad is set back to true so the loading screen
     * shows again during the retry.
     */
    @Override
    public void loadFailure() {
        firstLoad = true;
        loadData();
    }

    /**
     * Retry after the no-network state is tapped; firstLoad is left unchanged.
     */
    @Override
    public void loadFailureNoNet() {
        loadData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_left_btn:
                finish();
                break;

            // Opens scheduling for this cinema; the Cinema extra is added only when detail data
            // exists, because buildCinema reads cinemaDetail.
            case R.id.schedule_button:
                RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Ticket");
                if (!TextUtils.isEmpty(cinemaId)) {
                    Intent intent = new Intent(CinemaDetailActivity2.this, CinemaSchedulingActivity.class);
                    intent.putExtra("cinemaId", cinemaId);
                    if (cinemaDetail != null) {
                        Cinema cinema = buildCinema();
                        intent.putExtra("cinema", cinema);
                    }
                    startActivity(intent);
                } else {
                    ShowMessage.showToast(CinemaDetailActivity2.this, "无法获取排期信息！");
                }
                break;

            // The phone comes from the intent's cinema first and is then overwritten by the detail
            // response when one has arrived.
            case R.id.phone_value:
                RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Phone");
                String phone = "";
                if (cinema != null) {
                    phone = cinema.getPhone();
                }
                if (cinemaDetail != null) {
                    phone = cinemaDetail.getCinema().getPhone();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("商家电话：");
                if (!TextUtils.isEmpty(phone)) {
                    // A comma-separated value becomes one dialog item per number; for example
                    // "111,222" gives two items, and the split array is passed to the listener so
                    // it can map the tapped index back to its number. An empty phone shows no
                    // dialog.
                    String[] phones = phone.split(",");
                    builder.setItems(phones, new CinemaPhoneDialListener(this, phones));
                    builder.create().show();
                }
                break;

            // Coordinates and name follow the same rule as the phone: the detail response
            // overrides the intent's cinema.
            case R.id.address_value:
                RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Route");
                String lat = "";
                String lng = "";
                String cineName = "";
                if (cinema != null) {
                    lat = cinema.getLat();
                    lng = cinema.getLongitude();
                    cineName = cinema.getCinemaName();
                }
                if (cinemaDetail != null) {
                    lat = cinemaDetail.getCinema().getLatitude();
                    lng = cinemaDetail.getCinema().getLongitude();
                    cineName = cinemaDetail.getCinema().getCinemaName();
                }
                // The route screen opens only when both latitude and longitude are non-empty;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    Intent intent = new Intent(this, LookForRoutesActivity.class);
                    intent.putExtra("extra_lat", lat);
                    intent.putExtra("extra_long", lng);
                    intent.putExtra("extra_shop_name", cineName);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a minimal Cinema for the scheduling screen from the detail data: the id, buy type,
     * phone and name only. It requires cinemaDetail to be non-null.
     */
    private Cinema buildCinema() {
        CinemaInfo cinema = cinemaDetail.getCinema();
        Cinema cc = new Cinema();
        cc.setCinemaId(cinemaId);
        cc.setBuyType(cinema.getBuyType());
        cc.setPhone(cinema.getPhone());
        cc.setCinemaName(cinema.getCinemaName());
        return cc;
    }

    /**
     * Receives all three response types; every response ends the pull-to-refresh animation and
     * clears firstLoad, whichever request it answers.
     */
    @Override
    public void onSuccess(Action action, Object obj) {
        listView.onRefreshComplete();
        firstLoad = false;
        switch (action) {
            case CINEMA_DETAIL_JSON:
                if (obj instanceof CinemaDetail) {

                    // The field keeps the response for later clicks and buildCinema; the local
                    // variable on the next line is what the rest of this branch reads.
                    cinemaDetail = (CinemaDetail) obj;

                    CinemaDetail cinemaDetail = (CinemaDetail) obj;

                    CinemaInfo cinemaInfo = cinemaDetail.getCinema();

                    CinemaFeatrue cinemaFeatrue = cinemaDetail.getCinemaFeature();
                    List<FilmPoster> filmList = cinemaDetail.getFilmList();

                    // Text is filled only when the cinema part is present; an empty address or
                    // phone gets a placeholder text so the row is never blank.
                    if (cinemaInfo != null) {

                        String logo = cinemaInfo.getCinema_url();
                        String address = cinemaInfo.getAddress();
                        String phone = cinemaInfo.getPhone();
                        String name = cinemaInfo.getCinemaName();

                        titleView.setText(name);
                        if (!TextUtils.isEmpty(address)) {
                            addressView.setText(address);
                        } else {
                            addressView.setText("暂无影院地址");
                        }
                        if (!TextUtils.isEmpty(phone)) {
                            phoneView.setText(phone);
                        } else {
                            phoneView.setText("暂无影院电话");
                        }

                        // The same logo URL is loaded into both the small logo and the cover
                        // image, each with its own load callback.
                        pictureUtils.display(logoImage, logo, config, new CinemaPosterLoadCallback(
                                this));
                        pictureUtils.display(coverImage, logo, config, new CinemaBlurLoadCallback(this));
                        String istuan = cinemaInfo.getIstuan();
                        // A value of exactly "1" hides the label; any other value, or none, leaves
                        // it in its current state.
                        if (!TextUtils.isEmpty(istuan) && "1".equals(istuan)) {
                            tuanLabel.setVisibility(View.GONE);
                        }
                    }

                    // Three feature lists are passed to the adapter in one map under fixed keys;
                    // the adapter looks them up by those key strings, so the keys must stay as
                    // they are.
                    if (cinemaFeatrue != null) {
                        featureLayout.setVisibility(View.VISIBLE);
                        List<FeatrueDetail> cinemaServiceList = cinemaFeatrue.getCinema_service();
                        List<FeatrueDetail> trafficList = cinemaFeatrue.getTraffic_info();
                        List<FeatrueDetail> nearbyList = cinemaFeatrue
                                .getNearby_equipment();

                        Map<String, List<FeatrueDetail>> featruesMap = new HashMap<String, List<FeatrueDetail>>();
                        featruesMap.put("cinema_service", cinemaServiceList);
                        featruesMap.put("trafic_info", trafficList);
                        featruesMap.put("nearby_device", nearbyList);

                        featureAdapter.setFeatureData(featruesMap);
                    } else {
                        featureLayout.setVisibility(View.VISIBLE);
                    }

                    // The poster gallery is hidden only when the film list is null; an empty list
                    // still shows it.
                    if (filmList != null) {
                        filmGallery.setVisibility(View.VISIBLE);
                        galleryAdapter.setPosters(filmList);
                    } else {
                        filmGallery.setVisibility(View.GONE);
                    }
                }
                // Runs for every detail response, even one that is not a CinemaDetail, so the
                // loading screen is cleared in either case.
                progressBar.reset();
                break;
            // Fills the lowest and highest price and the showing summary; a result of any other
            // type makes the price row invisible, so it still keeps its space in the layout.
            case CINEMA_DETAIL_CINEMANUMBERANDPRICE_JSON:
                if (obj instanceof FilmProperty) {
                    FilmProperty numberAndPrice = (FilmProperty) obj;
                    if (numberAndPrice != null) {
                        priceLayout.setVisibility(View.VISIBLE);
                        String lowestPrice = numberAndPrice.getPriceLow();
                        String total = numberAndPrice.getFilmNum();

                        String highestPrice = numberAndPrice.getPriceHigh();
                        String tuan = numberAndPrice.getFilmMatches();
                        lowestPriceView.setText(StringFormatUtil.formatMoney(lowestPrice));
                        highestPriceView.setText(StringFormatUtil.formatMoney(highestPrice));
                        // For example, with total "3" and tuan "12" the label reads "最近3部影片上映12场".
                        matchesView.setText("最近" + total + "部影片上映" + tuan + "场");
                    } else {
                        priceLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    priceLayout.setVisibility(View.INVISIBLE);
                }
                break;
            // Merges a comment page into commentList and decides from the reported offset and
            // count whether paging can continue.
            case CINEMA_DETAIL_CINEMACOMMENT_JSON:
                if (obj != null && obj instanceof FilmCommenResult) {
                    FilmCommenResult result = (FilmCommenResult) obj;

                    List<FilmComment> pageComments = result.getCommentList();
                    // An empty or missing page only shows the empty-comment text; the existing
                    // list stays unchanged.
                    if (pageComments != null && !pageComments.isEmpty()) {
                        listView.updateRefreshTime();
                        commentLayout.setVisibility(View.VISIBLE);
                        // A reported offset of 20 or less is taken as the first page, so the list
                        // is replaced; a larger one is appended. For example, a response with
                        // offset 20 replaces the list, and a later one with offset 40 adds to it.
                        if (result.getOffset() <= 20) {
                            commentList.clear();
                        }
                        commentList.addAll(pageComments);
                        commentAdapter.updateComments(
                                CinemaDetailActivity2.this, headerView, commentList);
                        emptyCommentView.setVisibility(View.GONE);
                    } else {
                        emptyCommentView.setVisibility(View.VISIBLE);
                    }

                    // For example, offset 40 with count 45 keeps load-more on and stores 40 for
                    // the next request; offset 60 with count 45 turns load-more off and sets
                    // allLoaded.
                    if (result.getOffset() >= result.getCount()) {
                        listView.setLoadMoreEnabled(false);
                        allLoaded = true;
                    } else {
                        listView.setLoadMoreEnabled(true);
                        offset = result.getOffset();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures of the detail request replace the page with the tappable failure state; a failed
     * comment page only shows the empty-comment text; a price failure changes nothing.
     */
    @Override
    public void onError(Action action, Object obj) {
        listView.onRefreshComplete();
        switch (action) {
            case CINEMA_DETAIL_JSON:
                progressBar.showFailure("加载失败", "点击屏幕尝试重新加载");
                break;
            case CINEMA_DETAIL_CINEMACOMMENT_JSON:
                emptyCommentView.setVisibility(View.VISIBLE);
                break;
            // A network failure shows the no-network state, which retries through loadFailureNoNet
            // when tapped.
            case NETWORK_FAILED:
                progressBar.showNoNetwork(getString(R.string.net_error_title),
                        getString(R.string.net_error_subtitle));
                break;
            default:
                break;
        }
    }

    // 滑到底部加载更多评论
    @Override
    public void onLastItemVisible() {
        // Guarded by allLoaded so reaching the end again after the last page sends no more
        // requests; the request uses the offset stored by the previous response.
        if (!allLoaded) {
            RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Load");
            loadComments(cinemaId);
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Pull-down clears the paging state before reloading, so the next comment response starts
        // from offset 0 and replaces the list.
        RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Refresh");
        listView.getRefreshableView().removeFooterView(footerView);
        allLoaded = false;
        offset = 0;
        loadData();
    }

    /**
     * Opens scheduling for the tapped poster's film at this cinema; buildCinema needs the detail
     * data, which is present here because the gallery is only filled from it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Film");
        FilmPoster poster = galleryAdapter.getPoster(position);
        Intent intent = new Intent(this, CinemaSchedulingActivity.class);
        intent.putExtra("filmId", poster.getFilmId());
        intent.putExtra("cinemaId", cinemaId);
        Cinema cinema = buildCinema();
        intent.putExtra("cinema", cinema);
        startActivity(intent);
    }
    /**
     * Records the page event and closes the analytics page session; onResume opens it again with
     * the same page name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details");
        RecordUtils.onPageEndAndPause(this, "M_Cinema_Details");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details");
        RecordUtils.onPageStartAndResume(this, "M_Cinema_Details");
    }

    /**
     * Records an analytics event whenever the feature strip's scroll state changes; the state
     * itself is not used.
     */
    @Override
    public void onScrollStateChanged(ScrollState state) {
        RecordUtils.onEvent(CinemaDetailActivity2.this, "M_Cinema_Details_Sliding");
    }
}
