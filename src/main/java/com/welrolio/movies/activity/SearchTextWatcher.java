/*
 * Switches the search screen between its views as the box text changes. Empty text hides the clear
 * icon and the suggestion list and shows the hot-word layout. Non-empty text is width-truncated
 * and shows the clear icon and the suggestion list, hides the hot words, and requests suggestions
 * with the activity as callback.
 */
package com.welrolio.movies.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.welrolio.movies.core.AppApi;

//顶部搜索框文字变化监听类
final class SearchTextWatcher implements TextWatcher
{
    private SearchActivity activity;               // 持有当前类的引用

    SearchTextWatcher(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    // 在进行文本编辑时进行的处理
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // 文字变化时显示或隐藏各模块
        String keyword = s.toString();
        // Tested on the raw text, so a box of only spaces counts as non-empty and fetches
        // suggestions.
        if (TextUtils.isEmpty(keyword))
        {
            // 去除右侧清除按钮图标
            activity.clearImageView.setVisibility(View.GONE);
            // 显示热词布局
            activity.suggestLayout.setVisibility(View.VISIBLE);
            // 隐藏联想词布局
            activity.cascadeListView.setVisibility(View.GONE);
        }
        else
        {
            CharSequence truncated = SearchActivity.truncateByWidth(s);
            // setText calls this watcher again; on that pass the text already matches, so the
            // rewrite does not repeat.
            if (!truncated.toString().trim().equals(activity.searchEditText.getText().toString().trim()))
            {
                // 截断后的内容与输入框不一致时，回写输入框
                activity.searchEditText.setText(truncated);
                // Puts the cursor at the end of the shortened text.
                activity.searchEditText.setSelection(truncated.length());
            }

            // 显示右侧清除按钮
            activity.clearImageView.setVisibility(View.VISIBLE);
            // 联想词列表可见
            activity.cascadeListView.setVisibility(View.VISIBLE);
            // 隐藏热词布局
            activity.suggestLayout.setVisibility(View.GONE);

            // Uses keyword as read before any rewrite, not the truncated text.
            AppApi.getSuggestWords(activity.mContext, activity.mSession.getCityId(), activity.mSession.getUid(), keyword, activity);
        }
    }
}
