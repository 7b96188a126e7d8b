// Stand-in for the payment SDK's edit mode of blocks: finds an element and notes reorderings.
package com.alipay.android.mini.util;

import com.alipay.android.mini.uielement.BaseComponent;
import com.alipay.android.mini.uielement.BaseElement;

import java.util.ArrayList;
import java.util.List;

public class BlockEditModeUtil {
    private static BlockEditModeUtil instance;
    private final List<int[]> moves = new ArrayList<int[]>();

    public static synchronized BlockEditModeUtil getInstance() {
        if (instance == null)
            instance = new BlockEditModeUtil();
        return instance;
    }

    /** The element of component with that name, or null. */
    public static BaseElement findElement(BaseComponent component, String name) {
        for (Object element : component.elements)
            if (name.equals(((BaseElement) element).getName()))
                return (BaseElement) element;
        return null;
    }

    /** Notes that the item at from moved to to. */
    public final synchronized void recordMove(int from, int to) {
        moves.add(new int[] {from, to});
    }
}
