/*
 * Draws a camera scanning overlay: a mask around the framing rectangle taken from CameraManager,
 * blue corner brackets, a scan line that steps down the frame on each draw, a white hint string
 * under the frame, and dots for points the decoder reports. Points arrive through
 * addPossibleResultPoint and wait in a set. Each onDraw takes that set, draws its points at full
 * size, and draws the points taken on the previous draw at half size. Each draw ends by asking for
 * a repaint of the frame area 10 ms later, so the overlay keeps animating while a frame is
 * available.
 */
package com.welrolio.movies.qrcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.welrolio.movies.R;
import com.welrolio.movies.qrcode.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

public final class ViewfinderView extends View {
	/**
	 * Milliseconds between the end of one onDraw and the requested repaint of the frame area.
	 */
	private static final long ANIMATION_DELAY = 10L;
	private static final int CURRENT_POINT_OPACITY = 255;
	private static final int MIDDLE_LINE_WIDTH = 5;
	private static final int POINT_SIZE = 6;
	private static final float TEXT_SHADOW_RADIUS = 16.0F;
	private static final int TEXT_SIZE = 16;
	/**
	 * Static, so every instance uses the density set by the most recently constructed one; the dp
	 * sizes below are scaled by it.
	 */
	private static float density;

	private int cornerLength;

	private final int maskColor;

	private final int resultPointColor;

	/**
	 * Top of the scan line in canvas pixels; it is set to frame.top on the first draw that has a
	 * frame.
	 */
	private int scanLineY;

	private boolean scannerStarted;

	/**
	 * Points reported since the last draw; onDraw replaces the set with a new one whenever it
	 * finds points in it.
	 */
	private Collection<ResultPoint> possibleResultPoints;

	/**
	 * Points taken by the previous draw, drawn again at half size; null when that draw found none.
	 */
	private Collection<ResultPoint> lastResultPoints;

	private Paint paint;

