/*
 * Shows one cinema's showtimes as a film gallery, a row of date tabs, a schedule list and a list
 * of group-buy goods, and starts ticket and goods purchases from them. onCreate binds the views,
 * reads the launching extras and calls requestScheduleData. If no Cinema was passed, it first
 * fetches the cinema detail and then calls itself again. With a cinema it picks one of three
 * routes by filmId and buyType: the schedule for one given film, a film list whose gallery
 * selection loads each film's schedule, or an unreliable schedule that holds every film. Every
 * network reply comes back through onSuccess or onError, switched on the Action. The shared params
 * map gathers the cinema, schedules, tabs, selected date, film name and chosen schedule, and is
 * handed whole to ChooseSeatActivity. Booking runs in order: login check, unpaid-order query, then
 * either the unpaid-order dialog or the seat chooser.
 */
package com.welrolio.movies.activity.movie;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.DateUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.ScrollListView;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.Mode;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshScrollView;
import com.melnodex.widget.scrolltabview.ScrollableTabView2;
import com.melnodex.widget.scrolltabview.onRefreshListener;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.SubmitMovieOrderActivity;
import com.welrolio.movies.activity.SubmitOrderActivity;
import com.welrolio.movies.adapter.FilmImageAdapter;
import com.welrolio.movies.adapter.ScheduleListAdapter;
import com.welrolio.movies.adapter.ScrollingTabsAdapter;
import com.welrolio.movies.adapter.ScheduleTabsAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.movies.MovieParamUtil;
import com.welrolio.movies.entity.CheckBuy;
import com.welrolio.movies.entity.CinemaDetail;
import com.welrolio.movies.entity.GoodsAttribute;
import com.welrolio.movies.entity.OrderInfo;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.CinemaInfo;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.entity.movie.GroupGood;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.Movie;
import com.welrolio.movies.entity.movie.OrderDetail;
import com.welrolio.movies.entity.movie.Plist;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.entity.movie.ScheduleMap;
import com.welrolio.movies.entity.movie.ScheduleMovie;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.UnbelievableScheduleMap;
import com.welrolio.movies.entity.movie.UnpaiedInfo;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaSchedulingActivity extends BaseActivity implements
		android.view.View.OnClickListener, AdapterView.OnItemSelectedListener,
		OnRefreshListener<ScrollView>,
		onRefreshListener, ApiRequestListener, ProgressBarViewClickListener {

	/**
	 * Each of the three progress-view callbacks below retries the whole load through onRefresh,
	 * which records an event and runs requestScheduleData again.
	 */
	@Override
	public void loadDataEmpty() {
		onRefresh();
	}

	@Override
	public void loadFailure() {
		onRefresh();
	}

	@Override
	public void loadFailureNoNet() {
		onRefresh();
	}

	/**
	 * Builds one date-tab label for a schedule day, adds it to mTabs and returns it so the caller
	 * can use it as the key in schedulesByDate. The day's time is todayTime plus plistDays whole
	 * days (86400000 ms each). It is formatted with MovieParamUtil.dateFormat and split on "-".
	 * The label joins the second and third fields with a dot, so a formatted "A-B-C" gives "B.C".
	 */
	private String addDateTab(List<String> mTabs, long todayTime, int plistDays) {
		// add date tabs
		String[] dateStr = MovieParamUtil.dateFormat
				.format(new Date(86400000L * plistDays + todayTime))
				.split("-");

		String date = dateStr[1] + "." + dateStr[2];
		// Offsets 0, 1 and 2 get a today, tomorrow or day-after prefix, and 3 to 5 keep the bare
		// label. Each of these is also recorded in dateIndexMap, so "B.C" at offset 4 maps to 4.
		switch (plistDays) {
		case 0:
			date = "今天 " + date;
			dateIndexMap.put(date, 0);
			break;
		case 1:
			date = "明天 " + date;
			dateIndexMap.put(date, 1);
			break;
		case 2:
			date = "后天 " + date;
			dateIndexMap.put(date, 2);
			break;
		case 3:
			dateIndexMap.put(date, 3);
			break;
		case 4:
			dateIndexMap.put(date, 4);
			break;
		case 5:
			dateIndexMap.put(date, 5);
			break;

		// Any other offset gives an empty label that is still added as a tab but not to
		// dateIndexMap. Two such days share the "" key in schedulesByDate, and the later one wins.
		default:
			date = "";
			break;
		}

		mTabs.add(date);
		return date;
	}

	/**
	 * 购票菜单区域
	 */
	private LinearLayout groupGoodsLayout;
	/**
	 * Container for the group-good rows. showGroupGoods clears and refills it, and the more button
	 * appends to it.
	 */
	private LinearLayout ticketsLayout;
	/**
	 * Made visible only for buyType 0 or 2 when there are more than two goods. Clicking it hides
	 * it again and appends the remaining rows.
	 */
	private View moreGoodsButton;
	/**
	 * First filled with the cinema's lowest price in requestScheduleData, then overwritten with
	 * the cheapest group-good price once the goods arrive.
	 */
	private TextView lowestPriceView;

	/**
	 * 电影信息区域
	 */
	private View filmContainer;
	/**
	 * Its selection drives onItemSelected, which updates the film header and loads or rebuilds
	 * that film's schedule.
	 */
	private Gallery filmGallery;
	/**
	 * Click target for the film detail screen, which uses the selected film and the current
	 * cinema.
	 */
	private View filmDetailEntry;
	private TextView filmNameView;
	private TextView gradeView;
	private TextView durationView;

	/**
	 * 日期和场次信息区域
	 */
	private View scheduleContainer;
	/**
	 * Shown instead of scheduleContainer whenever a schedule or film request fails or comes back
	 * without data.
	 */
	private View emptyView;
	/**
	 * Tabs built from the schedule day list. Selecting one calls onTabSelect with the tab's label.
	 */
	private ScrollableTabView2 dateTabView;
	/**
	 * Its item click listener is detached while an unpaid-order query is pending, so a second tap
	 * cannot send another booking request.
	 */
	private ScrollListView scheduleListView;

	/**
	 * Row adapter for the visible schedules. It can hide tags or prices and mark sold-out sequence
	 * numbers.
	 */
	ScheduleListAdapter scheduleAdapter;
	private FilmImageAdapter filmImageAdapter;

	/**
	 * Pull mode is disabled in onCreate, but each reply still calls onRefreshComplete on it.
	 */
	private PullToRefreshScrollView refreshScrollView;
	private ProgressBarView progressBarView;
	/**
	 * Shown by loadScheduleByFilm and hidden when either schedule reply or an error arrives.
	 */
	private ProgressBar loadingBar;

	/**
	 * Shows the cinema phone. Its text is passed to the dial dialog when tapped.
	 */
	private TextView phoneView;

	/**
	 * 当前影城信息
	 */
	private Cinema cinema;
	/**
	 * Date labels in the order of the response's plist. onTabSelect uses the position of a label
	 * here as selectedDateIndex.
	 */
	private List<String> dateTabs;
	/**
	 * Maps each in-range label to its day offset. It is rebuilt on every schedule load and
	 * published to params as "tabsMap".
	 */
	private HashMap<String, Integer> dateIndexMap;
	/**
	 * Last group-goods list received. onError re-renders it, and the image and expand clicks index
	 * into it.
	 */
	private List<GroupGood> groupGoods;
	/**
	 * Kept from the buy-check reply so that the follow-up order-info reply can pass it on to
	 * SubmitOrderActivity.
	 */
	private CheckBuy checkBuyInfo;
	/**
	 * 影城ID
	 */
	private String cinemaId;
	/**
	 * 电影ID
	 */
	private String filmId;
	/**
	 * 电影名称
	 */
	private String filmName;
	/**
	 * 影片排期
	 */
	private ScheduleMap scheduleMap;
	/**
	 * 不可靠的排期info
	 */
	private UnbelievableScheduleMap unbelievableScheduleMap;

	/**
	 * 当前获取订单的场次
	 */
	Schedule selectedSchedule;
	/**
	 * 当前选中的电影
	 */
	private Film selectedFilm;

	/**
	 * 选中的日期
	 */
	private String selectedDate;
	/**
	 * Position of the selected tab in dateTabs. Set only by onTabSelect and mirrored into params.
	 */
	private int selectedDateIndex;

	/**
	 * 排期区域可见的电影排期
	 */
	private ArrayList<Schedule> schedules;

	/**
	 * True when schedules come from the per-film endpoint. requestScheduleData sets it to false
	 * when no filmId was given and buyType is empty, "1" or "3". In that mode schedule loads go to
	 * the unreliable endpoint and a gallery change rebuilds the tabs from moviesById.
	 */
	boolean useCinemaSchedule = true;

	/**
	 * Copied from the reliable schedule reply. A value of 0 hides the list adapter's tags, and so
	 * does the unreliable mode.
	 */
	int isSelfSchedule = 1;

	/**
	 * Shared state handed whole to ChooseSeatActivity as the "params" extra. Its keys are cinema,
	 * allSchedule, selectedDate, selectedDateIndex, filmName, mSchedulesMap, tabsList, tabsMap and
	 * schedule. Several methods declare a local map with the same name for single requests, and
	 * those locals never touch this field.
	 */
	HashMap<String, Object> params;

	/**
	 * 日期与排期的对应关系
	 */
	private Map<String, List<Schedule>> schedulesByDate;
	/**
	 * 电影ID与电影对应关系
	 */
	private Map<String, Movie> moviesById;

	/**
	 * Detached in bookSchedule and reattached on both the success and the error of the
	 * unpaid-order query.
	 */
	private AdapterView.OnItemClickListener scheduleItemClickListener = null;

	/**
	 * Creates the collections and the schedule click listener before onCreate runs, so those
	 * fields are non-null by the time any view or callback reads them.
	 */
	public CinemaSchedulingActivity() {
		super();
		this.schedules = new ArrayList<Schedule>();

		params = new HashMap<String, Object>();

		schedulesByDate = new HashMap<>();
		moviesById = new HashMap<>();
		scheduleItemClickListener = new ScheduleItemClickListener(this);

	}

	/**
	 * 购票列表中，根据团购商品信息生成一项团购商品菜单
	 * 
	 * @param goods
	 *            团购商品信息
	 * @return 生成的团购商品菜单条目
	 */
	private View createGroupGoodView(GroupGood goods) {
		// The buy text carries the GroupGood as its tag, for the tv_buy case in onClick. The whole
		// row carries the group id String as its tag, which the ll_goods_item case casts back.
		FilterTextViewHolder holder = new FilterTextViewHolder();
		View view = LayoutInflater.from(CinemaSchedulingActivity.this).inflate(
				R.layout.view_studioview, null);

		holder.titleText = (TextView) view.findViewById(R.id.tv_goods_price);
		holder.subtitleText = (TextView) view.findViewById(R.id.tv_sub_title);
		// setFlags replaces every paint flag, so anti-aliasing is passed again together with the
		// strike-through used for the original price.
		holder.subtitleText.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
		holder.timeText = (TextView) view.findViewById(R.id.tv_time);

		holder.titleText.setText(StringFormatUtil.getPriceStr(StringFormatUtil
				.formatMoney(goods.getPrice())));
		holder.subtitleText.setText(StringFormatUtil
				.getPriceStr(StringFormatUtil.formatMoney(goods
						.getOriginPrice())));
		holder.timeText.setText(goods.getSupplierName());
		holder.priceText = (TextView) view.findViewById(R.id.tv_buy);
		holder.priceText.setTag(goods);
		holder.priceText.setOnClickListener(this);
		view.setTag(goods.getGroupId());
		view.setOnClickListener(this);

		return view;
	}

	/**
	 * 请求影城排期数据
	 */

	private void requestScheduleData() {
		// Without network, only the retry view is shown, and its callbacks lead back here through
		// onRefresh.
		if (AppUtils.isNetworkAvailable(this)) {
			progressBarView.showLoading(getString(R.string.loading_data));
			if (cinema != null) { //已有影城信息
				cinemaId = cinema.getCinemaId();
				params.put("cinema", cinema);
				// With a given film the title is filmName. That field is set only by the schedule
				// reply, so on the first pass it shows "" until that reply arrives.
				titleText.setText(TextUtils.isEmpty(filmId) ? cinema
						.getCinemaName() : filmName == null ? "" : filmName);
				phoneView.setText(cinema.getPhone());
				lowestPriceView.setText(StringFormatUtil.formatMoney(""
						+ cinema.getLowestPrice()));
				// This local holds the same id just written to the field, and it shadows the field
				// for the calls below.
				String cinemaId = cinema.getCinemaId();
				String buyType = cinema.getBuyType();
				// A given film hides the gallery and loads that film's schedule straight away.
				// useCinemaSchedule keeps its current value here, true unless an earlier pass set
				// it to false.
				if (!TextUtils.isEmpty(filmId)) {
					filmContainer.setVisibility(View.GONE);
					loadScheduleByFilm(filmId, cinemaId);
				} else {
					// Empty buyType, "1" or "3" asks the unreliable endpoint with film id "0". The
					// reply's movie list then fills the gallery.
					if (TextUtils.isEmpty(buyType) || "1".equals(buyType)
							|| "3".equals(buyType)) {
						useCinemaSchedule = false;
						loadScheduleByFilm(
								"0", cinemaId);
					} else {
						// Other buy types fetch the cinema's film list. Each gallery selection
						// then requests that film's schedule.
						useCinemaSchedule = true;
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("cinemaId", cinemaId);
						map.put("source", "200");
						AppApi.getFilmsByCinemaId(getApplicationContext(), this, map);	//获取影城影片列表
					}
				}
				// Group goods are requested on every pass that has a cinema, whichever schedule
				// route was taken.
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("cinemaId", this.cinemaId);
				params.put("source", "200");
				AppApi.getMovieGroupGoods(getApplicationContext(), this, params);

			} else {
				// Without a Cinema, the detail is fetched first. The MOVIE_GET_CINEMA_JSON reply
				// stores a new Cinema and calls this method again, which then takes the branch
				// above. No onError case covers this action, so a failure only resets the progress
				// views.
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("signKey", "2014");
				params.put("cinemaId", this.cinemaId);
				params.put("source", "200");
				AppApi.getMovieCinema(this, this, params);
				LogUtils.logInfo("getScheduleByFilmId  params  ./////////////////."
						+ params);

			}

		} else {
			progressBarView.showNoNetwork(getString(R.string.no_network_tips),
					getString(R.string.check_network_settings));
		}
	}

	private void fillUnpaidDialog(View dialogView, final Dialog dlg,
			final UnpaiedInfo unpaidInfo) {
		TextView expireTimeView = (TextView) dialogView
				.findViewById(R.id.expire_time);
		TextView seatView = (TextView) dialogView.findViewById(R.id.seat);

		Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);
		Button payButton = (Button) dialogView.findViewById(R.id.pay);

		/**
		 * 计算支付剩余时间
		 */
		if (!TextUtils.isEmpty(unpaidInfo.getExpire_time())
				&& !TextUtils.isEmpty(unpaidInfo.getService_time())) {
			// Both times are whole-second numbers. For expire 1000 and service 880, 120 seconds
			// remain and are formatted by DateUtil. A result of zero or less leaves the countdown
			// text unchanged. Non-numeric text throws here, and the caller's catch then drops the
			// dialog.
			int serviceTime = Integer.valueOf(unpaidInfo.getService_time());
			int expireTime = Integer.valueOf(unpaidInfo.getExpire_time());

			int leftSec = expireTime - serviceTime;
			if (leftSec > 0) {
				expireTimeView.setText("剩余支付时间:" + DateUtil.formatMinutesSeconds(leftSec));	//倒计时
			}
		}
		/**
		 * 显示座位信息
		 */
		if (unpaidInfo.getSeats() != null && unpaidInfo.getSeats().size() > 0) {

			List<Seat> seats = unpaidInfo.getSeats();
			if (seats != null) {
				String seatInfo = null;
				// Each seat becomes row + 排 + column + 座, joined by spaces. Row 5 seats 7 and 8
				// give "5排7座 5排8座".
				for (Seat seat : seats) {
					String seatInfoText = seat.getRowId() + "排" + seat.getColumnId() + "座";
					if (seatInfo == null) {
						seatInfo = seatInfoText;
					} else {
						seatInfo += " " + seatInfoText;
					}
				}
				seatView.setText("座位:" + seatInfo);
			}
		}

		cancelButton.setOnClickListener(new UnpaidCancelClickListener(this,
				dlg, unpaidInfo));

		payButton.setOnClickListener(new UnpaidPayClickListener(this, dlg,
				unpaidInfo));
	}

	/**
	 * Sends the cancellation. Neither onSuccess nor onError has a case for its reply, so that
	 * reply only resets the progress and refresh views.
	 */
	void cancelUnpaidOrder(String tradeNo) {
		String uid = mSession.getUid();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("source", "200");
		map.put("uid", uid);
		map.put("trade_no", tradeNo);
		AppApi.cancelOrder(this, this, map);
	}

	/**
	 * 请求排期的待支付订单
	 * 
	 * @param schedule
	 */
	private void bookSchedule(Schedule schedule) {
		// A guest is sent to login with request code 10001. onActivityResult then calls this again
		// with selectedSchedule, so that field must hold the schedule before the call.
		if (!CommonUtils.hasLogin(mSession)) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 10001);
		} else {
			Map<String, Object> requestParams = new HashMap<String, Object>();
			requestParams.put("cinema_id", cinemaId);
			requestParams.put("uid", mSession.getUid());
			// An explicit filmId wins, otherwise the gallery's current film is used.
			String filmIdString = filmId == null ? selectedFilm.getFilmId()
					: filmId;
			requestParams.put("film_id", filmIdString);

			// The start date and time are joined with a space and parsed, then sent in whole
			// seconds. A parsed time of 1500000 ms is sent as 1500.
			if (schedule.getStartTime() != null
					&& schedule.getStartDate() != null) {
				Date date = DateUtil
						.parseDate(schedule.getStartDate() + " "
								+ schedule.getStartTime());
				requestParams.put("start_time", date.getTime() / 1000L);
			}
			if (schedule != null && schedule.getHall() != null) {
				requestParams.put("the_hall", schedule.getHall().getHallId()); //放映厅id
			}

			// The reply arrives as CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON. Both its success and
			// error cases reattach the click listener.
			AppApi.hasUnpaidOrder(mContext, this, requestParams);
			scheduleListView.setOnItemClickListener(null);		//防止重复提交
		}
	}

	/**
	 * Indexes every movie of the unreliable reply in moviesById and turns it into a Film for the
	 * gallery. Without filmId the gallery is filled, and its selection then builds the tabs
	 * through onItemSelected and loadMovieDateTabs. With filmId the tabs are built at once.
	 */
	private void showUnreliableSchedules(UnbelievableScheduleMap datas) {
		dateIndexMap = new HashMap<String, Integer>();
		ArrayList<Schedule> schedules = new ArrayList<Schedule>();
		new ScrollingTabsAdapter(this);

		String todayStr = datas.getMovies().get(0).getToday();
		long todayTime = 0;
		try {
			todayTime = MovieParamUtil.dateFormat.parse(todayStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		List<Film> filmList = new ArrayList<Film>();
		for (int i = 0; i < datas.getMovies().size(); i++) {
			Movie movie = datas.getMovies().get(i);
			moviesById.put(movie.getFilmId(), movie);

			Film film = new Film();
			film.setFilmId(movie.getFilmId());
			film.setImageUrl(movie.getImg());
			film.setGrade(movie.getGrade());
			film.setFilmName(movie.getFilmName());
			film.setDuration(movie.getDuration());
			filmList.add(film);
		}

		if (filmId == null) {
			filmImageAdapter.setFilms(filmList);
		} else {
			loadMovieDateTabs();
		}
	}

	/**
	 * 根据影院电影ID加载电影排期
	 * 
	 * @param filmId
	 * @param cinemaId
	 */
	private void loadScheduleByFilm(String filmId, String cinemaId) {
		// Shows the spinner and hides the empty view before either endpoint replies.
		// useCinemaSchedule decides which endpoint is asked and so which onSuccess case handles
		// the reply.
		loadingBar.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("filmId", filmId);
		params.put("cinemaId", cinemaId);
		params.put("source", "200");
		if (useCinemaSchedule) {
			AppApi.getScheduleByFilmId(getApplicationContext(), this, params);	//排期情况可靠
		} else {
			AppApi.getUnreliableSchedule(getApplicationContext(), this, params);	//排期情况不可靠
		}
		LogUtils.logInfo("getScheduleByFilmId  params  ./////////////////."
				+ params);
	}

	/**
	 * 刷新团购商品列表
	 * 
	 * @param groupGoods
	 */
	private void showGroupGoods(List<GroupGood> groupGoods) {
		// Rebuilds the goods rows from scratch. buyType "1" shows all goods. An empty buyType
		// (taken as 0) or "2" shows the first two, plus the more button when there are more. Any
		// other type shows no rows, but the lowest price is still computed. For prices "30", "25"
		// and "40" with type 2, rows 30 and 25 appear, the button shows and the lowest price is
		// 25.
		int max_items = 2;

		ticketsLayout.removeAllViews();
		moreGoodsButton.setVisibility(View.GONE);
		if (groupGoods != null && groupGoods.size() > 0) {
			double lowestPrice = 0.0;
			String buyType = cinema.getBuyType();
			// parseInt throws on a non-numeric buyType. The method also needs cinema to be set.
			int type = TextUtils.isEmpty(buyType) ? 0 : Integer.parseInt(buyType);
			switch (type) {
			case 1:
				for (int i = 0; i < groupGoods.size(); i++) {
					GroupGood goods = groupGoods.get(i);
					ticketsLayout.addView(createGroupGoodView(goods));
				}
				break;
			case 0:
			case 2:
				int count = Math.min(max_items, groupGoods.size());
				for (int i = 0; i < count; i++) {
					GroupGood goods = groupGoods.get(i);
					ticketsLayout.addView(createGroupGoodView(goods));
				}
				if (groupGoods.size() > max_items) {
					moreGoodsButton.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}

			// Starts from the first price and keeps the minimum. Every price must parse as a
			// double.
			lowestPrice = Double.parseDouble(groupGoods.get(0).getPrice());

			for (GroupGood groupGood : groupGoods) {
				double price = Double.parseDouble(groupGood.getPrice());
				if (price < lowestPrice) {
					lowestPrice = price;
				}
			}

			lowestPriceView.setText(StringFormatUtil.formatMoney(""
					+ lowestPrice));
		}
	}

	void requestOrderDetail(String tradeNo) {
		requestUnpaidOrder(tradeNo);
	}

	/**
	 * 更新排期区域可见排期列表
	 * 
	 * @param schedules
	 */
	private void refreshScheduleList(List<Schedule> schedules) {
		// Copies into the one list instance held by both the adapter and params "allSchedule", so
		// both see the new day's rows without being rebound.
		LogUtils.logInfo("refreshScheduleList   schedules..." + schedules);
		this.schedules.clear();
		this.schedules.addAll(schedules);
		// Tags are hidden in unreliable mode or for schedules that are not the cinema's own.
		// Nothing here shows them again.
		if (!useCinemaSchedule || isSelfSchedule == 0) {
			this.scheduleAdapter.hideTags();
		}
		scheduleAdapter.setSchedules(this.schedules);

		params.put("allSchedule", this.schedules);
	}

	/**
	 * 加载电影排期准备
	 */
	private void loadMovieDateTabs() {
		// Builds the tabs from the cached movie for the given film, or else for the gallery's
		// film, so moviesById must already hold that id. schedulesByDate is never cleared, so
		// labels from earlier films stay as keys even though they are no longer tabs. The first
		// day's schedules are then shown.
		Movie movie = moviesById.get(filmId == null ? selectedFilm.getFilmId()
				: filmId);

		ArrayList<String> mTabs = new ArrayList<String>();
		dateTabs = mTabs;
		String todayStr = movie.getToday();

		long todayTime = 0;
		try {
			todayTime = MovieParamUtil.dateFormat.parse(todayStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		dateIndexMap = new HashMap<String, Integer>();
		// Tab-title adapter in a local variable that shadows the list adapter field of the same
		// name.
		ScheduleTabsAdapter scheduleAdapter = new ScheduleTabsAdapter(
				CinemaSchedulingActivity.this);
		List<Plist> plist = movie.getPlist();
		for (Plist plistItem : plist) {
			int plistDays = plistItem.getDays();
			String date = addDateTab(mTabs, todayTime, plistDays);
			schedulesByDate.put(date, plistItem.getSchedule());
		}
		if (mTabs.size() > 0) {
			scheduleAdapter.setTitles(mTabs);
			dateTabView.setAdapter(scheduleAdapter);
			dateTabView.setTabTitles(mTabs);
			dateTabView.setOnRefreshListener(CinemaSchedulingActivity.this);
		}
		if (plist != null && !plist.isEmpty()) {
			refreshScheduleList(plist.get(0).getSchedule());
		}

	}

	@Override
	public final void onTabSelect(String date) {
		this.selectedDateIndex = dateTabs.indexOf(date);
		params.put("selectedDate", date);
		params.put("selectedDateIndex", selectedDateIndex);
		refreshScheduleList(schedulesByDate.get(date));
	}

	@Override
	public final void onRefresh() {
		RecordUtils.onEvent(this, "M_Film_Scheduling_Refresh");
		requestScheduleData();
	}

	/**
	 * Requests the full order so that the MOVIE_GET_FILM_ORDER_DETAIL_JSON reply can open the
	 * payment screen.
	 */
	protected final void requestUnpaidOrder(String trade_no) {
		HashMap<String, Object> paramsUnpaidHash = new HashMap<String, Object>();
		paramsUnpaidHash.put("uid", mSession.getUid());	//用户id
		paramsUnpaidHash.put("trade_no", trade_no);	//订单号
		paramsUnpaidHash.put("otype", 2);
		AppApi.getMovieFilmOrderDetail(this, this, paramsUnpaidHash);	//待支付订单相关接口
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Back from login: the booking is retried only if the user is now logged in.
		if (requestCode == 10001) {
			if (CommonUtils.hasLogin(mSession)) {
				bookSchedule(selectedSchedule);	//登入后获取待支付订单
			}
		}
		// The seat chooser returning 2000 reloads the whole schedule.
		if (requestCode == 100 && resultCode == 2000) {
			requestScheduleData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_leftback:
			finish();
			break;
		case R.id.iv_tel:
			RecordUtils.onEvent(mContext, "M_Film_Scheduling_Phone");
			Tools.openMobileDialog(this, phoneView.getText().toString());
			break;

		case R.id.rl_iteminfo:	//电影详情
			RecordUtils.onEvent(mContext, "M_Film_Scheduling_Details");
			Intent detailIntent = new Intent(CinemaSchedulingActivity.this,
					MovieDetailActivity2.class);
			// Needs a gallery selection and a loaded cinema.
			detailIntent.putExtra("filmId", selectedFilm.getFilmId());
			detailIntent.putExtra("cinemaId", cinema.getCinemaId());
			detailIntent.putExtra("from", CinemaSchedulingActivity.class
					.getSimpleName());
			detailIntent.putExtra("isFromMovieDetail", true);
			startActivity(detailIntent);
			break;
		case R.id.iv_img:
			Intent intent = new Intent();
			intent.setClass(this, GoodsDetailActivity.class);
			// Opens the first group good of the last list received.
			intent.putExtra("goods_id", groupGoods.get(0).getGroupId());
			startActivity(intent);
			break;
		case R.id.ll_goods_item:	//团购详情，列表中的一项
			RecordUtils.onEvent(mContext, "M_Film_Scheduling_Bulk");
			// The row tag is the group id String set in createGroupGoodView.
			String goodsId = (String) v.getTag();
			Intent goodsDetailIntent = new Intent();
			goodsDetailIntent.setClass(this, GoodsDetailActivity.class);
			goodsDetailIntent.putExtra("goods_id", goodsId);
			startActivity(goodsDetailIntent);
			break;
		case R.id.tv_buy:		//购买按钮
			RecordUtils.onEvent(mContext, "M_Film_Scheduling_Ticket");
			// The buy text's tag is the GroupGood itself. uid is sent only when the session has
			// one, and the reply is handled in GOODS_DETAIL_CHECK_BUY_JSON.
			GroupGood goods = (GroupGood) v.getTag();
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("city_id", mSession.getCityId());
			if (!TextUtils.isEmpty(mSession.getUid())) {
				params.put("uid", mSession.getUid());
			}
			params.put("goods_id", goods.getGroupId());
			AppApi.checkGoodsBuy(mContext, this, params); //检查是否可以购买
			break;
		case R.id.ll_more:	//点击展开菜单详情
			RecordUtils.onEvent(mContext, "M_Film_Scheduling_All");
			moreGoodsButton.setVisibility(View.GONE);

			// Starts at 2 to match max_items in showGroupGoods, so only the rows not yet shown are
			// appended.
			for (int i = 2; i < groupGoods.size(); i++) {
				GroupGood goodss = groupGoods.get(i);
				ticketsLayout.addView(createGroupGoodView(goodss));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every view and adapter is bound before the extras are read and the first request is
		// made, because the replies write straight into these views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cinema_scheduling);

		RecordUtils.onEvent(mContext, "film_schedul");
		titleText = (TextView) findViewById(R.id.tv_title);
		ImageView backView = (ImageView) findViewById(R.id.btn_leftback);

		titleText.setVisibility(View.VISIBLE);
		titleText.setTextColor(getResources().getColor(R.color.detail_nav));
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);

		progressBarView = (ProgressBarView) findViewById(R.id.pbv_layout);
		progressBarView.setClickListener(this);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refresh_layout);

		groupGoodsLayout = (LinearLayout) findViewById(R.id.ll_goods);
		ticketsLayout = (LinearLayout) findViewById(R.id.studio_view_layout);
		moreGoodsButton = findViewById(R.id.ll_more);
		moreGoodsButton.setOnClickListener(this);
		lowestPriceView = (TextView) findViewById(R.id.tv_price);

		filmGallery = (Gallery) findViewById(R.id.gally);
		filmGallery.setCallbackDuringFling(false);
		filmGallery.setOnItemSelectedListener(this);
		filmContainer = findViewById(R.id.ll_filmtitle);
		filmNameView = (TextView) findViewById(R.id.tv_name);
		gradeView = (TextView) findViewById(R.id.tv_grade);
		durationView = (TextView) findViewById(R.id.tv_length);
		filmDetailEntry = (RelativeLayout) findViewById(R.id.rl_iteminfo);

		dateTabView = (ScrollableTabView2) findViewById(R.id.tv_schedule_list);
		scheduleListView = (ScrollListView) findViewById(R.id.sl_schedule_list);

		filmImageAdapter = new FilmImageAdapter(this);
		filmImageAdapter.setSelectedFilmId(this.filmId);
		filmGallery.setAdapter(filmImageAdapter);

		scheduleAdapter = new ScheduleListAdapter(CinemaSchedulingActivity.this);
		scheduleListView.setAdapter(scheduleAdapter);
		scheduleListView.setFocusable(false);
		scheduleListView.setOnItemClickListener(scheduleItemClickListener);

		// Pull-to-refresh is off. Reloads come from the date tabs and the progress view's retry
		// callbacks.
		refreshScrollView.setMode(Mode.DISABLED);
		filmDetailEntry.setOnClickListener(this);
		params.put("cinema", cinema);

		scheduleContainer = findViewById(R.id.ll_schedule_display);
		emptyView = findViewById(R.id.ll_empty);

		phoneView = (TextView) findViewById(R.id.iv_tel);
		phoneView.setOnClickListener(this);

		initBitmapUtils();

		loadingBar = (ProgressBar) findViewById(R.id.loading_progress);

		// The launching intent must carry extras, and filmId, cinema and cinemaId each may be
		// absent.
		Bundle bundle = getIntent().getExtras();
		filmId = bundle.getString("filmId");
		cinema = (Cinema) bundle.getSerializable("cinema");
		cinemaId = bundle.getString("cinemaId");
		// Matched later against tab labels with their spaces removed.
		selectedDate = (String) bundle.get("selectedDate");
		String _filmName = bundle.getString("filmName");
		if (_filmName != null) {
			params.put("filmName", _filmName);
		}
		requestScheduleData();
	}

	private TextView titleText;

	@Override
	public void onError(Action action, Object bResult) {
		progressBarView.reset();
		loadingBar.setVisibility(View.GONE);
		refreshScrollView.onRefreshComplete();
		if (ShowProgressDialog.isShowing()) {
			ShowProgressDialog.dismiss();
		}
		switch (action) {
		case MOVIE_GET_FILMS_BY_CINEMA_ID_JSON: {
			emptyView.setVisibility(View.VISIBLE);
			scheduleContainer.setVisibility(View.GONE);
			break;
		}
		// A failed availability check and a failed schedule load both leave the empty view in
		// place of the schedule area.
		case GET_SCHEDUL_AVAILABLE_JSON:
		case MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON: {
			emptyView.setVisibility(View.VISIBLE);
			scheduleContainer.setVisibility(View.GONE);
			break;
		}
		case GOODS_DETAIL_CHECK_BUY_JSON: {
			if (bResult instanceof ResponseErrorMessage) {
				String message = ((ResponseErrorMessage) bResult).getMessage();
				ShowMessage.show(this, message);
			}
			break;
		}

		case MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON: {
			if (this.filmContainer.getVisibility() == View.VISIBLE) {
				filmContainer.setVisibility(View.GONE);
			}
			emptyView.setVisibility(View.VISIBLE);
			scheduleContainer.setVisibility(View.GONE);
			break;
		}

		// On failure, the goods already held from an earlier load are shown again, and the area is
		// hidden if there are none.
		case MOVIE_GET_GROUP_GOODS_JSON: {
			if (groupGoods == null || groupGoods.isEmpty()) {
				groupGoodsLayout.setVisibility(View.GONE);
			} else {
				groupGoodsLayout.setVisibility(View.VISIBLE);
				showGroupGoods(groupGoods);
			}
			break;
		}
		// If the unpaid-order query fails, booking still goes on to the seat chooser with the
		// selected schedule, and the click listener is reattached.
		case CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON: {
			scheduleListView.setOnItemClickListener(scheduleItemClickListener);
			params.put("schedule", selectedSchedule);
			Intent intent = new Intent(mContext, ChooseSeatActivity.class);
			intent.putExtra("params", params);
			startActivityForResult(intent, 100);
			break;
		}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		RecordUtils.onEvent(this, "M_Film_Scheduling_Switch_Film");
		filmImageAdapter.setSelectedPosition(position);
		selectedFilm = (Film) parent.getItemAtPosition(position);
		if (selectedFilm != null) {
			params.put("filmName", selectedFilm.getFilmName());
			filmNameView.setText(selectedFilm.getFilmName());
			durationView.setText(selectedFilm.getDuration() + "分钟");
			if (TextUtils.isEmpty(selectedFilm.getGrade())) {
				gradeView.setVisibility(View.GONE);
			} else {
				gradeView.setVisibility(View.VISIBLE);
				gradeView.setText(selectedFilm.getGrade() + "分");
			}

			if (useCinemaSchedule) {
				loadScheduleByFilm(selectedFilm.getFilmId(), cinemaId);	//排期情况可靠
			} else {
				if (moviesById != null && moviesById.size() > 0)
					loadMovieDateTabs();
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}

	@Override
	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEndAndPause(this, "M_Film_Scheduling");
	}

	@Override
	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStartAndResume(this, "M_Film_Scheduling");
		RecordUtils.onEvent(this, "M_Film_Scheduling");
	}

	@Override
	public void onSuccess(Action action, Object bResult) {
		refreshScrollView.onRefreshComplete();
		progressBarView.reset();
		switch (action) {
		case MOVIE_GET_FILMS_BY_CINEMA_ID_JSON: { // 加载影片列表
			// An empty or null list leaves the gallery's visibility and films as they were.
			List<Film> films = (List<Film>) bResult;
			if (films != null && !films.isEmpty()) {
				filmContainer.setVisibility(View.VISIBLE);
				filmImageAdapter.setFilms(films);
			}
			break;
		}
		case MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON: {
			loadingBar.setVisibility(View.GONE);

			this.scheduleMap = (ScheduleMap) bResult;

			// Only a reply whose first movie has a non-empty day list fills the schedule area.
			// Anything else shows the empty view.
			if (this.scheduleMap != null
					&& this.scheduleMap.getMovies() != null
					&& this.scheduleMap.getMovies().size() > 0
					&& this.scheduleMap.getMovies().get(0) != null
					&& this.scheduleMap.getMovies().get(0).getPlist() != null
					&& this.scheduleMap.getMovies().get(0).getPlist().size() > 0) {
				this.scheduleContainer.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);

				ScheduleMap datas = this.scheduleMap;

				isSelfSchedule = datas.getIs_self_schedule();
				dateTabs = new ArrayList<String>();
				dateIndexMap = new HashMap<String, Integer>();
				ScheduleMovie scheduleMovie = datas.getMovies()
						.get(0);
				ScheduleTabsAdapter scheduleAdapter = new ScheduleTabsAdapter(
						CinemaSchedulingActivity.this);
				if (datas != null) {

					// If today's date fails to parse, todayTime stays 0 and the labels are counted
					// from the epoch.
					String todayStr = scheduleMovie.getToday();

					long todayTime = 0;
					try {
						todayTime = MovieParamUtil.dateFormat
								.parse(todayStr).getTime();
					} catch (ParseException e) {
						e.printStackTrace();
					}

					List<Plist> plist = scheduleMovie.getPlist();
					if (plist  != null && plist.size() > 0) {
						// One tab per day, in reply order, each mapped to its schedules in
						// schedulesByDate.
						for (int j = 0; j < plist.size(); j++) {
							Plist plistItem = plist.get(j);
							int plistDays = plistItem.getDays();
							String date = addDateTab(dateTabs, todayTime,
									plistDays);
							schedulesByDate.put(date, plistItem.getSchedule());
						}
						if (dateTabs.size() > 0) {
							scheduleAdapter.setTitles(dateTabs);
							dateTabView.setAdapter(scheduleAdapter);
							dateTabView.setTabTitles(dateTabs);
							dateTabView
									.setOnRefreshListener(CinemaSchedulingActivity.this);
						}
						refreshScheduleList(plist.get(0).getSchedule());

						// When both a film and a date were passed in, spaces are removed from each
						// label so it can be compared with selectedDate. The matching tab is then
						// clicked. Otherwise the first tab is recorded as selected.
						if (!TextUtils.isEmpty(filmId)
								&& !TextUtils.isEmpty(selectedDate)) {
							List<String> dateTabsNew = new ArrayList<String>();
							for (String date : dateTabs) {
								dateTabsNew.add(date.replaceAll(" ", ""));
							}
							if (!dateTabsNew.isEmpty()
									&& dateTabsNew.contains(selectedDate)) {
								int i = dateTabsNew.indexOf(selectedDate);
								ArrayList<View> viewLists = dateTabView.getTabViews();
								if (dateTabs != null && viewLists.size() >= i) {
									View itemView = viewLists.get(i);
									itemView.performClick();
								}
							} else {
								params.put("selectedDate", dateTabs.get(0));
								params.put("selectedDateIndex", 0);
							}
						} else {
							params.put("selectedDate", dateTabs.get(0));
							params.put("selectedDateIndex", 0);
						}
						// Publishes the tab structure so that the seat chooser can switch days.
						params.put("mSchedulesMap", schedulesByDate);
						params.put("tabsList", dateTabs);
						params.put("tabsMap", dateIndexMap);
					}
				}
				// A given film takes its title from this reply, replacing the placeholder set in
				// requestScheduleData.
				if (!TextUtils.isEmpty(filmId) ) {
					filmName = this.scheduleMap.getMovies().get(0)
							.getFilmName();
					titleText.setText(filmName == null ? "" : filmName);
				}
			} else {
				this.scheduleContainer.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		}
		case GOODS_DETAIL_CHECK_BUY_JSON: {
			if (bResult instanceof CheckBuy) {

				checkBuyInfo = (CheckBuy) bResult;
				String tradeNo = checkBuyInfo.getTradeNo();
				List<GoodsAttribute> list = checkBuyInfo.getGoods_info();
				// With no trade number and with goods info present, a new order is submitted
				// straight away. Otherwise the existing order's info is fetched, and that reply
				// reuses checkBuyInfo.
				if (TextUtils.isEmpty(tradeNo) && list != null) {
					ShowProgressDialog.dismiss();

					Intent intent = new Intent(this, SubmitOrderActivity.class);
					intent.putExtra("check_buy_extra", checkBuyInfo);
					startActivity(intent);
				} else {
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("trade_no", tradeNo);
					params.put("uid", mSession.getUid());
					AppApi.getGoodsOrderInfo(mContext, this, params);
				}
			}
			break;
		}
		case GOODS_GET_ORDER_INFO_JSON: {
			if (ShowProgressDialog.isShowing()) {
				ShowProgressDialog.dismiss();
			}

			if (bResult instanceof List) {
				List<OrderInfo> orderInfoList = (ArrayList<OrderInfo>) bResult;
				Intent intent = new Intent(this, SubmitOrderActivity.class);
				intent.putExtra("order_info_extra",
						(ArrayList<OrderInfo>) orderInfoList);
				intent.putExtra("check_buy_extra", checkBuyInfo);
				// The trade number is passed on only when there is exactly one order.
				if (orderInfoList != null && orderInfoList.size() == 1) {
					intent.putExtra("trade_no_extra",
							orderInfoList.get(0).getTradeNo());
				}
				startActivity(intent);
			}
			break;
		}
		case MOVIE_GET_UNRELIABLE_SCHEDULE_BY_FILM_ID_JSON: {
			loadingBar.setVisibility(View.GONE);

			unbelievableScheduleMap = (UnbelievableScheduleMap) bResult;
			if (this.unbelievableScheduleMap != null &&
					this.unbelievableScheduleMap.getMovies() != null &&
					this.unbelievableScheduleMap.getMovies().size() > 0
					) {
				LogUtils.logInfo("  UnbelivableScheduleMap!=null "
						+ unbelievableScheduleMap);
				// Prices are hidden in unreliable mode before the films and tabs are built.
				this.scheduleAdapter.hidePrices();
				showUnreliableSchedules(this.unbelievableScheduleMap);
				this.filmContainer.setVisibility(View.VISIBLE);
				this.scheduleContainer.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
				break;
			} else {
				this.filmContainer.setVisibility(View.GONE);
				this.scheduleContainer.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		}
		case MOVIE_GET_GROUP_GOODS_JSON: {
			groupGoods = (ArrayList<GroupGood>) bResult;
			if (groupGoods == null || groupGoods.isEmpty()) {
				groupGoodsLayout.setVisibility(View.GONE);
			} else {
				groupGoodsLayout.setVisibility(View.VISIBLE);
				showGroupGoods(groupGoods);
			}
			break;
		}

		case MOVIE_GET_CINEMA_JSON: { //重新赋值
			if (bResult instanceof CinemaDetail) {
				CinemaDetail cinemaDetail = (CinemaDetail) bResult;
				CinemaInfo cinemaInfo = cinemaDetail.getCinema();
				if (cinemaInfo != null) {
					// Only these fields are copied from the detail reply. Because cinema is now
					// set, the call that follows takes the branch that has a cinema.
					Cinema cinema = new Cinema();
					cinema.setCinemaId(cinemaInfo.getCinemaId());
					cinema.setCinemaName(cinemaInfo.getCinemaName());
					cinema.setAddress(cinemaInfo.getAddress());
					cinema.setPhone(cinemaInfo.getPhone());
					cinema.setLongitude(cinemaInfo.getLongitude());
					cinema.setLatitude(cinemaInfo.getLatitude());
					cinema.setDistance(cinemaInfo.getDistance());
					cinema.setBuyType(cinemaInfo.getBuyType());

					this.cinema = cinema;
					requestScheduleData(); //重新请求
				}
			}
			break;
		}

		case CINEMA_SCHEDUE_HAS_UNPAIED_ORDER_JSON: {    //选择座位
			scheduleListView.setOnItemClickListener(scheduleItemClickListener);
			UnpaiedInfo unpaidInfo = (UnpaiedInfo) bResult;

			// Status "1" shows the unpaid-order dialog. Any exception while building it is
			// swallowed, and then nothing is shown. Other statuses go on to the seat chooser with
			// request code 100.
			if ("1".equals(unpaidInfo.getStatus())) { // 有待支付订单，弹出提示框
				if (unpaidInfo != null) {
					try {
						LayoutInflater inflater = LayoutInflater.from(mContext);
						View dialogView = inflater.inflate(R.layout.work_dialog, null);
						Dialog dlg = new Dialog(mContext, R.style.MyDialogTip);
						dlg.setContentView(dialogView);
						fillUnpaidDialog(dialogView, dlg, unpaidInfo);
						dlg.show();
					} catch (Exception e) {
					}
				}
			} else {
				params.put("schedule", selectedSchedule);
				Intent intent = new Intent(mContext, ChooseSeatActivity.class);
				intent.putExtra("params", params);
				startActivityForResult(intent, 100);
			}
			break;
		}

		case MOVIE_GET_FILM_ORDER_DETAIL_JSON: { //跳转到支付

			if (bResult != null && bResult instanceof OrderDetail) {

				OrderDetail detail = (OrderDetail) bResult;

				// Collects the order's number, film name, cinema name, schedule, seats and total
				// for the payment screen, together with the expire time, service time and coupon
				// flag.
				MoiveOrderPay orderPay = new MoiveOrderPay(
						detail.getTrade_no(), detail.getFilm().getFilmName(),
						detail.getCinema().getCinemaName(),
						detail.getSchedule(), detail.getSection().getSeats(),
						detail.getTotal_fee());
				orderPay.setExpire_time(detail.getExpire_time());
				orderPay.setService_time(detail.getService_time());
				orderPay.setIs_coupon(detail.getIs_coupon());

				Intent intent = new Intent(this, SubmitMovieOrderActivity.class);
				intent.putExtra("check_buy_extra", orderPay);
				startActivityForResult(intent, 555);
			} else {
				ShowMessage.show(mContext, "订单数据为空");
			}
			break;
		}

		case GET_SCHEDUL_AVAILABLE_JSON: {
			String str = bResult.toString();
			// A result of "1" lets the booking go on through bookSchedule. Any other result shows
			// a message and marks the schedule's sequence number in the list adapter.
			if ("1".equals(str)) {
				bookSchedule(selectedSchedule);
			} else {
				ShowMessage.show(mContext, "本场次已停止售票，请您换个场次吧");
				scheduleAdapter.addSelectedSeqNo(selectedSchedule.getSeqNo());
			}
			break;
		}

		}
	}
}
