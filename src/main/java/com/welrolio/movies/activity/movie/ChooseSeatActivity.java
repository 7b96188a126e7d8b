/*
 * Seat-selection screen for one movie schedule. Each resume starts a two-step load: the hall's
 * seat layout first, then the seats already sold for the schedule. The two responses are joined
 * into one SeatTable per section and given to SeatMapView, which draws the map and reports taps
 * back through selectSeat. Row labels are built beside the map in renderTables and rebuilt
 * whenever the map asks. On confirm, the selection must pass section, row and gap rules; then the
 * user is sent to login or phone binding, or a seat lock is requested, and a successful lock opens
 * the order screen. The date popup swaps the schedules shown by its list adapter.
 */
package com.welrolio.movies.activity.movie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.scrolltabview.ScrollableTabView;
import com.melnodex.widget.scrolltabview.onRefreshListener;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.activity.BindNumberOfNewAccountActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.SubmitMovieOrderActivity;
import com.welrolio.movies.adapter.ScheduleListAdapter;
import com.welrolio.movies.adapter.ScrollingTabsAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.OrderLockSeat;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.SeatList;
import com.welrolio.movies.entity.movie.SeatTable;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.SeatMapUtil;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.views.SeatMapView;
import com.welrolio.movies.views.SeatMapView.ScaleEventListener;
import com.welrolio.movies.views.SeatMapView.SelectSeatListener;
import com.welrolio.movies.views.SeatMapView.UpdateLeftRowViewListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电影选座页面
 */
