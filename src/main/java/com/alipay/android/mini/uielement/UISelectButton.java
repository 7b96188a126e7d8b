/*
 * Shows option labels in a ListView and submits the value paired with the chosen option. parseJson
 * splits the raw JSON array of option objects into parallel labels and values lists, where index i
 * of one matches index i of the other. bindView wires the list to an adapter and to click and
 * scroll listeners that each receive this element. selectedValue is written only through
 * setSelectedValue, and it is what getSubmitData sends. bindView also shows a mask view when the
 * list's estimated height exceeds the parent component's height.
 */
package com.alipay.android.mini.uielement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alipay.android.app.util.LogUtils;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.util.UIPropUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SelectButtonItemClickListener;
import unnamed.SelectButtonScrollListener;

public class UISelectButton extends BaseElement {
    private ListView listView;
    private View frame;
    /**
     * Null until setSelectedValue is called; in that case getSubmitData puts null, which
     * JSONObject.put treats as removing the key.
     */
    private String selectedValue;

    // accessors used by the list listeners
    public static ListView getListView(UISelectButton button) {
        return button.listView;
    }

    public static String setSelectedValue(UISelectButton button, String selectedValue) {
        button.selectedValue = selectedValue;
        return selectedValue;
    }

    public static List getValues(UISelectButton button) {
        return button.values;
    }

    @Override
    public void dispose() {
        super.dispose();
        this.listView = null;
    }

    private List values;
    
    /**
     * Option labels in option order, parallel to values; bindView sizes its height estimate from
     * this list.
     */
    List labels;

    @Override
    protected final int getLayoutId() {
        return ResUtils.getLayoutRes("mini_ui_select_button");
    }

    @Override
    public final int getViewId() {
        ElementFactory.assignViewId(this.listView);
        return this.listView != null ? this.listView.getId() : 0;
    }

    @Override
    public final void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // When rawValue is non-null it must be a JSONArray, or the cast throws ClassCastException;
        // with a null rawValue both lists stay null.
        JSONArray options = this.rawValue == null ? null
                : (JSONArray) this.rawValue;
        if (options != null) {
            this.values = new ArrayList();
            this.labels = new ArrayList();
            for (int i = 0; i < options.length(); i++) {
                JSONObject object = options.optJSONObject(i);
                // optString returns "" for a missing key, so a missing text or val becomes an
                // empty string rather than null.
                this.labels.add(object.optString("text"));
                this.values.add(object.optString("val"));
            }
        }
    }

    @Override
    public final JSONObject getSubmitData() {
        JSONObject result = createSubmitData();
        if (result != null) {
            try {
                result.put(getName(), selectedValue);
            } catch (JSONException e) {
                LogUtils.printExceptionStackTrace(e);
            }
        }
        return result;
    }

    @Override
    protected final void bindView(Activity activity, View view) {
        this.frame = (FrameLayout) view;
        this.listView = (ListView) this.frame.findViewById(ResUtils.getIdRes("mini_list"));
        View mask = this.frame.findViewById(ResUtils.getIdRes("mini_list_mask"));
        this.listView.setOnScrollListener(new SelectButtonScrollListener(this, mask));
        SelectButtonAdapter adapter = new SelectButtonAdapter(this);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new SelectButtonItemClickListener(this));
        this.listView.setBackgroundResource(ResUtils.getDrawableRes("mini_list_coner_bg"));
        // Estimated list height is one row dimension per label: with a row of R pixels and 3
        // labels, hope is 3R.
        int hope = activity.getResources().getDimensionPixelSize(ResUtils.getDimenRes("msp_dimen_40"))
                * this.labels.size();
        // Despite its name, widthStr holds the parent component's height, which parseHeight turns
        // into pixels for the comparison with hope.
        String widthStr = this.getParentComponent().getHeight();
        // An empty parent height hides the mask whatever the list size.
        if (!TextUtils.isEmpty(widthStr) && hope > UIPropUtil.parseHeight(widthStr, activity)) {
            mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
        }
    }

}
