/*
 * Switches the seat screen to the schedule picked from the popup list: it logs the event, updates
 * the ticket info for the new hall and date, clears the old seat choice and reloads the seat map.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.utils.RecordUtils;

final class ChooseSeatScheduleItemListener implements android.widget.AdapterView.OnItemClickListener {
    private ChooseSeatActivity activity;

    ChooseSeatScheduleItemListener(ChooseSeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordUtils.onEvent(activity.mContext, "M_Choose_Seat_Switching_Times");
        // position indexes schedules. The new schedule must be set first, because the reads below
        // use it.
        this.activity.schedule = this.activity.schedules.get(position);
        String hallName = this.activity.schedule.getHallId();
        this.activity.GetScheduleTicketCount2(hallName);
        String date = this.activity.schedule.getStartDate();
        this.activity.GetScheduleTicket2(date);
        String time = this.activity.schedule.getStartTime();
        this.activity.startTime = time;
        // Selected seats belong to the old schedule, so they are cleared before the info and the
        // selected-seat view are refreshed, leaving that view empty.
        this.activity.selectedSeats.clear();
        this.activity.refreshScheduleInfo();
        this.activity.updateSelectedSeatsView(this.activity.selectedSeats);
        // The popup is closed before loadSeats fetches the seat map for the new schedule.
        this.activity.datePopup.dismiss();
        this.activity.loadSeats();
    }
}