public class ChooseSeatActivity extends BaseActivity implements View.OnClickListener,
onRefreshListener, ApiRequestListener, ProgressBarViewClickListener, ScaleEventListener, SelectSeatListener, UpdateLeftRowViewListener {

    /**
     * Request codes for the login and phone-binding screens. onActivityResult does not compare
     * them, so a RESULT_OK from either screen leads straight to a seat lock.
     */
    private static int loginRequestCode = 1;
    private static int bindPhoneRequestCode = 2;
    private Film film;

    private Cinema cinema;
    Schedule schedule;
    ArrayList<Schedule> schedules;
    private String filmName;
    String cinemaName;
    String startTime;
    /**
     * Starts at 4 and is overwritten in initSeatTables by each section whose maxTicketNum is
     * non-empty, so the last such section wins. selectSeat checks every tap against this limit.
     */
    private int maxTicketNum = 4;
    private ScrollableTabView tabView;
    private ScheduleListAdapter scheduleAdapter;
    private View popupView;
    PopupWindow datePopup;
    private LinearLayout emptyHintLayout;
    private RelativeLayout selectedSeatsLayout;

    private TextView cinemaNameView;
    private TextView filmNameView;
    TextView dateView, startTimeView;
    TextView hallInfoView;
    ImageView arrowView;
    private LinearLayout seatTableContainer;
    /**
     * Holds the server's answer to the last seat lock. It is read only in onSuccess to build the
     * payment object.
     */
    private OrderLockSeat orderLockSeat;

    /**
     * Set on confirm from the first selected seat, after all selected seats are shown to share it.
     * requestSeatLock sends it, so confirm must run before any lock.
     */
    private String sectionId;

    private ProgressBarView progressBar;
    private LinearLayout loadingLayout;
    private RelativeLayout errorLayout;
    /**
     * Date tab name mapped to that day's schedules. onCreate replaces the map built in the
     * constructor with the one passed in the intent.
     */
    private Map<String, List<Schedule>> schedulesMap;
    private ListView scheduleListView;
    /**
     * Date tab name mapped to its tab position. A name missing here makes onTabSelect do nothing.
     */
    private HashMap<String, Integer> tabIndexMap;
    String selectedDate;
    private List<String> tabs;
    private RelativeLayout titleLayout;
    private Button confirmButton;
    /**
     * Seats the user has tapped, in tap order until confirm sorts this same list by column in
     * place. onResume empties it, which is why pendingSeats exists.
     */
    List<Seat> selectedSeats;
    private List<String> sectionIds;
    /**
     * Section id mapped to its table. Rebuilt from scratch by every successful two-step load, and
     * read on confirm for the gap-check lookup map.
     */
    private HashMap<String, SeatTable> seatTables;
    private ImageView backButton;
    private SeatMapView seatMapView;
    private TextView ticketCountView;
    private TextView totalPriceView;
    private Integer selectedDateIndex;
    private TextView weekdayView;
    private LinearLayout dateLayout;
    private LinearLayout seatInfoLayout;
    private LinearLayout popupCloseLayout;
    /**
     * Never null. It is cleared and refilled from selectedSeats each time a selection passes the
     * checks on confirm.
     */
    private List<Seat> pendingSeats = new ArrayList<Seat>();
    /**
     * Values passed to checkSeatGapAround to choose which side of a seat to inspect. Any other
     * value makes that method return false.
     */
    private int DIRECTION_LEFT = 0;

    private int DIRECTION_RIGHT = 1;

    private int DIRECTION_BOTH = 2;
    /**
     * Layout lists from the first request and sold-seat lists from the second. initSeatTables
     * pairs them by list index, so their orders must match.
     */
    private List<SeatList> seatLists;
    private List<SeatList> saledSeatLists;

    
    /**
     * Records a zoom analytics event each time the map reports a scale change.
     */
    @Override
    public void onEventNotifaction() {
        RecordUtils.onEvent(mContext, "M_Choose_Seat_Zoom");
    }

    /**
     * Gives both collections a non-null value before onCreate runs. onCreate then replaces both
     * with the objects carried in the intent.
     */
    public ChooseSeatActivity(){
        schedules = new ArrayList<Schedule>();
        schedulesMap = new HashMap<String, List<Schedule>>();
    }

    /**
     * First step of the seat load. It shows the loading views and asks for the layout of the
     * current schedule's hall on its start date. The answer arrives in onSuccess or onError as
     * MOVIE_GET_CINEMAS_SEATS_JSON, and onSuccess then starts the sold-seat request. It uses views
     * set in onCreate, so it cannot run before onCreate.
     */
    final void loadSeats() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.showLoading(getString(R.string.occupiture_loading));
        loadingLayout.setVisibility(View.VISIBLE);
        String cinemaId = cinema.getCinemaId();
        String hallId = schedule.getHall().getHallId();

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("source", "200");
        params.put("hallId", hallId);
        params.put("cinemaId", cinemaId);
        params.put("date", schedule.getStartDate());

        AppApi.getCinemaSeats(this, this, params);
    }

    /**
     * Adds a red block of the given height to the row-label column. A height equal to the map
     * header pushes the first label below the header. A height of 0 separates the labels of the
     * second section from the first.
     */
    private void addDivider(int marginTop) {
        TextView divider = new TextView(this);
        divider.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, marginTop));
        divider.setBackgroundColor(Color.parseColor("#FF0000"));
        seatTableContainer.addView(divider);
    }

    /**
     * Adds one label per row, each seatSize tall, so the labels line up with the map rows. A row's
     * text comes from the first non-null seat in it. A row with no seats still gets an empty
     * label, which keeps the rows after it aligned.
     */
    private void addRowLabels(SeatTable seatTable, Seat seats[][]) {
        int rowSize = seatTable.getRowSize();
        int columnSize = seatTable.getColumnSize();
        for (int i = 0; i < rowSize; i++) {
            TextView rowName = new TextView(this);
            for (int j = 0; j < columnSize; j++) {
                if (seats[i][j] != null) {
                    rowName.setText(seats[i][j].getRowName());
                    break;
                }

            }

            rowName.setTextSize(9);
            rowName.setTextColor(Color.WHITE);
            rowName.setGravity(Gravity.CENTER);
            rowName.setTypeface(Typeface.DEFAULT_BOLD);
            rowName.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, seatMapView.seatSize));
            seatTableContainer.addView(rowName);
        }
    }

    /**
     * Turns a failed seat-load step into a failure message on the progress view. When obj is not a
     * ResponseErrorMessage, its string form picks the message: "3003" gives the not-exist text,
     * "3001" the out-of-time text, and anything else, null included, gives the generic
     * load-failure text. Only the 3003 and 3001 branches force the progress view visible and hide
     * the error layout. The other branches rely on loadSeats having already shown it.
     */
    private void showSeatError(Object obj) {
        if (loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (obj instanceof ResponseErrorMessage) {
            ResponseErrorMessage error = (ResponseErrorMessage) obj;
            if ("3003".equals(error.getCode())) {
                progressBar.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                progressBar.showFailure(getString(R.string.occupiture_NOT_EXIST),
                        getString(R.string.occupiture_return));
            } else {
                progressBar.showFailure(error.getMessage(), getResources().getString(R.string.button_back));
            }
        } else if (obj != null && "3003".equals(obj.toString())) {
            progressBar.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            progressBar.showFailure(getString(R.string.occupiture_NOT_EXIST),
                    getString(R.string.occupiture_return));
        } else if (obj != null && "3001".equals(obj.toString())) {
            progressBar.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            progressBar.showFailure(getString(R.string.occupiture_OUT_TIME), getString(R.string.occupiture_return));
        } else {
            progressBar.showFailure("座位图加载失败", getResources().getString(R.string.button_back));
        }
    }

    /**
     * Rebuilds the row-label column from nothing on every call. The top padding follows the map's
     * current offsetY, so the labels move with a vertical scroll. Only the first two ids in
     * sectionIds get labels, and the second only when the map holds more than one table.
     * sectionIds must contain at least one id that is a key of the map's tables.
     */
    private void renderTables(List<String> sectionIds) {
        seatTableContainer.removeAllViews();

        seatTableContainer.setPadding(getResources().getDimensionPixelSize(R.dimen.LandProductDetailMarginSpace),
                (int) seatMapView.offsetY,
                getResources().getDimensionPixelSize(R.dimen.LandProductDetailMarginSpace), 0);
        SeatTable leftSeatTable = seatMapView.getSeatTables().get(sectionIds.get(0));

        Seat[][] leftSeatTableArr = leftSeatTable.getSeatTableArr();

        addDivider(seatMapView.getHeaderHeight());

        addRowLabels(leftSeatTable, leftSeatTableArr);

        if (seatMapView.getSeatTables().size() > 1) {
            SeatTable rightSeatTable = seatMapView.getSeatTables().get(sectionIds.get(1));
            Seat[][] rightSeatTableArr = rightSeatTable.getSeatTableArr();

            addDivider(0);

            addRowLabels(rightSeatTable, rightSeatTableArr);
        }
    }

    /**
     * Builds one SeatTable per section. Index i pairs orignSeatList with saledSeatList, so the
     * sold list must be at least as long, or get(i) throws. The map receives the ids in response
     * order, and renderTables labels the first two of them.
     */
    private void initSeatTables(List<SeatList> orignSeatList,
            List<SeatList> saledSeatList) {
        seatTables = new HashMap<String, SeatTable>();
        sectionIds = new ArrayList<String>();
        for( int i = 0; i < orignSeatList.size(); i++){
            SeatList orignSeat = orignSeatList.get(i);
            SeatTable st = new SeatTable();
            if(!TextUtils.isEmpty(orignSeat.getMaxTicketNum())){
                // parseInt throws on a non-numeric limit. The value also becomes the screen-wide
                // ticket limit.
                int seatNum = Integer.parseInt(orignSeat.getMaxTicketNum());
                st.setMaxTicketNum(seatNum);
                maxTicketNum = seatNum;
            }
            SeatMapUtil.mapSeatCoordinate(orignSeat, saledSeatList.get(i), st);
            seatTables.put(orignSeat.getSectionId(), st);
            sectionIds.add(orignSeat.getSectionId());
        }
        
        // The map gets its names and tables and is invalidated before the labels are rebuilt, so
        // both reflect the new data.
        seatMapView.setTableNames(sectionIds);
        seatMapView.setSeatTables(seatTables);
        
        seatMapView.invalidate();
        renderTables(sectionIds);
        
    } 

    /**
     * Looks up the two seats on one side of lastSeat, using keys in the form row:column built from
     * the parsed rowNum and columnNum. For example, a seat at row 5, column 8 checked to the left
     * looks up "5:7" and "5:6". With DIRECTION_BOTH, each failing side shows its own toast; for
     * one-sided checks the caller shows the toast. The map must use the same key format, and
     * non-numeric row or column numbers make parseInt throw.
     */
    private boolean checkSeatGapAround(Seat lastSeat, int direction, Map<String, Seat> seatMap) {
        boolean seatValid = false;
        boolean leftNeighbourValid;
        boolean rightNeighbourValid;
        Seat leftNeighbourSeat1 = null;
        Seat leftNeighbourSeat2 = null;
        Seat rightNeighbourSeat1 = null;
        Seat rightNeighbourSeat2 = null;

        if (direction == DIRECTION_LEFT) {
            leftNeighbourSeat1 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) - 1));
            leftNeighbourSeat2 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) - 2));

            seatValid = isSeatPairValid(leftNeighbourSeat1, leftNeighbourSeat2);
        } else if (direction == DIRECTION_RIGHT) {
            rightNeighbourSeat1 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) + 1));
            rightNeighbourSeat2 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) + 2));

            seatValid = isSeatPairValid(rightNeighbourSeat1, rightNeighbourSeat2);
        } else if (direction == DIRECTION_BOTH) {
            leftNeighbourSeat1 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) - 1));
            leftNeighbourSeat2 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) - 2));

            leftNeighbourValid = isSeatPairValid(leftNeighbourSeat1, leftNeighbourSeat2);
            if (!leftNeighbourValid) {
                ShowMessage.showToast(this, "请不要留左边单个座位");
            }

            rightNeighbourSeat1 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) + 1));

            rightNeighbourSeat2 = seatMap.get(Integer.parseInt(lastSeat.getRowNum()) + ":" + (Integer.parseInt(lastSeat.getColumnNum()) + 2));
            rightNeighbourValid = isSeatPairValid(rightNeighbourSeat1, rightNeighbourSeat2);

            if (!rightNeighbourValid) {
                ShowMessage.showToast(this, "请不要留右边单个座位");
            }
            // Both sides were computed before this line, so both toasts can appear together.
            seatValid = leftNeighbourValid & rightNeighbourValid;
        }

        return seatValid;
    }

    /**
     * 判断座位的两边是否有效 (status 1 means the seat is still free)
     */
    private static boolean isSeatPairValid(Seat firstSeat, Seat secondSeat) {
        // Returns false only when the near neighbour is free (status 1) and the seat beyond it is
        // either absent or not free. In that case, taking the seat would strand one free seat. For
        // example, free then missing returns false, free then free returns true, and a missing or
        // non-free near seat returns true. Seats marked 2 by selectSeat count as not free here.
        boolean leftRightSeatValid;
        if (secondSeat == null) {
            if (firstSeat == null) {
                leftRightSeatValid = true;
            } else if (firstSeat.getStatus() != 1) {
                leftRightSeatValid = true;
            } else {
                leftRightSeatValid = false;
            }
        } else {
            if (firstSeat == null) {
                leftRightSeatValid = true;
            } else if (firstSeat.getStatus() != 1) {
                leftRightSeatValid = true;
            } else if (secondSeat.getStatus() == 1) {
                leftRightSeatValid = true;
            } else {
                leftRightSeatValid = false;
            }

        }
        return leftRightSeatValid;

    }

    /**
     * Checks the left side of the first seat and the right side of the last, so seats must be
     * sorted by column and the list must be non-empty. Both sides are evaluated even when the left
     * fails, so two toasts can show.
     */
    private boolean checkSeatsGap(List<Seat> seats, Map<String, Seat> seatMap) {
        boolean leftSeatValid;
        boolean rightSeatValid;

        leftSeatValid = checkSeatGapAround(seats.get(0), DIRECTION_LEFT, seatMap);

        if (!leftSeatValid) {
            ShowMessage.showToast(this, "请不要留左边单个座位");
        }

        rightSeatValid = checkSeatGapAround(seats.get(seats.size() - 1),
                DIRECTION_RIGHT, seatMap);

        if (!rightSeatValid) {
            ShowMessage.showToast(this, "请不要留右侧单个座位");
        }
        return leftSeatValid & rightSeatValid;
    }

    /**
     * Sends the lock request for the current selection. It runs only after confirm has set
     * sectionId. The seats string joins rowId:columnId pairs with a bar and drops the trailing
     * bar; two seats with rowId 3, columns 5 and 6, give "3:5|3:6". The answer arrives as
     * MOVIE_CREAE_ORDER_JSON in onSuccess or onError.
     */
    private void requestSeatLock() {
        loadingLayout.setVisibility(View.VISIBLE);
        StringBuffer buffer = new StringBuffer();
        String seqNo = null;
        String uid = null;
        String token = null;

        String mobile = null;

        String seats = null;

        if (selectedSeats.size() > 0) {
            for (Seat s : selectedSeats) {
                buffer.append(s.getRowId() + ":" + s.getColumnId() + "|");
            }
            buffer.deleteCharAt(buffer.length() - 1);
            seats = buffer.toString();
            // The schedule's seq is preferred, and seqNo is used only when seq is empty. The same
            // fallback appears in onSuccess for the sold-seat request.
            seqNo = schedule.getSeq();
            if (TextUtils.isEmpty(seqNo)) {
                seqNo = schedule.getSeqNo();
            }

            uid = mSession.getUid();
            token = mSession.getToken();
            mobile = mSession.getMobile();

            LogUtils.logInfo(" getSeatList   seqNo = " + seqNo + "  mobile = " + mobile + "seatsStr " + seats);

            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("uid", uid);
            params.put("seqNo", seqNo);
            params.put("sectionId", sectionId);
            params.put("seats", seats);
            params.put("token", token);
            params.put("mobile", mobile);

            params.put("campaignSign", schedule.getCampaignSign());
            params.put("source", "200");

            // The log gets a copy of the parameters without the token. The request itself still
            // carries it.
            HashMap<String, Object> loggedParams = new HashMap<String, Object>(params);
            loggedParams.remove("token");
            LogUtils.logInfo(" getSeatList  params =  " + loggedParams);
            AppApi.createMovieOrder(this, this, params);
        } else {
            ShowMessage.showToast((Context) this, "请您先选择座位！");
        }
    }

    /**
     * Switches between the empty hint and the summary, and shows the count and total. The total is
     * the schedule price times the count; for example, a price of "35.5" with 2 seats shows
     * "71.0", because the double is concatenated into a string. A price that parseDouble cannot
     * read throws.
     */
    final void updateSelectedSeatsView(List<Seat> selectedSeats) {
        String seatsName[];
        if (selectedSeats.size() > 0) {
            emptyHintLayout.setVisibility(View.GONE);
            selectedSeatsLayout.setVisibility(View.VISIBLE);

            double totalPrice = Double.parseDouble(schedule.getPrice()) * selectedSeats.size();
            ticketCountView.setText("" + selectedSeats.size());
            totalPriceView.setText("" + totalPrice);
        } else {
            emptyHintLayout.setVisibility(View.VISIBLE);
            selectedSeatsLayout.setVisibility(View.GONE);
        }
        seatsName = new String[selectedSeats.size()];

        for (int i = 0; i < selectedSeats.size(); i++) {
            seatsName[i] = selectedSeats.get(i).getSeatName();
        }
    }

    /**
     * Expects a tab name made of two parts separated by one space, and shows the first part as the
     * weekday. A null or empty name leaves the view as it is. Any other part count hides the view,
     * and nothing in this method shows it again.
     */
    final void setWeekdayText(String selectedDate) {
        if (!TextUtils.isEmpty(selectedDate)) {
            String[] dateAndWeekday = selectedDate.split(" ");
            if (dateAndWeekday.length == 2) {
                String weekday = dateAndWeekday[0];
                weekdayView.setText(weekday);
            } else {
                weekdayView.setVisibility(View.GONE);
            }
        }

    }

    // The hall and start date of the schedule picked in the popup
    String hallId, startDate;

    void GetScheduleTicketCount2(String hallId) {
        this.hallId = hallId;
    }

    void GetScheduleTicket2(String date) {
        this.startDate = date;
    }

    // Shows hall, start time, date and weekday of the current schedule
    void refreshScheduleInfo() {
        // Cinema name and hall name are joined with no separator. Callers must set schedule,
        // startTime and selectedDate before calling, since all of them are read from fields.
        hallInfoView.setText(cinemaName + schedule.getHall().getHallName());
        startTimeView.setText(startTime);
        dateView.setText(schedule.getStartDate());
        setWeekdayText(selectedDate);
    }

    @Override
    public final void onTabSelect(String tabName) {        
        RecordUtils.onEvent(mContext, "choose_seat_switch_schedule");
        // A tabName without a stored index is ignored. It must also be a key of schedulesMap,
        // because addAll throws on null.
        Integer index = tabIndexMap.get(tabName);
        if (index == null) {
            return;
        }
        selectedDateIndex = index;
        selectedDate = tabName;
        List<Schedule> newSchedules = schedulesMap.get(tabName);
        LogUtils.logInfo("refreshScheduleList   schedules..." + newSchedules);
        // The shared list is emptied and refilled rather than replaced, so the field keeps
        // pointing to the same list object that was handed to the adapter. The weekday view is not
        // updated on a tab change.
        this.schedules.clear();
        this.schedules.addAll(newSchedules);
        scheduleAdapter.setSchedules(schedules);
        LogUtils.logInfo("刷新数据........" + index + " : " + tabName);
    }

    /**
     * This callback and the next two restart the full two-step seat load from loadSeats.
     */
    @Override
    public void loadDataEmpty() {
        loadSeats();
    }

    @Override
    public void loadFailureNoNet() {
        loadSeats();
    }

    @Override
    public void loadFailure() {
        loadSeats();
    }

    /**
     * This runs before onResume, so selectedSeats still holds the confirmed seats when
     * requestSeatLock reads them. A cancelled login or binding returns a different result code and
     * triggers nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            requestSeatLock();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.movie_detail_back:
                RecordUtils.onEvent(mContext, "choose_seat_back");
                finish();
                break;

            case R.id.ll_choose_cinema_date:
                //点击选择场次,弹出Popup
                arrowView.setImageResource(R.drawable.arrow_up);
                datePopup.showAsDropDown(dateLayout, 0, 0);
                break;
            case R.id.tv_sure_buy:
                RecordUtils.onEvent(this, "M_Choose_Seat_Sure");
                // Confirm stops early when there is no network or no selected seat, and each check
                // shows its own toast.
                if (!AppUtils.isNetworkAvailable(this)) {
                    ShowMessage.showToast(this, getString(R.string.networkerror));
                    return;
                }

                if (selectedSeats == null || selectedSeats.size() <= 0) {
                    ShowMessage.showToast((Context) this,  "您还没有选择座位！");
                    return;
                }

                LogUtils.logInfo("isSeatsValuid  selectedSeats........." + selectedSeats);
                boolean isSeatsValuid = false;
                Seat baseSeat = selectedSeats.get(0);

                boolean isInSameSeason = true;

                // Every seat must share the first seat's section, because the gap checks below use
                // one section's lookup map. The first pass compares the base seat with itself.
                for (int i = 0; i < selectedSeats.size(); i++) {
                    Seat seat = selectedSeats.get(i);
                    if (!baseSeat.getSectionId().equals(seat.getSectionId())) {
                        isInSameSeason = false;
                        break;
                    }
                }

                if (!isInSameSeason) {
                    ShowMessage.showToast((Context) this, "暂时只支持同一区域选座");
                    return;
                }

                sectionId = baseSeat.getSectionId();
                // Lookup map for the gap checks, taken from the chosen section's table. It must
                // use row:column keys to match checkSeatGapAround.
                Map<String, Seat> tempSeats = seatTables.get(sectionId).getAllSeatForCheck();

                boolean seatWithSameRow = false;

                for (int i = 0; i < selectedSeats.size() - 1; i++) {
                    // Same row is judged by comparing the whole rowId. The loop keeps the
                    // result of the last pair compared and stops at the first mismatch. With one
                    // seat it stays false, but the single-seat path below never reads it.
                    seatWithSameRow = selectedSeats.get(i+1).getRowId().equals(selectedSeats.get(i).getRowId());
                    if(!seatWithSameRow){
                        break;
                    }
                }

                // Not a copy: sorting reorders selectedSeats itself by ascending column, and later
                // code, including requestSeatLock, sees the sorted order.
                List<Seat> tempColAscSeats = selectedSeats;
                
                Collections.sort(tempColAscSeats, new ColNumComparator());
                System.out.println("   tempColAscSeats./././." + tempColAscSeats);

                // A single seat is checked on both sides.
                if (selectedSeats.size() == 1) {
                    isSeatsValuid = checkSeatGapAround(
                            tempColAscSeats.get(0), DIRECTION_BOTH,
                            tempSeats);
                } else {
                    // index of the last seat before the first column gap wider than 2, or -1
                    int divideIndex = -1;
                    
                    List<Seat> leftSelectedSeats = new ArrayList<Seat>();
                    List<Seat> rightSelectedSeats = new ArrayList<Seat>();

                    if (seatWithSameRow) {
                        // Finds the first place where neighbouring columns differ by more than 2.
                        // For columns 2, 3, 7, 8 the difference 7 - 3 = 4 sets divideIndex to 1.
                        // Only the first wide gap splits the list, so 1, 2, 6, 7, 11 gives a left
                        // part 1, 2 and a right part 6, 7, 11.
                        for (int i = 0; i < tempColAscSeats.size() - 1; i++) {
                            if ((Integer.parseInt(tempColAscSeats.get(i + 1).getColumnNum())
                                    - Integer.parseInt(tempColAscSeats.get(i).getColumnNum())) > 2) {
                                divideIndex = i;
                                break;
                            }
                        }
                        
                        boolean isCheckNoMiddleGapSeats = true;
                        
                        // The flag stays true only when no neighbouring pair differs by exactly 2
                        // columns, which would leave a single seat between them. For example,
                        // 4,5,6 passes, while 4,6 sets the flag false.
                        for (int i = 0; i < tempColAscSeats.size() - 1; i++) {
                            if (Math.abs(Integer
                                    .parseInt(tempColAscSeats.get(
                                            i + 1).getColumnNum())
                                    - Integer
                                            .parseInt(tempColAscSeats
                                                    .get(
                                                            i).getColumnNum())) != 2) {
                                isCheckNoMiddleGapSeats = true;
                            } else {
                                isCheckNoMiddleGapSeats = false;
                                break;
                            }
                        }
                        
                        // With no split found, both part lists stay empty and the branch below
                        // that checks only the outer edges is used.
                        if ( divideIndex != -1) {
                            for (int i = 0; i <= divideIndex; i++) {
                                leftSelectedSeats.add(tempColAscSeats
                                        .get(i));
                            }

                            for (int i = divideIndex + 1; i <= tempColAscSeats
                                    .size() - 1; i++) {
                               rightSelectedSeats.add(tempColAscSeats
                                        .get(i));
                            }
                        }

                        // Each part is checked on its own: a part of one seat on both sides, and a
                        // longer part at its outer edges. Results are combined with a
                        // non-short-circuit AND, so every check runs and several toasts can stack.
                        // For parts 2, 3 and 7, the checks are left of 2, right of 3, and both
                        // sides of 7.
                        if (leftSelectedSeats.size() > 0 && isCheckNoMiddleGapSeats) {

                            if (leftSelectedSeats.size() == 1) {
                                isSeatsValuid = checkSeatGapAround(leftSelectedSeats.get(0), DIRECTION_BOTH, tempSeats);
                            } else {
                                isSeatsValuid = checkSeatsGap(leftSelectedSeats, tempSeats);
                            }

                            if (rightSelectedSeats.size() == 1) {
                                isSeatsValuid = isSeatsValuid & checkSeatGapAround(
                                        rightSelectedSeats.get(0), DIRECTION_BOTH,
                                        tempSeats);
                            } else {
                                isSeatsValuid = isSeatsValuid & checkSeatsGap(
                                        rightSelectedSeats, tempSeats);
                            }
                        } else if(isCheckNoMiddleGapSeats){

                            boolean leftSeatValid;
                            boolean rightSeatValid;

                            leftSeatValid = checkSeatGapAround(tempColAscSeats.get(0), DIRECTION_LEFT, tempSeats);

                            if (!leftSeatValid) {
                                ShowMessage.showToast(this, "请不要留左边单个座位");
                            }

                            rightSeatValid = checkSeatGapAround(tempColAscSeats.get(tempColAscSeats.size() - 1),
                                    DIRECTION_RIGHT, tempSeats);

                            if (!rightSeatValid) {
                                ShowMessage.showToast(this, "请不要留右侧单个座位");
                            }
                            isSeatsValuid = leftSeatValid & rightSeatValid;
                        } else {
                            // Seats in one row that leave a one-seat hole inside a group are
                            // refused here.
                            ShowMessage.showToast((Context) this, "请不要留中间单个座位");
                            return;
                        }
                    } else {
                        // Seats in different rows are refused before any gap check.
                        ShowMessage.showToast((Context) this, "请选择同一排的座位");
                        return;
                    }
                }
                
                if (isSeatsValuid) {
                    // A failed check has already shown its toast, so only a valid selection
                    // reaches this point.
                    String token = mSession.getToken();
                    String mobile = mSession.getMobile();

                    // No token means not logged in. No mobile means the account still needs a
                    // bound phone before a seat lock.
                    // The selection is copied before every lock attempt. onActivityResult runs
                    // before onResume, which clears selectedSeats, so onSuccess falls back to
                    // pendingSeats to build the order.
                    pendingSeats.clear();
                    pendingSeats.addAll(selectedSeats);
                    if (TextUtils.isEmpty(token)) {

                        // Login and binding return through onActivityResult, which starts the
                        // lock.
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("extra_from", "ChooseSeatActivity");
                        startActivityForResult(intent, loginRequestCode);
                    } else if (TextUtils.isEmpty(mobile)) {
                        RecordUtils.onEvent(this, "choose_seat_bind_phone");
                        Intent intent = new Intent(this, BindNumberOfNewAccountActivity.class);
                        intent.putExtra("extra_from", "ChooseSeatActivity");
                        startActivityForResult(intent, bindPhoneRequestCode);
                    } else {
                        requestSeatLock();
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The "params" extra must be a HashMap carrying the schedule, cinema, schedule lists, tab
        // names, tab index map and selected date. A missing cinema or schedule throws below. A
        // missing film is allowed, and the film name then comes from "filmName".
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_seat);
        @SuppressWarnings("unchecked")
        HashMap<String, Object> params = (HashMap<String, Object>) getIntent()
                .getSerializableExtra("params");
        film = (Film) params.get("selectedFilm");
        schedule = (Schedule) params.get("schedule");
        cinema = (Cinema) params.get("cinema");

        schedules = (ArrayList<Schedule>) params.get("allSchedule");
        selectedDate = (String) params.get("selectedDate");
        selectedDateIndex = (Integer) params.get("selectedDateIndex");
        schedulesMap = (Map<String, List<Schedule>>) params.get("mSchedulesMap");
        tabs = (List<String>) params.get("tabsList");
        tabIndexMap = (HashMap<String, Integer>) params.get("tabsMap");
        this.cinemaName = this.cinema.getCinemaName();
        if( film != null){
            filmName = film.getFilmName();
        }else{
            filmName = (String) params.get("filmName");
        }
        this.startTime = schedule.getStartTime();
        selectedSeats = new ArrayList<Seat>();
        titleLayout = (RelativeLayout) findViewById(R.id.rl_top);
        titleLayout.setVisibility(View.VISIBLE);
        TextView titleView = (TextView) findViewById(R.id.movie_detail_title_tv);
        this.backButton = (ImageView) findViewById(R.id.movie_detail_back);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setText(this.filmName);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        seatMapView = (SeatMapView) findViewById(R.id.seats_seatMap_view);
        seatInfoLayout = (LinearLayout) findViewById(R.id.ll_seat_info);
        seatInfoLayout.setVisibility(View.VISIBLE);
        emptyHintLayout = (LinearLayout) findViewById(R.id.layout_empty_hint);
        arrowView = (ImageView) findViewById(R.id.iv_arrow_down);
        dateLayout = (LinearLayout) findViewById(R.id.ll_choose_cinema_date);
        dateView = (TextView) findViewById(R.id.tv_date);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        weekdayView = (TextView) findViewById(R.id.tv_weekday);
        hallInfoView = (TextView) findViewById(R.id.tv_hall_info);
        seatTableContainer = (LinearLayout) findViewById(R.id.seat_table_left_right);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_error_retry);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        selectedSeatsLayout = (RelativeLayout) findViewById(R.id.selected_seats_layout);
        confirmButton = (Button) findViewById(R.id.tv_sure_buy);
        ticketCountView = (TextView) findViewById(R.id.tv_ticket_account);
        totalPriceView = (TextView) findViewById(R.id.tv_price);
        findViewById(R.id.ll_sure);
        progressBar = (ProgressBarView) findViewById(R.id.pbv_booking);
        progressBar.setClickListener(this);


        // Fills the header from the incoming schedule, matching what refreshScheduleInfo shows
        // later.
        setWeekdayText(selectedDate);
        startTimeView.setText(startTime);
        dateView.setText(schedule.getStartDate());
        hallInfoView.setText(cinemaName + schedule.getHall().getHallName());

        // The map reports taps, zoom events and label refreshes back to this activity.
        seatMapView.setSelectSeatListener((SelectSeatListener) this); //加入选座监听
        seatMapView.setScaleEventListener((ScaleEventListener) this); //加入放大监听
        seatMapView.setUpdateLeftRowViewListener((UpdateLeftRowViewListener) this);
        dateLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // The popup view is inflated once and reused for every opening. Its tab strip starts at
        // the date index passed in the intent.
        popupView = LayoutInflater.from(this).inflate(R.layout.fragment_date_popup, null, false);

        tabView = (ScrollableTabView) popupView.findViewById(R.id.tabHost);
        ScrollingTabsAdapter tabsAdapter = new ScrollingTabsAdapter(this);
        tabView.setAdapter(tabsAdapter);
        tabView.setSelectedIndex(selectedDateIndex);
        tabsAdapter.setTitles(tabs);
        tabView.setTabTitles(tabs);

        tabView.setOnRefreshListener(this);
        scheduleListView = (ListView) popupView.findViewById(R.id.pullRefresh_scheduleList_view);
        popupCloseLayout = (LinearLayout) popupView.findViewById(R.id.closeLayout);

        // The popup covers the whole display and is focusable.
        final int width = getWindowManager().getDefaultDisplay().getWidth();
        final int height = getWindowManager().getDefaultDisplay().getHeight();

        scheduleAdapter = new ScheduleListAdapter(this);
        scheduleAdapter.hideTags();
        // The adapter gets the same schedules list that onTabSelect later empties and refills.
        scheduleAdapter.setSchedules(schedules);
        scheduleListView.setAdapter(scheduleAdapter);
        datePopup = new PopupWindow(popupView, width, height, true);
        datePopup.setBackgroundDrawable(new BitmapDrawable());

        datePopup.update();

        //点击关闭popup
        popupCloseLayout.setOnClickListener(new ChooseSeatCloseListener(this));

        //Popup消失监听器
        datePopup.setOnDismissListener(new ChooseSeatDismissListener(this));

        scheduleListView.setOnItemClickListener(new ChooseSeatScheduleItemListener(this));
    }

    @Override
    public void onError(Action action, Object errorMsg) {
        // Every failure hides the loading layout first. Both seat-load steps report through
        // showSeatError, and an order failure shows either a dialog or a toast.
        loadingLayout.setVisibility(View.GONE);
        switch (action) {
            case MOVIE_GET_CINEMAS_SEATS_JSON:
                showSeatError(errorMsg);
                break;

            case MOVIE_GET_CINEMAS_SALED_SEATS_JSON:
                showSeatError(errorMsg);

                break;

            case MOVIE_CREAE_ORDER_JSON:

                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.reset();
                }
                if (errorMsg != null && (errorMsg instanceof ResponseErrorMessage)) {
                    ResponseErrorMessage responseErrorMessage = (ResponseErrorMessage) errorMsg;

                    // Code 6500 opens an exit dialog with the server message. Other coded errors
                    // show the message as a toast, and errors without a code object show a fixed
                    // text.
                    if (responseErrorMessage.getCode() == 6500) {
                        final String message = responseErrorMessage.getMessage();
                        new ChooseSeatExitDialog(this, this, message).show();
                    } else {
                        ShowMessage.showToast(this, responseErrorMessage.getMessage());
                    }
                } else {
                    ShowMessage.showToast(this, "创建订单失败,请您重新下单!");
                }

                break;

            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(this, "M_Choose_Seat");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStartAndResume(this, "M_Choose_Seat");
        RecordUtils.onEvent(this, "M_Choose_Seat");
        // Every resume reloads the seat map and empties the selection. The new tables from the
        // reload replace the seat objects that were marked selected before.
        loadSeats();
        selectedSeats.clear();
        updateSelectedSeatsView(selectedSeats);
    }

    @Override
    public void onSuccess(Action action, final Object obj) {
        // The one response object is cast per action: a layout list, a sold-seat list, or an order
        // lock.
        final Object finalSaledSeats = obj;
       
        switch (action) {
            case MOVIE_GET_CINEMAS_SEATS_JSON:

                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.reset();
                }
                // A non-empty layout list is required, since the data source of the first section
                // picks the source for the sold-seat request.
                errorLayout.setVisibility(View.VISIBLE);
                seatLists = (List<SeatList>) finalSaledSeats;
                SeatMapUtil.modifySeatMapList(seatLists);
                String seqNo = schedule.getSeq();
                if (TextUtils.isEmpty(seqNo)) {
                    seqNo = schedule.getSeqNo();
                }

                String api_source = seatLists.get(0).getApi_source();
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("source", "200");
                params.put("api_source", api_source);
                params.put("seqNo",seqNo);

                loadingLayout.setVisibility(View.VISIBLE);

                // Second step of the load. Its answer returns here as
                // MOVIE_GET_CINEMAS_SALED_SEATS_JSON.
                AppApi.getSoldSeats(this, this, params);
                break;

            case MOVIE_GET_CINEMAS_SALED_SEATS_JSON:
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }

                saledSeatLists = (List<SeatList>) finalSaledSeats;
                // Both lists now exist, so the tables, the map and the labels can be built.
                initSeatTables(seatLists, saledSeatLists);
                break;

            case MOVIE_CREAE_ORDER_JSON:
                if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
                    loadingLayout.setVisibility(View.GONE);
                }
                orderLockSeat = (OrderLockSeat) finalSaledSeats;
                if (orderLockSeat != null) {
                    LogUtils.logInfo("go pay selectedSeats" + selectedSeats);
                    // After a login or binding round-trip, selectedSeats has been cleared by
                    // onResume, so the copy saved before the lock is used for the order.
                    if( pendingSeats != null && pendingSeats.size() > 0){
                        selectedSeats = new ArrayList<Seat>(pendingSeats);
                    }
                    // The order carries the trade number and the total from the lock answer, plus
                    // names, the schedule and the seats. Expiry, service time and coupon flag are
                    // then copied over.
                    MoiveOrderPay pay = new MoiveOrderPay(orderLockSeat.getTrade_no(), filmName, cinemaName, schedule, selectedSeats,orderLockSeat.getTotal_fee());
                    pay.setExpire_time(orderLockSeat.getExpire_time());
                    pay.setService_time(orderLockSeat.getService_time());
                    pay.setIs_coupon(orderLockSeat.getIs_coupon());

                    Intent intent = new Intent(this, SubmitMovieOrderActivity.class);
                    intent.putExtra("check_buy_extra", pay);
                    startActivity(intent);

                } else {

                    // A null lock answer is treated as a failed order.
                    loadingLayout.setVisibility(View.GONE);
                    ShowMessage.showToast(this, "创建订单失败,请您重新下单!");
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void selectSeat(Seat seat, Seat coupleSeat, int rowIndex, int cloIndex, MotionEvent event) {
        // Only free (1) and user-selected (2) seats react to a tap. Any other status is ignored,
        // with no event and no redraw.
        int status = seat.getStatus();

        // status 1: free, status 2: selected by the user
        if (status == 1 || status == 2) {
            RecordUtils.onEvent(mContext, "M_Choose_Seat_Seating_plan");
            
            if (status == 1) {

                // With a limit of 4 and 3 seats chosen, a single seat still fits. A couple seat
                // would make 3 + 2 = 5, so it is refused.
                if (selectedSeats.size() >= maxTicketNum) {
                    ShowMessage.showToast(mContext, "最多可以同时购买" + maxTicketNum + "张票");
                    return;
                } else if (seat != null && coupleSeat != null && ((selectedSeats.size() + 2) > maxTicketNum)){
                    ShowMessage.showToast(mContext, "最多可以同时购买" + maxTicketNum + "张票");
                    return;
                } else {

                    seat.setStatus(2);
                    selectedSeats.add(seat);

                    if (coupleSeat != null) {

                        coupleSeat.setStatus(2);
                        selectedSeats.add(coupleSeat);

                    }

                    // The first selection below scale 2 zooms to 2 and shifts the map so the
                    // tapped seat stays under the finger. For column 10, seat width 20 and touch x
                    // 300, offsetX = -(10 × 2 × 20 - 300) = -100. The seat width is used for the
                    // vertical shift as well.
                    if (seatMapView.scale < 2) {
                        seatMapView.scale = 2f;
                        seatMapView.offsetX = -((cloIndex * (seatMapView.scale * seatMapView.getSeatWidth())) - event.getX());
                        seatMapView.offsetY = -((rowIndex * (seatMapView.scale * seatMapView.getSeatWidth())) - event.getY());
                    }
                }

            } else {
                // Deselecting frees the seat and its couple partner together, so a couple pair is
                // never left half selected.
                seat.setStatus(1);

                selectedSeats.remove(seat);

                if (coupleSeat != null) {

                    coupleSeat.setStatus(1);
                    selectedSeats.remove(coupleSeat);

                }
            }
            // The summary and the map are refreshed after both select and deselect.
            updateSelectedSeatsView(selectedSeats);
            seatMapView.invalidate();
        }
        
    }

    @Override
    public void updateLeftRowView(float offsetX, float offsetY) {
        // The offsets passed in are not used. renderTables reads the map's own offsetY when it
        // sets the label padding.
        renderTables(sectionIds);
    }

    /**
     * Orders seats by numeric column, so "9" sorts before "12", unlike plain string order. It
     * keeps parsed values in fields between calls, and confirm creates a new instance for each
     * sort. A non-numeric column number makes parseInt throw.
     */
    public static class ColNumComparator implements Comparator<Object> {

        /**
         * Values parsed by the most recent compare call that had both column numbers.
         */
        private int lastColNum;
        private int otherColNum;

        @Override
        public int compare(Object lastpath, Object other) {
            Seat lastSeat = (Seat) lastpath;
            Seat otherSeat = (Seat) other;
            String lastColumn = lastSeat.getColumnNum();
            String otherColumn = otherSeat.getColumnNum();

            // keeps the previously parsed values when a column number is missing
            if (lastColumn != null && otherColumn != null) {

                lastColNum = Integer.parseInt(lastColumn);
                otherColNum = Integer.parseInt(otherColumn);

            }
            // Returns -1, 0 or 1; for example, columns "12" and "9" give 1.
            return lastColNum < otherColNum ? -1 : lastColNum == otherColNum ? 0
                    : 1;
        }
    }

}
