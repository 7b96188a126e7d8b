/*
 * Toggles between exactly two child blocks. After the normal binding, the first child's view stays
 * shown, the second is hidden, and both get one shared CellToggleClickListener built with this
 * cell. Any other child count, or non-block children, leaves the views as the base binding left
 * them.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import unnamed.CellToggleClickListener;

public class UICell extends UIBlock {
	private View firstView;
	private View secondView;
	/**
	 * One instance serves both views. The static getters below give other classes access to those
	 * views.
	 */
	private View.OnClickListener clickListener = new CellToggleClickListener(this);

	public static View getFirstView(UICell uiCell) {
        return uiCell.firstView;
    }

    public static View getSecondView(UICell uiCell) {
        return uiCell.secondView;
    }

    @Override
	public final void bindViews(ViewGroup parentView, Activity context, boolean explicitBindToView) {
		super.bindViews(parentView, context, explicitBindToView);
		if (this.elements == null || this.elements.size() != 2)
			return;

		IUIElement firstElement = (IUIElement) this.elements.get(0);
		IUIElement secondElement = (IUIElement) this.elements.get(1);

		if (!(firstElement instanceof UIBlock) || !(secondElement instanceof UIBlock)) {
			return;
		}

		// 顺序
		this.firstView = ((UIBlock)firstElement).getView();
		this.secondView = ((UIBlock)secondElement).getView();
        this.secondView.setVisibility(View.GONE);

		// 监听
		this.firstView.setOnClickListener(this.clickListener);
		this.secondView.setOnClickListener(this.clickListener);
	}
}
