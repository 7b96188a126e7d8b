/*
 * Vertical letter index that splits its height into equal slots, one per entry in the shared
 * letters array, and draws each letter in its slot. Touch positions map to slots; a letter is
 * highlighted and reported to the listener when the finger enters a new slot, and lifting or
 * cancelling clears the highlight.
 */
package com.melnodex.widget.searchView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表右侧的字母索引条：按住或滑过某个字母时通知OnItemClickListener。
 * "*"为热门，"$"为最近访问。
 */
public class SliderView extends View {

	/**
	 * Static and public, so every SliderView shares one array and SearchView.setSliderLetters
	 * replaces it for all of them.
	 */
	public static String[] letters = { "*", "$", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	public static interface OnItemClickListener {
		void onLetterSelected(String letter);
	}

	private OnItemClickListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int selected = -1;

	public SliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12sp converted to pixels through scaledDensity, so the letters follow the user's font
		// size setting.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public final void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = getHeight() / (float) letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == selected ? 0xFF1E88E5 : 0xFF666666);
			// The baseline sits one descent above the bottom of slot i, keeping descenders inside
			// the slot.
			canvas.drawText(letters[i], getWidth() / 2f, itemHeight * (i + 1) - paint.descent(), paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Slot from the touch's fraction of the height; e.g. height 560 with 28 letters and y 100
		// gives slot 5, the letter "D".
		int index = (int) (event.getY() / getHeight() * letters.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			selected = -1;
		} else if (index >= 0 && index < letters.length && index != selected) {
			selected = index;
			if (listener != null) {
				listener.onLetterSelected(letters[index]);
			}
		}
		invalidate();
		// Consuming every event keeps move events arriving after the down.
		return true;
	}
}
