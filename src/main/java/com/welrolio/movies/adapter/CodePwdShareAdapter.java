/*
 * Shows a list of Code entries as rows, each with a password text and a checkbox whose checked
 * state lives in a position-keyed map supplied by the caller. The adapter keeps that map by
 * reference, so the caller and the listeners attached in getView work on the same state, and rows
 * are recycled through a holder kept in the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.Code;
import com.welrolio.movies.utils.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CodePwdShareAdapter extends BaseAdapter {

    private List<Code> codes = new ArrayList<Code>();
    /**
     * Maps position to checked flag, and a missing entry counts as unchecked. The field holds the
     * caller's own map, not a copy.
     */
    HashMap<Integer, Boolean> checkedStates;
    private Context context;

    public CodePwdShareAdapter(Context context, List<Code> codes, HashMap<Integer, Boolean> checkedStates) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if(codes != null)
            this.codes = codes;
        else
            this.codes= new ArrayList<Code>();
        this.checkedStates = checkedStates;
    }

    @Override
    public int getCount() {
        return this.codes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBoxViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listitem_code_password, null);
            holder = new CheckBoxViewHolder((byte) 0);
            holder.container = (LinearLayout) convertView.findViewById(R.id.layout_choose);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_choose);
            holder.textView = (TextView) convertView.findViewById(R.id.text_password_code);
            convertView.setTag(holder);
        } else {
            holder = (CheckBoxViewHolder) convertView.getTag();
        }

        Code code = codes.get(position);
        holder.textView.setText(Validator.decodeSafeSign(code.getPassword()));
        // The listener is detached first because a recycled checkbox still carries the listener
        // for its old position, and setChecked would otherwise fire it with that position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(Boolean.TRUE.equals(checkedStates.get(position)));
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        holder.container.setOnClickListener(new CheckBoxClickListener(holder));
        return convertView;
    }

}
