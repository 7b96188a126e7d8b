/*
 * A list adapter for UI components, with one row per component. Each row shows the text, size and
 * color of the component's "channels" element. In edit mode a row shows a drag handle and a plain
 * background. Otherwise the background depends on where the row sits in the list. Call setItems
 * before addItem, removeItem or getItem, because items is null until then; only getCount allows
 * for null.
 */
package com.alipay.android.mini.widget;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.uielement.BaseComponent;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.IUIElement;
import com.alipay.android.mini.util.BlockEditModeUtil;
import com.alipay.android.mini.util.UIPropUtil;

import java.util.ArrayList;
import java.util.List;

public class DragListAdapter extends BaseAdapter {
    private Activity        activity;

    private ArrayList       items;

    private boolean         editMode = false;

    public DragListAdapter(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    public final void removeItem(Object obj) {
        items.remove(obj);
    }

    public final void addItem(Object obj, int position) {
        // obj must be an IUIElement and position must lie in 0..size, or the call throws.
        items.add(position, (IUIElement) obj);
    }

    public final void setItems(List list) {
        // The caller's list is kept by reference, so addItem and removeItem change it as well. Any
        // List other than an ArrayList fails this cast.
        items = (ArrayList) list;
    }

    public final void setEditMode(boolean edit) {
        editMode = edit;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when the item moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IUIElement component = (IUIElement) items.get(position);
        // convertView is never reused, so every call inflates a fresh row.
        View v = View.inflate(activity,
                ResUtils.getLayoutId("mini_list_item_handle_right"), null);
        BlockEditModeUtil.getInstance();
        // The component must be a BaseComponent. The row's label comes from its child element
        // named "channels".
        BaseElement channel = BlockEditModeUtil.findElement(
                (BaseComponent) component,
                "channels");
        TextView channelNameTextView = (TextView) v
                .findViewById(ResUtils.getId("drag_text"));

        // If the text view or the "channels" element is missing, the row is returned as inflated,
        // with no text and no background change.
        if (channelNameTextView != null && channel != null) {
            String text = channel.getText();
            channelNameTextView.setText(text);
            channelNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, channel.getTextSize());
            channelNameTextView.setTextColor(UIPropUtil.parseColor(channel.getTextColor()));

            ImageView imageView = (ImageView) v
                    .findViewById(ResUtils.getId("drag_handle"));
            if (editMode) {
                imageView.setVisibility(View.VISIBLE);
                v.setBackgroundResource(ResUtils.getDrawableId("mini_input_bg"));
            } else {
                imageView.setVisibility(View.GONE);
                int size = items.size();
                // For example, with 3 items, position 0 gets the top background, position 2 the
                // bottom, and position 1 the middle. A single item gets mini_input_bg, the same as
                // in edit mode.
                if (size > 1) {
                    if (position == 0) {
                        v.setBackgroundResource(ResUtils
                                .getDrawableId("mini_block_not_margin_top_bg"));
                    } else if (position == size - 1) {
                        v.setBackgroundResource(ResUtils
                                .getDrawableId("mini_block_not_margin_bottom_bg"));
                    } else {
                        v.setBackgroundResource(ResUtils
                                .getDrawableId("mini_block_not_margin_middle_bg"));
                    }
                } else {
                    v.setBackgroundResource(ResUtils
                            .getDrawableId("mini_input_bg"));
                }
            }
        }
        return v;
    }

}
