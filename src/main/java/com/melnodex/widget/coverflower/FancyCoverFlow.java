/*
 * Gallery that gives each child a static transformation based on how far its centre is from the
 * gallery's centre. The distance is turned into a factor from -1 to 1, and that factor drives
 * alpha, scale, Y-axis rotation and, for wrapped children, saturation. Unselected values and the
 * distance all come from XML attributes, with defaults set in the constructor. The drawing order
 * is changed so the selected child is drawn last.
 */
package com.melnodex.widget.coverflower;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.melnodex.R;

/**
 * 封面流：中间的一项原样显示，离中间越远的项越小、越透明、越灰，并向两侧转过一个角度。
 * 项用FancyCoverFlowItemWrapper包起来才会变灰。
 */
public class FancyCoverFlow extends Gallery {

	/** actionDistance取此值时按控件宽度的一半计算 */
	private static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

	private float unselectedAlpha;
	private float unselectedSaturation;
	private float unselectedScale;
	private int maxRotation;
	private float scaleDownGravity;
	private int actionDistance;
	private final Camera camera = new Camera();

	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FancyCoverFlow);
		unselectedAlpha = a.getFloat(R.styleable.FancyCoverFlow_unselectedAlpha, 0.3f);
		unselectedSaturation = a.getFloat(R.styleable.FancyCoverFlow_unselectedSaturation, 0.0f);
		unselectedScale = a.getFloat(R.styleable.FancyCoverFlow_unselectedScale, 0.75f);
		maxRotation = a.getInteger(R.styleable.FancyCoverFlow_maxRotation, 0);
		scaleDownGravity = a.getFloat(R.styleable.FancyCoverFlow_scaleDownGravity, 0.5f);
		actionDistance = a.getInteger(R.styleable.FancyCoverFlow_actionDistance, ACTION_DISTANCE_AUTO);
		a.recycle();
		// Needed so getChildStaticTransformation is called for each child, and so
		// getChildDrawingOrder is used.
		setStaticTransformationsEnabled(true);
		setChildrenDrawingOrderEnabled(true);
	}

	/** 选中项最后画，盖在两侧的项之上 */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Converts the adapter position to an index among visible children; if it is not visible,
		// the normal order is kept.
		int selected = getSelectedItemPosition() - getFirstVisiblePosition();
		if (selected < 0 || selected >= childCount) {
			return i;
		}
		if (i == childCount - 1) {
			return selected;
		}
		// With 5 children and the selected one at 2, draw slots 0 to 4 map to children 0, 1, 3, 4,
		// 2.
		return i >= selected ? i + 1 : i;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int center = getWidth() / 2;
		// For example, with width 800 and automatic distance, center and distance are 400; a child
		// centred at 600 gets effects 0.5, and anything past 800 is clamped to 1.
		int distance = actionDistance == ACTION_DISTANCE_AUTO ? Math.max(center, 1) : actionDistance;
		int childCenter = child.getLeft() + child.getWidth() / 2;
		// -1到1：子项离中间有多远，在左边为负
		float effects = Math.max(-1f, Math.min(1f, (childCenter - center) / (float) distance));
		float amount = Math.abs(effects);

		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);
		// Blends linearly: with an unselectedAlpha of 0.3 and amount 0.5, alpha is 1 - 0.7 × 0.5 =
		// 0.65.
		t.setAlpha(1 - (1 - unselectedAlpha) * amount);
		if (child instanceof FancyCoverFlowItemWrapper) {
			((FancyCoverFlowItemWrapper) child).setSaturation(1 - (1 - unselectedSaturation) * amount);
		}

		Matrix matrix = t.getMatrix();
		float pivotX = child.getWidth() / 2f;
		float pivotY = child.getHeight() * scaleDownGravity;
		// Rotation is skipped when maxRotation is 0, which is the default.
		if (maxRotation != 0) {
			camera.save();
			// Children on the right (positive effects) turn the opposite way from those on the
			// left, reaching the full maxRotation at the edges.
			camera.rotateY(-maxRotation * effects);
			camera.getMatrix(matrix);
			camera.restore();
			// The camera rotates about the origin, so these translations move the pivot to the
			// child's centre.
			matrix.preTranslate(-pivotX, -child.getHeight() / 2f);
			matrix.postTranslate(pivotX, child.getHeight() / 2f);
		}
		// With unselectedScale 0.75 and amount 0.5, scale is 0.875; pivotY set by scaleDownGravity
		// keeps the top (0), middle (0.5) or bottom (1) of the child fixed.
		float scale = 1 - (1 - unselectedScale) * amount;
		matrix.postScale(scale, scale, pivotX, pivotY);
		// Returning true tells the Gallery to apply this transformation.
		return true;
	}
}
