/*
 * Shows one film's detail page: the film's facts, poster, stills, trailer link, ticket prices and
 * a pull-to-refresh list of user comments. loadFilmData starts three requests (film detail, price
 * and cinema count, first comment page), and their results come back through onSuccess or onError,
 * which branch on the action id and fill the header views. The header is inflated separately and
 * handed to the comment adapter, so every header view must be looked up in onCreate before any
 * request is started. Comment paging keeps its state in commentOffset and allCommentsLoaded, which
 * the scroll and refresh listeners read and reset.
 */
package com.welrolio.movies.activity.movie;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.adapter.FilmCommentAdapter;
import com.welrolio.movies.adapter.FilmImageGalleryAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.movie.FilmCommenResult;
import com.welrolio.movies.entity.movie.FilmComment;
import com.welrolio.movies.entity.movie.FilmDetail;
import com.welrolio.movies.entity.movie.MovieProperty;
import com.welrolio.movies.fragment.movie.MovieListFragment;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.ShareWidgetUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.HorizontalListView;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieDetailActivity2 extends BaseActivity implements
        View.OnClickListener, OnLastItemVisibleListener,
        OnRefreshListener<ListView>, ApiRequestListener,
		ProgressBarViewClickListener {

	/** 影片类型 */
	private Integer movieType = MovieListFragment.NOW_SHOWING_TYPE;

	/**
	 * Collapses to three ellipsized lines or expands fully each time toggleIntro runs; it starts
	 * collapsed.
	 */
	TextView introText;

	private ImageView backButton;
	private TextView shareButton;
	private TextView titleView;
	private LinearLayout shareContainer;
	ImageView posterView;
	private ImageView backgroundImage;
	private RatingBar ratingBar;
	private TextView gradeText;
	private TextView directorText;
	private TextView actorText;
	private TextView typeText;
	private TextView countryText;
	private TextView durationText;
	private TextView releaseTimeText;
	private RelativeLayout stillsContainer;

	private LinearLayout introLayout;
	/** 简介是否打开 */
	private boolean introExpanded = false;
	/**
	 * Swaps between an up arrow and the collapsed-state indicator as the intro is toggled.
	 */
	ImageView introToggleIcon;

	/** 剧照 */
	private HorizontalListView stillsList;
	private FilmImageGalleryAdapter galleryAdapter;

	private Button ticketButton;
	private LinearLayout priceLayout;
	private LinearLayout priceContainer;
	private TextView priceHighText;
	private TextView priceLowText;
	private TextView cinemaCountText;

	private ProgressBarView progressBar;

	private View headerView;

	/** 影评列表部分 */
	PullToRefreshListView commentListView;
	/**
	 * Backing list shared with commentAdapter; onSuccess clears it for a first page and appends to
	 * it for later pages.
	 */
	private List<FilmComment> commentList;
	private FilmCommentAdapter commentAdapter;
	private View commentFooterView;

	/**
	 * Offset sent with the next comment request; it starts at 0 and is replaced by the offset the
	 * server reports in each comment response.
	 */
	private int commentOffset = 0;
	/**
	 * Set once the reported offset reaches the reported total; while true, onLastItemVisible
	 * requests nothing more.
	 */
	private boolean allCommentsLoaded = false;

	private String filmId;
	/**
	 * The "from" extra; when it equals CinemaSchedulingActivity's simple class name, the cinema
	 * count is hidden in the price response.
	 */
	private String fromSource;
	private TextView emptyCommentView;
	private View commentPlaceholder;

	/**
	 * Stays null until the detail response arrives, so the share, ticket and trailer clicks check
	 * it first.
	 */
	FilmDetail filmDetail;
	private View cinemaSection;
	private View commentsSection;

	private View ticketSection;
	/**
	 * Used for the stills gallery; loading and failure both show the same placeholder drawable.
	 */
	private BitmapDisplayConfig posterConfig;
	private ImageView trailerIcon;

    /**
     * Looks inside the inflated header rather than the activity layout, so it only works after
     * headerView is assigned in onCreate.
     */
    private View findHeaderViewById(int id) {
        return headerView.findViewById(id);
    }

    /**
     * 加载影片数据
     * @param withShowSystemLoadingBar 等待系统进度条
     */
	private void loadFilmData(boolean withShowSystemLoadingBar) {
		// Without a network no request is sent, and the progress view shows a no-network message;
		// its retry callbacks call back into this method.
		if (AppUtils.isNetworkAvailable(this)) {
			if (withShowSystemLoadingBar) {
				progressBar.showLoading(getString(R.string.loading_wait_info));
			}

            // 影片详情
            HashMap<String, Object> params = new HashMap<String, Object>();
            // The city comes from the Session singleton here, while the price request below reads
            // mSession; both are sent with the same source value "200".
            City city = Session.getInstance(this).getCurrentCity();
            params.put("filmId", filmId);
            params.put("source", "200");
            params.put("cityId", city.getCity_id());
            LogUtils.logDebug("getFilmDetail-->" + params.toString());
            AppApi.getFilmDetail(this, this, params);

			// An empty cinemaId goes with the price request, so the result covers the film across
			// the city rather than one cinema.
			final String cityId = mSession.getCityId();
            // 获取数字和价格
			HashMap<String, Object> hasMap = new HashMap<String, Object>();
			hasMap.put("cinemaId", "");
			hasMap.put("filmId", filmId);
			hasMap.put("cityId", cityId);
			hasMap.put("source", "200");
			LogUtils.logDebug("getScreenCinemaNumAndPrice"+hasMap.toString());

            // The three requests run independently, and their responses may arrive in any order
            // because onSuccess handles each by its action id.
            AppApi.getMovieFilmNumAndPrice(this, this, hasMap);
            // 加载评论
			loadComments();
		} else {
			progressBar.showNoNetwork(getString(R.string.network_not_available),
					getString(R.string.uniqueness_no_network_description02));
		}
	}

    /**
     * 切换简介展开、折叠
     */
	private void toggleIntro() {
        // Flips the flag first, so the branch below applies the new state: expanded removes the
        // line limit and ellipsis, collapsed goes back to three lines ending in an ellipsis.
        this.introExpanded = !this.introExpanded;


		if (this.introExpanded) {
			introText.setMaxLines(Integer.MAX_VALUE);
			introText.setEllipsize(null);
	        introToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.btn_arrow_up));
		} else {
			introText.setMaxLines(3);
			introText.setEllipsize(TextUtils.TruncateAt.END);
            introToggleIcon.setImageDrawable(getResources().getDrawable(R.drawable.bottom_indicator_selector));
		}
	}

    /**
     * 加载评论
     */
	private void loadComments() {
		// Requests one page of 20 comments starting at commentOffset; the response is handled in
		// the MOVIE_GET_FILM_COMMENTS_JSON case of onSuccess.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("filmId", filmId);
		params.put("offset", commentOffset);
		params.put("pageSize", 20);
		params.put("source", "200");
		LogUtils.logDebug("getFilmComments-->" + params.toString());

		AppApi.getMovieFilmComments(this, this, params);
	}

	/**
	 * Fires when the list is scrolled to its end and fetches the next page at the stored offset,
	 * unless the last response already marked the list complete.
	 */
	@Override
	public final void onLastItemVisible() {
		if (allCommentsLoaded) {
			return;
		}
		RecordUtils.onEvent(this, "M_Film_Details_Load");

		loadComments();
	}

	/**
	 * Pull-to-refresh resets paging to the first page and reloads the detail, prices and comments
	 * without the full-screen loading view.
	 */
	@Override
	public final void onRefresh() {
		RecordUtils.onEvent(this, "M_Film_Details_Refresh");
		commentListView.getRefreshableView().removeFooterView(commentFooterView);
		// 重新载入第一页评论
		commentOffset = 0;
		// Cleared before reloading so that scrolling to the end can page again after a refresh.
		allCommentsLoaded = false;
		loadFilmData(false);
	}

	/**
	 * Must run before the gallery adapter is built in onCreate, because that adapter receives
	 * posterConfig.
	 */
	@Override
	protected void initBitmapUtils() {
		super.initBitmapUtils();
		// The background and poster both use config, which shows the default loading icon while
		// loading and on failure.
		pictureUtils = PictureUtils.getInstance(this);
        // 背景图片配置
		config = new BitmapDisplayConfig();
		config.setLoadingDrawable(getApplicationContext().getResources().getDrawable(R.drawable.icon_default_loading));
		config.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(R.drawable.icon_default_loading));
        // 剧照配置
		posterConfig = new BitmapDisplayConfig();
		posterConfig.setLoadFailedDrawable(getApplicationContext().getResources().getDrawable(R.drawable.bg_project_detail_item));
		posterConfig.setLoadingDrawable(getApplicationContext().getResources().getDrawable(R.drawable.bg_project_detail_item));
	}

	/**
	 * Each of the progress view's three retry callbacks just reloads everything without the
	 * loading overlay.
	 */
	@Override
	public void loadDataEmpty() {
		loadFilmData(false);
	}

	@Override
	public void loadFailure() {
		loadFilmData(false);
	}

	@Override
	public void loadFailureNoNet() {
		loadFilmData(false);
	}

	/**
	 * Routes clicks from the intro, share, ticket, back and background image views registered in
	 * onCreate; the intro text and its container share one handler.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.intro_text:
			RecordUtils.onEvent(this, "filmDetail_detail");
			toggleIntro();
			break;
		case R.id.intro_container:
			RecordUtils.onEvent(this, "filmDetail_detail");
			toggleIntro();
			break;
		case R.id.right_button:
            // 分享
			RecordUtils.onEvent(this, "M_Film_Details_Share");
			// 分享标题
			String title = "";
			// 主要内容
			String content = "";
			// 简介
			String introduction = "";
			String imageUrl = "";
			String filmId = "";
			// Before the detail has loaded, the share goes out with empty text and a link that
			// ends in an empty id. With a grade of 8.5, for example, the introduction starts with
			// " 评分：8.5" followed by a newline and the short intro.
			if (filmDetail != null) {
				filmId = filmDetail.getFilmId();
				introduction = " 评分：" + filmDetail.getGrade() + "\n"
						+ filmDetail.getShort_intro();
				title = filmDetail.getTitle() + "\t";
				imageUrl = filmDetail.getPic();
			}
			// The shared link is built by appending the film id to a fixed base path.
			String url = "http://www.films.example/movies/film/" + filmId;
			content = title + introduction;
			new ShareWidgetUtils(this, shareContainer).openShareForType(title, content,
					introduction, imageUrl, url, "1",
                    "M_Film_Details_Share");
			break;

		case R.id.ticket_button:
            // 立即购票按钮被点击
			RecordUtils.onEvent(this, "M_Film_Details_Ticket");
			if (filmDetail != null) {
				// "1" in have_schedule means showings exist: a page opened with isFromMovieDetail
				// set simply closes back to its caller, and otherwise the cinema list for this
				// film opens.
				if ("1".equals(filmDetail.getHave_schedule())){
					// 从影院场次进来
					if(getIntent().getBooleanExtra("isFromMovieDetail", false)){
						finish();
					}else{
						if (filmDetail != null) {
							Intent intent = new Intent(this,CinemaListByFilmActivity.class);
							intent.putExtra("filmId", filmDetail.getFilmId());
							intent.putExtra("filmName", filmDetail.getTitle());
							intent.putExtra("from","movieDetail");
							startActivity(intent);
						}
					}
				}else{
					// With no schedule, it records 1 under ConstantValues.CURJUMP in the shared
					// curJump map and closes the page.
					ConstantValues.curJump.put(ConstantValues.CURJUMP, 1);
					finish();
				}
			}
			break;
		case R.id.back_button:
			RecordUtils.onEvent(this, "filmDetail_back");
			finish();
			break;
		case R.id.backgroud_image:
			// 预告片
			RecordUtils.onEvent(this, "M_Film_Details_Trailer");
			// The background image doubles as the trailer button and opens the video page only
			// when the detail holds a non-empty trailer URL.
			if (filmDetail != null) {
				// 系统播放器播放
				final String videoPathUrl = filmDetail.getCinema_prevue_url();
				if(!TextUtils.isEmpty(videoPathUrl)){
					Intent videoIntent = new Intent(this, VideoViewActivity.class);
					videoIntent.putExtra("video_uri", videoPathUrl);
					startActivity(videoIntent);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * The order matters: extras, then bitmap configs, then views (header last), then adapters, and
	 * only then the first load, because the request callbacks write into these views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_detail_layout_2);
		commentList = new ArrayList<FilmComment>();

		// 取得上下文传递的参数

		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// filmId and from are cast straight to String, so an extra of another type would throw
			// here; if the extras bundle is missing, filmId stays null and is sent as such.
			filmId = (String) extras.get("filmId");
			extras.get("cinemaId");
			fromSource = (String) extras.get("from");
			if (extras.get("movieType") != null) {
				movieType = (Integer) extras.get("movieType");
			}
		}

		LogUtils.logInfo(" get  film ''''''''''''''' "+filmId + "  from " + fromSource
				+ " .........movieType" + movieType);

		initBitmapUtils();

		// 取得相应的id
		titleView = (TextView) findViewById(R.id.title_text);
		this.backButton = (ImageView) findViewById(R.id.back_button);
		shareButton = (TextView) findViewById(R.id.right_button);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setBackgroundResource(R.drawable.btn_detail_share);

		this.posterView = (ImageView) findViewById(R.id.poster_image);
        // Inflated with no parent and passed into FilmCommentAdapter, so the film facts sit in the
        // comment list instead of in the activity layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.movie_detail_listview_header_2, null);
        headerView.setTag("headerView");

		backgroundImage = (ImageView) findHeaderViewById(R.id.backgroud_image);

		ratingBar = (RatingBar) findHeaderViewById(R.id.rating_bar);
		gradeText = (TextView) findHeaderViewById(R.id.grade_text);
		directorText = (TextView) findHeaderViewById(R.id.director_text);
		actorText = (TextView) findHeaderViewById(R.id.actor_text);
		typeText = (TextView) findHeaderViewById(R.id.type_text);
		countryText = (TextView) findHeaderViewById(R.id.country_text);
		durationText = (TextView) findHeaderViewById(R.id.duration_text);
		releaseTimeText = (TextView) findHeaderViewById(R.id.realtionTime);

		stillsList = (HorizontalListView) findHeaderViewById(R.id.stills_listview);
		stillsContainer = (RelativeLayout) findHeaderViewById(R.id.stills_container);

		ticketButton = (Button) findHeaderViewById(R.id.ticket_button);

		priceContainer = (LinearLayout) findHeaderViewById(R.id.price_container);
		priceHighText = (TextView) findHeaderViewById(R.id.high_price_text);
		priceLowText = (TextView) findHeaderViewById(R.id.low_price_text);
		cinemaCountText = (TextView) findHeaderViewById(R.id.cinema_count_text);
        priceLayout = (LinearLayout) findHeaderViewById(R.id.price_layout);

		// 简介部分
		introLayout = (LinearLayout) findHeaderViewById(R.id.intro_container);
		introText = (TextView) findHeaderViewById(R.id.intro_text);
		introToggleIcon = (ImageView) findHeaderViewById(R.id.intro_gradient_icon);

		// 影评部分
		commentsSection = findHeaderViewById(R.id.comment_container);
		trailerIcon = (ImageView) findHeaderViewById(R.id.trailer_icon);
		emptyCommentView = (TextView) findHeaderViewById(R.id.empty_comment);
		commentPlaceholder = findHeaderViewById(R.id.comment_title_holder);
		// The comment list and the progress view come from the activity layout, not the header.
		commentListView = (PullToRefreshListView) findViewById(R.id.comment_list);
		progressBar = (ProgressBarView) findViewById(R.id.progressbarview);
		progressBar.setClickListener(this);

		commentListView.useMovieHeader();
		commentListView.setHeaderTextColor(getResources().getColor(R.color.common_green));
		commentListView.updateRefreshTime();

		shareContainer = (LinearLayout) findViewById(R.id.share_container);

		commentFooterView = View.inflate(this,
				R.layout.comment_list_footer_view, null);

        cinemaSection = findHeaderViewById(R.id.cinema_section);
        findHeaderViewById(R.id.info_section);
        ticketSection = findHeaderViewById(R.id.ticket_section);


		// 处理点击事件
		backButton.setOnClickListener(this);
		stillsList.setOnItemClickListener(new StillItemClickListener(this));
		introText.setOnClickListener(this);
        // 购票按钮
		ticketButton.setOnClickListener(this);
		introLayout.setOnClickListener(this);
		// 监听评论列表拉动刷新、操作
		commentListView.setOnRefreshListener((OnRefreshListener<ListView>) this);
		commentListView.setOnLastItemVisibleListener((OnLastItemVisibleListener) this);
		backgroundImage.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);

		titleView.setTextColor(getResources().getColor(R.color.white));
		galleryAdapter = new FilmImageGalleryAdapter(this, pictureUtils,
				this.posterConfig);
		stillsList.setAdapter(galleryAdapter);

		// The adapter is given the header view together with the shared commentList, which
		// onSuccess later fills.
		commentAdapter = new FilmCommentAdapter(this, headerView, commentList);
		commentListView.setAdapter(commentAdapter);

		// Coming-soon films hide the stills and cinema sections before any data arrives; other
		// types keep them.
		if (movieType == MovieListFragment.COMING_SOON_TYPE) {
			stillsContainer.setVisibility(View.GONE);
			cinemaSection.setVisibility(View.GONE);
		}

		// true shows the loading overlay for this first load only; refreshes and retries pass
		// false.
		loadFilmData(true);
	}

	/**
	 * A detail failure shows the tap-to-retry view, and a comment failure shows the empty-comments
	 * text; a price failure changes nothing here.
	 */
	@Override
	public void onError(AppApi.Action actionId, Object obj) {
		LogUtils.logDebug("action-->"+actionId.toString()+",status-->"+obj);
		switch (actionId) {
		case MOVIE_GET_FILM_DETAIL_JSON:
            progressBar.showFailure("加载失败",
					"点击屏幕尝试重新加载");
			break;
		case MOVIE_GET_FILM_COMMENTS_JSON:
            // 查询评论没有结果
			emptyCommentView.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		// Posted on every error, including ones that change no view, and runs 500 ms later on the
		// list view's message queue.
		commentListView.postDelayed(new MovieDetailRefreshRunnable(this), 500L);
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onEvent(this, "M_Film_Details");
		RecordUtils.onPageStartAndResume(this, "M_Film_Details");
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onEvent(this, "M_Film_Details");
		RecordUtils.onPageStartAndResume(this, "M_Film_Details");
	}

	/**
	 * Every success first schedules a refresh runnable 500 ms later on the comment list, then
	 * fills the views for whichever response arrived.
	 */
	@Override
	public void onSuccess(AppApi.Action actionId, Object obj) {
		LogUtils.logDebug("action-->" + actionId + ",obj-->"
				+ obj.toString());
        // 延时刷新
		commentListView.postDelayed(new RefreshRunnable(this), 500L);
		switch (actionId) {
		case MOVIE_GET_FILM_NUM_AND_PRICE_JSON: // 数字和价格
			MovieProperty result = (MovieProperty) obj;
			// "0" means no cinema shows the film, so the price row and count become INVISIBLE and
			// still keep their space in the layout.
			if ("0".equals(result.getIsHaveSchedule())) {
				// 该电影未在任何影院上映，价格部分不显示
				priceLayout.setVisibility(View.INVISIBLE);
				cinemaCountText.setVisibility(View.INVISIBLE);
			}else{
				priceContainer.setVisibility(View.VISIBLE);
				priceLowText.setText(StringFormatUtil.formatMoney(result.getPriceLow()));
				priceHighText.setText(StringFormatUtil.formatMoney(result.getPriceHigh()));
				// When the page was opened from the cinema schedule page, the count is removed and
				// the price layout hidden, although the prices were still filled in above.
				if(!TextUtils.isEmpty(fromSource) && CinemaSchedulingActivity.class.getSimpleName().equals(fromSource)){
					cinemaCountText.setVisibility(View.GONE);
					priceLayout.setVisibility(View.INVISIBLE);
				}else{
					cinemaCountText.setText("有" + result.getCinemaNum() + "家影院放映此片");
					cinemaCountText.setVisibility(View.VISIBLE);
				}
			}

			break;
		case MOVIE_GET_FILM_DETAIL_JSON:
			// 加载影片详情
			if (obj != null && obj instanceof FilmDetail) {
                // Clears the loading or failure overlay, since the main content has now arrived.
                progressBar.reset();
				filmDetail = (FilmDetail) obj;
				final FilmDetail film = filmDetail;
				// The rating bar gets half the grade, so a grade of 8 shows as 4 stars.
				ratingBar.setRating(film.getGrade() / 2.0F);
				gradeText.setText(film.getGrade() + "分");

				directorText.setText(Tools.notShowEmptyCharacter(film
						.getDirector()));
				actorText.setText(Tools.notShowEmptyCharacter(film.getActor()));
				typeText.setText(Tools
						.notShowEmptyCharacter(film.getFilmType()));
				countryText.setText(Tools.notShowEmptyCharacter(film
						.getCountry()));
				titleView.setText(Tools.notShowEmptyCharacter(film.getTitle()));
				durationText.setText(Tools.notShowEmptyCharacter(film
						.getDuration()) + "分钟");
				releaseTimeText.setText(Tools.notShowEmptyCharacter(film
						.getRelease_time()));

                // 格式化简介
				String str = Tools.notShowEmptyCharacter(film.getDescription())
						.replaceAll("<br/>", "\r\n")
						.replaceAll(" ", "")
						.replaceAll("\n", "")
						.replaceAll("<br/>", "")
						.replaceAll("<br>", "");
				// The description passes through several replacements before this: "<br/>" becomes
				// "\r\n", then all spaces and "\n" are removed and "<br>" tags are dropped. For
				// example, "a<br/>b c" ends as "a\rbc".
				introText.setText(str);
                // Posted so that it runs after the new text has been handed to the view.
                introText.post(new DescriptionLineRunnable(this));


                // 加载剧照
				if (!TextUtils.isEmpty(film.getStillList())) {
					// Stills are set only when the still list is non-empty; otherwise the
					// horizontal list is hidden.
					galleryAdapter.setUrls(film.getStillList());
				} else {
					stillsList.setVisibility(View.GONE);
				}

				LogUtils.logInfo(" film.getImageUrl()。。。。。。。。。。。。。 "+film.getPic());
				// The same picture URL goes to both the background and the poster, but only the
				// poster load gets a callback.
				pictureUtils.display(backgroundImage, film.getPic(),
						config, null);

                pictureUtils.display(posterView, film.getPic(),
                        config, new MovieDetailBlurCallback(this));

				// The trailer icon's visibility is changed only when it differs from what the URL
				// calls for.
				if(!TextUtils.isEmpty(film.getCinema_prevue_url())){
					if(trailerIcon.getVisibility() != View.VISIBLE){
						trailerIcon.setVisibility(View.VISIBLE);
					}
				}else{
					if(trailerIcon.getVisibility() == View.VISIBLE){
						trailerIcon.setVisibility(View.GONE);
					}
				}

				// A film_status of "1" shows the stills container and the ticket section; any
				// other value hides the stills container and leaves the ticket section unchanged.
				if ("1".equals(film.getFilm_status())) {
					stillsContainer.setVisibility(View.VISIBLE);
					film.getHave_schedule();
					ticketSection.setVisibility(View.VISIBLE);
				} else {
					stillsContainer.setVisibility(View.GONE);
				}
			}
			break;
		case MOVIE_GET_FILM_COMMENTS_JSON:
			if (obj != null && obj instanceof FilmCommenResult) {
				FilmCommenResult commentResult = (FilmCommenResult) obj;
				List<FilmComment> commentItems = commentResult.getCommentList();

				// An empty page only shows the empty-comments text and leaves existing items in
				// place. A response with offset 20 or less counts as a first page and replaces the
				// list, while larger offsets append.
				if (commentItems != null && !commentItems.isEmpty()) {
					// 设置页
					if (commentResult.getOffset() <= 20) {
						commentList.clear();
					}
					// 追加评论项
					commentList.addAll(commentItems);
					// 更新列表
					commentAdapter.update(mContext, headerView, commentList);
					// 显示评论试图
					commentsSection.setVisibility(View.VISIBLE);
					emptyCommentView.setVisibility(View.GONE);
					commentPlaceholder.setVisibility(View.GONE);
				} else {
					// 没有评论
					emptyCommentView.setVisibility(View.VISIBLE);
				}

                // 是否加载到底
				if (commentResult.getOffset() >= commentResult.getCount()) {
					// For example, with a reported total of 45, the offsets 20 and 40 enable
					// loading more and become the next request's offset, and an offset of 45
					// disables it and sets allCommentsLoaded.
					commentListView.setLoadMoreEnabled(false);
					allCommentsLoaded = true;
				} else {
					commentListView.setLoadMoreEnabled(true);
					commentOffset = commentResult.getOffset();
				}
			}
			break;
		default:
			break;
		}

	}

}
