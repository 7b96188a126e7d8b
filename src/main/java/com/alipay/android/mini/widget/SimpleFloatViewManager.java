/*
 * Supplies the floating view for a drag-sort list as a snapshot of the dragged row, shown in a
 * reused ImageView on a black background. createFloatView stores the snapshot bitmap and
 * destroyFloatView recycles it, so destroyFloatView must follow a createFloatView call that
 * returned a view.
 */
package com.alipay.android.mini.widget;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * 拖拽实现类
 * 
 */
public class SimpleFloatViewManager implements DragSortListView.FloatViewManager {
    
    private int backgroundColor = Color.BLACK;

    private ImageView imageView;

    private Bitmap bitmap;

    private ListView listView;

    public SimpleFloatViewManager(ListView lv) {
        listView = lv;
    }

    @Override
    public void onDragEnd() {}


    /**
     * 以列表项的截图生成浮动视图
     */
    @Override
    public final View createFloatView(int position) {
        // Converts an adapter position to an on-screen child index: position 5 with one header and
        // first visible position 3 gives child 3. A row that is off screen gives null.
        View v = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        if (v == null) {
            return null;
        }
        // Cleared so the snapshot does not capture a pressed highlight.
        v.setPressed(false);
        v.setDrawingCacheEnabled(true);
        // The cache is copied before caching is turned off, since turning it off releases that
        // cache.
        bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        if (imageView == null) {
            imageView = new ImageView(listView.getContext());
        }
        imageView.setBackgroundColor(backgroundColor);
        imageView.setPadding(0, 0, 0, 0);
        imageView.setImageBitmap(bitmap);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(v.getWidth(), v.getHeight()));
        return imageView;
    }

    public final void resetBackgroundColor() {
        backgroundColor = Color.BLACK;
    }


    @Override
    public final void destroyFloatView(View floatView) {
        ((ImageView) floatView).setImageDrawable(null);
        bitmap.recycle();
        bitmap = null;
    }

}
