/*
 * Drag-scroll speed rule for a block's sortable list.
 */
package unnamed;

import com.alipay.android.mini.uielement.UIBlock;
import com.alipay.android.mini.widget.DragSortListView;

public class BlockDragScrollProfile implements DragSortListView.DragScrollProfile {
    private UIBlock block;

    public BlockDragScrollProfile(UIBlock block) {
        this.block = block;
    }

    @Override
    public final float getSpeed(float scrollPosition) {
        // Above 0.8 the speed becomes item count divided by 0.001, so 5 items give 5000. At 0.8 or
        // below it is linear, so 0.5 gives 5 and 0.8 gives 8.
        if (scrollPosition > 0.8f) {
            return ((float) UIBlock.getAdapter(this.block).getCount()) / 0.001f;
        }
        return 10.0f * scrollPosition;
    }
}
