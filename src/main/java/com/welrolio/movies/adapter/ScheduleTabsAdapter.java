/*
 * Supplies tab buttons by inflating a fresh button from the tab2 layout on each getView call. Each
 * button is labelled with the upper-cased title at its position in the list last given to
 * setTitles, which is kept by reference.
 */
package com.welrolio.movies.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.melnodex.widget.scrolltabview.TabAdapter;
import com.welrolio.movies.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTabsAdapter implements TabAdapter {

    private final Activity activity;
    private List<String> titles=new ArrayList<String>();

    public ScheduleTabsAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public final View getView(int position) {
        Button button = (Button) activity.getLayoutInflater().inflate(R.layout.tab2,null);
        String[] items=new String[titles.size()];
        int i=0;
        for (int j = 0; j < titles.size(); j++) {
            items[i]=titles.get(j);
            i++;
        }
        // A position past the end of the titles gets an unlabelled button instead of an exception.
        if (position < items.length)
            button.setText(items[position].toUpperCase());
        return button;
    }

    public final void setTitles(List<String> values){
        this.titles=values;
    }
}
