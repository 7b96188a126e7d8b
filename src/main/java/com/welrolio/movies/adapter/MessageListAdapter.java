package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.LetterList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the message list. Row state is kept in checkedStates and visibilities, keyed by list
 * index. Both maps must be reseeded whenever letters changes size or order, because getView
 * unboxes an entry for every position.
 */
public class MessageListAdapter extends BaseAdapter {
    public HashMap<Integer, Boolean> checkedStates;
    private Context context;
    public List<LetterList> selectedList = new ArrayList<LetterList>();
    private HashMap<Integer, Integer> visibilities;
    public List<LetterList> letters = new ArrayList<LetterList>();
    /**
     * Letter ids mapped to "1" count as read. setItems replaces this map, so read marks from
     * earlier items are dropped.
     */
    public HashMap<String, String> readStates = new HashMap<String, String>();
    public boolean editMode = false;
    /**
     * The first unreadCount positions are drawn as unread unless readStates marks them "1". With
     * unreadCount 5, position 3 is unread and position 5 is read.
     */
    public int unreadCount = 0;

    public MessageListAdapter(Context context) {
        this.context = context;
        this.visibilities = new HashMap<Integer, Integer>();
        this.checkedStates = new HashMap<Integer, Boolean>();
    }

    public final void clearItems() {
        if (this.letters != null) {
            this.letters.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Unchecks every row and gives all check boxes the same visibility.
     */
    public final void setAllVisibility(int visibility) {
        for (int i = 0; i < this.letters.size(); i++) {
            this.checkedStates.put(i, false);
            this.visibilities.put(i, visibility);
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list rather than a copy. It then reseeds row state so check boxes are
     * shown only in edit mode.
     */
    public final void setItems(List<LetterList> items) {
        this.readStates = new HashMap<String, String>();
        this.letters = items;
        int i = 0;
        while (i < this.letters.size()) {
            this.checkedStates.put(i, false);
            if (this.editMode) {
                this.visibilities.put(i, View.VISIBLE);
            } else {
                this.visibilities.put(i, View.GONE);
            }
            i++;
        }
        notifyDataSetChanged();
    }

    public final List<LetterList> getItems() {
        return this.letters;
    }

    /**
     * Appends the new items, then resets the checked state of every row, so earlier ticks are lost
     * as well.
     */
    public final void addItems(List<LetterList> list) {
        if (this.letters == null) {
            this.letters = new ArrayList<LetterList>();
        }
        this.letters.addAll(list);
        int i = 0;
        while (i < this.letters.size()) {
            this.checkedStates.put(i, false);
            if (this.editMode) {
                this.visibilities.put(i, View.VISIBLE);
            } else {
                this.visibilities.put(i, View.GONE);
            }
            i++;
        }
        notifyDataSetChanged();
    }

    /**
     * Matches letters by id, so every letter sharing an id with a selected one is targeted.
     * Afterwards every row is drawn as read and the check boxes are hidden.
     */
    public final void removeSelected() {
        if (this.letters != null) {
            for (int i = 0; i < this.selectedList.size(); i++) {
                for (int j = 0; j < this.letters.size(); j++) {
                    if (this.selectedList.get(i).getId().equals(this.letters.get(j).getId())) {
                        this.letters.remove(j);
                    }
                }
            }
            this.unreadCount = 0;
            this.selectedList.clear();
            // Reseeds visibilities for the shorter list. Entries past the new end stay in the map
            // but are never read.
            setAllVisibility(View.GONE);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        if (this.letters != null) {
            return this.letters.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearTextViewHolder holder;
        View rowView;
        // A recycled row already carries its holder in its tag. Only new rows are inflated and
        // looked up.
        if (convertView == null) {
            rowView = View.inflate(this.context, R.layout.view_message_content, null);
            holder = new LinearTextViewHolder();
            holder.backgroundLayout = (LinearLayout) rowView.findViewById(R.id.view_back);
            holder.titleView = (TextView) rowView.findViewById(R.id.tv_title);
            holder.timeView = (TextView) rowView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) rowView.findViewById(R.id.tv_msg_content);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (LinearTextViewHolder) convertView.getTag();
        }
        holder.titleView.setText(this.letters.get(position).getTitle());
        holder.timeView.setText(this.letters.get(position).getTime());
        holder.contentView.setText(this.letters.get(position).getContent());
        // A row is drawn as read when it lies past the unread prefix or is marked "1". Otherwise
        // it gets the unread colour and background.
        if (position >= this.unreadCount || "1".equals(this.readStates.get(this.letters.get(position).getId()))) {
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.timeView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.contentView.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.backgroundLayout.setBackgroundResource(R.drawable.view_list_item_selector);
        } else {
            holder.titleView.setTextColor(this.context.getResources().getColor(R.color.font_markred));
            holder.timeView.setTextColor(this.context.getResources().getColor(R.color.font_markred));
            holder.contentView.setTextColor(this.context.getResources().getColor(R.color.font_markred));
            holder.backgroundLayout.setBackgroundResource(R.drawable.list_back_select);
        }
        ((RelativeLayout) rowView.findViewById(R.id.check_back)).setVisibility(this.visibilities.get(position));
        ((CheckBox) rowView.findViewById(R.id.clickBox)).setChecked(this.checkedStates.get(position));
        return rowView;
    }
}
