/*
 * Shows the result of the movie ticket order named by the trade_no extra and, when that order
 * failed, lets the user book again. onCreate requests the ticket status at once and then runs
 * BuyResultRefreshTask every 10 seconds. Each AppApi call passes this activity as its listener,
 * and onSuccess and onError dispatch the replies by Action. The status reply stores ticketStatus,
 * which every later request and screen reads, so it must come first. A failed order then leads by
 * nextstep to one of two flows: a seat map (cinema seats, sold seats, selection, validation, order
 * creation, SubmitMovieOrderActivity) or a list of schedules grouped into date tabs.
 */
package com.welrolio.movies.activity.movie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.DensityUtil;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.VerticalScrollview;
import com.melnodex.widget.scrolltabview.ScrollableTabView;
import com.melnodex.widget.scrolltabview.onRefreshListener;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.SubmitMovieOrderActivity;
import com.welrolio.movies.adapter.ScrollingTabsAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.movies.MovieParamUtil;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.OrderLockSeat;
import com.welrolio.movies.entity.movie.Plist;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.entity.movie.ScheduleMap;
import com.welrolio.movies.entity.movie.ScheduleMovie;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.SeatList;
import com.welrolio.movies.entity.movie.SeatTable;
import com.welrolio.movies.entity.movie.TicketStatus;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.SeatMapUtil;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.views.SeatMapView;
import com.welrolio.movies.views.SeatMapView.SelectSeatListener;
import com.welrolio.movies.views.SeatMapView.UpdateLeftRowViewListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements every listener the screen needs, so callbacks from AppApi, the date tabs, the
 * progress bar and SeatMapView all read and write the same fields below.
 */
