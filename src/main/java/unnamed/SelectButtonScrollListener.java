/*
 * Hides the given view when the select button's list is scrolled to its end and shows it
 * otherwise. The check runs on every scroll callback.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.alipay.android.mini.uielement.UISelectButton;

public class SelectButtonScrollListener implements AbsListView.OnScrollListener {

	private UISelectButton uiSelectButton;
	private View self;
	
	public SelectButtonScrollListener(UISelectButton uiSelectButton, View self) {
		this.uiSelectButton = uiSelectButton;
		this.self = self;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItemId, int visibleItemCount,	int totalItemCount) {
		
        int childCount = UISelectButton.getListView(this.uiSelectButton).getChildCount();
        // With no children, getChildAt(-1) returns null, so an empty list leaves the view's
        // visibility unchanged.
        if (UISelectButton.getListView(this.uiSelectButton).getChildAt(childCount - 1) != null) {
        	View child = UISelectButton.getListView(this.uiSelectButton).getChildAt(childCount - 1);
        	// offset is the list's height minus its bottom padding, which is the bottom edge of
        	// the visible content.
        	int offset = UISelectButton.getListView(this.uiSelectButton).getHeight() - UISelectButton.getListView(this.uiSelectButton).getPaddingBottom();
             // The end counts as reached when the last child's bottom lies less than 5 pixels
             // below that edge and the final item is visible. For example, with 20 items, 8
             // visible and the first visible at 12, a bottom gap of 4 pixels hides the view.
             if (child.getBottom() - (UISelectButton.getListView(this.uiSelectButton).getScrollY() + offset) < 5
                     && firstVisibleItemId == totalItemCount - visibleItemCount) {
            	this.self.setVisibility(View.GONE);
            } else {
            	this.self.setVisibility(View.VISIBLE);
            }
        }
    }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		;
	}
}
