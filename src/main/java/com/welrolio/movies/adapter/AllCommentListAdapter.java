/*
 * Feeds a comment list whose first row is a score summary and whose remaining rows are individual
 * comments taken from the CommentList. setComments stores the CommentList; getCount adds one
 * summary row to its item count, and getItem shifts positions down by one to index the items. Both
 * row kinds use one layout. getView toggles the layout's summary and comment sections, fills the
 * summary from the first score entry, and for comments masks the user name, trims the date and
 * picks a member-level badge. The summary binders fill the score1 to score5 fields that the
 * bar-width code reads afterwards.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.Comment;
import com.welrolio.movies.entity.CommentList;
import com.welrolio.movies.entity.CommentScore;

import java.util.ArrayList;
import java.util.List;

public class AllCommentListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private CommentList commentList;
	private List<Comment> comments;
	/**
	 * Percentage strings for each star rating. bindScoreTexts fills them and bindScoreBars reads
	 * them to size the bars.
	 */
	private String score1;
	private String score2;
	private String score3;
	private String score4;
	private String score5;

	public AllCommentListAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Parses the text before the first '%': "45.5%" gives 45.5f and null gives 0. The string must
	 * contain '%', because otherwise indexOf returns -1 and substring(0, -1) throws.
	 */
	private static float parsePercent(String percent) {
		float f = 0;
		if (percent != null) {
			percent = percent.substring(0, percent.indexOf("%"));
			f = Float.valueOf(percent);
		}
		return f;
	}
	
	private void bindScoreBars(View convertView) {
		// These calls must run before the width calls below, because bindScoreTexts refreshes
		// score1 to score5, which parsePercent reads.
		bindSummary(convertView);
		bindScoreTexts(convertView);
		
		ImageView iv1 = (ImageView) convertView
				.findViewById(R.id.iv_star_1);
		ImageView iv2 = (ImageView) convertView
				.findViewById(R.id.iv_star_2);
		ImageView iv3 = (ImageView) convertView
				.findViewById(R.id.iv_star_3);
		ImageView iv4 = (ImageView) convertView
				.findViewById(R.id.iv_star_4);
		ImageView iv5 = (ImageView) convertView
				.findViewById(R.id.iv_star_5);

		ImageView tv = (ImageView) convertView
				.findViewById(R.id.iv_star_total);

		// Each star's bar width is its percentage of the total bar; for example, "30%" gives 0.3
		// of the total width.
		setBarWidth(tv, iv1, parsePercent(score1) / 100);
		setBarWidth(tv, iv2, parsePercent(score2) / 100);
		setBarWidth(tv, iv3, parsePercent(score3) / 100);
		setBarWidth(tv, iv4, parsePercent(score4) / 100);
		setBarWidth(tv, iv5, parsePercent(score5) / 100);
	}
	
	/**
	 * Sets the child width to the parent's layout width times percent: a 200 px total and 0.45
	 * give 90 px. The result is meaningful only when the total bar has a fixed pixel width, since
	 * MATCH_PARENT and WRAP_CONTENT are negative constants.
	 */
	private static void setBarWidth(View parent, View child, float percent) {
		ViewGroup.LayoutParams params = child.getLayoutParams();
		params.width = (int) (parent.getLayoutParams().width * percent);
		child.setLayoutParams(params);
	}

	private void bindSummary(View convertView) {
		// Only the first score entry is used. A null total shows as "0.0", which also keeps
		// Float.valueOf below from receiving null.
		String averScore = commentList.getScore().get(0).getTotalscore() == null ? "0.0"
				: commentList.getScore().get(0).getTotalscore();
		String count = commentList.getCount() == null ? "" : commentList
				.getCount();
		TextView tvAllScore = (TextView) convertView
				.findViewById(R.id.iv_star_all_score);
		RatingBar ratingBar = (RatingBar) convertView
				.findViewById(R.id.rating_total);
		TextView countView = (TextView) convertView
				.findViewById(R.id.comment_count);
		tvAllScore.setText(averScore);
		ratingBar.setRating(Float.valueOf(averScore));
		// A null count shows only the suffix.
		countView.setText(count + "人评分");
	}

	private void bindScoreTexts(View convertView) {
		TextView tvScore5 = (TextView) convertView
				.findViewById(R.id.iv_star_5_score);
		TextView tvScore4 = (TextView) convertView
				.findViewById(R.id.iv_star_4_score);
		TextView tvScore3 = (TextView) convertView
				.findViewById(R.id.iv_star_3_score);
		TextView tvScore2 = (TextView) convertView
				.findViewById(R.id.iv_star_2_score);
		TextView tvScore1 = (TextView) convertView
				.findViewById(R.id.iv_star_1_score);
		score1 = commentList.getScore().get(0).getScore_1();
		score2 = commentList.getScore().get(0).getScore_2();
		score3 = commentList.getScore().get(0).getScore_3();
		score4 = commentList.getScore().get(0).getScore_4();
		score5 = commentList.getScore().get(0).getScore_5();

		tvScore5.setText(score5);
		tvScore4.setText(score4);
		tvScore3.setText(score3);
		tvScore2.setText(score2);
		tvScore1.setText(score1);
	}

	/**
	 * Creates the list on first use, then appends the new comments and refreshes.
	 */
	public final void appendComments(List<Comment> comments) {
		if (this.comments == null) {
			this.comments = new ArrayList<Comment>();
		}
		this.comments.addAll(comments);
		this.notifyDataSetChanged();
	}

	public final void setComments(List<Comment> comments, CommentList commentList) {
		this.commentList = commentList;
		this.comments = comments;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int count = 0;

		// The count is the item count plus one summary row; for example, 10 comments give 11 rows.
		// With no items, the summary row is not shown either.
		if (commentList != null) {
			if (commentList.getItems() != null
					&& commentList.getItems().size() != 0) {
				count = commentList.getItems().size() + 1;
			}
		}

		return count;
	}

	@Override
	public Object getItem(int position) {
		Object object = null;

		if (commentList != null && commentList.getItems() != null
				&& commentList.getItems().size() > 0) {
			// Position 0 is the summary row, so position p maps to item p - 1. getView calls this
			// only for positions above 0.
			object = commentList.getItems().get(position - 1);
		}
		return object;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View viewItem;
		CommentViewHolder holder;

		// A single layout holds both the summary and the comment sections, so a fresh view shows
		// whichever section suits its position.
		if (convertView == null) {
			viewItem = inflater.inflate(R.layout.list_group_comment_bar_item,
					null);

			if (position == 0) {
				viewItem.findViewById(R.id.score_summary).setVisibility(
						View.VISIBLE);
				viewItem.findViewById(R.id.comment_normal).setVisibility(
						View.GONE);

				bindScoreBars(viewItem);
			} else {
				viewItem.findViewById(R.id.score_summary).setVisibility(
						View.GONE);
				viewItem.findViewById(R.id.comment_normal).setVisibility(
						View.VISIBLE);
			}
			holder = new CommentViewHolder();

			holder.titleView = (TextView) viewItem.findViewById(R.id.user_name);
			holder.ratingBar = (RatingBar) viewItem
					.findViewById(R.id.rating);
			holder.subtitleView = (TextView) viewItem
					.findViewById(R.id.date);
			holder.contentView = (TextView) viewItem
					.findViewById(R.id.comment_content);
			holder.imageView = (ImageView) viewItem.findViewById(R.id.iv_level);

			viewItem.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
			viewItem = convertView;

			// A recycled view may last have shown the other row kind, so section visibility is
			// reset here as well.
			if (position == 0) {
				viewItem.findViewById(R.id.score_summary).setVisibility(
						View.VISIBLE);
				viewItem.findViewById(R.id.comment_normal).setVisibility(
						View.GONE);

				bindScoreBars(viewItem);
			} else {
				viewItem.findViewById(R.id.score_summary).setVisibility(
						View.GONE);
				viewItem.findViewById(R.id.comment_normal).setVisibility(
						View.VISIBLE);
			}
		}

		int level;

		if (position == 0) {
			bindSummary(viewItem);
			bindScoreTexts(viewItem);
		} else {
			Comment comment = (Comment) getItem(position);

			// A missing score rates as 0; Float.parseFloat below still throws on non-numeric text.
			String score = comment.getGf_score() == null ? "0" : comment.getGf_score();
			String name = comment.getUser_id();
			// Masks the user id down to its first and last characters, so "alice" becomes "a***e".
			// Ids of two characters or fewer are shown unchanged.
			if (name != null && name.length() > 2) {
				String first = name.charAt(0) + "";
				String last = name.charAt(name.length() - 1) + "";
				name = first + "***" + last;
			}

			holder.titleView.setText(name);
			holder.ratingBar.setRating(Float.parseFloat(score));
			// Shows the first ten characters of the add time, so that string must be non-null and
			// at least ten characters long.
			holder.subtitleView.setText(comment.getAdd_time().substring(0, 10));
			holder.contentView.setText(comment.getContent());

			String levelStr = comment.getUser_level();
			// A null or non-numeric level makes Integer.valueOf throw, and the catch hides the
			// badge. Integers outside 0 to 6 keep the badge visible without changing its
			// background.
			try {
				level = Integer.valueOf(levelStr);
				holder.imageView.setVisibility(View.VISIBLE);
				switch (level) {
					case 0:
						holder.imageView.setBackgroundResource(R.drawable.member_level_0);
						break;
					case 1:
						holder.imageView.setBackgroundResource(R.drawable.member_level_1);
						break;
					case 2:
						holder.imageView.setBackgroundResource(R.drawable.member_level_2);
						break;
					case 3:
						holder.imageView.setBackgroundResource(R.drawable.member_level_3);
						break;
					case 4:
						holder.imageView.setBackgroundResource(R.drawable.member_level_4);
						break;
					case 5:
						holder.imageView.setBackgroundResource(R.drawable.member_level_5);
						break;
					case 6:
						holder.imageView.setBackgroundResource(R.drawable.member_level_6);
						break;
				}
			} catch (Exception e) {
				holder.imageView.setVisibility(View.GONE);
			}
		}
		return viewItem;
	}
}
