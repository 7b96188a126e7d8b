/*
 * Handles a tap on a schedule row by logging an event. Only when useCinemaSchedule is true and
 * isSelfSchedule is 1 does it store the tapped Schedule as selectedSchedule. It then calls
 * AppApi.getScheduleAvailable with that seqNo, unless the adapter's selected seqNos already
 * contain it.
 */
package com.welrolio.movies.activity.movie;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.utils.RecordUtils;

final class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    private CinemaSchedulingActivity activity;

    ScheduleItemClickListener(CinemaSchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        RecordUtils.onEvent(activity.mContext, "M_Film_Scheduling_Choose_Seat");
        if (activity.useCinemaSchedule && activity.isSelfSchedule == 1) { // 两项排期条件都满足时才可锁定排期
            activity.selectedSchedule = (Schedule) arg0.getItemAtPosition(position);
            // Because of the null checks, the request still goes out when there is no adapter or
            // no selected set; it is skipped only when the seqNo is already present.
            if (activity.scheduleAdapter == null || activity.scheduleAdapter.getSelectedSeqNos() == null || !activity.scheduleAdapter.getSelectedSeqNos().contains(activity.selectedSchedule.getSeqNo())) {
                AppApi.getScheduleAvailable(activity, activity, activity.selectedSchedule.getSeqNo());
            }
        }
    }
}
