package unnamed;

import com.alipay.android.mini.uielement.UIBlock;
import com.alipay.android.mini.widget.DragSortListView;

public class BlockRemoveListener implements DragSortListView.RemoveListener {
    private UIBlock block;

    public BlockRemoveListener(UIBlock block) {
        this.block = block;
    }

    @Override
    public final void a(int position) {
        // The item object at position, not the index, is passed to a().
        UIBlock.a(this.block).removeItem(UIBlock.a(this.block).getItem(position));
    }
}
