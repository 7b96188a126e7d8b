/*
 * Shows one movie order. onResume requests the order detail by trade number, and onSuccess fills
 * the cinema, refund or ticket, payment, film and order sections from the returned OrderDetail.
 * buyStatus comes from the launching intent and selects the layout: 1 shows a pay button with a
 * countdown to expiry, 0 shows refund or ticket status with a buy-again button, and other values
 * hide the payment bar. Request failures and the progress bar's retry callbacks all lead back to
 * requestOrderDetail.
 */
package com.welrolio.movies.activity.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.BaseActivity;
import com.welrolio.movies.activity.SubmitMovieOrderActivity;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.OrderDetail;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.Section;
import com.welrolio.movies.utils.CommonUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;
import com.welrolio.movies.vo.MovieOrderParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener, API callback and progress-bar retry listener, so all three kinds
 * of callback share the orderDetail field and buyStatus.
 */
public class MovieOrderDetail extends BaseActivity implements View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {

    // header bar
    private ImageView backButton;
    private TextView titleText;

    // loading indicator
    private ProgressBarView progressBar;

    // top cinema info layout
    private RelativeLayout cinemaInfoLayout;
    private ImageView filmPosterImage;
    private TextView cinemaNameText;
    private TextView cinemaAddressText;
    private TextView distanceText;
    private TextView priceSuffixText;
    private TextView lowestPriceText;
    private TextView refundLeftText;
    private TextView refundRightText;

    // result bar
    private LinearLayout refundLayout;
    private TextView refundStatusText;
    private TextView refundActionText;
    private TextView refundNoticeText;
    // ticket bar
    private LinearLayout ticketLayout;
    private TextView tradeTimeText;
    private TextView ticketStatusText;
    private TextView ticketCodeText;
    private TextView ticketResultText;

    // unpaid info
    private LinearLayout payLayout;
    private LinearLayout countdownLayout;
    private TextView countdownText;
    private Button actionButton;

    // top film info layout
    private RelativeLayout filmInfoLayout;
    private TextView filmNameText;

    // middle film detail layout
    private RelativeLayout filmDetailLayout;
    private TextView filmTitleText;
    private TextView cinemaTitleText;
    private TextView showTimeText;
    private TextView seatsText;

    // order info layout
    private TextView orderNoText;
    private TextView orderTimeText;
    private TextView seatCountText;
    private TextView totalPriceText;

    private OrderItem orderItem;
    private OrderDetail orderDetail;
    /**
     * Defaults to 1 when the intent carries no buyStatus extra. onClick, onSuccess, onPause and
     * onResume all read it to pick the layout and the analytics names.
     */
    private int buyStatus = 1;

    /**
     * Trade number from the trade_no extra; requestOrderDetail uses it only when no OrderItem
     * extra was passed.
     */
    private String tradeNo;

    /**
     * Created only for unpaid orders that still have time left. It is cancelled at the start of
     * each onResume and in onDestroy.
     */
    private OrderCountdownTimer countDownTimer;

    /**
     * Nothing shown ever sets this to false, so every onResume sends a new request.
     */
    private boolean needRefresh = true;
    /**
     * One parameter object is reused for every request; requestOrderDetail overwrites its fields
     * before each call.
     */
    private MovieOrderParam orderParam;
    static {
    	MovieOrderDetail.class.getSimpleName();
    }
    
