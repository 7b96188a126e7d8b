/*
 * Turns a flat list of hot search words into ViewPager pages for SearchActivity. The constructor
 * runs splitRows, which groups the words into rows 4 units wide. Later, createPageViews calls
 * createRowViews, which inflates one row layout per group and fills its text views through
 * fillLayout, then places two rows on each page. Each word's TextView gets a
 * HotwordsTextClickListener that holds this helper and the word; the activity supplies the outer
 * callback through setOnTextViewClickListener.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来配合SearchActivity中的ViewPager配置热搜索词条
 */

public class SearchHotwordsHelper {

    /**
     * Set by setOnTextViewClickListener and left null until then.
     */
    SearchHotwordsHelper.onTextViewClickListener listener;

    /**
     * 按照每行4格重新划分后的热搜索词组
     */
    private ArrayList<ArrayList<String>> rows ;
    /**
     * Rows are computed once here. createPageViews can then be called without recomputing them.
     */
    public SearchHotwordsHelper (List<String> strings) {
        rows = new ArrayList<ArrayList<String>>();
        splitRows(strings);
    }

    /**
     * 向linearLayout中填充数据
     * @param list 要填充的数据
     * @param layout 载体
     */
    private void fillLayout(ArrayList<String> list, LinearLayout layout) {
        // Only direct TextView children are collected, in child order. The i-th word goes to the
        // i-th text view, so the inflated layout needs at least as many text views as the row has
        // words.
        ArrayList<TextView> textViews = new ArrayList<TextView>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof TextView) {
                textViews.add((TextView) view);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            textViews.get(i).setText(list.get(i));
            textViews.get(i).setOnClickListener(new HotwordsTextClickListener(this, list.get(i)));
        }
    }

    /**
     * 按每行4格划分词组，长度超过4的词占2格，剩余不满一行的词单独成行
     * @param strings 热搜索词
     */
    private void splitRows(List<String> strings) {

        // A null list is treated as empty, which leaves rows empty and produces no pages.
        if (strings == null) {
            strings = new ArrayList<String>();
        }

        ArrayList<String> tempStrings = new ArrayList<String>();
        int count = 0;

        for (int i = 0; i < strings.size(); i++) {
            String string = strings.get(i);
            // Words longer than 4 characters take 2 units, and others take 1. A row closes as soon
            // as its total reaches 4 or more, so a row holds 1 to 4 words and can total 5 units.
            // For example, three short words and then a long one give 1, 2, 3, 5.
            if (string.length() > 4) {
                count += 2;
            } else {
                count += 1;
            }
            tempStrings.add(string);

            if (count >= 4) {
                rows.add(tempStrings);
                tempStrings = new ArrayList<String>();
                count = 0;
            }

        }

        // This loop counts how many words have already been placed in full rows. The words after
        // that count are the unfinished tail.
        int i = 0;
        for (int j = 0; j < rows.size(); j++) {
            for (int k = 0; k < rows.get(j).size(); k++) {
                String str = rows.get(j).get(k);
                System.out.print(str + "     ");
                i++;
            }
        }

        // Example: for "ab", "cdefg", "h", "ij", "klm", the units run 1, 3, 4, so the first row is
        // "ab", "cdefg", "h". That leaves i = 3 of 5, so "ij" and "klm" become a final, shorter
        // row. No tail row is added when the words fill complete rows exactly.
        if (i != strings.size()) {
            tempStrings = new ArrayList<String>();
            for (; i < strings.size(); i++) {
                String str = strings.get(i);
                tempStrings.add(str);
            }
            rows.add(tempStrings);
        }

        System.out.println(rows.size());

    }

    /**
     * 按照固定布局创建行
     * @param context 上下文
     */
    private ArrayList<LinearLayout> createRowViews(Context context) {
        ArrayList<LinearLayout> rowViews = new ArrayList<LinearLayout>();
        for ( int i = 0; i < rows.size(); i++) {

            LinearLayout layout = null;
            ArrayList<String> tempList = rows.get(i);
            // The row size and the position of the long word choose a layout variant. Because
            // splitRows yields rows of 1 to 4 words, one of these branches always applies.
            if (tempList.size() == 4) {
                layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row, null);
                System.out.println(layout.getChildCount() + "\u5b69\u5b50\u7684\u4e2a\u6570");
                fillLayout(tempList, layout);
            } else if (tempList.size() == 3) {
                if (tempList.get(0).toString().length() > 4) {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_1, null);
                } else if (tempList.get(1).toString().length() > 4) {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_3, null);
                } else if (tempList.get(2).toString().length() > 4) {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_2, null);
                } else {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_0, null);
                }
                fillLayout(tempList, layout);
            } else if (tempList.size() == 2) {
                if (tempList.get(0).toString().length() > 4
                        && tempList.get(1).toString().length() > 4) {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_5, null);

                } else if (tempList.get(0).toString().length() > 4
                        && tempList.get(1).toString().length() <= 4) {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_7, null);
                } else if (tempList.get(0).toString().length() <= 4
                        && tempList.get(1).toString().length() > 4) {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_8, null);
                } else {
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_6, null);
                }
                fillLayout(tempList, layout);
            } else if(tempList.size() == 1){
                // For a single word the threshold is 4 characters rather than more than 4: a
                // 4-character word takes the search_hotwords_row_9 layout.
                if(tempList.get(0).toString().length()<4){
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_10, null);
                }else{
                    layout = (LinearLayout) View.inflate(context, R.layout.search_hotwords_row_9, null);
                }
                fillLayout(tempList, layout);
            }

            rowViews.add(layout);
        }
        return rowViews;
    }

    /**
     * 建立pageviews的集合，每页放两行
     * @param context 上下文
     */
    public final ArrayList<View> createPageViews(Context context) {
        ArrayList<View> views = new ArrayList<View>();
        ArrayList<LinearLayout> rowViews = createRowViews(context);

        // Rows are paired left and right. An odd row count leaves the last page with one row, so 5
        // rows give 3 pages.
        for (int i = 0; i < rowViews.size(); i += 2) {
            View view = View.inflate(context, R.layout.search_hotwords_page, null);
            LinearLayout leftLayout = (LinearLayout) view.findViewById(R.id.layout_hotwords_left);
            LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.layout_hotwords_right);
            View viewDivider = view.findViewById(R.id.hotwords_divider);
            leftLayout.addView(rowViews.get(i));

            if (i + 1 >= rowViews.size()) {
                // INVISIBLE rather than GONE keeps the empty right half and the divider taking up
                // space, so a single left row keeps the same width as on full pages.
                rightLayout.setVisibility(View.INVISIBLE);
                viewDivider.setVisibility(View.INVISIBLE);
            } else {
                rightLayout.addView(rowViews.get(i + 1));
            }
            views.add(view);
        }

        return views;
    }

    public final void setOnTextViewClickListener(SearchHotwordsHelper.onTextViewClickListener listener) {
        this.listener = listener;
    }

	public interface onTextViewClickListener {
	    void onTextViewClick(View v, String text);
	}
}
