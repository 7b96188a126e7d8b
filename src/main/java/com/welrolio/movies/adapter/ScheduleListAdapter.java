/*
 * Binds Schedule entries to two-column list rows, one row per showing. setSchedules replaces the
 * backing list and refreshes the view. hidePrices and hideTags only set flags that getView reads
 * on later binds, so call them before setSchedules for them to apply to the first layout.
 * addSelectedSeqNo records sequence numbers whose rows get the selected tag styling. getView
 * reuses rows through a DetailItemHolder on the view tag and fills them from the row's Schedule.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Schedule;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before setSchedules. setSchedules keeps the caller's
     * list by reference instead of copying it.
     */
    private List<Schedule> schedules = new ArrayList<Schedule>();

    private boolean tagsVisible = true;
    private boolean pricesVisible = true;

    private Context context;

    /**
     * Stays null until the first addSelectedSeqNo, so getSelectedSeqNos returns null until then.
     * The same number can be added more than once.
     */
    private List<String> selectedSeqNos;

    public ScheduleListAdapter(Context context) {
        this.context = context;
    }

    public final void setSchedules(List<Schedule> schedules) {
        this.schedules = schedules;
        this.notifyDataSetChanged();
    }

    public final void hidePrices() {
        this.pricesVisible = false;
    }

    public final void hideTags() {
        this.tagsVisible = false;
    }

    public final void addSelectedSeqNo(String selectedSeqNo) {
        if (selectedSeqNos == null)
            selectedSeqNos = new ArrayList<String>();

        selectedSeqNos.add(selectedSeqNo);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller that changes it changes which rows render as selected on
     * the next bind.
     */
    public final List<String> getSelectedSeqNos() {
        return selectedSeqNos;
    }

    @Override
    public int getCount() {
        return schedules.size();
    }

    @Override
    public Object getItem(int i) {
        return schedules.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DetailItemHolder detailItemHolder;
        // A null convertView means there is no row to recycle. The layout is inflated once and its
        // views are cached in a holder on the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_detail_twocolumn, null);
            detailItemHolder = new DetailItemHolder();
            detailItemHolder.titleView = (TextView) convertView.findViewById(R.id.tv_detail_title);
            detailItemHolder.subtitleView = (TextView) convertView.findViewById(R.id.tv_detail_subtitle);
            detailItemHolder.priceView = (TextView) convertView.findViewById(R.id.tv_detail_price);
            detailItemHolder.originalPriceView = (TextView) convertView.findViewById(R.id.tv_detail_original_price);
            detailItemHolder.salesView = (TextView) convertView.findViewById(R.id.tv_detail_sales);
            detailItemHolder.distanceView = (TextView) convertView.findViewById(R.id.tv_detail_distance);
            detailItemHolder.addressView = (TextView) convertView.findViewById(R.id.tv_detail_address);
            detailItemHolder.timeView = (TextView) convertView.findViewById(R.id.tv_deal_finishing_time);
            detailItemHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_item_detail_content);

            convertView.setTag(detailItemHolder);
        } else {
            detailItemHolder = (DetailItemHolder) convertView.getTag();
        }

        Schedule schedule = schedules.get(position);
        String startTime = schedule.getStartTime();
        detailItemHolder.titleView.setText(startTime);

        // The format label comes from two numeric fields. Dimensional 0 gives 2D, or IMAX when
        // imax is 1. Dimensional 1 gives 3D, or IMAX3D when imax is 1. For example, "1" and "1"
        // yield IMAX3D. Any other imax value falls back to 2D or 3D, and any other dimensional
        // value leaves the label empty.
        String typeString = "";
        // A non-numeric dimensional or imax, including a null imax, which parseInt rejects, is
        // caught here. The label is then left empty and the row still binds.
        try {
            if (!TextUtils.isEmpty(schedule.getDimensional())) {
                int i = Integer.parseInt(schedule.getDimensional());
                int j = Integer.parseInt(schedule.getImax());
                switch (i) {
                    case 0:
                        switch (j) {
                            case 0:
                                typeString = "2D";
                                break;
                            case 1:
                                typeString = "IMAX";
                                break;
                            default:
                                typeString = "2D";
                        }
                        break;
                    case 1:
                        switch (j) {
                            case 0:
                                typeString = "3D";
                                break;
                            case 1:
                                typeString = "IMAX3D";
                                break;
                            default:
                                typeString = "3D";
                        }
                        break;
                }
            }
        } catch (NumberFormatException e) {
            typeString = "";
            e.printStackTrace();
        }

        // An empty hall name hides the subtitle with GONE so it takes no space. The VISIBLE branch
        // is needed because a recycled row may arrive hidden.
        if (TextUtils.isEmpty(schedule.getHall().getHallName()))
            detailItemHolder.subtitleView.setVisibility(View.GONE);
        else {
            detailItemHolder.subtitleView.setVisibility(View.VISIBLE);
            detailItemHolder.subtitleView.setText(schedule.getHall().getHallName());
        }

        // Language and format share one view. With an empty label the text ends in a trailing
        // space.
        detailItemHolder.salesView.setText(schedule.getLanguage() + " " + typeString);
        // INVISIBLE keeps the price views' space so the columns stay aligned. Only
        // originalPriceView receives text here.
        if (TextUtils.isEmpty(schedule.getPrice())) {
            detailItemHolder.priceView.setVisibility(View.INVISIBLE);
            detailItemHolder.originalPriceView.setVisibility(View.INVISIBLE);
        } else {
            detailItemHolder.priceView.setVisibility(View.VISIBLE);
            detailItemHolder.originalPriceView.setVisibility(View.VISIBLE);
            detailItemHolder.originalPriceView.setText(StringFormatUtil.formatMoney(schedule.getPrice()));
        }

        // Shows the expected end time with a fixed suffix, or a fixed placeholder when it is
        // empty.
        detailItemHolder.addressView.setText((!TextUtils.isEmpty(schedule.getExpectEndTime()) ? schedule.getExpectEndTime() + "结束" : "暂无"));

        // This runs after the price branch, so hidePrices overrides a non-empty price.
        if (!pricesVisible) {
            detailItemHolder.priceView.setVisibility(View.INVISIBLE);
            detailItemHolder.originalPriceView.setVisibility(View.INVISIBLE);
        }

        // With tags hidden the whole content layout collapses. Otherwise the time tag's background
        // and colour depend on whether this schedule's sequence number was selected.
        if (!tagsVisible) {
            detailItemHolder.contentLayout.setVisibility(View.GONE);
        } else {
            if (selectedSeqNos != null && selectedSeqNos.contains(schedule.getSeqNo())) {
                detailItemHolder.timeView.setBackgroundResource(R.drawable.tag_time_bg_selected);
                detailItemHolder.timeView.setTextColor(context.getResources().getColor(R.color.detail_start_time_text_selected));
            } else {
                detailItemHolder.timeView.setBackgroundResource(R.drawable.tag_summer_old_book);
                detailItemHolder.timeView.setTextColor(context.getResources().getColor(R.color.guide_detail_planning_color));
            }
        }

        // The distance view is reset on every bind and shown only when the campaign sign is 1. It
        // then shows the initial price, or the placeholder when that price is "0".
        detailItemHolder.distanceView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(schedule.getCampaignSign())) {
            if (Integer.parseInt(schedule.getCampaignSign()) == 1) {//活动排期
                detailItemHolder.distanceView.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, and
                // the flags stay on the recycled view.
                detailItemHolder.distanceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                detailItemHolder.distanceView.setText("0".equals(schedule.getInitialPrice())?"暂无":"\uffe5"+StringFormatUtil.formatMoney(schedule.getInitialPrice()));
            }
        }
        return convertView;
    }
}
