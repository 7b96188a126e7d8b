/*
 * Lets the user pick an hour and a minute on two wheels and saves the pick in the session.
 * onCreate builds both wheels with two-digit labels and attaches several listeners to them.
 * onStart restores the last saved position. The confirm button writes the formatted time and both
 * raw values to the session and then finishes; cancel and close finish without saving.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.widget.timeWheel.NumericWheelAdapter;
import com.melnodex.widget.timeWheel.WheelView;
import com.welrolio.movies.R;

public class TimeWheelActivity extends BaseActivity implements View.OnClickListener {

	private WheelView hourWheel;
	WheelView minuteWheel;
	TextView timeText;

	boolean initialized = false;
	String selectedTime = "";

	/**
	 * Builds H:MM with only the minute zero-padded, so hour 9 and minute 5 give "9:05", and hour
	 * 14 and minute 30 give "14:30".
	 */
	final void updateSelectedTime() {
		if (minuteWheel.getCurrentItem() < 10) {
			selectedTime = hourWheel.getCurrentItem() + ":0" + minuteWheel.getCurrentItem();
		} else {
			selectedTime = hourWheel.getCurrentItem() + ":" + minuteWheel.getCurrentItem();
		}
	}

	private static void setupWheel(final WheelView wheel) {
		wheel.addChangingListener(new EmptyWheelChangedListener());

	}

	private TextView confirmButton;

	private RelativeLayout cancelButton;

	private RelativeLayout closeButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_button:
			updateSelectedTime();
			// The text and both numbers are saved so that onStart can later put the wheels back at
			// the same position.
			mSession.setPickedTime(selectedTime);
			mSession.setPickedHour(hourWheel.getCurrentItem());
			mSession.setPickedMinute(minuteWheel.getCurrentItem());
			finish();
			break;
		case R.id.cancel_button:
			finish();
			break;
		case R.id.close_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theater_detail_timewheel_main);

		hourWheel = (WheelView) findViewById(R.id.hour);
		minuteWheel = (WheelView) findViewById(R.id.mins);
		confirmButton = (TextView) findViewById(R.id.confirm_button);
		timeText = (TextView) findViewById(R.id.timeText);
		cancelButton = (RelativeLayout) findViewById(R.id.cancel_button);
		closeButton = (RelativeLayout) findViewById(R.id.close_button);

		// The %02d format gives each label two digits, so 7 shows as 07.
		minuteWheel.setAdapter(new NumericWheelAdapter(this, 59, "%02d"));
		minuteWheel.refresh();
		hourWheel.setAdapter(new NumericWheelAdapter(this, 23, "%02d"));
		hourWheel.refresh();
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		setupWheel(minuteWheel);
		setupWheel(hourWheel);

		TimeWheelChangedListener listener = new TimeWheelChangedListener(this);
		hourWheel.addChangingListener(listener);
		minuteWheel.addChangingListener(listener);

		WheelClickListener click = new WheelClickListener();
		hourWheel.addClickingListener(click);
		minuteWheel.addClickingListener(click);

		TimeWheelScrollListener scrollListener = new TimeWheelScrollListener(
				this);
		hourWheel.addScrollingListener(scrollListener);
		minuteWheel.addScrollingListener(scrollListener);

	}

	@Override
	protected void onStart() {
		super.onStart();

		String time = mSession.getPickedTime();
		// With no saved time, both wheels scroll to 0 with animation and the label is cleared;
		// otherwise they jump to the saved hour and minute and the label shows the saved text.
		if (time == null) {
			hourWheel.setCurrentItem(0, true);
			minuteWheel.setCurrentItem(0, true);
			time = "";
		} else {
			hourWheel.setCurrentItem(mSession.getPickedHour());
			minuteWheel.setCurrentItem(mSession.getPickedMinute());
		}
		
		timeText.setText(time);
	}
}
