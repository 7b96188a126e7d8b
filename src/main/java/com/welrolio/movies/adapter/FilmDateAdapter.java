/*
 * Turns "yyyy-MM-dd" strings into IdName pairs and shows each pair's label in a recycled TextView.
 * The label is a relative-day word for today, tomorrow or the day after, followed by "MM.dd".
 * setDates builds the labels against the midnight "today" taken when the adapter is constructed,
 * then redraws. getView highlights a row only when the stored selected string equals that row's
 * label, not its id.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FilmDateAdapter extends BaseAdapter {

	private Context context;
	private String selectedDate;
	private List<FilmDateAdapter.IdName> dates;
	private DateFormat dateParser;
	private DateFormat shortDateFormat;
	private Date today;

	public FilmDateAdapter(Context context) {
		this.context = context;
		selectedDate = "";
		dates = new ArrayList<FilmDateAdapter.IdName>();
		dateParser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		shortDateFormat = new SimpleDateFormat("MM.dd", Locale.getDefault());
		try {
			// Formatting and then parsing with the day-only pattern drops the time of day, so
			// today becomes local midnight and date differences come out in whole days.
			today = dateParser.parse(dateParser.format(new Date()));
		} catch (ParseException e) {
			today = new Date();
			e.printStackTrace();
		}
	}

	public final String getFirstDateLabel() {
		String result = "";
		if (dates != null && dates.size() > 0) {
			result = dates.get(0).getLabel();
		}
		return result;
	}

	/**
	 * Unlike selectDate, this does not call notifyDataSetChanged, so the new selection shows only
	 * on the next redraw.
	 */
	public final void setSelectedDate(String date) {
		this.selectedDate = date;
	}

	public final void setDates(List<String> dateList) {
		this.dates.clear();
		for (String s : dateList) {
			FilmDateAdapter.IdName idName = null;
			try {
				// 转换日期格式
				Date date = dateParser.parse(s);
				// Integer division truncates. A date two days ahead gives 172,800,000 ms /
				// 86,400,000 = 2. Past dates and dates three or more days ahead match no case, so
				// the label stays empty and only the MM.dd part shows.
				int dayDistence = (int) ((date.getTime() - today.getTime()) / (60 * 60 * 1000 * 24));
				String label = "";
				switch (dayDistence) {
				case 0:
					label = "今天";
					break;
				case 1:
					label = "明天";
					break;
				case 2:
					label = "后天";
					break;
				}
				label += shortDateFormat.format(date);
				idName = new FilmDateAdapter.IdName(s, label);
			} catch (ParseException e) {
				// A string that cannot be parsed is used as both its id and its label.
				idName = new FilmDateAdapter.IdName(s, s);
			}
			this.dates.add(idName);
		}
		notifyDataSetChanged();
	}

	public final void selectDate(String date) {
		this.selectedDate = date;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dates == null ? 0 : dates.size();
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextViewHolder holder;
		if (convertView == null) {
			holder = new ImageTextViewHolder();
			convertView = View.inflate(context, R.layout.item_horizontal_gallery, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}
		String text = dates.get(position).getLabel();
		holder.titleView.setText(text);
		// selectedDate starts as "", so no row is highlighted until a label string is set. Both
		// branches set the background and the colour because a recycled view keeps whatever the
		// previous item gave it.
		if (selectedDate.equals(text)) {
			holder.titleView.setBackgroundResource(R.drawable.gallery_selected_item);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.app_activity_title_bg));
		} else {
			holder.titleView.setBackgroundResource(0);
			holder.titleView.setTextColor(context.getResources().getColor(R.color.app_button_light_gray));
		}
		return convertView;
	}

	public static class IdName {

		private String id;
		private String label;

		public IdName(String id, String label) {
			this.id = id;
			this.label = label;
		}

		public final String getId() {
			return id;
		}

		public final String getLabel() {
			return label;
		}

	}
}
