package unnamed;

import com.alipay.android.mini.uielement.UIBlock;
import com.alipay.android.mini.widget.DragSortListView;

public class BlockRemoveListener implements DragSortListView.RemoveListener {
    private UIBlock block;

    public BlockRemoveListener(UIBlock block) {
        this.block = block;
    }

    @Override
    public final void remove(int position) {
        // The item object at position, not the index, is passed to removeItem().
        UIBlock.getAdapter(this.block).removeItem(UIBlock.getAdapter(this.block).getItem(position));
    }
}