    /**
     * Treats str as Unix seconds and multiplies by 1000 for Date. It formats the result as
     * yyyy.MM.dd, two spaces, then HH:mm in the default time zone; for example "0" in UTC gives
     * 1970.01.01  00:00. Empty or null input returns an empty string, and so does non-numeric
     * input, because the exception is swallowed.
     */
    @SuppressLint("SimpleDateFormat")
	private static String formatDateTime(String str) {
        String catetime = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                long timestamp = Long.parseLong(str);
                SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
                catetime = sf.format(new Date(timestamp * 1000L));
            } catch (Exception e) {

            }
            return catetime;
        }
    }

    /**
     * Fills the film detail section. Each part is written only when its sub-object exists, so a
     * missing part leaves that view's earlier text in place.
     */
    private void showOrderDetail(OrderDetail detail) {
        if (detail == null) {
            return;
        }

        Film film = detail.getFilm();
        Cinema cinema = detail.getCinema();
        Schedule schedule = detail.getSchedule();
        Section section = detail.getSection();

        // 电影名字
        if (film != null) {
            filmNameText.setText(Tools.notShowEmptyCharacter(film.getFilmName()));
            filmTitleText.setText(Tools.notShowEmptyCharacter(film.getFilmName()));
        }

        // 影院名称
        if (cinema != null) {
            cinemaTitleText.setText(Tools.notShowEmptyCharacter(cinema.getCinemaName()));
        }

        // 播映时间
        if (schedule != null) {
            showTimeText.setText(Tools.notShowEmptyCharacter(schedule.getStartDate()) + "  " + Tools.notShowEmptyCharacter(schedule.getStartTime()));
        }

        // 座位信息
        if (section != null && section.getSeats() != null && section.getSeats().size() > 0) {
            List<Seat> seatlist = section.getSeats();
            // Seats follow the section name directly, each written as row 排 column 座 plus three
            // spaces. For example, section "A" with seats 3/5 and 3/6 gives "A3排5座   3排6座   ".
            StringBuffer sb = new StringBuffer(Tools.notShowEmptyCharacter(section.getSectionName()));
            int seatsCount = seatlist.size();
            for (int index = 0; index < seatsCount; index++) {
                Seat seat = seatlist.get(index);
                sb.append(Tools.notShowEmptyCharacter(seat.getRowId()) + "排" + Tools.notShowEmptyCharacter(seat.getColumnId()) + "座").append("   ");
            }
            seatsText.setText(Tools.notShowEmptyCharacter(sb.toString()));
        }
    }

    /**
     * Sends nothing when isRefresh is false. Without a network connection it only switches the
     * progress bar to its no-network state.
     */
    private void requestOrderDetail(boolean isRefresh) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (isRefresh) {
                orderParam.setSignKey("2014");
                orderParam.setUid(mSession.getUid());
                // Uses the device's located coordinates when the current city is the located city;
                // otherwise it uses the chosen city's stored coordinates.
                if (mSession.getCurrentCity().equals(mSession.getLocationCity())) {
                    orderParam.setLatitude(mSession.getLocationLatitude());
                    orderParam.setLongitude(mSession.getLocationLongitude());
                } else {
                    orderParam.setLatitude(mSession.getCityLatitude());
                    orderParam.setLongitude(mSession.getCityLongitude());
                }

                // With no trade number at all, no request is sent and no loading state is shown.
                // An OrderItem extra takes precedence over the trade_no string.
                if (orderItem != null || tradeNo != null) {
                    if(orderItem != null)
                    orderParam.setTrade_no(orderItem.getTrade_no());
                    else
                    	orderParam.setTrade_no(tradeNo);
                    progressBar.showLoading(MovieOrderDetail.this.getString(R.string.progressbar_loading));
                    // This activity is passed as both context and listener, so the reply arrives
                    // in onSuccess or onError.
                    AppApi.getOrderDetailByParam(this, this, orderParam);
                }
            }
        } else {
            progressBar.showNoNetwork(getString(R.string.progressbar_networkerror), getString(R.string.progressbar_repeatload));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only reads extras and binds views here; the first request is made by onResume, which
        // runs after onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_order_detail);
        orderParam = new MovieOrderParam();
        // call the initBitmapUtils method of
        // BaseActivity to init bitmapUtils
        initBitmapUtils();
        Intent intent = getIntent();
        if (intent != null) {
        	// Missing extras leave buyStatus at 1 and leave orderItem and tradeNo null.
        	buyStatus = intent.getIntExtra("buyStatus", 1);
            orderItem = (OrderItem) intent.getSerializableExtra("orderItem");
            tradeNo = intent.getStringExtra("trade_no");
        }

        // header bar
        backButton = (ImageView) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.header_bar_title);

        // loading indicator
        progressBar = (ProgressBarView) findViewById(R.id.progressbar);

        // top layout
        cinemaInfoLayout = (RelativeLayout) findViewById(R.id.order_detail_cinema_info_layout);
        filmPosterImage = (ImageView) findViewById(R.id.data_download_image);
        cinemaNameText = (TextView) findViewById(R.id.src_title);
        cinemaAddressText = (TextView) findViewById(R.id.movie_order_cinema_adress);
        lowestPriceText = (TextView) findViewById(R.id.discount_ticket_price);
        priceSuffixText = (TextView) findViewById(R.id.movie_order_cinema_price_suffix);
        distanceText = (TextView) findViewById(R.id.movie_order_cinema_distance);
        refundLeftText = (TextView) findViewById(R.id.ticket_refund_delay);
        refundRightText = (TextView) findViewById(R.id.ticket_refund_expire);

        // result layout
        refundLayout = (LinearLayout) findViewById(R.id.order_detail_refund_result_wrapper_layout);
        refundStatusText = (TextView) findViewById(R.id.refund_status_txt);
        refundActionText = (TextView) findViewById(R.id.refund_process_txt);
        refundNoticeText = (TextView) findViewById(R.id.refund_result_notice_txt);

        // pay layout
        payLayout = (LinearLayout) findViewById(R.id.order_detail_ticket_unpaid_layout);
        countdownLayout = (LinearLayout) findViewById(R.id.order_detail_countdown_layout);
        countdownText = (TextView) findViewById(R.id.ticket_delay);
        actionButton = (Button) findViewById(R.id.action_btn);

        // result layout
        ticketLayout = (LinearLayout) findViewById(R.id.order_detail_ticket_result_wrapper_layout);
        tradeTimeText = (TextView) findViewById(R.id.order_detail_paid_time);
        ticketStatusText = (TextView) findViewById(R.id.order_detail_paid_status);
        ticketCodeText = (TextView) findViewById(R.id.order_detail_take_code);
        ticketResultText = (TextView) findViewById(R.id.ticket_result_notice_txt);

        // film info layout
        filmInfoLayout = (RelativeLayout) findViewById(R.id.order_detail_film_info_layout);
        filmNameText = (TextView) findViewById(R.id.film_title);

        // middle layout
        filmDetailLayout = (RelativeLayout) findViewById(R.id.order_detail_film_detail_layout);
        filmTitleText = (TextView) findViewById(R.id.order_detail_txt_filim_title);
        cinemaTitleText = (TextView) findViewById(R.id.order_detail_txt_theatre_title);
        showTimeText = (TextView) findViewById(R.id.order_detail_txt_show_time);
        seatsText = (TextView) findViewById(R.id.order_detail_txt_ticket_seats);

        // order layout
        orderNoText = (TextView) findViewById(R.id.order_detail_paid_order_no);
        orderTimeText = (TextView) findViewById(R.id.order_detail_paid_order_time);
        findViewById(R.id.orderDateInfoTV);
        seatCountText = (TextView) findViewById(R.id.order_detail_seat_count);
        totalPriceText = (TextView)findViewById(R.id.order_detail_pay_total_price);

        backButton.setOnClickListener(this);
        
        actionButton.setOnClickListener(this);
        filmDetailLayout.setOnClickListener(this);
        cinemaInfoLayout.setOnClickListener(this);

        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("订单详情");
        // The film title header is hidden here and nothing shown makes it visible again. The film
        // name still appears in the detail section through showOrderDetail.
        filmInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
      // Every tap on these views logs an analytics event, and where a tap has two event names,
      // buyStatus chooses between them, before any navigation.
      switch (v.getId()) {
        case R.id.back_btn:
          RecordUtils.onEvent(this, "movieOrder_back");
          onBackPressed();
          break;
        case R.id.order_detail_cinema_info_layout:
          if (buyStatus == 1) {
            RecordUtils.onEvent(this, "M_My_Unpay_Details_Reservation_Info");
          } else {
            RecordUtils.onEvent(this, "M_My_Payment_Reservation_Details_Info");
          }
          // orderDetail stays null until the first successful response, so taps before that only
          // log the event.
          if (orderDetail != null) {
            Intent intent = new Intent(mContext, CinemaDetailActivity2.class);
            intent.putExtra("cinemaId", orderDetail.getCinema().getCinemaId());
            startActivity(intent);
          }
          break;
        case R.id.order_detail_film_detail_layout:
          if (buyStatus == 1) {
            RecordUtils.onEvent(this, "M_My_Unpay_Details_Reservation_Minfo");
          } else {
            RecordUtils.onEvent(this, "M_My_Payment_Reservation_Details_Minfo");
          }
          RecordUtils.onEvent(this, "unpaiedMovieOrder_look_movie");
          if (orderDetail != null && orderDetail.getFilm() != null) {
            Intent intent = new Intent(mContext, MovieDetailActivity2.class);
            intent.putExtra("filmId", orderDetail.getFilm().getFilmId());
            startActivity(intent);
          }
          break;
        case R.id.action_btn:
          if (buyStatus == 0) {
            RecordUtils.onEvent(this, "M_My_Payment_Reservation_Details_Again_To_Buy");
            Intent intent = new Intent(mContext, CinemaDetailActivity2.class);
            intent.putExtra("cinemaId", orderDetail.getCinema().getCinemaId());
            startActivity(intent);
          } else if (buyStatus == 1) {
            RecordUtils.onEvent(this, "M_My_Unpay_Details_Reservation_Pay");
            if (orderDetail != null) {
              // Builds the payment payload from the loaded detail. A non-empty youhuiquan list
              // sets is_coupon to 1; otherwise the flag keeps MoiveOrderPay's own value.
              MoiveOrderPay orderPay = new MoiveOrderPay(orderDetail.getTrade_no(), orderDetail.getFilm().getFilmName(),
                      orderDetail.getCinema().getCinemaName(), orderDetail.getSchedule(), orderDetail.getSection().getSeats(),
                      orderDetail.getTotal_fee());
              orderPay.setExpire_time(orderDetail.getExpire_time());
              if (orderDetail.getYouhuiquan() != null && orderDetail.getYouhuiquan().size() > 0) {
                orderPay.setIs_coupon(1);
              }
              Intent intent = new Intent(MovieOrderDetail.this, SubmitMovieOrderActivity.class);
              intent.putExtra("check_buy_extra", orderPay);
              startActivity(intent);
            }
          }
          break;
        default:
          break;
      }
  }

    @Override
    public void onError(Action action, Object result) {
        // Only the order-detail action is handled. The progress bar switches to its failure state
        // with a retry option, and a ResponseErrorMessage result is also shown as a message.
        switch (action) {
        case MOVIE_GET_FILM_ORDER_DETAIL_JSON:
            progressBar.showFailure(getString(R.string.progressbar_networkerror), getString(R.string.progressbar_repeatload));
            if (result != null && result instanceof ResponseErrorMessage) {
                ShowMessage.show(this, ((ResponseErrorMessage) result).getMessage());
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onSuccess(Action action, Object result) {
        // Results that are null or not an OrderDetail leave the screen unchanged, apart from
        // resetting the progress bar.
        switch (action) {
        case MOVIE_GET_FILM_ORDER_DETAIL_JSON:
            progressBar.reset();
            if (result != null && result instanceof OrderDetail) {
                orderDetail = (OrderDetail) result;
                // This local variable shadows the field; later sections reload the field into it
                // before use.
                OrderDetail orderDetail = this.orderDetail;
                if (orderDetail != null) {
                    // refund / ticket bar
                    if (buyStatus == 0) {
                    // Judging by the texts set below, 2 means refunded and 3 means refund in
                    // progress, while 0 means paid and waiting for a ticket and 1 means ticket
                    // issued. Any other value shows the ticket bar without changing its status
                    // texts.
                    int confirmStatus = orderDetail.getConfirm_status();
                    if (confirmStatus == 2 || confirmStatus == 3) { // 退款
                        refundLayout.setVisibility(View.VISIBLE);
                        ticketLayout.setVisibility(View.GONE);

                        if (confirmStatus == 2) {
                            refundStatusText.setText("已经退款");
                        } else {
                            refundStatusText.setText("退款中");
                        }
                        refundActionText.setText("原路退回");
                        // The amount is wrapped in a red FONT tag and rendered by Html.fromHtml;
                        // the text after it says the amount includes the service fee.
                        String notice = "<FONT color = '#E13232'>￥"+Tools.notShowEmptyCharacter(StringFormatUtil.formatMoney(orderDetail.getTotal_fee()))+"</FONT>(含服务费)";
                        
                        
                        refundNoticeText.setText(Html.fromHtml(notice));
                    } else {
                        refundLayout.setVisibility(View.GONE);
                        ticketLayout.setVisibility(View.VISIBLE);

                        tradeTimeText.setText(formatDate(orderDetail.getTrade_time()));

                        if (confirmStatus == 0) {
                            ticketStatusText.setText("已付款，等待出票中…");
                            ticketStatusText.setTextColor(getResources().getColor(R.color.movie_order_ticket_status));
                            ticketCodeText.setVisibility(View.GONE);
                            ticketResultText.setVisibility(View.GONE);
                        } else if (confirmStatus == 1) {
                            ticketStatusText.setText("取票码：");
                            ticketCodeText.setVisibility(View.VISIBLE);
                            ticketResultText.setVisibility(View.VISIBLE);
                            // The ticket collection code is taken from the detail's message field.
                            ticketCodeText.setText(orderDetail.getMessage());
                            ticketResultText.setText("出票成功");
                            ticketResultText.setTextColor(getResources().getColor(R.color.movie_order_ticket_status));
                        }
                    }
                    }

                    // pay bar
                    if (buyStatus == 1) { // 待支付
                        payLayout.setVisibility(View.VISIBLE);
                        countdownLayout.setVisibility(View.VISIBLE);
                        long expire_time = 0;
                        long service_time = 0;

                        try {
                            // A parse failure leaves the affected value at 0.
                            expire_time = Long.parseLong(orderDetail.getExpire_time());
                            service_time = Long.parseLong(orderDetail.getService_time());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // remaining time in seconds
                        long countdownMillis = expire_time - service_time;
                        if (countdownMillis > 0) {
                            countDownTimer = new OrderCountdownTimer(MovieOrderDetail.this, countdownMillis * 1000, countdownText);
                            countDownTimer.start();
                        }

                        // Fixes the pay button at 90 dp converted to pixels, set both through the
                        // layout params and through setWidth.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
                        params.width = CommonUtils.dip2px(mContext, 90);
                        actionButton.setLayoutParams(params);
                        actionButton.setWidth(CommonUtils.dip2px(mContext, 90));
                        actionButton.setText("付款");
                    } else if (buyStatus == 0) { // 待消费
                        payLayout.setVisibility(View.VISIBLE);
                        // INVISIBLE hides the countdown but keeps its space, so the buy-again
                        // button stays in the same place.
                        countdownLayout.setVisibility(View.INVISIBLE);
                        actionButton.setText("再次购买");
                    } else {
                        payLayout.setVisibility(View.GONE);
                    }

                    // cinema info bar
                    orderDetail = this.orderDetail;
                    if (orderDetail != null) {
                        Film film = orderDetail.getFilm();
                        if (film != null) {
                            pictureUtils.display(filmPosterImage, film.getImageUrl(), config);
                        }

                        // getLowestPrice() + "" is never empty, because a null becomes "null". So
                        // whenever a cinema exists its lowest price is shown, and sale_price is
                        // used only when the cinema is missing.
                        if (orderDetail.getCinema() == null
                                || TextUtils.isEmpty(orderDetail.getCinema().getLowestPrice() + ""))
                        { 
                            lowestPriceText.setText("￥"+StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(orderDetail.getSale_price())));
                        } else {
                            // 最低票价
                            lowestPriceText.setText("￥"+StringFormatUtil.formatMoney(Tools.notShowEmptyCharacter(orderDetail.getCinema().getLowestPrice() + "")));
                        }

                        Cinema cinema = orderDetail.getCinema();
                        if (cinema != null) {
                            cinemaNameText.setText(Tools.notShowEmptyCharacter(cinema.getCinemaName()));
                            cinemaAddressText.setText(Tools.notShowEmptyCharacter(cinema.getAddress()));
                            priceSuffixText.setText("元起");
                            distanceText.setText(Tools.notShowEmptyCharacter((cinema.getDistance())));
                        }

                        // refund bar
                        refundLeftText .setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_no_support), null, null, null);
                        refundRightText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_no_support), null, null, null);
                        refundLeftText .setText("不支持随时退");
                        refundRightText.setText("不支持过期退");

                    }

                    // film info bar
                    showOrderDetail(this.orderDetail);

                    // order info bar
                    orderDetail = this.orderDetail;
                    if (orderDetail != null) {
                        orderNoText.setText(Tools.notShowEmptyCharacter(orderDetail.getTrade_no()));
                        // The order time uses formatDateTime, while the paid time in the ticket
                        // bar goes through formatDate and Tools.
                        orderTimeText.setText(Tools.notShowEmptyCharacter(formatDateTime(orderDetail.getTrade_time())));
                        totalPriceText.setText("￥"+ Tools.notShowEmptyCharacter(StringFormatUtil.formatMoney(orderDetail.getTotal_fee())));
                        
                        Section section = orderDetail.getSection();
                        if (section != null && section.getSeats() != null) {
                            // The ticket count is the number of seats; for example, three seats
                            // show （3张）.
                            seatCountText.setText("（" + Tools.notShowEmptyCharacter(section.getSeats().size() + "")
                                    + "张）");
                        }
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page whose name matches buyStatus, pairing with the page start in
        // onResume.
        if (buyStatus == 1) {
          RecordUtils.onPageEndAndPause(this, "M_My_Unpay_Details_Reservation");
        } else {
          RecordUtils.onPageEndAndPause(this, "M_My_Payment_Reservation_Details");
        }
        RecordUtils.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown so it no longer updates countdownText.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Parses str as Unix seconds in the same way as formatDateTime but leaves the output format to
     * Tools.getFormatedDate. Empty, null or non-numeric input gives an empty string.
     */
    @SuppressLint("SimpleDateFormat")
	private static String formatDate(String str) {
        String catetime = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                long timestamp = Long.parseLong(str);
                Date date = new Date(timestamp * 1000L);
                catetime = Tools.getFormatedDate(date);
            } catch (Exception e) {

            }
            return catetime;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh data on every resume, then cancels any countdown left from an earlier
        // response. A successful reply for an unpaid order creates a new timer.
        requestOrderDetail(needRefresh);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (buyStatus == 1) {
          RecordUtils.onPageStartAndResume(this, "M_My_Unpay_Details_Reservation");
          RecordUtils.onEvent(this, "M_My_Unpay_Details_Reservation");
        } else {
          RecordUtils.onPageStartAndResume(this, "M_My_Payment_Reservation_Details");
          RecordUtils.onEvent(this, "M_My_Payment_Reservation_Details");
        }
    }

    /**
     * Retry entry from the progress bar: it sets needRefresh and requests the order again.
     */
    @Override
    public void loadDataEmpty() {
        needRefresh = true;
        this.requestOrderDetail(needRefresh);
    }

    @Override
    public void loadFailureNoNet() {
        // Both the no-network retry and the failure retry reuse the same reload path.
        this.loadDataEmpty();
    }

    @Override
    public void loadFailure() {
        this.loadDataEmpty();
    }

}
