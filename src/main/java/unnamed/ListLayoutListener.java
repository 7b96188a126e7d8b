/*
 * One-shot layout listener that records the header content height as the list's refresh height.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.alipay.android.app.widget.CustomListView;

public class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    private CustomListView listView;

    public ListLayoutListener(CustomListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void onGlobalLayout() {
        CustomListView.setRefreshHeight(this.listView, CustomListView.getHeaderContent(this.listView).getHeight());
        // The listener removes itself after the first layout pass, so later header height changes
        // are not picked up.
        this.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
