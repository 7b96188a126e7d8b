/*
 * Binds each entry of the dialog's bindInfoList to a reusable row that shows the entry's toString
 * text and a selection marker. The row at the dialog's selectedIndex gets the selected background,
 * and every other row gets the plain one.
 */
package com.welrolio.movies.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;

/**
 * Rows for a WelrolioListDialog. bindInfoList and selectedIndex are read on every call, so the rows
 * follow the dialog after notifyDataSetChanged.
 */
final class WelrolioListDialogAdapter extends BaseAdapter {
  private WelrolioListDialog dialog;

  WelrolioListDialogAdapter(WelrolioListDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final int getCount() {
    return this.dialog.bindInfoList.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.dialog.bindInfoList.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The position serves as the id, so an item's id changes when the list shifts.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Inflates only when no recycled row is supplied. Both branches below reset the background, so
    // a recycled row never keeps a previous selection marker.
    if (convertView == null) {
      convertView = View.inflate(this.dialog.context, R.layout.welrolio_item_dialog, null);
    }

    ImageView imgSelect = (ImageView) convertView.findViewById(R.id.iv_relation_btn);
    TextView textType = (TextView) convertView.findViewById(R.id.tv_info);

    if (position == dialog.selectedIndex) {
      imgSelect.setBackgroundResource(R.drawable.relation_selected_btn);
    } else {
      imgSelect.setBackgroundResource(R.drawable.relation_btn);
    }
    textType.setText(dialog.bindInfoList.get(position).toString());

    return convertView;
  }
}
