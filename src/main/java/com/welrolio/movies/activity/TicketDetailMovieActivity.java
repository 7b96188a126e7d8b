/*
 * Shows one movie ticket's details, filling its views from a CodeItem passed as "extra_code_item"
 * or, when that is absent, from an OrderDetail passed as "orderDetail". Either path copies the
 * cinema id, name, phone and coordinates into fields and calls requestOrderDetail. Its reply
 * reaches onSuccess, which overwrites the code text, may reveal the trade number row and refreshes
 * filmId. onClick reads those shared fields to open the film page, the cinema page for another
 * purchase, a phone picker dialog or the route screen. An analytics event is sent on resume and a
 * page end is recorded on pause.
 */
package com.welrolio.movies.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.DateUtil;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.activity.movie.MovieDetailActivity2;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.Cinema;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.entity.movie.OrderDetail;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.Tools;

import java.util.HashMap;
import java.util.List;

public class TicketDetailMovieActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {
    /**
     * Set by whichever branch of onCreate runs; onClick reads cinemaId, cinemaName, lat and lng
     * when the user taps the links.
     */
    private String cinemaId, cinemaName, lat, lng;
    private Cinema cinema;
    /**
     * Starts as the intent extra and is replaced by the server reply in onSuccess, even when that
     * reply is null.
     */
    private OrderDetail orderDetail;
    /**
     * Known at creation only on the OrderDetail path; otherwise it stays empty until onSuccess
     * fills it, and while empty the film link shows a toast instead.
     */
    private String filmId;
    /**
     * A different Cinema type from the one on CodeItem, read only on the OrderDetail path.
     */
    private com.welrolio.movies.entity.movie.Cinema movieCinema;
    private String phone;
    private RelativeLayout tradeNoLayout;
    private TextView codeView;
    private TextView tradeNoView;
    private View buyAgainView;
    private View routeView;
    private View phoneView;
    /**
     * Set by both branches before requestOrderDetail, which sends it as "trade_no".
     */
    private String tradeNo;
    private Button buyAgainButton;
    private ImageView backButton;
    private TextView filmDetailView;
    private TextView filmNameView;
    private TextView cinemaNameView;
    private TextView validTimeView;
    private TextView seatsView;
    private CodeItem codeItem;
    private TextView cinemaInfoNameView;
    private TextView addressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_ticket_detail_cinema);

        Intent intent = getIntent();

        // Either extra may be missing; the CodeItem branch is checked first, so the order detail
        // extra only drives the views when no code item was passed.
        codeItem = (CodeItem) intent.getSerializableExtra("extra_code_item");
        orderDetail = (OrderDetail) intent.getSerializableExtra("orderDetail");

        backButton = (ImageView) findViewById(R.id.up_button);
        filmNameView = (TextView) findViewById(R.id.ticket_detail_filmName);
        codeView = (TextView) findViewById(R.id.ticket_detail_code);
        cinemaNameView = (TextView) findViewById(R.id.ticket_detail_cnName);
        validTimeView = (TextView) findViewById(R.id.ticket_detail_expired);
        seatsView = (TextView) findViewById(R.id.ticket_detail_seat);
        tradeNoView = (TextView) findViewById(R.id.ticket_detail_trade_no);
        tradeNoLayout = (RelativeLayout) findViewById(R.id.ticket_detail_trade_no_layout);
        buyAgainButton = (Button) findViewById(R.id.tickets_detail_click_buy_agin);
        filmDetailView = (TextView) findViewById(R.id.ticket_detail_movie_detail);
        cinemaInfoNameView = (TextView) findViewById(R.id.ticket_detail_cnName_text);
        addressView = (TextView) findViewById(R.id.ticket_detail_cn_address_text);
        buyAgainView = findViewById(R.id.ticket_detail_cn_again_layout);
        routeView = findViewById(R.id.ticket_detail_cn_see_route_layout);
        phoneView = findViewById(R.id.ticket_detail_cn_phone_layout);
        if (codeItem != null) {
            cinema = codeItem.getCinema();
            cinemaId = cinema.getCinemaId();
            cinemaName = cinema.getCinemaName();
            phone = cinema.getPhone();
            lat = cinema.getLat();
            lng = cinema.getLng();
            tradeNo = codeItem.getTrade_no();
            // The request is sent before the views are filled; its reply later replaces the code
            // text set below with the order message.
            requestOrderDetail();

            filmNameView.setText("" + codeItem.getProduct());
            // If convertDate throws, the stored valid time is shown unconverted; the target
            // pattern has two spaces between date and time.
            try {
                validTimeView.setText("" + DateUtil.convertDate(codeItem.getValid_time(), "yyyy.MM.dd  HH:mm"));
            } catch (Exception e) {
                validTimeView.setText("" + codeItem.getValid_time());
            }

            cinemaNameView.setText("" + cinema.getCinemaName());

            // Only the first code is shown: status "1" shows the code itself, and any other status
            // shows its status message.
            List<Code> codes = codeItem.getCodes();
            if (codes != null && codes.size() > 0) {
                Code code = codes.get(0);
                if ("1".equals(code.getCode_status())) {
                    codeView.setText(code.getCode());
                } else {
                    codeView.setText(code.getStatus_msg());
                }
            }
            // Each seat is followed by one space, so ["A1","A2"] becomes "A1 A2 ".
            StringBuilder stringBuilder = new StringBuilder();
            List<String> seats = cinema.getSeats();
            if (seats != null) {
                for (String string : seats) {
                    stringBuilder.append(string + " ");
                }
            }
            seatsView.setText("" + stringBuilder.toString());

            cinemaInfoNameView.setText("" + cinema.getCinemaName());
            addressView.setText("" + cinema.getAddress());
        } else if (orderDetail != null) {
            // filmId is available here at creation, so the film link works before the reply
            // arrives.
            tradeNo = orderDetail.getTrade_no();
            filmId = orderDetail.getFilm().getFilmId();
            requestOrderDetail();

            movieCinema = orderDetail.getCinema();
            cinemaId = movieCinema.getCinemaId();
            cinemaName = movieCinema.getCinemaName();
            phone = movieCinema.getPhone();
            // Coordinates come from lat/lng when non-empty, otherwise from the latitude/longitude
            // fields.
            lat = !TextUtils.isEmpty(movieCinema.getLat()) ? movieCinema.getLat() : movieCinema.getLatitude();
            lng = !TextUtils.isEmpty(movieCinema.getLng()) ? movieCinema.getLng() : movieCinema.getLongitude();

            Film film = orderDetail.getFilm();
            filmNameView.setText(film.getFilmName());
            if (movieCinema != null) {
                cinemaNameView.setText(movieCinema.getCinemaName());
            }
            if (orderDetail.getSchedule() != null) {
                Schedule schedule = orderDetail.getSchedule();
                // Shows the start time, two spaces, then the start date with every "-" turned into
                // ".".
                validTimeView.setText(schedule.getStartTime() + "  " + schedule.getStartDate().replaceAll("-", "."));
            }
            List<Seat> seats = orderDetail.getSection().getSeats();
            StringBuffer stringBuilder = new StringBuffer();
            for (Seat seat : seats) {
                // 数字开头的排号显示为“X排Y座”
                if (seat.getRowId().substring(0, 1).matches("[0-9]+")) {
                    // Row "5", column "3" appends "5排3座 " with one trailing space.
                    stringBuilder.append(seat.getRowId() + "排" + seat.getColumnId() + "座 ");
                } else {
                    // Row "A", column "3" appends "A3" followed by two spaces.
                    stringBuilder.append(seat.getRowId() + seat.getColumnId() + "  ");
                }
            }
            // Drops only the last character, so a final numeric-row entry loses its space while a
            // final letter-row entry keeps one of its two.
            seatsView.setText(stringBuilder.substring(0, stringBuilder.length() - 1));

            String message = orderDetail.getMessage();
            cinemaInfoNameView.setText(movieCinema.getCinemaName());
            addressView.setText(movieCinema.getAddress());

        }
        backButton.setOnClickListener(this);
        buyAgainButton.setOnClickListener(this);
        buyAgainView.setOnClickListener(this);
        routeView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        filmDetailView.setOnClickListener(this);

    }

    /**
     * Sends source "200", the session uid and the current tradeNo; this activity is both the
     * context and the listener, so the reply comes back to onSuccess or onError.
     */
    private void requestOrderDetail() {
        String uid = mSession.getUid();
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("source", "200");
        params.put("uid", uid);
        params.put("trade_no", tradeNo);
        AppApi.getMovieFilmOrderDetail(this, this, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.up_button:
            onBackPressed();
            break;
        case R.id.ticket_detail_movie_detail:
            RecordUtils.onEvent(TicketDetailMovieActivity.this, "M_My_Tickets_Code_Details");
            // filmId is checked at tap time because onSuccess may have set it after onCreate.
            Intent movieDetail = new Intent(this, MovieDetailActivity2.class);
            movieDetail.putExtra("filmId", filmId);
            if (!TextUtils.isEmpty(filmId)) {
                startActivity(movieDetail);
            } else {
                ShowMessage.show(this, "暂时无法查看影片信息");
            }
            break;
        // The button and the layout both open the cinema page with only cinemaId.
        case R.id.tickets_detail_click_buy_agin:
        case R.id.ticket_detail_cn_again_layout:
            RecordUtils.onEvent(TicketDetailMovieActivity.this, "M_My_Tickets_Code_Again_To_Buy");
            Intent deal = new Intent(this, CinemaDetailActivity2.class);
            deal.putExtra("cinemaId", cinemaId);
            startActivity(deal);
            break;
        case R.id.ticket_detail_cn_phone_layout:
            RecordUtils.onEvent(TicketDetailMovieActivity.this, "M_My_Tickets_Code_Phone");
            String shopName = cinemaName;
            String shopPhone = phone;
            // The dialog appears only when the cinema name passes Tools.isNull and a phone is
            // present. Phones are split on ",", "、", "，" or "|", so "a,b" lists two numbers.
            if (!Tools.isNull(shopName) && shopPhone != null) {
                // "a、b，c" is normalised to "a|b|c" and split into three dialog items; the listener
                // gets the same array as the items.
                String[] phones = shopPhone.replaceAll(",", "|").replaceAll("、", "|").replaceAll("，", "|").split("\\|");

                AlertDialog.Builder builder = new AlertDialog.Builder(TicketDetailMovieActivity.this);
                builder.setTitle("商家电话：");
                builder.setItems(phones, new TicketDetailMovieDialPhoneListener(TicketDetailMovieActivity.this, phones));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            break;
        case R.id.ticket_detail_cn_see_route_layout:
            RecordUtils.onEvent(TicketDetailMovieActivity.this, "M_My_Tickets_Code_Route");
            Intent route = new Intent(this, LookForRoutesActivity.class);
            // Both coordinates must be non-empty strings; they are passed as they are, along with
            // the cinema name.
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                route.putExtra("extra_lat", lat);
                route.putExtra("extra_long", lng);
                route.putExtra("extra_shop_name", cinemaName);
                startActivity(route);
            } else {
                ShowMessage.show(this, "暂无该商家路线");
            }
            break;
        default:
            break;
        }

    }

    @Override
    public void onSuccess(AppApi.Action action, Object obj) {
        // Only the order-detail reply is handled; other actions are ignored.
        if (action == AppApi.Action.MOVIE_GET_FILM_ORDER_DETAIL_JSON) {
            orderDetail = (OrderDetail) obj;
            if (orderDetail != null) {
                // The trade number row is made visible only when the section exists and its
                // api_source is "4"; otherwise its visibility is left as it is.
                if (orderDetail.getSection()!=null&&!TextUtils.isEmpty(orderDetail.getSection().getApi_source()) && "4".equals(orderDetail.getSection().getApi_source())) {
                    tradeNoLayout.setVisibility(View.VISIBLE);
                    tradeNoView.setVisibility(View.VISIBLE);
                    tradeNoView.setText(orderDetail.getTrade_no());
                }
                // Replaces the code or status text set in onCreate on either path with the order's
                // message.
                codeView.setText(orderDetail.getMessage());
                filmId = orderDetail.getFilm().getFilmId();
            }
        }

    }

    @Override
    public void onError(AppApi.Action action, Object obj) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPageEnd("M_My_Tickets_Code");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onEvent(TicketDetailMovieActivity.this, "M_My_Tickets_Code");
    }
}
