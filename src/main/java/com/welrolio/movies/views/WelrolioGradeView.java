/*
 * Builds, in code, a vertical stack of a level label, a horizontal progress bar scaled 0 to 100,
 * an experience label and a help label with the id level_help_text. The range setters only store
 * values and return this for chaining. Nothing on screen changes until setLevel, so it must be
 * called last, after the min and max setters.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrolio.movies.R;

/**
 * 会员等级: the level, the experience within the level's range, and the link to the level help.
 */
public class WelrolioGradeView extends LinearLayout {

	private float maxExp;
	private float minExp;
	private float nowExp;
	private int maxLevel;
	private int minLevel;
	private final TextView levelView;
	private final ProgressBar expBar;
	private final TextView expView;

	public WelrolioGradeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		levelView = new TextView(context);
		addView(levelView);
		expBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		expBar.setMax(100);
		addView(expBar);
		expView = new TextView(context);
		addView(expView);
		TextView helpView = new TextView(context);
		helpView.setId(R.id.level_help_text);
		helpView.setText("等级说明");
		addView(helpView);
	}

	public WelrolioGradeView setMaxExp(float maxExp) {
		this.maxExp = maxExp;
		return this;
	}

	public WelrolioGradeView setMinExp(float minExp) {
		this.minExp = minExp;
		return this;
	}

	public WelrolioGradeView setNowExp(float nowExp) {
		this.nowExp = nowExp;
		return this;
	}

	public WelrolioGradeView setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
		return this;
	}

	public WelrolioGradeView setMinLevel(int minLevel) {
		this.minLevel = minLevel;
		return this;
	}

	/** Shows the level and how far the experience is from the range's low end to its high end. */
	public WelrolioGradeView setLevel(int level) {
		levelView.setText("LV" + level + " (LV" + minLevel + "-LV" + maxLevel + ")");
		float range = maxExp - minExp;
		// Gives the percent of the way from minExp to maxExp: min 100, max 300 and now 250 give
		// 150*100/200 = 75. An empty or inverted range shows 0, and the next line clamps anything
		// outside 0..100.
		int percent = range <= 0 ? 0 : (int) ((nowExp - minExp) * 100 / range);
		expBar.setProgress(Math.max(0, Math.min(100, percent)));
		// Casts truncate the floats, so 250.7 and 300.0 show as 250/300.
		expView.setText((int) nowExp + "/" + (int) maxExp);
		return this;
	}
}
