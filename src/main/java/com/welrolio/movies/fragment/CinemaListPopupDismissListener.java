/*
 * Clears the category toggle and button when the category popup closes, undoing what the
 * cinema_category click set.
 */
package com.welrolio.movies.fragment;

import android.widget.PopupWindow;

final class CinemaListPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  private CinemaListFragment fragment;

  CinemaListPopupDismissListener(CinemaListFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onDismiss()
  {
    fragment.categoryToggle.setChecked(false);
    fragment.categoryButton.setSelected(false);
  }
}
