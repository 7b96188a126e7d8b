/*
 * End-to-end tests of the film and cinema screens, from film and cinema detail through showtimes,
 * seat choice, checkout, buy result and order detail. Each test starts at the Intent a tap would
 * send and runs against a local ApiServer. Screens open through open(), which remembers each
 * controller so teardown can stop it. await() drives the main looper until a condition holds. The
 * helpers chain together: tapFirstShowing feeds seatScreenIntent, which feeds lockTwoSeats, which
 * feeds lockedTradeNo. Several tests then work on the order that chain locks on the server.
 */
package com.welrolio.movies.activity.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.SubmitMovieOrderActivity;
import com.welrolio.movies.activity.TicketDetailMovieActivity;
import com.welrolio.movies.activity.TicketListActivity;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.MoiveOrderPay;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.fragment.movie.MovieListFragment;
import com.welrolio.movies.views.SeatMapView;
import com.welrolio.movies.vo.City;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/** The movie jobs, each started from the Intent a user's tap sends, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {

    private ApiServer server;
    private Application app;
    /**
     * Every controller opened by open() or by hand, so stopServer can pause and stop the screens
     * before the server goes away.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // Points the api.server property at the local server for this test; stopServer clears it
        // again.
        System.setProperty("api.server", server.url());
        app = RuntimeEnvironment.getApplication();
        City beijing = new City();
        beijing.setCity_id("110100");
        beijing.setName("北京");
        beijing.setCenterx("116.407");
        beijing.setCentery("39.904");
        // Gives the Session a current city before any screen is opened, for screens that read the
        // city from the Session.
        Session.getInstance(app).setCurrentCity(beijing);
    }

    @After
    public void stopServer() {
        // Stopping ends the buy result screen's polling, which would otherwise reach later tests.
        for (ActivityController<?> controller : opened) {
            // Pause comes before stop to keep the lifecycle order of a real screen leaving.
            controller.pause().stop();
        }
        server.stop();
        System.clearProperty("api.server");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Allows at most 1000 rounds of a 20 ms sleep, about 20 s of real time for replies from
        // other threads. Each round also advances the main looper by 20 ms, so posted and delayed
        // callbacks run.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass overrides whatever component the Intent named, so a captured Intent can be
        // replayed as an opened screen. setup() runs create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void logIn() {
        // Fills the Session as a login would, from a user the server now knows, so order calls
        // carry that user's uid and token.
        Map<String, String> user = server.addUser("13900000009", "123456");
        Session session = Session.getInstance(app);
        session.setUid(user.get("uid"));
        session.setUserId(user.get("user_id"));
        session.setToken(user.get("token"));
        session.setMobile(user.get("mobile"));
        session.setLoginState("1");
    }

    private MovieDetailActivity2 filmDetail() throws Exception {
        MovieDetailActivity2 detail = open(MovieDetailActivity2.class,
                new Intent().putExtra("filmId", "2001").putExtra("movieType", MovieListFragment.NOW_SHOWING_TYPE));
        // filmDetail turns non-null once the film's detail reply has been handled.
        await(() -> detail.filmDetail != null);
        return detail;
    }

    /** Film 2001 at cinema 1001, as the cinema screen's film strip opens it; taps the first showing. */
    private CinemaSchedulingActivity tapFirstShowing() throws Exception {
        Cinema cinema = new Cinema();
        cinema.setCinemaId("1001");
        cinema.setCinemaName("星光影城（王府井店）");
        CinemaSchedulingActivity scheduling = open(CinemaSchedulingActivity.class,
                new Intent().putExtra("filmId", "2001").putExtra("cinemaId", "1001").putExtra("cinema", cinema));
        // The list fills from the server's schedule reply, so the tap must wait for at least one
        // row.
        ListView showings = (ListView) scheduling.findViewById(R.id.sl_schedule_list);
        await(() -> showings.getAdapter().getCount() > 0);
        showings.performItemClick(null, 0, 0);
        return scheduling;
    }

    private Intent seatScreenIntent() throws Exception {
        CinemaSchedulingActivity scheduling = tapFirstShowing();
        // peek waits without consuming; the get below then takes the Intent, so later reads see
        // only newer starts.
        await(() -> shadowOf(scheduling).peekNextStartedActivity() != null);
        return shadowOf(scheduling).getNextStartedActivity();
    }

    /** Picks two neighbouring seats in the middle of row 3 and confirms them. */
    private ChooseSeatActivity lockTwoSeats() throws Exception {
        logIn();
        ChooseSeatActivity seats = open(ChooseSeatActivity.class, seatScreenIntent());
        SeatMapView map = (SeatMapView) seats.findViewById(R.id.seats_seatMap_view);
        // The seat map is empty until the seat reply arrives.
        await(() -> !map.getSeatTables().isEmpty());
        Seat[][] rows = map.getSeatTables().get("1").getSeatTableArr();
        // One ACTION_UP event at (100, 100) is reused for both taps.
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0);
        // Zero-based indices [2][4] and [2][5] show up in stored orders as 3排5座 and 3排6座, as
        // chosenSeatsAreLockedInAnOrderAndGoToCheckout checks.
        seats.selectSeat(rows[2][4], null, 2, 4, tap);
        seats.selectSeat(rows[2][5], null, 2, 5, tap);
        // Confirming locks the seats on the server and then starts checkout, which the await below
        // waits for.
        seats.findViewById(R.id.tv_sure_buy).performClick();
        await(() -> shadowOf(seats).peekNextStartedActivity() != null);
        return seats;
    }

    private String lockedTradeNo() throws Exception {
        Intent pay = shadowOf(lockTwoSeats()).getNextStartedActivity();
        // The checkout Intent carries the locked order under check_buy_extra; its trade number
        // identifies the order on the server.
        return ((MoiveOrderPay) pay.getSerializableExtra("check_buy_extra")).getTrade_no();
    }

    @Test
    public void filmDetailShowsTheFilmAndBuysFromItsCinemas() throws Exception {
        MovieDetailActivity2 detail = filmDetail();
        assertEquals("星际远航", text(detail, R.id.title_text));
        assertEquals("李远", text(detail, R.id.director_text));
        // The film's two comments follow the header row.
        ListAdapter comments = ((HeaderViewListAdapter) detail.commentListView.getRefreshableView().getAdapter()).getWrappedAdapter();
        await(() -> comments.getCount() == 3);
        // With comments present, the empty-comment view stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.empty_comment).getVisibility());
        detail.findViewById(R.id.ticket_button).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CinemaListByFilmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("filmId"));
    }

    @Test
    public void aStillOpensThePosterPagerAndThePosterTheTrailer() throws Exception {
        MovieDetailActivity2 detail = filmDetail();
        AdapterView<?> stills = (AdapterView<?>) detail.findViewById(R.id.stills_listview);
        await(() -> stills.getAdapter().getCount() > 1);
        // Position 1 is tapped so the selectedPosition extra can be told apart from the default 0
        // used when reading it.
        stills.performItemClick(null, 1, 1);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoviePosterPagerActivity.class.getName(), next.getComponent().getClassName());
        // The pager receives the film's still list string unchanged.
        assertEquals(detail.filmDetail.getStillList(), next.getStringExtra("urlList"));
        assertEquals(1, next.getIntExtra("selectedPosition", 0));
        detail.findViewById(R.id.backgroud_image).performClick();
        Intent trailer = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), trailer.getComponent().getClassName());
        // The trailer address is built on the server's URL, so it changes with each started
        // server.
        assertEquals(server.url() + "/page/prevue", trailer.getStringExtra("video_uri"));
    }

    @Test
    public void cinemaDetailShowsTheCinemaAndOpensItsShowtimes() throws Exception {
        Cinema cinema = new Cinema();
        cinema.setCinemaId("1001");
        // Only the cinema id goes in; name and address must come from the server.
        CinemaDetailActivity2 detail = open(CinemaDetailActivity2.class, new Intent().putExtra("cinema", cinema));
        // Waits on the title because the cinema detail arrives asynchronously.
        await(() -> text(detail, R.id.title_text).equals("星光影城（王府井店）"));
        assertEquals("东城区王府井大街88号", text(detail, R.id.address_value));
        detail.findViewById(R.id.schedule_button).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CinemaSchedulingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("cinemaId"));
    }

    @Test
    public void aShowtimeFromTheCinemasDetailOpensSeatChoice() throws Exception {
        logIn();
        Cinema cinema = new Cinema();
        cinema.setCinemaId("1001");
        CinemaDetailActivity2 detail = open(CinemaDetailActivity2.class, new Intent().putExtra("cinema", cinema));
        await(() -> text(detail, R.id.title_text).equals("星光影城（王府井店）"));
        detail.findViewById(R.id.schedule_button).performClick();
        // Replays the Intent the schedule button sent, as a tap would open it.
        CinemaSchedulingActivity scheduling = open(CinemaSchedulingActivity.class, shadowOf(detail).getNextStartedActivity());
        ListView showings = (ListView) scheduling.findViewById(R.id.sl_schedule_list);
        // Here the adapter may not be set yet when the screen opens, so null is checked before the
        // count.
        await(() -> showings.getAdapter() != null && showings.getAdapter().getCount() > 0);
        showings.performItemClick(null, 0, 0);
        await(() -> shadowOf(scheduling).peekNextStartedActivity() != null);
        assertEquals(ChooseSeatActivity.class.getName(), shadowOf(scheduling).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShowtimeOpensSeatChoiceForThatSchedule() throws Exception {
        logIn();
        Intent next = seatScreenIntent();
        assertEquals(ChooseSeatActivity.class.getName(), next.getComponent().getClassName());
        Map<?, ?> params = (Map<?, ?>) next.getSerializableExtra("params");
        // The message prints the schedule value if the check fails.
        assertTrue(String.valueOf(params.get("schedule")), params.get("schedule") != null);
    }

    @Test
    public void anUnpaidOrderForTheShowingIsOfferedForPayment() throws Exception {
        // An unpaid order for the first showing must exist before the showing is tapped again.
        String tradeNo = lockedTradeNo();
        CinemaSchedulingActivity scheduling = tapFirstShowing();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The offer lists seats separated by spaces; two parts mean the two locked seats.
        assertEquals(2, ((TextView) offer.findViewById(R.id.seat)).getText().toString().split(" ").length);
        offer.findViewById(R.id.pay).performClick();
        // The seat screen opens at once; checkout follows when the order's detail arrives.
        Intent[] checkout = new Intent[1];
        await(() -> {
            // Each round consumes one started Intent and keeps only the checkout one, so the seat
            // screen's Intent started first is skipped.
            Intent next = shadowOf(scheduling).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(SubmitMovieOrderActivity.class.getName())) {
                checkout[0] = next;
            }
            return checkout[0] != null;
        });
        assertEquals(tradeNo, ((MoiveOrderPay) checkout[0].getSerializableExtra("check_buy_extra")).getTrade_no());
    }

    @Test
    public void chosenSeatsAreLockedInAnOrderAndGoToCheckout() throws Exception {
        Intent pay = shadowOf(lockTwoSeats()).getNextStartedActivity();
        assertEquals(SubmitMovieOrderActivity.class.getName(), pay.getComponent().getClassName());
        String tradeNo = ((MoiveOrderPay) pay.getSerializableExtra("check_buy_extra")).getTrade_no();
        // server.stored returns the stored orders as JSON text, searched here by substring.
        String orders = server.stored("orders");
        assertTrue(orders, orders.contains(tradeNo) && orders.contains("3排5座") && orders.contains("3排6座"));
    }

    @Test
    public void buyResultShowsTheTicketCodeOncePaid() throws Exception {
        String tradeNo = lockedTradeNo();
        // Marks the order paid on the server, so the result screen finds a ticket when it asks.
        server.setPaid(tradeNo);
        BuyResultActivity result = open(BuyResultActivity.class, new Intent().putExtra("trade_no", tradeNo));
        // ticketStatus is set once the result screen has a status reply.
        await(() -> result.ticketStatus != null);
        // Looks for the shown code as the exact JSON fragment "ticket_code":"<code>" in the stored
        // orders.
        assertTrue(server.stored("orders"), server.stored("orders").contains("\"ticket_code\":\"" + text(result, R.id.buy_result_ticket_code) + "\""));
        result.findViewById(R.id.buy_result_primary).performClick();
        assertEquals(TicketListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTicketsListThePaidTicketWithItsCodeCinemaAndFilm() throws Exception {
        String tradeNo = lockedTradeNo();
        server.setPaid(tradeNo);
        TicketListActivity tickets = open(TicketListActivity.class, new Intent());
        // Checks the view exists and is filled, because rows appear only after the ticket list
        // reply. On this screen tv_price holds the ticket code, as the next assert checks.
        await(() -> tickets.findViewById(R.id.tv_price) != null && !text(tickets, R.id.tv_price).isEmpty());
        assertTrue(server.stored("orders"), server.stored("orders").contains("\"ticket_code\":\"" + text(tickets, R.id.tv_price) + "\""));
        assertEquals("星光影城（王府井店）", text(tickets, R.id.tv_address));
        assertEquals("星际远航", text(tickets, R.id.order_title));
        ListView rows = ((PullToRefreshListView) tickets.findViewById(R.id.ticket_list_listView)).getRefreshableView();
        // Position 1, not 0, is the paid ticket's row here.
        rows.performItemClick(null, 1, 1);
        TicketDetailMovieActivity detail = open(TicketDetailMovieActivity.class, shadowOf(tickets).getNextStartedActivity());
        // Seat labels are joined with a trailing space after each one.
        assertEquals("3排5座 3排6座 ", text(detail, R.id.ticket_detail_seat));
    }

    @Test
    public void aFailedTicketOffersTheSameShowingsSeatsAgain() throws Exception {
        String tradeNo = lockedTradeNo();
        HashMap<String, Object> cancel = new HashMap<String, Object>();
        cancel.put("uid", Session.getInstance(app).getUid());
        cancel.put("trade_no", tradeNo);
        // otype 2 is sent with the cancel; the null listener means the reply is ignored and the
        // store is polled instead.
        cancel.put("otype", "2");
        AppApi.cancelOrder(app, null, cancel);
        // A stored status of 0 marks the order as failed before the result screen opens.
        await(() -> server.stored("orders").contains("\"status\":\"0\""));
        BuyResultActivity result = open(BuyResultActivity.class, new Intent().putExtra("trade_no", tradeNo));
        // selectedSeats is set once the result screen has loaded the seats of the failed order's
        // showing.
        await(() -> result.selectedSeats != null);
        Seat[][] rows = result.seatTables.get("1").getSeatTableArr();
        MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0);
        // Indices [3][4] and [3][5] are stored as 4排5座 and 4排6座; the assert below checks the
        // second.
        result.selectSeat(rows[3][4], null, 3, 4, tap);
        result.selectSeat(rows[3][5], null, 3, 5, tap);
        result.findViewById(R.id.buy_result_primary).performClick();
        await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent pay = shadowOf(result).getNextStartedActivity();
        assertEquals(SubmitMovieOrderActivity.class.getName(), pay.getComponent().getClassName());
        String again = ((MoiveOrderPay) pay.getSerializableExtra("check_buy_extra")).getTrade_no();
        // A new trade number with the new seats proves a second order was locked.
        assertTrue(server.stored("orders"), server.stored("orders").contains(again) && server.stored("orders").contains("4排6座"));
    }

    @Test
    public void theFilmListKeepsItsFilmsWhenTheScreenIsRecreated() throws Exception {
        ActivityController<MovieListActivity> controller = Robolectric.buildActivity(MovieListActivity.class,
                new Intent().setClass(app, MovieListActivity.class)).setup();
        opened.add(controller);
        // The screen is looked up through the controller on each call, because recreate() replaces
        // the activity instance.
        BooleanSupplier filmsShown = () -> {
            ListView films = (ListView) controller.get().findViewById(R.id.lv_movie_list);
            return films != null && films.getCount() > 0;
        };
        await(filmsShown);
        // Rotating rebuilds the screen; the pager's pages come back from the saved state.
        controller.recreate();
        await(filmsShown);
    }

    @Test
    public void unpaidOrderDetailShowsTheOrderAndPays() throws Exception {
        String tradeNo = lockedTradeNo();
        MovieOrderDetail detail = open(MovieOrderDetail.class, new Intent().putExtra("trade_no", tradeNo));
        // Waits for the order number, which shows only after the order detail reply.
        await(() -> text(detail, R.id.order_detail_paid_order_no).equals(tradeNo));
        assertEquals("星际远航", text(detail, R.id.order_detail_txt_filim_title));
        // An unpaid order's action button offers payment.
        assertEquals("付款", text(detail, R.id.action_btn));
        detail.findViewById(R.id.action_btn).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitMovieOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(tradeNo, ((MoiveOrderPay) next.getSerializableExtra("check_buy_extra")).getTrade_no());
    }

    @Test
    public void paidOrderDetailShowsTheTicketCodeAndBuysAgain() throws Exception {
        String tradeNo = lockedTradeNo();
        server.setPaid(tradeNo);
        // The order row carries only trade_no and otype, parsed with Gson as the order list would
        // produce it.
        OrderItem row = new Gson().fromJson("{\"trade_no\":\"" + tradeNo + "\",\"otype\":\"2\"}", OrderItem.class);
        MovieOrderDetail detail = open(MovieOrderDetail.class,
                new Intent().putExtra("orderItem", row).putExtra("orderType", "order_all").putExtra("buyStatus", 0));
        await(() -> text(detail, R.id.order_detail_paid_order_no).equals(tradeNo));
        // A paid order shows the ticket-issued notice.
        assertEquals("出票成功", text(detail, R.id.ticket_result_notice_txt));
        assertTrue(server.stored("orders"), server.stored("orders").contains("\"ticket_code\":\"" + text(detail, R.id.order_detail_take_code) + "\""));
        detail.findViewById(R.id.action_btn).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        // For a paid order the same button buys again, opening the order's cinema 1001.
        assertEquals(CinemaDetailActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("cinemaId"));
    }
}
