/*
 * Handles a drag-and-drop reorder in a block's list by moving the adapter item and recording the
 * move.
 */
package unnamed;

import com.alipay.android.mini.uielement.UIBlock;
import com.alipay.android.mini.util.BlockEditModeUtil;
import com.alipay.android.mini.widget.DragSortListView;

public class BlockDropListener implements DragSortListView.DropListener {
    private UIBlock block;

    public BlockDropListener(UIBlock block) {
        this.block = block;
    }

    @Override
    public final void drop(int from, int to) {
        // The item object is fetched before removal so it can be reinserted, and the adapter is
        // notified once, after both edits.
        Object item = UIBlock.getAdapter(this.block).getItem(from);
        UIBlock.getAdapter(this.block).removeItem(item);
        UIBlock.getAdapter(this.block).addItem(item, to);
        UIBlock.getAdapter(this.block).notifyDataSetChanged();
        BlockEditModeUtil.getInstance().recordMove(from, to);
    }
}
