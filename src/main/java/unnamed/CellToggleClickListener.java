/*
 * Swaps which of a cell's two views is shown.
 */
package unnamed;

import android.view.View;

import com.alipay.android.mini.uielement.UICell;

public class CellToggleClickListener implements View.OnClickListener {
    private UICell cell;

    public CellToggleClickListener(UICell cell) {
        super();
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        // Clicking the first view reveals the second, and any other view reveals the first. The
        // clicked view is then hidden with GONE, which also frees its layout space.
        if (v == UICell.getFirstView(this.cell)) {
            UICell.getSecondView(this.cell).setVisibility(View.VISIBLE);
        } else {
            UICell.getFirstView(this.cell).setVisibility(View.VISIBLE);
        }
        v.setVisibility(View.GONE);
    }
}