public class BuyResultActivity extends BaseActivity implements OnClickListener,
		onRefreshListener, ApiRequestListener, ProgressBarViewClickListener,
		SelectSeatListener,UpdateLeftRowViewListener {

	/**
	 * Key passed to RecordUtils.onPageStart in onResume and to onPageEnd in onPause, so the two
	 * calls pair up.
	 */
	private static String pageName = BuyResultActivity.class.getSimpleName();
	private TextView dateView;
	private TextView timeView;

	private LinearLayout salesLayout;

	/**
	 * Assigned only when the schedule-by-film reply arrives, just before initDateTabs uses it.
	 */
	private ScrollableTabView dateTabView;

	/** 订单确认容器 */
	private LinearLayout ticketLayout;
	/** 正在订票提醒 */
	LinearLayout loadingLayout;
	private LinearLayout layoutStatus;
	LinearLayout contentLayout;
	/** 订单成功提醒 */
	private LinearLayout successLayout;
	/** 排期列表容器*/
	private LinearLayout scheduleContainer; 
	/** 没有排期容器 */
	private RelativeLayout emptyLayout;

	private RelativeLayout ticketInfoLayout;

	/** 获取订单状态失败时显示的容器 */
	private LinearLayout errorLayout;

	private LinearLayout footerLayout;
	/**
	 * 布局填充器
	 * */
	LayoutInflater inflater;
	/**
	 * 座位列表信息
	 * */
	private List<SeatList> seatLists;

	/**
	 * Sold-seat lists from the second seat request, read by index alongside seatLists in
	 * initSeatMap.
	 */
	private List<SeatList> salesSeatLists;

	/**
	 * Section ids in the same order as seatLists; drawSeatTables reads at most the first two.
	 */
	private List<String> seatSectionIds;

	/**
	 * 每种类型座位的座位信息
	 * */
	HashMap<String, SeatTable> seatTables;


	private String tradeNo;
	private TextView tradeNoView;
	private TextView filmNameView;
	private TextView cinemaNameView;
	private TextView startTimeView;
	private TextView startDateView;
	private TextView seatView;
	private TextView codeHintView;
	private TextView successHintView;
	private TextView ticketCodeView;

	/** 排期列表 */
	private  ArrayList<Schedule> schedules = new ArrayList<Schedule>(); 
	/** 排期Map*/
	private Map<String, List<Schedule>> schedulesMap = new HashMap<String, List<Schedule>>();

	private List<String> tabTitles;
	/**
	 * Maps a tab title to its day offset (0 to 5); titles for other offsets are left out, which is
	 * how onTabSelect skips them.
	 */
	private HashMap<String, Integer> tabIndexMap;
	private VerticalScrollview scrollView;


	private TextView tipView;
	private Button primaryButton;
	private Button secondaryButton;

	/**
	 * Created only in onCreate; once shut down by stopRefresh, no further scheduled runs happen.
	 */
	private ScheduledExecutorService refreshExecutor;

	private TextView successSourceView;
	private TextView pickupView;
	private TextView titleView;
	private LinearLayout seatRowContainer;
	private ImageView cinemaLogoView;
	private TextView waitingHintView;

	/**
	 * Day offset of the tab last picked in onTabSelect, copied into extras.
	 */
	private Integer selectedDateIndex;
	LinearLayout rootLayout;
	/**
	 * 选座界面顶部座位图view
	 */
	private SeatMapView seatMapView;
	/**
	 * 选择的座位
	 */
	List<Seat> selectedSeats;

	PopwindowWidget popWindow;

	private View ticketInfoDivider;
	private ScheduleMap scheduleMap;

	/**
	 * 选座界面，座位选择区域最多可选座位数
	 */
	private int maxTicketCount = 4;
	/**
	 * Pixel size read from a dimension resource and passed to SeatMapView as the seat width.
	 */
	private int seatPaddingPx;
	/***
	 * 座位方向
	 */
	private int DIRECTION_RIGHT = 1;
	/**
	 * Direction codes for checkSeatGap: the literal 0 checks the left side, DIRECTION_RIGHT the
	 * right side and DIRECTION_CENTER both sides.
	 */
	private int DIRECTION_CENTER = 2;
	private String selectedSectionId;
	private ImageView backButton;
	View popView;
	/**
	 * Null until the first status reply; createOrder, the seat and schedule handlers and
	 * initDateTabs all read it, so they depend on that reply having arrived.
	 */
	TicketStatus ticketStatus;

	/**
	 * Messages sent by sendRefreshMessage are handled by BuyResultHandler, which receives this
	 * activity.
	 */
	Handler handler = new BuyResultHandler(this);

	/**
	 * Asks for the order status by uid and trade number; the reply comes back as
	 * MOVIE_GET_TICKET_STATUE_JSON in onSuccess or onError.
	 */
	final void requestTicketStatus() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", mSession.getUid());
		params.put("orderId", tradeNo);
		params.put("source", "200");
		AppApi.getMovieTicketStatus(this, this, params);
	}
	

	/**
	 * 空隙
	 * */
	private void addSpacer(int height) {
		// An empty view of the given height in the row-label column; with the header height it
		// pushes the first label down level with the first seat row.
		TextView spacerView = new TextView(this);
		spacerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
		seatRowContainer.addView(spacerView);
	}

	/**
	 * Builds one date tab per Plist entry of the first movie, stores each tab's schedules under
	 * its title, fills the tab view and shows the first tab's schedules.
	 */
	private void initDateTabs(ScheduleMap schedules) {
		tabTitles = new ArrayList<String>();
		tabIndexMap = new HashMap<String, Integer>();
		ScrollingTabsAdapter mScrollingTabsAdapter = new ScrollingTabsAdapter(
				this);
		if(schedules != null) {
			long time = 0;
			ScheduleMovie scheduleMovie = schedules.getMovies().get(0);
			String today = scheduleMovie.getToday();
			try {
				// If today cannot be parsed, time stays 0 and the tab dates are counted from the
				// epoch instead.
				Date parse = MovieParamUtil.dateFormat.parse(today);
				time = parse.getTime();
			
			} catch (ParseException e) {
				e.printStackTrace();
			}
			List<Plist> plist = scheduleMovie.getPlist();
			if(plist != null && plist.size() > 0) {
				for(int i = 0; i < plist.size(); i++) {
					Plist dayPlist = plist.get(i);
	                int days = dayPlist.getDays();
	                String tabText = "";
	                // Adds whole days in milliseconds to today: days = 2 adds 2 × 86,400,000 ms
	                // before formatting.
	                tabText = MovieParamUtil.dateFormat.format(new Date(time + 24 * 60 * 60 * 1000L * days));
	                // The formatted text is split on "-" and its second and third parts joined
	                // with ".", so text of the form Y-MM-DD becomes MM.DD.
	                String[] newStr = tabText.split("-");
	                tabText = newStr[1] + "." + newStr[2];
	                // Offsets 0, 1 and 2 get the prefixes for today, tomorrow and the day after; 3
	                // to 5 keep the plain date; any other offset gets an empty title that is not
	                // put in tabIndexMap.
	                switch (days) {
					case 0:
						tabText = "今天 " + tabText;
						tabIndexMap.put(tabText, 0);
						break;
					case 1:
						tabText = "明天 " + tabText ;
						tabIndexMap.put(tabText, 1);
						break;
					case 2:
						tabText = "后天 " + tabText;
						tabIndexMap.put(tabText, 2);
						break;
					case 3:
						tabIndexMap.put(tabText, 3);
						break;
					case 4:
						tabIndexMap.put(tabText, 4);
						break;
					case 5:
						tabIndexMap.put(tabText, 5);
						break;

					default:
						tabText = "";
						break;
					}
	                tabTitles.add(tabText);
	                // Titles are map keys, so two entries with the same title (for example two
	                // empty ones) leave only the later schedule list.
	                schedulesMap.put(tabText,dayPlist.getSchedule() );
	              
				}
				if (tabTitles.size() > 0) {
	            	dateTabView.setVisibility(View.VISIBLE);
	            	mScrollingTabsAdapter.setTitles(tabTitles);
					dateTabView.setAdapter(mScrollingTabsAdapter);
	    	        dateTabView.setTabTitles(tabTitles);
	    	        dateTabView.setOnRefreshListener(this);
				}
	            //默认显示第一个Tab的排期信息
                refreshScheduleList(plist.get(0).getSchedule());
                // Records the default selection and both tab maps in extras, matching what
                // onTabSelect later overwrites.
                putExtra("selectedDate", tabTitles.get(0));
                putExtra("selectedDateIndex", 0);
                putExtra("mSchedulesMap", schedulesMap);
            	putExtra("tabsList"  , tabTitles);
            	putExtra("tabsMap"  , tabIndexMap);
            	
            	// A Film carrying only the film name from ticketStatus, so ticketStatus must
            	// already be set here.
            	final Film film = new Film();
            	film.setFilmName(ticketStatus.getFilmName());
            	putExtra("selectedFilm", film);
			}
		
		}
	


	}

	/**
	 *绘制LeftRowView
	 * */
	private void drawRowLabels(SeatTable table, Seat[][] seats) {
           
		// Adds one label per seat row, taking the row name from the first non-null seat in that
		// row; a row with no seats gets an empty label.
		int rowCount = table.getRowSize();
		int colCount = table.getColumnSize();
		for (int i = 0; i < rowCount; i++) {
			TextView rowLabelView = new TextView(this);

			for (int j = 0; j < colCount; j++) {
				if (seats[i][j] != null) {
					rowLabelView.setText(seats[i][j].getRowName());
					break;
				}
			}
			rowLabelView.setTextSize(9);
			rowLabelView.setTextColor(Color.WHITE);
			rowLabelView.setGravity(Gravity.CENTER);
			rowLabelView.setTypeface(Typeface.DEFAULT_BOLD);
			// Each label is exactly seatMapView.seatSize tall so labels stay level with the drawn
			// seat rows.
			rowLabelView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, seatMapView.seatSize));
			seatRowContainer.addView(rowLabelView);
		}

	}

	/**
	 * Requires at least one selected seat; without a session token it opens LoginActivity instead
	 * of ordering, otherwise it calls createOrder.
	 */
	final void confirmSeats() {
		StringBuffer seatStringBuffer = new StringBuffer();
		if (selectedSeats.size() > 0) {
			for (Seat seat : selectedSeats) {
				seatStringBuffer.append(seat.getRowId() + ":" + seat.getColumnId() + ",");
			}
			seatStringBuffer.deleteCharAt(seatStringBuffer.length() - 1);
			String token = mSession.getToken();
			String userPhone = mSession.getMobile();
			// An empty token means no login, so no order request is sent from this path.
			if (TextUtils.isEmpty(token)) {
				Intent intent = new Intent(this,LoginActivity.class);
				startActivity(intent);									

			} else {
				createOrder();
			}
			
		} else {
			ShowMessage.showToast((Context) this, "请您先选择座位！");
		}
	}

	/**
	 * 刷新日期对应的排期列表
	 * @param schedules
	 */
	private void refreshScheduleList(List<Schedule> schedules) {
		// Clears and refills the shared schedules list, so the list stored in extras is the same
		// object that showSchedules draws from.
		LogUtils.logInfo("refreshScheduleList   schedules..." + schedules);
		this.schedules.clear();
		this.schedules.addAll(schedules);
		putExtra("allSchedule", this.schedules);
		showSchedules(this.schedules);
		
	}
	
	/** 创建订单  */
	private void createOrder() {
		// Locks the selected seats by sending them with the failed order's seqNo; the reply
		// arrives as MOVIE_CREAE_ORDER_JSON.
		StringBuffer seatStringBuffer = new StringBuffer();
		if (selectedSeats.size() > 0) {
			for (Seat seat : selectedSeats) {
				// Joins seats as rowId:columnId with "|": seats 3:5 and 3:6 give "3:5|3:6|", and
				// deleteCharAt drops the trailing bar.
				seatStringBuffer.append(seat.getRowId() + ":" + seat.getColumnId() + "|");
			}
			seatStringBuffer.deleteCharAt(seatStringBuffer.length() - 1);

			String seats = seatStringBuffer.toString();

			// The seqNo of the failed order's screening, so the new order is for the same showing.
			String seqNo = ticketStatus.getSeqNo();
			// Only the first seat's section is sent; checkSeatsValid rejects selections that span
			// sections before this point.
			String sectionId = selectedSeats.get(0).getSectionId();
			String token = mSession.getToken();
			String uid = mSession.getUid();
			String userPhone = mSession.getMobile();

			LogUtils.logInfo(" getSeatList   seqNo = "+ seqNo  +  "  mobile = " + userPhone );

			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("uid", uid);
			params.put("seqNo", seqNo);
			params.put("sectionId", sectionId);
			params.put("seats", seats);
			params.put("token", token);
			params.put("mobile", userPhone);
			params.put("campaignSign", ticketStatus.getCampaignSign());
			params.put("source", "200");

			// 日志中不输出 token
			HashMap<String, Object> logParams = new HashMap<String, Object>(params);
			logParams.remove("token");
			LogUtils.logInfo(" createMovieOrder=  " + logParams);

			//创建订单
			loadingLayout.setVisibility(View.VISIBLE);

			// loadingLayout stays visible until onSuccess or onError hides it.
			AppApi.createMovieOrder(this, this, params);
		} else {
			ShowMessage.showToast((Context) this, "请您先选择座位！");
		}
	}

	/** 显示取票说明弹窗 */
	void showCollectTicketGuide() {
		RecordUtils.onEvent(this, "M_Pay_Result_Reservation_How_Collect");
		// Inflates the guide popup once and reuses it; later calls only show it again at the
		// bottom of rootLayout.
		if (popView == null || popWindow == null) {
			popView = inflater.inflate(R.layout.movie_machine_layout, null);
			popWindow = new PopwindowWidget(popView);
			popView.setOnClickListener(new BuyResultDismissListener(this));
		}
		popWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
	}

	/** 通知 handler 刷新订单状态 */
	void sendRefreshMessage() {
		// Posts message code 0; what that code triggers is decided by BuyResultHandler.
		Message message = handler.obtainMessage();
		message.what = 0;
		handler.sendMessage(message);
	}

	@Override
	public void loadDataEmpty() {
		// Each progress-bar callback (empty, no network, failure) retries by requesting the ticket
		// status again.
		requestTicketStatus();
	}

	@Override
	public void loadFailureNoNet() {
		requestTicketStatus();
	}

	@Override
	public void loadFailure() {
		requestTicketStatus();
	}
	
	private void stopRefresh() {
		// Shuts down the periodic refresh; called on a final status (success or failure), on a
		// status error and in onStop.
		if(refreshExecutor != null) {
			refreshExecutor.shutdown();
		}
	}

	@Override
	public void onTabSelect(String selectedDate) {
		// selectedDate is looked up in tabIndexMap. A title without a stored index is ignored.
		Integer dateIndex = tabIndexMap.get(selectedDate);
		if (dateIndex == null) {
			return;
		}
		// The tab title is also the key into schedulesMap, so the same string selects both the
		// index and the schedules.
		selectedDateIndex = dateIndex;
		putExtra("selectedDate", selectedDate);
		putExtra("selectedDateIndex", selectedDateIndex);
	
		refreshScheduleList(schedulesMap.get(selectedDate));	
		LogUtils.logInfo("刷新数据........" + dateIndex + " : " + selectedDate);
	}
	/**
	 * Instance field initialisers run at construction, so putExtra can be used from any callback;
	 * values stay in this map and are not put on an Intent here.
	 */
	HashMap<String, Object> extras = new HashMap<String, Object>();
	public final void putExtra(String key, Object object) {
		extras.put(key, object);
	}

	@Override
	public void selectSeat(Seat currentSeat, Seat neighborSeat,int row , int col, MotionEvent event) {
		// Status 1 is a free seat and 2 a selected one; any other status is ignored; neighborSeat,
		// when not null, is selected or cleared together with the tapped seat.
		int status = currentSeat.getStatus();
		//不可点击
		if (status != 1 && status != 2 ) {
			return;
		}

		//选中
		if (status == 1) {
			
			// Rejects a new seat once the count reaches maxTicketCount (4 unless a section sets
			// its own limit).
			if (selectedSeats.size() >= maxTicketCount) {
				
				ShowMessage.showToast(mContext, "最多可以同时购买" + maxTicketCount + "张票");
				return;
			} else if (currentSeat != null && neighborSeat != null
                      &&  ((selectedSeats.size() + 2) > maxTicketCount)) {
				
				// A seat with a neighbour needs room for two: with a limit of 4 and 3 already
				// chosen, 3 + 2 = 5 exceeds 4 and the tap is refused.
				ShowMessage.showToast(mContext, "最多可以同时购买" + maxTicketCount + "张票");
				return;
			}
			currentSeat.setStatus(2);
			selectedSeats.add(currentSeat);
			if (neighborSeat != null) {
				neighborSeat.setStatus(2);
				selectedSeats.add(neighborSeat);
			}
			// Zooms to scale 2 and offsets the map so the tapped seat stays under the finger:
			// offsetX = x − col × 2 × width, so col 4, width 30 and x 300 give 60; the row offset
			// uses the seat width as well.
			if (seatMapView.scale < 2.0) {
				seatMapView.scale = 2.0F;
				seatMapView.offsetX = -(col * (seatMapView.scale * seatMapView.getSeatWidth()) - event.getX());
				seatMapView.offsetY = -(row * (seatMapView.scale * seatMapView.getSeatWidth())  - event.getY());
			}
		} else if (status == 2) {//取消选中
			// Tapping a selected seat frees it (and its neighbour) and removes both from
			// selectedSeats.
			currentSeat.setStatus(1);
			selectedSeats.remove(currentSeat);
			if (neighborSeat != null) {
				neighborSeat.setStatus(1);
				selectedSeats.remove(neighborSeat);
			}
		}
		// Redraws the map so the changed seat statuses and zoom appear.
		seatMapView.invalidate();
		
	}

	private void drawSeatTables(List<String> seatSectionIds) {
		// Rebuilds the row-label column from scratch, so it is safe to call on every map move.
		seatRowContainer.removeAllViews();
		// The top padding follows seatMapView.offsetY, which shifts the labels vertically in step
		// with the map.
		seatRowContainer.setPadding(getResources().getDimensionPixelSize(R.dimen.nueu_15), (int) seatMapView.offsetY, getResources().getDimensionPixelSize(R.dimen.nueu_15), 0);
		SeatTable seatTable = seatMapView.getSeatTables().get(seatSectionIds.get(0));
		Seat[][] seats = seatTable.getSeatTableArr();
		addSpacer(seatMapView.getHeaderHeight());
        drawRowLabels(seatTable, seats);
		// Only the first two sections get labels; a spacer of height 0 sits between them.
		if (seatMapView.getSeatTables().size() > 1) {
			SeatTable secondTable = seatMapView.getSeatTables().get(
					seatSectionIds.get(1));
			Seat[][] secondSeats = secondTable.getSeatTableArr();
			addSpacer(0);
			      drawRowLabels(secondTable, secondSeats);
			
		}

	}


	private void initSeatMap(List<SeatList> seatLists, List<SeatList> salesSeatLists) {
		// Builds one SeatTable per section, sizes the map and label column, and hands the tables
		// to SeatMapView before drawing labels.
		seatTables = new HashMap<String, SeatTable>();
		seatSectionIds = new ArrayList<String>();
		final int rowCount = seatLists.size();
		int singleWidth = DensityUtil.dip2px(getApplicationContext(), 160.0F);
		int padding = DensityUtil.dip2px(getApplicationContext(),
				SeatMapView.defaultRowSpacing);
		ViewGroup.LayoutParams params = seatMapView.getLayoutParams();
		ViewGroup.LayoutParams rowParams = seatRowContainer.getLayoutParams();

		// Height is 160dp per section plus one row spacing: at a density where 160dp is 320px, two
		// sections give 640px plus the spacing.
		params.height = singleWidth * (rowCount)
				+ padding;
		rowParams.height = params.height;
		seatMapView.setLayoutParams(params);
		seatRowContainer.setLayoutParams(rowParams);
		for (int i = 0; i < seatLists.size(); i++) {

			SeatList sl = seatLists.get(i);
			SeatTable height = new SeatTable();
			if (!TextUtils.isEmpty(sl.getMaxTicketNum())) {
				// Each section with a max ticket number overwrites maxTicketCount, so the last
				// such section sets the limit for all of them.
				int maxTicketInt = Integer.parseInt(sl.getMaxTicketNum());
				//设置最多可选择几个座位
				height.setMaxTicketNum(maxTicketInt);
				maxTicketCount = maxTicketInt;
			}
			
			// salesSeatLists is read by the same index as seatLists, so it needs at least as many
			// entries.
			SeatMapUtil.mapSeatCoordinate(sl, salesSeatLists.get(i), height);
			seatTables.put(sl.getSectionId(), height);
			seatSectionIds.add(sl.getSectionId());
		}
		// Table names are given in seatLists order, the same order drawSeatTables uses for its
		// lookups.
		seatMapView.setTableNames(seatSectionIds);
		seatMapView.setSeatTables(seatTables);
		seatMapView.invalidate();
		drawSeatTables(seatSectionIds);
	}

	private void showTicketState(boolean status) {
		// Shows the pending screen: true shows the waiting-for-confirmation texts, false the
		// waiting-for-pickup-code texts; the later waitingHintView call decides its final
		// visibility.
		ticketLayout.setVisibility(View.VISIBLE);
		layoutStatus.setVisibility(View.GONE);

		successLayout.setVisibility(View.GONE);
		pickupView.setVisibility(View.GONE);
		waitingHintView.setVisibility(View.VISIBLE);
		primaryButton.setText(status ? "刷新支付结果" : "刷新取票码");
		successHintView.setVisibility(status ? View.VISIBLE : View.GONE);
		codeHintView.setVisibility(status ? View.GONE : View.VISIBLE);
		waitingHintView.setVisibility(status ? View.GONE : View.VISIBLE);
		ticketCodeView.setText(status ? "等待订单确认..." : "取票码获取中，请稍后...");
		secondaryButton.setText("返回首页");
		footerLayout.setVisibility(View.VISIBLE);

		// Both buttons get fresh listeners each time, replacing whatever an earlier reply set.
		primaryButton.setOnClickListener(new BuyResultRefreshListener(this));
		secondaryButton.setOnClickListener(new BuyResultExitListener(this));
	}

	@SuppressWarnings("unused")
	@Override
	public void onSuccess(Action action, Object object) {
		// Hides the loading and content layouts before any reply is handled.
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.GONE);
		switch (action) {
		/** 获取订单状态 **/
		case MOVIE_GET_TICKET_STATUE_JSON:
			errorLayout.setVisibility(View.GONE);
			scrollView.setVisibility(View.VISIBLE);
			// Stored for every later request and screen; the cases below are driven by its confirm
			// status.
			ticketStatus = (TicketStatus) object;
		
			// Status 1 waits for the pickup code and 3 waits for confirmation (polling continues);
			// 4 is success and 2 is failure, and both stop polling.
			switch (ticketStatus.getConfirm_status()) {
			case 1:
				RecordUtils.onEvent(this, "M_Pay_Result_Reservation_Obtaining");
				showTicketState(false);
				break;
			case 3:
				showTicketState(true);
				break;
			case 4:
				// Success is final, so polling stops before the ticket details are filled.
				stopRefresh();
				RecordUtils.onEvent(this, "M_Pay_Result_Reservation_Success");
				ticketLayout.setVisibility(View.VISIBLE);
				layoutStatus.setVisibility(View.GONE);
				successSourceView = (TextView) findViewById(R.id.buy_result_ticket_source);
				successLayout.setVisibility(View.VISIBLE);
				waitingHintView.setVisibility(View.GONE);
				footerLayout.setVisibility(View.VISIBLE);
				// The pickup link is shown only when the ticket source text is present and
				// contains a particular marker string.
				if (ticketStatus.getGet_ticket_from() != null && ticketStatus.getGet_ticket_from().contains("拉手")) {
					pickupView.setVisibility(View.VISIBLE);
					pickupView.setOnClickListener(new BuyResultRetryListener(this));
				}

				ticketCodeView.setText(ticketStatus.getCode());
				successSourceView.setText(ticketStatus.getGet_ticket_from());
				primaryButton.setText("查看取票码");
				secondaryButton.setText("返回首页");
				primaryButton.setOnClickListener(new BuyResultTicketListListener(this));
				secondaryButton.setOnClickListener(new BuyResultRecordHomeListener(this));
				break;
			case 2:
				// Failure is final; nextstep then picks the recovery offered: 0 same showing with
				// new seats, 1 another showing of the same film, 2 another film or cinema.
				stopRefresh();
				RecordUtils.onEvent(this, "M_Pay_Result_Reservation_Drawer_Failure");
				layoutStatus.setVisibility(View.VISIBLE);
				ticketLayout.setVisibility(View.GONE);
				int nextstep = ticketStatus.getNextstep();
				// Nextstep 0 fetches the hall's seats for the same cinema and date, starting the
				// seat-map flow.
				if (nextstep == 0) {
					String cinemaId = ticketStatus.getCinemaId();
					String startDate = ticketStatus.getStartDate();
					String hallId = ticketStatus.getHallId();
					HashMap<String,Object> params = new HashMap<String, Object>();
					params.put("source", "200");
					params.put("hallId", hallId);
					params.put("cinemaId", cinemaId);
					params.put("date", startDate);
					LogUtils.logInfo("getSeatList  params " + params);
					AppApi.getCinemaSeats(this, this, params);
					tipView.setText("温馨提示：该场次还可继续购票，建议您换个座位重新试试");
				}else if (nextstep == 1) {
					// Nextstep 1 fetches the film's schedules at this cinema; the reply builds the
					// date tabs.
					tipView.setText("温馨提示：该影片还有其它场次可继续购票，建议您看看其它场次");
					String filmId = ticketStatus.getFilmId();
					HashMap<String, Object> parameters = new HashMap<String, Object>();
					parameters.put("filmId", filmId);
					parameters.put("cinemaId", ticketStatus.getCinemaId());
					parameters.put("source", "200");
					AppApi.getScheduleByFilmId(getApplicationContext(), this, parameters);
					LogUtils.logInfo("buy fail    getScheduleByFilmId " + parameters);
				}else if (nextstep == 2) {
					// Nextstep 2 only rewires the buttons; no request is made.
					primaryButton.setText("看看其它影院");
					secondaryButton.setText("该影院其它影片");
					tipView.setText("温馨提示：该影院还有其它大片可购票，建议您看看其它影片");
					secondaryButton.setOnClickListener(new BuyResultOtherMovieListener(this));
					primaryButton.setOnClickListener(new OtherCinemaClickListener(this));
				}

				break;
			default:
				break;
			}
			
			// These order details are filled for every status, including codes the switch does not
			// handle.
			filmNameView.setText(ticketStatus.getFilmName());
			tradeNoView.setText(tradeNo);
			cinemaNameView.setText(ticketStatus.getCinemaName());
			startTimeView.setText(ticketStatus.getStartTime());
			// Dashes in the start date become dots, so "Y-MM-DD" is shown as "Y.MM.DD".
			startDateView.setText(ticketStatus.getStartDate().replaceAll("-", "."));
			String seat = ticketStatus.getSeat();			
			seatView.setText(seat);
			
			// The trade number row and its divider appear only when apiSource equals "4".
			if (!TextUtils.isEmpty(ticketStatus.getApiSource()) && "4".equals(ticketStatus.getApiSource())){
				tradeNoView.setText(tradeNo);
				ticketInfoDivider.setVisibility(View.VISIBLE);
				ticketInfoLayout.setVisibility(View.VISIBLE);
				tradeNoView.setVisibility(View.VISIBLE);
			}

			break;

		case MOVIE_GET_CINEMAS_SEATS_JSON:
			//复制给全局变量
			seatLists =  (List<SeatList>) object;
			// The list is passed to SeatMapUtil.modifySeatMapList before the null check below.
			SeatMapUtil.modifySeatMapList(seatLists);
			if (seatLists != null) {
				
				// Requests the sold seats for the same showing, using the first section's
				// api_source; this reply finishes the seat map.
				String seqNo = ticketStatus.getSeqNo();
				String api_source = seatLists.get(0).getApi_source();
	
				final HashMap<String,Object> params = new HashMap<String, Object>();
				params.put("source", "200");
				params.put("api_source", api_source);
				params.put("seqNo", seqNo);
				AppApi.getSoldSeats(this, this, params);			
				
				
			} else {
				ShowMessage.showToast(this, "获取座位失败，请返回重新选座 ");
			}
			break;

		case MOVIE_GET_CINEMAS_SALED_SEATS_JSON:
			// Sets up the seat-selection screen: header texts, SeatMapView listeners, button
			// actions, then the seat tables.
			titleView = (TextView) findViewById(R.id.layout_bottom_title);
			titleView.setText(ticketStatus.getCinemaName() + ticketStatus.getHallName()
					+ "银幕");
			timeView = (TextView) findViewById(R.id.layout_bottom_time);
			dateView = (TextView) findViewById(R.id.layout_bottom_date);
			timeView.setText(ticketStatus.getStartTime());
			dateView.setText(ticketStatus.getStartDate());

			// A new empty selection each time this reply arrives, so earlier picks are dropped.
			selectedSeats = new ArrayList<Seat>();

			seatPaddingPx = getResources().getDimensionPixelSize(R.dimen.nueu_10);
			seatMapView = (SeatMapView) findViewById(R.id.seat_map_view);
			
			seatRowContainer = (LinearLayout) findViewById(R.id.layout_bottom_seat_container);

			
			// Passes seatPaddingPx to SeatMapView as the seat width, which the tap zoom in
			// selectSeat also uses.
			seatMapView.setSeatWidth(seatPaddingPx);
			seatMapView.setSelectSeatListener((SelectSeatListener) this);
			seatMapView.setUpdateLeftRowViewListener((UpdateLeftRowViewListener) this);
			
		
			layoutStatus.setVisibility(View.VISIBLE);
			salesLayout = (LinearLayout) findViewById(R.id.layout_sales);
			emptyLayout = (RelativeLayout) salesLayout.findViewById(R.id.layout_movieorder_empty);
			salesLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);

			ticketLayout.setVisibility(View.GONE);
			((TextView) findViewById(R.id.tv_movie_submit_order_start_date)).setVisibility(View.GONE);

			cinemaLogoView = (ImageView) findViewById(R.id.iv_cinema_logo);
			cinemaLogoView.setVisibility(View.GONE);

			primaryButton.setText("确认订座");
			secondaryButton.setText("返回首页");
			primaryButton.setOnClickListener(new BuyResultConfirmSeatListener(this));
			secondaryButton.setOnClickListener(new BuyResultBackHomeListener(this));

			
			 // The reply object here is the sold-seat list, matched by index to seatLists in
			 // initSeatMap.
			 salesSeatLists = (List<SeatList>) object;
		

			
			initSeatMap(seatLists, salesSeatLists);
			
			break;
			/** 创建订单 **/
		case MOVIE_CREAE_ORDER_JSON:

			// Result of createOrder; a null result shows an error toast instead of moving on.
			OrderLockSeat orderLockSeat = (OrderLockSeat) object;

			LogUtils.logInfo("fail  create order  " + orderLockSeat);
			if (loadingLayout != null 
					&& loadingLayout.getVisibility() == View.VISIBLE
					) {
				loadingLayout.setVisibility(View.GONE);
			}

			if (orderLockSeat != null) {
				// A Schedule carrying only the start date and time, enough for the order summary.
				Schedule schedule = new Schedule();
				schedule.setStartDate(ticketStatus.getStartDate());
				schedule.setStartTime(ticketStatus.getStartTime());
				MoiveOrderPay  order = new MoiveOrderPay(
						orderLockSeat.getTrade_no(),
						ticketStatus.getFilmName(),
						ticketStatus.getCinemaName(), 
						schedule, 
						selectedSeats,
						orderLockSeat.getTotal_fee()
				);
				order.setExpire_time(orderLockSeat.getExpire_time());
				order.setService_time(orderLockSeat.getService_time());
				order.setIs_coupon(orderLockSeat.getIs_coupon());

				Intent intent = new Intent(
						BuyResultActivity.this, 
						SubmitMovieOrderActivity.class);
				// The order travels to SubmitMovieOrderActivity under the key check_buy_extra.
				intent.putExtra("check_buy_extra", order);
				startActivity(intent);
			} else {
				loadingLayout.setVisibility(View.GONE);
				ShowMessage.showToast(this, " 下单失败,请重新下单!");
			}
			
			LogUtils.logInfo(" onSuccess  orderLockSeat= ---" + orderLockSeat);
			break;

		case MOVIE_GET_SCHEDULE_BY_FILM_ID_JSON:
			// On a non-null map the tab view is shown, the primary button hidden, and the tabs
			// built from the schedules.
			scheduleMap = (ScheduleMap) object;
			if (scheduleMap != null) {
				dateTabView = (ScrollableTabView) findViewById(R.id.scrollableTabView);
				dateTabView.setVisibility(View.VISIBLE);
				primaryButton.setVisibility(View.GONE);
				secondaryButton.setText("返回首页");
				secondaryButton.setOnClickListener(new BuyResultOpenCinemaListener(this));
				initDateTabs(scheduleMap);
			} else {
				ShowMessage.showToast(this, "获取排期失败，请返回重新选座 ");
			}
			break;

		default:
			break;
		}
	}

	private void showErrorToast(Object object) {
		// A ResponseErrorMessage shows its own message or a generic one; any other object shows a
		// generic text unless its string is "3001".
		if (object instanceof ResponseErrorMessage) {
			ResponseErrorMessage errorMessage = (ResponseErrorMessage) object;
			/** 影院维护 */
			if ("3003".equals(errorMessage.getCode())) {	
				// Code 3003 shows the maintenance string and then also the message toast below.
				ShowMessage.showToast(this, getString(R.string.cinema_maintance));
					
			} 
			if (TextUtils.isEmpty(errorMessage.getMessage())) {
				ShowMessage.showToast(this, "获取数据失败，请稍后重试");
			} else {
				ShowMessage.showToast(this, errorMessage.getMessage());
			}
			
		} else {
			if (object != null  &&  "3001".equals(object.toString())){
				/** 影片维护 */
					ShowMessage.showToast(this, getString(R.string.movie_maintance));
			} else {
				ShowMessage.showToast(this, "获取数据失败,请稍后重试");
			}
		}
	}

	@Override
	public void onError(Action action, Object object) {
		// A failed status request stops polling and swaps the scroll view for errorLayout; seat
		// failures show toasts; order failure shows a fixed toast.
		loadingLayout.setVisibility(View.GONE);	
		contentLayout.setVisibility(View.GONE);
		switch (action) {
		case MOVIE_GET_TICKET_STATUE_JSON:
			ShowMessage.showToast(this, "获取数据失败，请点击重试");
			stopRefresh();
			scrollView.setVisibility(View.GONE);
			errorLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			// The error layout becomes clickable with BuyResultBackListener.
			errorLayout.setOnClickListener(new BuyResultBackListener(this));
			break;
		case MOVIE_GET_CINEMAS_SEATS_JSON:
			showErrorToast(object);
			break;
		case MOVIE_GET_CINEMAS_SALED_SEATS_JSON:
			showErrorToast(object);
			break;
		case MOVIE_CREAE_ORDER_JSON:
			ShowMessage.showToast((Context) this, "创建订单失败！");
		
			break;
		default:
			ShowMessage.showToast(this, "获取数据失败，请稍后重试");
			break;
		}
	}

	
	private void showSchedules(ArrayList<Schedule> schedules) {
   
		// Clears the container and inflates one item per schedule; the status view of each item
		// carries its schedule as a tag for the click listener.
		scheduleContainer.removeAllViews();
		 
		for (int i = 0; i < schedules.size(); i++) {
			Schedule schedule = schedules.get(i);
			MovieOrderViewHolder mholder = new MovieOrderViewHolder();
			 View view = LayoutInflater.from(this).inflate(R.layout.movie_submit_order_course_item, null);
				MovieOrderViewHolder holder = new MovieOrderViewHolder();
				holder.priceText = (TextView) view.findViewById(R.id.course_price);
				holder.timeText = (TextView) view.findViewById(R.id.course_time);
				holder.seatText = (TextView) view.findViewById(R.id.course_sale_price);
				holder.hallText = (TextView) view.findViewById(R.id.course_hall);
				holder.dateText = (TextView) view.findViewById(R.id.course_old_price);
				holder.nameText = (TextView) view.findViewById(R.id.course_language);
				holder.statusText = (TextView) view.findViewById(R.id.course_status);
				view.findViewById(R.id.course_buy_layout);
			
				// The view named priceText shows the start time; other views below also hold
				// fields that differ from their names.
				holder.priceText.setText(schedule.getStartTime());
				String state = "";
				if (!TextUtils.isEmpty(schedule.getDimensional())) {
					// 0:2D 1:3D
					int dimensional = Integer.parseInt(schedule.getDimensional());
					// 0:2D 1:IMAX
					int imax = Integer.parseInt(schedule.getImax());

					/**状态*/
					switch (dimensional) {
					// dimensional 0 gives 2D or IMAX and 1 gives 3D or IMAX3D depending on imax;
					// imax values other than 0 and 1 keep the plain 2D or 3D; other dimensional
					// values leave the label empty.
					case 0:
						switch (imax) {
						case 0:
							state = "2D";
							break;
						case 1:
							state = "IMAX";
							break;
						default:
							state = "2D";
							break;
						}
						break;
					case 1:
						switch (imax) {
						case 0:
							state = "3D";
							break;
						case 1:
							state = "IMAX3D";
							break;
						default:
							state = "3D";
							break;
						}
						break;
					default:
						break;
					}
				}
				/** 放映厅**/
				if (TextUtils.isEmpty(schedule.getHall().getHallName())) {
					// With no hall name the hall view is hidden rather than left blank.
					holder.timeText.setVisibility(View.GONE);
				} else {
					holder.timeText.setText(schedule.getHall().getHallName());
				}
				holder.hallText.setText(schedule.getLanguage() + " " +  state);

				/** 价格 **/

				holder.seatText.setText(StringFormatUtil.formatMoney(schedule.getPrice()));
				// Shows the expected end time followed by the "ends" suffix, or the "none" text
				// when it is empty.
				holder.nameText
						.setText((!TextUtils.isEmpty(schedule.getExpectEndTime())) 
								? schedule.getExpectEndTime() + "结束"
								: "暂无");

			
				/** 起始价 **/
				if (!TextUtils.isEmpty(schedule.getCampaignSign()) 
						&& Integer.parseInt(schedule.getCampaignSign()) == 1) {
					
					// Only schedules with campaign sign 1 show the struck-through initial price;
					// "0" shows the "none" text instead of a price.
					holder.dateText.setVisibility(View.VISIBLE);
					holder.dateText.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG
									| Paint.HINTING_OFF
									| Paint.ANTI_ALIAS_FLAG);

					holder.dateText.setText(!"0".equals(schedule.getInitialPrice())  
							? StringFormatUtil.formatMoney(schedule.getInitialPrice())
							: "暂无");

				}
				// Tagging the view with its schedule lets the single shared listener know which
				// showing was tapped.
				holder.statusText.setTag(schedule);
				holder.statusText.setOnClickListener(seatClickListener);
				scheduleContainer.addView(view);
			}

	}

	/**
	 * One listener instance serves the status view of every schedule item.
	 */
	private OnClickListener seatClickListener = new BuyResultRebookListener(this);
	 
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page record begun in onResume, using the same pageName.
		RecordUtils.onPageEnd(pageName);
		RecordUtils.onPause(this);
	}

	@Override
	protected void onResume() {
		// Starts the page record and logs an event each time the screen returns to the front.
		super.onResume();
		RecordUtils.onPageStart(pageName);
		RecordUtils.onResume(this);
		RecordUtils.onEvent(mContext, "M_Pay_Result_Reservation");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Polling stops whenever the screen is no longer visible; the executor is created only in
		// onCreate.
		stopRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_left_iv:
			
			RecordUtils.onPageEnd("M_Pay_Result_Reservation");
			onBackPressed();
			break;

			//确认订座按钮
		case R.id.layout_bottom_btn_confirm:
			// Needs a non-empty selection that passes checkSeatsValid before confirmSeats runs.
			if (selectedSeats != null && selectedSeats.size() > 0) {
				
				if (checkSeatsValid(selectedSeats, seatTables)) {  //选的座位是否符合准则
					
					confirmSeats();
				} else {
					ShowMessage.showToast((Context) this, "选择的座位中间不要留下单独的座位");
				}		
			} else {
				ShowMessage.showToast((Context) this, "您还没有选择座位！");
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	       
		super.onCreate(savedInstanceState);
		// Asks ActivitiesManager to pop the earlier booking screens before this one is shown.
		ActivitiesManager.getInstance().popSpecialActivity(MovieOrderDetail.class);
		ActivitiesManager.getInstance().popSpecialActivity(CinemaListActivity.class);
		ActivitiesManager.getInstance().popSpecialActivity(ChooseSeatActivity.class);
		ActivitiesManager.getInstance().popSpecialActivity(SubmitMovieOrderActivity.class);
		setContentView(R.layout.activity_movieorder_submit);
		
		
		inflater = LayoutInflater.from(mContext);
		// The trade number comes from the launching Intent; without extras tradeNo stays null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			tradeNo = (String) bundle.get("trade_no");
			LogUtils.logInfo("handleIntent  mTradeNo ----------->>>>>>>>>" + tradeNo);
		}
		scrollView = (VerticalScrollview) findViewById(R.id.submit_order_scroll_view);
		rootLayout = (LinearLayout) findViewById(R.id.submit_order_rootview);
	
		errorLayout = (LinearLayout) findViewById(R.id.cinema_error);

		TextView titleView = (TextView) findViewById(R.id.header_title_tv);
		
		backButton = (ImageView) findViewById(R.id.header_left_iv);
		titleView.setVisibility(View.VISIBLE);
		titleView.setTextColor(getResources().getColor(R.color.white));
		titleView.setText("购买结果");
		// The header back button is hidden on this screen.
		backButton.setVisibility(View.GONE);
		ticketLayout = (LinearLayout) findViewById(R.id.layout_movieorder_submit_ticket);
		contentLayout = (LinearLayout) findViewById(R.id.layout_movieorder_content);
		successLayout = (LinearLayout) findViewById(R.id.layout_movieorder_success);
		footerLayout = (LinearLayout) findViewById(R.id.buy_result_footer);
		waitingHintView = (TextView) findViewById(R.id.buy_result_dispatch);
		pickupView = (TextView) findViewById(R.id.buy_result_pickup);

		codeHintView = (TextView) findViewById(R.id.buy_result_code_hint);
		successHintView = (TextView) findViewById(R.id.buy_result_hint);

		ticketInfoLayout = (RelativeLayout) findViewById(R.id.linearlayout_buyresult_orderid);
		tradeNoView = (TextView) findViewById(R.id.buy_result_order_number_value_tv);
		ticketInfoDivider = findViewById(R.id.buy_result_order_divider);

		filmNameView = (TextView) findViewById(R.id.layout_movie_order_filmname_tv);
		ticketCodeView = (TextView) findViewById(R.id.buy_result_ticket_code);
		cinemaNameView = (TextView) findViewById(R.id.layout_movie_order_cinema_tv);
		startTimeView = (TextView) findViewById(R.id.layout_movie_order_start_time_tv);
		startDateView = (TextView) findViewById(R.id.layout_movie_order_start_date_tv);
		seatView = (TextView) findViewById(R.id.layout_movie_order_seat_tv);

		layoutStatus = (LinearLayout) findViewById(R.id.layout_movieorder_status);

		tipView = (TextView) findViewById(R.id.buy_result_tip);

		loadingLayout = (LinearLayout) findViewById(R.id.layout_loading_layout);
		scheduleContainer = (LinearLayout) findViewById(R.id.ll_local_movieorder);
		
		// The loading layout starts hidden; createOrder shows it while an order is being created.
		loadingLayout.setVisibility(View.GONE);
		primaryButton = (Button) findViewById(R.id.buy_result_primary);
		secondaryButton = (Button) findViewById(R.id.buy_result_secondary);

		pickupView.setOnClickListener(this);
		
		// The first status request goes out at once; the scheduled task adds more every 10
		// seconds.
		requestTicketStatus();
		// A single-thread executor runs BuyResultRefreshTask after 10 seconds and then every 10
		// seconds until stopRefresh.
		refreshExecutor = Executors.newSingleThreadScheduledExecutor();
		refreshExecutor.scheduleAtFixedRate(new BuyResultRefreshTask(this)
		, 10, 10, TimeUnit.SECONDS); 

	}

	
	@Override
	public void updateLeftRowView(float offsetX, float Y) {
		// SeatMapView calls this when the map moves, so the labels are redrawn with the new
		// vertical offset.
		drawSeatTables(seatSectionIds);
	}


	/**
	 * Checks that the selection stays in one section and one row and leaves no single empty seat
	 * on either side or inside; it also sorts selectedSeats by column in place.
	 */
	boolean checkSeatsValid(List<Seat> selectedSeats, HashMap<String, SeatTable> seatTables) {
		LogUtils.logInfo("isSeatsValuid  selectedSeats........." + selectedSeats);
		boolean isSeatValid;
		boolean isSameSectionId = true;
		boolean isSameRow = false;
		boolean isSequentialNumber = false;
		// Needs at least one seat; onClick checks this before calling.
		Seat firstSeat = selectedSeats.get(0);
		String region =firstSeat.getSectionId();

		//检查选择的区域是否相同
		for (Seat seat : selectedSeats) {
			if (!region.equals(seat.getSectionId())) {
				isSameSectionId = false;
				break;
			}
		}

		
			// Seat gaps are looked up in this section's map keyed by row and column numbers.
			if(isSameSectionId ) {
						selectedSectionId = firstSeat.getSectionId();
						final SeatTable st = seatTables.get(selectedSectionId);
						final Map<String, Seat> allSeat = st.getAllSeatForCheck();
						
						//检查是否选择同一排的座位						
						String currentRow, lastRow;
						//不能计算多排
								for (int k = 0; k < selectedSeats.size() - 1; k++) {
									// Compares neighbouring seats' row ids; the first difference
									// clears isSameRow and ends the loop.
									Seat currSeat = selectedSeats.get(k + 1);
									currentRow = currSeat.getRowId();
									Seat lastSeat = selectedSeats.get(k);
									lastRow = lastSeat.getRowId();
									if (currentRow.equals(lastRow)) {
										isSameRow = true;
									} else {
										isSameRow = false;
										break;
									}
								}
					
						// Sorting by column number lets the gap checks below compare neighbours in
						// order.
						Collections.sort(selectedSeats, new ColNumComparator());
						//选一个
						if (selectedSeats.size() == 1) {
							// A single seat must not leave a lone free seat on either side.
							isSeatValid = checkSeatGap(selectedSeats.get(0), DIRECTION_CENTER, allSeat);
						} else if (isSameRow) {
									List<Seat> left = new ArrayList<Seat>();
									List<Seat> right = new ArrayList<Seat>();
									isSequentialNumber = true;
									// Index of the last seat before the first jump of more than
									// two columns, or −1 when there is none.
									int leftValidIndex = -1;
									
									//连续选座情况
									for (int k = 0; k < selectedSeats.size() - 1; k++) {
										Seat currSeat = selectedSeats.get(k + 1);
										int column = Integer.parseInt(currSeat.getColumnNum());
										Seat lastSeat = selectedSeats.get(k);
										int lastColumn = Integer.parseInt(lastSeat.getColumnNum());

										// Columns 2, 3, 7, 8 jump by 4 after index 1, so
										// leftValidIndex is 1 and the selection splits into [2, 3]
										// and [7, 8].
										if (column - lastColumn > 2) {
											leftValidIndex = k;
											break;
										}
									}

									for (int k = 0; k < selectedSeats.size() - 1; k++) {
										Seat currSeat = selectedSeats.get(k + 1);
										int column = Integer.parseInt(currSeat.getColumnNum());
										Seat lastSeat = selectedSeats.get(k);
										int lastColumn = Integer.parseInt(lastSeat.getColumnNum());
										// The selection counts as sequential only if every step is
										// exactly one column.
										if (Math.abs(column - lastColumn) == 1) {
											isSequentialNumber = true;
										} else {
											isSequentialNumber = false;
										}

										if (!isSequentialNumber) {
											break;
										}
									}
									// On a split, seats up to leftValidIndex go left and the rest
									// go right.
									if (leftValidIndex != -1) {
										for (int k = 0; k <= leftValidIndex; k++) {
											left.add(selectedSeats.get(k));
										}

										for (int k = leftValidIndex + 1; k <= selectedSeats.size() - 1; k++) {
											right.add(selectedSeats.get(k));
										}
									}

									if (left.size() > 0) {
										isSeatValid = true;
										for (int k = 0; k < selectedSeats.size() - 1; k++) {
											// A step of exactly two columns leaves one seat
											// between them, such as 3 and 5 leaving 4.
											if (Integer.parseInt(selectedSeats.get(k + 1).getColumnNum())
													- Integer.parseInt(selectedSeats.get(k).getColumnNum()) == 2) {
												ShowMessage.showToast((Context) this, "请不要留中间单个座位");
												isSeatValid = false;
												break;
											}
										}
									
										// Each group is checked on its own: a single seat on both
										// sides, a longer run at its outer ends.
										if (left.size() == 1) {
											isSeatValid &= checkSeatGap(left.get(0), DIRECTION_CENTER, allSeat);
										} else {
											isSeatValid &= checkSeatRow(left, allSeat);
										}

										if (right.size() == 1) {
											isSeatValid &= checkSeatGap(right.get(0), DIRECTION_CENTER, allSeat);
										} else {
											isSeatValid &= checkSeatRow(right, allSeat);
										}
									} else {
										if (isSequentialNumber) {
											// An unsplit consecutive run is checked only at its
											// two ends, the leftmost seat to the left and the
											// rightmost to the right.
											boolean isLeftValid = checkSeatGap(selectedSeats.get(0), 0, allSeat);
											if (!isLeftValid) {
												ShowMessage.showToast(this, "请不要留左边单个座位");
											}
											boolean isRightValid = checkSeatGap(selectedSeats.get(selectedSeats.size() - 1), DIRECTION_RIGHT, allSeat);
											if (!isRightValid) {
												ShowMessage.showToast(this, "请不要留右侧单个座位");
											}
											isSeatValid = isLeftValid & isRightValid;
										} else {
											// Without a split and with some step of exactly two
											// columns, one seat is left between picks.
											ShowMessage.showToast((Context) this, "请不要留中间单个座位");
											isSeatValid = false;
										}
									}

							
						} else {
							// Seats in different rows are rejected with a toast.
							ShowMessage.showToast((Context) this, "请选择同一排的座位");
							isSeatValid = false;
						}

					
				
			} else {
				// Seats from different sections are rejected.
				ShowMessage.showToast((Context) this, "暂时只支持同一区域选座");
				isSeatValid = false;
			}
	
	
		return isSeatValid;

	}

	/**
	 * Checks a consecutive run only at its ends, showing a toast for each failing side, and passes
	 * only if both sides pass.
	 */
	private boolean checkSeatRow(List<Seat> seats, Map<String, Seat> allSeat) {
		boolean isLeftValid = checkSeatGap(seats.get(0), 0, allSeat);
		if (!isLeftValid) {
			ShowMessage.showToast(this, "请不要留左边单个座位");
		}
		boolean isRightValid = checkSeatGap(seats.get(seats.size() - 1), DIRECTION_RIGHT, allSeat);
		if (!isRightValid) {
			ShowMessage.showToast(this, "请不要留右侧单个座位");
		}
		return isRightValid & isLeftValid;
	}

	/**
	 * Looks up the one and two seats beside the given seat under row:column keys and lets
	 * isSeatFree decide; direction codes other than 0, 1 and 2 return false.
	 */
	private boolean checkSeatGap(Seat seat, int i, Map<String, Seat> allSeat) {

		boolean isValid = false;
		//检查左侧
		if (i == 0) {
			// For row 3, column 5 the left check reads keys 3:4 and 3:3.
			isValid = isSeatFree(
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) - 1)),
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) - 2)));
			
			//检查右侧
		} else if (i == DIRECTION_RIGHT) {
			isValid = isSeatFree(
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) + 1)),
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) + 2))
					);
			
			//检查左右两侧
		} else if (i == DIRECTION_CENTER) {
			boolean leftValid = isSeatFree(
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) - 1)),
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) - 2))
					);
			if (!leftValid) {
				ShowMessage.showToast(this, "请不要留左边单个座位");
			}
			boolean rightValid = isSeatFree(
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) + 1)),
					allSeat.get(Integer.parseInt(seat.getRowNum()) + ":" + (Integer.parseInt(seat.getColumnNum()) + 2))

					);
			if (!rightValid) {
				ShowMessage.showToast(this, "请不要留右边单个座位");
			}
			// The center check passes only if both sides pass; each failing side shows its own
			// toast.
			isValid = rightValid & leftValid;
		}
	
		return isValid;
	}
	
	
	/** 相邻座位空闲而再外侧座位不可选时，会留下单个空座 */
	private static boolean isSeatFree(Seat adjacentSeat, Seat neighbourAdjacentSeat) {
		// Fails when the adjacent seat is free (status 1) and the next seat out is missing or not
		// free: seat 4 free and seat 3 sold leaves seat 4 alone.
		boolean isValid = true;
		if (neighbourAdjacentSeat == null) {
			
			if (adjacentSeat != null && adjacentSeat.getStatus() == 1) {
				isValid = false;
			}
		
	
	} else {
		
			if (adjacentSeat != null && adjacentSeat.getStatus() == 1) {
				if (neighbourAdjacentSeat.getStatus() != 1) {
					isValid = false;
				}
			}  

	}

		return isValid;
	
	}
	
	/*** 比较座位列表排列的大小 */
	public static class ColNumComparator implements Comparator<Object> {

		/**
		 * The last parsed columns are kept between calls, so a pair with a null column number is
		 * compared using the values from the previous call.
		 */
		private int leftColumn;
		private int rightColumn;

		@Override
		public int compare(Object lhs, Object rhs) {
			String lhsNum = ((Seat) lhs).getColumnNum();
			String rhsNum = ((Seat) rhs).getColumnNum();

			if (lhsNum != null && rhsNum != null) {
				leftColumn = Integer.parseInt(lhsNum);
				rightColumn = Integer.parseInt(rhsNum);
			}
			// Orders seats by ascending column number, 0 for equal columns.
			return leftColumn < rightColumn ? -1 : leftColumn == rightColumn ? 0 : 1;
		}
	}
	
}
