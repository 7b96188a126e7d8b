/*
 * Handles the choice made in an address dialog. A which of 0 dismisses the dialog and reopens the
 * address for editing. A which of 1 records a delivery_address_del event, shows a deleting
 * progress dialog and asks the activity to delete that address.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;
import android.widget.AdapterView;

import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.utils.RecordUtils;

final class DeliveryAddressDeleteDialogListener implements DialogInterface.OnClickListener {
	private DeliveryAddressListActivity activity;
	private AdapterView listView;
	private int position;
	private long itemId;

	DeliveryAddressDeleteDialogListener(DeliveryAddressListActivity addressListActivity, AdapterView parent, int itemPosition, long id) {
		this.activity = addressListActivity;
		listView = parent;
		position = itemPosition;
		itemId = id;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other which value does nothing and leaves the dialog open.
		switch (which) {
		case 0:
			dialog.dismiss();
			activity.openAddressForEdit(listView, position, itemId);
			break;
		case 1:
			RecordUtils.onEvent(activity.mContext, "delivery_address_del");
			dialog.dismiss();
			ShowProgressDialog.show(activity, "正在删除……");
			ShoppingAddress address = (ShoppingAddress) listView
					.getItemAtPosition(position);
			// The row id, narrowed to int, is saved in lastPosition before the delete request
			// starts.
			activity.lastPosition = (int) itemId;
			activity.deleteAddress(address.getId());
			break;
		default:
			break;
		}
	}

}
