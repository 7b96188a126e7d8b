/*
 * Lists film comments, optionally under a header view that takes position 0. getCount adds one for
 * the header, and getItem shifts comment positions by one to match. getView returns the header
 * unchanged, or binds a comment row with a masked user name, a half-scaled rating, a date cut to
 * ten characters, and the comment text. updateComments swaps the inflater, header and list
 * together, then refreshes.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.FilmComment;

import java.util.ArrayList;
import java.util.List;

public class CinemaCommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<FilmComment> comments = new ArrayList<FilmComment>();
	private View headerView;

	public CinemaCommentAdapter(Context context, View view, List<FilmComment> items) {
		this.inflater = LayoutInflater.from(context);
		this.headerView = view;
		this.comments = items;
	}

	public final void updateComments(Context context, View view, List<FilmComment> items) {
		this.inflater = LayoutInflater.from(context);
		this.headerView = view;
		this.comments = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (comments == null ? 0 : comments.size()) + (headerView != null ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		// With a header, position 0 has no item and position n is comment n-1; without one,
		// positions map directly.
		return headerView != null ? position == 0 ? null : comments.get(position - 1) : comments
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The header is returned as it is, never inflated or bound here.
		if (position == 0 && headerView != null) {

			return headerView;

		} else {
			// When the header's tag is "headerView", any recycled view is dropped and a fresh row
			// is inflated, so the header view is never cast to a RatingHolder.
			if (convertView != null && headerView != null) {
				if ("headerView".equals(headerView.getTag().toString())) {
					convertView = null;
				}
			}

			RatingHolder ratingHolder = null;

			if (null == convertView) {
				ratingHolder = new RatingHolder();
				convertView = inflater.inflate(R.layout.inflate_movie_comment_item, null);
				ratingHolder.subtitleView = (TextView) convertView
						.findViewById(R.id.tv_comment_user_mask);
				ratingHolder.ratingBar = (RatingBar) convertView
						.findViewById(R.id.comment_rating_bar);
				ratingHolder.dateView = (TextView) convertView.findViewById(R.id.tv_comment_date);
				ratingHolder.titleView = (TextView) convertView.findViewById(R.id.tv_comment_text);
				convertView.setTag(ratingHolder);
			} else {
				ratingHolder = (RatingHolder) convertView.getTag();
			}

			FilmComment comment = (FilmComment) getItem(position);
			if (null != comment) {
				StringBuilder stringBuilder = new StringBuilder();
				final String userName = comment.getName();
				if (false == TextUtils.isEmpty(userName)) {
					// Names are masked: "Alice" becomes "A***e", a name of one or two characters
					// such as "Al" becomes "Al***", and an empty name leaves the subtitle blank.
					if (userName.length() > 2) {
						stringBuilder.append(new StringBuilder().append(userName.charAt(0))
								.append("***").append(userName.charAt(userName.length() - 1))
								.toString());
					} else {
						stringBuilder.append(new StringBuilder().append(userName).append("***")
								.toString());
					}
				}
				ratingHolder.subtitleView.setText(stringBuilder.toString());

				// Grades are halved onto the bar, so "8" shows 4 stars; a missing or non-numeric
				// grade makes parseFloat throw.
				final float rating = Float.parseFloat(comment.getGrade());
				ratingHolder.ratingBar.setRating(rating / 2);

				String dateStr = comment.getComment_time();
				String result = null;
				// Only the first ten characters of the time are shown; shorter or empty strings
				// are shown unchanged.
				if (false == TextUtils.isEmpty(dateStr) && dateStr.length() >= 10) {
					result = dateStr.substring(0, 10);
				} else {
					result = dateStr;
				}
				ratingHolder.dateView.setText(result);

				ratingHolder.titleView.setText(comment.getComment());
			}

			return convertView;

		}
	}
}
