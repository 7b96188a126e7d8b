// Stand-in for the payment SDK's UIBlock: a group of elements on its own background. An editable
// block lists its blocks in a list whose order can be changed in edit mode.
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.mini.util.UIPropUtil;
import com.alipay.android.mini.widget.DragListAdapter;

import org.json.JSONObject;

import unnamed.BlockBackgroundTarget;

public class UIBlock extends BaseComponent {
    private boolean editable;
    private DragListAdapter adapter;

    public static DragListAdapter getAdapter(UIBlock block) {
        return block.adapter;
    }

    /** The view the block's background goes on. */
    public static View getBackgroundView(UIBlock block) {
        return block.getView();
    }

    public final boolean isEditable() {
        return editable;
    }

    public final void setEditMode(boolean edit) {
        if (adapter != null) {
            adapter.setEditMode(edit);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void parseComponentJson(JSONObject obj) {
        super.parseComponentJson(obj);
        editable = obj.optBoolean("editable", editable);
    }

    @Override
    protected void inflateView(ViewGroup parent, Activity activity, boolean fillRoot) {
        if (!editable) {
            super.inflateView(parent, activity, fillRoot);
        } else {
            ListView list = new ListView(activity);
            adapter = new DragListAdapter(activity);
            adapter.setItems(elements);
            list.setAdapter(adapter);
            parent.addView(list);
        }
        if (!TextUtils.isEmpty(getImage()))
            UIPropUtil.loadDrawable(getImage(), new BlockBackgroundTarget(this, parent));
    }
}
