/*
 * Draws a cinema seat map of one or two seat tables under a header image and maps single taps back
 * to seats. setSeatTables and setTableNames must be called before drawing. tableNames.get(0) names
 * the first table, and get(1), if present, names a second table drawn below it with a label. Each
 * onDraw recomputes seatSize from seatWidth and scale, rescales the seat bitmaps, centers the grid
 * through offsetX and records headerHeight, which rowAt later subtracts when it turns a tap into a
 * row. Pinches change scale within 1 to 3, and listeners hear about scale steps, taps and each
 * drawn frame.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Seat;
import com.welrolio.movies.entity.movie.SeatTable;

import java.util.HashMap;
import java.util.List;

public class SeatMapView extends View implements View.OnTouchListener {
	public static int defaultSeatSize = 30;
	public static int defaultRowSpacing = 20;

	/**
	 * 座位宽度
	 */
	private int seatWidth = 15;
	/**
	 * 座位实际宽度
	 */
	public int seatSize = 0;
	/**
	 * 缩放系数
	 */
	public float scale = 1.0f;
	/**
	 * 座位显示范围的左侧和屏幕之间的间距，用来实现座位在整个屏幕左右居中。
	 */
	public float offsetX = 0.0f;
	/**
	 * Public vertical shift applied alike to the header, both tables and rowAt, so changing it
	 * moves drawing and tap mapping together. It is also passed to UpdateLeftRowViewListener.
	 */
	public float offsetY = 0.0f;

	/**
	 * Receives single-pointer events from onTouch and reports confirmed single taps to
	 * SeatMapGestureListener.
	 */
	private GestureDetector gestureDetector;
	private ScaleGestureDetector scaleGestureDetector;
	private Context context;

	/**
	 * 被选择的图片
	 */
	private Bitmap selectedSeatIcon;
	/**
	 * 普通座位的图片
	 */
	private Bitmap seatIcon;
	/**
	 * 已经售出座位的图片
	 */
	private Bitmap soldSeatIcon;
	/**
	 * 顶部图片
	 */
	private Bitmap headerIcon;
	/**
	 * 选择的边上的座位图片
	 */
	private Bitmap selectedEdgeSeatIcon;
	/**
	 * 行标
	 */
	private Bitmap rowMarkerIcon;
	/**
	 * 文本刷
	 */
	private Paint labelPaint;
	/**
	 * Dashed gray stroke for the vertical center segment that drawSeatTable draws beside each row.
	 */
	private Paint gridPaint;
	private DashPathEffect dashEffect;
	private Paint seatTextPaint;

	/*
	 * bitmap
	 */
	private Bitmap selectedSeatBitmap;
	/**
	 * These scaled copies of the icons are rebuilt at seatSize on every onDraw, so they follow the
	 * current scale. drawSeatTable draws these copies, not the raw icons.
	 */
	private Bitmap seatBitmap;
	private Bitmap soldSeatBitmap;
	private Bitmap selectedEdgeSeatBitmap;

	/**
	 * Horizontal center of the first table's columns plus offsetX. The header image and the
	 * second-table label are centered on it.
	 */
	private float centerX;
	/**
	 * Keyed by the names in tableNames. Only the entries for the first two names are read.
	 */
	private HashMap<String, SeatTable> seatTables = new HashMap<String, SeatTable>();
	private List<String> tableNames;
	/**
	 * Seat label size at scale 1. onDraw multiplies it by scale, so labels are 16 px at scale 2.
	 */
	private int baseTextSize;
	private float textSize;
	/**
	 * 第一个座位表列数的奇偶
	 */
	private int columnParity = 0;
	ScaleEventListener scaleEventListener;
	SelectSeatListener selectSeatListener;
	private UpdateLeftRowViewListener updateLeftRowViewListener;
	int measuredWidth;
	int measuredHeight;
	SeatTable firstTable;
	SeatTable secondTable;
	/**
	 * 最大行
	 */
	int maxRowSize = 0;
	/**
	 * 最大列
	 */
	int maxColumnSize = 0;
	/**
	 * The first table's rows plus, when there are two tables, the second table's rows. It is
	 * recomputed in every onDraw.
	 */
	int totalRowSize = 0;
	/**
	 * Stays 0 until an onDraw with tables has run, so a tap before the first draw maps rows
	 * without the header.
	 */
	private int headerHeight;

	/**
	 * The next onDraw throws if the width is below 10. The two-argument constructor sets its own
	 * density-based value first.
	 */
	public final void setSeatWidth(int width) {
		seatWidth = width;
	}

	public final void setScaleEventListener(ScaleEventListener l) {
		scaleEventListener = l;
	}

	public final void setSelectSeatListener(SelectSeatListener l) {
		selectSeatListener = l;
	}

	public final void setUpdateLeftRowViewListener(UpdateLeftRowViewListener l) {
		updateLeftRowViewListener = l;
	}

	/**
	 * Stores the map itself, not a copy. The view draws from it at the next onDraw.
	 */
	public final void setSeatTables(HashMap<String, SeatTable> hashMap) {
		seatTables = hashMap;
	}

	public final void setTableNames(List<String> list) {
		tableNames = list;
	}

	public final int getHeaderHeight() {
		return headerHeight;
	}

	public final int getSeatWidth() {
		return seatWidth;
	}

	public final HashMap<String, SeatTable> getSeatTables() {
		return seatTables;
	}

	/**
	 * Runs the two-argument constructor first, then replaces its gesture detector with a new one
	 * built from the context field.
	 */
	public SeatMapView(Context context) {
		this(context, null);
		gestureDetector = new GestureDetector(this.context,
				new SeatMapGestureListener());
	}

	/**
	 * Decodes each icon once and sets up the paints. seatWidth becomes 25 dp in pixels, for
	 * example 50 at density 2, which replaces the field's initial 15.
	 */
	public SeatMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(this.context, new SeatMapGestureListener());
		this.context = context;
		this.seatWidth = (int) (this.context
				.getResources().getDisplayMetrics().density * 25.0F);
		selectedSeatIcon = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.movie_icon_seat_empty_large);
		seatIcon = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.movie_icon_seat_saled_large);
		soldSeatIcon = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.movie_icon_seat_green_large);
		headerIcon = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.movie_pic_monitor_center);
		selectedEdgeSeatIcon = BitmapFactory.decodeResource(
				this.context.getResources(), R.drawable.movie_icon_seat_couple_large);
		rowMarkerIcon = BitmapFactory.decodeResource(
				this.context.getResources(), R.drawable.seat_center_line);
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setColor(Color.parseColor("#aeaeae"));
		// 12 dp converted to pixels.
		labelPaint
				.setTextSize(12.0f * this.context.getResources()
						.getDisplayMetrics().density);
		labelPaint.setStrokeWidth(2.0F);
		gridPaint = new Paint();
		gridPaint.setAntiAlias(true);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setColor(Color.parseColor("#aeaeae"));
		gridPaint.setTextSize(25.0F);
		gridPaint.setStrokeWidth(2.0F);
		// 5 px dashes and 5 px gaps, starting 1 px into the pattern.
		dashEffect = new DashPathEffect(new float[] { 5.0F, 5.0F, 5.0F, 5F },
				1.0F);
		gridPaint.setPathEffect(dashEffect);

		seatTextPaint = new Paint();
		seatTextPaint.setAntiAlias(true);
		seatTextPaint.setColor(Color.WHITE);
		seatTextPaint.setStrokeWidth(2.0F);
		baseTextSize = 8;
		seatTextPaint.setTextSize(baseTextSize);
		seatTextPaint.setStrokeJoin(Paint.Join.ROUND);
		setVerticalScrollBarEnabled(true);
		setHorizontalScrollBarEnabled(true);
		// Routes every touch to onTouch, which feeds the two detectors.
		setOnTouchListener(this);
		scaleGestureDetector = new ScaleGestureDetector(this.context,
				new SeatMapScaleListener());
	}

	/*
	 * 绘制座位表
	 */
	private void drawSeatTable(Canvas canvas, SeatTable seatTable, int yOffset) {
		// yOffset is the pixel distance from offsetY to this table's first row. The first table
		// gets headerHeight, and the second gets the first table's height plus the header.
		int rowSize = seatTable.getRowSize();
		int columnSize = seatTable.getColumnSize();
		for (int i = 0; i < rowSize; i++) {
			float startY = 0;

			if (gridPaint != null) {
				// Uses int arithmetic with the first table's columnParity. With 9 columns, parity
				// 1 and seatSize 50, the segment sits at 10*50/2 = 250 past offsetX, the right
				// edge of the middle seat. With 8 columns it sits at 200, between columns 3 and 4.
				float centerXOffset = (columnSize + this.columnParity)
						* this.seatSize / 2 + this.offsetX;
				startY = this.seatSize * i + this.offsetY
						+ yOffset;
				float endY = startY + this.seatSize;
				Path gridPath = new Path();
				gridPath.moveTo(centerXOffset, startY);
				gridPath.lineTo(centerXOffset, endY);
				canvas.drawPath(gridPath, gridPaint);
			}

			float top = (float) yOffset + (this.seatSize * i + this.offsetY);
			for (int j = 0; j < columnSize; j++) {
				// Null entries are gaps and draw nothing.
				if (seatTable.getSeatTableArr()[i][j] != null) {
					Seat seat = seatTable.getSeatTableArr()[i][j];
					float left = this.seatSize * j + this.offsetX;
					float rightShifted;
					float leftShifted;
					// Status 0 draws seatBitmap, 1 draws selectedSeatBitmap or
					// selectedEdgeSeatBitmap, and 2 draws soldSeatBitmap plus row and column text.
					// Any other status draws nothing.
					switch (seat.getStatus()) {
					case 0:
						// Type "0" draws in its cell, "1" shifts right by seatSize/8 and any other
						// type shifts left. The division is in double, so seatSize 50 shifts by
						// 6.25 px.
						if ("0".equals(seat.getType())) {
							canvas.drawBitmap(seatBitmap, left, top, null);
						} else if ("1".equals(seat.getType())) {
							rightShifted = (float) (left + this.seatSize / 8.0);
							canvas.drawBitmap(seatBitmap, rightShifted, top, null);
						} else {
							leftShifted = (float) (left - this.seatSize / 8.0);
							canvas.drawBitmap(seatBitmap, leftShifted, top, null);
						}
						break;
					case 1:
						if ("0".equals(seat.getType())) {
							canvas.drawBitmap(this.selectedSeatBitmap, left,
									top, (Paint) null);
						} else if ("1".equals(seat.getType())) {
							rightShifted = (float) (left + this.seatSize / 8.0);
							canvas.drawBitmap(this.selectedEdgeSeatBitmap,
									rightShifted, top, (Paint) null);
						} else {
							leftShifted = (float) (left - this.seatSize / 8.0);
							canvas.drawBitmap(this.selectedEdgeSeatBitmap,
									leftShifted, top, (Paint) null);
						}
						break;
					case 2:
						if ("0".equals(seat.getType())) {
							canvas.drawBitmap(soldSeatBitmap, left, top, null);
							// The texts sit one third of the cell in from the left, at one third
							// and three fifths of the cell down, all in int math. At seatSize 48
							// that is x = left+16 with y = top+16 and top+28.
							canvas.drawText(seat.getRowId() + "排", left
									+ this.seatSize / 3,
									top + this.seatSize / 3, seatTextPaint);
							canvas.drawText(seat.getColumnId() + "座", left
									+ this.seatSize / 3, top + this.seatSize
									* 3 / 5, seatTextPaint);
						} else if ("1".equals(seat.getType())) {
							rightShifted = (float) (left + this.seatSize / 8.0);
							canvas.drawBitmap(soldSeatBitmap, rightShifted, top, null);
							canvas.drawText(seat.getRowId() + "排", rightShifted
									+ this.seatSize / 3, top + this.seatSize
									/ 3, seatTextPaint);
							canvas.drawText(seat.getColumnId() + "座", rightShifted
									+ this.seatSize / 3, top + this.seatSize
									* 3 / 5, seatTextPaint);
						} else {
							leftShifted = (float) (left - this.seatSize / 8.0);
							canvas.drawBitmap(soldSeatBitmap, leftShifted, top, null);
							canvas.drawText(seat.getRowId() + "排", leftShifted
									+ this.seatSize / 3,
									top + this.seatSize / 3, seatTextPaint);
							canvas.drawText(seat.getColumnId() + "座", leftShifted
									+ this.seatSize / 3, top + this.seatSize
									* 3 / 5, seatTextPaint);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Row from y: remove the scroll offset and header height, then divide by seat size. With
	 * offsetY 0, header 100, seatSize 50 and y 260, the row is 3. The quotient is floored,
	 * so values between -1 and 0 give row -1.
	 */
	final int rowAt(float y) {
		int row = -1;
		try {
			// Before the first draw seatSize is 0. The float division then yields an infinity or
			// NaN instead of throwing, and the int cast turns these into Integer.MAX_VALUE,
			// Integer.MIN_VALUE or 0.
			row = (int) Math.floor((y - this.offsetY - this.headerHeight) / this.seatSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return row;
	}

	/**
	 * Column from x: subtract offsetX, then floor-divide by seatSize. With offsetX 25, seatSize 50
	 * and x 130, the column is 2. Touches left of the grid give negative columns.
	 */
	private int columnAt(float x) {
		int column = -1;
		try {
			column = (int) Math.floor((x - this.offsetX) / this.seatSize);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return column;
	}

	/**
	 * 返回触摸点所在的 {行, 列}
	 */
	int[] getSeatPosition(MotionEvent event) {
		int column = columnAt(event.getX());
		return new int[] { rowAt(event.getY()), column };
	}

	class SeatMapGestureListener extends GestureDetector.SimpleOnGestureListener {

		/**
		 * row 行 column 列
		 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			int[] position = getSeatPosition(e);
			int row = position[0];
			int column = position[1];
			Seat clickSeat = null;

			try {
				// firstRows splits the combined row: rows below it belong to the first table, and
				// the rest map to the second table at row - firstRows. With 10 first-table rows,
				// row 12 is the second table's row 2.
				int firstRows = SeatMapView.this.seatTables.get(
						SeatMapView.this.tableNames.get(0)).getRowSize();
				// Indexes are only partly checked here. A negative row or column, one past either
				// array, or a missing second name all raise an IndexOutOfBoundsException subtype,
				// which returns false. selectSeatListener is called without a null check, so it
				// must be set before taps can land on seats.
				if (row < firstRows && SeatMapView.this.seatTables.get(SeatMapView.this.tableNames
						.get(0)).getSeatTableArr()[row][column] != null) {
					clickSeat = SeatMapView.this.seatTables.get(
							SeatMapView.this.tableNames.get(0)).getSeatTableArr()[row][column];
					selectSeatListener.selectSeat(clickSeat, null, row, column,
							e);
				} else if (row >= firstRows && SeatMapView.this.seatTables.get(
						SeatMapView.this.tableNames.get(1)).getSeatTableArr()[row - firstRows][column] != null) {
					clickSeat = SeatMapView.this.seatTables.get(
							SeatMapView.this.tableNames.get(1)).getSeatTableArr()[row - firstRows][column];
					selectSeatListener.selectSeat(clickSeat, null, row, column,e);
				}
			} catch (IndexOutOfBoundsException e1) {
				return false;
			}
			// Also true when the tap lands on a gap, because only index errors return false.
			return true;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// One pointer goes to the tap detector, and two or more go to the pinch detector.
		// Returning true consumes the event so the rest of the gesture arrives here.
		if (event.getPointerCount() == 1) {
			gestureDetector.onTouchEvent(event);
		} else {
			scaleGestureDetector.onTouchEvent(event);
		}
		return true;
	}

	private class SeatMapScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		private SeatMapScaleListener() {
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float scaleFactor = detector.getScaleFactor();
			// Each step multiplies scale, then clamps it to [1, 3]. For example, 2.5 times 1.5
			// gives 3.75, which is stored as 3.
			SeatMapView.this.scale *= scaleFactor;
			SeatMapView.this.scale = Math.max(1.0F,
					Math.min(SeatMapView.this.scale, 3.0F));
			// Requests a redraw, so onDraw recomputes seatSize and the bitmaps for the new scale.
			invalidate();
			if (scaleEventListener != null) {
				scaleEventListener.onEventNotifaction();
			}
			return true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int xOffset;
		int yOffset;
		float drawX;
		// Draws nothing until tables are set. With tables present, tableNames must also be set,
		// since it is read at once.
		if (seatTables != null && seatTables.size() != 0) {
			if (this.seatWidth < 10) {
				throw new IllegalArgumentException(
						"the width must > 10, the value is " + this.seatWidth);
			}
			measuredWidth = getMeasuredWidth();
			measuredHeight = getMeasuredHeight();
			// Truncated to whole pixels: seatWidth 50 at scale 1.25 gives 62.
			seatSize = (int) (seatWidth * scale);
			textSize = (float) baseTextSize * this.scale;
			this.seatTextPaint.setTextSize(textSize);

			selectedSeatBitmap = Bitmap.createScaledBitmap(selectedSeatIcon,
					seatSize, seatSize, true);
			seatBitmap = Bitmap.createScaledBitmap(seatIcon, seatSize, seatSize,
					true);
			soldSeatBitmap = Bitmap.createScaledBitmap(soldSeatIcon, seatSize,
					seatSize, true);
			selectedEdgeSeatBitmap = Bitmap.createScaledBitmap(
					selectedEdgeSeatIcon, seatSize, seatSize, true);
			Bitmap.createScaledBitmap(rowMarkerIcon, 4, 10, true);

			// maxColumnSize becomes the wider table's column count, which is the width that gets
			// centered. The second table is read when seatTables has more than one entry but drawn
			// when tableNames has more than one name, so the two counts should agree.
			firstTable = seatTables.get(tableNames.get(0));
			maxRowSize = firstTable.getRowSize();
			maxColumnSize = firstTable.getColumnSize();
			totalRowSize = maxRowSize;

			if (seatTables.size() > 1) {
				secondTable = seatTables.get(this.tableNames.get(1));
				// Here xOffset and yOffset hold the second table's row and column counts, not
				// offsets. They are reused below for the first table's counts.
				xOffset = secondTable.getRowSize();
				yOffset = secondTable.getColumnSize();
				maxRowSize = xOffset > maxRowSize ? xOffset : maxRowSize;
				maxColumnSize = yOffset > maxColumnSize ? yOffset
						: maxColumnSize;
				totalRowSize = firstTable.getRowSize()
						+ secondTable.getRowSize();
			}

			xOffset = firstTable.getRowSize();
			yOffset = firstTable.getColumnSize();
			// Centers the widest table. At width 1080 with 20 columns of 50, leftOffset is 80 and
			// offsetX is 40. When the grid is wider than the view, offsetX keeps its previous
			// value.
			int leftOffset = measuredWidth - maxColumnSize * seatSize;
			if (leftOffset > 0) {
				this.offsetX = (float) ((double) leftOffset * 0.5D);
			}
			// 1 for an odd first-table column count. drawSeatTable uses it for both tables' center
			// segments.
			columnParity = yOffset % 2;
			centerX = (float) (this.seatSize * (this.firstTable.getColumnSize() + this.columnParity) / 2)
					+ this.offsetX;
			drawX = this.centerX - headerIcon.getWidth() / 2.0F;
			canvas.drawBitmap(headerIcon, drawX, this.offsetY, null);
			// Set after the header is drawn but before the rows. rowAt and the second table's
			// position depend on it.
			headerHeight = headerIcon.getHeight();
			drawSeatTable(canvas, firstTable, headerHeight);
			if (this.tableNames.size() > 1) {
				// With 10 first-table rows, seatSize 50 and header 100, the second table starts at
				// 600. Its rows therefore continue the combined row index, so row 10 is its row 0.
				yOffset = xOffset * this.seatSize + headerHeight;
				drawX = this.centerX
						- this.labelPaint.measureText("楼上座位") / 2.0F;
				canvas.drawText("楼上座位", drawX, this.offsetY + yOffset + 30.0F, this.labelPaint);
				drawSeatTable(canvas, this.secondTable, yOffset);
			}

			if (this.updateLeftRowViewListener != null) {
				this.updateLeftRowViewListener.updateLeftRowView(this.scale,
						this.offsetY);
			}
		}
	}

	/**
	 * Notified after each pinch step has updated scale and requested a redraw.
	 */
	public interface ScaleEventListener {
		void onEventNotifaction();
	}

	/**
	 * 选择座位
	 *
	 */
	public interface SelectSeatListener {
		/**
		 * From this view, seat1 is the tapped seat of either table and seat2 is null; a second-table
		 * row counts on from the first table's rows.
		 */
		void selectSeat(Seat seat1, Seat seat2, int row, int column, MotionEvent event);
	}

	/**
	 * Called at the end of each onDraw that has tables, with the scale and offsetY used for that
	 * frame.
	 */
	public interface UpdateLeftRowViewListener {
		void updateLeftRowView(float scale, float offsetY);
	}
}
