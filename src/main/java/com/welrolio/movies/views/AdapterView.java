package com.welrolio.movies.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * The adapter-backed container the gallery is built on: item count, selected position and item
 * clicks; AdapterDataSetObserver keeps the counts in step with the adapter.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	public static final int INVALID_POSITION = -1;
	public static final long INVALID_ROW_ID = Long.MIN_VALUE;

	/** Position of the first child. */
	int firstPosition;
	int itemCount;
	int oldItemCount;
	boolean dataChanged;
	int selectedPosition = INVALID_POSITION;
	long selectedRowId = INVALID_ROW_ID;
	int oldSelectedPosition = INVALID_POSITION;
	long oldSelectedRowId = INVALID_ROW_ID;
	/** The selection is kept across a data change when the adapter's ids are stable. */
	boolean needSync;
	long syncRowId = INVALID_ROW_ID;
	private OnItemClickListener onItemClickListener;

	public AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public abstract void setSelection(int position);

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public final OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public boolean performItemClick(View view, int position, long id) {
		if (onItemClickListener == null) {
			return false;
		}
		onItemClickListener.onItemClick(this, view, position, id);
		return true;
	}

	public int getSelectedItemPosition() {
		return selectedPosition;
	}

	public Object getItemAtPosition(int position) {
		T adapter = getAdapter();
		return adapter == null || position < 0 ? null : adapter.getItem(position);
	}

	void setSelectedPositionInt(int position) {
		selectedPosition = position;
		T adapter = getAdapter();
		selectedRowId = adapter == null || position < 0 || position >= itemCount ? INVALID_ROW_ID
				: adapter.getItemId(position);
	}

	/** Remembers the selected row so the layout can find it again after the data changes. */
	void rememberSyncState() {
		needSync = selectedPosition >= 0 && getAdapter() != null && getAdapter().hasStableIds();
		syncRowId = selectedRowId;
	}

	/** The view takes focus only while it has items. */
	void checkFocus() {
		boolean empty = getAdapter() == null || itemCount == 0;
		setFocusable(!empty);
		setFocusableInTouchMode(!empty);
	}

	void checkSelectionChanged() {
		if (selectedPosition != oldSelectedPosition || selectedRowId != oldSelectedRowId) {
			selectionChanged();
			oldSelectedPosition = selectedPosition;
			oldSelectedRowId = selectedRowId;
		}
	}

	/** Marks the selected child as selected and the others as not. */
	void selectionChanged() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(firstPosition + i == selectedPosition);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		return super.onSaveInstanceState();
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
	}
}
