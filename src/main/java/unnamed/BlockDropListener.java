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
    public final void a(int from, int to) {
        // Item is read at from before both adapter calls; then the list refreshes and the same
        // from/to goes to BlockEditModeUtil.
        Object item = UIBlock.a(this.block).getItem(from);
        UIBlock.a(this.block).removeItem(item);
        UIBlock.a(this.block).addItem(item, to);
        UIBlock.a(this.block).notifyDataSetChanged();
        BlockEditModeUtil.a().a(from, to);
    }
}
