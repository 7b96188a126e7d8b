package com.welrolio.movies.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Inflates only when there is no recycled row to reuse.
    if (convertView == null) {
      convertView = View.inflate(this.dialog.context, 2130903314, null);
    }

    ImageView imgSelect = (ImageView) convertView.findViewById(2131428502);
    TextView textType = (TextView) convertView.findViewById(2131427943);

    // Both branches set a background, so a recycled row never keeps a stale selection mark.
    if (position == dialog.selectedIndex) {
      imgSelect.setBackgroundResource(2130838360);
    } else {
      imgSelect.setBackgroundResource(2130838359);
    }
    // The row text is the item's toString.
    textType.setText(dialog.bindInfoList.get(position).toString());

    return convertView;
  }
}