	private Context context;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		density = displayMetrics.density;
		// Corner bracket arm length of 20 dp, for example 40 px at density 2.
		this.cornerLength = ((int) (20.0F * density));
		this.paint = new Paint();
		Resources resources = getResources();
		this.maskColor = resources.getColor(R.color.viewfinder_mask);
		// looked up but not used
		resources.getColor(R.color.viewfinder_frame);
		this.resultPointColor = resources
				.getColor(R.color.possible_result_points);
		this.possibleResultPoints = new HashSet(5);
	}

	public void invalidateView() {
		invalidate();
	}

	/**
	 * Only stores the point; it shows up when the next onDraw takes the set.
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		this.possibleResultPoints.add(point);
	}

	@Override
	public void onDraw(Canvas canvas) {
		Rect frame = CameraManager.get().getFramingRect();
		// With no framing rectangle nothing is drawn, and postInvalidateDelayed is never reached,
		// so no further repaint is scheduled from here.
		if (frame == null)
			return;
		if (!this.scannerStarted) {
			this.scannerStarted = true;
			this.scanLineY = frame.top;
			int frameBottom = 0 + frame.bottom;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		this.paint.setColor(this.maskColor);
		// The four mask rectangles cover the areas above, left of, right of and below the frame;
		// the +1 on the right and bottom edges leaves the frame's own edge pixels unmasked.
		canvas.drawRect(0.0F, 0.0F, width, frame.top, this.paint);
		canvas.drawRect(0.0F, frame.top, frame.left,
				frame.bottom + 1, this.paint);
		canvas.drawRect(frame.right + 1, frame.top, width,
				frame.bottom + 1, this.paint);
		canvas.drawRect(0.0F, frame.bottom + 1, width, height, this.paint);
		// 区域四角的显示
		paint.setColor(context.getResources().getColor(R.color.blue));
		// Each corner is an L made of two bars, 5 px thick and cornerLength long, drawn inside the
		// frame.
		canvas.drawRect(frame.left, frame.top, frame.left
				+ cornerLength, frame.top + 5, paint);
		canvas.drawRect(frame.left, frame.top, frame.left + 5,
				frame.top + cornerLength, paint);
		canvas.drawRect(frame.right - cornerLength, frame.top,
				frame.right, frame.top + 5, paint);
		canvas.drawRect(frame.right - 5, frame.top, frame.right,
				frame.top + cornerLength, paint);
		canvas.drawRect(frame.left, frame.bottom - 5, frame.left
				+ cornerLength, frame.bottom, paint);
		canvas.drawRect(frame.left, frame.bottom - cornerLength,
				frame.left + 5, frame.bottom, paint);
		canvas.drawRect(frame.right - cornerLength, frame.bottom - 5,
				frame.right, frame.bottom, paint);
		canvas.drawRect(frame.right - 5, frame.bottom - cornerLength,
				frame.right, frame.bottom, paint);

		// 中间线的移动
		scanLineY += MIDDLE_LINE_WIDTH;
		// The line moves 5 px per draw and returns to the top once it reaches the bottom; with top
		// 100 and bottom 400 it is drawn at 105, 110 and so on up to 395, then at 100.
		if (scanLineY >= frame.bottom)
			scanLineY = frame.top;
		// The scan line is a 4 px band centred on scanLineY, inset 5 px from each side and drawn
		// in the same colour as the corners.
		canvas.drawRect(frame.left + MIDDLE_LINE_WIDTH, scanLineY - 2,
				frame.right - MIDDLE_LINE_WIDTH, scanLineY + 2, paint);

		// 绘制扫描文字提示
		paint.setColor(-1);
		// The hint text is drawn in white, since -1 is opaque white as an ARGB int, at a size of
		// 16 dp.
		paint.setTextSize(TEXT_SIZE * density);
		paint.setTypeface(Typeface.create("System", Typeface.BOLD));
		String text = getResources().getString(R.string.qrcode_strs);
		int len = text.length();
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, len, bounds);
		int txtWidth = bounds.width();
		int txtHeight = bounds.height();
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		// The text is centred on the screen width, not on the frame, and its baseline sits 32 dp
		// below the frame bottom, which is 64 px at density 2.
		canvas.drawText(getResources().getString(R.string.qrcode_strs),
				(screenWidth / 2 - txtWidth / 2), frame.bottom
						+ TEXT_SHADOW_RADIUS * 2 * density, paint);
		// Both sets are read before either field changes, so the points taken now become
		// lastResultPoints for the next draw.
		Collection<ResultPoint> currentPossible = this.possibleResultPoints;
		Collection<ResultPoint> currentLast = this.lastResultPoints;
		if (currentPossible.isEmpty()) {
			this.lastResultPoints = null;
		} else {
			this.possibleResultPoints = new HashSet(5);
			this.lastResultPoints = currentPossible;
			this.paint.setAlpha(CURRENT_POINT_OPACITY);
			this.paint.setColor(this.resultPointColor);
			Iterator<ResultPoint> possibleIterator = currentPossible.iterator();
			while (true) {
				if (!possibleIterator.hasNext())
					break;
				ResultPoint point = possibleIterator
						.next();
				// Point coordinates are taken as relative to the frame's top-left corner.
				float x = frame.left + point.getX();
				float y = frame.top + point.getY();
				canvas.drawCircle(x, y, POINT_SIZE, this.paint);
			}
		}
		if (currentLast != null) {
			this.paint.setAlpha(127);
			this.paint.setColor(this.resultPointColor);
			Iterator<ResultPoint> lastIterator = currentLast.iterator();
			while (true) {
				if (!lastIterator.hasNext())
					break;
				ResultPoint point = lastIterator
						.next();
				float x = frame.left + point.getX();
				float y = frame.top + point.getY();
				// Points from the previous draw use half the radius, 3 px.
				canvas.drawCircle(x, y, POINT_SIZE / 2,
						this.paint);
			}
		}
		// Only the frame rectangle is invalidated, so the next pass comes 10 ms later for that
		// area.
		postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top,
				frame.right, frame.bottom);
	}
}
