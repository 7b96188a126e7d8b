/*
 * Composite view whose constructor inflates a search box, a loading indicator, a letter-grouped
 * content list, a result list and a letter slider into itself, and wires both lists to
 * ContentItemAdapters. Text typed into the box drives afterTextChanged, which filters contentItems
 * into the result adapter and swaps which container is visible. setContentItems replaces the data,
 * rebuilds list headers and reruns any active search. Touching a slider letter scrolls the content
 * list to that letter's first item, found through the content adapter.
 */
package com.melnodex.widget.searchView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melnodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带搜索框的分组列表：上面是搜索框，下面是按拼音首字母分组的列表和右侧的字母索引条；
 * 输入文字后列表换成按名称或拼音搜出的结果。
 */
public class SearchView extends LinearLayout implements TextWatcher, SliderView.OnItemClickListener {

	public static interface OnContentListItemClickListener {
		void onContentListItemClick(AdapterView<?> parent, int position);
	}

	public static interface OnSearchResultItemClickListener {
		void onSearchResultItemClick(AdapterView<?> parent, int position);
	}

	public static interface OnEditTextInputListener {
		/** 开始输入搜索内容 */
		void onInputStart();

		/** 搜索内容清空 */
		void onInputEnd();
	}

	public static interface OnSliderItemSelect {
		void onSliderItemSelect(String searchKey);
	}

	private EditText searchEdit;
	private View loadingView;
	private View contentContainer;
	private View searchContainer;
	private View searchEmpty;
	private ListView contentList;
	private ListView resultList;
	private SliderView sliderView;
	/**
	 * The content adapter draws letter headers; the result adapter below is flat.
	 */
	private ContentItemAdapter contentAdapter = new ContentItemAdapter(true);
	private ContentItemAdapter resultAdapter = new ContentItemAdapter(false);
	/**
	 * Kept apart from the adapters because search always filters the full set, not the current
	 * results.
	 */
	private List<IContentItem> contentItems = new ArrayList<IContentItem>();
	/**
	 * Handlers accumulate: each registration adds one, and every registered handler is called on
	 * each setContentItems.
	 */
	private List<ContentHeaderViewHandler> headerHandlers = new ArrayList<ContentHeaderViewHandler>();
	private OnEditTextInputListener inputListener;
	private OnSliderItemSelect sliderListener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		// Inflating with this view as root attaches the layout's children here, so the
		// findViewById lookups below must come after it.
		LayoutInflater.from(context).inflate(R.layout.search_view_layout, this);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		loadingView = findViewById(R.id.loading);
		contentContainer = findViewById(R.id.city_content_container);
		searchContainer = findViewById(R.id.search_content_container);
		searchEmpty = findViewById(R.id.search_empty);
		contentList = (ListView) findViewById(R.id.content_list);
		resultList = (ListView) findViewById(R.id.lv_search_result);
		sliderView = (SliderView) findViewById(R.id.citys_bladeview);
		contentList.setAdapter(contentAdapter);
		resultList.setAdapter(resultAdapter);
		searchEdit.addTextChangedListener(this);
		sliderView.setOnItemClickListener(this);
	}

	public final void setSearchHint(String hint) {
		searchEdit.setHint(hint);
	}

	public final void setSliderLetters(String[] letters) {
		// letters is static, so this changes the letters of every SliderView in the process, not
		// only this one's.
		SliderView.letters = letters;
		sliderView.invalidate();
	}

	public final void setContentHeaderViewHandler(ContentHeaderViewHandler handler) {
		headerHandlers.add(handler);
	}

	public final int getHeaderHandlerCount() {
		return headerHandlers.size();
	}

	/** 设置列表数据，并让头部处理者重建列表头部 */
	public final void setContentItems(List<IContentItem> items) {
		this.contentItems = items;
		for (ContentHeaderViewHandler handler : headerHandlers) {
			handler.initHeaderView(R.layout.search_content_header);
		}
		contentAdapter.setItems(items);
		// With text still in the box, results are recomputed against the new items so they don't
		// keep showing the old data.
		if (searchEdit.length() > 0) {
			search(searchEdit.getText().toString());
		}
	}

	public final void setOnContentListItemClickListener(final OnContentListItemClickListener listener) {
		contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position passed on is the raw ListView position, which counts any header
				// views added to the content list.
				listener.onContentListItemClick(parent, position);
			}
		});
	}

	public final void setOnSearchResultItemClickListener(final OnSearchResultItemClickListener listener) {
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onSearchResultItemClick(parent, position);
			}
		});
	}

	public final void setOnEditTextInputListener(OnEditTextInputListener listener) {
		this.inputListener = listener;
	}

	public final void setOnSliderItemSelect(OnSliderItemSelect listener) {
		this.sliderListener = listener;
	}

	/** 显示正在刷新 */
	public final void startRefresh() {
		loadingView.setVisibility(View.VISIBLE);
	}

	public final void stopRefresh() {
		loadingView.setVisibility(View.GONE);
	}

	/** 名称含关键字或拼音以关键字开头的项 */
	private void search(String key) {
		// Only the pinyin test ignores case; the name test uses the key as given. E.g. key "Bei"
		// matches pinyin "beijing" through the lowered prefix, but matches a name only if it
		// contains "Bei" exactly.
		String lower = key.toLowerCase();
		List<IContentItem> results = new ArrayList<IContentItem>();
		for (IContentItem item : contentItems) {
			// A null pinyin becomes empty, which matches no non-empty key by prefix.
			String pinyin = item.getPinyin() == null ? "" : item.getPinyin().toLowerCase();
			if ((item.getName() != null && item.getName().contains(key)) || pinyin.startsWith(lower)) {
				results.add(item);
			}
		}
		resultAdapter.setItems(results);
		// The empty-result view reflects the latest search only.
		searchEmpty.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onLetterSelected(String letter) {
		// ListView positions count header views, so the adapter position is shifted by the header
		// count; e.g. one header and a group starting at 4 selects row 5. An absent letter gives
		// -1 and the list stays put.
		int position = contentAdapter.positionOf(letter);
		if (position >= 0) {
			contentList.setSelection(contentList.getHeaderViewsCount() + position);
		}
		// The slider listener is told even when no item has that letter.
		if (sliderListener != null) {
			sliderListener.onSliderItemSelect(letter);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes whitespace-only text count as empty, which restores the content list.
		String key = s.toString().trim();
		// Read before the containers swap, so onInputStart fires only when results first appear
		// and onInputEnd only when they hide.
		boolean searching = searchContainer.getVisibility() == View.VISIBLE;
		if (key.length() > 0) {
			search(key);
			contentContainer.setVisibility(View.GONE);
			searchContainer.setVisibility(View.VISIBLE);
			if (!searching && inputListener != null) {
				inputListener.onInputStart();
			}
		} else {
			searchContainer.setVisibility(View.GONE);
			contentContainer.setVisibility(View.VISIBLE);
			if (searching && inputListener != null) {
				inputListener.onInputEnd();
			}
		}
	}
}
