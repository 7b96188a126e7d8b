/*
 * Holds the adapter and keeps the item count and selection in step with it. Setting an adapter
 * swaps the data-set observer, clears the child views and selects the first item, while
 * setSelection and state restore move the selection and request a layout. SavedState carries the
 * selected row id and position through instance-state saving.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SpinnerAdapter;

/**
 * An AdapterView that shows its adapter's views and keeps the views it took down for reuse, by
 * position, until the next layout.
 */
public abstract class AbsSpinner extends AdapterView<SpinnerAdapter> {

	SpinnerAdapter adapter;
	final SpinnerRecycleBin recycler = new SpinnerRecycleBin(this);
	private AdapterDataSetObserver dataSetObserver;

	public AbsSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public SpinnerAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(SpinnerAdapter newAdapter) {
		if (adapter != null) {
			// The old adapter is unhooked first so it stops notifying this view.
			adapter.unregisterDataSetObserver(dataSetObserver);
		}
		adapter = newAdapter;
		oldSelectedPosition = INVALID_POSITION;
		oldSelectedRowId = INVALID_ROW_ID;
		removeAllViewsInLayout();
		if (adapter != null) {
			oldItemCount = itemCount;
			itemCount = adapter.getCount();
			dataSetObserver = new AdapterDataSetObserver(this);
			adapter.registerDataSetObserver(dataSetObserver);
			// An adapter with items starts at position 0; an empty one leaves nothing selected.
			setSelectedPositionInt(itemCount > 0 ? 0 : INVALID_POSITION);
		} else {
			itemCount = 0;
			setSelectedPositionInt(INVALID_POSITION);
		}
		checkFocus();
		requestLayout();
	}

	@Override
	public void setSelection(int position) {
		// Out-of-range positions are ignored, including any position when the adapter is empty.
		if (position >= 0 && position < itemCount) {
			setSelectedPositionInt(position);
			requestLayout();
			checkSelectionChanged();
		}
	}

	public View getSelectedView() {
		// The selected view is found by offset from the first shown position: selected 7 with
		// firstPosition 5 is child 2, and the result is null if that child is not laid out.
		int index = selectedPosition - firstPosition;
		return itemCount > 0 && index >= 0 && index < getChildCount() ? getChildAt(index) : null;
	}

	/** Drops a kept view for good. */
	void discardScrap(View view) {
		removeDetachedView(view, true);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		state.selectedId = selectedRowId;
		state.position = selectedPosition;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		// Restores only when a row id was saved and the position fits the current count.
		if (saved.selectedId >= 0 && saved.position < itemCount) {
			dataChanged = true;
			setSelectedPositionInt(saved.position);
			requestLayout();
		}
	}

	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
		long selectedId;
		int position;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, byte unused) {
			super(in);
			// Read order must match writeToParcel: the long id, then the int position.
			selectedId = in.readLong();
			position = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(selectedId);
			out.writeInt(position);
		}
	}
}
