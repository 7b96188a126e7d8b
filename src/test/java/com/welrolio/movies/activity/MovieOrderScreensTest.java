/*
 * Both tests follow the ticket path from a showing list to the seat map to the order form, opening
 * each next screen from the intent that awaitNext returns. The first pays for one seat from the
 * account balance and checks the server's stored money. The second blanks the session's mobile, so
 * tapping buy asks for a phone binding first; it then answers that request with RESULT_OK and
 * checks that the seat chosen before binding is the one the order form shows.
 */
package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.welrolio.movies.R;
import com.welrolio.movies.activity.movie.BuyResultActivity;
import com.welrolio.movies.activity.movie.ChooseSeatActivity;
import com.welrolio.movies.activity.movie.CinemaSchedulingActivity;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.views.SeatMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Paying for locked cinema seats against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MovieOrderScreensTest extends ScreenCase {

	/** E5 (tickets): seats locked from a showing are paid from the balance, and the ticket result opens. */
	@Test
	public void lockedSeatsArePaidFromTheBalance() throws Exception {
		login("13900000051");
		// With 500 in the balance and one seat bought, the stored money is expected to start with
		// 445, so the seat costs 55.
		balance("13900000051", "500");
		Cinema cinema = new Cinema();
		cinema.setCinemaId("1001");
		cinema.setCinemaName("星光影城（王府井店）");
		CinemaSchedulingActivity showings = open(CinemaSchedulingActivity.class, intent(CinemaSchedulingActivity.class)
				.putExtra("filmId", "2001").putExtra("cinemaId", "1001").putExtra("cinema", cinema));
		ListView list = (ListView) showings.findViewById(R.id.sl_schedule_list);
		// The showings load asynchronously; the first row is clicked only once the adapter holds
		// at least one.
		await(() -> list.getAdapter().getCount() > 0, showings);
		list.performItemClick(null, 0, 0);
		ChooseSeatActivity seats = open(ChooseSeatActivity.class, awaitNext(showings));
		SeatMapView map = (SeatMapView) seats.findViewById(R.id.seats_seatMap_view);
		// The seat tables stay empty until the server's seat data has arrived.
		await(() -> !map.getSeatTables().isEmpty(), seats);
		// The seat array is indexed by row and then seat, both from zero.
		Seat[][] rows = map.getSeatTables().get("1").getSeatTableArr();
		// rows[2][4] is row index 2 and seat index 4, which the form shows as 3排5座, one higher in
		// each.
		seats.selectSeat(rows[2][4], null, 2, 4, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		seats.findViewById(R.id.tv_sure_buy).performClick();
		SubmitMovieOrderActivity form = open(SubmitMovieOrderActivity.class, awaitNext(seats));
		awaitText(form, "3排5座");
		// The checkbox is checked only once it is shown, so the tap lands on a form that is ready.
		await(() -> form.findViewById(R.id.balance_check).isShown(), form);
		((CheckBox) form.findViewById(R.id.balance_check)).setChecked(true);
		form.findViewById(R.id.pay_btn).performClick();
		Intent result = awaitNext(form);
		assertEquals(BuyResultActivity.class.getName(), result.getComponent().getClassName());
		// The stored users are matched as text, on the start of the money value.
		assertTrue(server.stored("users").contains("\"money\":\"445"));
	}

	/** Seats chosen by a user who binds a phone first are the ones the order form shows. */
	@Test
	public void seatsChosenBeforeBindingAPhoneReachTheOrder() throws Exception {
		login("13900000052");
		// With no mobile in the session, tapping buy opens a binding screen first instead of the
		// order form.
		session().setMobile("");
		Cinema cinema = new Cinema();
		cinema.setCinemaId("1001");
		cinema.setCinemaName("星光影城（王府井店）");
		CinemaSchedulingActivity showings = open(CinemaSchedulingActivity.class, intent(CinemaSchedulingActivity.class)
				.putExtra("filmId", "2001").putExtra("cinemaId", "1001").putExtra("cinema", cinema));
		ListView list = (ListView) showings.findViewById(R.id.sl_schedule_list);
		await(() -> list.getAdapter().getCount() > 0, showings);
		list.performItemClick(null, 0, 0);
		// Built with a controller rather than open so the test can pause and resume the screen
		// around the binding result, as happens on a real return.
		ActivityController<ChooseSeatActivity> controller = Robolectric.buildActivity(ChooseSeatActivity.class, awaitNext(showings)).setup();
		try {
			ChooseSeatActivity seats = controller.get();
			SeatMapView map = (SeatMapView) seats.findViewById(R.id.seats_seatMap_view);
			await(() -> !map.getSeatTables().isEmpty(), seats);
			Seat[][] rows = map.getSeatTables().get("1").getSeatTableArr();
			seats.selectSeat(rows[4][4], null, 4, 4, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
			seats.findViewById(R.id.tv_sure_buy).performClick();
			Intent bind = awaitNext(seats);
			// The mobile is set before the result arrives, so the seat screen finds a bound phone
			// when it resumes.
			session().setMobile("13900000052");
			controller.pause();
			// Delivers the binding screen's answer to the seat screen as RESULT_OK with an empty
			// intent.
			shadowOf(seats).receiveResult(bind, Activity.RESULT_OK, new Intent());
			controller.resume();
			SubmitMovieOrderActivity form = open(SubmitMovieOrderActivity.class, awaitNext(seats));
			// rows[4][4] shows as 5排5座, one higher in each index.
			awaitText(form, "5排5座");
		} finally {
			// Closes the seat screen even when an await or assertion fails.
			controller.pause().stop().destroy();
		}
	}
}
