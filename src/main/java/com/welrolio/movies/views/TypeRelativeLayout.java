/*
 * A RelativeLayout that serves as its own click and item-click listener. It declares two callback
 * interfaces, one for reporting the current category type and one for corpus selection or
 * deletion. Each constructor fetches the PictureUtils instance for the given context, and onClick
 * and onFinishInflate add nothing beyond the superclass.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.welrolio.movies.adapter.CharacterAdapter;
import com.welrolio.movies.entity.CategoryBean;
import com.welrolio.movies.utils.PictureUtils;

import java.util.List;

public class TypeRelativeLayout extends RelativeLayout implements
        android.view.View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Index into a list of CharacterAdapter objects, starting at 1. onItemClick checks it against
     * the list size before using it.
     */
    private int categoryIndex = 1;// 当前索引
    private PictureUtils pictureUtils = null;

    public TypeRelativeLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (pictureUtils == null) {
            pictureUtils = PictureUtils.getInstance(context);
        }
    }

    public TypeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (pictureUtils == null) {
            pictureUtils = PictureUtils.getInstance(context);
        }
    }

    public TypeRelativeLayout(Context context) {
        super(context);
        if (pictureUtils == null) {
            pictureUtils = PictureUtils.getInstance(context);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<CharacterAdapter> adapters = null;
        if (adapters != null && categoryIndex < adapters.size()) {
            adapters.get(categoryIndex).getItem(position);
        }
    }

    /**
     * 获取当前分类
     */
    public interface GetCurrentType {
        /**
         * Receives the current category as an int.
         */
        void currentType(int type);
    }

    /**
     * Callbacks for deletion, and for selection with the chosen position, its CategoryBean and a
     * list of CategoryBean values.
     */
    public interface OnCorpusSelectedListener {
        void onCorpusDeleted();

        void onCorpusSelected(int position, CategoryBean bean, List<CategoryBean> siblings);
    }
}
